package res;

import taxi.tapsi.passenger.R;

/**
 * The style resource ids this package uses, as compile-time constants read from R.
 */
public final class StyleRes {
    public static final int TorvaVexVerticalTitle_Bold = R.style.TorvaVexVerticalTitle_Bold;
    public static final int TorvaVexVerticalTitle_Normal = R.style.TorvaVexVerticalTitle_Normal;
}
