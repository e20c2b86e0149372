/*
 * Shows a major and a minor address text view with a divider and a cancel button, styled from XML
 * attributes, with click listeners attachable to either text view. applyAttributes reads colors,
 * texts and the pick-origin flag from a TypedArray and falls back to the color fields that the
 * binding class loads from resources. Clicks pass from setClickAction through dispatchClick to
 * notifyClickAction, which calls the empty prepareClickAction hook before the listener.
 * setPickOriginEnabled switches between showing the minor text with its divider and showing the
 * cancel button.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import taxi.tapsi.passenger.R;

import app.core.ui.widget.annotation.SimpleLayoutSpec;

@SimpleLayoutSpec(attrName = "AddressBarLayout", layout = R.layout.view_address_bar_layout)
public class AddressBarLayout extends SimpleLayout {
    @BindView(R.id.button_addressbarlayout_cancel)
    public View cancelBtn;
    /**
     * Fallback colors for attributes missing from the TypedArray; they stay 0 until the binding
     * class sets them, so applyAttributes gets the resource colors only if it runs after binding.
     */
    @BindColor(R.color.address_bar_layout_destination_text_view_background_color)
    public int destinationTextViewBackgroundColor;
    @BindColor(R.color.address_bar_layout_destination_text_view_text_color)
    public int destinationTextViewTextColor;
    @BindColor(R.color.address_bar_layout_divider_view_color)
    public int dividerColor;
    @BindView(R.id.view_addressbarlayout_divider)
    public View dividerView;
    @BindView(R.id.textview_addressbarlayout_destination)
    public TextView majorTextView;
    @BindView(R.id.textview_addressbarlayout_origin)
    public TextView minorTextView;
    @BindColor(R.color.address_bar_layout_origin_text_view_background_color)
    public int originTextViewBackgroundColor;
    @BindColor(R.color.address_bar_layout_origin_text_view_text_color)
    public int originTextViewTextColor;
    /**
     * Mirrors the last value passed to setPickOriginEnabled; writing the field directly changes no
     * visibility.
     */
    public boolean pickOriginEnabled = false;

    public interface AddressBarClickListener {
        void onClickAction();
    }

    public AddressBarLayout(Context context) {
        super(context);
    }

    public AddressBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AddressBarLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private void dispatchClick(AddressBarClickListener addressBarClickListener, View view) {
        notifyClickAction(addressBarClickListener);
    }

    private void setDestinationTextViewColors(TypedArray typedArray) {
        // Attribute index 1 gives the destination text color and index 0 its background, each
        // falling back to the matching bound color when unset.
        this.majorTextView.setTextColor(typedArray.getColor(1, this.destinationTextViewTextColor));
        this.majorTextView.setBackgroundColor(typedArray.getColor(0, this.destinationTextViewBackgroundColor));
    }

    private void setDividerColor(TypedArray typedArray) {
        this.dividerView.setBackgroundColor(typedArray.getColor(2, this.dividerColor));
    }

    private void setOriginTextViewColors(TypedArray typedArray) {
        this.minorTextView.setTextColor(typedArray.getColor(7, this.originTextViewTextColor));
        this.minorTextView.setBackgroundColor(typedArray.getColor(6, this.originTextViewBackgroundColor));
    }

    @Override
    public void applyAttributes(TypedArray typedArray) {
        setDestinationTextViewColors(typedArray);
        setOriginTextViewColors(typedArray);
        setDividerColor(typedArray);
        setMinorText(typedArray.getString(5));
        setMajorText(typedArray.getString(4));
        setPickOriginEnabled(typedArray.getBoolean(3, false));
    }

    public final void notifyClickAction(AddressBarClickListener addressBarClickListener) {
        prepareClickAction();
        addressBarClickListener.onClickAction();
    }

    public final void prepareClickAction() {
    }

    /**
     * Replaces any click listener already on the view; the listener is captured per call, so each
     * text view can carry a different one.
     */
    public final void setClickAction(final View view, final AddressBarClickListener addressBarClickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AddressBarLayout.this.dispatchClick(addressBarClickListener, view);
            }
        });
    }

    public boolean isPickOriginEnabled() {
        return this.pickOriginEnabled;
    }

    /**
     * Returns this so the origin and destination actions can be chained.
     */
    public AddressBarLayout setDestinationTextViewOnClickAction(AddressBarClickListener addressBarClickListener) {
        setClickAction(this.majorTextView, addressBarClickListener);
        return this;
    }

    public void setMajorText(CharSequence charSequence) {
        this.majorTextView.setText(charSequence);
    }

    public void setMinorText(CharSequence charSequence) {
        this.minorTextView.setText(charSequence);
    }

    public AddressBarLayout setOriginTextViewOnClickAction(AddressBarClickListener addressBarClickListener) {
        setClickAction(this.minorTextView, addressBarClickListener);
        return this;
    }

    /**
     * Uses 0 for VISIBLE and 8 for GONE: true shows the cancel button and hides the divider and
     * minor text view, false does the reverse. The field is written only after the views change.
     */
    public void setPickOriginEnabled(boolean pickOriginEnabled) {
        int cancelVisibility = pickOriginEnabled ? 0 : 8;
        this.cancelBtn.setVisibility(cancelVisibility);
        this.dividerView.setVisibility(pickOriginEnabled ? 8 : 0);
        this.minorTextView.setVisibility(!pickOriginEnabled ? 0 : 8);
        this.pickOriginEnabled = pickOriginEnabled;
    }
}
