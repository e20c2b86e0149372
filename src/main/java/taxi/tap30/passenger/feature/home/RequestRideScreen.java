/*
 * Abstract base fragment for ride-request screens that share a map. It fetches HomeViewModel and
 * MapStateController lazily through the two initializers. Once the view exists, it watches the
 * internet status and opens the no-internet dialog. On every resume it puts the map back into the
 * initial state given to the constructor and reapplies the touch flag. setPadding sends padding to
 * the map. A view-id cache is filled on demand and cleared when the view is destroyed.
 */
package taxi.tap30.passenger.feature.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import app.common.passenger.feature.home.HomeViewModel;
import app.common.passenger.feature.home.map.MapStateController;
import app.common.passenger.feature.home.navigation.HomeNavGraphDirections;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import maps.render.api.MapScreenReceiver;

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment;
import taxi.tap30.passenger.domain.entity.InternetStatus;

public abstract class RequestRideScreen extends BaseFragment {
    public boolean showsNoInternetDialog;
    /**
     * Maps a boxed view id to the found View. It is created on the first lookup.
     */
    public HashMap cachedViews;
    public final MapStateController.MapState initialMapState;
    public final Lazy homeViewModel$delegate;
    public final Lazy mapState$delegate;
    public final boolean mapTouchEnabled;

    public RequestRideScreen(MapStateController.MapState initialMapState) {
        super();
        Intrinsics.checkNotNullParameter(initialMapState, "initialMapState");
        this.initialMapState = initialMapState;
        // NONE means the delegates are not synchronized, so getHomeViewModel and getMapState must
        // be called from one thread only, as the lifecycle callbacks here are.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Nothing is resolved at construction; the first getter call runs the initializer, and its
        // result is reused afterwards.
        this.homeViewModel$delegate = LazyKt.lazy(mode, new HomeViewModelInitializer(this, null, null));
        this.mapState$delegate = LazyKt.lazy(mode, new MapStateViewModelInitializer(this, null, null));
        // This value is fixed at true. A subclass changes map touch by overriding
        // getMapTouchEnabled, which onResume reads.
        this.mapTouchEnabled = true;
    }

    public final MapStateController.MapState getInitialMapState() {
        return this.initialMapState;
    }

    public boolean getMapTouchEnabled() {
        return this.mapTouchEnabled;
    }

    public boolean getShowsNoInternetDialog() {
        return this.showsNoInternetDialog;
    }

    @Override
    public boolean onResultProvided(Object request, Object result) {
        // Rejects a null request or result before handing off; otherwise the result is exactly
        // what the base class returns.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        return super.onResultProvided(request, result);
    }

    @Override
    public boolean getApplyTopMargin() {
        return false;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public View _$_findCachedViewById(int i2) {
        // On a lookup miss, the method searches the current root view and stores what it finds. If
        // the fragment has no view yet, it returns null and stores nothing.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i2);
            // A null from findViewById is stored too, but it reads as a miss next time, so the
            // search repeats.
            this.cachedViews.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModel$delegate.getValue();
    }

    public final MapStateController getMapState() {
        return (MapStateController) this.mapState$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observing with viewLifecycleOwner ties the observer to this view instance. It stops at
        // onDestroyView, and a recreated view registers a fresh observer instead of stacking a
        // second one.
        LiveData internetConnectionLiveData = getHomeViewModel().getInternetConnectionLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Opens the no-internet dialog when the connection is lost and the view model allows it
        internetConnectionLiveData.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                // Any other status, or NotConnected while the view model declines, leaves the
                // screen unchanged.
                if (Intrinsics.areEqual((InternetStatus) o, InternetStatus.NotConnected.INSTANCE)
                        && RequestRideScreen.this.getHomeViewModel().shouldShowNoInternetDialog()) {
                    // The view model is told the dialog was shown before navigation starts.
                    RequestRideScreen.this.getHomeViewModel().shownInternetDialog();
                    FragmentKt.findNavController(RequestRideScreen.this)
                            .navigate(HomeNavGraphDirections.Companion.actionGlobalNoInternetDialog());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        final class ApplyInitialMapState extends Lambda<MapStateController.MapState>
                implements Function1<MapStateController.MapState, MapStateController.MapState> {
            @Override
            public final MapStateController.MapState invoke(MapStateController.MapState $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                // The current state in $receiver is ignored, so the result is always the
                // constructor's initialMapState.
                return RequestRideScreen.this.getInitialMapState();
            }

            public ApplyInitialMapState() {
                super(1);
            }
        }
        // The state is reapplied on every resume, not just the first, so coming back from another
        // screen restores initialMapState.
        getMapState().applyState(new ApplyInitialMapState());
        final class ApplyMapTouchEnabled extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((MapScreenReceiver) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MapScreenReceiver $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                // The getter is read at each invocation, so a subclass override takes effect.
                $receiver.setMapTouchEnabled(RequestRideScreen.this.getMapTouchEnabled());
            }

            public ApplyMapTouchEnabled() {
                super(1);
            }
        }
        getMapState().applyOnMap(new ApplyMapTouchEnabled());
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        // The four values are captured in a SetMapPaddingAction in the order left, top, right,
        // bottom, and applyOnMap runs it against the map.
        getMapState().applyOnMap(new SetMapPaddingAction(left, top, right, bottom));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is gone keeps the next view from being handed stale
        // View objects that share the same ids.
        _$_clearFindViewByIdCache();
    }
}
