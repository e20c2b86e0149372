/*
 * Binds the item_ride_preview_service_welcome_item layout. inflate builds the tree and hands its
 * root to bind, which finds one image, two text views and a progress bar by ID and stores them,
 * together with the ConstraintLayout root, in final fields. A failed lookup stops bind at that ID
 * and throws NullPointerException with the ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class ServiceWelcomeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView torvaVexServiceItemImage;

  @NonNull
  public final TextView torvaVexWelcomeItemDescription;

  @NonNull
  public final TextView torvaVexWelcomeItemTitle;

  @NonNull
  public final ProgressBar torvaVexWelcomeLoading;

  public ServiceWelcomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView torvaVexServiceItemImage,
      @NonNull TextView torvaVexWelcomeItemDescription,
      @NonNull TextView torvaVexWelcomeItemTitle,
      @NonNull ProgressBar torvaVexWelcomeLoading) {
    this.rootView = rootView;
    this.torvaVexServiceItemImage = torvaVexServiceItemImage;
    this.torvaVexWelcomeItemDescription = torvaVexWelcomeItemDescription;
    this.torvaVexWelcomeItemTitle = torvaVexWelcomeItemTitle;
    this.torvaVexWelcomeLoading = torvaVexWelcomeLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view returned is the item root itself, and parent serves
    // only to derive its LayoutParams.
    View root = inflater.inflate(R.layout.item_ride_preview_service_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWelcomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing child ends the block with id set to its ID.
    missingId: {
      id = R.id.torvaVexServiceItemImage;
      ImageView torvaVexServiceItemImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexServiceItemImage == null) {
        break missingId;
      }

      id = R.id.torvaVexWelcomeItemDescription;
      TextView torvaVexWelcomeItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeItemDescription == null) {
        break missingId;
      }

      id = R.id.torvaVexWelcomeItemTitle;
      TextView torvaVexWelcomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeItemTitle == null) {
        break missingId;
      }

      id = R.id.torvaVexWelcomeLoading;
      ProgressBar torvaVexWelcomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeLoading == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException and never as a missing-ID error.
      return new ServiceWelcomeItemBinding((ConstraintLayout) rootView, torvaVexServiceItemImage,
          torvaVexWelcomeItemDescription, torvaVexWelcomeItemTitle,
          torvaVexWelcomeLoading);
    }
    // Example: if the image and description are found but torvaVexWelcomeItemTitle is not, id
    // still holds the title's ID here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
