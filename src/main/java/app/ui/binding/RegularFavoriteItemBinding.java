/*
 * Wraps the favoirteitem_other layout, a ConstraintLayout root with an address text, a delete
 * image, an icon and a title text exposed as final fields. inflate builds the view and delegates
 * to bind. bind checks the four children in order and either returns a complete binding or throws,
 * naming the first absent id. The class keeps no state beyond these references, so a binding stays
 * tied to the one view tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class RegularFavoriteItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView regularFavoriteItemAddress;

  public final ImageView regularFavoriteItemDelete;

  public final ImageView regularFavoriteItemIcon;

  public final TextView regularFavoriteItemTitle;

  public RegularFavoriteItemBinding(ConstraintLayout rootView,
      TextView regularFavoriteItemAddress, ImageView regularFavoriteItemDelete,
      ImageView regularFavoriteItemIcon, TextView regularFavoriteItemTitle) {
    this.rootView = rootView;
    this.regularFavoriteItemAddress = regularFavoriteItemAddress;
    this.regularFavoriteItemDelete = regularFavoriteItemDelete;
    this.regularFavoriteItemIcon = regularFavoriteItemIcon;
    this.regularFavoriteItemTitle = regularFavoriteItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RegularFavoriteItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegularFavoriteItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the tree exists before addView. A
    // given parent only contributes layout parameters.
    View root = inflater.inflate(Layout.favoirteitem_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegularFavoriteItemBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // If the address view is absent, id already holds its resource id at the break. The message
      // then names the address, and no further lookups run.
      id = ResourceIds.regularFavoriteItemAddress;
      TextView regularFavoriteItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemAddress == null) {
        break missingId;
      }

      id = ResourceIds.regularFavoriteItemDelete;
      ImageView regularFavoriteItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemDelete == null) {
        break missingId;
      }

      id = ResourceIds.regularFavoriteItemIcon;
      ImageView regularFavoriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.regularFavoriteItemTitle;
      TextView regularFavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularFavoriteItemTitle == null) {
        break missingId;
      }

      // All four children were found by this point. The cast requires the root passed to bind to
      // be a ConstraintLayout, or ClassCastException is thrown.
      return new RegularFavoriteItemBinding((ConstraintLayout) rootView,
          regularFavoriteItemAddress, regularFavoriteItemDelete, regularFavoriteItemIcon,
          regularFavoriteItemTitle);
    }
    // Converts the absent child's id into its resource name through the root's resources before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
