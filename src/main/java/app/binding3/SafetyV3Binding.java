/*
 * Binds the safety_v3 layout, a LinearLayout root with one SafetyFabButton as its only required
 * child.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.ride.safetyv2.SafetyFabButton;
import taxi.tapsi.passenger.R;

public final class SafetyV3Binding implements ViewBinding {
    public final LinearLayout root;
    public final SafetyFabButton safetyV3SafetyFab;

    public SafetyV3Binding(LinearLayout rootView, SafetyFabButton safetyV3SafetyFab) {
        this.root = rootView;
        this.safetyV3SafetyFab = safetyV3SafetyFab;
    }

    /**
     * With one lookup there is no id variable; the same constant is used for the search and for
     * the error. A missing fab throws a NullPointerException ending in id/safetyV3SafetyFab. A
     * root that is not a LinearLayout fails with a ClassCastException only after the fab has been
     * found.
     */
    public static SafetyV3Binding bind(View view) {
        SafetyFabButton safetyFabButton = ViewBindings.findChildViewById(view, R.id.safetyV3SafetyFab);
        if (safetyFabButton != null) {
            return new SafetyV3Binding((LinearLayout) view, safetyFabButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.safetyV3SafetyFab)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static SafetyV3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup by hand only when attachToParent is true, so viewGroup must
     * be non-null in that case.
     */
    public static SafetyV3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.safety_v3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
