/*
 * Gives typed access to the views of the cancel-prebook screen: a ConstraintLayout root with two
 * buttons, a background view, a nested container and two text views. inflate builds the view tree
 * and hands it to bind. bind fetches the six children in declaration order and builds the binding
 * only when every one is found. When a lookup fails, the remaining ones are skipped and a
 * NullPointerException names the id that failed.
 */
package app.prebook.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.prebook.LayoutIds;
import app.prebook.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class ScreenCancelPrebookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PrimaryButton ButtonCancel;

  @NonNull
  public final SecondaryButton ButtonConfirm;

  @NonNull
  public final View cancelPrebookBackgroundView;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, distinct from root.
   */
  @NonNull
  public final ConstraintLayout layoutCancelPrebookBottomupContainer;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  public ScreenCancelPrebookBinding(@NonNull ConstraintLayout root,
      @NonNull PrimaryButton ButtonCancel, @NonNull SecondaryButton ButtonConfirm,
      @NonNull View cancelPrebookBackgroundView,
      @NonNull ConstraintLayout layoutCancelPrebookBottomupContainer, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.root = root;
    this.ButtonCancel = ButtonCancel;
    this.ButtonConfirm = ButtonConfirm;
    this.cancelPrebookBackgroundView = cancelPrebookBackgroundView;
    this.layoutCancelPrebookBottomupContainer = layoutCancelPrebookBottomupContainer;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenCancelPrebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCancelPrebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so this call returns the inflated screen
    // root that bind expects. The manual addView below does the attaching.
    View root = inflater.inflate(LayoutIds.screen_cancel_prebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCancelPrebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so whichever check breaks out leaves id naming that
      // missing view. For example, if Button_confirm is absent, ButtonCancel is found, id becomes
      // Button_confirm, and the error reports that name.
      id = ViewIds.Button_cancel;
      PrimaryButton ButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (ButtonCancel == null) {
        break missingId;
      }

      id = ViewIds.Button_confirm;
      SecondaryButton ButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ButtonConfirm == null) {
        break missingId;
      }

      id = ViewIds.cancelPrebookBackgroundView;
      View cancelPrebookBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrebookBackgroundView == null) {
        break missingId;
      }

      id = ViewIds.layout_cancel_prebook_bottomup_container;
      ConstraintLayout layoutCancelPrebookBottomupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelPrebookBottomupContainer == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's root ConstraintLayout; any other type
      // throws ClassCastException.
      return new ScreenCancelPrebookBinding((ConstraintLayout) rootView, ButtonCancel, ButtonConfirm,
          cancelPrebookBackgroundView, layoutCancelPrebookBottomupContainer, textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
