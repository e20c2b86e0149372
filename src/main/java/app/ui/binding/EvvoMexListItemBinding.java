/*
 * Gives typed access to the views of the smart_preview_list_item layout: a card root and nine
 * child views reached through final fields instead of repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind, which finds each child by id in a fixed order and
 * then calls the constructor. bind can also be called on a view that was inflated elsewhere. A
 * missing child stops binding with a NullPointerException naming that child's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.view.TapsiCardView;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvvoMexListItemBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind to TapsiCardView; getRoot returns it, and it is the view a
   * caller adds to a container.
   */
  public final TapsiCardView rootView;

  public final MaterialButton evvoMexListItemArrow;

  public final TextView evvoMexListItemDestinationText;

  public final TextView evvoMexListItemFromText;

  public final AppCompatImageView evvoMexListItemIcon;

  public final TextView evvoMexListItemOriginText;

  public final TextView evvoMexListItemRidePriceText;

  public final TextView evvoMexListItemRideServiceText;

  public final LinearLayout evvoMexListItemServiceBox;

  public final TextView evvoMexListItemToText;

  /**
   * Stores the views as given and checks nothing; going through bind is what makes every field
   * non-null.
   */
  public EvvoMexListItemBinding(TapsiCardView rootView,
      MaterialButton evvoMexListItemArrow,
      TextView evvoMexListItemDestinationText,
      TextView evvoMexListItemFromText,
      AppCompatImageView evvoMexListItemIcon,
      TextView evvoMexListItemOriginText,
      TextView evvoMexListItemRidePriceText,
      TextView evvoMexListItemRideServiceText,
      LinearLayout evvoMexListItemServiceBox,
      TextView evvoMexListItemToText) {
    this.rootView = rootView;
    this.evvoMexListItemArrow = evvoMexListItemArrow;
    this.evvoMexListItemDestinationText = evvoMexListItemDestinationText;
    this.evvoMexListItemFromText = evvoMexListItemFromText;
    this.evvoMexListItemIcon = evvoMexListItemIcon;
    this.evvoMexListItemOriginText = evvoMexListItemOriginText;
    this.evvoMexListItemRidePriceText = evvoMexListItemRidePriceText;
    this.evvoMexListItemRideServiceText = evvoMexListItemRideServiceText;
    this.evvoMexListItemServiceBox = evvoMexListItemServiceBox;
    this.evvoMexListItemToText = evvoMexListItemToText;
  }

  @Override
  public TapsiCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * so the caller sets them when it adds getRoot() somewhere.
   */
  public static EvvoMexListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvvoMexListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed here so inflate returns the layout's own root rather than the parent; bind
    // needs that root, and attaching happens separately below.
    View root = inflater.inflate(Layout.smart_preview_list_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a TapsiCardView, or the cast at the end throws ClassCastException even after
   * every child has been found.
   */
  public static EvvoMexListItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing view reports its own id.
    int id;
    // Any failed lookup leaves the block with id still set, so only the first missing view in
    // lookup order is reported; if the icon and the to-text are both absent, the message names
    // evvoMexListItemIcon.
    missingId: {
      id = ResourceIds.evvoMexListItemArrow;
      MaterialButton evvoMexListItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemArrow == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemDestinationText;
      TextView evvoMexListItemDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemDestinationText == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemFromText;
      TextView evvoMexListItemFromText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemFromText == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemIcon;
      AppCompatImageView evvoMexListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemOriginText;
      TextView evvoMexListItemOriginText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemOriginText == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemRidePriceText;
      TextView evvoMexListItemRidePriceText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemRidePriceText == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemRideServiceText;
      TextView evvoMexListItemRideServiceText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemRideServiceText == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemServiceBox;
      LinearLayout evvoMexListItemServiceBox = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemServiceBox == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexListItemToText;
      TextView evvoMexListItemToText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexListItemToText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new EvvoMexListItemBinding((TapsiCardView) rootView, evvoMexListItemArrow,
          evvoMexListItemDestinationText, evvoMexListItemFromText, evvoMexListItemIcon,
          evvoMexListItemOriginText, evvoMexListItemRidePriceText,
          evvoMexListItemRideServiceText, evvoMexListItemServiceBox,
          evvoMexListItemToText);
    }
    // getResourceName gives the id's full package:type/entry name for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
