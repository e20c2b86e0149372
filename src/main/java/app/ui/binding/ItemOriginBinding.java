/*
 * Gives typed access to the item_origin layout: a ConstraintLayout root with an address text, an
 * edit icon and a leading icon. inflate builds the view tree and passes its root to bind, which
 * finds the three children by id and throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOriginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView itemOriginAddress;

  public final AppCompatImageView itemOriginEdit;

  public final AppCompatImageView itemOriginIcon;

  public ItemOriginBinding(ConstraintLayout rootView,
      AppCompatTextView itemOriginAddress,
      AppCompatImageView itemOriginEdit, AppCompatImageView itemOriginIcon) {
    this.rootView = rootView;
    this.itemOriginAddress = itemOriginAddress;
    this.itemOriginEdit = itemOriginEdit;
    this.itemOriginIcon = itemOriginIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOriginBinding inflate(LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied; the caller adds getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemOriginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view so bind searches the right tree;
    // attaching with true would also need a non-null parent for addView.
    View root = inflater.inflate(Layout.item_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed.
   */
  public static ItemOriginBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing view reports its own id.
    int id;
    // Lookups run address, edit, icon, and the first missing one ends the block with its id kept
    // for the message.
    missingId: {
      id = ResourceIds.itemOriginAddress;
      AppCompatTextView itemOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginAddress == null) {
        break missingId;
      }

      id = ResourceIds.itemOriginEdit;
      AppCompatImageView itemOriginEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginEdit == null) {
        break missingId;
      }

      id = ResourceIds.itemOriginIcon;
      AppCompatImageView itemOriginIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginIcon == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemOriginBinding((ConstraintLayout) rootView, itemOriginAddress, itemOriginEdit,
          itemOriginIcon);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
