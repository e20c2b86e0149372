/*
 * Binds item_ride_preview_category, a LinearLayout holding a title and a nested RecyclerView list.
 * inflate creates the tree and delegates to bind, which finds the list first and the title second.
 * A missing view stops the search and is reported by resource name in a NullPointerException, so a
 * returned holder always has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class TorvaVexItemCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView torvaVexItemCategoryList;

  @NonNull
  public final TextView torvaVexItemCategoryTitle;

  public TorvaVexItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView torvaVexItemCategoryList,
      @NonNull TextView torvaVexItemCategoryTitle) {
    this.rootView = rootView;
    this.torvaVexItemCategoryList = torvaVexItemCategoryList;
    this.torvaVexItemCategoryTitle = torvaVexItemCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned binding wrapped around this
    // layout's root rather than around the parent.
    View root = inflater.inflate(Layout.item_ride_preview_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.torvaVexItemCategoryList;
      // Returns null when no descendant carries the id, which is what routes control to the throw
      // below.
      RecyclerView torvaVexItemCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemCategoryList == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexItemCategoryTitle;
      TextView torvaVexItemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemCategoryTitle == null) {
        break missingId;
      }

      return new TorvaVexItemCategoryBinding((LinearLayout) rootView,
          torvaVexItemCategoryList, torvaVexItemCategoryTitle);
    }
    // If the list is missing, the title is never searched and the message names the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
