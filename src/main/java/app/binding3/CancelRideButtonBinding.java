/*
 * Binds the button_cancelride layout, a ConstraintLayout root holding a MaterialProgressBar and a
 * TextView, and exposes them as final fields. inflate creates the view tree and hands its root to
 * bind, which looks up each child by id and either returns a filled binding or throws, naming the
 * first id not found.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class CancelRideButtonBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialProgressBar buttonProgressbar;

  @NonNull public final TextView buttonTextView;

  public CancelRideButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar buttonProgressbar, @NonNull TextView buttonTextView) {
    this.rootView = rootView;
    this.buttonProgressbar = buttonProgressbar;
    this.buttonTextView = buttonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelRideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while parent still supplies layout params; the attach
    // below is done by hand, and with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.button_cancelride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelRideButtonBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so when a break leaves the labeled block the exception
    // names that id; lookups run in field order, so if both views are missing only
    // button_progressbar is reported.
    int id;
    missingId: {
      id = R.id.button_progressbar;
      MaterialProgressBar buttonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressbar == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      return new CancelRideButtonBinding((ConstraintLayout) rootView, buttonProgressbar,
          buttonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
