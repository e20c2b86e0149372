/*
 * Connects a CyroRioButton to its label. The constructor finds the label under a root view and
 * stores it on the button, and unbind clears both references.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class CyroRioButton_ViewBinding implements Unbinder {
    public CyroRioButton boundView;

    public CyroRioButton_ViewBinding(CyroRioButton target) {
        // The button itself is the root searched for its child.
        this(target, target);
    }

    public CyroRioButton_ViewBinding(CyroRioButton target, View source) {
        boundView = target;
        // Throws if no view with this id exists under the root or if it is not a TextView, and the
        // quoted field name goes into that error.
        target.label = Utils.findRequiredViewAsType(source, R.id.textview_freeridewidget_label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        CyroRioButton boundView = this.boundView;
        // A second unbind fails here, because the first one set boundView to null.
        if (boundView == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundView = null;

        boundView.label = null;
    }
}
