package splash;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int block_screen = R.layout.block_screen;
    public static final int force_update_screen = R.layout.force_update_screen;
    public static final int optional_update_screen = R.layout.optional_update_screen;
    public static final int screen_tac = R.layout.screen_tac;
    public static final int splash_screen = R.layout.splash_screen;
}
