/*
 * Holds the text of the safety message card together with the card itself, which serves as both
 * the layout root and a named view. inflate creates the layout and delegates to bind. bind looks
 * up only the text by ID and takes the card from the root it was given.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.TapsiCardView;
import taxi.tapsi.passenger.R;

/**
 * View holder for the safety message layout.
 */
public final class SafetyMessageBinding implements ViewBinding {
  public final TapsiCardView rootView;

  public final TextView safetyWatchingPassengerText;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  public final TapsiCardView safetyWatchingPassengerView;

  public SafetyMessageBinding(final TapsiCardView rootView, final TextView safetyWatchingPassengerText, final TapsiCardView safetyWatchingPassengerView) {
    this.rootView = rootView;
    this.safetyWatchingPassengerText = safetyWatchingPassengerText;
    this.safetyWatchingPassengerView = safetyWatchingPassengerView;
  }

  @Override
  public TapsiCardView getRoot() {
    return rootView;
  }

  public static SafetyMessageBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SafetyMessageBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true, parent must be
    // non-null for the addView below.
    final View root = inflater.inflate(R.layout.view_safety_message, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SafetyMessageBinding bind(final View rootView) {
    int id;
    missingId: {
      // The text view is the only child that is looked up, so it is the only name the error below
      // can report.
      id = R.id.safetyWatchingPassengerText;
      final TextView safetyWatchingPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (safetyWatchingPassengerText == null) {
        break missingId;
      }

      // This view is the root itself and not a child, so it is taken by casting rather than looked
      // up. It can never cause the missing-view error, but a root of another type throws
      // ClassCastException here.
      final TapsiCardView safetyWatchingPassengerView = (TapsiCardView) rootView;

      return new SafetyMessageBinding((TapsiCardView) rootView, safetyWatchingPassengerText,
          safetyWatchingPassengerView);
    }
    // Reached only when the text view is absent; id then holds safetyWatchingPassengerText.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
