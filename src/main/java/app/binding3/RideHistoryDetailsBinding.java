/*
 * Binds the ride-history details screen, inflated from R.layout.screen_ridehistorydetails, to
 * typed references. These cover its toolbar, receipt button, driver avatar and plate views, map
 * and itinerary containers, loading views, item list and the text fields for ride data. bind
 * searches beneath the root for each child in a fixed order, stops at the first one missing and
 * throws a NullPointerException naming its ID. When all are found, it returns one binding holding
 * every reference in final fields, with the root stored twice, as rootView and as
 * linearlayoutRidehistorydetailsRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tap30.passenger.ui.widget.DriverPlateView;
import taxi.tapsi.passenger.R;

public final class RideHistoryDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as PrimaryButton, so the view under this ID must be of that class or a subclass, or
     * bind throws ClassCastException when assigning it.
     */
    @NonNull
    public final PrimaryButton buttonRidehistorydetailsSendreceipt;

    @NonNull
    public final DriverPlateView driverplateRidehistorydetails;

    @NonNull
    public final Toolbar fancytoolbarRidehistorydetails;

    @NonNull
    public final CircleImageView imageviewRidehistorydetailsDriveravatar;

    @NonNull
    public final LinearLayout layoutMapContainer;

    @NonNull
    public final LinearLayout linearlayoutRidehistorydetailsItinerary;

    /**
     * The same object as rootView, set in bind by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final LinearLayout linearlayoutRidehistorydetailsRoot;

    /**
     * Declared as plain View, so any view class under R.id.loadingView satisfies bind. It is a
     * lookup separate from progressbarRidehistorydetailsLoading.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final MaterialProgressBar progressbarRidehistorydetailsLoading;

    @NonNull
    public final LinearLayout rideHistoryDateContainer;

    @NonNull
    public final DriverPlateNumberView rideHistoryDriverPlateNumber;

    @NonNull
    public final RecyclerView rideHistoryItems;

    @NonNull
    public final TextView textviewRidehistorydetailsCar;

    @NonNull
    public final TextView textviewRidehistorydetailsDatetime;

    @NonNull
    public final TextView textviewRidehistorydetailsDrivername;

    @NonNull
    public final TextView textviewRidehistorydetailsPassengershare;

    @NonNull
    public final TextView textviewRidehistorydetailsPassengershareTitle;

    @NonNull
    public final TextView textviewRidehistorydetailsPassengershareUnit;

    @NonNull
    public final TextView textviewRidehistorydetailsPaymentmethod;

    @NonNull
    public final TextView textviewRidehistorydetailsRate;

    @NonNull
    public final TextView textviewRidehistorydetailsRideid;

    @NonNull
    public final TextView textviewRidehistorydetailsServicecategory;

    /**
     * Arguments are positional, and many share the TextView or LinearLayout type. Swapping two of
     * them still compiles but binds each field to the wrong view, and bind's call lines them up in
     * declaration order.
     */
    public RideHistoryDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull PrimaryButton buttonRidehistorydetailsSendreceipt,
            @NonNull DriverPlateView driverplateRidehistorydetails, @NonNull Toolbar fancytoolbarRidehistorydetails,
            @NonNull CircleImageView imageviewRidehistorydetailsDriveravatar, @NonNull LinearLayout layoutMapContainer,
            @NonNull LinearLayout linearlayoutRidehistorydetailsItinerary,
            @NonNull LinearLayout linearlayoutRidehistorydetailsRoot, @NonNull View loadingView,
            @NonNull MaterialProgressBar progressbarRidehistorydetailsLoading,
            @NonNull LinearLayout rideHistoryDateContainer,
            @NonNull DriverPlateNumberView rideHistoryDriverPlateNumber, @NonNull RecyclerView rideHistoryItems,
            @NonNull TextView textviewRidehistorydetailsCar, @NonNull TextView textviewRidehistorydetailsDatetime,
            @NonNull TextView textviewRidehistorydetailsDrivername,
            @NonNull TextView textviewRidehistorydetailsPassengershare,
            @NonNull TextView textviewRidehistorydetailsPassengershareTitle,
            @NonNull TextView textviewRidehistorydetailsPassengershareUnit,
            @NonNull TextView textviewRidehistorydetailsPaymentmethod, @NonNull TextView textviewRidehistorydetailsRate,
            @NonNull TextView textviewRidehistorydetailsRideid,
            @NonNull TextView textviewRidehistorydetailsServicecategory) {
        this.rootView = rootView;
        this.buttonRidehistorydetailsSendreceipt = buttonRidehistorydetailsSendreceipt;
        this.driverplateRidehistorydetails = driverplateRidehistorydetails;
        this.fancytoolbarRidehistorydetails = fancytoolbarRidehistorydetails;
        this.imageviewRidehistorydetailsDriveravatar = imageviewRidehistorydetailsDriveravatar;
        this.layoutMapContainer = layoutMapContainer;
        this.linearlayoutRidehistorydetailsItinerary = linearlayoutRidehistorydetailsItinerary;
        this.linearlayoutRidehistorydetailsRoot = linearlayoutRidehistorydetailsRoot;
        this.loadingView = loadingView;
        this.progressbarRidehistorydetailsLoading = progressbarRidehistorydetailsLoading;
        this.rideHistoryDateContainer = rideHistoryDateContainer;
        this.rideHistoryDriverPlateNumber = rideHistoryDriverPlateNumber;
        this.rideHistoryItems = rideHistoryItems;
        this.textviewRidehistorydetailsCar = textviewRidehistorydetailsCar;
        this.textviewRidehistorydetailsDatetime = textviewRidehistorydetailsDatetime;
        this.textviewRidehistorydetailsDrivername = textviewRidehistorydetailsDrivername;
        this.textviewRidehistorydetailsPassengershare = textviewRidehistorydetailsPassengershare;
        this.textviewRidehistorydetailsPassengershareTitle = textviewRidehistorydetailsPassengershareTitle;
        this.textviewRidehistorydetailsPassengershareUnit = textviewRidehistorydetailsPassengershareUnit;
        this.textviewRidehistorydetailsPaymentmethod = textviewRidehistorydetailsPaymentmethod;
        this.textviewRidehistorydetailsRate = textviewRidehistorydetailsRate;
        this.textviewRidehistorydetailsRideid = textviewRidehistorydetailsRideid;
        this.textviewRidehistorydetailsServicecategory = textviewRidehistorydetailsServicecategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as LinearLayout, narrower than the View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static RideHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RideHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself here, and the parent only informs layout params. When
        // attachToParent is true, the root is added to parent below, so parent must not be null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.screen_ridehistorydetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RideHistoryDetailsBinding bind(@NonNull View rootView) {
        // id holds the ID of the first required view that could not be found
        int id;
        missingId: {
            // This is the first of 21 lookups. Each assigns id before searching, and the code
            // after the block reads id only after a break, so it always names the view that
            // failed.
            id = R.id.button_ridehistorydetails_sendreceipt;
            @Nullable
            PrimaryButton buttonRidehistorydetailsSendreceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonRidehistorydetailsSendreceipt == null) {
                break missingId;
            }

            // DriverPlateView and DriverPlateNumberView are found under different IDs, so both
            // must be present for bind to succeed.
            id = R.id.driverplate_ridehistorydetails;
            @Nullable
            DriverPlateView driverplateRidehistorydetails = ViewBindings.findChildViewById(rootView, id);
            if (driverplateRidehistorydetails == null) {
                break missingId;
            }

            id = R.id.fancytoolbar_ridehistorydetails;
            @Nullable
            Toolbar fancytoolbarRidehistorydetails = ViewBindings.findChildViewById(rootView, id);
            if (fancytoolbarRidehistorydetails == null) {
                break missingId;
            }

            // If this ID resolves to a view of another class, the cast on assignment throws
            // ClassCastException rather than reaching the break.
            id = R.id.imageview_ridehistorydetails_driveravatar;
            @Nullable
            CircleImageView imageviewRidehistorydetailsDriveravatar = ViewBindings.findChildViewById(rootView, id);
            if (imageviewRidehistorydetailsDriveravatar == null) {
                break missingId;
            }

            // The map and itinerary containers are LinearLayouts found by ID below the root. Only
            // linearlayoutRidehistorydetailsRoot is taken from rootView itself.
            id = R.id.layout_map_container;
            @Nullable
            LinearLayout layoutMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapContainer == null) {
                break missingId;
            }

            id = R.id.linearlayout_ridehistorydetails_itinerary;
            @Nullable
            LinearLayout linearlayoutRidehistorydetailsItinerary = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutRidehistorydetailsItinerary == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after the first six children were found. That happens before
            // any later missing child can be reported. findChildViewById searches only below the
            // root, so the root is taken directly.
            LinearLayout linearlayoutRidehistorydetailsRoot = (LinearLayout) rootView;
            id = R.id.loadingView;
            @Nullable
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Searched independently of loadingView, so finding one says nothing about the other.
            id = R.id.progressbar_ridehistorydetails_loading;
            @Nullable
            MaterialProgressBar progressbarRidehistorydetailsLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressbarRidehistorydetailsLoading == null) {
                break missingId;
            }

            // Worked case: suppose the eight lookups before this one succeed but this container is
            // absent. Then id stays R.id.rideHistoryDateContainer, and the message is "Missing
            // required view with ID: " followed by that ID's full resource name.
            id = R.id.rideHistoryDateContainer;
            @Nullable
            LinearLayout rideHistoryDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (rideHistoryDateContainer == null) {
                break missingId;
            }

            id = R.id.rideHistoryDriverPlateNumber;
            @Nullable
            DriverPlateNumberView rideHistoryDriverPlateNumber = ViewBindings.findChildViewById(rootView, id);
            if (rideHistoryDriverPlateNumber == null) {
                break missingId;
            }

            // The list is found like any other child; bind sets neither an adapter nor a layout
            // manager on it.
            id = R.id.rideHistoryItems;
            @Nullable
            RecyclerView rideHistoryItems = ViewBindings.findChildViewById(rootView, id);
            if (rideHistoryItems == null) {
                break missingId;
            }

            // The remaining ten lookups are all TextViews. A view of the wrong class under any of
            // these IDs throws ClassCastException, while a missing one breaks out.
            id = R.id.textview_ridehistorydetails_car;
            @Nullable
            TextView textviewRidehistorydetailsCar = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsCar == null) {
                break missingId;
            }

            id = R.id.textview_ridehistorydetails_datetime;
            @Nullable
            TextView textviewRidehistorydetailsDatetime = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsDatetime == null) {
                break missingId;
            }

            id = R.id.textview_ridehistorydetails_drivername;
            @Nullable
            TextView textviewRidehistorydetailsDrivername = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsDrivername == null) {
                break missingId;
            }

            // Three separate IDs cover the share text, its title and its unit. All three are
            // required, and the first one absent in this order is the one reported.
            id = R.id.textview_ridehistorydetails_passengershare;
            @Nullable
            TextView textviewRidehistorydetailsPassengershare = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsPassengershare == null) {
                break missingId;
            }

            id = R.id.textview_ridehistorydetails_passengershare_title;
            @Nullable
            TextView textviewRidehistorydetailsPassengershareTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsPassengershareTitle == null) {
                break missingId;
            }

            id = R.id.textview_ridehistorydetails_passengershare_unit;
            @Nullable
            TextView textviewRidehistorydetailsPassengershareUnit = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsPassengershareUnit == null) {
                break missingId;
            }

            id = R.id.textview_ridehistorydetails_paymentmethod;
            @Nullable
            TextView textviewRidehistorydetailsPaymentmethod = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsPaymentmethod == null) {
                break missingId;
            }

            // If two views are missing, say rate and rideid, only the rate ID is reported, because
            // the break leaves before rideid is searched.
            id = R.id.textview_ridehistorydetails_rate;
            @Nullable
            TextView textviewRidehistorydetailsRate = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsRate == null) {
                break missingId;
            }

            id = R.id.textview_ridehistorydetails_rideid;
            @Nullable
            TextView textviewRidehistorydetailsRideid = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsRideid == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means every required child exists, so the
            // constructor below receives no null.
            id = R.id.textview_ridehistorydetails_servicecategory;
            @Nullable
            TextView textviewRidehistorydetailsServicecategory = ViewBindings.findChildViewById(rootView, id);
            if (textviewRidehistorydetailsServicecategory == null) {
                break missingId;
            }

            // linearlayoutRidehistorydetailsRoot and the cast rootView passed here are the same
            // object.
            return new RideHistoryDetailsBinding((LinearLayout) rootView, buttonRidehistorydetailsSendreceipt,
                    driverplateRidehistorydetails, fancytoolbarRidehistorydetails,
                    imageviewRidehistorydetailsDriveravatar, layoutMapContainer,
                    linearlayoutRidehistorydetailsItinerary, linearlayoutRidehistorydetailsRoot, loadingView,
                    progressbarRidehistorydetailsLoading, rideHistoryDateContainer, rideHistoryDriverPlateNumber,
                    rideHistoryItems, textviewRidehistorydetailsCar, textviewRidehistorydetailsDatetime,
                    textviewRidehistorydetailsDrivername, textviewRidehistorydetailsPassengershare,
                    textviewRidehistorydetailsPassengershareTitle, textviewRidehistorydetailsPassengershareUnit,
                    textviewRidehistorydetailsPaymentmethod, textviewRidehistorydetailsRate,
                    textviewRidehistorydetailsRideid, textviewRidehistorydetailsServicecategory);
        }
        // getResourceName converts the numeric id into its full package:type/entry name, which
        // reads better in the exception message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers of bind or inflate get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
