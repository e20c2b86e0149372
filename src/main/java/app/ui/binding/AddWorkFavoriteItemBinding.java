/*
 * Holds typed references to the three child views of the favoirteitem_addwork layout under its
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads,
 * which always end in bind, or pass an existing view straight to bind. bind looks up each child by
 * id in a fixed order. It either returns a binding with every field set or throws, naming the
 * first view that is absent.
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

public final class AddWorkFavoriteItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView addWorkFavoriteImage;

  public final ImageView addWorkFavoriteItemIcon;

  public final TextView addWorkFavoriteItemTitle;

  public AddWorkFavoriteItemBinding(ConstraintLayout rootView, ImageView addWorkFavoriteImage,
      ImageView addWorkFavoriteItemIcon, TextView addWorkFavoriteItemTitle) {
    this.rootView = rootView;
    this.addWorkFavoriteImage = addWorkFavoriteImage;
    this.addWorkFavoriteItemIcon = addWorkFavoriteItemIcon;
    this.addWorkFavoriteItemTitle = addWorkFavoriteItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddWorkFavoriteItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddWorkFavoriteItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout parameters here
    // and the attach happens on the next lines. With attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(Layout.favoirteitem_addwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddWorkFavoriteItemBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ResourceIds.addWorkFavoriteImage;
      ImageView addWorkFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (addWorkFavoriteImage == null) {
        break missingId;
      }

      id = ResourceIds.addWorkFavoriteItemIcon;
      ImageView addWorkFavoriteItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (addWorkFavoriteItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.addWorkFavoriteItemTitle;
      TextView addWorkFavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (addWorkFavoriteItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other view type fails
      // here with ClassCastException, even after every child was found.
      return new AddWorkFavoriteItemBinding((ConstraintLayout) rootView, addWorkFavoriteImage,
          addWorkFavoriteItemIcon, addWorkFavoriteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
