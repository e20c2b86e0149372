/*
 * Gives typed access to the dialog_safety_shake layout: a ConstraintLayout root holding two
 * MaterialButtons, two AppCompatTextViews and an AppCompatImageView. The inflate overloads create
 * the view tree and pass it to bind, which resolves each child by id in a fixed order and builds
 * the holder only once all five are found. The first lookup that returns null stops the search, so
 * only that one id appears in the error even if several views are missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogSafetyShakeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton dialogSafetyShakeCancelBtn;

  @NonNull
  public final AppCompatTextView dialogSafetyShakeDescriptionText;

  @NonNull
  public final AppCompatImageView dialogSafetyShakeIcon;

  @NonNull
  public final MaterialButton dialogSafetyShakeSubmitBtn;

  @NonNull
  public final AppCompatTextView dialogSafetyShakeTitleText;

  /**
   * Stores the views as given without checking them; only bind guarantees they are non-null and
   * were found under the same root.
   */
  public DialogSafetyShakeBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton dialogSafetyShakeCancelBtn,
      @NonNull AppCompatTextView dialogSafetyShakeDescriptionText,
      @NonNull AppCompatImageView dialogSafetyShakeIcon,
      @NonNull MaterialButton dialogSafetyShakeSubmitBtn,
      @NonNull AppCompatTextView dialogSafetyShakeTitleText) {
    this.root = root;
    this.dialogSafetyShakeCancelBtn = dialogSafetyShakeCancelBtn;
    this.dialogSafetyShakeDescriptionText = dialogSafetyShakeDescriptionText;
    this.dialogSafetyShakeIcon = dialogSafetyShakeIcon;
    this.dialogSafetyShakeSubmitBtn = dialogSafetyShakeSubmitBtn;
    this.dialogSafetyShakeTitleText = dialogSafetyShakeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSafetyShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is applied by hand just below and needs a
    // non-null parent when true.
    View root = inflater.inflate(LayoutIds.dialog_safety_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyShakeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the first absent view for
    // the message below. For example, if the description text is absent, the cancel button is
    // found, id becomes dialogSafetyShakeDescriptionText, and the icon and later views are never
    // searched.
    missingId: {
      id = ViewIds.dialogSafetyShakeCancelBtn;
      MaterialButton dialogSafetyShakeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeCancelBtn == null) {
        break missingId;
      }

      id = ViewIds.dialogSafetyShakeDescriptionText;
      AppCompatTextView dialogSafetyShakeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.dialogSafetyShakeIcon;
      AppCompatImageView dialogSafetyShakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeIcon == null) {
        break missingId;
      }

      id = ViewIds.dialogSafetyShakeSubmitBtn;
      MaterialButton dialogSafetyShakeSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeSubmitBtn == null) {
        break missingId;
      }

      id = ViewIds.dialogSafetyShakeTitleText;
      AppCompatTextView dialogSafetyShakeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafetyShakeTitleText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSafetyShakeBinding((ConstraintLayout) rootView, dialogSafetyShakeCancelBtn,
          dialogSafetyShakeDescriptionText, dialogSafetyShakeIcon, dialogSafetyShakeSubmitBtn,
          dialogSafetyShakeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
