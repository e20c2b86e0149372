/*
 * Binds item_ticketcomment, a LinearLayout holding the TextViews textview_ticketcomment_createdat
 * and textview_ticketcomment_text, exposed as final fields. inflate builds the tree and passes the
 * root to bind, which casts it, looks up the two TextViews by id and returns the binding or
 * throws, naming the first id missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class TicketCommentItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView.
   */
  @NonNull public final LinearLayout layoutTicketcommentsRoot;

  @NonNull public final TextView textviewTicketcommentCreatedat;

  @NonNull public final TextView textviewTicketcommentText;

  public TicketCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTicketcommentsRoot,
      @NonNull TextView textviewTicketcommentCreatedat,
      @NonNull TextView textviewTicketcommentText) {
    this.rootView = rootView;
    this.layoutTicketcommentsRoot = layoutTicketcommentsRoot;
    this.textviewTicketcommentCreatedat = textviewTicketcommentCreatedat;
    this.textviewTicketcommentText = textviewTicketcommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root stays detached but gets parent's layout params; when
    // attachToParent is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticketcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCommentItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; a break leaves the labeled block with it set to the first
    // TextView not found.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of the wrong type fails with ClassCastException
      // before any id is checked.
      LinearLayout layoutTicketcommentsRoot = (LinearLayout) rootView;

      id = R.id.textview_ticketcomment_createdat;
      TextView textviewTicketcommentCreatedat = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketcommentCreatedat == null) {
        break missingId;
      }

      id = R.id.textview_ticketcomment_text;
      TextView textviewTicketcommentText = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketcommentText == null) {
        break missingId;
      }

      return new TicketCommentItemBinding((LinearLayout) rootView, layoutTicketcommentsRoot,
          textviewTicketcommentCreatedat, textviewTicketcommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
