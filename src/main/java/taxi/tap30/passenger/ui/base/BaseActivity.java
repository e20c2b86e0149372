/*
 * Gives activities a common setup: a dependency component built and injected before creation,
 * ButterKnife binding on setContentView, and one container for Rx disposables. onCreate asks the
 * subclass for a ComponentBuilder, stores it, and passes the built component to injectDependencies
 * before the superclass runs. Subscriptions from addSubscription and listenBus live in the shared
 * container until onDestroy disposes it. The builder is released only when the activity is
 * finishing.
 */
package taxi.tap30.passenger.ui.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.core.framework.utils.base.activity.BaseLocaleActivity;

import app.core.passenger.di.ComponentBuilder;
import app.core.passenger.events.bus.EventBus;

public abstract class BaseActivity<Component> extends BaseLocaleActivity {

    public ComponentBuilder<Component, ?> componentBuilder;

    /**
     * Shared by addSubscription, removeSubscription and listenBus, and disposed once in onDestroy;
     * a disposed CompositeDisposable disposes anything added to it afterwards straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void addSubscription(Disposable disposable) {
        Intrinsics.checkNotNull(disposable);
        disposables.add(disposable);
    }

    public final <T> void listenBus(EventBus<? extends T> bus, Consumer<? super T> subscriber) {
        Intrinsics.checkNotNullParameter(bus, "bus");
        // Bus errors go to logError, so a failing stream ends this subscription without reaching
        // the Rx global error handler.
        addSubscription(bus.toObservable().subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, e -> logError(e)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.componentBuilder = getComponentBuilder();
        Intrinsics.checkNotNull(componentBuilder);
        injectDependencies(componentBuilder.build());
        super.onCreate(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroy while the activity is not finishing skips the release and keeps the builder.
        if (isFinishing()) {
            Intrinsics.checkNotNull(componentBuilder);
            componentBuilder.release();
        }
        disposables.dispose();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void removeSubscription(Disposable disposable) {
        Intrinsics.checkNotNull(disposable);
        disposables.remove(disposable);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        ButterKnife.bind(this);
        onViewCreated();
    }

    public final void onViewCreated() {
    }

    public static final void logError(Throwable it) {
    }

    public abstract void injectDependencies(Component component);

    public abstract ComponentBuilder<Component, ?> getComponentBuilder();

    @Override
    public void _$_clearFindViewByIdCache() {

    }
}
