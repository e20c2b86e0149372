/*
 * Wraps the adventure_dynamic_progress_view layout so callers get its root ConstraintLayout and
 * its progress bar as typed final fields instead of looking them up. Both inflate overloads end in
 * bind, which casts the root, finds the progress bar by id and builds the object; the constructor
 * only stores what it is given.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class AdventureDynamicProgressBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the one root to both fields.
   */
  @NonNull public final ConstraintLayout dynamicAdventureConstraintLayout;

  @NonNull public final ProgressBar dynamicAdventureMainProgressbar;

  public AdventureDynamicProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dynamicAdventureConstraintLayout,
      @NonNull ProgressBar dynamicAdventureMainProgressbar) {
    this.rootView = rootView;
    this.dynamicAdventureConstraintLayout = dynamicAdventureConstraintLayout;
    this.dynamicAdventureMainProgressbar = dynamicAdventureMainProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureDynamicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureDynamicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so parent still supplies layout params, and attaching
    // is done below; bind therefore always gets the layout's own root. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adventure_dynamic_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureDynamicProgressBinding bind(@NonNull View rootView) {
    ConstraintLayout dynamicAdventureConstraintLayout = (ConstraintLayout) rootView;

    // findChildViewById searches the views below rootView, not rootView itself.
    ProgressBar dynamicAdventureMainProgressbar =
        ViewBindings.findChildViewById(rootView, R.id.dynamicAdventureMainProgressbar);
    // A missing progress bar fails at once, with the id's resource name in the message, instead of
    // yielding a binding with a null field.
    if (dynamicAdventureMainProgressbar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.dynamicAdventureMainProgressbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdventureDynamicProgressBinding((ConstraintLayout) rootView,
        dynamicAdventureConstraintLayout, dynamicAdventureMainProgressbar);
  }
}
