/*
 * Generated ButterKnife binder for ConfirmLocationView: it fills the confirm and my-location
 * buttons, the pre-book reminder area, its time text and the shortcuts layout, and attaches
 * debounced click handlers to the two buttons. The raw button views are kept in this binder's own
 * fields so unbind can detach the listeners after clearing the target's references. A second
 * unbind throws.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class ConfirmLocationView_ViewBinding implements Unbinder {
    public ConfirmLocationView target;
    /**
     * Held only so unbind can remove the click listener, independent of the target's public field.
     */
    public View confirmButtonView;
    public View locationButtonView;

    public ConfirmLocationView_ViewBinding(ConfirmLocationView confirmLocationView) {
        this(confirmLocationView, confirmLocationView);
    }

    public ConfirmLocationView_ViewBinding(final ConfirmLocationView confirmLocationView, View view) {
        this.target = confirmLocationView;
        // One lookup serves both the field and the click method, so the error message names both.
        View confirmButton = Utils.findRequiredView(view, R.id.button_confirmlocation_confirm, "field 'confirmButton' and method 'onConfirmLocationClicked$tap30_passenger_4_9_0_productionDefaultPlay'");
        // castView throws IllegalStateException if the found view is not a TextView.
        confirmLocationView.confirmButton = (TextView) Utils.castView(confirmButton, R.id.button_confirmlocation_confirm, "field 'confirmButton'", TextView.class);
        confirmButtonView = confirmButton;
        // DebouncingOnClickListener ignores a click that arrives before its shared flag is reset
        // after the previous click, so a rapid double tap runs the handler once.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // Forwards the clicked view; the location handler below takes no arguments.
                confirmLocationView.onConfirmLocationClicked$tap30_passenger_4_9_0_productionDefaultPlay(view);
            }
        });
        // The my-location button's click calls
        // onConfirmClicked$tap30_passenger_4_9_0_productionDefaultPlay, a different method from
        // the confirm button's handler.
        View locationButton = Utils.findRequiredView(view, R.id.button_confirmlocation_mylocation, "field 'locationButton' and method 'onConfirmClicked$tap30_passenger_4_9_0_productionDefaultPlay'");
        confirmLocationView.locationButton = (FloatingActionButton) Utils.castView(locationButton, R.id.button_confirmlocation_mylocation, "field 'locationButton'", FloatingActionButton.class);
        locationButtonView = locationButton;
        locationButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                confirmLocationView.onConfirmClicked$tap30_passenger_4_9_0_productionDefaultPlay();
            }
        });
        // These three are looked up without click handlers, so unbind only nulls them.
        confirmLocationView.preBookReminderArea = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.cl_prebook_reminder_area, "field 'preBookReminderArea'", ConstraintLayout.class);
        confirmLocationView.preBookTimeTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.prebook_time_textView, "field 'preBookTimeTextView'", TextView.class);
        confirmLocationView.shortcutsLayout = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.layout_confirmlocation_shortcuts, "field 'shortcutsLayout'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ConfirmLocationView confirmLocationView = this.target;
        if (confirmLocationView != null) {
            this.target = null;
            confirmLocationView.confirmButton = null;
            confirmLocationView.locationButton = null;
            confirmLocationView.preBookReminderArea = null;
            confirmLocationView.preBookTimeTextView = null;
            confirmLocationView.shortcutsLayout = null;
            // Listeners are removed through the stored views, because the target's fields were
            // already nulled above.
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
            this.locationButtonView.setOnClickListener(null);
            this.locationButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
