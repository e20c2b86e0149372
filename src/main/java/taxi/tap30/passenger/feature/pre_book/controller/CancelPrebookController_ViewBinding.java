/*
 * Assigns the cancel prebook screen's background view and its two buttons to the controller's
 * fields, and sets them back to null on unbind. No click listeners are set here. Unbind may run
 * only once after construction.
 */
package taxi.tap30.passenger.feature.pre_book.controller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

public final class CancelPrebookController_ViewBinding implements Unbinder {
    public CancelPrebookController target;

    public CancelPrebookController_ViewBinding(CancelPrebookController target, View source) {
        this.target = target;

        target.backgroundView = Utils.findRequiredView(source, R.id.cancelPrebookBackgroundView, "field 'backgroundView'");
        // The confirm button is bound as a SecondaryButton and the cancel button as a
        // PrimaryButton. A view of any other class under either id makes construction throw.
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.Button_confirm, "field 'confirmButton'", SecondaryButton.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.Button_cancel, "field 'cancelButton'", PrimaryButton.class);
    }

    @Override
    public void unbind() {
        CancelPrebookController target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundView = null;
        target.confirmButton = null;
        target.cancelButton = null;
    }
}
