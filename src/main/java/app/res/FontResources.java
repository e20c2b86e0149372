/*
 * Integer resource ids for the five weights of the dana font family, kept as fixed values to hand
 * to font lookups.
 */
package app.res;

public final class FontResources {
    public static final int dana_bold = 2131296256;
    public static final int dana_extra_light = 2131296257;
    public static final int dana_light = 2131296258;
    public static final int dana_medium = 2131296259;
    public static final int dana_regular = 2131296260;
}
