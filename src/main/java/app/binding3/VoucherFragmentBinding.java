/*
 * Binds the fragment_voucher layout: a ConstraintLayout root holding a toolbar, a list, its title,
 * a code-entry row and several images, texts and plain views. inflate builds the tree and passes
 * the root to bind. bind resolves all nine children by id in a fixed order and returns a binding
 * only when each one is found, throwing with the first missing id's name otherwise. Unlike the
 * other screens here, no field aliases the root, and there are no nested bindings.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class VoucherFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionAddDestinationImage;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionAddDestinationText;

  @NonNull
  public final AppCompatImageView voucherCodeImage;

  /**
   * Typed as plain View, so it offers only base View methods; it is not cast to a more specific
   * class.
   */
  @NonNull
  public final View voucherCodeView;

  @NonNull
  public final View voucherDivider;

  @NonNull
  public final RecyclerView voucherListRecycler;

  @NonNull
  public final AppCompatTextView voucherListTitle;

  /**
   * A LinearLayout, not a Button, so clicks must be handled on the layout itself.
   */
  @NonNull
  public final LinearLayout voucherSubmitCodeBtn;

  /**
   * A Toolbar despite its name, looked up last in bind.
   */
  @NonNull
  public final Toolbar voucherTitle;

  /**
   * Stores the nine child views and the root unchecked. bind passes them in the same order the
   * fields are declared.
   */
  public VoucherFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView torvaVexSettingOptionAddDestinationImage,
      @NonNull AppCompatTextView torvaVexSettingOptionAddDestinationText,
      @NonNull AppCompatImageView voucherCodeImage, @NonNull View voucherCodeView,
      @NonNull View voucherDivider, @NonNull RecyclerView voucherListRecycler,
      @NonNull AppCompatTextView voucherListTitle, @NonNull LinearLayout voucherSubmitCodeBtn,
      @NonNull Toolbar voucherTitle) {
    this.rootView = rootView;
    this.torvaVexSettingOptionAddDestinationImage = torvaVexSettingOptionAddDestinationImage;
    this.torvaVexSettingOptionAddDestinationText = torvaVexSettingOptionAddDestinationText;
    this.voucherCodeImage = voucherCodeImage;
    this.voucherCodeView = voucherCodeView;
    this.voucherDivider = voucherDivider;
    this.voucherListRecycler = voucherListRecycler;
    this.voucherListTitle = voucherListTitle;
    this.voucherSubmitCodeBtn = voucherSubmitCodeBtn;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the fragment's root is returned, never the parent. Explicit
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks to the throw below.
    // Only after all nine succeed is the binding built.
    missingId: {
      id = R.id.torvaVexSettingOptionAddDestinationImage;
      AppCompatImageView torvaVexSettingOptionAddDestinationImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestinationImage == null) {
        break missingId;
      }

      id = R.id.torvaVexSettingOptionAddDestinationText;
      AppCompatTextView torvaVexSettingOptionAddDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestinationText == null) {
        break missingId;
      }

      id = R.id.voucherCodeImage;
      AppCompatImageView voucherCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeImage == null) {
        break missingId;
      }

      id = R.id.voucherCodeView;
      // The View type here accepts any class, so this lookup can fail only by returning null,
      // never by a type mismatch.
      View voucherCodeView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeView == null) {
        break missingId;
      }

      id = R.id.voucherDivider;
      View voucherDivider = ViewBindings.findChildViewById(rootView, id);
      if (voucherDivider == null) {
        break missingId;
      }

      id = R.id.voucherListRecycler;
      RecyclerView voucherListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voucherListRecycler == null) {
        break missingId;
      }

      id = R.id.voucherListTitle;
      AppCompatTextView voucherListTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherListTitle == null) {
        break missingId;
      }

      id = R.id.voucherSubmitCodeBtn;
      LinearLayout voucherSubmitCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (voucherSubmitCodeBtn == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      Toolbar voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The single root cast happens here, after all lookups. A root that is not a
      // ConstraintLayout throws ClassCastException only once every child has been found.
      return new VoucherFragmentBinding((ConstraintLayout) rootView,
          torvaVexSettingOptionAddDestinationImage, torvaVexSettingOptionAddDestinationText,
          voucherCodeImage, voucherCodeView, voucherDivider, voucherListRecycler, voucherListTitle,
          voucherSubmitCodeBtn, voucherTitle);
    }
    // id holds the failed lookup's id, for example R.id.voucherListRecycler when the list is
    // absent. The message then ends with id/voucherListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
