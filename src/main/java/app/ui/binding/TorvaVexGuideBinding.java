/*
 * Exposes the dialog_ride_preview_guide layout's root ConstraintLayout, a PrimaryButton, an
 * ImageView, a RecyclerView and a TextView as final fields. inflate creates the view hierarchy and
 * delegates to bind. bind looks up the four children under the root and either returns a binding
 * holding them or throws, naming the first one it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;

public final class TorvaVexGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton torvaVexGuideAcceptButton;

  @NonNull
  public final ImageView torvaVexGuideIcon;

  @NonNull
  public final RecyclerView torvaVexGuideRecyclerView;

  @NonNull
  public final TextView torvaVexGuideTitle;

  public TorvaVexGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton torvaVexGuideAcceptButton, @NonNull ImageView torvaVexGuideIcon,
      @NonNull RecyclerView torvaVexGuideRecyclerView, @NonNull TextView torvaVexGuideTitle) {
    this.rootView = rootView;
    this.torvaVexGuideAcceptButton = torvaVexGuideAcceptButton;
    this.torvaVexGuideIcon = torvaVexGuideIcon;
    this.torvaVexGuideRecyclerView = torvaVexGuideRecyclerView;
    this.torvaVexGuideTitle = torvaVexGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens in the branch below, so the
    // root is added once, as the last child of parent.
    View root = inflater.inflate(Layout.dialog_ride_preview_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups follow the order accept button, icon, recycler, title; each sets id first, so if
    // only the title is absent, id ends as ResourceIds.torvaVexGuideTitle and that name reaches
    // the exception message.
    missingId: {
      id = ResourceIds.torvaVexGuideAcceptButton;
      PrimaryButton torvaVexGuideAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideAcceptButton == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexGuideIcon;
      ImageView torvaVexGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideIcon == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexGuideRecyclerView;
      // Only the reference is captured; bind sets no adapter or layout manager on it.
      RecyclerView torvaVexGuideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexGuideTitle;
      TextView torvaVexGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideTitle == null) {
        break missingId;
      }

      return new TorvaVexGuideBinding((ConstraintLayout) rootView,
          torvaVexGuideAcceptButton, torvaVexGuideIcon, torvaVexGuideRecyclerView,
          torvaVexGuideTitle);
    }
    // A failed lookup ends here as a NullPointerException rather than a null return, so callers of
    // bind and both inflate overloads never receive a binding with missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
