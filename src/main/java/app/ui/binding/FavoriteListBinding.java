/*
 * Gives typed access to the favorite-list screen's add button, empty-state image, list and
 * toolbar. inflate builds the screen_favoritelist tree and passes its root to bind. bind resolves
 * the four children in a fixed order and stops at the first missing one, reporting it by resource
 * name. Only when all four are found is the holder built around the root, cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;

public final class FavoriteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton favoriteListAddFavorite;

  @NonNull
  public final ImageView favoriteListEmptyImage;

  @NonNull
  public final RecyclerView favoriteListRecyclerView;

  @NonNull
  public final Toolbar favoriteToolbar;

  public FavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton favoriteListAddFavorite, @NonNull ImageView favoriteListEmptyImage,
      @NonNull RecyclerView favoriteListRecyclerView, @NonNull Toolbar favoriteToolbar) {
    this.rootView = rootView;
    this.favoriteListAddFavorite = favoriteListAddFavorite;
    this.favoriteListEmptyImage = favoriteListEmptyImage;
    this.favoriteListRecyclerView = favoriteListRecyclerView;
    this.favoriteToolbar = favoriteToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout attributes are not turned into LayoutParams; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.screen_favoritelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the view that was not found,
    // which skips the constructor and falls through to the throw below.
    missingId: {
      id = ResourceIds.favoriteListAddFavorite;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the result is assigned to the declared type without a check, so a
      // view of another class fails with a ClassCastException.
      PrimaryButton favoriteListAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListAddFavorite == null) {
        break missingId;
      }

      id = ResourceIds.favoriteListEmptyImage;
      ImageView favoriteListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListEmptyImage == null) {
        break missingId;
      }

      id = ResourceIds.favoriteListRecyclerView;
      RecyclerView favoriteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.favoriteToolbar;
      Toolbar favoriteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToolbar == null) {
        break missingId;
      }

      return new FavoriteListBinding((ConstraintLayout) rootView, favoriteListAddFavorite,
          favoriteListEmptyImage, favoriteListRecyclerView, favoriteToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, a missing toolbar yields a name ending in id/favoriteToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
