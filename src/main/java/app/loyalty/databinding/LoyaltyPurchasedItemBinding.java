/*
 * Binds the views of the screen_loyalty_purchased_item layout to typed final fields, so callers
 * can reach each view without doing their own id lookups. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order and wraps the back-button child in its own
 * BackButtonBinding. Only then does it call the constructor, and if any child is absent it throws
 * instead of returning a partly filled object. The root must be a ConstraintLayout, and it serves
 * as both rootView and loyaltyPurchasedContainer.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.common.BackButtonBinding;
import app.resources14.LayoutIds;
import app.resources14.ViewIds;

/**
 * Holds one reference per required view of a single inflated tree; the fields are final, so the
 * references never change after construction.
 */
public final class LoyaltyPurchasedItemBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as loyaltyPurchasedContainer; getRoot hands it
   * out.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View loyaltyDateSeparatorView;

  @NonNull
  public final View loyaltyHeaderSeparatorView;

  @NonNull
  public final TextView loyaltyPurchaseDescriptionTextView;

  /**
   * Holds the nested binding of the back-button child, not the child view itself, so callers reach
   * that child's inner views through this object.
   */
  @NonNull
  public final BackButtonBinding loyaltyPurchasedBackImageView;

  @NonNull
  public final TextView loyaltyPurchasedCodeTextView;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout loyaltyPurchasedContainer;

  /**
   * A ConstraintLayout Group, whose visibility changes apply together to every view it references
   * in the layout.
   */
  @NonNull
  public final Group loyaltyPurchasedExpirationAreaGroup;

  @NonNull
  public final TextView loyaltyPurchasedExpirationDateTextView;

  @NonNull
  public final TextView loyaltyPurchasedExpirationDateTitleTextView;

  @NonNull
  public final ConstraintLayout loyaltyPurchasedExternalCodeLayout;

  @NonNull
  public final TextView loyaltyPurchasedInstructionLinkTextView;

  @NonNull
  public final TextView loyaltyPurchasedInstructionTextView;

  @NonNull
  public final TextView loyaltyPurchasedInstructionTitleTextView;

  @NonNull
  public final ConstraintLayout loyaltyPurchasedInternalCodeLayout;

  @NonNull
  public final ImageView loyaltyPurchasedLogoImageView;

  @NonNull
  public final TextView loyaltyPurchasedPurchaseDateTextView;

  @NonNull
  public final TextView loyaltyPurchasedPurchaseDateTitleTextView;

  @NonNull
  public final ScrollView loyaltyPurchasedScrollView;

  @NonNull
  public final TextView loyaltyPurchasedSummaryTextView;

  @NonNull
  public final TextView loyaltyPurchasedTitleTextView;

  @NonNull
  public final View loyaltyPurchasedToolbar;

  @NonNull
  public final ImageView loyaltyPurchasedVoucherImageView;

  @NonNull
  public final View loyaltyToolbarBottomView;

  public LoyaltyPurchasedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loyaltyDateSeparatorView, @NonNull View loyaltyHeaderSeparatorView,
      @NonNull TextView loyaltyPurchaseDescriptionTextView,
      @NonNull BackButtonBinding loyaltyPurchasedBackImageView,
      @NonNull TextView loyaltyPurchasedCodeTextView,
      @NonNull ConstraintLayout loyaltyPurchasedContainer,
      @NonNull Group loyaltyPurchasedExpirationAreaGroup,
      @NonNull TextView loyaltyPurchasedExpirationDateTextView,
      @NonNull TextView loyaltyPurchasedExpirationDateTitleTextView,
      @NonNull ConstraintLayout loyaltyPurchasedExternalCodeLayout,
      @NonNull TextView loyaltyPurchasedInstructionLinkTextView,
      @NonNull TextView loyaltyPurchasedInstructionTextView,
      @NonNull TextView loyaltyPurchasedInstructionTitleTextView,
      @NonNull ConstraintLayout loyaltyPurchasedInternalCodeLayout,
      @NonNull ImageView loyaltyPurchasedLogoImageView,
      @NonNull TextView loyaltyPurchasedPurchaseDateTextView,
      @NonNull TextView loyaltyPurchasedPurchaseDateTitleTextView,
      @NonNull ScrollView loyaltyPurchasedScrollView,
      @NonNull TextView loyaltyPurchasedSummaryTextView,
      @NonNull TextView loyaltyPurchasedTitleTextView, @NonNull View loyaltyPurchasedToolbar,
      @NonNull ImageView loyaltyPurchasedVoucherImageView,
      @NonNull View loyaltyToolbarBottomView) {
    this.rootView = rootView;
    this.loyaltyDateSeparatorView = loyaltyDateSeparatorView;
    this.loyaltyHeaderSeparatorView = loyaltyHeaderSeparatorView;
    this.loyaltyPurchaseDescriptionTextView = loyaltyPurchaseDescriptionTextView;
    this.loyaltyPurchasedBackImageView = loyaltyPurchasedBackImageView;
    this.loyaltyPurchasedCodeTextView = loyaltyPurchasedCodeTextView;
    this.loyaltyPurchasedContainer = loyaltyPurchasedContainer;
    this.loyaltyPurchasedExpirationAreaGroup = loyaltyPurchasedExpirationAreaGroup;
    this.loyaltyPurchasedExpirationDateTextView = loyaltyPurchasedExpirationDateTextView;
    this.loyaltyPurchasedExpirationDateTitleTextView = loyaltyPurchasedExpirationDateTitleTextView;
    this.loyaltyPurchasedExternalCodeLayout = loyaltyPurchasedExternalCodeLayout;
    this.loyaltyPurchasedInstructionLinkTextView = loyaltyPurchasedInstructionLinkTextView;
    this.loyaltyPurchasedInstructionTextView = loyaltyPurchasedInstructionTextView;
    this.loyaltyPurchasedInstructionTitleTextView = loyaltyPurchasedInstructionTitleTextView;
    this.loyaltyPurchasedInternalCodeLayout = loyaltyPurchasedInternalCodeLayout;
    this.loyaltyPurchasedLogoImageView = loyaltyPurchasedLogoImageView;
    this.loyaltyPurchasedPurchaseDateTextView = loyaltyPurchasedPurchaseDateTextView;
    this.loyaltyPurchasedPurchaseDateTitleTextView = loyaltyPurchasedPurchaseDateTitleTextView;
    this.loyaltyPurchasedScrollView = loyaltyPurchasedScrollView;
    this.loyaltyPurchasedSummaryTextView = loyaltyPurchasedSummaryTextView;
    this.loyaltyPurchasedTitleTextView = loyaltyPurchasedTitleTextView;
    this.loyaltyPurchasedToolbar = loyaltyPurchasedToolbar;
    this.loyaltyPurchasedVoucherImageView = loyaltyPurchasedVoucherImageView;
    this.loyaltyToolbarBottomView = loyaltyToolbarBottomView;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root ConstraintLayout, the view a caller
   * places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied to the root, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; a
    // non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(LayoutIds.screen_loyalty_purchased_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout. It throws a NullPointerException naming the
   * first absent id, and a view of the wrong class under a known id raises a ClassCastException at
   * its assignment.
   */
  @NonNull
  public static LoyaltyPurchasedItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id before searching, and break jumps past the return to the throw below, so
    // id names the first missing view. For example, if the code text view is absent, id stays at
    // ViewIds.loyaltyPurchasedCodeTextView, and none of the later lookups run.
    missingId: {
      id = ViewIds.loyaltyDateSeparatorView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches; typed as plain View, any view class is
      // accepted here.
      View loyaltyDateSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDateSeparatorView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHeaderSeparatorView;
      View loyaltyHeaderSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHeaderSeparatorView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseDescriptionTextView;
      TextView loyaltyPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedBackImageView;
      View loyaltyPurchasedBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedBackImageView == null) {
        break missingId;
      }
      // The found child becomes the root of a nested BackButtonBinding, and only that binding, not
      // the raw view, is passed to the constructor.
      BackButtonBinding binding_loyaltyPurchasedBackImageView = BackButtonBinding.bind(loyaltyPurchasedBackImageView);

      id = ViewIds.loyaltyPurchasedCodeTextView;
      TextView loyaltyPurchasedCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedCodeTextView == null) {
        break missingId;
      }

      // No lookup here, so id keeps the code text view's id; the cast throws a ClassCastException
      // if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout loyaltyPurchasedContainer = (ConstraintLayout) rootView;

      id = ViewIds.loyaltyPurchasedExpirationAreaGroup;
      // The generic lookup is cast to the declared type at assignment, so a view with this id but
      // another class throws a ClassCastException instead of taking the missing-view path.
      Group loyaltyPurchasedExpirationAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExpirationAreaGroup == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedExpirationDateTextView;
      TextView loyaltyPurchasedExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExpirationDateTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedExpirationDateTitleTextView;
      TextView loyaltyPurchasedExpirationDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExpirationDateTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedExternalCodeLayout;
      ConstraintLayout loyaltyPurchasedExternalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedExternalCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedInstructionLinkTextView;
      TextView loyaltyPurchasedInstructionLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInstructionLinkTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedInstructionTextView;
      TextView loyaltyPurchasedInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInstructionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedInstructionTitleTextView;
      TextView loyaltyPurchasedInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInstructionTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedInternalCodeLayout;
      ConstraintLayout loyaltyPurchasedInternalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedInternalCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedLogoImageView;
      ImageView loyaltyPurchasedLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedLogoImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedPurchaseDateTextView;
      TextView loyaltyPurchasedPurchaseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedPurchaseDateTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedPurchaseDateTitleTextView;
      TextView loyaltyPurchasedPurchaseDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedPurchaseDateTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedScrollView;
      ScrollView loyaltyPurchasedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedScrollView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedSummaryTextView;
      TextView loyaltyPurchasedSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedSummaryTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedTitleTextView;
      TextView loyaltyPurchasedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedToolbar;
      // Declared as plain View, so whatever view class carries this id is accepted.
      View loyaltyPurchasedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedToolbar == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchasedVoucherImageView;
      ImageView loyaltyPurchasedVoucherImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasedVoucherImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyToolbarBottomView;
      View loyaltyToolbarBottomView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyToolbarBottomView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no argument here is null.
      return new LoyaltyPurchasedItemBinding((ConstraintLayout) rootView, loyaltyDateSeparatorView,
          loyaltyHeaderSeparatorView, loyaltyPurchaseDescriptionTextView,
          binding_loyaltyPurchasedBackImageView, loyaltyPurchasedCodeTextView,
          loyaltyPurchasedContainer, loyaltyPurchasedExpirationAreaGroup,
          loyaltyPurchasedExpirationDateTextView, loyaltyPurchasedExpirationDateTitleTextView,
          loyaltyPurchasedExternalCodeLayout, loyaltyPurchasedInstructionLinkTextView,
          loyaltyPurchasedInstructionTextView, loyaltyPurchasedInstructionTitleTextView,
          loyaltyPurchasedInternalCodeLayout, loyaltyPurchasedLogoImageView,
          loyaltyPurchasedPurchaseDateTextView, loyaltyPurchasedPurchaseDateTitleTextView,
          loyaltyPurchasedScrollView, loyaltyPurchasedSummaryTextView,
          loyaltyPurchasedTitleTextView, loyaltyPurchasedToolbar, loyaltyPurchasedVoucherImageView,
          loyaltyToolbarBottomView);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // one ending in id/loyaltyPurchasedCodeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view yields this exception and no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
