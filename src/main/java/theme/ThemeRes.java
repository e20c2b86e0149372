package theme;

import taxi.tapsi.passenger.R;

/**
 * The style resource ids this package uses, as compile-time constants read from R.
 */
public final class ThemeRes {
    public static final int BottomSheetDialogRounded = R.style.BottomSheetDialogRounded;
    public static final int Tap30Base = R.style.Tap30Base;
}
