/*
 * Activity that runs the ride-rating flow. It styles the status bar, inflates its layout, finds
 * the navigation host fragment inside it and starts the rating graph with the ride id taken from
 * the launching intent. createRate in the nested Companion is the shown way to build that intent
 * with the "rideId" extra. A FeatureToggleHost is fetched lazily through RateViewModelProvider and
 * first read at the very end of onCreate, after the graph is set.
 */
package taxi.tap30.passenger.feature.ride;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.map5.StatusBarStyler;
import app.feature.FeatureToggleHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.core.framework.utils.base.activity.BaseActivity;
import taxi.tapsi.passenger.R;

/**
 * Screen that hosts the ride-rating navigation graph; it expects a "rideId" string extra, normally
 * set through Companion.createRate.
 */
public final class RateActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * With SYNCHRONIZED mode the provider runs once even if two threads call getRateViewModel
     * together; later calls return the cached FeatureToggleHost.
     */
    public final Lazy viewModelDelegate;

    public final FeatureToggleHost getRateViewModel() {
        return (FeatureToggleHost) viewModelDelegate
                .getValue();
    }

    public RateActivity() {
        viewModelDelegate = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new RateViewModelProvider(this, null, null)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarStyler.zero(this)
                .darkStatusBarTint()
                .translucent(true)
                .statusBarColor(android.R.color.transparent)
                .dawn();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rate);

        // The host fragment lives in activity_rate, so this lookup has to follow setContentView;
        // if the layout lacks the id, checkNotNull below throws right away.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.rate_nav_host_fragment);
        Intrinsics.checkNotNull(navHost);

        final NavController navController = navHost
                .getNavController();
        Intrinsics.checkNotNullExpressionValue(navController, "navHost!!.navController");
        // Navigation 2.8's host no longer hands Back to its controller, as in MainActivity.
        navController.setOnBackPressedDispatcher(getOnBackPressedDispatcher());
        Bundle bundle = new Bundle();
        // With no "rideId" extra, getStringExtra returns null and the graph gets a null rideId
        // argument rather than an error.
        bundle.putString("rideId", getIntent()
                .getStringExtra("rideId"));
        // The bundle becomes the arguments of the graph's start destination.
        navController.setGraph(R.navigation.rate_nav_graph, bundle);
        // This is the first read of viewModelDelegate, so the Koin lookup happens here, during
        // onCreate.
        getRateViewModel().addToActivity(this);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        /**
         * Both arguments are null-checked and a null one throws. Example: createRate(ctx, "42")
         * returns an explicit intent for RateActivity with extra "rideId" = "42", which onCreate
         * copies into the graph bundle.
         */
        public final Intent createRate(final Context context, final String rideId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(rideId, "rideId");
            final Intent intent = new Intent(context, RateActivity.class);
            intent.putExtra("rideId", rideId);
            return intent;
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field is built through this
         * overload with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
