/*
 * Receives the loaded share text for one clicked button and routes it to the matching share method
 * of the controller that built it.
 */
package taxi.tap30.passenger.feature.shareride;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tapsi.passenger.R;

public final class ShareTextLoadedHandler extends Lambda implements Function1 {

    public final View view;
    public final ShareRideController controller;

    public ShareTextLoadedHandler(final View view, final ShareRideController controller) {
        super(1);
        this.view = view;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point: the argument is cast to String, so a value of another type throws
        // ClassCastException here.
        this.invoke((String) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(final String shareRideText) {
        Intrinsics.checkNotNullParameter(shareRideText, "shareRideText");
        final Object tag = view.getTag();
        // The view's tag is compared with three resource strings in this order: telegram, email,
        // messages. Any other tag, or no tag, falls through to shareGeneral. Example: a tag equal
        // to shareride_tag_email calls shareByEmail.
        if (Intrinsics.areEqual(tag, controller.getString(R.string.shareride_tag_telegram))) {
            controller.shareViaTelegram(shareRideText);
        } else if (Intrinsics.areEqual(tag, controller.getString(R.string.shareride_tag_email))) {
            controller.shareByEmail(shareRideText);
        } else if (Intrinsics.areEqual(tag, controller.getString(R.string.shareride_tag_messages))) {
            controller.shareViaSms(shareRideText);
        } else {
            controller.shareGeneral(shareRideText);
        }
    }

}
