/*
 * Mirrors nine R.id values as public static int fields of one class, each keeping R's own name
 * unchanged, so code in this package can refer to these view ids through this class instead of
 * through R.
 */
package taxi.tap30.passenger.feature.carpool;

import taxi.tapsi.passenger.R;

/**
 * The view id resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestIds {
    /**
     * If any of these ids is renamed or removed in the resources, its reference here stops
     * compiling and must change with it.
     */
    public static final int carpoolNearFabImage = R.id.carpoolNearFabImage;
    public static final int carpoolNearFabText = R.id.carpoolNearFabText;
    public static final int carpoolSuggestAdapterItemText = R.id.carpoolSuggestAdapterItemText;
    public static final int carpoolSuggestDestinationInputEditText = R.id.carpoolSuggestDestinationInputEditText;
    public static final int carpoolSuggestOriginInputEditText = R.id.carpoolSuggestOriginInputEditText;
    public static final int carpoolSuggestSubmitButton = R.id.carpoolSuggestSubmitButton;
    public static final int carpoolSuggestTimeHourPager = R.id.carpoolSuggestTimeHourPager;
    public static final int carpoolSuggestTimeMinutePager = R.id.carpoolSuggestTimeMinutePager;
    public static final int carpoolSuggestTimeToolbar = R.id.carpoolSuggestTimeToolbar;
}
