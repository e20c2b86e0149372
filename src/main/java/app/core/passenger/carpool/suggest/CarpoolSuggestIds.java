/*
 * Each field copies one view id from R unchanged and under the same name, and the values are fixed
 * when this class is compiled against R.
 */
package app.core.passenger.carpool.suggest;

import taxi.tapsi.passenger.R;

/**
 * The view id resource ids this package uses, as compile-time constants read from R.
 */
public final class CarpoolSuggestIds {
    /**
     * Renaming a view id in its layout breaks this reference until it is renamed here too.
     */
    public static final int carpoolGuideAllLineText = R.id.carpoolGuideAllLineText;
    public static final int carpoolGuideContinueButton = R.id.carpoolGuideContinueButton;
    public static final int carpoolGuideDescriptionLinear = R.id.carpoolGuideDescriptionLinear;
    public static final int carpoolGuideDestinationSuggestionsRecycler = R.id.carpoolGuideDestinationSuggestionsRecycler;
    public static final int carpoolGuideOriginStationTitle = R.id.carpoolGuideOriginStationTitle;
    public static final int carpoolGuideToolbar = R.id.carpoolGuideToolbar;
    public static final int textBulletItemDescription = R.id.textBulletItemDescription;
}
