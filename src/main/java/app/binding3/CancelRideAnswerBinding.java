/*
 * Binds the item_cancel_ride_answer tree, a RelativeLayout root holding a RadioButton and a
 * TextView. inflate builds the tree and defers to bind, which finds both children by id and throws
 * a NullPointerException naming the first one not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for item_cancel_ride_answer
 */
public final class CancelRideAnswerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton radiobuttonCancelrideAnswer;

  @NonNull
  public final TextView textviewCancelrideAnswer;

  public CancelRideAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radiobuttonCancelrideAnswer,
      @NonNull TextView textviewCancelrideAnswer) {
    this.rootView = rootView;
    this.radiobuttonCancelrideAnswer = radiobuttonCancelrideAnswer;
    this.textviewCancelrideAnswer = textviewCancelrideAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRideAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; attaching happens through
   * addView when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static CancelRideAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_ride_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelRideAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The radio button is checked first, so when both children are missing the message names
      // R.id.radiobutton_cancelride_answer.
      id = R.id.radiobutton_cancelride_answer;
      RadioButton radiobuttonCancelrideAnswer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonCancelrideAnswer == null) {
        break missingId;
      }

      id = R.id.textview_cancelride_answer;
      TextView textviewCancelrideAnswer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelrideAnswer == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout raises
      // ClassCastException here even though both children were found.
      return new CancelRideAnswerBinding((RelativeLayout) rootView, radiobuttonCancelrideAnswer,
          textviewCancelrideAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
