/*
 * Inflates one layout and collects typed references to its root card and four child views into a
 * holder. Either inflate overload runs the inflater and hands the resulting root to bind. bind
 * looks up each child by id and passes them all to the constructor. When a child is absent, bind
 * throws with that id's resource name instead of returning a partly filled holder.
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

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;

public final class ChatDriverCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Refers to the same view object as rootView, since bind takes it from the root by cast rather
   * than by an id lookup.
   */
  @NonNull
  public final MaterialCardView chatDriverCard;

  @NonNull
  public final TextView driverDescription;

  @NonNull
  public final CircleImageView driverImage;

  @NonNull
  public final DriverPlateNumberView driverPlate;

  @NonNull
  public final TextView driverTitle;

  public ChatDriverCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView chatDriverCard, @NonNull TextView driverDescription,
      @NonNull CircleImageView driverImage, @NonNull DriverPlateNumberView driverPlate,
      @NonNull TextView driverTitle) {
    this.rootView = rootView;
    this.chatDriverCard = chatDriverCard;
    this.driverDescription = driverDescription;
    this.driverImage = driverImage;
    this.driverPlate = driverPlate;
    this.driverTitle = driverTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDriverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDriverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the new root rather than the parent, while the parent
    // still supplies layout params for the root.
    View root = inflater.inflate(LayoutIds.item_chat_driver_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDriverCardBinding bind(@NonNull View rootView) {
    // A root that is not a MaterialCardView throws ClassCastException before any child lookup.
    MaterialCardView chatDriverCard = (MaterialCardView) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order, so if both driverImage and driverTitle were absent the
      // message would name only driverImage.
      id = ViewIds.driverDescription;
      TextView driverDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverDescription == null) {
        break missingId;
      }

      id = ViewIds.driverImage;
      CircleImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = ViewIds.driverPlate;
      DriverPlateNumberView driverPlate = ViewBindings.findChildViewById(rootView, id);
      if (driverPlate == null) {
        break missingId;
      }

      id = ViewIds.driverTitle;
      TextView driverTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverTitle == null) {
        break missingId;
      }

      return new ChatDriverCardBinding((MaterialCardView) rootView, chatDriverCard,
          driverDescription, driverImage, driverPlate, driverTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
