/*
 * Inflates the free-ride widget layout and exposes one label. CyroRioButton_ViewBinding fills that
 * label, and applyAttributes then writes text into it from the styled attributes.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import taxi.tapsi.passenger.R;

import app.shared.passenger.ui.annotation.LayoutConfig;

/**
 * Button whose label text comes from attribute index 0 under the CyroRioButton name.
 */
@LayoutConfig(layout = R.layout.widget_free_ride, attrName = "CyroRioButton")
public class CyroRioButton extends SimpleLayout {

    /**
     * Assigned by CyroRioButton_ViewBinding and set back to null by its unbind, so it is null
     * before binding and after unbinding.
     */
    @BindView(R.id.textview_freeridewidget_label)
    public TextView label;

    public CyroRioButton(Context context) {
        super(context);
    }

    @Override
    public void applyAttributes(TypedArray attributes) {
        // getString returns null when the attribute is absent, and TextView shows a null text as
        // empty.
        label.setText(attributes.getString(0));
    }

    public CyroRioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CyroRioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
