/*
 * Wraps the screen_inridetip layout so callers reach its seventeen required child views and its
 * ConstraintLayout root through typed final fields. The inflate overloads build the tree and pass
 * the root to bind, and bind is the only path shown that fills the fields from a real view tree.
 * bind looks up each child by id in field order, builds the instance only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first id not found. The layout
 * must have a ConstraintLayout root, or the cast in bind fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class RideTipBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is a different object from editTextLayout,
   * which shares its type but is found by id among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView desiredTipImage;

  @NonNull
  public final LinearLayout desiredTipLayout;

  @NonNull
  public final TextView desiredTipText;

  @NonNull
  public final TextView editTextCurrency;

  /**
   * A nested ConstraintLayout found by its own id, so it cannot be the root itself, since the
   * lookup covers only the views below the root.
   */
  @NonNull
  public final ConstraintLayout editTextLayout;

  @NonNull
  public final ImageView handleBottomSheet;

  /**
   * Typed as a plain TextView rather than a button class, so only TextView and View methods,
   * including click listeners, are available on it.
   */
  @NonNull
  public final TextView tipCancelButton;

  /**
   * tipCancelProgressBar and tipCreditProgressBar are distinct views with distinct ids, so
   * changing the visibility of one leaves the other untouched.
   */
  @NonNull
  public final ProgressBar tipCancelProgressBar;

  @NonNull
  public final TextView tipCreditErrorText;

  @NonNull
  public final CreditIncreaseAmount tipCreditInCreaseAmount;

  @NonNull
  public final ProgressBar tipCreditProgressBar;

  @NonNull
  public final TextView tipDescriptionText;

  @NonNull
  public final TextInputEditText tipEdittext;

  @NonNull
  public final SecondaryButton tipReject;

  @NonNull
  public final PrimaryButton tipSubmit;

  @NonNull
  public final TextInputLayout tipTextinputlayout;

  @NonNull
  public final TextView tipTitleText;

  /**
   * Takes the eighteen views in the same order bind passes them and stores them unchecked; a
   * direct caller must supply views from one tree.
   */
  public RideTipBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView desiredTipImage,
      @NonNull LinearLayout desiredTipLayout, @NonNull TextView desiredTipText,
      @NonNull TextView editTextCurrency, @NonNull ConstraintLayout editTextLayout,
      @NonNull ImageView handleBottomSheet, @NonNull TextView tipCancelButton,
      @NonNull ProgressBar tipCancelProgressBar, @NonNull TextView tipCreditErrorText,
      @NonNull CreditIncreaseAmount tipCreditInCreaseAmount,
      @NonNull ProgressBar tipCreditProgressBar, @NonNull TextView tipDescriptionText,
      @NonNull TextInputEditText tipEdittext, @NonNull SecondaryButton tipReject,
      @NonNull PrimaryButton tipSubmit, @NonNull TextInputLayout tipTextinputlayout,
      @NonNull TextView tipTitleText) {
    this.rootLayout = rootLayout;
    this.desiredTipImage = desiredTipImage;
    this.desiredTipLayout = desiredTipLayout;
    this.desiredTipText = desiredTipText;
    this.editTextCurrency = editTextCurrency;
    this.editTextLayout = editTextLayout;
    this.handleBottomSheet = handleBottomSheet;
    this.tipCancelButton = tipCancelButton;
    this.tipCancelProgressBar = tipCancelProgressBar;
    this.tipCreditErrorText = tipCreditErrorText;
    this.tipCreditInCreaseAmount = tipCreditInCreaseAmount;
    this.tipCreditProgressBar = tipCreditProgressBar;
    this.tipDescriptionText = tipDescriptionText;
    this.tipEdittext = tipEdittext;
    this.tipReject = tipReject;
    this.tipSubmit = tipSubmit;
    this.tipTextinputlayout = tipTextinputlayout;
    this.tipTitleText = tipTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RideTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only shapes the layout params and root
    // is the inflated view itself, not the parent the inflater would return when attaching.
    View root = inflater.inflate(LayoutIds.screen_inridetip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideTipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labeled block, so the return inside runs only once all
    // seventeen children are found, and the code after the block handles the failure.
    missingId: {
      // Checks stop at the first missing view: if every view up to tipCreditErrorText is found but
      // tipCreditInCreaseAmount is null, id is ViewIds.tipCreditInCreaseAmount at the break and
      // the six later views are never looked up.
      id = ViewIds.desiredTipImage;
      ImageView desiredTipImage = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipImage == null) {
        break missingId;
      }

      id = ViewIds.desiredTipLayout;
      LinearLayout desiredTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipLayout == null) {
        break missingId;
      }

      id = ViewIds.desiredTipText;
      TextView desiredTipText = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipText == null) {
        break missingId;
      }

      id = ViewIds.editTextCurrency;
      TextView editTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrency == null) {
        break missingId;
      }

      id = ViewIds.editTextLayout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = ViewIds.handleBottomSheet;
      ImageView handleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (handleBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.tipCancelButton;
      TextView tipCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelButton == null) {
        break missingId;
      }

      id = ViewIds.tipCancelProgressBar;
      ProgressBar tipCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelProgressBar == null) {
        break missingId;
      }

      id = ViewIds.tipCreditErrorText;
      TextView tipCreditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditErrorText == null) {
        break missingId;
      }

      id = ViewIds.tipCreditInCreaseAmount;
      CreditIncreaseAmount tipCreditInCreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditInCreaseAmount == null) {
        break missingId;
      }

      id = ViewIds.tipCreditProgressBar;
      ProgressBar tipCreditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditProgressBar == null) {
        break missingId;
      }

      id = ViewIds.tipDescriptionText;
      TextView tipDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.tipEdittext;
      TextInputEditText tipEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tipEdittext == null) {
        break missingId;
      }

      id = ViewIds.tipReject;
      SecondaryButton tipReject = ViewBindings.findChildViewById(rootView, id);
      if (tipReject == null) {
        break missingId;
      }

      id = ViewIds.tipSubmit;
      PrimaryButton tipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tipSubmit == null) {
        break missingId;
      }

      id = ViewIds.tipTextinputlayout;
      TextInputLayout tipTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTextinputlayout == null) {
        break missingId;
      }

      id = ViewIds.tipTitleText;
      TextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported ahead of
      // a root of the wrong type, which throws ClassCastException here.
      return new RideTipBinding((ConstraintLayout) rootView, desiredTipImage, desiredTipLayout,
          desiredTipText, editTextCurrency, editTextLayout, handleBottomSheet, tipCancelButton,
          tipCancelProgressBar, tipCreditErrorText, tipCreditInCreaseAmount, tipCreditProgressBar,
          tipDescriptionText, tipEdittext, tipReject, tipSubmit, tipTextinputlayout, tipTitleText);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
