/*
 * Binds the ride-preview tabs layout: a FrameLayout root holding two TextViews. inflate builds the
 * tree unattached unless asked, and bind finds both TextViews in order, throwing
 * NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class TorvaVexTabsBinding implements ViewBinding {

  /**
   * Cast from the view passed to bind; a root that is not a FrameLayout throws ClassCastException
   * there.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView torvaVexTabsText;

  @NonNull
  public final TextView torvaVexTabsTextHolder;

  public TorvaVexTabsBinding(@NonNull FrameLayout root,
      @NonNull TextView torvaVexTabsText, @NonNull TextView torvaVexTabsTextHolder) {
    this.root = root;
    this.torvaVexTabsText = torvaVexTabsText;
    this.torvaVexTabsTextHolder = torvaVexTabsTextHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TorvaVexTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(Layout.layout_ride_preview_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id for the message.
    missingId: {
      id = ResourceIds.torvaVexTabsText;
      TextView torvaVexTabsText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexTabsText == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexTabsTextHolder;
      TextView torvaVexTabsTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexTabsTextHolder == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing TextView is reported before a
      // wrong root type.
      return new TorvaVexTabsBinding((FrameLayout) rootView, torvaVexTabsText,
          torvaVexTabsTextHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
