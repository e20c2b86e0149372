/*
 * Binds the screen_end_ride_tip layout, a ScrollView whose twenty required descendants cover a tip
 * entry field with its currency label, submit and cancel buttons, a credit section with title,
 * text, error text, amount widget and progress bar, and a title image and text. inflate builds the
 * tree and passes it to bind. bind looks up all twenty IDs before constructing, so either every
 * field is set or an exception names the first missing view. Beyond these references the object
 * keeps no state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

public final class EndRideTipBinding implements ViewBinding {
  /**
   * The top element of the layout, returned by getRoot so the caller can place the whole screen.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SecondaryButton cancelTip;

  @NonNull
  public final ImageView desiredTipImage;

  @NonNull
  public final LinearLayout desiredTipLayout;

  @NonNull
  public final TextView desiredTipText;

  @NonNull
  public final TextView editTextCurrency;

  @NonNull
  public final ConstraintLayout editTextLayout;

  /**
   * tipCancelProgressBar and tipCreditProgressBar are distinct views with their own IDs, so
   * changing one leaves the other as it is.
   */
  @NonNull
  public final ProgressBar tipCancelProgressBar;

  @NonNull
  public final TextView tipCreditCurrency;

  @NonNull
  public final TextView tipCreditErrorText;

  @NonNull
  public final CreditIncreaseAmount tipCreditInCreaseAmount;

  @NonNull
  public final ProgressBar tipCreditProgressBar;

  @NonNull
  public final TextView tipCreditText;

  @NonNull
  public final TextView tipCreditTitle;

  @NonNull
  public final TextView tipDescriptionText;

  /**
   * Typed as a plain View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View tipDivider;

  @NonNull
  public final TextInputEditText tipEdittext;

  @NonNull
  public final PrimaryButton tipSubmit;

  @NonNull
  public final TextInputLayout tipTextinputlayout;

  @NonNull
  public final AppCompatImageView tipTitleImage;

  @NonNull
  public final TextView tipTitleText;

  /**
   * Copies each argument into its field without checks. Callers going through bind get non-null
   * views, while direct callers must supply them.
   */
  public EndRideTipBinding(@NonNull ScrollView rootView, @NonNull SecondaryButton cancelTip,
      @NonNull ImageView desiredTipImage, @NonNull LinearLayout desiredTipLayout,
      @NonNull TextView desiredTipText, @NonNull TextView editTextCurrency,
      @NonNull ConstraintLayout editTextLayout, @NonNull ProgressBar tipCancelProgressBar,
      @NonNull TextView tipCreditCurrency, @NonNull TextView tipCreditErrorText,
      @NonNull CreditIncreaseAmount tipCreditInCreaseAmount,
      @NonNull ProgressBar tipCreditProgressBar, @NonNull TextView tipCreditText,
      @NonNull TextView tipCreditTitle, @NonNull TextView tipDescriptionText,
      @NonNull View tipDivider, @NonNull TextInputEditText tipEdittext,
      @NonNull PrimaryButton tipSubmit, @NonNull TextInputLayout tipTextinputlayout,
      @NonNull AppCompatImageView tipTitleImage, @NonNull TextView tipTitleText) {
    this.rootView = rootView;
    this.cancelTip = cancelTip;
    this.desiredTipImage = desiredTipImage;
    this.desiredTipLayout = desiredTipLayout;
    this.desiredTipText = desiredTipText;
    this.editTextCurrency = editTextCurrency;
    this.editTextLayout = editTextLayout;
    this.tipCancelProgressBar = tipCancelProgressBar;
    this.tipCreditCurrency = tipCreditCurrency;
    this.tipCreditErrorText = tipCreditErrorText;
    this.tipCreditInCreaseAmount = tipCreditInCreaseAmount;
    this.tipCreditProgressBar = tipCreditProgressBar;
    this.tipCreditText = tipCreditText;
    this.tipCreditTitle = tipCreditTitle;
    this.tipDescriptionText = tipDescriptionText;
    this.tipDivider = tipDivider;
    this.tipEdittext = tipEdittext;
    this.tipSubmit = tipSubmit;
    this.tipTextinputlayout = tipTextinputlayout;
    this.tipTitleImage = tipTitleImage;
    this.tipTitleText = tipTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndRideTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the screen to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndRideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The tree is attached manually below
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_end_ride_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndRideTipBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a null check breaks out it names the missing view.
    // For example, if tipSubmit is absent, sixteen lookups succeed first, id is set to
    // R.id.tipSubmit, and the message carries that resource's name. Later views are not checked at
    // all.
    int id;
    missingId: {
      id = R.id.cancelTip;
      SecondaryButton cancelTip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTip == null) {
        break missingId;
      }

      id = R.id.desiredTipImage;
      ImageView desiredTipImage = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipImage == null) {
        break missingId;
      }

      id = R.id.desiredTipLayout;
      LinearLayout desiredTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipLayout == null) {
        break missingId;
      }

      id = R.id.desiredTipText;
      TextView desiredTipText = ViewBindings.findChildViewById(rootView, id);
      if (desiredTipText == null) {
        break missingId;
      }

      id = R.id.editTextCurrency;
      TextView editTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrency == null) {
        break missingId;
      }

      id = R.id.editTextLayout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.tipCancelProgressBar;
      ProgressBar tipCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCancelProgressBar == null) {
        break missingId;
      }

      id = R.id.tipCreditCurrency;
      TextView tipCreditCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditCurrency == null) {
        break missingId;
      }

      id = R.id.tipCreditErrorText;
      TextView tipCreditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditErrorText == null) {
        break missingId;
      }

      id = R.id.tipCreditInCreaseAmount;
      // The generic lookup is cast to CreditIncreaseAmount at this assignment. A view of another
      // class under this ID throws ClassCastException here rather than reaching the null check.
      CreditIncreaseAmount tipCreditInCreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditInCreaseAmount == null) {
        break missingId;
      }

      id = R.id.tipCreditProgressBar;
      ProgressBar tipCreditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditProgressBar == null) {
        break missingId;
      }

      id = R.id.tipCreditText;
      TextView tipCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditText == null) {
        break missingId;
      }

      id = R.id.tipCreditTitle;
      TextView tipCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipCreditTitle == null) {
        break missingId;
      }

      id = R.id.tipDescriptionText;
      TextView tipDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionText == null) {
        break missingId;
      }

      id = R.id.tipDivider;
      View tipDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipDivider == null) {
        break missingId;
      }

      id = R.id.tipEdittext;
      TextInputEditText tipEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tipEdittext == null) {
        break missingId;
      }

      id = R.id.tipSubmit;
      PrimaryButton tipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tipSubmit == null) {
        break missingId;
      }

      id = R.id.tipTextinputlayout;
      TextInputLayout tipTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTextinputlayout == null) {
        break missingId;
      }

      id = R.id.tipTitleImage;
      AppCompatImageView tipTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleImage == null) {
        break missingId;
      }

      id = R.id.tipTitleText;
      TextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a ScrollView.
      return new EndRideTipBinding((ScrollView) rootView, cancelTip, desiredTipImage,
          desiredTipLayout, desiredTipText, editTextCurrency, editTextLayout, tipCancelProgressBar,
          tipCreditCurrency, tipCreditErrorText, tipCreditInCreaseAmount, tipCreditProgressBar,
          tipCreditText, tipCreditTitle, tipDescriptionText, tipDivider, tipEdittext, tipSubmit,
          tipTextinputlayout, tipTitleImage, tipTitleText);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form for the message.
    // It throws Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
