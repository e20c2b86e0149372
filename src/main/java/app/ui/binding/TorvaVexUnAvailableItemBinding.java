/*
 * Binds the item_ride_preview_un_available layout. inflate creates the tree, optionally adds it to
 * a parent, and then bind resolves the children by ID and builds a holder of final references. A
 * failure at any lookup throws NullPointerException naming that ID, even if the root has already
 * been attached.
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

import app.res.R;

/**
 * Binding for an unavailable ride preview item. bind finds three children and reuses the root as
 * torvaVexUnAvailableItemRootView, so every field is non-null after a successful bind.
 */
public final class TorvaVexUnAvailableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView torvaVexItemUnAvailableItemUnaAvailableTextView;

  @NonNull
  public final ImageView torvaVexUnAvailableItemImageView;

  /**
   * When the binding comes from bind, this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout torvaVexUnAvailableItemRootView;

  @NonNull
  public final TextView torvaVexUnAvailableItemTitleTextView;

  /**
   * Stores the arguments as given, with no checks; bind supplies only views it has found.
   */
  public TorvaVexUnAvailableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView torvaVexItemUnAvailableItemUnaAvailableTextView,
      @NonNull ImageView torvaVexUnAvailableItemImageView,
      @NonNull ConstraintLayout torvaVexUnAvailableItemRootView,
      @NonNull TextView torvaVexUnAvailableItemTitleTextView) {
    this.rootView = rootView;
    this.torvaVexItemUnAvailableItemUnaAvailableTextView = torvaVexItemUnAvailableItemUnaAvailableTextView;
    this.torvaVexUnAvailableItemImageView = torvaVexUnAvailableItemImageView;
    this.torvaVexUnAvailableItemRootView = torvaVexUnAvailableItemRootView;
    this.torvaVexUnAvailableItemTitleTextView = torvaVexUnAvailableItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexUnAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexUnAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive the root's LayoutParams. attachToRoot stays
    // false so the returned view is the item root that bind needs.
    View root = inflater.inflate(R.layout.item_ride_preview_un_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexUnAvailableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.torvaVexItemUnAvailableItemUnaAvailableTextView;
      TextView torvaVexItemUnAvailableItemUnaAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexItemUnAvailableItemUnaAvailableTextView == null) {
        break missingId;
      }

      id = R.id.torvaVexUnAvailableItemImageView;
      ImageView torvaVexUnAvailableItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnAvailableItemImageView == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the image view's ID. The cast comes before the
      // title lookup, so a root that is not a ConstraintLayout throws ClassCastException even when
      // the title is also missing.
      ConstraintLayout torvaVexUnAvailableItemRootView = (ConstraintLayout) rootView;

      id = R.id.torvaVexUnAvailableItemTitleTextView;
      TextView torvaVexUnAvailableItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexUnAvailableItemTitleTextView == null) {
        break missingId;
      }

      return new TorvaVexUnAvailableItemBinding((ConstraintLayout) rootView,
          torvaVexItemUnAvailableItemUnaAvailableTextView, torvaVexUnAvailableItemImageView,
          torvaVexUnAvailableItemRootView, torvaVexUnAvailableItemTitleTextView);
    }
    // Example: if only the title is missing, the first two lookups and the root cast succeed, id
    // is set to the title's ID, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
