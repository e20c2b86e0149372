/*
 * Shows one row of referral history: bind copies a ReferralViewModel's value, referee name and
 * date into three text views. The fields are filled through their @BindView ids by
 * ReferralHistoryViewHolder_ViewBinding. Every getter throws if its field is still null, so bind
 * works only while that binding is in place, from after it is made until it is undone.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import kotlin.jvm.internal.Intrinsics;

import taxi.tapsi.passenger.R;

import app.common.ui.search.adapter.viewholder.BaseViewHolder;
import app.common.ui.model.ReferralViewModel;

public final class ReferralHistoryViewHolder extends BaseViewHolder {
    public static final int $stable = 8;
    @BindView(R.id.textview_referralrecyclerview_name)
    public TextView refereeNameTextView;
    @BindView(R.id.textview_referralrecyclerview_date)
    public TextView referralDateTextView;
    @BindView(R.id.textview_referralrecyclerview_value)
    public TextView referralValueTextView;

    public ReferralHistoryViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * A null model throws before any text is set. Each getter throws if its view is not bound, so
     * an unbound holder fails on the value view first.
     */
    public final void bind(ReferralViewModel referralViewModel) {
        Intrinsics.checkNotNullParameter(referralViewModel, "referralViewModel");
        getReferralValueTextView().setText(referralViewModel.getValue());
        getRefereeNameTextView().setText(referralViewModel.getRefereeName());
        getReferralDateTextView().setText(referralViewModel.getDate());
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the return null after it is
     * never reached and callers never get null.
     */
    public final TextView getRefereeNameTextView() {
        TextView textView = this.refereeNameTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refereeNameTextView");
        return null;
    }

    /**
     * Same check as the other getters: returns the bound date view or throws while it is unset.
     */
    public final TextView getReferralDateTextView() {
        TextView textView = this.referralDateTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("referralDateTextView");
        return null;
    }

    /**
     * Fails with the property name in the message if the value view was never bound or has been
     * unbound.
     */
    public final TextView getReferralValueTextView() {
        TextView textView = this.referralValueTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("referralValueTextView");
        return null;
    }

    /**
     * The setters reject null. Only the binding's unbind, which writes the public fields directly,
     * can set them back to null.
     */
    public final void setRefereeNameTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.refereeNameTextView = textView;
    }

    public final void setReferralDateTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.referralDateTextView = textView;
    }

    public final void setReferralValueTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.referralValueTextView = textView;
    }
}
