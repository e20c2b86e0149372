/*
 * Each field holds the int of the same-named R.drawable entry; the six ids are plain values with
 * no shared state.
 */
package app.resources3;

import taxi.tapsi.passenger.R;

/**
 * The drawable resource ids this package uses, as compile-time constants read from R.
 */
public final class DrawableResources {
    /**
     * The disable and enable backgrounds are separate ids, and the code that sets a background
     * chooses between them.
     */
    public static final int loadablebutton_disable = R.drawable.loadablebutton_disable;
    public static final int loadablebutton_enable = R.drawable.loadablebutton_enable;
    public static final int primary_button_background = R.drawable.primary_button_background;
    public static final int secondary_button_background = R.drawable.secondary_button_background;
    public static final int textview_offmode_border = R.drawable.textview_offmode_border;
    public static final int textview_onmode_border = R.drawable.textview_onmode_border;
}
