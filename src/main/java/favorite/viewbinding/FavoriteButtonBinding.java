/*
 * Inflates or binds the favourite button layout and holds typed references to its views. Both
 * inflate overloads end in bind, which looks up three child views by id and throws a
 * NullPointerException for the first one it cannot find. The root view also serves as the
 * container, so the same view is stored in two fields.
 */
package favorite.viewbinding;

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
import taxi.tapsi.passenger.R;

/**
 * Binds the favourite button: its container, icon, title and tools icon.
 */
public final class FavoriteButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout favoriteButtonContainerConstraintLayout;

  @NonNull
  public final ImageView favoriteButtonIconImageView;

  @NonNull
  public final TextView favoriteButtonTitleTextView;

  @NonNull
  public final ImageView favoriteButtonToolsImageView;

  private FavoriteButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout favoriteButtonContainerConstraintLayout, @NonNull ImageView favoriteButtonIconImageView, @NonNull TextView favoriteButtonTitleTextView, @NonNull ImageView favoriteButtonToolsImageView) {
    this.rootView = rootView;
    this.favoriteButtonContainerConstraintLayout = favoriteButtonContainerConstraintLayout;
    this.favoriteButtonIconImageView = favoriteButtonIconImageView;
    this.favoriteButtonTitleTextView = favoriteButtonTitleTextView;
    this.favoriteButtonToolsImageView = favoriteButtonToolsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so its layout params still come from parent, then added by
    // hand. When attachToParent is true, parent must not be null, or the addView call fails.
    View root = inflater.inflate(R.layout.view_favorite_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // holds the id that was not found. For example, a layout without the title view throws with
    // that view's full resource name.
    missingId: {
      // The root is cast, not searched for, because the container is the layout's root. A root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout favoriteButtonContainerConstraintLayout = (ConstraintLayout) rootView;
      id = R.id.favoriteButtonIconImageView;
      ImageView favoriteButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonIconImageView == null) {
        break missingId;
      }
      id = R.id.favoriteButtonTitleTextView;
      TextView favoriteButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonTitleTextView == null) {
        break missingId;
      }
      id = R.id.favoriteButtonToolsImageView;
      ImageView favoriteButtonToolsImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonToolsImageView == null) {
        break missingId;
      }
      return new FavoriteButtonBinding((ConstraintLayout) rootView, favoriteButtonContainerConstraintLayout, favoriteButtonIconImageView, favoriteButtonTitleTextView, favoriteButtonToolsImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
