/*
 * Binds the announcement toolbar and list of a HomeItemsAnnouncementController from its inflated
 * layout and releases both in unbind, which may run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class HomeItemsAnnouncementController_ViewBinding implements Unbinder {

    public HomeItemsAnnouncementController target;

    public HomeItemsAnnouncementController_ViewBinding(HomeItemsAnnouncementController target, View source) {

        this.target = target;

        // Throws IllegalStateException naming field 'fancyToolbar' if the id is absent or its view
        // is not an androidx Toolbar.
        target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_announcement, "field 'fancyToolbar'",
                Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {

        // Read into a local so the fields can still be cleared after this.target is nulled.
        HomeItemsAnnouncementController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.fancyToolbar = null;
        target.recyclerView = null;
    }
}
