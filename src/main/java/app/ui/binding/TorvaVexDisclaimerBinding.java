/*
 * Binds item_ride_preview_disclaimer, a MaterialCardView root holding a ConstraintLayout container
 * with an icon, title and description. inflate creates the tree and hands its root to bind, which
 * finds the four children by id in a fixed order. The first miss ends the search and becomes a
 * NullPointerException naming that id. A complete set yields a holder with every field non-null.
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

import com.google.android.material.card.MaterialCardView;

import app.res.Layout;
import app.res.ResourceIds;

public final class TorvaVexDisclaimerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView torvaVexDisclaimerDescription;

  @NonNull
  public final ImageView torvaVexDisclaimerIcon;

  @NonNull
  public final TextView torvaVexDisclaimerTitle;

  /**
   * A descendant of the card found by id, not the root itself, so it can be missing and is checked
   * in bind like the other children.
   */
  @NonNull
  public final ConstraintLayout torvaVexGuideDisclaimerContainer;

  public TorvaVexDisclaimerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView torvaVexDisclaimerDescription,
      @NonNull ImageView torvaVexDisclaimerIcon, @NonNull TextView torvaVexDisclaimerTitle,
      @NonNull ConstraintLayout torvaVexGuideDisclaimerContainer) {
    this.rootView = rootView;
    this.torvaVexDisclaimerDescription = torvaVexDisclaimerDescription;
    this.torvaVexDisclaimerIcon = torvaVexDisclaimerIcon;
    this.torvaVexDisclaimerTitle = torvaVexDisclaimerTitle;
    this.torvaVexGuideDisclaimerContainer = torvaVexGuideDisclaimerContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_ride_preview_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path, with id left at
    // the id that failed.
    missingId: {
      id = ResourceIds.torvaVexDisclaimerDescription;
      TextView torvaVexDisclaimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDisclaimerDescription == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexDisclaimerIcon;
      ImageView torvaVexDisclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDisclaimerIcon == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexDisclaimerTitle;
      TextView torvaVexDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexDisclaimerTitle == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexGuideDisclaimerContainer;
      // Searched last, so when the container is missing together with the views inside it, the
      // error names the description, which is checked first.
      ConstraintLayout torvaVexGuideDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexGuideDisclaimerContainer == null) {
        break missingId;
      }

      // The card root is cast only here; a root of a different type fails with a
      // ClassCastException after all four lookups succeed.
      return new TorvaVexDisclaimerBinding((MaterialCardView) rootView,
          torvaVexDisclaimerDescription, torvaVexDisclaimerIcon, torvaVexDisclaimerTitle,
          torvaVexGuideDisclaimerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
