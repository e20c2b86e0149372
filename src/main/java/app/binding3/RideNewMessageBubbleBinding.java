/*
 * Binds the ride_new_message_bubble layout: a ConstraintLayout root with a card, an icon, a title
 * and a triangle image. bind looks each of the four children up in turn and throws with the first
 * missing id's name, or returns a binding whose chatNewMessageView is the root itself.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taxi.tapsi.passenger.R;

public final class RideNewMessageBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView chatNewMessageCard;

  @NonNull
  public final ImageView chatNewMessageIcon;

  @NonNull
  public final TextView chatNewMessageTitle;

  @NonNull
  public final ConstraintLayout chatNewMessageView;

  @NonNull
  public final ImageView chatTriangle;

  /**
   * Stores the views unchecked. bind passes the same root for both rootView and
   * chatNewMessageView.
   */
  public RideNewMessageBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView chatNewMessageCard, @NonNull ImageView chatNewMessageIcon,
      @NonNull TextView chatNewMessageTitle, @NonNull ConstraintLayout chatNewMessageView,
      @NonNull ImageView chatTriangle) {
    this.rootView = rootView;
    this.chatNewMessageCard = chatNewMessageCard;
    this.chatNewMessageIcon = chatNewMessageIcon;
    this.chatNewMessageTitle = chatNewMessageTitle;
    this.chatNewMessageView = chatNewMessageView;
    this.chatTriangle = chatTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideNewMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideNewMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the bubble's root as the result. Any attach then
    // happens explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.ride_new_message_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideNewMessageBubbleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup jumps to the throw after this block. Only a full set of four children
    // reaches the return.
    missingId: {
      id = R.id.chatNewMessageCard;
      MaterialCardView chatNewMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (chatNewMessageCard == null) {
        break missingId;
      }

      id = R.id.chatNewMessageIcon;
      ImageView chatNewMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatNewMessageIcon == null) {
        break missingId;
      }

      id = R.id.chatNewMessageTitle;
      TextView chatNewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatNewMessageTitle == null) {
        break missingId;
      }

      // The root doubles as chatNewMessageView, so no lookup is done and id keeps the title's id.
      // A root of another class throws ClassCastException.
      ConstraintLayout chatNewMessageView = (ConstraintLayout) rootView;

      id = R.id.chatTriangle;
      ImageView chatTriangle = ViewBindings.findChildViewById(rootView, id);
      if (chatTriangle == null) {
        break missingId;
      }

      return new RideNewMessageBubbleBinding((ConstraintLayout) rootView, chatNewMessageCard,
          chatNewMessageIcon, chatNewMessageTitle, chatNewMessageView, chatTriangle);
    }
    // id is the lookup that failed, for example R.id.chatTriangle when the triangle image is
    // missing. That resource name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
