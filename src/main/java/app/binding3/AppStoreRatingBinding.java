/*
 * Wraps the views of the controller_appstore_rating layout in typed final fields, so callers reach
 * three buttons, a guideline, an image and two text views without lookups of their own. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves every child by id in a
 * fixed order and stops at the first one it cannot find. A binding is built only when all seven
 * children are found, so no field is null afterwards.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passenger.R;

/** A tool to provide access to Views without {@link findViewById}. */
public final class AppStoreRatingBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the view it receives to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnRatingNeverShow;

  @NonNull public final MaterialButton btnRatingOk;

  @NonNull public final MaterialButton btnRatingRemindMeLater;

  @NonNull public final Guideline guideline2;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView textView2;

  @NonNull public final TextView textView3;

  public AppStoreRatingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRatingNeverShow,
      @NonNull MaterialButton btnRatingOk,
      @NonNull MaterialButton btnRatingRemindMeLater,
      @NonNull Guideline guideline2,
      @NonNull ImageView imageView,
      @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnRatingNeverShow = btnRatingNeverShow;
    this.btnRatingOk = btnRatingOk;
    this.btnRatingRemindMeLater = btnRatingRemindMeLater;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStoreRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for it. Attaching is left to
    // addView below, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_appstore_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStoreRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // not found. For example, if btn_rating_ok is absent, the block exits after two lookups with
    // id equal to R.id.btn_rating_ok, and the remaining five ids are never checked.
    missingId: {
      id = R.id.btn_rating_never_show;
      MaterialButton btnRatingNeverShow = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingNeverShow == null) {
        break missingId;
      }

      id = R.id.btn_rating_ok;
      MaterialButton btnRatingOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingOk == null) {
        break missingId;
      }

      id = R.id.btn_rating_remind_me_later;
      MaterialButton btnRatingRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingRemindMeLater == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null views.
      return new AppStoreRatingBinding((ConstraintLayout) rootView, btnRatingNeverShow,
          btnRatingOk, btnRatingRemindMeLater, guideline2, imageView, textView2, textView3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/btn_rating_ok rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
