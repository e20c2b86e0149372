/*
 * Binds a destination-selection screen made of a ComposeView, a MapPinViewNew pin and a vertical
 * Guideline inside a ConstraintLayout root. inflate creates the tree unattached unless asked and
 * passes its root to bind. bind looks up the three children in a fixed order and throws
 * NullPointerException naming the first absent one. The root is cast rather than looked up, and is
 * stored as both rootView and selectDestinationRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import taxi.tap30.core.ui.view.MapPinViewNew;

public final class ScreenSelectDestinationNewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView destinationComposableView;

  @NonNull
  public final MapPinViewNew destinationPin;

  @NonNull
  public final ConstraintLayout selectDestinationRoot;

  @NonNull
  public final Guideline verticalCenterGuideline;

  public ScreenSelectDestinationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView destinationComposableView, @NonNull MapPinViewNew destinationPin,
      @NonNull ConstraintLayout selectDestinationRoot,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.destinationComposableView = destinationComposableView;
    this.destinationPin = destinationPin;
    this.selectDestinationRoot = selectDestinationRoot;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectDestinationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root default layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectDestinationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params. Attachment happens in the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layout.screen_select_destination_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectDestinationNewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup lets a break carry the failing id out of this block to the
    // error message.
    missingId: {
      id = ResourceIds.destinationComposableView;
      ComposeView destinationComposableView = ViewBindings.findChildViewById(rootView, id);
      if (destinationComposableView == null) {
        break missingId;
      }

      id = ResourceIds.destinationPin;
      MapPinViewNew destinationPin = ViewBindings.findChildViewById(rootView, id);
      if (destinationPin == null) {
        break missingId;
      }

      // Using a cast rather than a lookup means a root that is not a ConstraintLayout throws
      // ClassCastException here, before the guideline is checked.
      ConstraintLayout selectDestinationRoot = (ConstraintLayout) rootView;

      id = ResourceIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      return new ScreenSelectDestinationNewBinding((ConstraintLayout) rootView,
          destinationComposableView, destinationPin, selectDestinationRoot, verticalCenterGuideline);
    }
    // For instance, a layout without the pin leaves id at ResourceIds.destinationPin, and that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
