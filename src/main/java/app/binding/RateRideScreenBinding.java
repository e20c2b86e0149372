/*
 * Wraps the views of the rate-ride screen layout in typed, final references under a ScrollView
 * root. inflate builds the view tree from LayoutIds.screen_rate_ride and hands the root to bind.
 * bind looks up each child by id in a fixed sequence and stops at the first one that is absent,
 * throwing an exception that carries that id's resource name. The driver card child is wrapped by
 * RideRateDriverCardBinding.bind, so its own inner views are checked as part of the same call. The
 * constructor only stores what it is given, so bind is the path that ensures every field is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip.SwipeRateTripView;

public final class RateRideScreenBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ScrollView by a cast. getRoot returns it.
   */
  public final ScrollView rootView;

  public final View buttonsEndPadding;

  public final LinearLayout contentLayout;

  public final ProgressBar rateRideDataProgressBar;

  public final TextView rateRideDescription;

  public final LinearLayout rateRideErrorLayout;

  public final RecyclerView rateRideList;

  public final FrameLayout rateRideProgress;

  public final TextView rateRideQuestion;

  public final PrimaryButton rateRideRate;

  public final LinearLayout rateRideRetryLayout;

  public final FrameLayout rateRideSwipeParentLayout;

  public final SecondaryButton rateRideTip;

  public final TooltipView rateRideTipTooltipView;

  public final TextInputLayout ratingCommentLayout;

  public final TextInputEditText ratingCommentTextInput;

  /**
   * Holds a nested binding rather than a View, so the driver card's inner views are reached
   * through this object's own fields.
   */
  public final RideRateDriverCardBinding rideRatingDriverCard;

  public final SwipeRateTripView swipeRateTripView;

  public final ImageView swipeRateTripViewSwipeableIcon;

  /**
   * Stores each reference as given and checks none of them. Callers that skip bind must supply
   * views that belong to the same tree themselves.
   */
  public RateRideScreenBinding(ScrollView rootView, View buttonsEndPadding,
      LinearLayout contentLayout, ProgressBar rateRideDataProgressBar, TextView rateRideDescription,
      LinearLayout rateRideErrorLayout, RecyclerView rateRideList, FrameLayout rateRideProgress,
      TextView rateRideQuestion, PrimaryButton rateRideRate, LinearLayout rateRideRetryLayout,
      FrameLayout rateRideSwipeParentLayout, SecondaryButton rateRideTip,
      TooltipView rateRideTipTooltipView, TextInputLayout ratingCommentLayout,
      TextInputEditText ratingCommentTextInput, RideRateDriverCardBinding rideRatingDriverCard,
      SwipeRateTripView swipeRateTripView, ImageView swipeRateTripViewSwipeableIcon) {
    this.rootView = rootView;
    this.buttonsEndPadding = buttonsEndPadding;
    this.contentLayout = contentLayout;
    this.rateRideDataProgressBar = rateRideDataProgressBar;
    this.rateRideDescription = rateRideDescription;
    this.rateRideErrorLayout = rateRideErrorLayout;
    this.rateRideList = rateRideList;
    this.rateRideProgress = rateRideProgress;
    this.rateRideQuestion = rateRideQuestion;
    this.rateRideRate = rateRideRate;
    this.rateRideRetryLayout = rateRideRetryLayout;
    this.rateRideSwipeParentLayout = rateRideSwipeParentLayout;
    this.rateRideTip = rateRideTip;
    this.rateRideTipTooltipView = rateRideTipTooltipView;
    this.ratingCommentLayout = ratingCommentLayout;
    this.ratingCommentTextInput = ratingCommentTextInput;
    this.rideRatingDriverCard = rideRatingDriverCard;
    this.swipeRateTripView = swipeRateTripView;
    this.swipeRateTripViewSwipeableIcon = swipeRateTripViewSwipeableIcon;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
   * scrolling container without a cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Every lookup first writes its id into the shared local, so when a check breaks out, id still
   * names the view that was missing. For example, if buttonsEndPadding and contentLayout are found
   * but rateRideDataProgressBar is not, id holds ViewIds.rateRideDataProgressBar when control
   * reaches the throw.
   */
  public static RateRideScreenBinding bind(View rootView) {
    int id;
    // A break from anywhere in this labeled block skips the return and lands on the error path
    // below. Only a full pass through every lookup reaches the constructor.
    missingId: {
      // The lookups run in declaration order, so when several views are absent, only the first one
      // in this sequence is reported.
      id = ViewIds.buttonsEndPadding;
      View buttonsEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (buttonsEndPadding == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.rateRideDataProgressBar;
      ProgressBar rateRideDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rateRideDataProgressBar == null) {
        break missingId;
      }

      id = ViewIds.rateRideDescription;
      TextView rateRideDescription = ViewBindings.findChildViewById(rootView, id);
      if (rateRideDescription == null) {
        break missingId;
      }

      id = ViewIds.rateRideErrorLayout;
      LinearLayout rateRideErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRideErrorLayout == null) {
        break missingId;
      }

      id = ViewIds.rateRideList;
      RecyclerView rateRideList = ViewBindings.findChildViewById(rootView, id);
      if (rateRideList == null) {
        break missingId;
      }

      id = ViewIds.rateRideProgress;
      FrameLayout rateRideProgress = ViewBindings.findChildViewById(rootView, id);
      if (rateRideProgress == null) {
        break missingId;
      }

      id = ViewIds.rateRideQuestion;
      TextView rateRideQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rateRideQuestion == null) {
        break missingId;
      }

      id = ViewIds.rateRideRate;
      PrimaryButton rateRideRate = ViewBindings.findChildViewById(rootView, id);
      if (rateRideRate == null) {
        break missingId;
      }

      id = ViewIds.rateRideRetryLayout;
      LinearLayout rateRideRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRideRetryLayout == null) {
        break missingId;
      }

      id = ViewIds.rateRideSwipeParentLayout;
      FrameLayout rateRideSwipeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRideSwipeParentLayout == null) {
        break missingId;
      }

      id = ViewIds.rateRideTip;
      SecondaryButton rateRideTip = ViewBindings.findChildViewById(rootView, id);
      if (rateRideTip == null) {
        break missingId;
      }

      id = ViewIds.rateRideTipTooltipView;
      TooltipView rateRideTipTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (rateRideTipTooltipView == null) {
        break missingId;
      }

      id = ViewIds.ratingCommentLayout;
      TextInputLayout ratingCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentLayout == null) {
        break missingId;
      }

      id = ViewIds.ratingCommentTextInput;
      TextInputEditText ratingCommentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentTextInput == null) {
        break missingId;
      }

      id = ViewIds.rideRatingDriverCard;
      // The card is looked up as a plain View because its children are resolved by its own
      // binding, not here.
      View rideRatingDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (rideRatingDriverCard == null) {
        break missingId;
      }
      // If a view inside the card is absent, RideRateDriverCardBinding.bind throws its own error
      // at this point, before swipeRateTripView and the icon are looked up.
      RideRateDriverCardBinding binding_rideRatingDriverCard = RideRateDriverCardBinding.bind(rideRatingDriverCard);

      id = ViewIds.swipeRateTripView;
      SwipeRateTripView swipeRateTripView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRateTripView == null) {
        break missingId;
      }

      id = ViewIds.swipeRateTripViewSwipeableIcon;
      ImageView swipeRateTripViewSwipeableIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeRateTripViewSwipeableIcon == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded, so a root that is not a
      // ScrollView fails here with a ClassCastException rather than the missing-view message.
      return new RateRideScreenBinding((ScrollView) rootView, buttonsEndPadding, contentLayout,
          rateRideDataProgressBar, rateRideDescription, rateRideErrorLayout, rateRideList,
          rateRideProgress, rateRideQuestion, rateRideRate, rateRideRetryLayout,
          rateRideSwipeParentLayout, rateRideTip, rateRideTipTooltipView, ratingCommentLayout,
          ratingCommentTextInput, binding_rideRatingDriverCard, swipeRateTripView,
          swipeRateTripViewSwipeableIcon);
    }
    // Turns the numeric id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. The error is raised even though no null was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to produce layout params
   * from, and the view is left unattached.
   */
  public static RateRideScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RateRideScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. With it on,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs that
    // root. The parent is still used to create the root's layout params.
    View root = inflater.inflate(LayoutIds.screen_rate_ride, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so if a required view is missing, the exception is
    // thrown with the root already in the parent.
    return bind(root);
  }
}
