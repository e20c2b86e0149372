/*
 * Inflates a layout and binds its LinearLayout root plus six child views found inside it,
 * including an inner ConstraintLayout. The inflate overloads pass the inflated root to bind. bind
 * looks each child up by id in a fixed order and builds the holder only when all six are present.
 * A missing child ends binding with a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class RideNewsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgForwardArrow;

  /**
   * An inner container found by id under the root, not the root itself; rootView is the outer
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout rideNewsContainer;

  @NonNull
  public final TextView rideNewsDescription;

  @NonNull
  public final ShapeableImageView rideNewsImage;

  @NonNull
  public final TextView rideNewsMoreInfoText;

  @NonNull
  public final TextView rideNewsTitle;

  public RideNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgForwardArrow,
      @NonNull ConstraintLayout rideNewsContainer, @NonNull TextView rideNewsDescription,
      @NonNull ShapeableImageView rideNewsImage, @NonNull TextView rideNewsMoreInfoText,
      @NonNull TextView rideNewsTitle) {
    this.rootView = rootView;
    this.imgForwardArrow = imgForwardArrow;
    this.rideNewsContainer = rideNewsContainer;
    this.rideNewsDescription = rideNewsDescription;
    this.rideNewsImage = rideNewsImage;
    this.rideNewsMoreInfoText = rideNewsMoreInfoText;
    this.rideNewsTitle = rideNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root comes back, and attaches below only on request.
    View root = inflater.inflate(LayoutIds.layout_in_ride_news_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideNewsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The six lookups run in this order; with rideNewsImage and rideNewsTitle both absent, only
      // rideNewsImage is reported because the block exits at its check.
      id = ViewIds.imgForwardArrow;
      ImageView imgForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardArrow == null) {
        break missingId;
      }

      id = ViewIds.rideNewsContainer;
      ConstraintLayout rideNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsContainer == null) {
        break missingId;
      }

      id = ViewIds.rideNewsDescription;
      TextView rideNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsDescription == null) {
        break missingId;
      }

      id = ViewIds.rideNewsImage;
      ShapeableImageView rideNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsImage == null) {
        break missingId;
      }

      id = ViewIds.rideNewsMoreInfoText;
      TextView rideNewsMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsMoreInfoText == null) {
        break missingId;
      }

      id = ViewIds.rideNewsTitle;
      TextView rideNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideNewsTitle == null) {
        break missingId;
      }

      // Reached only after all six children are non-null; the root cast to LinearLayout happens
      // last.
      return new RideNewsItemBinding((LinearLayout) rootView, imgForwardArrow, rideNewsContainer,
          rideNewsDescription, rideNewsImage, rideNewsMoreInfoText, rideNewsTitle);
    }
    // id still holds the value set just before the failing check, so the name matches the child
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
