/*
 * Wraps the item_ride_preview_horizotal_service layout, whose root is itself a RecyclerView, so
 * binding needs no child lookups and both fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res.Layout;

public final class TorvaVexHorizontalServiceBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same instance as rootView; bind passes the one view for both arguments.
   */
  @NonNull
  public final RecyclerView torvaVexHorizontalServiceList;

  public TorvaVexHorizontalServiceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView torvaVexHorizontalServiceList) {
    this.rootView = rootView;
    this.torvaVexHorizontalServiceList = torvaVexHorizontalServiceList;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexHorizontalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexHorizontalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(Layout.item_ride_preview_horizotal_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexHorizontalServiceBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root that is not a RecyclerView fails
    // at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView view = (RecyclerView) rootView;
    return new TorvaVexHorizontalServiceBinding(view, view);
  }
}
