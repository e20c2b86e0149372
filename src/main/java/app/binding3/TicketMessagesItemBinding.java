/*
 * Binds the item_ticketmessages layout: a RelativeLayout root with one image and four text views.
 * bind finds the children in a fixed order, treats the root as layoutTicketmessagesRoot, and
 * builds the binding only when every child exists. Otherwise it throws with the full resource name
 * of the first id it could not resolve. Because bind just searches a given view, it can also be
 * used on a view inflated elsewhere.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class TicketMessagesItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewTicketmessages;

  @NonNull
  public final RelativeLayout layoutTicketmessagesRoot;

  @NonNull
  public final TextView textviewTicketmessagesCreatedat;

  @NonNull
  public final TextView textviewTicketmessagesStatus;

  @NonNull
  public final TextView textviewTicketmessagesTitle;

  @NonNull
  public final TextView textviewTicketmessagesUnreadmessages;

  /**
   * Keeps the references as given. bind supplies the root for both rootView and
   * layoutTicketmessagesRoot.
   */
  public TicketMessagesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewTicketmessages, @NonNull RelativeLayout layoutTicketmessagesRoot,
      @NonNull TextView textviewTicketmessagesCreatedat,
      @NonNull TextView textviewTicketmessagesStatus,
      @NonNull TextView textviewTicketmessagesTitle,
      @NonNull TextView textviewTicketmessagesUnreadmessages) {
    this.rootView = rootView;
    this.imageviewTicketmessages = imageviewTicketmessages;
    this.layoutTicketmessagesRoot = layoutTicketmessagesRoot;
    this.textviewTicketmessagesCreatedat = textviewTicketmessagesCreatedat;
    this.textviewTicketmessagesStatus = textviewTicketmessagesStatus;
    this.textviewTicketmessagesTitle = textviewTicketmessagesTitle;
    this.textviewTicketmessagesUnreadmessages = textviewTicketmessagesUnreadmessages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's own root is returned and bound. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticketmessages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketMessagesItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block. The order here decides which missing
    // view is reported when several are absent.
    missingId: {
      id = R.id.imageview_ticketmessages;
      ImageView imageviewTicketmessages = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTicketmessages == null) {
        break missingId;
      }

      // The root is reused as layoutTicketmessagesRoot without a search, so id still holds the
      // image's id. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout layoutTicketmessagesRoot = (RelativeLayout) rootView;

      id = R.id.textview_ticketmessages_createdat;
      TextView textviewTicketmessagesCreatedat = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesCreatedat == null) {
        break missingId;
      }

      id = R.id.textview_ticketmessages_status;
      TextView textviewTicketmessagesStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesStatus == null) {
        break missingId;
      }

      // A wrong-typed view under this id fails with ClassCastException at the assignment, not with
      // the missing-view exception.
      id = R.id.textview_ticketmessages_title;
      TextView textviewTicketmessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesTitle == null) {
        break missingId;
      }

      id = R.id.textview_ticketmessages_unreadmessages;
      TextView textviewTicketmessagesUnreadmessages = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesUnreadmessages == null) {
        break missingId;
      }

      return new TicketMessagesItemBinding((RelativeLayout) rootView, imageviewTicketmessages,
          layoutTicketmessagesRoot, textviewTicketmessagesCreatedat, textviewTicketmessagesStatus,
          textviewTicketmessagesTitle, textviewTicketmessagesUnreadmessages);
    }
    // Only a break reaches here, so id names the failed lookup. If only the unread-count text is
    // absent, the message ends with id/textview_ticketmessages_unreadmessages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
