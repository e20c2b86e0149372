/*
 * Binds the smart_preview_shimmer layout, whose root is a ShimmerFrameLayout holding an icon and
 * two LinearLayout placeholders. Both inflate overloads inflate the layout and pass its root to
 * bind. bind casts the root once, looks up the three children in turn, and throws with the missing
 * child's resource name if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of smart_preview_shimmer. The root and evvoMexShimmer are the same
 * ShimmerFrameLayout object.
 */
public final class EvvoMexShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as evvoMexShimmer, so either field can start or
   * stop the shimmer.
   */
  public final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout evvoMexShimmer;

  public final LinearLayout evvoMexShimmerListItemFromText;

  public final ImageView evvoMexShimmerListItemIcon;

  public final LinearLayout evvoMexShimmerListItemToText;

  /**
   * Nothing is checked here. bind() passes the root in for both rootView and evvoMexShimmer.
   */
  public EvvoMexShimmerBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout evvoMexShimmer,
      LinearLayout evvoMexShimmerListItemFromText,
      ImageView evvoMexShimmerListItemIcon,
      LinearLayout evvoMexShimmerListItemToText) {
    this.rootView = rootView;
    this.evvoMexShimmer = evvoMexShimmer;
    this.evvoMexShimmerListItemFromText = evvoMexShimmerListItemFromText;
    this.evvoMexShimmerListItemIcon = evvoMexShimmerListItemIcon;
    this.evvoMexShimmerListItemToText = evvoMexShimmerListItemToText;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static EvvoMexShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  public static EvvoMexShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(Layout.smart_preview_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvvoMexShimmerBinding bind(View rootView) {
    // The root view is itself the shimmer layout.
    ShimmerFrameLayout evvoMexShimmer = (ShimmerFrameLayout) rootView;

    // id always holds the view being looked up, so a missing view reports its own id.
    int id;
    // Lookups stop at the first null; a layout without the icon reports evvoMexShimmerListItemIcon
    // and never looks up the to-text box.
    missingId: {
      id = ResourceIds.evvoMexShimmerListItemFromText;
      LinearLayout evvoMexShimmerListItemFromText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexShimmerListItemFromText == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexShimmerListItemIcon;
      ImageView evvoMexShimmerListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexShimmerListItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexShimmerListItemToText;
      LinearLayout evvoMexShimmerListItemToText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexShimmerListItemToText == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so rootView and evvoMexShimmer end up
      // referring to one view.
      return new EvvoMexShimmerBinding((ShimmerFrameLayout) rootView, evvoMexShimmer,
          evvoMexShimmerListItemFromText, evvoMexShimmerListItemIcon,
          evvoMexShimmerListItemToText);
    }
    // The message uses the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
