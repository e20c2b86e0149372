/*
 * Looks up each child view that the controller_bratenor layout must contain and keeps it in a
 * final field of its own type, so screen code can use the views without repeated lookups. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * can also be called on a tree that was inflated elsewhere. bind resolves the children one ID at a
 * time in a fixed order and returns a binding only when every lookup succeeds; otherwise it throws
 * with the first missing ID's resource name. After construction the object only holds references
 * and does no further lookups.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import taxi.tap30.findingdrivergame.game.view.DriverGameView;
import taxi.tap30.passenger.feature.urgent_ride.ProgressBarImageView;
import taxi.tap30.passenger.ui.widget.LoadableButton;
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton;
import taxi.tapsi.passenger.R;

public final class BrateNorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the root view cast to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout adsArea;

  public final TextView adsDescription;

  public final TextView adsHeader;

  public final ImageView adsImage;

  public final LottieAnimationView animationView;

  public final ImageView arrowImageView;

  public final ImageView background1ImageView;

  public final ImageView background2ImageView;

  public final Guideline bottomGuideline;

  public final TextSwitcher bottomViewMessageTextView;

  public final TextView bottomViewTextView;

  public final BrateNorCancelButton cancelBtn;

  public final Guideline cardviewGuideline;

  public final ConstraintLayout expandableAdsArea;

  /**
   * Filled from the view with ID finding_driver_banner, whose name does not follow this field's
   * name.
   */
  public final CardView brateNorBanner;

  public final ConstraintLayout brateNorBottomView;

  public final DriverGameView brateNorGameView;

  public final LinearLayout layoutBratenor;

  public final Guideline leftGuideline;

  public final ImageView moreIcon;

  public final TextView moreText;

  public final AppCompatImageView officialPriceIcon;

  public final LoadableButton retryBtn;

  public final ConstraintLayout retryMessageArea;

  public final Guideline rightGuideline;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both fields
   * rather than looking this one up by ID.
   */
  public final ConstraintLayout rootLayout;

  public final TextView textviewRetryMessage;

  public final Guideline upGuideline;

  /**
   * Holds the binding object built for the urgentLayout child rather than the view itself, so the
   * views inside that part are reached through this nested binding.
   */
  public final BratenorUrgentBalloonBinding urgentLayout;

  public final ProgressBarImageView urgentridebuttonBratenor;

  /**
   * Kept as a plain View, so any widget type under the view2 ID is accepted.
   */
  public final View view2;

  /**
   * Stores each reference exactly as given and performs no checks. Only bind verifies that the
   * views exist, so a direct caller of this constructor must supply the views itself.
   */
  public BrateNorBinding(ConstraintLayout rootView,
      ConstraintLayout adsArea, TextView adsDescription,
      TextView adsHeader, ImageView adsImage,
      LottieAnimationView animationView, ImageView arrowImageView,
      ImageView background1ImageView, ImageView background2ImageView,
      Guideline bottomGuideline, TextSwitcher bottomViewMessageTextView,
      TextView bottomViewTextView, BrateNorCancelButton cancelBtn,
      Guideline cardviewGuideline, ConstraintLayout expandableAdsArea,
      CardView brateNorBanner, ConstraintLayout brateNorBottomView,
      DriverGameView brateNorGameView, LinearLayout layoutBratenor,
      Guideline leftGuideline, ImageView moreIcon, TextView moreText,
      AppCompatImageView officialPriceIcon, LoadableButton retryBtn,
      ConstraintLayout retryMessageArea, Guideline rightGuideline,
      ConstraintLayout rootLayout, TextView textviewRetryMessage,
      Guideline upGuideline, BratenorUrgentBalloonBinding urgentLayout,
      ProgressBarImageView urgentridebuttonBratenor, View view2) {
    this.rootView = rootView;
    this.adsArea = adsArea;
    this.adsDescription = adsDescription;
    this.adsHeader = adsHeader;
    this.adsImage = adsImage;
    this.animationView = animationView;
    this.arrowImageView = arrowImageView;
    this.background1ImageView = background1ImageView;
    this.background2ImageView = background2ImageView;
    this.bottomGuideline = bottomGuideline;
    this.bottomViewMessageTextView = bottomViewMessageTextView;
    this.bottomViewTextView = bottomViewTextView;
    this.cancelBtn = cancelBtn;
    this.cardviewGuideline = cardviewGuideline;
    this.expandableAdsArea = expandableAdsArea;
    this.brateNorBanner = brateNorBanner;
    this.brateNorBottomView = brateNorBottomView;
    this.brateNorGameView = brateNorGameView;
    this.layoutBratenor = layoutBratenor;
    this.leftGuideline = leftGuideline;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.officialPriceIcon = officialPriceIcon;
    this.retryBtn = retryBtn;
    this.retryMessageArea = retryMessageArea;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.textviewRetryMessage = textviewRetryMessage;
    this.upGuideline = upGuideline;
    this.urgentLayout = urgentLayout;
    this.urgentridebuttonBratenor = urgentridebuttonBratenor;
    this.view2 = view2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrateNorBinding inflate(LayoutInflater inflater) {
    // With no parent, the tree stays detached, and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static BrateNorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; when attaching is wanted, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.controller_bratenor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every lookup, so that on failure it still holds the ID that was not found. For
   * example, if adsArea and adsHeader were both absent, the message would name only adsArea,
   * because the search stops at the first miss.
   */
  public static BrateNorBinding bind(View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception
    // below. Returning from inside the block is the only way to get a binding.
    missingId: {
      id = R.id.adsArea;
      // findChildViewById searches the descendants of rootView for this ID and yields null when
      // none matches. The generic result is cast to the declared type on assignment.
      ConstraintLayout adsArea = ViewBindings.findChildViewById(rootView, id);
      if (adsArea == null) {
        break missingId;
      }

      id = R.id.adsDescription;
      TextView adsDescription = ViewBindings.findChildViewById(rootView, id);
      if (adsDescription == null) {
        break missingId;
      }

      id = R.id.adsHeader;
      TextView adsHeader = ViewBindings.findChildViewById(rootView, id);
      if (adsHeader == null) {
        break missingId;
      }

      id = R.id.adsImage;
      ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      // IDs written in snake_case map to camelCase fields; for example, animation_view is stored
      // in animationView.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.background1ImageView;
      ImageView background1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (background1ImageView == null) {
        break missingId;
      }

      id = R.id.background2ImageView;
      ImageView background2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (background2ImageView == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottomViewMessageTextView;
      TextSwitcher bottomViewMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewMessageTextView == null) {
        break missingId;
      }

      id = R.id.bottomViewTextView;
      TextView bottomViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTextView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      BrateNorCancelButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardview_guideline;
      Guideline cardviewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGuideline == null) {
        break missingId;
      }

      id = R.id.expandableAdsArea;
      ConstraintLayout expandableAdsArea = ViewBindings.findChildViewById(rootView, id);
      if (expandableAdsArea == null) {
        break missingId;
      }

      id = R.id.finding_driver_banner;
      CardView brateNorBanner = ViewBindings.findChildViewById(rootView, id);
      if (brateNorBanner == null) {
        break missingId;
      }

      id = R.id.brateNorBottomView;
      ConstraintLayout brateNorBottomView = ViewBindings.findChildViewById(rootView, id);
      if (brateNorBottomView == null) {
        break missingId;
      }

      id = R.id.brateNorGameView;
      DriverGameView brateNorGameView = ViewBindings.findChildViewById(rootView, id);
      if (brateNorGameView == null) {
        break missingId;
      }

      id = R.id.layout_bratenor;
      LinearLayout layoutBratenor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBratenor == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.officialPriceIcon;
      AppCompatImageView officialPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialPriceIcon == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      LoadableButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_message_area;
      ConstraintLayout retryMessageArea = ViewBindings.findChildViewById(rootView, id);
      if (retryMessageArea == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // rootLayout is not looked up by ID; it reuses the root cast to ConstraintLayout. A root of
      // another type therefore fails here with ClassCastException, before the remaining lookups
      // run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textview_retry_message;
      TextView textviewRetryMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewRetryMessage == null) {
        break missingId;
      }

      id = R.id.up_guideline;
      Guideline upGuideline = ViewBindings.findChildViewById(rootView, id);
      if (upGuideline == null) {
        break missingId;
      }

      id = R.id.urgentLayout;
      // The view is fetched as a plain View because it is only handed to the nested binding's
      // bind. That call runs before the lookups that follow it.
      View urgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (urgentLayout == null) {
        break missingId;
      }
      BratenorUrgentBalloonBinding binding_urgentLayout = BratenorUrgentBalloonBinding.bind(urgentLayout);

      id = R.id.urgentridebutton_bratenor;
      ProgressBarImageView urgentridebuttonBratenor = ViewBindings.findChildViewById(rootView, id);
      if (urgentridebuttonBratenor == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here. Since rootLayout came from the same cast, both fields point
      // to one view.
      return new BrateNorBinding((ConstraintLayout) rootView, adsArea, adsDescription,
          adsHeader, adsImage, animationView, arrowImageView, background1ImageView,
          background2ImageView, bottomGuideline, bottomViewMessageTextView, bottomViewTextView,
          cancelBtn, cardviewGuideline, expandableAdsArea, brateNorBanner,
          brateNorBottomView, brateNorGameView, layoutBratenor, leftGuideline,
          moreIcon, moreText, officialPriceIcon, retryBtn, retryMessageArea, rightGuideline,
          rootLayout, textviewRetryMessage, upGuideline, binding_urgentLayout, urgentridebuttonBratenor,
          view2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an unchecked exception, so callers of bind and
    // inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
