/*
 * Fixed integer constants, one per card view attribute name. They cover background color, corner
 * radius, elevation and max elevation, the overlap and compat-padding flags, style, and content
 * padding overall and per side.
 */
package resources;

public final class CardViewAttrs {
    public static final int cardBackgroundColor = 2130968732;
    public static final int cardCornerRadius = 2130968733;
    public static final int cardElevation = 2130968734;
    public static final int cardMaxElevation = 2130968736;
    public static final int cardPreventCornerOverlap = 2130968737;
    public static final int cardUseCompatPadding = 2130968738;
    public static final int cardViewStyle = 2130968739;
    public static final int contentPadding = 2130968894;
    public static final int contentPaddingBottom = 2130968895;
    public static final int contentPaddingLeft = 2130968897;
    public static final int contentPaddingRight = 2130968898;
    public static final int contentPaddingTop = 2130968900;
}
