/*
 * Wraps the inflated evvomex_list_header_item layout in typed view references. inflate builds the
 * view tree and hands its root to bind, which casts the root and looks up the text child before
 * constructing the holder. The root LinearLayout is stored twice, as rootView and as
 * evvomexListHeaderItemContainer, so both fields point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

/**
 * Binding for evvomex_list_header_item, whose root doubles as the container field.
 */
public final class EvvoMexListHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout evvomexListHeaderItemContainer;

  @NonNull
  public final TextView evvomexListHeaderItemText;

  public EvvoMexListHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evvomexListHeaderItemContainer,
      @NonNull TextView evvomexListHeaderItemText) {
    this.rootView = rootView;
    this.evvomexListHeaderItemContainer = evvomexListHeaderItemContainer;
    this.evvomexListHeaderItemText = evvomexListHeaderItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvvoMexListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvvoMexListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply layout params; attaching is done explicitly below, so bind always receives
    // this layout's own root.
    View root = inflater.inflate(Layout.evvomex_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvvoMexListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself rather than a looked-up child, so it needs no id lookup;
      // a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout evvomexListHeaderItemContainer = (LinearLayout) rootView;

      id = ResourceIds.evvomexListHeaderItemText;
      TextView evvomexListHeaderItemText = ViewBindings.findChildViewById(rootView, id);
      if (evvomexListHeaderItemText == null) {
        break missingId;
      }

      return new EvvoMexListHeaderItemBinding((LinearLayout) rootView,
          evvomexListHeaderItemContainer, evvomexListHeaderItemText);
    }
    // id still holds the lookup that returned null, so the message names the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
