package resources;

import taxi.tapsi.passenger.R;

/**
 * The style resource ids this package uses, as compile-time constants read from R.
 */
public final class StyleIds {
    public static final int BottomSheetDialogRounded = R.style.BottomSheetDialogRounded;
}
