/*
 * Binds the select_origin_safety_v3 layout, whose LinearLayout root contains a single required
 * SafetyFabButton. inflate creates the tree and calls bind. bind looks up that one child and
 * either wraps it with the root or throws naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyFabButton;

public final class SelectOriginSafetyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SafetyFabButton safetyV3SafetyFab;

  public SelectOriginSafetyBinding(LinearLayout rootView, SafetyFabButton safetyV3SafetyFab) {
    this.rootView = rootView;
    this.safetyV3SafetyFab = safetyV3SafetyFab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectOriginSafetyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectOriginSafetyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and parent null, addView in the next branch throws, so the flag
    // requires a parent.
    View root = inflater.inflate(Layout.select_origin_safety_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectOriginSafetyBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ResourceIds.safetyV3SafetyFab;
      SafetyFabButton safetyV3SafetyFab = ViewBindings.findChildViewById(rootView, id);
      if (safetyV3SafetyFab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other bindings
      // here. Any other root type fails this cast.
      return new SelectOriginSafetyBinding((LinearLayout) rootView, safetyV3SafetyFab);
    }
    // There is only one lookup, so reaching this line always means the fab's id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
