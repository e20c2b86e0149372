/*
 * Wires a CancellationPenaltyController to its penalty layout: three text fields are looked up and
 * cast, and two views get debounced click listeners that call onUrlClick and onOkButtonClick. The
 * clickable views are kept in fields so unbind can remove their listeners after clearing the
 * controller's fields; unbind works only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class CancellationPenaltyController_ViewBinding implements Unbinder {
    public CancellationPenaltyController target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    public View urlView;
    public View okButtonView;

    public CancellationPenaltyController_ViewBinding(final CancellationPenaltyController target, View source) {
        this.target = target;

        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_penalty_description, "field 'descriptionTextView'", TextView.class);
        // The url view is looked up once and serves both as the urlTextView field and as the click
        // source for onUrlClick.
        View view = Utils.findRequiredView(source, R.id.textview_penalty_url, "field 'urlTextView' and method 'onUrlClick'");
        target.urlTextView = Utils.castView(view, R.id.textview_penalty_url, "field 'urlTextView'", TextView.class);
        urlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUrlClick();
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_penalty_title, "field 'titleTextView'", TextView.class);
        // The OK button has no field on the controller; it is found only to attach
        // onOkButtonClick.
        view = Utils.findRequiredView(source, R.id.button_penalty_ok, "method 'onOkButtonClick'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButtonClick();
            }
        });

    }

    @Override
    public void unbind() {
        CancellationPenaltyController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.descriptionTextView = null;
        target.urlTextView = null;
        target.titleTextView = null;

        // Listeners are removed so the views stop calling into the controller after unbind.
        urlView.setOnClickListener(null);
        urlView = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
