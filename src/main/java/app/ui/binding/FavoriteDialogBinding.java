/*
 * Binds the dialog_favoritelist layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up four children by id in a fixed order, then passes them with the root
 * to the constructor, which only stores them. Binding fails fast: the first id with no matching
 * child is thrown as a NullPointerException naming that resource, so a partly filled binding is
 * never returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.Layout;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFavoriteButton;

  @NonNull
  public final RecyclerView favoriteDialogRecyclerView;

  @NonNull
  public final TextView favoriteDialogTitle;

  @NonNull
  public final ImageView favoriteListIcon;

  public FavoriteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFavoriteButton, @NonNull RecyclerView favoriteDialogRecyclerView,
      @NonNull TextView favoriteDialogTitle, @NonNull ImageView favoriteListIcon) {
    this.rootView = rootView;
    this.addFavoriteButton = addFavoriteButton;
    this.favoriteDialogRecyclerView = favoriteDialogRecyclerView;
    this.favoriteDialogTitle = favoriteDialogTitle;
    this.favoriteListIcon = favoriteListIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout params apply to the root. Attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(Layout.dialog_favoritelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ResourceIds.addFavoriteButton;
      MaterialButton addFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteButton == null) {
        break missingId;
      }

      id = ResourceIds.favoriteDialogRecyclerView;
      RecyclerView favoriteDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDialogRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.favoriteDialogTitle;
      TextView favoriteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDialogTitle == null) {
        break missingId;
      }

      id = ResourceIds.favoriteListIcon;
      ImageView favoriteListIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListIcon == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException,
      // but only after all four children were found.
      return new FavoriteDialogBinding((ConstraintLayout) rootView, addFavoriteButton,
          favoriteDialogRecyclerView, favoriteDialogTitle, favoriteListIcon);
    }
    // id still holds the id assigned just before the failed lookup, because each step sets id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
