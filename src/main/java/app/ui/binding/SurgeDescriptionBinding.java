/*
 * Holds the views of the screen_surge_description layout: the ConstraintLayout root, two
 * TextViews, an ImageView, a PrimaryButton and a SecondaryButton. Callers either inflate a fresh
 * layout through inflate, which always goes on to bind, or hand an existing root straight to bind.
 * Either way an instance exists only if all five children are found, and its fields never change
 * afterward.
 */
package app.ui.binding;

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

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class SurgeDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView surgeDescriptionTextView;

  @NonNull
  public final PrimaryButton surgeGotItButton;

  @NonNull
  public final ImageView surgeIconImageView;

  @NonNull
  public final SecondaryButton surgeMoreInfoButton;

  @NonNull
  public final TextView surgeTitleTextViewa;

  public SurgeDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView surgeDescriptionTextView, @NonNull PrimaryButton surgeGotItButton,
      @NonNull ImageView surgeIconImageView, @NonNull SecondaryButton surgeMoreInfoButton,
      @NonNull TextView surgeTitleTextViewa) {
    this.rootView = rootView;
    this.surgeDescriptionTextView = surgeDescriptionTextView;
    this.surgeGotItButton = surgeGotItButton;
    this.surgeIconImageView = surgeIconImageView;
    this.surgeMoreInfoButton = surgeMoreInfoButton;
    this.surgeTitleTextViewa = surgeTitleTextViewa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurgeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflater has no container to build layout params from,
    // so the root's layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurgeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the attachToParent branch below adds the
    // view instead, and with a null parent that branch fails on addView.
    View root = inflater.inflate(Layout.screen_surge_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurgeDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Five lookups run in a fixed order, and id is reassigned before each so a break reports
    // exactly the first absent child. For instance, if the description text view exists but
    // surgeGotItButton does not, the message names surgeGotItButton and the last three are never
    // searched.
    missingId: {
      id = ResourceIds.surgeDescriptionTextView;
      TextView surgeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surgeDescriptionTextView == null) {
        break missingId;
      }

      id = ResourceIds.surgeGotItButton;
      // The generic lookup result is cast on assignment, so a view of another class at this id
      // raises ClassCastException rather than the missing-view error.
      PrimaryButton surgeGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (surgeGotItButton == null) {
        break missingId;
      }

      id = ResourceIds.surgeIconImageView;
      ImageView surgeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (surgeIconImageView == null) {
        break missingId;
      }

      id = ResourceIds.surgeMoreInfoButton;
      SecondaryButton surgeMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (surgeMoreInfoButton == null) {
        break missingId;
      }

      id = ResourceIds.surgeTitleTextViewa;
      TextView surgeTitleTextViewa = ViewBindings.findChildViewById(rootView, id);
      if (surgeTitleTextViewa == null) {
        break missingId;
      }

      return new SurgeDescriptionBinding((ConstraintLayout) rootView, surgeDescriptionTextView,
          surgeGotItButton, surgeIconImageView, surgeMoreInfoButton, surgeTitleTextViewa);
    }
    // Reaching this line means some lookup broke out of the block; the caller gets a
    // NullPointerException with the resource name, never a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
