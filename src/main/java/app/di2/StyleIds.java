package app.di2;

import taxi.tapsi.passenger.R;

/**
 * The style resource ids this package uses, as compile-time constants read from R.
 */
public final class StyleIds {
    public static final int BottomSheetDialogRoundedTap30 = R.style.BottomSheetDialogRoundedTap30;
}
