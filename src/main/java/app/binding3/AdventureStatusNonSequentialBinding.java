/*
 * Holds typed references to the icon and reward text of an adventure's non-sequential in-progress
 * status bar. Either inflate creates the layout and hands its root to bind, or bind is called on
 * an existing root. bind then finds both children by ID and builds the holder, or throws when one
 * of them is absent.
 */
package app.binding3;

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
 * View binding class for the adventure detail statusbar non sequential layout.
 */
public final class AdventureStatusNonSequentialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adventureStatusIcon;

  @NonNull
  public final TextView adventureStatusRewardText;

  public AdventureStatusNonSequentialBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView adventureStatusIcon,
      @NonNull final TextView adventureStatusRewardText) {
    this.rootView = rootView;
    this.adventureStatusIcon = adventureStatusIcon;
    this.adventureStatusRewardText = adventureStatusRewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureStatusNonSequentialBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureStatusNonSequentialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout parameters
    // that suit that parent. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.adventure_detail_statusbar_non_sequential_inprogress, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureStatusNonSequentialBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id holding the view that was
      // not found. Only the first missing view is reported.
      id = R.id.adventure_status_icon;
      final ImageView adventureStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusIcon == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_text;
      final TextView adventureStatusRewardText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AdventureStatusNonSequentialBinding((ConstraintLayout) rootView, adventureStatusIcon,
          adventureStatusRewardText);
    }
    // The message uses the full resource name, for example package:id/adventure_status_reward_text
    // when the reward text is the first view absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
