/*
 * Integer resource identifiers for view ids, one constant per named view.
 */
package app.resources15;

public final class IdResources {
    public static final int nav_host_fragment_container = 0x7f0a06b1;
    public static final int sliding_pane_detail_container = 0x7f0a0a3d;
    public static final int sliding_pane_layout = 0x7f0a0a3e;
}
