/*
 * Each field copies one view id from R unchanged and under the same name, so code in this package
 * reads all the ids it finds views by from one class. The values are only ints: a lookup such as
 * findViewById returns null when the inflated layout has no view with that id.
 */
package app.core.passenger.features.carpool;

import taxi.tapsi.passenger.R;

/**
 * The view id resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestIds {
    /**
     * An id carries no view type, so a caller that casts the found view to the wrong class gets a
     * ClassCastException.
     */
    public static final int carpoolStationLabelContentTitle = R.id.carpoolStationLabelContentTitle;
    public static final int carpoolTicketCallText = R.id.carpoolTicketCallText;
    public static final int carpoolTicketCancelText = R.id.carpoolTicketCancelText;
    public static final int carpoolTicketCarPlateLayout = R.id.carpoolTicketCarPlateLayout;
    public static final int carpoolTicketCarText = R.id.carpoolTicketCarText;
    public static final int carpoolTicketDriverText = R.id.carpoolTicketDriverText;
    public static final int carpoolTicketInfoLayout = R.id.carpoolTicketInfoLayout;
    public static final int carpoolTicketItemOriginDestinationArrowImage = R.id.carpoolTicketItemOriginDestinationArrowImage;
    public static final int carpoolTicketItemOriginDestinationDescriptionLayout = R.id.carpoolTicketItemOriginDestinationDescriptionLayout;
    public static final int carpoolTicketItems = R.id.carpoolTicketItems;
    public static final int carpoolTicketLoadingView = R.id.carpoolTicketLoadingView;
    public static final int carpoolTicketMap = R.id.carpoolTicketMap;
    public static final int carpoolTicketNavigationText = R.id.carpoolTicketNavigationText;
    public static final int carpoolTicketOriginLocationDescriptionText = R.id.carpoolTicketOriginLocationDescriptionText;
    public static final int carpoolTicketPairFirst = R.id.carpoolTicketPairFirst;
    public static final int carpoolTicketPairSecond = R.id.carpoolTicketPairSecond;
    public static final int carpoolTicketToolbar = R.id.carpoolTicketToolbar;
    public static final int itemCarpoolTicketPrice = R.id.itemCarpoolTicketPrice;
    public static final int itemCarpoolTicketTickets = R.id.itemCarpoolTicketTickets;
    /**
     * Ids without a carpool prefix come from the same R.id table, and the name alone does not tie
     * them to one layout.
     */
    public static final int plateCityPart = R.id.plateCityPart;
    public static final int plateOriginPart = R.id.plateOriginPart;
}
