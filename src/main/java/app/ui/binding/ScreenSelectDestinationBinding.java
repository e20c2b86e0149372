/*
 * Holds typed references to a destination-selection screen: a map pin, a main select button, three
 * favorite buttons, a ConstraintLayout Group and a vertical Guideline. inflate builds the view
 * tree detached, attaching it only on request, and passes the root to bind. bind looks up the
 * seven child views in a fixed order, stops at the first one absent and throws
 * NullPointerException with that view's resource name. The root is cast to ConstraintLayout and
 * stored twice, as rootView and selectDestinationRoot, so both fields always refer to the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import taxi.tap30.core.ui.view.MapPinView;

public final class ScreenSelectDestinationBinding implements ViewBinding {

  /**
   * Returned by getRoot; same instance as selectDestinationRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapPinView destinationPinImageView;

  @NonNull
  public final MaterialButton selectDestinationButton;

  @NonNull
  public final MaterialButton selectDestinationFirstFavoriteButton;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references as a unit; bind
   * finds it as a child like any other view.
   */
  @NonNull
  public final Group selectDestinationLocationsGroup;

  @NonNull
  public final ConstraintLayout selectDestinationRoot;

  @NonNull
  public final MaterialButton selectDestinationSecondFavoriteButton;

  @NonNull
  public final MaterialButton selectDestinationThirdFavoriteButton;

  @NonNull
  public final Guideline verticalCenterGuideline;

  public ScreenSelectDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapPinView destinationPinImageView,
      @NonNull MaterialButton selectDestinationButton,
      @NonNull MaterialButton selectDestinationFirstFavoriteButton,
      @NonNull Group selectDestinationLocationsGroup,
      @NonNull ConstraintLayout selectDestinationRoot,
      @NonNull MaterialButton selectDestinationSecondFavoriteButton,
      @NonNull MaterialButton selectDestinationThirdFavoriteButton,
      @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.destinationPinImageView = destinationPinImageView;
    this.selectDestinationButton = selectDestinationButton;
    this.selectDestinationFirstFavoriteButton = selectDestinationFirstFavoriteButton;
    this.selectDestinationLocationsGroup = selectDestinationLocationsGroup;
    this.selectDestinationRoot = selectDestinationRoot;
    this.selectDestinationSecondFavoriteButton = selectDestinationSecondFavoriteButton;
    this.selectDestinationThirdFavoriteButton = selectDestinationThirdFavoriteButton;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent the root keeps default layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and addView below is the sole attach step. So
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(Layout.screen_select_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectDestinationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned right before each lookup and not afterwards. When a break skips the return,
    // id therefore holds exactly the id of the missing view, which the message below reports.
    missingId: {
      id = ResourceIds.destinationPinImageView;
      MapPinView destinationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationPinImageView == null) {
        break missingId;
      }

      id = ResourceIds.selectDestinationButton;
      MaterialButton selectDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationButton == null) {
        break missingId;
      }

      id = ResourceIds.selectDestinationFirstFavoriteButton;
      MaterialButton selectDestinationFirstFavoriteButton =
          ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationFirstFavoriteButton == null) {
        break missingId;
      }

      id = ResourceIds.selectDestinationLocationsGroup;
      Group selectDestinationLocationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationLocationsGroup == null) {
        break missingId;
      }

      // The root is taken as-is rather than searched for, so it can never trigger the missing-view
      // error. id still holds the group's id here, but the next lookup resets it before it could
      // be reported.
      ConstraintLayout selectDestinationRoot = (ConstraintLayout) rootView;

      id = ResourceIds.selectDestinationSecondFavoriteButton;
      MaterialButton selectDestinationSecondFavoriteButton =
          ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationSecondFavoriteButton == null) {
        break missingId;
      }

      id = ResourceIds.selectDestinationThirdFavoriteButton;
      MaterialButton selectDestinationThirdFavoriteButton =
          ViewBindings.findChildViewById(rootView, id);
      if (selectDestinationThirdFavoriteButton == null) {
        break missingId;
      }

      id = ResourceIds.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // This is the second cast of the same root; a root of another type would already have thrown
      // at the earlier cast.
      return new ScreenSelectDestinationBinding((ConstraintLayout) rootView,
          destinationPinImageView, selectDestinationButton, selectDestinationFirstFavoriteButton,
          selectDestinationLocationsGroup, selectDestinationRoot,
          selectDestinationSecondFavoriteButton, selectDestinationThirdFavoriteButton,
          verticalCenterGuideline);
    }
    // Only reached when a lookup returned null. For example, if the second favorite button is
    // absent, id is ResourceIds.selectDestinationSecondFavoriteButton, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
