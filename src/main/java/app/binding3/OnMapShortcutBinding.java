/*
 * Binds widget_on_map_shortcut, a RelativeLayout root with two FloatingActionButtons and a
 * TextView label. inflate produces the view tree and delegates to bind, which casts the root,
 * finds the three children by id in field order and constructs the binding, or throws a
 * NullPointerException naming the first id that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passenger.R;

public final class OnMapShortcutBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull public final RelativeLayout viewgroupOnMapShortcutRoot;

  @NonNull public final FloatingActionButton widgetOnMapShortcutBtn;

  @NonNull public final FloatingActionButton widgetOnMapShortcutClose;

  @NonNull public final TextView widgetOnMapShortcutLabel;

  public OnMapShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewgroupOnMapShortcutRoot,
      @NonNull FloatingActionButton widgetOnMapShortcutBtn,
      @NonNull FloatingActionButton widgetOnMapShortcutClose,
      @NonNull TextView widgetOnMapShortcutLabel) {
    this.rootView = rootView;
    this.viewgroupOnMapShortcutRoot = viewgroupOnMapShortcutRoot;
    this.widgetOnMapShortcutBtn = widgetOnMapShortcutBtn;
    this.widgetOnMapShortcutClose = widgetOnMapShortcutClose;
    this.widgetOnMapShortcutLabel = widgetOnMapShortcutLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMapShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnMapShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is passed only for layout params, and
    // addView below runs when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_on_map_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnMapShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even if every
      // child id exists.
      RelativeLayout viewgroupOnMapShortcutRoot = (RelativeLayout) rootView;

      // The button and close ids are both FloatingActionButtons, so swapping the two ids would
      // still bind without any type error.
      id = R.id.widget_on_map_shortcut__btn;
      FloatingActionButton widgetOnMapShortcutBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutBtn == null) {
        break missingId;
      }

      id = R.id.widget_on_map_shortcut__close;
      FloatingActionButton widgetOnMapShortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutClose == null) {
        break missingId;
      }

      id = R.id.widget_on_map_shortcut__label;
      TextView widgetOnMapShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutLabel == null) {
        break missingId;
      }

      return new OnMapShortcutBinding((RelativeLayout) rootView, viewgroupOnMapShortcutRoot,
          widgetOnMapShortcutBtn, widgetOnMapShortcutClose, widgetOnMapShortcutLabel);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
