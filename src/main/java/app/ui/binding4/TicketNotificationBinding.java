/*
 * Binds the five views of the ticket notification screen (a badge text, a description, an icon
 * with its background frame, and a title) to fields under a card view root. inflate creates the
 * layout and hands its root to bind. bind finds each child by id in the order the fields are
 * declared and throws as soon as one is missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources3.LayoutRes;
import app.resources3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class TicketNotificationBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast only after all five lookups succeed, so a root that is
   * not this card view type fails with a ClassCastException at that point.
   */
  public final TapsiCardView rootView;

  public final TextView carpoolNotificationBadgeText;

  public final TextView carpoolNotificationDescription;

  public final AppCompatImageView carpoolNotificationIcon;

  public final FrameLayout carpoolNotificationIconBackground;

  public final TextView carpoolNotificationTitle;

  public TicketNotificationBinding(TapsiCardView rootView, TextView carpoolNotificationBadgeText,
      TextView carpoolNotificationDescription, AppCompatImageView carpoolNotificationIcon,
      FrameLayout carpoolNotificationIconBackground, TextView carpoolNotificationTitle) {
    this.rootView = rootView;
    this.carpoolNotificationBadgeText = carpoolNotificationBadgeText;
    this.carpoolNotificationDescription = carpoolNotificationDescription;
    this.carpoolNotificationIcon = carpoolNotificationIcon;
    this.carpoolNotificationIconBackground = carpoolNotificationIconBackground;
    this.carpoolNotificationTitle = carpoolNotificationTitle;
  }

  @Override
  @NonNull
  public TapsiCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the new
    // root rather than parent, and bind receives the view it must cast.
    View root = inflater.inflate(LayoutRes.screen_ticket_notification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketNotificationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.carpoolNotificationBadgeText;
      TextView carpoolNotificationBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (carpoolNotificationBadgeText == null) {
        break missingId;
      }

      id = ViewIds.carpoolNotificationDescription;
      TextView carpoolNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (carpoolNotificationDescription == null) {
        break missingId;
      }

      id = ViewIds.carpoolNotificationIcon;
      AppCompatImageView carpoolNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (carpoolNotificationIcon == null) {
        break missingId;
      }

      id = ViewIds.carpoolNotificationIconBackground;
      FrameLayout carpoolNotificationIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (carpoolNotificationIconBackground == null) {
        break missingId;
      }

      id = ViewIds.carpoolNotificationTitle;
      TextView carpoolNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (carpoolNotificationTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field of the new binding is
      // non-null.
      return new TicketNotificationBinding((TapsiCardView) rootView, carpoolNotificationBadgeText,
          carpoolNotificationDescription, carpoolNotificationIcon, carpoolNotificationIconBackground,
          carpoolNotificationTitle);
    }
    // id still holds the lookup that broke out; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
