/*
 * Gives typed access to the in_ride_question_layout layout, a MaterialCardView root holding a
 * title text and two MaterialButtons. The inflate overloads create the tree and pass it to bind,
 * which finds the negative button, the positive button and the title in that order and builds the
 * holder only if all three exist; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class GallaRoQuestionLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton rideQuestionNegativeButton;

  @NonNull
  public final MaterialButton rideQuestionPositiveButton;

  @NonNull
  public final TextView rideQuestionTitleText;

  /**
   * Stores the given views unchecked; only bind guarantees that all three come from under the same
   * root.
   */
  public GallaRoQuestionLayoutBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton rideQuestionNegativeButton,
      @NonNull MaterialButton rideQuestionPositiveButton,
      @NonNull TextView rideQuestionTitleText) {
    this.root = root;
    this.rideQuestionNegativeButton = rideQuestionNegativeButton;
    this.rideQuestionPositiveButton = rideQuestionPositiveButton;
    this.rideQuestionTitleText = rideQuestionTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static GallaRoQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaRoQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(LayoutIds.in_ride_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaRoQuestionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If the positive button is absent, the negative lookup succeeds, id is reassigned to
    // rideQuestionPositiveButton and the break carries that id to the exception; the title is
    // never searched.
    missingId: {
      id = ViewIds.rideQuestionNegativeButton;
      MaterialButton rideQuestionNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (rideQuestionNegativeButton == null) {
        break missingId;
      }

      id = ViewIds.rideQuestionPositiveButton;
      MaterialButton rideQuestionPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (rideQuestionPositiveButton == null) {
        break missingId;
      }

      id = ViewIds.rideQuestionTitleText;
      TextView rideQuestionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rideQuestionTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new GallaRoQuestionLayoutBinding((MaterialCardView) rootView,
          rideQuestionNegativeButton, rideQuestionPositiveButton, rideQuestionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
