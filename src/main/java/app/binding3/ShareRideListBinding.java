/*
 * Binds the controller_shareridelist layout, with a LinearLayout root, to a SmartButton, a
 * toolbar, a RecyclerView and a hint text. inflate creates the tree, attaches it to a parent only
 * on request, and passes the root to bind. bind takes one field straight from the root and looks
 * up the other four as children, then returns the binding or throws naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class ShareRideListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartButton buttonShareridelist;

  @NonNull
  public final Toolbar fancytoolbarShareridelist;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutShareridelistRoot;

  @NonNull
  public final RecyclerView recyclerviewShareridelist;

  @NonNull
  public final TextView textviewShareridelistHint;

  public ShareRideListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton buttonShareridelist, @NonNull Toolbar fancytoolbarShareridelist,
      @NonNull LinearLayout layoutShareridelistRoot, @NonNull RecyclerView recyclerviewShareridelist,
      @NonNull TextView textviewShareridelistHint) {
    this.rootView = rootView;
    this.buttonShareridelist = buttonShareridelist;
    this.fancytoolbarShareridelist = fancytoolbarShareridelist;
    this.layoutShareridelistRoot = layoutShareridelistRoot;
    this.recyclerviewShareridelist = recyclerviewShareridelist;
    this.textviewShareridelistHint = textviewShareridelistHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching happens in the next
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_shareridelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRideListBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups sets id first, so a break leaves id pointing at the absent view.
    missingId: {
      id = R.id.button_shareridelist;
      SmartButton buttonShareridelist = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonShareridelist == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_shareridelist;
      Toolbar fancytoolbarShareridelist = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarShareridelist == null) {
        break missingId;
      }

      // The root is the layout's outer LinearLayout. The child lookup searches below the root, so
      // the root is taken directly, and a root of another type throws ClassCastException here.
      LinearLayout layoutShareridelistRoot = (LinearLayout) rootView;

      id = R.id.recyclerview_shareridelist;
      RecyclerView recyclerviewShareridelist = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShareridelist == null) {
        break missingId;
      }

      id = R.id.textview_shareridelist_hint;
      TextView textviewShareridelistHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewShareridelistHint == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root goes in both as rootView and as
      // layoutShareridelistRoot.
      return new ShareRideListBinding((LinearLayout) rootView, buttonShareridelist,
          fancytoolbarShareridelist, layoutShareridelistRoot, recyclerviewShareridelist,
          textviewShareridelistHint);
    }
    // Converts the failed id into its resource name so the NullPointerException says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
