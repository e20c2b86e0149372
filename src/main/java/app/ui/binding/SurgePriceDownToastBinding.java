/*
 * Provides typed handles to the image and MaterialTextView inside toast_surge_success_price_down,
 * on a ConstraintLayout root. inflate produces the tree, and bind finds both children, the image
 * first and then the text. If either is absent, bind throws a NullPointerException carrying that
 * view's resource name instead of returning a partial holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.res.Layout;
import app.res.ResourceIds;

public final class SurgePriceDownToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView surgePriceDownSuccessImage;

  @NonNull
  public final MaterialTextView surgePriceDownSuccessText;

  public SurgePriceDownToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView surgePriceDownSuccessImage,
      @NonNull MaterialTextView surgePriceDownSuccessText) {
    this.rootView = rootView;
    this.surgePriceDownSuccessImage = surgePriceDownSuccessImage;
    this.surgePriceDownSuccessText = surgePriceDownSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurgePriceDownToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurgePriceDownToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; attaching, when asked for, is a
    // separate addView, so the returned binding always wraps this layout's root.
    View root = inflater.inflate(Layout.toast_surge_success_price_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurgePriceDownToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.surgePriceDownSuccessImage;
      ImageView surgePriceDownSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceDownSuccessImage == null) {
        break missingId;
      }

      id = ResourceIds.surgePriceDownSuccessText;
      // The view under this id is assigned as a MaterialTextView without a check, so a plain
      // TextView carrying this id throws a ClassCastException here.
      MaterialTextView surgePriceDownSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceDownSuccessText == null) {
        break missingId;
      }

      return new SurgePriceDownToastBinding((ConstraintLayout) rootView, surgePriceDownSuccessImage,
          surgePriceDownSuccessText);
    }
    // Runs only after a break; because the image is checked first, a layout missing both views
    // reports the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
