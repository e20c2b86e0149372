/*
 * Fixed integer constants named for the base, default, dark and light card view styles.
 */
package resources;

public final class CardViewStyles {
    public static final int Base_CardView = 2132017166;
    public static final int CardView = 2132017384;
    public static final int CardView_Dark = 2132017385;
    public static final int CardView_Light = 2132017386;
}
