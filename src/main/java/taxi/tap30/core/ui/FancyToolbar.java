package taxi.tap30.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources3.ColorRes;
import app.resources3.ViewIds;
import app.resources3.LayoutRes;
import app.resources3.StyleableResources;

/**
 * Toolbar built from an inflated layout with a close icon, a title and an optional menu text. The
 * constructors inflate the views first and then apply XML attributes for the title, menu text,
 * back button, top padding and close icon. Clicks reach two optional listener interfaces through
 * null-checked private handlers, and dispose drops both listeners.
 */
public class FancyToolbar extends RelativeLayout {
    public ImageView closeImageView;
    /**
     * May be null, in which case close clicks are ignored. dispose resets it to null.
     */
    public CloseClickListener closeListener;
    public MenuItemClickListener menuListener;
    /**
     * Shown only when a menu title attribute is given or setMenuListener is called.
     */
    public TextView menuView;
    public TextView titleView;

    public interface CloseClickListener {
        void onCloseClicked();
    }

    public interface MenuItemClickListener {
        void onMenuItemClicked();
    }

    public FancyToolbar(Context context) {
        super(context);
        // This constructor reads no attributes, so neither style method runs and the top padding
        // and background stay as inflated.
        initView(context);
    }

    public FancyToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        // Must follow initView, because the attributes write into the views that initView looks
        // up.
        applyAttributes(context, attrs);
    }

    public FancyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableResources.FancyToolbar);
        String titleText = attributes.getString(StyleableResources.FancyToolbar_title);
        if (titleText != null) {
            this.titleView.setText(titleText);
        }
        String menuText = attributes.getString(StyleableResources.FancyToolbar_menu_title);
        if (menuText != null) {
            // The menu appears only when a menu title is given.
            this.menuView.setVisibility(View.VISIBLE);
            this.menuView.setText(menuText);
        }
        // The back button stays visible unless this attribute is true.
        boolean isDisableBackButton = attributes.getBoolean(StyleableResources.FancyToolbar_button_disable_back, false);
        if (isDisableBackButton) {
            disableBackButton();
        }
        // Defaults to true, so a toolbar without the attribute gets the translucent style.
        boolean isTranslucent = attributes.getBoolean(StyleableResources.FancyToolbar_isTranslucent, true);
        if (!isTranslucent) {
            // Both styles set the same background and differ only in top padding: 0 here, or the
            // status bar height for the translucent style.
            applyOpaqueStyle();
        } else {
            applyTranslucentStyle();
        }
        Drawable closeIcon = attributes.getDrawable(StyleableResources.FancyToolbar_close_icon);
        if (closeIcon != null) {
            this.closeImageView.setImageDrawable(closeIcon);
        }
        attributes.recycle();
    }

    public final void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children to the toolbar, so
        // the findViewById calls below can find them.
        RelativeLayout.inflate(context, LayoutRes.view_fancytoolbar, this);
        // A clickable view consumes touches, so taps on empty toolbar areas do not reach views
        // behind it.
        setClickable(true);
        setFocusable(true);
        this.closeImageView = (ImageView) findViewById(ViewIds.imageview_fancytoolbar_close);
        this.titleView = (TextView) findViewById(ViewIds.textview_fancytoolbar_title);
        this.menuView = (TextView) findViewById(ViewIds.textview_fancytoolbar_menu);
        // The lambdas route clicks to private handlers that skip the call when no listener is set.
        this.closeImageView.setOnClickListener(view -> onCloseClick(view));
        this.menuView.setOnClickListener(view -> onMenuClick(view));
    }

    public final void applyTranslucentStyle() {
        setPadding(getPaddingLeft(), getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
        setBackgroundResource(ColorRes.ui_black);
    }

    public final void applyOpaqueStyle() {
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        setBackgroundResource(ColorRes.ui_black);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension by name at runtime. getIdentifier returns 0
        // when it is missing, which leaves the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void disableBackButton() {
        // GONE, so the button also frees its layout space.
        this.closeImageView.setVisibility(View.GONE);
    }

    public void enableBackButton() {
        // VISIBLE restores the button and the layout space that disableBackButton freed.
        this.closeImageView.setVisibility(View.VISIBLE);
    }

    private void onCloseClick(View view) {
        if (this.closeListener != null) {
            this.closeListener.onCloseClicked();
        }
    }

    public void setCloseImageView(int drawable) {
        // Takes a drawable resource id, unlike the close_icon attribute, which supplies a
        // Drawable.
        this.closeImageView.setImageResource(drawable);
    }

    public void setMenuListener(MenuItemClickListener menuListener) {
        // The menu is made visible even when the listener is null and no menu title was set.
        this.menuView.setVisibility(View.VISIBLE);
        this.menuListener = menuListener;
    }

    public void setCloseListener(CloseClickListener closeListener) {
        this.closeListener = closeListener;
    }

    private void onMenuClick(View view) {
        if (this.menuListener != null) {
            this.menuListener.onMenuItemClicked();
        }
    }

    public void dispose() {
        // Only the listener fields are cleared. The view click listeners stay in place, so later
        // clicks reach the handlers and do nothing.
        this.closeListener = null;
        this.menuListener = null;
    }
}
