/*
 * Connects WaitingTimeController's view fields to views looked up by id in the inflated layout,
 * and sends clicks on the confirm button to confirmWaitingTime; unbind undoes all of this once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passenger.R;

public final class WaitingTimeController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public WaitingTimeController target;
    /**
     * Kept only so that unbind can detach the click listener from the confirm button.
     */
    public View confirmButtonView;

    public WaitingTimeController_ViewBinding(final WaitingTimeController target, View view) {
        this.target = target;
        // Each required lookup fails at bind time if the id is absent or the view has the wrong
        // type.
        target.hourPicker = (NumberPicker) Utils.findRequiredViewAsType(view, R.id.materialnumberpicker_waitingtime_hourspecifier, "field 'hourPicker'", NumberPicker.class);
        target.minutePicker = (NumberPicker) Utils.findRequiredViewAsType(view, R.id.materialnumberpicker_waitingtime_minutespecifier, "field 'minutePicker'", NumberPicker.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.fancytoolbar_waitingtime, "field 'toolbar'", Toolbar.class);
        target.numberPickersSeparator = Utils.findRequiredView(view, R.id.linearlayout_waitingtime_numberpickersseparator, "field 'numberPickersSeparator'");
        target.numberPickersContainer = Utils.findRequiredView(view, R.id.linearlayout_waitingtime_numberpickerscontainer, "field 'numberPickersContainer'");
        // The confirm button is found once and used both for the field and for the click binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.gallaRoWaitingTimeConfirm, "field 'confirmButton' and method 'confirmWaitingTime'");
        target.confirmButton = (PrimaryButton) Utils.castView(findRequiredView, R.id.gallaRoWaitingTimeConfirm, "field 'confirmButton'", PrimaryButton.class);
        this.confirmButtonView = findRequiredView;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap sends one
        // update.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirmWaitingTime();
            }
        });
        target.rootLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clears every field assigned in the constructor; a second call throws, because target is
        // already null.
        WaitingTimeController target = this.target;
        if (target != null) {
            this.target = null;
            target.hourPicker = null;
            target.minutePicker = null;
            target.toolbar = null;
            target.numberPickersSeparator = null;
            target.numberPickersContainer = null;
            target.confirmButton = null;
            target.rootLayout = null;
            // Detaches the click listener, so a later click cannot reach the controller.
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
