/*
 * Exposes the nav_controller_view_tag resource id as a public constant.
 */
package app.navigation8;

public final class NavViewTags {
    public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;
}
