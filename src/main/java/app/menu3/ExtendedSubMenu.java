/*
 * Joins the platform SubMenu with ExtendedMenu and redeclares group-divider toggling.
 */
package app.menu3;

import android.view.SubMenu;

public interface ExtendedSubMenu extends SubMenu, ExtendedMenu {
    @Override
    void setGroupDividerEnabled(boolean z);
}
