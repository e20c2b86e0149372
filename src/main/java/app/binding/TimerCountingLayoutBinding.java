/*
 * Binds the countdown timer layout to two text views for minutes and seconds remaining, plus its
 * LinearLayout root. bind looks up both text views before casting the root. A missing child is
 * therefore reported by ID before the root type is ever checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class TimerCountingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView minutesRemainsTextView;

  @NonNull
  public final TextView secondsRemainsTextView;

  /**
   * Refers to the same LinearLayout as rootView; both fields point to one object.
   */
  @NonNull
  public final LinearLayout timerLayout;

  public TimerCountingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView minutesRemainsTextView, @NonNull TextView secondsRemainsTextView,
      @NonNull LinearLayout timerLayout) {
    this.rootView = rootView;
    this.minutesRemainsTextView = minutesRemainsTextView;
    this.secondsRemainsTextView = secondsRemainsTextView;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerCountingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerCountingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(LayoutIds.timer_counting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerCountingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.minutesRemainsTextView;
      TextView minutesRemainsTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesRemainsTextView == null) {
        break missingId;
      }

      id = ViewIds.secondsRemainsTextView;
      TextView secondsRemainsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsRemainsTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById skips the view it
      // starts from.
      LinearLayout timerLayout = (LinearLayout) rootView;

      return new TimerCountingLayoutBinding((LinearLayout) rootView, minutesRemainsTextView,
          secondsRemainsTextView, timerLayout);
    }
    // If minutesRemainsTextView is missing, the method breaks there. secondsRemainsTextView is
    // then never looked up, and only the minutes ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
