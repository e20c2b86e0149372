package app.core.ui.design.res;

import taxi.tapsi.passenger.R;

/**
 * The string resource ids this package uses, as compile-time constants read from R.
 */
public final class Strings {
    public static final int hamkhat_service = R.string.hamkhat_service;
}
