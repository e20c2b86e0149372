/*
 * Binds RideActivity's container field to the ConstraintLayout with id container, by default
 * searching the window's decor view, and clears the field on unbind.
 */
package taxi.tap30.passenger;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class RideActivity_ViewBinding implements Unbinder {
    public RideActivity activity;

    public RideActivity_ViewBinding(RideActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RideActivity_ViewBinding(RideActivity target, View source) {
        activity = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
                ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        RideActivity target = activity;
        // A second unbind throws, because the first one nulls activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.container = null;
    }
}
