/*
 * Wraps the screen_edit_destinations_search layout so callers reach its thirteen required child
 * views and its ConstraintLayout root through typed final fields. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up every child by id
 * and calls the constructor only when all of them are found. A missing child aborts with a
 * NullPointerException naming the first absent id, and a root of another type fails the cast, so
 * bind never returns a half-filled instance. Instances keep no state beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.view.MapPinView;

public final class EditDestinationsSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it receives to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView editDestinationBack;

  @NonNull
  public final MaterialCardView editDestinationBottomshet;

  @NonNull
  public final MaterialCardView editDestinationFailedContainer;

  @NonNull
  public final TextView editDestinationFailedDescriptionText;

  @NonNull
  public final TextView editDestinationFailedTitleText;

  @NonNull
  public final PrimaryButton editDestinationRetryButton;

  @NonNull
  public final AppCompatTextView editDestinationSearchBoxAddressText;

  @NonNull
  public final CardView editDestinationSearchBoxCard;

  @NonNull
  public final CardView editDestinationSearchBoxVoiceIcon;

  /**
   * A FragmentContainerView is a slot that hosts a fragment; the binding holds only the container
   * and never adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView editDestinationsSearchMap;

  /**
   * A Guideline is a ConstraintLayout helper that other children constrain against and that draws
   * nothing, yet bind still requires it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline searchGuideLineBase;

  @NonNull
  public final MapPinView searchPinImageView;

  @NonNull
  public final PrimaryButton selectSearchButton;

  /**
   * Stores the views as given without checking them; only bind guarantees that every argument came
   * from the same tree, so a direct caller takes on that duty.
   */
  public EditDestinationsSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCardView editDestinationBack,
      @NonNull MaterialCardView editDestinationBottomshet,
      @NonNull MaterialCardView editDestinationFailedContainer,
      @NonNull TextView editDestinationFailedDescriptionText,
      @NonNull TextView editDestinationFailedTitleText,
      @NonNull PrimaryButton editDestinationRetryButton,
      @NonNull AppCompatTextView editDestinationSearchBoxAddressText,
      @NonNull CardView editDestinationSearchBoxCard,
      @NonNull CardView editDestinationSearchBoxVoiceIcon,
      @NonNull FragmentContainerView editDestinationsSearchMap,
      @NonNull Guideline searchGuideLineBase, @NonNull MapPinView searchPinImageView,
      @NonNull PrimaryButton selectSearchButton) {
    this.rootLayout = rootLayout;
    this.editDestinationBack = editDestinationBack;
    this.editDestinationBottomshet = editDestinationBottomshet;
    this.editDestinationFailedContainer = editDestinationFailedContainer;
    this.editDestinationFailedDescriptionText = editDestinationFailedDescriptionText;
    this.editDestinationFailedTitleText = editDestinationFailedTitleText;
    this.editDestinationRetryButton = editDestinationRetryButton;
    this.editDestinationSearchBoxAddressText = editDestinationSearchBoxAddressText;
    this.editDestinationSearchBoxCard = editDestinationSearchBoxCard;
    this.editDestinationSearchBoxVoiceIcon = editDestinationSearchBoxVoiceIcon;
    this.editDestinationsSearchMap = editDestinationsSearchMap;
    this.searchGuideLineBase = searchGuideLineBase;
    this.searchPinImageView = searchPinImageView;
    this.selectSearchButton = selectSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditDestinationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDestinationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attachToParent is true: the parent is still used to
    // build the root's layout params, and attaching is done by hand below so that root stays the
    // inflated layout rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(LayoutIds.screen_edit_destinations_search, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with null, this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDestinationsSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, so the code after it runs only for a
    // missing view, and the return inside is reached only when all thirteen children were found.
    missingId: {
      // Lookups run in field order and stop at the first null, so one failure reports one view;
      // for example, if editDestinationBack is found but editDestinationBottomshet is not, id
      // equals ViewIds.editDestinationBottomshet at the break and the message names it, even if
      // later views are also missing.
      id = ViewIds.editDestinationBack;
      MaterialCardView editDestinationBack = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationBack == null) {
        break missingId;
      }

      id = ViewIds.editDestinationBottomshet;
      MaterialCardView editDestinationBottomshet = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationBottomshet == null) {
        break missingId;
      }

      id = ViewIds.editDestinationFailedContainer;
      MaterialCardView editDestinationFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedContainer == null) {
        break missingId;
      }

      id = ViewIds.editDestinationFailedDescriptionText;
      TextView editDestinationFailedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.editDestinationFailedTitleText;
      TextView editDestinationFailedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationFailedTitleText == null) {
        break missingId;
      }

      id = ViewIds.editDestinationRetryButton;
      PrimaryButton editDestinationRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationRetryButton == null) {
        break missingId;
      }

      id = ViewIds.editDestinationSearchBoxAddressText;
      AppCompatTextView editDestinationSearchBoxAddressText = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxAddressText == null) {
        break missingId;
      }

      id = ViewIds.editDestinationSearchBoxCard;
      CardView editDestinationSearchBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxCard == null) {
        break missingId;
      }

      id = ViewIds.editDestinationSearchBoxVoiceIcon;
      CardView editDestinationSearchBoxVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationSearchBoxVoiceIcon == null) {
        break missingId;
      }

      id = ViewIds.editDestinationsSearchMap;
      FragmentContainerView editDestinationsSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationsSearchMap == null) {
        break missingId;
      }

      id = ViewIds.searchGuideLineBase;
      Guideline searchGuideLineBase = ViewBindings.findChildViewById(rootView, id);
      if (searchGuideLineBase == null) {
        break missingId;
      }

      id = ViewIds.searchPinImageView;
      MapPinView searchPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPinImageView == null) {
        break missingId;
      }

      id = ViewIds.selectSearchButton;
      PrimaryButton selectSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSearchButton == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type, which would throw ClassCastException here.
      return new EditDestinationsSearchBinding((ConstraintLayout) rootView, editDestinationBack,
          editDestinationBottomshet, editDestinationFailedContainer,
          editDestinationFailedDescriptionText, editDestinationFailedTitleText,
          editDestinationRetryButton, editDestinationSearchBoxAddressText,
          editDestinationSearchBoxCard, editDestinationSearchBoxVoiceIcon,
          editDestinationsSearchMap, searchGuideLineBase, searchPinImageView, selectSearchButton);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its package:type/entry
    // name for the message; the local shares the label's name, but Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
