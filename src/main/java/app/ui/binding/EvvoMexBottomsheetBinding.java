/*
 * Wraps an inflated bottom-sheet view tree in typed references, so callers reach its shadow view
 * and EvvoMexLayout without repeated lookups. Both inflate overloads build the tree from the
 * layout and hand its root to bind. bind resolves the two child views and casts the root itself.
 * The root also serves as the content container, so rootView and evvoMexContentContainer point to
 * the same CoordinatorLayout. A missing child raises NullPointerException naming that view's
 * resource, and a root of another type fails the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import taxi.tap30.passenger.ride.request.smart_preview.ui.EvvoMexLayout;

/**
 * Binds layout_evvomex_bottomsheet; the root CoordinatorLayout is also exposed as
 * evvoMexContentContainer.
 */
public final class EvvoMexBottomsheetBinding implements ViewBinding {

  /**
   * Same instance as evvoMexContentContainer; this is what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View evvoMexBottomShadow;

  @NonNull
  public final EvvoMexLayout evvoMexBottomSheetScreenLayout;

  @NonNull
  public final CoordinatorLayout evvoMexContentContainer;

  public EvvoMexBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View evvoMexBottomShadow,
      @NonNull EvvoMexLayout evvoMexBottomSheetScreenLayout,
      @NonNull CoordinatorLayout evvoMexContentContainer) {
    this.rootView = rootView;
    this.evvoMexBottomShadow = evvoMexBottomShadow;
    this.evvoMexBottomSheetScreenLayout = evvoMexBottomSheetScreenLayout;
    this.evvoMexContentContainer = evvoMexContentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvvoMexBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvvoMexBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The explicit addView
    // below is the only attach step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layout.layout_evvomex_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvvoMexBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id set to the view that
    // was not found, and the message below names it.
    missingId: {
      id = ResourceIds.evvoMexBottomShadow;
      View evvoMexBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexBottomShadow == null) {
        break missingId;
      }

      id = ResourceIds.evvoMexBottomSheetScreenLayout;
      EvvoMexLayout evvoMexBottomSheetScreenLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (evvoMexBottomSheetScreenLayout == null) {
        break missingId;
      }

      // The container is the root itself, not a searched child. This cast, like the one below,
      // throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout evvoMexContentContainer = (CoordinatorLayout) rootView;

      return new EvvoMexBottomsheetBinding((CoordinatorLayout) rootView,
          evvoMexBottomShadow, evvoMexBottomSheetScreenLayout,
          evvoMexContentContainer);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
