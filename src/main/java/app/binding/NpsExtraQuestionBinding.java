/*
 * Wraps the screen_nps_extra_question layout so callers reach its five required child views and
 * its ConstraintLayout root as typed final fields. Both inflate overloads build the tree and hand
 * the root to bind, which finds each child by id in a fixed order. Only when all five are found
 * does bind call the constructor; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class NpsExtraQuestionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SecondaryButton npsExtraQuestionCancelButton;

  @NonNull
  public final PrimaryButton npsExtraQuestionSubmitButton;

  /**
   * The TextInputEditText holds the entered text, while the TextInputLayout below is the separate
   * Material container type that shows hint and error states; bind requires both.
   */
  @NonNull
  public final TextInputEditText npsExtraQuestionTextInput;

  @NonNull
  public final TextInputLayout npsExtraQuestionTextInputContainer;

  @NonNull
  public final TextView npsExtraQuestionTitle;

  /**
   * Assigns the arguments without validation; bind is the path that ensures each one was found in
   * the tree.
   */
  public NpsExtraQuestionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SecondaryButton npsExtraQuestionCancelButton,
      @NonNull PrimaryButton npsExtraQuestionSubmitButton,
      @NonNull TextInputEditText npsExtraQuestionTextInput,
      @NonNull TextInputLayout npsExtraQuestionTextInputContainer,
      @NonNull TextView npsExtraQuestionTitle) {
    this.rootLayout = rootLayout;
    this.npsExtraQuestionCancelButton = npsExtraQuestionCancelButton;
    this.npsExtraQuestionSubmitButton = npsExtraQuestionSubmitButton;
    this.npsExtraQuestionTextInput = npsExtraQuestionTextInput;
    this.npsExtraQuestionTextInputContainer = npsExtraQuestionTextInputContainer;
    this.npsExtraQuestionTitle = npsExtraQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NpsExtraQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsExtraQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and root
    // stays the inflated layout rather than the parent.
    View root = inflater.inflate(LayoutIds.screen_nps_extra_question, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsExtraQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block; falling out of it means a view is missing, so the
    // return inside is reached only with all five found.
    missingId: {
      // Views are checked in field order; if the cancel button is found but
      // npsExtraQuestionSubmitButton is not, id holds ViewIds.npsExtraQuestionSubmitButton and the
      // remaining three are never looked up.
      id = ViewIds.npsExtraQuestionCancelButton;
      SecondaryButton npsExtraQuestionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionCancelButton == null) {
        break missingId;
      }

      id = ViewIds.npsExtraQuestionSubmitButton;
      PrimaryButton npsExtraQuestionSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.npsExtraQuestionTextInput;
      TextInputEditText npsExtraQuestionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionTextInput == null) {
        break missingId;
      }

      id = ViewIds.npsExtraQuestionTextInputContainer;
      TextInputLayout npsExtraQuestionTextInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionTextInputContainer == null) {
        break missingId;
      }

      id = ViewIds.npsExtraQuestionTitle;
      TextView npsExtraQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (npsExtraQuestionTitle == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported before a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new NpsExtraQuestionBinding((ConstraintLayout) rootView,
          npsExtraQuestionCancelButton, npsExtraQuestionSubmitButton, npsExtraQuestionTextInput,
          npsExtraQuestionTextInputContainer, npsExtraQuestionTitle);
    }
    // Converts the id of the failed lookup into its package:type/entry resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
