/*
 * Binds the item_cancel_ride_question tree, whose root is a single TextView with no children to
 * look up, so bind only casts the root and both fields refer to that same TextView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for item_cancel_ride_question
 */
public final class CancelRideQuestionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textviewCancelrideQuestion;

  public CancelRideQuestionBinding(@NonNull TextView rootView,
      @NonNull TextView textviewCancelrideQuestion) {
    this.rootView = rootView;
    this.textviewCancelrideQuestion = textviewCancelrideQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRideQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelRideQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_ride_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelRideQuestionBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root from producing a
    // binding with null fields; it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textviewCancelrideQuestion = (TextView) rootView;

    return new CancelRideQuestionBinding((TextView) rootView, textviewCancelrideQuestion);
  }
}
