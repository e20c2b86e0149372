package auth;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class Layouts {
    public static final int edittext_confirmcode = R.layout.edittext_confirmcode;
    public static final int view_confirmcode = R.layout.view_confirmcode;
}
