/*
 * Holds the views of the voucher dialog: a code input, a handle image with its title and
 * description, and a submit button, all under a ConstraintLayout root. inflate builds the dialog
 * layout and delegates to bind, which can also be called on an existing root. bind resolves the
 * five children by ID in a fixed order, code input first and submit button last. It returns a
 * holder only when all five are present and otherwise throws with the resource name of the first
 * one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passenger.R;

/**
 * View holder for the voucher dialog layout.
 */
public final class VoucherDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Text input for the voucher code; the first view bind checks.
   */
  public final AppCompatEditText voucherDialogCodeEditText;

  public final AppCompatTextView voucherDialogHandleDescription;

  public final AppCompatImageView voucherDialogHandleImage;

  public final AppCompatTextView voucherDialogHandleTitle;

  /**
   * Submit button of the custom PrimaryButton type; the lookup's result is typed by this
   * declaration, so the view with this ID must be a PrimaryButton.
   */
  public final PrimaryButton voucherDialogSubmit;

  public VoucherDialogBinding(final ConstraintLayout rootView,
      final AppCompatEditText voucherDialogCodeEditText,
      final AppCompatTextView voucherDialogHandleDescription,
      final AppCompatImageView voucherDialogHandleImage,
      final AppCompatTextView voucherDialogHandleTitle, final PrimaryButton voucherDialogSubmit) {
    this.rootView = rootView;
    this.voucherDialogCodeEditText = voucherDialogCodeEditText;
    this.voucherDialogHandleDescription = voucherDialogHandleDescription;
    this.voucherDialogHandleImage = voucherDialogHandleImage;
    this.voucherDialogHandleTitle = voucherDialogHandleTitle;
    this.voucherDialogSubmit = voucherDialogSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VoucherDialogBinding inflate(final LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must place the dialog root itself.
    return inflate(inflater, null, false);
  }

  public static VoucherDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is used only to give the root fitting layout parameters. addView below needs it
    // non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.voucher_dialog, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherDialogBinding bind(final View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. For example, with the handle image and submit button
      // both absent, the block breaks at the image and the message names voucherDialogHandleImage.
      id = R.id.voucherDialogCodeEditText;
      final AppCompatEditText voucherDialogCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogCodeEditText == null) {
        break missingId;
      }

      id = R.id.voucherDialogHandleDescription;
      final AppCompatTextView voucherDialogHandleDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogHandleDescription == null) {
        break missingId;
      }

      id = R.id.voucherDialogHandleImage;
      final AppCompatImageView voucherDialogHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogHandleImage == null) {
        break missingId;
      }

      id = R.id.voucherDialogHandleTitle;
      final AppCompatTextView voucherDialogHandleTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogHandleTitle == null) {
        break missingId;
      }

      // Last required view; once it is found, every field of the holder has a non-null value.
      id = R.id.voucherDialogSubmit;
      final PrimaryButton voucherDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialogSubmit == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new VoucherDialogBinding((ConstraintLayout) rootView, voucherDialogCodeEditText,
          voucherDialogHandleDescription, voucherDialogHandleImage, voucherDialogHandleTitle,
          voucherDialogSubmit);
    }
    // Turns the failing numeric ID into its package:id/name form for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
