/*
 * Binds the FAQ subcategory toolbar and RecyclerView into a FaqSubcategoryController from the
 * given root; unbind clears both fields.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class FaqSubcategoryController_ViewBinding implements Unbinder {
    public FaqSubcategoryController target;

    public FaqSubcategoryController_ViewBinding(FaqSubcategoryController target, View source) {
        this.target = target;

        this.target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_faqsubcategory, "field 'fancyToolbar'", Toolbar.class);
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_faqsubcategory, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        FaqSubcategoryController target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fancyToolbar = null;
        target.recyclerView = null;

    }
}
