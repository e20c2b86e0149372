/*
 * Binds one item layout whose ConstraintLayout root holds a SmartButton and two TextViews. inflate
 * builds the layout and passes the root to bind. bind finds the three children by id in order,
 * then either constructs the binding or throws a NullPointerException naming the first id with no
 * view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class ItemTicketingChooseRideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SmartButton smartbuttonTicketingCurrentride;

  public final TextView textviewTicketingRidehistory;

  public final TextView textviewTicketingTitle;

  public ItemTicketingChooseRideBinding(ConstraintLayout rootView,
      SmartButton smartbuttonTicketingCurrentride, TextView textviewTicketingRidehistory,
      TextView textviewTicketingTitle) {
    this.rootView = rootView;
    this.smartbuttonTicketingCurrentride = smartbuttonTicketingCurrentride;
    this.textviewTicketingRidehistory = textviewTicketingRidehistory;
    this.textviewTicketingTitle = textviewTicketingTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTicketingChooseRideBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ItemTicketingChooseRideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. A non-null parent is needed only when attachToParent is true,
    // for addView below.
    View root = inflater.inflate(R.layout.item_ticketing_choose_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTicketingChooseRideBinding bind(View rootView) {
    // Any missing child view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.smartbutton_ticketing_currentride;
      SmartButton smartbuttonTicketingCurrentride = ViewBindings.findChildViewById(rootView, id);
      if (smartbuttonTicketingCurrentride == null) {
        break missingId;
      }

      id = R.id.textview_ticketing_ridehistory;
      TextView textviewTicketingRidehistory = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketingRidehistory == null) {
        break missingId;
      }

      id = R.id.textview_ticketing_title;
      TextView textviewTicketingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketingTitle == null) {
        break missingId;
      }

      // The root cast comes after all three lookups. A root of another class that has the right
      // children therefore fails here with ClassCastException.
      return new ItemTicketingChooseRideBinding((ConstraintLayout) rootView,
          smartbuttonTicketingCurrentride, textviewTicketingRidehistory, textviewTicketingTitle);
    }
    // If both TextViews are missing, the textview_ticketing_ridehistory check breaks first. Only
    // that id is named, and textview_ticketing_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
