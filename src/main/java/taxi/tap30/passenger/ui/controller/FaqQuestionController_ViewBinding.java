/*
 * Binds the FAQ question screen's toolbar, question text and send-ticket button from the given
 * root into a FaqQuestionController, and unbind sets the three fields back to null.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class FaqQuestionController_ViewBinding implements Unbinder {
    public FaqQuestionController target;

    public FaqQuestionController_ViewBinding(FaqQuestionController target, View source) {
        this.target = target;

        // Writing through this.target or through the target parameter is the same here, since both
        // refer to the controller just assigned.
        this.target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_faqquestion, "field 'fancyToolbar'", Toolbar.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.textview_faqquestion_text, "field 'questionText'", TextView.class);
        target.sendTicketButton = Utils.findRequiredViewAsType(source, R.id.smartbutton_faqquestion_sendticket, "field 'sendTicketButton'", SmartButton.class);
    }

    @Override
    public void unbind() {
        FaqQuestionController target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fancyToolbar = null;
        target.questionText = null;
        target.sendTicketButton = null;
    }
}
