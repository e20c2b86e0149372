/*
 * Binds the pin image of a LegacyMapPinView and releases it on unbind. The constructor stores the
 * target and writes the found ImageView into its pinImage field.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class LegacyMapPinView_ViewBinding implements Unbinder {
    public LegacyMapPinView boundView;

    public LegacyMapPinView_ViewBinding(LegacyMapPinView target) {
        this(target, target);
    }

    public LegacyMapPinView_ViewBinding(LegacyMapPinView target, View source) {
        boundView = target;
        // Throws if the id is missing under the root or if the view found is not an ImageView.
        target.pinImage = Utils.findRequiredViewAsType(source, R.id.imageview_mappinview_pingimage, "field 'pinImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        LegacyMapPinView boundView = this.boundView;
        // Refuses a second unbind, because the first one set boundView to null.
        if (boundView == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundView = null;

        boundView.pinImage = null;
    }
}
