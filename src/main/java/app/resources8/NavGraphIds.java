/*
 * Holds named int constants for navigation graphs, listed in alphabetical order of name with
 * values rising by one from each constant to the next, so every name maps to a distinct value.
 */
package app.resources8;

/**
 * All fields are static final ints set to literals, so they are compile-time constants that Java
 * inlines into code using them, which must be recompiled if a value here changes.
 */
public final class NavGraphIds {
    /**
     * Lowest value; splash_nav_graph, the 26th name, is 25 higher.
     */
    public static final int application_nav_graph = 2131755008;
    public static final int auth_nav_graph = 2131755009;
    public static final int bnpl_nav_graph = 2131755010;
    public static final int driver_referral_nav_graph = 2131755011;
    public static final int favorite_nav_graph = 2131755012;
    public static final int guide_nav_graph = 2131755013;
    public static final int home_nav_graph = 2131755014;
    public static final int in_ride_nav_graph = 2131755015;
    public static final int inbox_nav_graph = 2131755016;
    public static final int loyalty_nav_graph = 2131755017;
    public static final int main_nav_graph = 2131755018;
    public static final int nav_finding_driver = 2131755019;
    public static final int nav_menu = 2131755020;
    public static final int nav_ride = 2131755021;
    public static final int nav_ride_history = 2131755022;
    public static final int pre_ride_nav_graph = 2131755023;
    public static final int profile_nav_graph = 2131755024;
    public static final int rate_nav_graph = 2131755025;
    public static final int reward_nav_graph = 2131755026;
    public static final int ride_preview_nav_graph = 2131755027;
    public static final int ride_request_nav_graph = 2131755028;
    public static final int safety_confirmation_nav_graph = 2131755029;
    public static final int safety_nav_graph = 2131755030;
    public static final int safety_v2_nav_graph = 2131755031;
    public static final int smart_preview_nav_graph = 2131755032;
    public static final int splash_nav_graph = 2131755033;
}
