/*
 * Wraps one ride history entry laid out inside a card: a divider, a forward image button, a
 * date-time row and its text, an itinerary container, and a retry button with its own divider.
 * inflate creates the card layout and delegates to bind, which can also be used on a recycled or
 * already inflated root. bind resolves all seven children by ID in declaration order. It returns a
 * holder only when every one is found; otherwise it stops at the first gap and throws with that
 * view's resource name. The constructor just stores the references, and getRoot hands back the
 * card.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passenger.R;

/**
 * View holder for the ride history item layout.
 */
public final class RideHistoryItemBinding implements ViewBinding {
  /**
   * The card that is the layout's root, and the value getRoot returns.
   */
  public final CardView rootView;

  public final View dividerRidehistory;

  public final ImageButton imagebuttonRidehistoryitemForward;

  public final LinearLayout layoutRidehistoryitemDatetime;

  public final LinearLayout linearlayoutRidehistoryItinerary;

  /**
   * Retry button for the ride request; it is paired with rideRetryRequestDivider, and both are
   * required by bind.
   */
  public final MaterialButton rideRetryRequestButton;

  public final View rideRetryRequestDivider;

  public final TextView textviewRidehistoryitemDatetime;

  public RideHistoryItemBinding(final CardView rootView, final View dividerRidehistory,
      final ImageButton imagebuttonRidehistoryitemForward,
      final LinearLayout layoutRidehistoryitemDatetime,
      final LinearLayout linearlayoutRidehistoryItinerary,
      final MaterialButton rideRetryRequestButton, final View rideRetryRequestDivider,
      final TextView textviewRidehistoryitemDatetime) {
    this.rootView = rootView;
    this.dividerRidehistory = dividerRidehistory;
    this.imagebuttonRidehistoryitemForward = imagebuttonRidehistoryitemForward;
    this.layoutRidehistoryitemDatetime = layoutRidehistoryitemDatetime;
    this.linearlayoutRidehistoryItinerary = linearlayoutRidehistoryItinerary;
    this.rideRetryRequestButton = rideRetryRequestButton;
    this.rideRetryRequestDivider = rideRetryRequestDivider;
    this.textviewRidehistoryitemDatetime = textviewRidehistoryitemDatetime;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RideHistoryItemBinding inflate(final LayoutInflater inflater) {
    // Inflates detached and with no parent layout parameters. The caller must attach the card
    // itself.
    return inflate(inflater, null, false);
  }

  public static RideHistoryItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is handled manually after inflation, so passing true with a null parent fails
    // at addView.
    final View root = inflater.inflate(R.layout.item_ridehistory, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RideHistoryItemBinding bind(final View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup. For example, if only the retry divider is missing, the
      // first five checks pass, id is left at rideRetryRequestDivider, and the break sends control
      // to the throw with that name.
      id = R.id.divider_ridehistory;
      final View dividerRidehistory = ViewBindings.findChildViewById(rootView, id);
      if (dividerRidehistory == null) {
        break missingId;
      }

      id = R.id.imagebutton_ridehistoryitem_forward;
      final ImageButton imagebuttonRidehistoryitemForward = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonRidehistoryitemForward == null) {
        break missingId;
      }

      id = R.id.layout_ridehistoryitem_datetime;
      final LinearLayout layoutRidehistoryitemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidehistoryitemDatetime == null) {
        break missingId;
      }

      id = R.id.linearlayout_ridehistory_itinerary;
      final LinearLayout linearlayoutRidehistoryItinerary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRidehistoryItinerary == null) {
        break missingId;
      }

      id = R.id.rideRetryRequestButton;
      final MaterialButton rideRetryRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rideRetryRequestButton == null) {
        break missingId;
      }

      id = R.id.rideRetryRequestDivider;
      final View rideRetryRequestDivider = ViewBindings.findChildViewById(rootView, id);
      if (rideRetryRequestDivider == null) {
        break missingId;
      }

      // Last required child. Adding a view to the layout means adding a step like this one, plus a
      // field and a constructor argument.
      id = R.id.textview_ridehistoryitem_datetime;
      final TextView textviewRidehistoryitemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistoryitemDatetime == null) {
        break missingId;
      }

      // Casting to CardView assumes the bound root is the card; any other root type throws
      // ClassCastException.
      return new RideHistoryItemBinding((CardView) rootView, dividerRidehistory,
          imagebuttonRidehistoryitemForward, layoutRidehistoryitemDatetime,
          linearlayoutRidehistoryItinerary, rideRetryRequestButton, rideRetryRequestDivider,
          textviewRidehistoryitemDatetime);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
