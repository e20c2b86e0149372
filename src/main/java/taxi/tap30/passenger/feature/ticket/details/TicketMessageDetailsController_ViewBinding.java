/*
 * Binds the ticket-details screen's views into the fields of a TicketMessageDetailsController and
 * clears them again. The constructor looks up each required view by resource id inside the source
 * view tree and writes it into the matching controller field. unbind nulls those fields and drops
 * the controller reference, so each binding can be unbound once.
 */
package taxi.tap30.passenger.feature.ticket.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class TicketMessageDetailsController_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the controller; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  public TicketMessageDetailsController target;

  public TicketMessageDetailsController_ViewBinding(TicketMessageDetailsController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.ticketDetailsDateTextView = Utils.findRequiredViewAsType(source, R.id.textview_ticketdetails_date, "field 'ticketDetailsDateTextView'", TextView.class);
    target.ticketDetailsTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_ticketdetails_title, "field 'ticketDetailsTitleTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_ticketdetails_root, "field 'rootLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_ticketdetails, "field 'toolbar'", Toolbar.class);
    target.ticketDetailsCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ticketdetails_comments, "field 'ticketDetailsCommentRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_ticketmessagedetails, "field 'progressbar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    TicketMessageDetailsController target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketDetailsDateTextView = null;
    target.ticketDetailsTitleTextView = null;
    target.rootLayout = null;
    target.toolbar = null;
    target.ticketDetailsCommentRecyclerView = null;
    target.progressbar = null;
  }
}
