/*
 * Shows a screen where the rider picks a waiting time on two number pickers, hours and five-minute
 * steps, and sends the total in minutes to a lazily created WaitingTimeViewModel. onViewCreated
 * sets up the pickers and then subscribes to the view model: each state writes its stored minutes
 * back into the pickers, and each update event either disables the confirm button while loading,
 * closes the screen on success or shows a top error snackbar on failure. lockDrawer starts true
 * and is cleared only when the screen leaves by a pop. View fields are filled by the generated
 * binding class, and their getters throw while a field is still unbound.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.app.common.state.LoadableState;
import taxi.app.common.state.LoadingState;
import taxi.app.passenger.analytics.AnalyticsEvents;
import taxi.app.passenger.analytics.AnalyticsLogger;
import taxi.app.passenger.di.builder.WaitingTimeComponentBuilder;
import taxi.app.passenger.di.component.controller.WaitingTimeComponent;
import taxi.app.passenger.feature.ride.waitingtime.WaitingTimeViewModel;
import taxi.app.passenger.injection.ComponentBuilder;
import taxi.app.passenger.ui.base.BaseController;
import taxi.app.passenger.ui.map.MapPresenterOwner;
import taxi.app.passenger.ui.map.presenter.DefaultMapPresenter;
import taxi.app.passenger.ui.presenter.MapPresenter;
import taxi.app.passenger.util.DigitFormatter;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar;
import taxi.tapsi.passenger.R;

public final class WaitingTimeController extends BaseController<WaitingTimeComponent> implements MapPresenterOwner<DefaultMapPresenter> {

    public static final String ARG_RIDE_ID = "ARG_RIDE_ID";
    public static final Companion Companion = new Companion(null);
    /**
     * The view fields from here to the toolbar are assigned by WaitingTimeController_ViewBinding
     * and set back to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.linearlayout_waitingtime_numberpickersseparator)
    public View numberPickersSeparator;
    @BindView(R.id.linearlayout_waitingtime_numberpickerscontainer)
    public View numberPickersContainer;
    @BindView(R.id.materialnumberpicker_waitingtime_hourspecifier)
    public NumberPicker hourPicker;
    @BindView(R.id.materialnumberpicker_waitingtime_minutespecifier)
    public NumberPicker minutePicker;
    @BindView(R.id.gallaRoWaitingTimeConfirm)
    public PrimaryButton confirmButton;
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.fancytoolbar_waitingtime)
    public Toolbar toolbar;
    public final int layoutId;
    /**
     * Starts true and is read by the base controller through getLockDrawer; only unlockDrawer sets
     * it to false.
     */
    public boolean lockDrawer;
    /**
     * Synchronized lazy, so concurrent first reads build the view model only once, and always
     * through ViewModelInitializer with this controller as the store owner.
     */
    public final Lazy viewModelLazy;
    /**
     * Holds the most recent snackbar made by showError, so that dispose can dismiss it; it stays
     * null if no error was shown.
     */
    public TopErrorSnackBar errorSnackBar;
    /**
     * Has no initializer, so getMapPresenter throws until setMapPresenter or injection has
     * assigned it.
     */
    public DefaultMapPresenter mapPresenter;

    @Override
    public DefaultMapPresenter getMapPresenter() {
        DefaultMapPresenter presenter = this.mapPresenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapPresenter");
        throw null;
    }

    public void setMapPresenter(DefaultMapPresenter mapPresenter) {
        Intrinsics.checkNotNullParameter(mapPresenter, "<set-?>");
        this.mapPresenter = mapPresenter;
    }

    /**
     * Hands out the same presenter instance that getMapPresenter returns, so it throws as well if
     * called before the presenter is set.
     */
    @Override
    public MapPresenter createMapPresenter() {
        return getMapPresenter();
    }


    public WaitingTimeController() {
        layoutId = R.layout.controller_waitingtime;
        lockDrawer = true;
        // Only the initializer object is created here; no view model exists until
        // getWaitingTimeViewModel is first called.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));
        viewModelLazy = lazy;
    }

    /**
     * Reads both pickers, turns their 1-based positions into minutes and sends the total to the
     * view model. Example: hour picker at 2 and minute picker at 4 give (2-1)*60 + (4-1)*5 = 75
     * minutes.
     */
    @OnClick({R.id.gallaRoWaitingTimeConfirm})
    public final void confirmWaitingTime() {
        NumberPicker numberPicker = hourPicker;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
            throw null;
        }
        // Subtracting 1 maps picker value 1 to zero hours, matching the labels set in
        // setupPickers.
        int value = (numberPicker.getValue() - 1) * 60;
        NumberPicker numberPicker2 = minutePicker;
        if (numberPicker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minutePicker");
            throw null;
        }
        // Each minute position is a five-minute step, so position 1 is 0 minutes and position 12
        // is 55 minutes.
        getWaitingTimeViewModel().updateWaitingTime(value + ((numberPicker2.getValue() - 1) * 5));
    }

    /**
     * Inverse of confirmWaitingTime. Example: 77 minutes sets the hour picker to 77/60+1 = 2 and
     * the minute picker to (17/5)+1 = 4, which reads back as 75, because minutes are rounded down
     * to the previous multiple of five.
     */
    public final void setWaitingTimeMinutes(int minutes) {
        NumberPicker numberPicker = hourPicker;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
            throw null;
        }
        // Picker values start at 1 for zero hours, as they do for the minutes below.
        numberPicker.setValue(minutes / 60 + 1);
        NumberPicker numberPicker2 = minutePicker;
        if (numberPicker2 != null) {
            numberPicker2.setValue(((minutes % 60) / 5) + 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("minutePicker");
            throw null;
        }
    }

    /**
     * Builds the component from the application context; the base controller calls
     * injectDependencies with the component it produces.
     */
    @Override
    public ComponentBuilder<WaitingTimeComponent, ? extends Object> getComponentBuilder() {
        return new WaitingTimeComponentBuilder(getApplicationContext());
    }

    @Override
    public void injectDependencies(WaitingTimeComponent component) {
        Intrinsics.checkNotNullParameter(component, "component");
        // Lets the component fill this controller's injected fields.
        component.injectTo(this);
    }


    @Override
    public int getLayoutId() {
        return layoutId;
    }


    @Override
    public boolean getLockDrawer() {
        return lockDrawer;
    }

    @Override
    public void setLockDrawer(boolean z) {
        lockDrawer = z;
    }

    /**
     * Configures the views, then wires navigation and the view model subscriptions; the views must
     * already be bound, since every field read below throws otherwise.
     */
    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The pickers get their ranges and labels before super.onViewCreated runs.
        setupViews();
        super.onViewCreated(view);
        Toolbar toolbar2 = toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                WaitingTimeController.this.popCurrentController();
            }
        });
        PrimaryButton primaryButton = confirmButton;
        if (primaryButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
            throw null;
        }
        // The confirm button starts enabled; only a loading event turns it off.
        primaryButton.isEnable(true);

        // Runs for each state the view model emits: it moves the pickers to the stored waiting
        // time and logs the waiting-time confirmation analytics event each time.
        final class WaitingTimeStateHandler extends Lambda implements Function1 {
            WaitingTimeStateHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((WaitingTimeViewModel.State) o);
                return Unit.INSTANCE;
            }

            public final void invoke(WaitingTimeViewModel.State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                WaitingTimeController.this.setWaitingTimeMinutes(it.getWaitingTimeMinutes());
                AnalyticsLogger.log(AnalyticsEvents.getWaitingTimeConfirmationEvent());
            }
        }
        subscribe(getWaitingTimeViewModel(), new WaitingTimeStateHandler());
        // Update events are observed with this controller as the lifecycle owner, so delivery
        // follows the controller's lifecycle.
        getWaitingTimeViewModel().updateWaitingTimeMinutesEvents().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                // Null events are ignored, and the button keeps whatever state it had.
                if (o != null) {
                    LoadableState state = (LoadableState) o;

                    final class LoadCallback extends Lambda implements Function1 {
                        LoadCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            invoke(((Number) o).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(int value) {
                            // On a successful update the result value is not used, and the screen
                            // is simply closed.
                            WaitingTimeController.this.popController();
                        }
                    }

                    final class FailureCallback extends Lambda implements Function2 {
                        FailureCallback() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            invoke((Throwable) o, (String) o1);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Throwable throwble, String message) {
                            Intrinsics.checkNotNullParameter(throwble, "throwble");
                            WaitingTimeController controller = WaitingTimeController.this;
                            // If no server message is given, a generic string resource is shown
                            // instead.
                            if (message == null) {
                                message = controller.getString(R.string.errorparser_serveronknownerror);
                                Intrinsics.checkNotNull(message);
                            }
                            controller.showError(message);
                        }
                    }

                    final class LoadingCallback extends Lambda implements Function0 {
                        LoadingCallback() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            onLoading();
                            return Unit.INSTANCE;
                        }

                        public final void onLoading() {
                            WaitingTimeController.this.showLoading();
                        }
                    }

                    // Callbacks run in this order: success pops the screen, failure shows the
                    // error, the button is then enabled unless the state is a LoadingState, and a
                    // loading state disables it again through onLoading.
                    state.onLoad(new LoadCallback());
                    state.onFailed(new FailureCallback());

                    if (state instanceof LoadingState) {
                        WaitingTimeController.this.showLoading();
                    } else {
                        WaitingTimeController.this.hideLoading();
                    }

                    state.onLoading(new LoadingCallback());
                }
            }
        });
    }

    /**
     * Wrapper used by the success callback to close this screen.
     */
    public final void popController() {
        popCurrentController();
    }

    @Override
    public void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        Intrinsics.checkNotNullParameter(changeHandler, "changeHandler");
        Intrinsics.checkNotNullParameter(changeType, "changeType");
        super.onChangeStarted(changeHandler, changeType);
        // Only POP_EXIT unlocks the drawer; every other change type leaves lockDrawer unchanged.
        switch (changeType) {
            case POP_EXIT:
                unlockDrawer();
                break;
        }
    }

    /**
     * The flag is cleared before applyDrawerStatus runs, so that the base controller applies the
     * unlocked value.
     */
    public final void unlockDrawer() {
        setLockDrawer(false);
        applyDrawerStatus();
    }

    /**
     * Dismisses any snackbar still shown before the base teardown, so it does not outlive this
     * screen.
     */
    @Override
    public void dispose() {
        TopErrorSnackBar topErrorSnackBar = errorSnackBar;
        if (topErrorSnackBar != null) {
            topErrorSnackBar.dismiss();
        }
        super.dispose();
    }

    public final void setupViews() {
        setupPickers();
        syncSeparatorHeight();
    }

    /**
     * Both pickers use 1-based values, and the labels are indexed from the minimum, so the label
     * shown for value v is entry v-1 of the array.
     */
    public final void setupPickers() {
        NumberPicker numberPicker = hourPicker;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
            throw null;
        }
        // The range is 1 to 2, which shows the labels for 0 and 1 hours.
        numberPicker.setMaxValue(2);
        numberPicker.setMinValue(1);
        String[] strArr = new String[3];
        for (int i2 = 0; i2 < 3; i2++) {
            // Labels are written in locale digits by DigitFormatter.
            strArr[i2] = DigitFormatter.toLocaleDigits(Integer.valueOf(i2), false);
        }
        numberPicker.setDisplayedValues(strArr);
        NumberPicker numberPicker2 = minutePicker;
        if (numberPicker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minutePicker");
            throw null;
        }
        // Twelve positions, labelled 0, 5, ..., 55 minutes by the loop below.
        numberPicker2.setMaxValue(12);
        numberPicker2.setMinValue(1);
        String[] strArr2 = new String[12];
        int i3 = 0;
        while (i3 < 12) {
            strArr2[i3] = DigitFormatter.toLocaleDigits(Integer.valueOf(i3 * 5), false);
            i3++;
        }
        numberPicker2.setDisplayedValues(strArr2);
    }

    /**
     * The container's height is only known after layout, so the separator is sized from a global
     * layout callback instead of here.
     */
    public final void syncSeparatorHeight() {
        View view = numberPickersContainer;
        if (view != null) {
            // Once laid out, give the separator the pickers container's height.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A width of -1 is MATCH_PARENT.
                    WaitingTimeController.this.getNumberPickersSeparator()
                            .setLayoutParams(new FrameLayout.LayoutParams(-1,
                            WaitingTimeController.this.getNumberPickersContainer().getHeight()));
                    // The listener removes itself, so the separator is sized only on the first
                    // layout pass after this call.
                    WaitingTimeController.this.getNumberPickersContainer().getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("numberPickersContainer");
            throw null;
        }
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance.
     */
    public final WaitingTimeViewModel getWaitingTimeViewModel() {
        return (WaitingTimeViewModel) viewModelLazy.getValue();
    }


    /**
     * Makes a new top snackbar on the root layout and keeps it in errorSnackBar, replacing the
     * earlier reference without dismissing that snackbar.
     */
    public final void showError(String str) {
        LinearLayout linearLayout = rootLayout;
        if (linearLayout != null) {
            errorSnackBar = TopErrorSnackBar.make(linearLayout, str, true);
            TopErrorSnackBar topErrorSnackBar = errorSnackBar;
            if (topErrorSnackBar != null) {
                topErrorSnackBar.show();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        throw null;
    }

    /**
     * Loading is shown only by disabling the confirm button, which blocks new submissions while an
     * update is pending.
     */
    public final void showLoading() {
        PrimaryButton primaryButton = confirmButton;
        if (primaryButton != null) {
            primaryButton.isEnable(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
            throw null;
        }
    }

    /**
     * Enables the confirm button again; it is called for each update event that is not a
     * LoadingState.
     */
    public final void hideLoading() {
        PrimaryButton primaryButton = confirmButton;
        if (primaryButton != null) {
            primaryButton.isEnable(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
            throw null;
        }
    }

    /**
     * Accessor for errorSnackBar; it returns null when no error has been shown.
     */
    public final TopErrorSnackBar getErrorSnackBar$tap30_passenger_4_2_4_productionDefaultPlay() {
        return errorSnackBar;
    }

    public final void setErrorSnackBar$tap30_passenger_4_2_4_productionDefaultPlay(TopErrorSnackBar bar) {
        errorSnackBar = bar;
    }

    /**
     * This getter and those below throw an uninitialized-property exception while the view is
     * unbound, instead of returning null.
     */
    public final PrimaryButton getConfirmButton() {
        PrimaryButton primaryButton = confirmButton;
        if (primaryButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
            throw null;
        }
        return primaryButton;
    }

    public final void setConfirmButton(PrimaryButton confirmButton) {
        Intrinsics.checkNotNullParameter(confirmButton, "<set-?>");
        this.confirmButton = confirmButton;
    }

    public final NumberPicker getHourPicker() {
        NumberPicker numberPicker = hourPicker;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
            throw null;
        }
        return numberPicker;
    }

    public final void setHourPicker(NumberPicker hourPicker) {
        Intrinsics.checkNotNullParameter(hourPicker, "<set-?>");
        this.hourPicker = hourPicker;
    }

    public final NumberPicker getMinutePicker() {
        NumberPicker numberPicker = minutePicker;
        if (numberPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minutePicker");
            throw null;
        }
        return numberPicker;
    }

    public final void setMinutePicker(NumberPicker minutePicker) {
        Intrinsics.checkNotNullParameter(minutePicker, "<set-?>");
        this.minutePicker = minutePicker;
    }

    public final View getNumberPickersContainer() {
        View view = numberPickersContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPickersContainer");
            throw null;
        }
        return view;
    }

    public final void setNumberPickersContainer(View numberPickersContainer) {
        Intrinsics.checkNotNullParameter(numberPickersContainer, "<set-?>");
        this.numberPickersContainer = numberPickersContainer;
    }

    public final View getNumberPickersSeparator() {
        View view = numberPickersSeparator;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberPickersSeparator");
            throw null;
        }
        return view;
    }

    public final void setNumberPickersSeparator(View numberPickersSeparator) {
        Intrinsics.checkNotNullParameter(numberPickersSeparator, "<set-?>");
        this.numberPickersSeparator = numberPickersSeparator;
    }

    public final LinearLayout getRootLayout() {
        LinearLayout linearLayout = rootLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
            throw null;
        }
        return linearLayout;
    }

    public final void setRootLayout(LinearLayout rootLayout) {
        Intrinsics.checkNotNullParameter(rootLayout, "<set-?>");
        this.rootLayout = rootLayout;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar2 = toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        return toolbar2;
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }


    /**
     * Companion object with no members of its own; the constructor that takes the marker just
     * delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
