/*
 * Inflates a layout and binds its CardView root, a circular image and two text views into a
 * holder. Each inflate path hands the root to bind. bind resolves the image, subtitle and title
 * ids in order and returns the holder, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class RideRateDriverCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CircleImageView driverCardImage;

  @NonNull
  public final TextView driverCardSubtitle;

  @NonNull
  public final TextView driverCardTitle;

  public RideRateDriverCardBinding(@NonNull CardView rootView,
      @NonNull CircleImageView driverCardImage, @NonNull TextView driverCardSubtitle,
      @NonNull TextView driverCardTitle) {
    this.rootView = rootView;
    this.driverCardImage = driverCardImage;
    this.driverCardSubtitle = driverCardSubtitle;
    this.driverCardTitle = driverCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RideRateDriverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideRateDriverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card root itself; the parent only informs its layout
    // params.
    View root = inflater.inflate(LayoutIds.layout_ride_rate_driver_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideRateDriverCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.driverCardImage;
      CircleImageView driverCardImage = ViewBindings.findChildViewById(rootView, id);
      if (driverCardImage == null) {
        break missingId;
      }

      // Subtitle is checked before title, so a layout lacking both reports driverCardSubtitle.
      id = ViewIds.driverCardSubtitle;
      TextView driverCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (driverCardSubtitle == null) {
        break missingId;
      }

      id = ViewIds.driverCardTitle;
      TextView driverCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverCardTitle == null) {
        break missingId;
      }

      // The CardView cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException only once all three children exist.
      return new RideRateDriverCardBinding((CardView) rootView, driverCardImage, driverCardSubtitle,
          driverCardTitle);
    }
    // Builds the message from the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
