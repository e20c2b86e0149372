/*
 * Binds the adventure_detail_statusbar_expired layout, with a ConstraintLayout root, to three
 * required child views. inflate creates the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind checks each child in turn and either builds the binding or throws naming
 * the missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import taxi.tapsi.passenger.R;

public final class AdventureDetailStatusbarExpiredBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adventureStatusRewardText;

  @NonNull
  public final View adventureStatusSeparator;

  @NonNull
  public final TextView adventureStatusText;

  public AdventureDetailStatusbarExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adventureStatusRewardText, @NonNull View adventureStatusSeparator,
      @NonNull TextView adventureStatusText) {
    this.rootView = rootView;
    this.adventureStatusRewardText = adventureStatusRewardText;
    this.adventureStatusSeparator = adventureStatusSeparator;
    this.adventureStatusText = adventureStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureDetailStatusbarExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureDetailStatusbarExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added once, below, and only when
    // attachToParent is true. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.adventure_detail_statusbar_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureDetailStatusbarExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order: reward text, separator, status text. Only the first
    // missing one is reported, even if several are absent.
    missingId: {
      id = R.id.adventure_status_reward_text;
      TextView adventureStatusRewardText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      id = R.id.adventure_status_separator;
      View adventureStatusSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusSeparator == null) {
        break missingId;
      }

      id = R.id.adventure_status_text;
      TextView adventureStatusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdventureDetailStatusbarExpiredBinding((ConstraintLayout) rootView,
          adventureStatusRewardText, adventureStatusSeparator, adventureStatusText);
    }
    // id still holds the lookup that failed. getResourceName converts it to a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
