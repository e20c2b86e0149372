/*
 * Binds the onboarding_tutorial layout to eight typed fields: the root plus seven children.
 * inflate builds the tree and calls bind. bind finds the seven children by id in field order and
 * only then constructs the binding, whose constructor just stores the references. A missing child
 * stops the lookups at once and is reported by resource name through a NullPointerException. The
 * root itself is never looked up, only cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Layout;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;

public final class OnboardingTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout onboardingContent;

  @NonNull
  public final TextView onboardingTutorialBottomSubtitle;

  @NonNull
  public final TextView onboardingTutorialBottomTitle;

  @NonNull
  public final PrimaryButton onboardingTutorialButton;

  @NonNull
  public final ImageView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialMainTitle;

  @NonNull
  public final TextView onboardingTutorialTopTitle;

  public OnboardingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardingContent,
      @NonNull TextView onboardingTutorialBottomSubtitle,
      @NonNull TextView onboardingTutorialBottomTitle,
      @NonNull PrimaryButton onboardingTutorialButton, @NonNull ImageView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialMainTitle,
      @NonNull TextView onboardingTutorialTopTitle) {
    this.rootView = rootView;
    this.onboardingContent = onboardingContent;
    this.onboardingTutorialBottomSubtitle = onboardingTutorialBottomSubtitle;
    this.onboardingTutorialBottomTitle = onboardingTutorialBottomTitle;
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialImage = onboardingTutorialImage;
    this.onboardingTutorialMainTitle = onboardingTutorialMainTitle;
    this.onboardingTutorialTopTitle = onboardingTutorialTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result has no parent, and its root keeps no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand yields the same tree as
    // attaching during inflation. However, parent must not be null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(Layout.onboarding_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. If several children are missing, only the first one in this
    // order is named in the exception.
    missingId: {
      id = ResourceIds.onboardingContent;
      ConstraintLayout onboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContent == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTutorialBottomSubtitle;
      TextView onboardingTutorialBottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialBottomSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTutorialBottomTitle;
      TextView onboardingTutorialBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialBottomTitle == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTutorialButton;
      // The found view is cast to the declared type at this assignment, so a view of another class
      // at this id throws ClassCastException instead of the missing-view error.
      PrimaryButton onboardingTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialButton == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTutorialImage;
      ImageView onboardingTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialImage == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTutorialMainTitle;
      TextView onboardingTutorialMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialMainTitle == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTutorialTopTitle;
      TextView onboardingTutorialTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialTopTitle == null) {
        break missingId;
      }

      // The constructor checks nothing itself, so code that calls it directly must supply the
      // non-null views.
      return new OnboardingTutorialBinding((ConstraintLayout) rootView, onboardingContent,
          onboardingTutorialBottomSubtitle, onboardingTutorialBottomTitle,
          onboardingTutorialButton, onboardingTutorialImage, onboardingTutorialMainTitle,
          onboardingTutorialTopTitle);
    }
    // getResources().getResourceName throws Resources.NotFoundException if the id has no name in
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
