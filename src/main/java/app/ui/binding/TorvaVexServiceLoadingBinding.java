/*
 * Inflates the item_ride_preview_service_loading layout, or wraps one that is already inflated,
 * whose root is a ShimmerFrameLayout. It exposes three required children, one ImageView and two
 * TextViews, alongside that root. bind finds the children in order and builds the binding only
 * when all three are present, otherwise throwing with the first missing id's resource name. The
 * root fills two fields, since the shimmer field is the root itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.Layout;
import app.res.ResourceIds;

public final class TorvaVexServiceLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView torvaVexItemLoadingCarImage;

  @NonNull
  public final TextView torvaVexItemLoadingCategory;

  @NonNull
  public final TextView torvaVexItemLoadingServiceCategoryName;

  /**
   * Same object as rootView; bind takes it from the root by cast.
   */
  @NonNull
  public final ShimmerFrameLayout torvaVexItemLoadingShimmer;

  public TorvaVexServiceLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView torvaVexItemLoadingCarImage,
      @NonNull TextView torvaVexItemLoadingCategory,
      @NonNull TextView torvaVexItemLoadingServiceCategoryName,
      @NonNull ShimmerFrameLayout torvaVexItemLoadingShimmer) {
    this.rootView = rootView;
    this.torvaVexItemLoadingCarImage = torvaVexItemLoadingCarImage;
    this.torvaVexItemLoadingCategory = torvaVexItemLoadingCategory;
    this.torvaVexItemLoadingServiceCategoryName = torvaVexItemLoadingServiceCategoryName;
    this.torvaVexItemLoadingShimmer = torvaVexItemLoadingShimmer;
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexServiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexServiceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, not parent, and bind then
    // casts it; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(Layout.item_ride_preview_service_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexServiceLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break leaves id set to the failed lookup's constant. For example, it holds
    // ResourceIds.torvaVexItemLoadingCategory when the car image was found but the category text
    // was not.
    missingId: {
      id = ResourceIds.torvaVexItemLoadingCarImage;
      ImageView torvaVexItemLoadingCarImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingCarImage == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexItemLoadingCategory;
      TextView torvaVexItemLoadingCategory = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingCategory == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexItemLoadingServiceCategoryName;
      TextView torvaVexItemLoadingServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemLoadingServiceCategoryName == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by findChildViewById, which searches only below
      // the root; a root that is not a ShimmerFrameLayout throws ClassCastException here, after
      // all three children were found.
      ShimmerFrameLayout torvaVexItemLoadingShimmer = (ShimmerFrameLayout) rootView;

      return new TorvaVexServiceLoadingBinding((ShimmerFrameLayout) rootView,
          torvaVexItemLoadingCarImage, torvaVexItemLoadingCategory,
          torvaVexItemLoadingServiceCategoryName, torvaVexItemLoadingShimmer);
    }
    // Maps the failed id to its resource name for the exception message; the method never returns
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
