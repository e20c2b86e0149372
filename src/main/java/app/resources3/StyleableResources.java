/*
 * The int[] fields are attribute sets for Context.obtainStyledAttributes, and each Name_attr int
 * is an index into the TypedArray that the set produces, not a resource id. An index is valid only
 * with its own set's TypedArray: reading FancyToolbar_title from a TypedArray built with
 * ProfileFieldView points at some other attribute. Entries with android_ in the name index
 * framework attributes, such as android:text, that the view's own set declares.
 */
package app.resources3;

import taxi.tapsi.passenger.R;

/**
 * The styleable attribute resource ids this package uses, as compile-time constants read from R.
 */
public final class StyleableResources {
    /**
     * The array field refers to the same array object as R.styleable.BottomSheetScrollView, since
     * Java assignment copies the reference and not the elements.
     */
    public static final int[] BottomSheetScrollView = R.styleable.BottomSheetScrollView;
    public static final int BottomSheetScrollView_elevation = R.styleable.BottomSheetScrollView_elevation;
    public static final int BottomSheetScrollView_end_offset = R.styleable.BottomSheetScrollView_end_offset;
    public static final int BottomSheetScrollView_start_offset = R.styleable.BottomSheetScrollView_start_offset;
    public static final int[] FancyTextView = R.styleable.FancyTextView;
    public static final int FancyTextView_strikeThrough = R.styleable.FancyTextView_strikeThrough;
    public static final int[] FancyToolbar = R.styleable.FancyToolbar;
    public static final int FancyToolbar_button_disable_back = R.styleable.FancyToolbar_button_disable_back;
    public static final int FancyToolbar_close_icon = R.styleable.FancyToolbar_close_icon;
    public static final int FancyToolbar_isTranslucent = R.styleable.FancyToolbar_isTranslucent;
    public static final int FancyToolbar_menu_title = R.styleable.FancyToolbar_menu_title;
    public static final int FancyToolbar_title = R.styleable.FancyToolbar_title;
    public static final int[] MapPinView = R.styleable.MapPinView;
    public static final int MapPinView_animatedStart = R.styleable.MapPinView_animatedStart;
    public static final int MapPinView_srcCompat = R.styleable.MapPinView_srcCompat;
    public static final int MapPinView_tint = R.styleable.MapPinView_tint;
    public static final int[] ProfileCheckbox = R.styleable.ProfileCheckbox;
    /**
     * Reading the ProfileCheckbox TypedArray at this index with getText or getString gives the
     * android:text value set in the layout XML.
     */
    public static final int ProfileCheckbox_android_text = R.styleable.ProfileCheckbox_android_text;
    public static final int ProfileCheckbox_image = R.styleable.ProfileCheckbox_image;
    public static final int[] ProfileFieldView = R.styleable.ProfileFieldView;
    public static final int ProfileFieldView_android_text = R.styleable.ProfileFieldView_android_text;
    public static final int ProfileFieldView_editable = R.styleable.ProfileFieldView_editable;
    public static final int[] SmartButton = R.styleable.SmartButton;
    public static final int SmartButton_justOneClickable = R.styleable.SmartButton_justOneClickable;
    /**
     * Ten indices follow for this set; a TypedArray read at any of them returns the default passed
     * to the getter when the layout leaves that attribute unset.
     */
    public static final int[] Tap30Button = R.styleable.Tap30Button;
    public static final int Tap30Button_android_contentDescription = R.styleable.Tap30Button_android_contentDescription;
    public static final int Tap30Button_android_gravity = R.styleable.Tap30Button_android_gravity;
    public static final int Tap30Button_android_icon = R.styleable.Tap30Button_android_icon;
    public static final int Tap30Button_android_minWidth = R.styleable.Tap30Button_android_minWidth;
    public static final int Tap30Button_android_text = R.styleable.Tap30Button_android_text;
    public static final int Tap30Button_android_textColor = R.styleable.Tap30Button_android_textColor;
    public static final int Tap30Button_buttonColor = R.styleable.Tap30Button_buttonColor;
    public static final int Tap30Button_buttonHeight = R.styleable.Tap30Button_buttonHeight;
    public static final int Tap30Button_iconColor = R.styleable.Tap30Button_iconColor;
    public static final int Tap30Button_iconGravity = R.styleable.Tap30Button_iconGravity;
}
