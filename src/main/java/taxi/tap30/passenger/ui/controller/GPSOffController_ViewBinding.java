/*
 * Connects the two buttons of a GPSOffController's layout to its click handlers and detaches them
 * again in unbind. The constructor finds each button, keeps it in a field of this binding and
 * installs a debounced listener. unbind may run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class GPSOffController_ViewBinding implements Unbinder {

    public GPSOffController target;
    /**
     * Held on the binding, not on the controller, so that unbind can reach the button to remove
     * its listener.
     */
    public View skipGpsButton;
    public View turnGpsOnButton;

    public GPSOffController_ViewBinding(final GPSOffController target, View source) {

        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.button_skip_gps, "method 'onSkipGpsButtonClicked'");
        this.skipGpsButton = view;
        // The listener captures the constructor's final target parameter, not this.target, so
        // nulling the field does not stop clicks. castParam throws IllegalStateException if the
        // clicked view is not a Button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipGpsButtonClicked(
                        Utils.castParam(p0, "doClick", 0, "onSkipGpsButtonClicked", 0, Button.class)
                );
            }
        });

        view = Utils.findRequiredView(source, R.id.button_turn_gps_on, "method 'onGpsButtonClicked'");
        this.turnGpsOnButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGpsButtonClicked(
                        Utils.castParam(p0, "doClick", 0, "onGpsButtonClicked", 0, Button.class)
                );
            }
        });
    }

    @Override
    public void unbind() {

        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Removing the listener is what actually cuts the link, because the listener still holds
        // the controller from the constructor.
        this.skipGpsButton.setOnClickListener(null);
        this.skipGpsButton = null;

        this.turnGpsOnButton.setOnClickListener(null);
        this.turnGpsOnButton = null;
    }
}
