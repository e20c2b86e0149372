/*
 * Holds typed references to the three text views of an adventure's sequential in-progress status
 * bar: completion description, reward text and current reward. inflate builds the layout and
 * passes its root to bind, which can also be called on a root created elsewhere. bind checks the
 * three IDs in a fixed order and either returns a holder with all of them or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

/**
 * View binding class for the adventure detail statusbar sequential layout.
 */
public final class AdventureStatusSequentialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adventureCompleteDescription;

  @NonNull
  public final TextView adventureStatusRewardText;

  @NonNull
  public final TextView currentReward;

  public AdventureStatusSequentialBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView adventureCompleteDescription,
      @NonNull final TextView adventureStatusRewardText, @NonNull final TextView currentReward) {
    this.rootView = rootView;
    this.adventureCompleteDescription = adventureCompleteDescription;
    this.adventureStatusRewardText = adventureStatusRewardText;
    this.currentReward = currentReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureStatusSequentialBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureStatusSequentialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent only supplies layout parameters here. It is added by hand afterwards, which
    // requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.adventure_detail_statusbar_sequential_inprogress, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureStatusSequentialBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The order of these checks decides the error. If both current_reward and
      // adventure_complete_description are absent, id still holds adventure_complete_description
      // when the block breaks, so that is the one named.
      id = R.id.adventure_complete_description;
      final TextView adventureCompleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (adventureCompleteDescription == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_text;
      final TextView adventureStatusRewardText = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      id = R.id.current_reward;
      final TextView currentReward = ViewBindings.findChildViewById(rootView, id);
      if (currentReward == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded. The root itself must be a
      // ConstraintLayout, or the cast fails.
      return new AdventureStatusSequentialBinding((ConstraintLayout) rootView,
          adventureCompleteDescription, adventureStatusRewardText, currentReward);
    }
    // id always names the lookup that failed, because each break directly follows that lookup's
    // assignment.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
