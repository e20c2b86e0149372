/*
 * Binds widget_loadable_image_button, exposing its FrameLayout root, an ImageButton and a
 * MaterialProgressBar as final fields. inflate builds the tree and passes its root to bind, which
 * resolves both children by id, throws if either is absent, and casts the root only after both
 * lookups succeed.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class LoadableImageButtonBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageButton imageButton;

  @NonNull public final MaterialProgressBar progressbarLoadableButton;

  public LoadableImageButtonBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageButton imageButton,
      @NonNull MaterialProgressBar progressbarLoadableButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.progressbarLoadableButton = progressbarLoadableButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadableImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadableImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only provides layout params; attaching is done below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_loadable_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadableImageButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the shared throw after the labeled block names the first
    // missing child, e.g. image_button when both are absent.
    int id;
    missingId: {
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.progressbar_loadable_button;
      MaterialProgressBar progressbarLoadableButton = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoadableButton == null) {
        break missingId;
      }

      // The cast comes last here, so a root that is not a FrameLayout surfaces as
      // ClassCastException only after both children were found.
      return new LoadableImageButtonBinding((FrameLayout) rootView, imageButton,
          progressbarLoadableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
