/*
 * Connects the ride history details screen to its layout. The constructor finds each required
 * view, assigns it to a controller field, and wires the send receipt button so a click calls the
 * controller's onSendReceiptClicked. The button view is also kept in this binding, because unbind
 * needs it to detach the click listener after the controller's field has been cleared.
 * Construction must come before unbind, and unbind may run only once; a second call throws.
 */
package taxi.tap30.passenger.feature.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tap30.passenger.ui.widget.DriverPlateView;
import taxi.tapsi.passenger.R;

public final class RideHistoryDetailsController_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value marks a finished
     * binding.
     */
    public RideHistoryDetailsController target;

    /**
     * Same object as target.sendReceiptButton, held as a plain View so unbind can still reach it
     * to remove the listener. It is the only view this binding keeps for itself.
     */
    public View sendReceiptView;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public RideHistoryDetailsController_ViewBinding(final RideHistoryDetailsController target, View source) {
        this.target = target;

        target.serviceCategoryTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_servicecategory, "field 'serviceCategoryTextView'", TextView.class);
        target.rideIdTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_rideid, "field 'rideIdTextView'", TextView.class);
        target.rideHistoryItems = Utils.findRequiredViewAsType(source, R.id.rideHistoryItems, "field 'rideHistoryItems'", RecyclerView.class);
        target.rateTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_rate, "field 'rateTextView'", TextView.class);
        target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_paymentmethod, "field 'paymentMethodTextView'", TextView.class);
        target.passengerShareTitle = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_passengershare_title, "field 'passengerShareTitle'", TextView.class);
        target.passengerShareValue = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_passengershare, "field 'passengerShareValue'", TextView.class);
        target.passengerShareUnit = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_passengershare_unit, "field 'passengerShareUnit'", TextView.class);
        target.driverPlateView = Utils.findRequiredViewAsType(source, R.id.driverplate_ridehistorydetails, "field 'driverPlateView'", DriverPlateView.class);
        target.rideHistoryDriverPlateNumber = Utils.findRequiredViewAsType(source, R.id.rideHistoryDriverPlateNumber, "field 'rideHistoryDriverPlateNumber'", DriverPlateNumberView.class);
        target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_drivername, "field 'driverNameTextView'", TextView.class);
        target.carNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_car, "field 'carNameTextView'", TextView.class);
        target.driverAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_ridehistorydetails_driveravatar, "field 'driverAvatar'", ImageView.class);
        target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_ridehistorydetails, "field 'fancyToolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_ridehistorydetails_loading, "field 'progressBar'", MaterialProgressBar.class);
        // Looked up without a type, so the controller gets a plain View here, unlike most of the
        // neighbouring typed fields.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.itineraryViewGroup = Utils.findRequiredViewAsType(source, R.id.linearlayout_ridehistorydetails_itinerary, "field 'itineraryViewGroup'", LinearLayout.class);
        target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_ridehistorydetails_datetime, "field 'dateTimeTextView'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_ridehistorydetails_root, "field 'rootLayout'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so the description names both
        // and any error message covers either use.
        View view = Utils.findRequiredView(source, R.id.button_ridehistorydetails_sendreceipt, "field 'sendReceiptButton' and method 'onSendReceiptClicked'");
        // castView checks that the found view is a PrimaryButton and throws with the field
        // description otherwise. The untyped view is still used below because the listener goes on
        // the same object.
        target.sendReceiptButton = Utils.castView(view, R.id.button_ridehistorydetails_sendreceipt, "field 'sendReceiptButton'", PrimaryButton.class);
        sendReceiptView = view;
        // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive too quickly,
        // so a double tap does not call onSendReceiptClicked twice. The listener keeps a reference
        // to target until it is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendReceiptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RideHistoryDetailsController target = this.target;
        // Throws if unbind already ran, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceCategoryTextView = null;
        target.rideIdTextView = null;
        target.rideHistoryItems = null;
        target.rateTextView = null;
        target.paymentMethodTextView = null;
        target.passengerShareTitle = null;
        target.passengerShareValue = null;
        target.passengerShareUnit = null;
        target.driverPlateView = null;
        target.rideHistoryDriverPlateNumber = null;
        target.driverNameTextView = null;
        target.carNameTextView = null;
        target.driverAvatar = null;
        target.fancyToolbar = null;
        target.progressBar = null;
        target.loadingView = null;
        target.itineraryViewGroup = null;
        target.dateTimeTextView = null;
        target.rootLayout = null;
        target.sendReceiptButton = null;

        // Removing the listener drops the captured target, so the view no longer keeps the
        // controller reachable after unbind.
        sendReceiptView.setOnClickListener(null);
        sendReceiptView = null;
    }
}
