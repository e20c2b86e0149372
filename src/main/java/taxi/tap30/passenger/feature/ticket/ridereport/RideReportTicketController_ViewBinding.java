/*
 * Wires the ride-report ticket screen's progress bar, root layout, list and toolbar into a
 * RideReportTicketController, and clears them in unbind. The binding keeps the controller only
 * until unbind, after which a further unbind throws.
 */
package taxi.tap30.passenger.feature.ticket.ridereport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.core.ui.FancyToolbar;
import taxi.tapsi.passenger.R;

public final class RideReportTicketController_ViewBinding implements Unbinder {
  public RideReportTicketController target;

  public RideReportTicketController_ViewBinding(RideReportTicketController target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_ridereportticket, "field 'progressBar'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_ridereportticket_root, "field 'rootLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ridereportticket, "field 'recyclerView'", RecyclerView.class);
    // The toolbar must be a FancyToolbar; if the layout holds another view type at this id,
    // binding fails here rather than later in the controller.
    target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_ridereportticket, "field 'fancyToolbar'", FancyToolbar.class);
  }

  @Override
  public void unbind() {
    RideReportTicketController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rootLayout = null;
    target.recyclerView = null;
    target.fancyToolbar = null;
  }
}
