/*
 * Binds the ride share controller layout, rooted in a FrameLayout, to typed fields for four share
 * buttons, a reminder image, a reminder layout and two reminder texts, a container and a
 * background view. Both inflate methods inflate the layout and hand its root to bind, which is
 * also the entry point for a view inflated elsewhere. bind searches the root for the ten children
 * in field order and creates the holder only once all are found. The first absent child stops the
 * search and raises a NullPointerException with that child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passenger.R;

public final class RideShareControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The four share buttons are typed as ImageView, so bind accepts any ImageView subclass under
   * their ids.
   */
  @NonNull
  public final ImageView buttonSharerideShareemail;

  @NonNull
  public final ImageView buttonSharerideSharegeneral;

  @NonNull
  public final ImageView buttonSharerideSharemessages;

  @NonNull
  public final ImageView buttonSharerideSharetelegram;

  @NonNull
  public final ImageView imageviewRideshareRidereminder;

  @NonNull
  public final RelativeLayout layoutRideshareRidereminder;

  @NonNull
  public final LinearLayout linearlayoutRideshareContainer;

  @NonNull
  public final TextView texviewRideshareRidereminderdesc;

  @NonNull
  public final TextView texviewRideshareRideremindertitle;

  @NonNull
  public final View viewRideshareBackground;

  /**
   * Parameters follow the field order, and bind passes its locals positionally, so adding or
   * moving a view means changing both in step.
   */
  public RideShareControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonSharerideShareemail,
      @NonNull ImageView buttonSharerideSharegeneral,
      @NonNull ImageView buttonSharerideSharemessages,
      @NonNull ImageView buttonSharerideSharetelegram,
      @NonNull ImageView imageviewRideshareRidereminder,
      @NonNull RelativeLayout layoutRideshareRidereminder,
      @NonNull LinearLayout linearlayoutRideshareContainer,
      @NonNull TextView texviewRideshareRidereminderdesc,
      @NonNull TextView texviewRideshareRideremindertitle,
      @NonNull View viewRideshareBackground) {
    this.rootView = rootView;
    this.buttonSharerideShareemail = buttonSharerideShareemail;
    this.buttonSharerideSharegeneral = buttonSharerideSharegeneral;
    this.buttonSharerideSharemessages = buttonSharerideSharemessages;
    this.buttonSharerideSharetelegram = buttonSharerideSharetelegram;
    this.imageviewRideshareRidereminder = imageviewRideshareRidereminder;
    this.layoutRideshareRidereminder = layoutRideshareRidereminder;
    this.linearlayoutRideshareContainer = linearlayoutRideshareContainer;
    this.texviewRideshareRidereminderdesc = texviewRideshareRidereminderdesc;
    this.texviewRideshareRideremindertitle = texviewRideshareRideremindertitle;
    this.viewRideshareBackground = viewRideshareBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideShareControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the caller must add the returned root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideShareControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater only supplies layout parameters. false defers attaching to the
    // addView below, which runs only when attachToParent is true and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.controller_rideshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideShareControllerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, from button_shareride_shareemail to view_rideshare_background,
      // and stop at the first null.
      id = R.id.button_shareride_shareemail;
      ImageView buttonSharerideShareemail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharerideShareemail == null) {
        break missingId;
      }

      id = R.id.button_shareride_sharegeneral;
      ImageView buttonSharerideSharegeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharerideSharegeneral == null) {
        break missingId;
      }

      id = R.id.button_shareride_sharemessages;
      ImageView buttonSharerideSharemessages = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharerideSharemessages == null) {
        break missingId;
      }

      id = R.id.button_shareride_sharetelegram;
      ImageView buttonSharerideSharetelegram = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharerideSharetelegram == null) {
        break missingId;
      }

      id = R.id.imageview_rideshare_ridereminder;
      ImageView imageviewRideshareRidereminder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRideshareRidereminder == null) {
        break missingId;
      }

      id = R.id.layout_rideshare_ridereminder;
      // Because findChildViewById is generic, the cast to RelativeLayout happens at this
      // assignment. A view of another type under this id throws ClassCastException rather than the
      // NullPointerException used for absent views.
      RelativeLayout layoutRideshareRidereminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideshareRidereminder == null) {
        break missingId;
      }

      id = R.id.linearlayout_rideshare_container;
      LinearLayout linearlayoutRideshareContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRideshareContainer == null) {
        break missingId;
      }

      id = R.id.texview_rideshare_ridereminderdesc;
      TextView texviewRideshareRidereminderdesc = ViewBindings.findChildViewById(rootView, id);
      if (texviewRideshareRidereminderdesc == null) {
        break missingId;
      }

      id = R.id.texview_rideshare_rideremindertitle;
      TextView texviewRideshareRideremindertitle = ViewBindings.findChildViewById(rootView, id);
      if (texviewRideshareRideremindertitle == null) {
        break missingId;
      }

      id = R.id.view_rideshare_background;
      View viewRideshareBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRideshareBackground == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast runs only after all ten children are found, so a
      // wrong root type shows up after any missing-child error.
      return new RideShareControllerBinding((FrameLayout) rootView, buttonSharerideShareemail,
          buttonSharerideSharegeneral, buttonSharerideSharemessages, buttonSharerideSharetelegram,
          imageviewRideshareRidereminder, layoutRideshareRidereminder, linearlayoutRideshareContainer,
          texviewRideshareRidereminderdesc, texviewRideshareRideremindertitle,
          viewRideshareBackground);
    }
    // Example: if the telegram button and the background view are both absent, the fourth lookup
    // breaks first. Only button_shareride_sharetelegram's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
