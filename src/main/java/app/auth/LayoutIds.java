package app.auth;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int screen_login = R.layout.screen_login;
    public static final int screen_signup = R.layout.screen_signup;
    public static final int view_confirmcode = R.layout.view_confirmcode;
}
