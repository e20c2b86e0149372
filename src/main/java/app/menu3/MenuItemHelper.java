/*
 * Static helpers that forward content description and tooltip text to the item and return whatever
 * item its setter returns.
 */
package app.menu3;

import android.view.MenuItem;

public final class MenuItemHelper {
    public static MenuItem setContentDescription(ExtendedMenuItem extendedMenuItem, CharSequence charSequence) {
        return extendedMenuItem.setContentDescription(charSequence);
    }

    public static MenuItem setTooltipText(ExtendedMenuItem extendedMenuItem, CharSequence charSequence) {
        return extendedMenuItem.setTooltipText(charSequence);
    }
}
