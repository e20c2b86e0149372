/*
 * Binds controller_ticketmessages, a LinearLayout root holding a Toolbar, a MaterialProgressBar, a
 * RecyclerView and a TextView named ticketMessagesEmpty. inflate builds the tree and delegates to
 * bind, which looks up children in field order, casts the root partway through, and either
 * constructs the binding or throws a NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class TicketMessagesBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Toolbar fancytoolbarTicketmessages;

  /**
   * Same object as rootView, filled from the one root view passed to bind.
   */
  @NonNull public final LinearLayout layoutTicketmessagesRoot;

  @NonNull public final MaterialProgressBar progressbarTicketmessage;

  @NonNull public final RecyclerView recyclerviewTicketmessages;

  @NonNull public final TextView ticketMessagesEmpty;

  public TicketMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar fancytoolbarTicketmessages, @NonNull LinearLayout layoutTicketmessagesRoot,
      @NonNull MaterialProgressBar progressbarTicketmessage,
      @NonNull RecyclerView recyclerviewTicketmessages, @NonNull TextView ticketMessagesEmpty) {
    this.rootView = rootView;
    this.fancytoolbarTicketmessages = fancytoolbarTicketmessages;
    this.layoutTicketmessagesRoot = layoutTicketmessagesRoot;
    this.progressbarTicketmessage = progressbarTicketmessage;
    this.recyclerviewTicketmessages = recyclerviewTicketmessages;
    this.ticketMessagesEmpty = ticketMessagesEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching is done below and, when
    // requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_ticketmessages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketMessagesBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw after the labeled block names the view that
    // returned null.
    int id;
    missingId: {
      id = R.id.fancytoolbar_ticketmessages;
      Toolbar fancytoolbarTicketmessages = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarTicketmessages == null) {
        break missingId;
      }

      // The cast sits after the toolbar lookup, so the failure depends on order: a wrong root type
      // with the toolbar absent throws the missing-view NullPointerException, while a wrong root
      // type with the toolbar present throws ClassCastException here.
      LinearLayout layoutTicketmessagesRoot = (LinearLayout) rootView;

      id = R.id.progressbar_ticketmessage;
      MaterialProgressBar progressbarTicketmessage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTicketmessage == null) {
        break missingId;
      }

      id = R.id.recyclerview_ticketmessages;
      RecyclerView recyclerviewTicketmessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTicketmessages == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all four children were found.
      id = R.id.ticket_messages_empty;
      TextView ticketMessagesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ticketMessagesEmpty == null) {
        break missingId;
      }

      return new TicketMessagesBinding((LinearLayout) rootView, fancytoolbarTicketmessages,
          layoutTicketmessagesRoot, progressbarTicketmessage, recyclerviewTicketmessages,
          ticketMessagesEmpty);
    }
    // getResourceName gives the full resource name of id, so the message names the entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
