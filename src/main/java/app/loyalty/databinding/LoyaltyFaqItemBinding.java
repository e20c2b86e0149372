/*
 * Binds the FAQ item layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up the divider, the dropdown image, the question text and the top container by
 * id, in that order. The instance is created only when all four are found; otherwise bind throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, since
 * bind casts it.
 */
package app.loyalty.databinding;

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

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyFaqItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerItem;

  @NonNull
  public final ImageView dropdownImageView;

  @NonNull
  public final TextView question;

  @NonNull
  public final ConstraintLayout topItemContainer;

  public LoyaltyFaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerItem,
      @NonNull ImageView dropdownImageView, @NonNull TextView question,
      @NonNull ConstraintLayout topItemContainer) {
    this.rootView = rootView;
    this.dividerItem = dividerItem;
    this.dropdownImageView = dropdownImageView;
    this.question = question;
    this.topItemContainer = topItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes that a container would read are
    // not applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.loyalty_faq_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyFaqItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ViewIds.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        // Leaves id set to dividerItem, so the message built below names that id.
        break missingId;
      }

      id = ViewIds.dropdownImageView;
      ImageView dropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImageView == null) {
        break missingId;
      }

      id = ViewIds.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = ViewIds.topItemContainer;
      ConstraintLayout topItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (topItemContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up as
      // ClassCastException only once every child was found.
      return new LoyaltyFaqItemBinding((ConstraintLayout) rootView, dividerItem, dropdownImageView,
          question, topItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
