/*
 * Binds the notification banner layout's icon and text to typed final fields, so callers do not
 * repeat lookups. Both inflate overloads end in bind, which checks each required child in a fixed
 * order. bind then either returns a binding or throws naming the first ID it could not find.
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

/**
 * Holds the in-ride notification banner views; gallaRoBlueNotificationBanner is the root view
 * itself.
 */
public final class BlueNotificationBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gallaRoBlueNotificationBanner;

  @NonNull
  public final ImageView gallaRoBlueNotificationIcon;

  @NonNull
  public final TextView gallaRoBlueNotificationText;

  public BlueNotificationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gallaRoBlueNotificationBanner,
      @NonNull ImageView gallaRoBlueNotificationIcon,
      @NonNull TextView gallaRoBlueNotificationText) {
    this.rootView = rootView;
    this.gallaRoBlueNotificationBanner = gallaRoBlueNotificationBanner;
    this.gallaRoBlueNotificationIcon = gallaRoBlueNotificationIcon;
    this.gallaRoBlueNotificationText = gallaRoBlueNotificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null or
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.view_blue_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueNotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up because ViewBindings.findChildViewById skips the
      // view it is called on. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is checked.
      ConstraintLayout gallaRoBlueNotificationBanner = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, on a break, it still holds the ID of the child
      // that was not found.
      id = ViewIds.gallaRoBlueNotificationIcon;
      ImageView gallaRoBlueNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoBlueNotificationIcon == null) {
        break missingId;
      }

      id = ViewIds.gallaRoBlueNotificationText;
      TextView gallaRoBlueNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoBlueNotificationText == null) {
        break missingId;
      }

      // rootView and gallaRoBlueNotificationBanner receive the same object.
      return new BlueNotificationBannerBinding((ConstraintLayout) rootView,
          gallaRoBlueNotificationBanner, gallaRoBlueNotificationIcon, gallaRoBlueNotificationText);
    }
    // Reached only through a break. For example, if the icon is found but the text is not, id
    // holds ViewIds.gallaRoBlueNotificationText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
