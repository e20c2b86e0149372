/*
 * Binds the loyalty sign-up screen: a ConstraintLayout with a toolbar, a description, a gender
 * title, a radio group with two buttons, a birth date row, a policy text and a sign-up button.
 * Callers either use inflate to build the tree from controller_loyalty_signup or call bind on a
 * tree they already have. Both paths end in bind, which finds twelve children by id in a fixed
 * order and stops at the first one that is absent. The result holds only final references, so it
 * always reflects the one tree it was bound to.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loyalty.R;
import taxi.tap30.core.ui.PrimaryButton;

public final class LoyaltySignUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView loyaltySignUpGenderTitle;

  /**
   * Same object as root: bind casts rootView for this field instead of finding a child, so both
   * fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout loyaltySignUpRootLayout;

  @NonNull
  public final ConstraintLayout signUpBirthDateContainer;

  @NonNull
  public final ImageView signUpBirthDateImageView;

  @NonNull
  public final TextView signUpBirthDateTextView;

  @NonNull
  public final TextView signUpBirthDateTitleTextView;

  @NonNull
  public final PrimaryButton signUpButton;

  @NonNull
  public final TextView signUpDescTextView;

  @NonNull
  public final RadioButton signUpFemaleRadioButton;

  /**
   * The group and its two radio buttons are three separate lookups, each searched from rootView,
   * not from the group.
   */
  @NonNull
  public final RadioGroup signUpGenderRadioGroup;

  @NonNull
  public final RadioButton signUpMaleRadioButton;

  @NonNull
  public final TextView signUpPolicyTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views that bind has already found and only stores them. It checks nothing, so a direct
   * caller must pass the matching views in this parameter order.
   */
  public LoyaltySignUpBinding(@NonNull ConstraintLayout root,
      @NonNull TextView loyaltySignUpGenderTitle,
      @NonNull ConstraintLayout loyaltySignUpRootLayout,
      @NonNull ConstraintLayout signUpBirthDateContainer,
      @NonNull ImageView signUpBirthDateImageView, @NonNull TextView signUpBirthDateTextView,
      @NonNull TextView signUpBirthDateTitleTextView, @NonNull PrimaryButton signUpButton,
      @NonNull TextView signUpDescTextView, @NonNull RadioButton signUpFemaleRadioButton,
      @NonNull RadioGroup signUpGenderRadioGroup, @NonNull RadioButton signUpMaleRadioButton,
      @NonNull TextView signUpPolicyTextView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.loyaltySignUpGenderTitle = loyaltySignUpGenderTitle;
    this.loyaltySignUpRootLayout = loyaltySignUpRootLayout;
    this.signUpBirthDateContainer = signUpBirthDateContainer;
    this.signUpBirthDateImageView = signUpBirthDateImageView;
    this.signUpBirthDateTextView = signUpBirthDateTextView;
    this.signUpBirthDateTitleTextView = signUpBirthDateTitleTextView;
    this.signUpButton = signUpButton;
    this.signUpDescTextView = signUpDescTextView;
    this.signUpFemaleRadioButton = signUpFemaleRadioButton;
    this.signUpGenderRadioGroup = signUpGenderRadioGroup;
    this.signUpMaleRadioButton = signUpMaleRadioButton;
    this.signUpPolicyTextView = signUpPolicyTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can size root for it; adding to the parent is a
    // separate step.
    View root = inflater.inflate(R.layout.controller_loyalty_signup, parent, false);
    if (attachToParent) {
      // Only reached when attaching. parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltySignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block. If signUpButton is absent,
      // the five lookups before it succeed, id is left at R.id.signUpButton, and the six after it
      // are never tried.
      id = R.id.loyaltySignUpGenderTitle;
      TextView loyaltySignUpGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignUpGenderTitle == null) {
        break missingId;
      }

      // Filled from the root itself, so this field can never be the view named in the exception.
      ConstraintLayout loyaltySignUpRootLayout = (ConstraintLayout) rootView;

      id = R.id.signUpBirthDateContainer;
      ConstraintLayout signUpBirthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateContainer == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateImageView;
      ImageView signUpBirthDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateImageView == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateTextView;
      TextView signUpBirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateTextView == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateTitleTextView;
      TextView signUpBirthDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      PrimaryButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpDescTextView;
      TextView signUpDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpDescTextView == null) {
        break missingId;
      }

      id = R.id.signUpFemaleRadioButton;
      RadioButton signUpFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpFemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.signUpGenderRadioGroup;
      RadioGroup signUpGenderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUpGenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.signUpMaleRadioButton;
      RadioButton signUpMaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpMaleRadioButton == null) {
        break missingId;
      }

      id = R.id.signUpPolicyTextView;
      TextView signUpPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpPolicyTextView == null) {
        break missingId;
      }

      // The last check: once it passes, every required child was found and the block returns
      // instead of falling through.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after all twelve children were found.
      return new LoyaltySignUpBinding((ConstraintLayout) rootView, loyaltySignUpGenderTitle,
          loyaltySignUpRootLayout, signUpBirthDateContainer, signUpBirthDateImageView,
          signUpBirthDateTextView, signUpBirthDateTitleTextView, signUpButton, signUpDescTextView,
          signUpFemaleRadioButton, signUpGenderRadioGroup, signUpMaleRadioButton,
          signUpPolicyTextView, toolbar);
    }
    // Reached only through a break. id then names the first absent view in the lookup order above,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
