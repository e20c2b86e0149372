/*
 * Attaches the ticket message list screen's toolbar, list, root layout, empty-state view and
 * progress bar to a TicketMessagesController, and detaches them in unbind. The constructor fills
 * the fields once; unbind clears them and the controller reference and throws if the binding was
 * already cleared.
 */
package taxi.tap30.passenger.feature.ticket.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class TicketMessagesController_ViewBinding implements Unbinder {
  public TicketMessagesController target;

  public TicketMessagesController_ViewBinding(TicketMessagesController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_ticketmessages, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ticketmessages, "field 'recyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_ticketmessages_root, "field 'rootLayout'", ViewGroup.class);
    // The empty-state view is looked up without a type check, so any View subclass at this id is
    // accepted.
    target.ticketMessagesEmpty = Utils.findRequiredView(source, R.id.ticket_messages_empty, "field 'ticketMessagesEmpty'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_ticketmessage, "field 'progressbar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    TicketMessagesController target = this.target;
    // Throws on a repeated unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.rootLayout = null;
    target.ticketMessagesEmpty = null;
    target.progressbar = null;
  }
}
