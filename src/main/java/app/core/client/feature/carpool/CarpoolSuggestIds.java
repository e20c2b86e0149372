package app.core.client.feature.carpool;

import taxi.tapsi.passenger.R;

/**
 * The view id resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestIds {
    public static final int carpoolNearFabImage = R.id.carpoolNearFabImage;
    public static final int carpoolNearFabText = R.id.carpoolNearFabText;
}
