/*
 * Binds the matched-line status bottom sheet layout to five typed child fields plus its
 * ConstraintLayout root. inflate creates the view tree and passes the root to bind. bind looks up
 * each child by ID in declaration order. It either builds the binding or throws a
 * NullPointerException naming the first missing ID. All fields are final and assigned only in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class LineMatchedStatusBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView matchedLineBannerImage;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View matchedLineStatusBottomSheetHandlerView;

  @NonNull
  public final PrimaryButton matchedLineStatusBottomSheetSubmitButton;

  @NonNull
  public final TextView matchedLineStatusBottomSheetTitleDescription;

  @NonNull
  public final TextView matchedLineStatusBottomSheetTitleText;

  /**
   * The constructor performs no checks, so callers other than bind must supply non-null views
   * themselves.
   */
  public LineMatchedStatusBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView matchedLineBannerImage,
      @NonNull View matchedLineStatusBottomSheetHandlerView,
      @NonNull PrimaryButton matchedLineStatusBottomSheetSubmitButton,
      @NonNull TextView matchedLineStatusBottomSheetTitleDescription,
      @NonNull TextView matchedLineStatusBottomSheetTitleText) {
    this.rootView = rootView;
    this.matchedLineBannerImage = matchedLineBannerImage;
    this.matchedLineStatusBottomSheetHandlerView = matchedLineStatusBottomSheetHandlerView;
    this.matchedLineStatusBottomSheetSubmitButton = matchedLineStatusBottomSheetSubmitButton;
    this.matchedLineStatusBottomSheetTitleDescription = matchedLineStatusBottomSheetTitleDescription;
    this.matchedLineStatusBottomSheetTitleText = matchedLineStatusBottomSheetTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMatchedStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMatchedStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the inflated root even though attachToParent is
    // passed as false here.
    View root = inflater.inflate(LayoutIds.dialog_line_matched_status_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind runs on the same root either way and the
      // binding is identical whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMatchedStatusBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById infers its target type from the variable. A view with this ID of an
      // incompatible class therefore throws ClassCastException at this assignment instead of
      // returning null.
      id = ViewIds.matchedLineBannerImage;
      ImageView matchedLineBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineBannerImage == null) {
        break missingId;
      }

      id = ViewIds.matchedLineStatusBottomSheetHandlerView;
      View matchedLineStatusBottomSheetHandlerView = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetHandlerView == null) {
        break missingId;
      }

      id = ViewIds.matchedLineStatusBottomSheetSubmitButton;
      PrimaryButton matchedLineStatusBottomSheetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.matchedLineStatusBottomSheetTitleDescription;
      TextView matchedLineStatusBottomSheetTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetTitleDescription == null) {
        break missingId;
      }

      id = ViewIds.matchedLineStatusBottomSheetTitleText;
      TextView matchedLineStatusBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (matchedLineStatusBottomSheetTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast is the last
      // check before construction.
      return new LineMatchedStatusBottomSheetBinding((ConstraintLayout) rootView,
          matchedLineBannerImage, matchedLineStatusBottomSheetHandlerView,
          matchedLineStatusBottomSheetSubmitButton, matchedLineStatusBottomSheetTitleDescription,
          matchedLineStatusBottomSheetTitleText);
    }
    // If, say, the submit button is absent, id holds
    // ViewIds.matchedLineStatusBottomSheetSubmitButton and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
