package app.resources10;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int controller_editprofile = R.layout.controller_editprofile;
    public static final int controller_profile = R.layout.controller_profile;
    public static final int controller_uploadprofilepicture = R.layout.controller_uploadprofilepicture;
    public static final int view_profile_checkbox = R.layout.view_profile_checkbox;
    public static final int view_profile_field = R.layout.view_profile_field;
}
