/*
 * Wraps one inflated loyalty home state row so callers reach its fourteen child views through
 * typed final fields instead of repeated id lookups. Either inflate overload loads the
 * item_loyalty_home_state_recycler layout and passes the resulting root to bind. bind finds every
 * child by id and hands them all to the constructor, and it can also be called directly on a view
 * inflated elsewhere. The binding only holds references to the views, so it shares them with
 * whatever hierarchy the root sits in. If any one of the fourteen ids is absent, bind creates no
 * binding and throws instead.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; when built through
 * bind, every field is non-null because bind refuses to construct an instance with any view
 * missing.
 */
public final class LoyaltyHomeStateItemBinding implements ViewBinding {
  /**
   * The top-level layout of the row itself, also returned by getRoot; bind obtains it by casting
   * the view it was given rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout LoyaltyStateDisabledView;

  /**
   * circularProgressbar is a ProgressBar while loyaltyHomeCircularProgressBar below is a
   * ConstraintLayout, so only this field offers progress methods; the other is a container.
   */
  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final ConstraintLayout loyaltyHomeCircularProgressBar;

  @NonNull
  public final TextView loyaltyHomeRecyclerDescriptionSecondaryTextView;

  @NonNull
  public final TextView loyaltyHomeRecyclerDescriptionSlashTextView;

  @NonNull
  public final TextView loyaltyHomeRecyclerDescriptionTertiaryTextView;

  @NonNull
  public final TextView loyaltyHomeRecyclerDescriptionTextView;

  @NonNull
  public final ImageView loyaltyHomeRecyclerImageView;

  @NonNull
  public final ImageView loyaltyHomeRecyclerLockImageView;

  @NonNull
  public final TextView loyaltyHomeRecyclerLockTextView;

  @NonNull
  public final TextView loyaltyHomeRecyclerTitleTextView;

  @NonNull
  public final TextView progessTextView;

  /**
   * verticalStrokeViewDown and verticalStrokeViewUp are typed as plain View, so only View-level
   * calls such as visibility changes are available without a cast.
   */
  @NonNull
  public final View verticalStrokeViewDown;

  @NonNull
  public final View verticalStrokeViewUp;

  /**
   * Stores the references exactly as given without checking them; the non-null guarantee comes
   * from bind, so code calling this constructor directly must supply all fifteen views itself.
   */
  public LoyaltyHomeStateItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout LoyaltyStateDisabledView, @NonNull ProgressBar circularProgressbar,
      @NonNull ConstraintLayout loyaltyHomeCircularProgressBar,
      @NonNull TextView loyaltyHomeRecyclerDescriptionSecondaryTextView,
      @NonNull TextView loyaltyHomeRecyclerDescriptionSlashTextView,
      @NonNull TextView loyaltyHomeRecyclerDescriptionTertiaryTextView,
      @NonNull TextView loyaltyHomeRecyclerDescriptionTextView,
      @NonNull ImageView loyaltyHomeRecyclerImageView,
      @NonNull ImageView loyaltyHomeRecyclerLockImageView,
      @NonNull TextView loyaltyHomeRecyclerLockTextView,
      @NonNull TextView loyaltyHomeRecyclerTitleTextView, @NonNull TextView progessTextView,
      @NonNull View verticalStrokeViewDown, @NonNull View verticalStrokeViewUp) {
    this.root = root;
    this.LoyaltyStateDisabledView = LoyaltyStateDisabledView;
    this.circularProgressbar = circularProgressbar;
    this.loyaltyHomeCircularProgressBar = loyaltyHomeCircularProgressBar;
    this.loyaltyHomeRecyclerDescriptionSecondaryTextView = loyaltyHomeRecyclerDescriptionSecondaryTextView;
    this.loyaltyHomeRecyclerDescriptionSlashTextView = loyaltyHomeRecyclerDescriptionSlashTextView;
    this.loyaltyHomeRecyclerDescriptionTertiaryTextView = loyaltyHomeRecyclerDescriptionTertiaryTextView;
    this.loyaltyHomeRecyclerDescriptionTextView = loyaltyHomeRecyclerDescriptionTextView;
    this.loyaltyHomeRecyclerImageView = loyaltyHomeRecyclerImageView;
    this.loyaltyHomeRecyclerLockImageView = loyaltyHomeRecyclerLockImageView;
    this.loyaltyHomeRecyclerLockTextView = loyaltyHomeRecyclerLockTextView;
    this.loyaltyHomeRecyclerTitleTextView = loyaltyHomeRecyclerTitleTextView;
    this.progessTextView = progessTextView;
    this.verticalStrokeViewDown = verticalStrokeViewDown;
    this.verticalStrokeViewUp = verticalStrokeViewUp;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container to build layout
   * params from and the root's own layout attributes are not applied here.
   */
  @NonNull
  public static LoyaltyHomeStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static LoyaltyHomeStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater uses parent only to build the root's
    // layout params and the attach step stays in this method, keeping a single path into bind.
    View root = inflater.inflate(LayoutIds.item_loyalty_home_state_recycler, parent, false);
    // Attaching after inflation appends the root at the end of parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in field order with ViewBindings.findChildViewById, which searches
   * within rootView's children, and stops at the first one that is absent.
   */
  @NonNull
  public static LoyaltyHomeStateItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The labelled block lets each failed check jump past the return straight to the error path,
    // with id still holding the view that was not found.
    missingId: {
      id = ViewIds.LoyaltyStateDisabledView;
      ConstraintLayout LoyaltyStateDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStateDisabledView == null) {
        break missingId;
      }

      id = ViewIds.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeCircularProgressBar;
      ConstraintLayout loyaltyHomeCircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeCircularProgressBar == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerDescriptionSecondaryTextView;
      TextView loyaltyHomeRecyclerDescriptionSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionSecondaryTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerDescriptionSlashTextView;
      TextView loyaltyHomeRecyclerDescriptionSlashTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionSlashTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerDescriptionTertiaryTextView;
      TextView loyaltyHomeRecyclerDescriptionTertiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionTertiaryTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerDescriptionTextView;
      TextView loyaltyHomeRecyclerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerImageView;
      ImageView loyaltyHomeRecyclerImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerLockImageView;
      ImageView loyaltyHomeRecyclerLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerLockImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerLockTextView;
      TextView loyaltyHomeRecyclerLockTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerLockTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeRecyclerTitleTextView;
      TextView loyaltyHomeRecyclerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.progessTextView;
      TextView progessTextView = ViewBindings.findChildViewById(rootView, id);
      if (progessTextView == null) {
        break missingId;
      }

      id = ViewIds.verticalStrokeViewDown;
      View verticalStrokeViewDown = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeViewDown == null) {
        break missingId;
      }

      id = ViewIds.verticalStrokeViewUp;
      View verticalStrokeViewUp = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeViewUp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if a view of another type is passed in.
      return new LoyaltyHomeStateItemBinding((ConstraintLayout) rootView, LoyaltyStateDisabledView,
          circularProgressbar, loyaltyHomeCircularProgressBar,
          loyaltyHomeRecyclerDescriptionSecondaryTextView,
          loyaltyHomeRecyclerDescriptionSlashTextView,
          loyaltyHomeRecyclerDescriptionTertiaryTextView, loyaltyHomeRecyclerDescriptionTextView,
          loyaltyHomeRecyclerImageView, loyaltyHomeRecyclerLockImageView,
          loyaltyHomeRecyclerLockTextView, loyaltyHomeRecyclerTitleTextView, progessTextView,
          verticalStrokeViewDown, verticalStrokeViewUp);
    }
    // Converts the numeric id to its full resource name in package:type/entry form; for example,
    // if every lookup before progessTextView succeeds but that one fails, id still holds
    // ViewIds.progessTextView and that entry is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout lacking a required id fails at
    // bind time rather than later, at the first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
