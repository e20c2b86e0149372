/*
 * Gives fragments a common setup: a dependency component built and injected on attach, ButterKnife
 * view binding, a shared container for Rx disposables, and a subject tied to resuming. onAttach
 * takes the builder from the subclass, stores it and injects the built component. onCreateView
 * binds the inflated view and keeps the Unbinder, and onDestroyView runs the inherited dispose
 * before unbinding. Bus listeners and permission requests both register their disposables through
 * addSubscription. onResume resolves onPresenterInitialized with Unit each time it runs.
 */
package taxi.tap30.passenger.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import androidx.lifecycle.ViewModelStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment;

import app.core.async.ResolvableSubject;
import app.core.passenger.di.ComponentBuilder;
import app.core.passenger.events.bus.EventBus;

public abstract class BaseComponentFragment<Component> extends BaseFragment {

    /**
     * Fixed by the subclass constructor and handed out only through getLayoutId.
     */
    public final int layoutId;

    public final ViewModelStore viewModelStore = new ViewModelStore();
    public ComponentBuilder<Component, ?> componentBuilder;

    public Unbinder unbinder;

    /**
     * Receives every disposable from addSubscription, listenBus and checkPermission.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Resolved with Unit in each onResume; the setter replaces the subject, so later resolves go
     * to the new one.
     */
    public ResolvableSubject<Unit> onPresenterInitialized = new ResolvableSubject<>();

    public BaseComponentFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public final void addSubscription(Disposable subscription) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        subscriptions.add(subscription);
    }

    public final void checkPermission(String permission, final Consumer<Boolean> granted) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(granted, "granted");
        // Wraps the single name in a one-element array so both overloads share the request path
        // below.
        checkPermission(new String[]{permission}, granted);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public abstract ComponentBuilder<Component, ?> getComponentBuilder();

    public final ResolvableSubject<Unit> getOnPresenterInitialized() {
        return onPresenterInitialized;
    }

    public abstract void injectDependencies(Component component);

    public final <T> void listenBus(EventBus<? extends T> bus, Consumer<? super T> subscriber) {
        Intrinsics.checkNotNullParameter(bus, "bus");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // Bus errors go to logBusError, so the subscription ends without passing the error to the
        // Rx global handler.
        Disposable disposable = bus.toObservable().subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, e -> {
            logBusError(e);
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "bus.toObservable()\n     …ber.e(it, \"Bus Error\") })");
        addSubscription(disposable);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        componentBuilder = getComponentBuilder();
        Intrinsics.checkNotNull(componentBuilder);
        // Injection follows super.onAttach, so injected fields are set before this fragment's
        // onCreate and view creation.
        injectDependencies(componentBuilder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.getClass().getSimpleName();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the superclass fails here, before ButterKnife binding.
        Intrinsics.checkNotNull(view);
        Unbinder bind = ButterKnife.bind(this, view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(this, view)");
        // Kept for onDestroyView, which throws if this field was never set.
        this.unbinder = bind;
        return view;
    }

    @Override
    public void onDestroyView() {
        // The inherited dispose runs first, then the views bound in onCreateView are released
        // before the superclass tears the view down.
        dispose();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unbinder");
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPresenterInitialized.resolve(Unit.INSTANCE);
    }

    public final void removeSubscription(Disposable subscription) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        // CompositeDisposable.remove also disposes the item it removes, so this cancels the
        // subscription.
        subscriptions.remove(subscription);
    }

    public final void setOnPresenterInitialized(ResolvableSubject<Unit> onPresenterInitialized) {
        Intrinsics.checkNotNullParameter(onPresenterInitialized, "<set-?>");
        this.onPresenterInitialized = onPresenterInitialized;
    }

    public final void checkPermission(String[] permission, final Consumer<Boolean> granted) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(granted, "granted");
        if (getActivity() == null) {
            // Without an activity the permission is reported as not granted.
            try {
                granted.accept(Boolean.FALSE);
            } catch (Exception e) {
                e.toString();
            }
        } else {
            // RxPermissions emits one boolean to the granted consumer, true only when every
            // requested permission is granted; errors go to logPermissionError instead.
            Disposable request = new RxPermissions(requireActivity()).request(Arrays.copyOf(permission, permission.length)).subscribe(granted, e -> logPermissionError(e));
            Intrinsics.checkNotNullExpressionValue(request, "rxPermissions.request(*p…imber.e(it.toString()) })");
            addSubscription(request);
        }
    }

    public static final void logBusError(Throwable it) {
    }

    public static final void logPermissionError(Throwable it) {
        it.toString();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
