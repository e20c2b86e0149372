/*
 * Binds the widget_stop_time layout by inflating its contents straight into a parent supplied by
 * the caller, which then serves as the binding's root. It exposes minus and plus image views and a
 * TextSwitcher, all found under that parent. There is no overload without a parent and no option
 * to leave the views unattached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.res.Layout;
import app.res.ResourceIds;

public final class WidgetStopTimeBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent or view was passed in, not a root declared
   * by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView widgetStopTimeMinus;

  @NonNull
  public final AppCompatImageView widgetStopTimePlus;

  @NonNull
  public final TextSwitcher widgetStopTimeTextSwitcher;

  public WidgetStopTimeBinding(@NonNull View rootView,
      @NonNull AppCompatImageView widgetStopTimeMinus,
      @NonNull AppCompatImageView widgetStopTimePlus,
      @NonNull TextSwitcher widgetStopTimeTextSwitcher) {
    this.rootView = rootView;
    this.widgetStopTimeMinus = widgetStopTimeMinus;
    this.widgetStopTimePlus = widgetStopTimePlus;
    this.widgetStopTimeTextSwitcher = widgetStopTimeTextSwitcher;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: a null one fails here with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so parent already holds them after this call.
    inflater.inflate(Layout.widget_stop_time, parent);
    // Binds against parent itself, so the lookups search everything under it, including any views
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetStopTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // No cast of rootView is needed. A break leaves id at the failing constant, for example
    // ResourceIds.widgetStopTimePlus when the minus view exists but the plus view does not.
    missingId: {
      id = ResourceIds.widgetStopTimeMinus;
      AppCompatImageView widgetStopTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (widgetStopTimeMinus == null) {
        break missingId;
      }

      id = ResourceIds.widgetStopTimePlus;
      AppCompatImageView widgetStopTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (widgetStopTimePlus == null) {
        break missingId;
      }

      id = ResourceIds.widgetStopTimeTextSwitcher;
      TextSwitcher widgetStopTimeTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (widgetStopTimeTextSwitcher == null) {
        break missingId;
      }

      return new WidgetStopTimeBinding(rootView, widgetStopTimeMinus, widgetStopTimePlus,
          widgetStopTimeTextSwitcher);
    }
    // Maps the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
