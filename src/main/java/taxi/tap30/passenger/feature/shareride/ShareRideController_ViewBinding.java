/*
 * Connects ShareRideController to its layout. It binds the arrow image into the controller and
 * wires five clickable views to its handlers, keeping each view so unbind can remove its listener.
 * The four share buttons all call onClickShareOption with the clicked view, whose tag later picks
 * the share path, while the reminder row and the background call their own methods. unbind works
 * only once; a second call throws.
 */
package taxi.tap30.passenger.feature.shareride;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class ShareRideController_ViewBinding implements Unbinder {

    public ShareRideController target;
    /**
     * Read only by unbind, to detach each listener before the reference is dropped.
     */
    public View rideReminderLayout;
    public View shareGeneralButton;
    public View shareEmailButton;
    public View shareTelegramButton;
    public View shareMessagesButton;
    public View backgroundView;

    public ShareRideController_ViewBinding(final ShareRideController target, final View view) {
        this.target = target;

        target.arrowImageView = Utils.findRequiredViewAsType(
                view,
                R.id.imageview_rideshare_ridereminder,
                "field 'arrowImageView'",
                ImageView.class
        );
        // Here the description names the handler method, and ButterKnife quotes it in the
        // exception if the id is missing from the layout.
        View view2 = Utils.findRequiredView(
                view,
                R.id.layout_rideshare_ridereminder,
                "method 'onShareRideReminderClicked'"
        );
        this.rideReminderLayout = view2;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // click's re-enable has been posted back; that guard is shared by every instance, so fast
        // taps on two different buttons can also drop the second.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.onShareRideReminderClicked();
            }
        });
        view2 = Utils.findRequiredView(
                view,
                R.id.button_shareride_sharegeneral,
                "method 'onClickShareOption'"
        );
        this.shareGeneralButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                // Passing the clicked view lets the handler read its tag to choose email,
                // messenger, SMS or the general chooser.
                target.onClickShareOption(view);
            }
        });
        view2 = Utils.findRequiredView(
                view,
                R.id.button_shareride_shareemail,
                "method 'onClickShareOption'"
        );
        this.shareEmailButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.onClickShareOption(view);
            }
        });
        view2 = Utils.findRequiredView(
                view,
                R.id.button_shareride_sharetelegram,
                "method 'onClickShareOption'"
        );
        this.shareTelegramButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.onClickShareOption(view);
            }
        });
        view2 = Utils.findRequiredView(
                view,
                R.id.button_shareride_sharemessages,
                "method 'onClickShareOption'"
        );
        this.shareMessagesButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.onClickShareOption(view);
            }
        });
        view2 = Utils.findRequiredView(
                view,
                R.id.view_rideshare_background,
                "method 'onBackgroundClicked'"
        );
        this.backgroundView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.onBackgroundClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShareRideController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.arrowImageView = null;
        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the binding no longer calls back into the controller.
        this.rideReminderLayout.setOnClickListener(null);
        this.rideReminderLayout = null;
        this.shareGeneralButton.setOnClickListener(null);
        this.shareGeneralButton = null;
        this.shareEmailButton.setOnClickListener(null);
        this.shareEmailButton = null;
        this.shareTelegramButton.setOnClickListener(null);
        this.shareTelegramButton = null;
        this.shareMessagesButton.setOnClickListener(null);
        this.shareMessagesButton = null;
        this.backgroundView.setOnClickListener(null);
        this.backgroundView = null;
    }

}
