/*
 * Gives typed access to the views of the splash layout so callers do not repeat id lookups. The
 * inflate methods build the view tree from the layout resource, attach it to a parent only when
 * asked, and pass it to bind. bind looks up each required child by resource id, in a fixed order,
 * and throws naming the first id it cannot find. A binding is built only when every lookup
 * succeeds. All fields are final and set once by the constructor, and getRoot returns the top
 * ConstraintLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

import splash.ResourceIds;
import splash.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree; when built through bind it is the same object as viewSplashBody.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final ConstraintLayout splashBlockContainer;

  @NonNull
  public final PrimaryButton splashCallSupportButton;

  @NonNull
  public final ConstraintLayout splashErrorContainer;

  @NonNull
  public final TextView splashErrorDescription;

  @NonNull
  public final TextView splashErrorTitle;

  @NonNull
  public final Guideline splashGuideLine;

  @NonNull
  public final Guideline splashGuideLineTop;

  @NonNull
  public final LottieAnimationView splashLottie;

  @NonNull
  public final SecondaryButton splashOBPButton;

  @NonNull
  public final ConstraintLayout splashOBPContainer;

  @NonNull
  public final TextView splashOBPNumber;

  @NonNull
  public final TextView splashOBPTitle;

  @NonNull
  public final ImageView splashOPBIcon;

  @NonNull
  public final PrimaryButton splashRetryButton;

  @NonNull
  public final TextView splashTAPSITitle;

  /**
   * Holds the same object as rootView when built by bind, so changes to one show on the other.
   */
  @NonNull
  public final ConstraintLayout viewSplashBody;

  /**
   * Assigns each argument to its field without any lookup or check; bind is the path that first
   * confirms each view exists.
   */
  public SplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noInternetTitle, @NonNull ConstraintLayout splashBlockContainer,
      @NonNull PrimaryButton splashCallSupportButton,
      @NonNull ConstraintLayout splashErrorContainer, @NonNull TextView splashErrorDescription,
      @NonNull TextView splashErrorTitle, @NonNull Guideline splashGuideLine,
      @NonNull Guideline splashGuideLineTop, @NonNull LottieAnimationView splashLottie,
      @NonNull SecondaryButton splashOBPButton, @NonNull ConstraintLayout splashOBPContainer,
      @NonNull TextView splashOBPNumber, @NonNull TextView splashOBPTitle,
      @NonNull ImageView splashOPBIcon, @NonNull PrimaryButton splashRetryButton,
      @NonNull TextView splashTAPSITitle, @NonNull ConstraintLayout viewSplashBody) {
    this.rootView = rootView;
    this.noInternetTitle = noInternetTitle;
    this.splashBlockContainer = splashBlockContainer;
    this.splashCallSupportButton = splashCallSupportButton;
    this.splashErrorContainer = splashErrorContainer;
    this.splashErrorDescription = splashErrorDescription;
    this.splashErrorTitle = splashErrorTitle;
    this.splashGuideLine = splashGuideLine;
    this.splashGuideLineTop = splashGuideLineTop;
    this.splashLottie = splashLottie;
    this.splashOBPButton = splashOBPButton;
    this.splashOBPContainer = splashOBPContainer;
    this.splashOBPNumber = splashOBPNumber;
    this.splashOBPTitle = splashOBPTitle;
    this.splashOPBIcon = splashOPBIcon;
    this.splashRetryButton = splashRetryButton;
    this.splashTAPSITitle = splashTAPSITitle;
    this.viewSplashBody = viewSplashBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters come from it, while false keeps the inflater
    // from attaching; attaching is done just below.
    View root = inflater.inflate(LayoutIds.splash_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id holds the one that failed: if
    // noInternetTitle is found but splashBlockContainer is not, the block exits with
    // splashBlockContainer's id.
    missingId: {
      id = ResourceIds.noInternetTitle;
      // The result is cast to the declared type on assignment, so a view that has this id but a
      // different class throws ClassCastException instead of returning null.
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = ResourceIds.splashBlockContainer;
      ConstraintLayout splashBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashBlockContainer == null) {
        break missingId;
      }

      id = ResourceIds.splashCallSupportButton;
      PrimaryButton splashCallSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (splashCallSupportButton == null) {
        break missingId;
      }

      id = ResourceIds.splashErrorContainer;
      ConstraintLayout splashErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorContainer == null) {
        break missingId;
      }

      id = ResourceIds.splashErrorDescription;
      TextView splashErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorDescription == null) {
        break missingId;
      }

      id = ResourceIds.splashErrorTitle;
      TextView splashErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorTitle == null) {
        break missingId;
      }

      id = ResourceIds.splashGuideLine;
      Guideline splashGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideLine == null) {
        break missingId;
      }

      id = ResourceIds.splashGuideLineTop;
      Guideline splashGuideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideLineTop == null) {
        break missingId;
      }

      id = ResourceIds.splashLottie;
      LottieAnimationView splashLottie = ViewBindings.findChildViewById(rootView, id);
      if (splashLottie == null) {
        break missingId;
      }

      id = ResourceIds.splashOBPButton;
      SecondaryButton splashOBPButton = ViewBindings.findChildViewById(rootView, id);
      if (splashOBPButton == null) {
        break missingId;
      }

      id = ResourceIds.splashOBPContainer;
      ConstraintLayout splashOBPContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashOBPContainer == null) {
        break missingId;
      }

      id = ResourceIds.splashOBPNumber;
      TextView splashOBPNumber = ViewBindings.findChildViewById(rootView, id);
      if (splashOBPNumber == null) {
        break missingId;
      }

      id = ResourceIds.splashOBPTitle;
      TextView splashOBPTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashOBPTitle == null) {
        break missingId;
      }

      id = ResourceIds.splashOPBIcon;
      ImageView splashOPBIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashOPBIcon == null) {
        break missingId;
      }

      id = ResourceIds.splashRetryButton;
      PrimaryButton splashRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (splashRetryButton == null) {
        break missingId;
      }

      id = ResourceIds.splashTAPSITitle;
      TextView splashTAPSITitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTAPSITitle == null) {
        break missingId;
      }

      // The body view is the root itself.
      ConstraintLayout viewSplashBody = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all children are found.
      return new SplashScreenBinding((ConstraintLayout) rootView, noInternetTitle,
          splashBlockContainer, splashCallSupportButton, splashErrorContainer,
          splashErrorDescription, splashErrorTitle, splashGuideLine, splashGuideLineTop,
          splashLottie, splashOBPButton, splashOBPContainer, splashOBPNumber, splashOBPTitle,
          splashOPBIcon, splashRetryButton, splashTAPSITitle, viewSplashBody);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the non-null contract of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
