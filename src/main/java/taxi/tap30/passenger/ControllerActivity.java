/*
 * Hosts one Conductor router in a full-screen activity and opens a single screen chosen by a
 * serializable destination carried in the launching intent. Companion.showController stores the
 * destination under the "destination" extra. onCreate attaches the router to the container view,
 * reads the extra back, pushes the matching controller and then attaches the lazily obtained
 * in-app notifier. A router change listener finishes the activity once its stack empties, and back
 * presses reach the router before the activity. The class also hosts the in-ride tip screen,
 * mostly by delegating to InRideHost's default implementations.
 */
package taxi.tap30.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.core.client.ViewIds;
import app.core.client.base.ComponentBuilder;
import app.core.client.di.builder.RootComponentBuilder;
import app.core.client.di.component.RootComponent;
import app.core.client.feature.entry.ui.ModuleEntryController;
import app.core.client.feature.ride.tip.InRideHost;
import app.core.client.helper.PhoneCallHelper;
import app.core.client.navigation.controller.model.ControllerDestination;
import app.core.client.ui.theme.ThemeChangeHandler;
import app.core.client.util.LocalePreferences;
import app.map5.StatusBarStyler;
import app.core.shared.notification.inapp.ui.InAppNotifier;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;
import taxi.tap30.passenger.feature.history.RideHistoryController;
import taxi.tap30.passenger.feature.referral.ReferralController;
import taxi.tap30.passenger.feature.ride.tip.GallaRoTipScreen;
import taxi.tap30.passenger.feature.setting.SettingsController;
import taxi.tap30.passenger.ui.base.BaseActivity;
import taxi.tap30.passenger.ui.controller.FullPageAnnouncementController;
import taxi.tap30.passenger.ui.controller.GPSOffController;
import taxi.tap30.passenger.ui.controller.HomeItemsAnnouncementController;
import taxi.tap30.passenger.ui.controller.TicketMainController;
import taxi.tapsi.passenger.R;

/**
 * Activity to show a controller container with dependency injection.
 * Start it by using [ControllerActivity.showController].
 */
public final class ControllerActivity extends BaseActivity<RootComponent> implements ThemeChangeHandler, InRideHost {
    /**
     * Resolved on the first getNotifier call, which onCreate makes after super.onCreate.
     * SYNCHRONIZED mode means concurrent first calls still create one instance. The provider gets
     * this activity, with no qualifier and no parameters.
     */
    public final Lazy notifier$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ControllerActivityDependencyProvider(this, null, null));

    /**
     * Set once in onCreate. getRouter throws until then, so code that may run earlier, such as
     * onBackPressed, reads this field directly.
     */
    public Router router;
    public final ControllerChangeHandler.ControllerChangeListener routerChangeListener = new ControllerChangeHandler.ControllerChangeListener() {
        @Override
        public void onChangeStarted(Controller to, Controller from, boolean isPush,
                ViewGroup container,
                ControllerChangeHandler handler) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(handler, "handler");
        }

        @Override
        public void onChangeCompleted(Controller to, Controller from, boolean isPush,
                ViewGroup container,
                ControllerChangeHandler handler) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(handler, "handler");
            // Finishes only when a pop left nothing. Example: popping the single pushed controller
            // gives to == null, isPush false and no root controller, so the activity finishes. A
            // push, or a pop that reveals another controller, leaves it open.
            if (to == null && !isPush && !getRouter().hasRootController()) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status-bar style (transparent colour, dark tint) is set before super.onCreate runs
        // the base activity's setup.
        StatusBarStyler.zero(this)
                .darkStatusBarTint()
                .statusBarColor(android.R.color.transparent)
                .dawn();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller);
        // The router must exist before the listener is added and before any push, because
        // getRouter throws while it is unset. Passing null as saved state means no router state is
        // restored from savedInstanceState.
        setRouter(Conductor.attachRouter(this, (FrameLayout) findViewById(ViewIds.container), null));
        Intent intent = getIntent();
        Serializable serializable = intent == null ? null : intent.getSerializableExtra("destination");
        // A missing intent, a missing extra or an extra of another type all yield null. That
        // pushes no controller and goes straight to the notifier.
        ControllerDestination destination = serializable instanceof ControllerDestination ? (ControllerDestination) serializable : null;
        getRouter().addChangeListener(routerChangeListener);
        if (destination instanceof ControllerDestination.GpsOff) {
            pushControllerDefault$default(this, new GPSOffController(),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.RideHistory) {
            pushControllerDefault$default(this, RideHistoryController.Companion.createRideHistory(),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.HomeItems) {
            pushControllerDefault$default(this, new HomeItemsAnnouncementController(null, 1, null),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.Announcement) {
            pushControllerDefault$default(this, new HomeItemsAnnouncementController(null, 1, null),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.FullPageAnnouncement) {
            // Only this destination supplies its own change handler. Every other branch passes
            // mask 2, so pushControllerDefault$default substitutes a default FadeChangeHandler.
            pushController(new FullPageAnnouncementController(),
                    new com.bluelinelabs.conductor.changehandler.FadeChangeHandler(false));
        } else if (destination instanceof ControllerDestination.Referral) {
            pushControllerDefault$default(this, new ReferralController(),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.SupportAndTicketing) {
            // The flag read from the SupportAndTicketing destination decides whether the ticketing
            // screen opens on messages; TicketMessages below always passes true.
            pushControllerDefault$default(this, TicketMainController.Companion.createSupportAndTicketingController(((ControllerDestination.SupportAndTicketing) destination).getShowMessages()),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.TicketMessages) {
            pushControllerDefault$default(this, TicketMainController.Companion.createSupportAndTicketingController(true),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.ModuleEntry) {
            pushControllerDefault$default(this, ModuleEntryController.Companion.create(),
                    null, 2, null);
        } else if (destination instanceof ControllerDestination.Settings) {
            pushControllerDefault$default(this, new SettingsController(),
                    null, 2, null);
        } else if (destination != null) {
            // Any non-null destination subtype not handled above fails fast here instead of
            // leaving an empty activity.
            throw new NoWhenBranchMatchedException();
        }
        // The notifier is attached only after the first controller is pushed, and is then asked to
        // show on this activity.
        getNotifier().addToActivity(this);
        getNotifier().showNotification(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        LocalePreferences.localePref();
        // Wraps the incoming context with ViewPump, so view inflation in this activity goes
        // through ViewPump's interceptors. A null context is passed through unwrapped.
        super.attachBaseContext(newBase == null ? null : ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    public final InAppNotifier getNotifier() {
        return (InAppNotifier) notifier$delegate.getValue();
    }

    @Override
    public void injectDependencies(RootComponent rootComponent) {
        Intrinsics.checkNotNullParameter(rootComponent, "rootComponent");
        rootComponent.injectTo(this);
    }

    @Override
    public ComponentBuilder<RootComponent, ?> getComponentBuilder() {
        // The component is built from the application context, not from this activity.
        return new RootComponentBuilder(getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the request with code 123 returns RESULT_OK (-1). Cancelled
        // or other requests leave it open.
        if (requestCode == 123 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the field instead of calling getRouter, so a back press before the router is
        // attached falls back to default handling instead of throwing. Otherwise the router pops
        // first, and the activity handles back only when the router could not.
        if (router == null || !getRouter().handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void closeTipScreen() {
        InRideHost.DefaultImpls.closeTipScreen(this);
    }

    @Override
    public void handleThemeChange() {
        // Finishes instead of recreating itself when the theme changes.
        finish();
    }

    @Override
    public void rideFinished() {
        InRideHost.DefaultImpls.rideFinished(this);
    }

    @Override
    public void showGallaRoTipDialog_W0SeKiU(String rideId, String prefillAmount) {
        InRideHost.DefaultImpls.showGallaRoTipDialog_W0SeKiU(this, rideId, prefillAmount);
    }

    @Override
    public BaseBottomSheetDialogFragment createTipScreen_W0SeKiU(String rideId,
            String prefillAmount) {
        Intrinsics.checkNotNullParameter(rideId, "rideId");
        // rideId must be non-null; prefillAmount is forwarded unchecked.
        return GallaRoTipScreen.Companion.create_W0SeKiU(rideId, prefillAmount);
    }

    @Override
    public void onDestroy() {
        // closeTipScreen runs before super.onDestroy, while the activity that hosts the tip screen
        // is not yet destroyed.
        closeTipScreen();
        super.onDestroy();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public FragmentActivity getTipActivity() {
        // The activity itself is the FragmentActivity handed out through InRideHost for hosting
        // the tip screen.
        return this;
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Launches a new or existing ControllerActivity that shows the given destination; both
         * arguments must be non-null.
         */
        public final void showController(Context context,
                ControllerDestination controllerDestination) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(controllerDestination, "controllerDestination");
            Intent intent = new Intent(context, ControllerActivity.class);
            intent.putExtra("destination", controllerDestination);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK (268435456) is added only for non-Activity contexts, such
                // as an application or service context, which Android requires when starting an
                // activity from them.
                intent.addFlags(268435456);
            }
            // FLAG_ACTIVITY_REORDER_TO_FRONT (131072) brings an already running instance in the
            // task to the front instead of stacking another.
            intent.addFlags(131072);
            context.startActivity(intent);
        }
    }

    public static final KProperty<Object>[] delegatedProperties = new KProperty[] {
        Reflection.property0(new PropertyReference0Impl(ControllerActivity.class, "locale", "<v#0>", 0))
    };
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public final void setRouter(Router router) {
        Intrinsics.checkNotNullParameter(router, "<set-?>");
        this.router = router;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setRouter, so the trailing
     * return null is never reached.
     */
    public final Router getRouter() {
        Router router = this.router;
        if (router != null) {
            return router;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    public final void pushController(Controller controller,
            ControllerChangeHandler transaction) {
        // Every push goes through PhoneCallHelper.pushController, with the controller class's
        // canonical name as the last argument. getCanonicalName is null for anonymous or local
        // controller classes.
        PhoneCallHelper.pushController(getRouter(), controller, transaction, controller.getClass().getCanonicalName());
    }

    // Bit 2 of the mask replaces the change handler with the default one.
    public static void pushControllerDefault$default(ControllerActivity controllerActivity,
            Controller controller, ControllerChangeHandler changeHandler, int mask, Object marker) {
        if ((mask & 2) != 0) {
            changeHandler = new com.bluelinelabs.conductor.changehandler.FadeChangeHandler();
        }
        // Example: every onCreate branch except FullPageAnnouncement passes a null handler with
        // mask 2, so a new FadeChangeHandler replaces it before the push. With mask 0, the given
        // handler, even null, would pass through unchanged.
        controllerActivity.pushController(controller, changeHandler);
    }
}
