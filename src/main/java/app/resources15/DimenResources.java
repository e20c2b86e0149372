/*
 * Holds one integer resource identifier for a dimension value.
 */
package app.resources15;

public final class DimenResources {
    public static final int sliding_pane_detail_pane_width = 0x7f07025d;
}
