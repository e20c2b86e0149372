/*
 * Wraps one inflated favoirteitem_addhome layout and exposes its ConstraintLayout root, two
 * ImageViews and a TextView as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves the three children by resource id and builds an
 * instance only when all of them are present.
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

public final class AddHomeFavoriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addHomeFavoriteImage;

  @NonNull
  public final ImageView addHomeFavoriteItemIcon;

  @NonNull
  public final TextView addHomeFavoriteItemTitle;

  public AddHomeFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addHomeFavoriteImage, @NonNull ImageView addHomeFavoriteItemIcon,
      @NonNull TextView addHomeFavoriteItemTitle) {
    this.rootView = rootView;
    this.addHomeFavoriteImage = addHomeFavoriteImage;
    this.addHomeFavoriteItemIcon = addHomeFavoriteItemIcon;
    this.addHomeFavoriteItemTitle = addHomeFavoriteItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHomeFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent still lets the inflater build the root's layout
    // params, and attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(Layout.favoirteitem_addhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHomeFavoriteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed;
    // with the image and the title both absent, the message names the image because it is checked
    // first.
    missingId: {
      id = ResourceIds.addHomeFavoriteImage;
      ImageView addHomeFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (addHomeFavoriteImage == null) {
        break missingId;
      }

      id = ResourceIds.addHomeFavoriteItemIcon;
      ImageView addHomeFavoriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (addHomeFavoriteItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.addHomeFavoriteItemTitle;
      TextView addHomeFavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addHomeFavoriteItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and only
      // after all three children were already found.
      return new AddHomeFavoriteItemBinding((ConstraintLayout) rootView, addHomeFavoriteImage,
          addHomeFavoriteItemIcon, addHomeFavoriteItemTitle);
    }
    // getResourceName turns the integer left in id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
