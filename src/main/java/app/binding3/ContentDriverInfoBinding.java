/*
 * Turns a ride-screen layout into one object whose final fields hold every child it needs,
 * including two nested bindings over sub-layouts. inflate builds the layout from its resource and
 * passes the root to bind. bind looks up each child by id in field order, wraps the two sub-layout
 * roots with their own binding classes, and fills gallaRoDriverInfoContainer by casting the root
 * itself. The first id that finds no view stops the sequence and is named in a
 * NullPointerException, so a returned binding means all 26 looked-up children were present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tapsi.passenger.R;

/**
 * Normally created through bind, which checks each child before calling the constructor; the
 * public constructor only assigns its arguments and checks nothing.
 */
public final class ContentDriverInfoBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as gallaRoDriverInfoContainer, since bind fills both from
   * the one root.
   */
  public final LinearLayout rootView;

  public final ImageView cancelRideImageView;

  public final MaterialProgressBar cancelRideLoadingProgressbar;

  /**
   * This is a binding rather than a view: bind wraps the child found under chatNewMessageView with
   * RideNewMessageBubbleBinding, so the views inside that sub-layout are reached through this
   * object's fields.
   */
  public final RideNewMessageBubbleBinding chatNewMessageView;

  public final ImageView driveChatUnreadBullet;

  public final ImageView driverInfoAnonymousCallIcon;

  public final LinearLayout driverInfoAnonymousCallLayout;

  public final TextView driverInfoAnonymousCallText;

  public final ImageView driverInfoCallDriverIcon;

  public final LinearLayout driverInfoCallDriverLayout;

  public final TextView driverInfoCallDriverText;

  public final LinearLayout driverInfoCancelRideLayout;

  public final ImageView driverInfoChatDriverIcon;

  public final LinearLayout driverInfoChatDriverLayout;

  public final TextView driverInfoChatDriverText;

  public final LinearLayout driverInfoContainerLayout;

  public final TextView driverInfoDriverCarText;

  public final CircleImageView driverInfoDriverImage;

  public final TextView driverInfoDriverName;

  public final DriverPlateNumberView driverInfoDriverPlate;

  public final ConstraintLayout driverInfoLayoutsContainer;

  public final ImageView driverInfoMessageDriverIcon;

  public final LinearLayout driverInfoMessageDriverLayout;

  public final TextView driverInfoMessageDriverText;

  public final LinearLayout gallaRoDriverInfoContainer;

  public final LinearLayout safetyHintLayout;

  public final RecyclerView safetyHintRecyclerView;

  /**
   * Like chatNewMessageView, this is a nested binding built by SafetyMessageBinding.bind over the
   * child view carrying the safetyMessage id.
   */
  public final SafetyMessageBinding safetyMessage;

  public ContentDriverInfoBinding(LinearLayout rootView, ImageView cancelRideImageView,
      MaterialProgressBar cancelRideLoadingProgressbar,
      RideNewMessageBubbleBinding chatNewMessageView, ImageView driveChatUnreadBullet,
      ImageView driverInfoAnonymousCallIcon, LinearLayout driverInfoAnonymousCallLayout,
      TextView driverInfoAnonymousCallText, ImageView driverInfoCallDriverIcon,
      LinearLayout driverInfoCallDriverLayout, TextView driverInfoCallDriverText,
      LinearLayout driverInfoCancelRideLayout, ImageView driverInfoChatDriverIcon,
      LinearLayout driverInfoChatDriverLayout, TextView driverInfoChatDriverText,
      LinearLayout driverInfoContainerLayout, TextView driverInfoDriverCarText,
      CircleImageView driverInfoDriverImage, TextView driverInfoDriverName,
      DriverPlateNumberView driverInfoDriverPlate, ConstraintLayout driverInfoLayoutsContainer,
      ImageView driverInfoMessageDriverIcon, LinearLayout driverInfoMessageDriverLayout,
      TextView driverInfoMessageDriverText, LinearLayout gallaRoDriverInfoContainer,
      LinearLayout safetyHintLayout, RecyclerView safetyHintRecyclerView,
      SafetyMessageBinding safetyMessage) {
    this.rootView = rootView;
    this.cancelRideImageView = cancelRideImageView;
    this.cancelRideLoadingProgressbar = cancelRideLoadingProgressbar;
    this.chatNewMessageView = chatNewMessageView;
    this.driveChatUnreadBullet = driveChatUnreadBullet;
    this.driverInfoAnonymousCallIcon = driverInfoAnonymousCallIcon;
    this.driverInfoAnonymousCallLayout = driverInfoAnonymousCallLayout;
    this.driverInfoAnonymousCallText = driverInfoAnonymousCallText;
    this.driverInfoCallDriverIcon = driverInfoCallDriverIcon;
    this.driverInfoCallDriverLayout = driverInfoCallDriverLayout;
    this.driverInfoCallDriverText = driverInfoCallDriverText;
    this.driverInfoCancelRideLayout = driverInfoCancelRideLayout;
    this.driverInfoChatDriverIcon = driverInfoChatDriverIcon;
    this.driverInfoChatDriverLayout = driverInfoChatDriverLayout;
    this.driverInfoChatDriverText = driverInfoChatDriverText;
    this.driverInfoContainerLayout = driverInfoContainerLayout;
    this.driverInfoDriverCarText = driverInfoDriverCarText;
    this.driverInfoDriverImage = driverInfoDriverImage;
    this.driverInfoDriverName = driverInfoDriverName;
    this.driverInfoDriverPlate = driverInfoDriverPlate;
    this.driverInfoLayoutsContainer = driverInfoLayoutsContainer;
    this.driverInfoMessageDriverIcon = driverInfoMessageDriverIcon;
    this.driverInfoMessageDriverLayout = driverInfoMessageDriverLayout;
    this.driverInfoMessageDriverText = driverInfoMessageDriverText;
    this.gallaRoDriverInfoContainer = gallaRoDriverInfoContainer;
    this.safetyHintLayout = safetyHintLayout;
    this.safetyHintRecyclerView = safetyHintRecyclerView;
    this.safetyMessage = safetyMessage;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout params declared on the root element are not resolved against any
   * container and the root stays detached.
   */
  public static ContentDriverInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentDriverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only to create
    // layout params. Attaching is done separately by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: it is cast twice, as the root and as
   * gallaRoDriverInfoContainer, and anything else throws ClassCastException.
   */
  public static ContentDriverInfoBinding bind(View rootView) {
    // Any missing child view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.cancelRideImageView;
      // Every lookup assigns to a typed local. A view of a different class under the same id
      // therefore throws ClassCastException at this assignment rather than being reported as a
      // missing view.
      ImageView cancelRideImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideImageView == null) {
        break missingId;
      }

      id = R.id.cancelRideLoadingProgressbar;
      MaterialProgressBar cancelRideLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.chatNewMessageView;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // bound by the nested binding on the next step.
      View chatNewMessageView = ViewBindings.findChildViewById(rootView, id);
      if (chatNewMessageView == null) {
        break missingId;
      }
      // Wrapping happens straight after the presence check and before driveChatUnreadBullet is
      // looked up. Checks and any failure thus run in the same order as the fields.
      RideNewMessageBubbleBinding binding_chatNewMessageView = RideNewMessageBubbleBinding.bind(chatNewMessageView);

      id = R.id.driveChatUnreadBullet;
      ImageView driveChatUnreadBullet = ViewBindings.findChildViewById(rootView, id);
      if (driveChatUnreadBullet == null) {
        break missingId;
      }

      id = R.id.driverInfoAnonymousCallIcon;
      ImageView driverInfoAnonymousCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoAnonymousCallIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoAnonymousCallLayout;
      LinearLayout driverInfoAnonymousCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoAnonymousCallLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoAnonymousCallText;
      TextView driverInfoAnonymousCallText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoAnonymousCallText == null) {
        break missingId;
      }

      id = R.id.driverInfoCallDriverIcon;
      ImageView driverInfoCallDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCallDriverIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoCallDriverLayout;
      LinearLayout driverInfoCallDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCallDriverLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoCallDriverText;
      TextView driverInfoCallDriverText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCallDriverText == null) {
        break missingId;
      }

      id = R.id.driverInfoCancelRideLayout;
      LinearLayout driverInfoCancelRideLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCancelRideLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoChatDriverIcon;
      ImageView driverInfoChatDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatDriverIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoChatDriverLayout;
      LinearLayout driverInfoChatDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatDriverLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoChatDriverText;
      TextView driverInfoChatDriverText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatDriverText == null) {
        break missingId;
      }

      id = R.id.driverInfoContainerLayout;
      LinearLayout driverInfoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoContainerLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverCarText;
      TextView driverInfoDriverCarText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverCarText == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverImage;
      CircleImageView driverInfoDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverImage == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverName;
      TextView driverInfoDriverName = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverName == null) {
        break missingId;
      }

      id = R.id.driverInfoDriverPlate;
      DriverPlateNumberView driverInfoDriverPlate = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDriverPlate == null) {
        break missingId;
      }

      id = R.id.driverInfoLayoutsContainer;
      ConstraintLayout driverInfoLayoutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLayoutsContainer == null) {
        break missingId;
      }

      id = R.id.driverInfoMessageDriverIcon;
      ImageView driverInfoMessageDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMessageDriverIcon == null) {
        break missingId;
      }

      id = R.id.driverInfoMessageDriverLayout;
      LinearLayout driverInfoMessageDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMessageDriverLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoMessageDriverText;
      TextView driverInfoMessageDriverText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMessageDriverText == null) {
        break missingId;
      }

      // The cast sits between the driverInfoMessageDriverText and safetyHintLayout lookups. A root
      // of another class that still holds the 23 earlier children therefore fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout gallaRoDriverInfoContainer = (LinearLayout) rootView;

      id = R.id.safetyHintLayout;
      LinearLayout safetyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintLayout == null) {
        break missingId;
      }

      id = R.id.safetyHintRecyclerView;
      RecyclerView safetyHintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintRecyclerView == null) {
        break missingId;
      }

      id = R.id.safetyMessage;
      // Like chatNewMessageView, only its presence is checked as a plain View before it is handed
      // to its own binding class.
      View safetyMessage = ViewBindings.findChildViewById(rootView, id);
      if (safetyMessage == null) {
        break missingId;
      }
      SafetyMessageBinding binding_safetyMessage = SafetyMessageBinding.bind(safetyMessage);

      // The root is cast again for the rootView argument. The identical cast for
      // gallaRoDriverInfoContainer has already succeeded by this point, so this one cannot fail.
      return new ContentDriverInfoBinding((LinearLayout) rootView, cancelRideImageView,
          cancelRideLoadingProgressbar, binding_chatNewMessageView, driveChatUnreadBullet,
          driverInfoAnonymousCallIcon, driverInfoAnonymousCallLayout, driverInfoAnonymousCallText,
          driverInfoCallDriverIcon, driverInfoCallDriverLayout, driverInfoCallDriverText,
          driverInfoCancelRideLayout, driverInfoChatDriverIcon, driverInfoChatDriverLayout,
          driverInfoChatDriverText, driverInfoContainerLayout, driverInfoDriverCarText,
          driverInfoDriverImage, driverInfoDriverName, driverInfoDriverPlate,
          driverInfoLayoutsContainer, driverInfoMessageDriverIcon, driverInfoMessageDriverLayout,
          driverInfoMessageDriverText, gallaRoDriverInfoContainer, safetyHintLayout,
          safetyHintRecyclerView, binding_safetyMessage);
    }
    // This is only reached through a break, so id is the first of the 26 ids that had no view. For
    // example, if the first 18 children exist but driverInfoDriverPlate does not, the message ends
    // with id/driverInfoDriverPlate and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
