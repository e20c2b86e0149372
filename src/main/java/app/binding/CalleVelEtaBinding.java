/*
 * Wraps the view_forward_dispatch_eta layout in a typed holder that exposes its ConstraintLayout
 * root and one required TextView. Both inflate overloads create the view tree and hand it to bind,
 * which looks the TextView up by id and either builds the holder or throws an exception naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class CalleVelEtaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView forwardRideStatusBottomSheetETAText;

  public CalleVelEtaBinding(@NonNull ConstraintLayout root,
      @NonNull TextView forwardRideStatusBottomSheetETAText) {
    this.root = root;
    this.forwardRideStatusBottomSheetETAText = forwardRideStatusBottomSheetETAText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalleVelEtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalleVelEtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view to it; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.view_forward_dispatch_eta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalleVelEtaBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw below, with id still set to the lookup
    // that failed.
    missingId: {
      id = ViewIds.forwardRideStatusBottomSheetETAText;
      TextView forwardRideStatusBottomSheetETAText = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetETAText == null) {
        break missingId;
      }

      return new CalleVelEtaBinding((ConstraintLayout) rootView,
          forwardRideStatusBottomSheetETAText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
