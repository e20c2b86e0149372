/*
 * Inflates a layout and binds its ConstraintLayout root, one image view and one text view into a
 * holder. inflate produces the root and passes it to bind. bind looks up the image, then the
 * title, by id and stops at the first absent one with a NullPointerException naming it.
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

public final class RatingReasonBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeItemImage;

  @NonNull
  public final TextView badgeItemTitle;

  public RatingReasonBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeItemImage, @NonNull TextView badgeItemTitle) {
    this.rootView = rootView;
    this.badgeItemImage = badgeItemImage;
    this.badgeItemTitle = badgeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingReasonBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingReasonBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the returned view is the layout root; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(LayoutIds.rating_reason_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingReasonBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.badgeItemImage;
      // The found view is assigned to the ImageView local, so a child of another type under this
      // id raises ClassCastException.
      ImageView badgeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemImage == null) {
        break missingId;
      }

      id = ViewIds.badgeItemTitle;
      TextView badgeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new RatingReasonBadgeBinding((ConstraintLayout) rootView, badgeItemImage,
          badgeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
