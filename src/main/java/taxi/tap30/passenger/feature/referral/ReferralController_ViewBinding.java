/*
 * Binds the referral screen: the toolbar, title text and referral code text go into controller
 * fields, and five views get debounced click listeners. The referral code view calls
 * onReferralCodeClicked, while the four share icons all call onClickShareOption with the clicked
 * view as its argument. Each clicked view is kept in its own field here so unbind can remove its
 * listener. Unbind must follow construction and runs only once.
 */
package taxi.tap30.passenger.feature.referral;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class ReferralController_ViewBinding implements Unbinder {
    public ReferralController target;

    /**
     * Each of these five fields holds a view that the constructor gave a listener. They stay
     * non-null until unbind.
     */
    public View referralCodeView;
    public View shareGeneralView;
    public View shareEmailView;
    public View shareTelegramView;
    public View shareMessagesView;

    public ReferralController_ViewBinding(final ReferralController target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_referral, "field 'toolbar'", Toolbar.class);
        target.referralText = Utils.findRequiredViewAsType(source, R.id.textview_referral_title, "field 'referralText'", TextView.class);
        // The referral code view is both a field and a click target, so it is found once and then
        // cast to TextView.
        View view = Utils.findRequiredView(source, R.id.textview_referral_referralcode, "field 'referralCodeTextView' and method 'onReferralCodeClicked'");
        target.referralCodeTextView = Utils.castView(view, R.id.textview_referral_referralcode, "field 'referralCodeTextView'", TextView.class);
        referralCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReferralCodeClicked();
            }
        });
        // The share icons are stored only in this binding, not on the controller, and the same
        // local variable is reused for each lookup. The matching field must be set before view is
        // reassigned, or unbind would have no way to reach the earlier view.
        view = Utils.findRequiredView(source, R.id.imageview_referral_sharegeneral, "method 'onClickShareOption'");
        shareGeneralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, since one handler serves all four share icons.
                target.onClickShareOption(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_referral_shareemail, "method 'onClickShareOption'");
        shareEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareOption(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_referral_sharetelegram, "method 'onClickShareOption'");
        shareTelegramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareOption(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_referral_sharemessages, "method 'onClickShareOption'");
        shareMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareOption(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReferralController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeat unbind throws above before reaching the listener views, whose
        // fields are null by then.
        this.target = null;

        target.toolbar = null;
        target.referralText = null;
        target.referralCodeTextView = null;

        // Detaching each listener releases its captured reference to the controller.
        referralCodeView.setOnClickListener(null);
        referralCodeView = null;
        shareGeneralView.setOnClickListener(null);
        shareGeneralView = null;
        shareEmailView.setOnClickListener(null);
        shareEmailView = null;
        shareTelegramView.setOnClickListener(null);
        shareTelegramView = null;
        shareMessagesView.setOnClickListener(null);
        shareMessagesView = null;
    }
}
