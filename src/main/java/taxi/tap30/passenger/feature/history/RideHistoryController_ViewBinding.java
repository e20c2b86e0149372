/*
 * Looks up the ride history screen's views in an inflated layout and stores them in the
 * controller's fields, then clears those fields again on unbind. The constructor does every lookup
 * at once, so the controller can use these fields only after construction. Unbind must run at most
 * once after that, and nulling the fields stops the controller from holding the view tree.
 */
package taxi.tap30.passenger.feature.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.pagerindicator.PageIndicatorView;
import taxi.tapsi.passenger.R;

public final class RideHistoryController_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Unbind sets it to null first, which is how a second
     * unbind is detected.
     */
    public RideHistoryController controller;

    public RideHistoryController_ViewBinding(RideHistoryController controller, View source) {
        this.controller = controller;
        // Each required lookup throws, naming the field, if the id is missing from the source
        // hierarchy. The typed calls also throw if the view has another class, so a layout change
        // that drops or retypes one of these ids breaks construction.
        controller.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ridehistory_list, "field 'recyclerView'", RecyclerView.class);
        // Bound as a plain View, so a view of any class under this id is accepted.
        controller.rideHistoryInitialLoading = Utils.findRequiredView(source, R.id.rideHistoryInitialLoading, "field 'rideHistoryInitialLoading'");
        controller.toolbar = Utils.findRequiredViewAsType(source, R.id.rideHistoryToolbar, "field 'toolbar'", Toolbar.class);
        controller.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_ridehistory_root, "field 'rootLayout'", ViewGroup.class);
        controller.noRideHistoryText = Utils.findRequiredView(source, R.id.noRideHistoryText, "field 'noRideHistoryText'");
        controller.rideHistoryCarpoolPager = Utils.findRequiredViewAsType(source, R.id.rideHistoryCarpoolPager, "field 'rideHistoryCarpoolPager'", ViewPager2.class);
        controller.rideHistoryCarpoolLayout = Utils.findRequiredViewAsType(source, R.id.rideHistoryCarpoolLayout, "field 'rideHistoryCarpoolLayout'", LinearLayout.class);
        controller.rideHistoryCarpoolIndicator = Utils.findRequiredViewAsType(source, R.id.rideHistoryCarpoolIndicator, "field 'rideHistoryCarpoolIndicator'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        RideHistoryController controller = this.controller;
        if (controller == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call fails at the check above instead of nulling
        // fields a second time.
        this.controller = null;

        controller.recyclerView = null;
        controller.rideHistoryInitialLoading = null;
        controller.toolbar = null;
        controller.rootLayout = null;
        controller.noRideHistoryText = null;
        controller.rideHistoryCarpoolPager = null;
        controller.rideHistoryCarpoolLayout = null;
        controller.rideHistoryCarpoolIndicator = null;
    }
}
