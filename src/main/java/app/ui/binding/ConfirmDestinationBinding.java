/*
 * Binds the screen_confirm_destination layout to final typed fields. The layout is a
 * ConstraintLayout holding a title, a description, an icon and a confirm and a reject button. Both
 * inflate overloads create the tree and pass it to bind, while code that already has the view
 * calls bind directly. bind resolves the five children in a fixed order and returns a binding only
 * when every one is present. Otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class ConfirmDestinationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PrimaryButton confirmDestinationConfirmButton;

  public final TextView confirmDestinationDescriptionText;

  public final ImageView confirmDestinationIconImage;

  public final SecondaryButton confirmDestinationRejectButton;

  public final TextView confirmDestinationTitleText;

  public ConfirmDestinationBinding(ConstraintLayout rootView,
      PrimaryButton confirmDestinationConfirmButton, TextView confirmDestinationDescriptionText,
      ImageView confirmDestinationIconImage, SecondaryButton confirmDestinationRejectButton,
      TextView confirmDestinationTitleText) {
    this.rootView = rootView;
    this.confirmDestinationConfirmButton = confirmDestinationConfirmButton;
    this.confirmDestinationDescriptionText = confirmDestinationDescriptionText;
    this.confirmDestinationIconImage = confirmDestinationIconImage;
    this.confirmDestinationRejectButton = confirmDestinationRejectButton;
    this.confirmDestinationTitleText = confirmDestinationTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfirmDestinationBinding inflate(LayoutInflater inflater) {
    // Short form for a detached root. parent is null and attachToParent is false, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  public static ConfirmDestinationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach is done separately after inflation, so parent must be non-null when
    // attachToParent is true. With false, a given parent only supplies layout parameters and the
    // view stays detached.
    View root = inflater.inflate(Layout.screen_confirm_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmDestinationBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The five lookups run in field order, and the first null leaves id pointing at that view.
      // With both the icon and the reject button absent, only the icon is reported.
      id = ResourceIds.confirmDestinationConfirmButton;
      PrimaryButton confirmDestinationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationConfirmButton == null) {
        break missingId;
      }

      id = ResourceIds.confirmDestinationDescriptionText;
      TextView confirmDestinationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationDescriptionText == null) {
        break missingId;
      }

      id = ResourceIds.confirmDestinationIconImage;
      ImageView confirmDestinationIconImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationIconImage == null) {
        break missingId;
      }

      id = ResourceIds.confirmDestinationRejectButton;
      SecondaryButton confirmDestinationRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationRejectButton == null) {
        break missingId;
      }

      id = ResourceIds.confirmDestinationTitleText;
      TextView confirmDestinationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (confirmDestinationTitleText == null) {
        break missingId;
      }

      // Runs only if all five lookups returned views. A root that is not a ConstraintLayout fails
      // on this cast.
      return new ConfirmDestinationBinding((ConstraintLayout) rootView,
          confirmDestinationConfirmButton, confirmDestinationDescriptionText,
          confirmDestinationIconImage, confirmDestinationRejectButton, confirmDestinationTitleText);
    }
    // id here is the resource id of the first absent child. It is resolved against the root's
    // resources so the exception carries a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
