/*
 * Holds one int constant, gray_map, read by name instead of its literal 0x7f120007.
 */
package app.model;

public final class MapResources {

    public static final int gray_map=0x7f120007;
}
