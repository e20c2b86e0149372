/*
 * Maps attribute names to fixed int resource ids for font loading, coordinator layout behaviour
 * and related styling.
 */
package app.resources7;

public final class AttrResources {
    public static final int alpha = 2130968631;
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969107;
    public static final int fontProviderAuthority = 2130969110;
    public static final int fontProviderCerts = 2130969111;
    public static final int fontProviderFetchStrategy = 2130969112;
    public static final int fontProviderFetchTimeout = 2130969113;
    public static final int fontProviderPackage = 2130969114;
    public static final int fontProviderQuery = 2130969115;
    public static final int fontStyle = 2130969117;
    public static final int fontVariationSettings = 2130969118;
    public static final int fontWeight = 2130969119;
    public static final int keylines = 2130969216;
    public static final int layout_anchor = 2130969232;
    public static final int layout_anchorGravity = 2130969233;
    public static final int layout_behavior = 2130969234;
    public static final int layout_dodgeInsetEdges = 2130969279;
    public static final int layout_insetEdge = 2130969288;
    public static final int layout_keyline = 2130969289;
    public static final int statusBarBackground = 2130969728;
    public static final int ttcIndex = 2130969888;

    static {
        // Because coordinatorLayoutStyle is assigned in a static block rather than at its
        // declaration, it is not a compile-time constant, so other classes read its value at run
        // time instead of copying the number in when they are compiled.
        coordinatorLayoutStyle = 2130968904;
    }
}
