package app.model;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutResources {
    public static final int view_tutorial = R.layout.view_tutorial;
}
