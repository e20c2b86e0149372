/*
 * Displays an address text with a loading indicator inside a card, and reports the view's position
 * and size together with how much of it the card fills. getViewBounds snapshots x, y, width,
 * height and the card's width and height ratios into a ViewBounds. The ratios read live view
 * sizes, so they are meaningful only after layout.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import taxi.tapsi.passenger.R;

import app.core.ui.geometry.Bounds;
import app.core.ui.widget.annotation.SimpleLayoutSpec;

@SimpleLayoutSpec(attrName = "AddressIndicatorView", layout = R.layout.view_address_indicator)
public class AddressIndicatorView extends SimpleLayout {
    @BindView(R.id.textview_addressindicator_address)
    public TextView addressText;
    @BindView(R.id.cardview_freeridewidget_body)
    public View cardView;
    @BindView(R.id.progressbar_addressindicator_loading)
    public View loadingView;

    /**
     * Adds the two card ratios to the base bounds; both are final and fixed at construction.
     */
    public static class ViewBounds extends Bounds {
        public final float cardHeightRatio;
        public final float cardWidthRatio;

        public ViewBounds(float x, float y, int width, int height, float cardWidthRatio, float cardHeightRatio) {
            super(x, y, width, height);
            this.cardHeightRatio = cardHeightRatio;
            this.cardWidthRatio = cardWidthRatio;
        }

        public float getCardHeightRatio() {
            return this.cardHeightRatio;
        }

        public float getCardWidthRatio() {
            return this.cardWidthRatio;
        }

        @Override
        public String toString() {
            return "ViewBounds{width=" + getWidth() + "height=" + getHeight() + "cardHeightRatio=" + this.cardHeightRatio
                    + ", cardWidthRatio=" + this.cardWidthRatio + "}";
        }
    }

    public AddressIndicatorView(Context context) {
        super(context);
    }

    public AddressIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AddressIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void applyAttributes(TypedArray typedArray) {
        setAddressText(typedArray.getString(0));
    }

    public int getCardHeight() {
        return this.cardView.getHeight();
    }

    /**
     * Float division of card height by view height: a 120 px card in a 200 px view gives 0.6.
     * Before layout both heights are 0 and the result is NaN rather than an exception.
     */
    public float getCardHeightRatio() {
        return ((float) getCardHeight()) / ((float) getHeight());
    }

    public int getCardWidth() {
        return this.cardView.getWidth();
    }

    public float getCardWidthRatio() {
        return ((float) getCardWidth()) / ((float) getWidth());
    }

    /**
     * Each call builds a new snapshot; later layout changes do not update an existing one.
     */
    public ViewBounds getViewBounds() {
        return new ViewBounds(getX(), getY(), getWidth(), getHeight(), getCardWidthRatio(), getCardHeightRatio());
    }

    public void setAddressText(String text) {
        this.addressText.setText(text);
    }

    public void setLoading(boolean loading) {
        // 0 is VISIBLE and 8 is GONE, so hiding the loader also frees its layout space.
        int visibility = loading ? 0 : 8;
        this.loadingView.setVisibility(visibility);
    }
}
