/*
 * Gives typed access to the icon and title of an item_ride_preview_guide_rule row on a
 * ConstraintLayout root. inflate builds the row, and bind looks up the icon and then the title. It
 * returns a holder only when both exist; otherwise it throws a NullPointerException with the
 * missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class TorvaVexGuideRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView torvaVexGuideItemIcon;

  @NonNull
  public final TextView torvaVexGuideItemTitle;

  public TorvaVexGuideRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView torvaVexGuideItemIcon, @NonNull TextView torvaVexGuideItemTitle) {
    this.rootView = rootView;
    this.torvaVexGuideItemIcon = torvaVexGuideItemIcon;
    this.torvaVexGuideItemTitle = torvaVexGuideItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexGuideRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row's root layout attributes are not turned into layout
    // params; the overload that takes a parent provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexGuideRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_ride_preview_guide_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexGuideRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.torvaVexGuideItemIcon;
      ImageView torvaVexGuideItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexGuideItemTitle;
      TextView torvaVexGuideItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideItemTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a row whose top element is not a ConstraintLayout
      // fails here after both lookups pass.
      return new TorvaVexGuideRuleBinding((ConstraintLayout) rootView, torvaVexGuideItemIcon,
          torvaVexGuideItemTitle);
    }
    // id is the icon's if the icon was missing, otherwise the title's, because the title is
    // searched only after the icon is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
