/*
 * Binds the view_ride_status_label layout, with a FrameLayout root, to four text views: a time
 * text and three titles named before-time, after-time and simple. inflate creates the tree,
 * optionally attaches it, and hands the root to bind. bind checks each required child and returns
 * the binding or throws naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taxi.tapsi.passenger.R;

public final class ViewRideStatusLabelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textviewTimelabelviewTime;

  @NonNull
  public final TextView titleAfterTime;

  @NonNull
  public final TextView titleBeforeTime;

  @NonNull
  public final TextView titleSimple;

  public ViewRideStatusLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textviewTimelabelviewTime, @NonNull TextView titleAfterTime,
      @NonNull TextView titleBeforeTime, @NonNull TextView titleSimple) {
    this.rootView = rootView;
    this.textviewTimelabelviewTime = textviewTimelabelviewTime;
    this.titleAfterTime = titleAfterTime;
    this.titleBeforeTime = titleBeforeTime;
    this.titleSimple = titleSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRideStatusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRideStatusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only supplies layout params, and the
    // branch below does the single add.
    View root = inflater.inflate(R.layout.view_ride_status_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRideStatusLabelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first failure, with id left on that view. For example, if
    // titleBeforeTime is absent, titleSimple is never checked.
    missingId: {
      id = R.id.textview_timelabelview_time;
      TextView textviewTimelabelviewTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewTimelabelviewTime == null) {
        break missingId;
      }

      id = R.id.titleAfterTime;
      TextView titleAfterTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleAfterTime == null) {
        break missingId;
      }

      id = R.id.titleBeforeTime;
      TextView titleBeforeTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBeforeTime == null) {
        break missingId;
      }

      id = R.id.titleSimple;
      TextView titleSimple = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleSimple == null) {
        break missingId;
      }

      // Needs all four text views and a FrameLayout root. Any other root type throws
      // ClassCastException here.
      return new ViewRideStatusLabelBinding((FrameLayout) rootView, textviewTimelabelviewTime,
          titleAfterTime, titleBeforeTime, titleSimple);
    }
    // getResourceName maps the integer id back to its name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
