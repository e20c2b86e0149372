/*
 * Keeps typed references to every view of the confirm-code layout, so callers reach them without
 * their own id lookups. Both inflate methods inflate the layout and pass the new root to bind.
 * bind can also be called on a view inflated elsewhere. It looks up each required child by id and
 * builds the binding only if all of them exist. Every field is final and is set once by the
 * constructor.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.auth.widget.ConfirmCodeEditTextWrapper;

import app.auth.LayoutIds;
import app.auth.ViewIds;

public final class ConfirmCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmCodeErrorEditText;

  @NonNull
  public final ConfirmCodeEditTextWrapper confirmCodeFifthDigit;

  @NonNull
  public final ConfirmCodeEditTextWrapper confirmCodeFirstDigit;

  @NonNull
  public final ConfirmCodeEditTextWrapper confirmCodeFourthDigit;

  @NonNull
  public final EditText confirmCodeHiddenEditText;

  @NonNull
  public final View confirmCodeMaskView;

  @NonNull
  public final ConfirmCodeEditTextWrapper confirmCodeSecondDigit;

  @NonNull
  public final ConfirmCodeEditTextWrapper confirmCodeThirdDigit;

  /**
   * Not looked up by id: bind passes the root itself, so this field and rootView hold the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout confirmationEditTextsParent;

  public ConfirmCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmCodeErrorEditText,
      @NonNull ConfirmCodeEditTextWrapper confirmCodeFifthDigit,
      @NonNull ConfirmCodeEditTextWrapper confirmCodeFirstDigit,
      @NonNull ConfirmCodeEditTextWrapper confirmCodeFourthDigit,
      @NonNull EditText confirmCodeHiddenEditText, @NonNull View confirmCodeMaskView,
      @NonNull ConfirmCodeEditTextWrapper confirmCodeSecondDigit,
      @NonNull ConfirmCodeEditTextWrapper confirmCodeThirdDigit,
      @NonNull ConstraintLayout confirmationEditTextsParent) {
    this.rootView = rootView;
    this.confirmCodeErrorEditText = confirmCodeErrorEditText;
    this.confirmCodeFifthDigit = confirmCodeFifthDigit;
    this.confirmCodeFirstDigit = confirmCodeFirstDigit;
    this.confirmCodeFourthDigit = confirmCodeFourthDigit;
    this.confirmCodeHiddenEditText = confirmCodeHiddenEditText;
    this.confirmCodeMaskView = confirmCodeMaskView;
    this.confirmCodeSecondDigit = confirmCodeSecondDigit;
    this.confirmCodeThirdDigit = confirmCodeThirdDigit;
    this.confirmationEditTextsParent = confirmationEditTextsParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout attributes on the XML root, and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the returned view stays the layout root rather than the parent. Passing attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.view_confirmcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCodeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so only a missing view
    // reaches the throw. Lookups run in the written order, not digit order, and stop at the first
    // miss. For example, if confirmCodeFourthDigit is absent, the three earlier lookups succeed,
    // id names the fourth digit, and the hidden edit text and later views are never checked.
    missingId: {
      id = ViewIds.confirmCodeErrorEditText;
      TextView confirmCodeErrorEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeErrorEditText == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeFifthDigit;
      ConfirmCodeEditTextWrapper confirmCodeFifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeFifthDigit == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeFirstDigit;
      ConfirmCodeEditTextWrapper confirmCodeFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeFirstDigit == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeFourthDigit;
      ConfirmCodeEditTextWrapper confirmCodeFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeFourthDigit == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeHiddenEditText;
      EditText confirmCodeHiddenEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeHiddenEditText == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeMaskView;
      View confirmCodeMaskView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeMaskView == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeSecondDigit;
      ConfirmCodeEditTextWrapper confirmCodeSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeSecondDigit == null) {
        break missingId;
      }

      id = ViewIds.confirmCodeThirdDigit;
      ConfirmCodeEditTextWrapper confirmCodeThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeThirdDigit == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this container is the root itself, cast
      // rather than looked up. A root of another type fails here with a ClassCastException.
      ConstraintLayout confirmationEditTextsParent = (ConstraintLayout) rootView;

      return new ConfirmCodeBinding((ConstraintLayout) rootView, confirmCodeErrorEditText,
          confirmCodeFifthDigit, confirmCodeFirstDigit, confirmCodeFourthDigit,
          confirmCodeHiddenEditText, confirmCodeMaskView, confirmCodeSecondDigit,
          confirmCodeThirdDigit, confirmationEditTextsParent);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
