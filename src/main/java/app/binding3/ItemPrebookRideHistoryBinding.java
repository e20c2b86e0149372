/*
 * Binds the R.layout.item_prebook_ridehistory row to fourteen typed child views under a CardView
 * root. Callers get an instance either from inflate, which builds the tree and passes it on, or
 * from bind on an existing tree. bind looks up each child by ID in a fixed order and fails on the
 * first that is absent, so a returned binding never holds a null child. The fields are final and
 * set once, in the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.ride.cancellation.CancelRideLoadableButton;
import taxi.tapsi.passenger.R;

public final class ItemPrebookRideHistoryBinding implements ViewBinding {
  public final CardView root;

  public final TextView approximatelyPriceTextView;

  public final View bottomDivider;

  public final CancelRideLoadableButton cancelRideButton;

  /**
   * This is a separate ConstraintLayout located under the CardView root through constraint_root.
   * Unlike root, it is looked up, so its absence makes bind throw.
   */
  public final ConstraintLayout constraintRoot;

  public final TextView destinationAddressTextView;

  public final ImageView dotImageView;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final TextView originAddressTextView;

  public final TextView rideDateTimeTextView;

  public final TextView textView9;

  public final TextView title;

  public final View verticalStrokeView;

  public final View view4;

  /**
   * Stores the fifteen references as given, with no checks. bind calls this only after all
   * fourteen child lookups have returned non-null.
   */
  public ItemPrebookRideHistoryBinding(CardView root, TextView approximatelyPriceTextView,
      View bottomDivider, CancelRideLoadableButton cancelRideButton,
      ConstraintLayout constraintRoot, TextView destinationAddressTextView, ImageView dotImageView,
      ImageView imageView4, ImageView imageView5, TextView originAddressTextView,
      TextView rideDateTimeTextView, TextView textView9, TextView title, View verticalStrokeView,
      View view4) {
    this.root = root;
    this.approximatelyPriceTextView = approximatelyPriceTextView;
    this.bottomDivider = bottomDivider;
    this.cancelRideButton = cancelRideButton;
    this.constraintRoot = constraintRoot;
    this.destinationAddressTextView = destinationAddressTextView;
    this.dotImageView = dotImageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.originAddressTextView = originAddressTextView;
    this.rideDateTimeTextView = rideDateTimeTextView;
    this.textView9 = textView9;
    this.title = title;
    this.verticalStrokeView = verticalStrokeView;
    this.view4 = view4;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * This overload builds a detached item: the null parent supplies no layout parameters, and false
   * keeps addView from being called on null.
   */
  public static ItemPrebookRideHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPrebookRideHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, addView does it instead,
    // and a null parent would then throw NullPointerException.
    View root = inflater.inflate(R.layout.item_prebook_ridehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the child IDs one after another, from approximatelyPriceTextView through view4, and
   * stops at the first one missing.
   */
  public static ItemPrebookRideHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.approximatelyPriceTextView;
      TextView approximatelyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (approximatelyPriceTextView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancelRideButton;
      // findChildViewById is generic, so its result is cast on assignment. A view with this ID but
      // another type would throw ClassCastException here instead of the missing-view error.
      CancelRideLoadableButton cancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideButton == null) {
        break missingId;
      }

      // The ConstraintLayout is searched for among the root's descendants like every other child,
      // not taken from rootView.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.destinationAddressTextView;
      TextView destinationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressTextView == null) {
        break missingId;
      }

      id = R.id.dotImageView;
      ImageView dotImageView = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.originAddressTextView;
      TextView originAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (originAddressTextView == null) {
        break missingId;
      }

      id = R.id.rideDateTimeTextView;
      TextView rideDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalStrokeView;
      View verticalStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeView == null) {
        break missingId;
      }

      // view4 is the fourteenth and last check. Passing it is the only way to reach the
      // constructor call.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The CardView cast comes only after every lookup succeeds, so a wrongly typed root is
      // reported only when all children exist.
      return new ItemPrebookRideHistoryBinding((CardView) rootView, approximatelyPriceTextView,
          bottomDivider, cancelRideButton, constraintRoot, destinationAddressTextView, dotImageView,
          imageView4, imageView5, originAddressTextView, rideDateTimeTextView, textView9, title,
          verticalStrokeView, view4);
    }
    // Example: if originAddressTextView and title are both absent, the break happens at
    // originAddressTextView, the ninth check. The message then names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
