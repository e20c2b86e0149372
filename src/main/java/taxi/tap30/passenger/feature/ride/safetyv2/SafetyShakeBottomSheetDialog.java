/*
 * A bottom sheet for raising a safety alert. Cancel just dismisses the sheet. Submit sends the
 * safety request through SafetyShakeViewModel, opens the phone dialer with the call-center number,
 * and shows the GPS dialog if location is off. The sheet closes only when the observed request
 * state becomes Success or Failure, and on Failure any error title is shown first. The view model
 * is resolved lazily through SafetyViewModelInitializer, and button views come from an id cache
 * that is cleared in onDestroyView.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import viewmodel.base.StatefulViewModel;
import resource.Resource.Failure;
import resource.Resource;
import resource.Resource.Success;
import resource.Resource.Idle;
import app.common.passenger.feature.ride.R;
import app.common.passenger.feature.ride.safety.SafetyShakeViewModel;
import app.common.passenger.utils.IntentUtils;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment;
import taxi.tap30.passenger.domain.entity.ActiveSafety;
import taxi.tap30.passenger.feature.gps.SafetyTurnOnGpsDialog;

public final class SafetyShakeBottomSheetDialog extends BaseBottomSheetDialogFragment {
    public HashMap cachedViews;
    /**
     * SYNCHRONIZED runs the initializer at most once, even if threads race on the first
     * getSafetyViewModel call.
     */
    public final Lazy safetyViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SafetyViewModelInitializer(this, (Qualifier) null, (Function0) null));

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public View _$_findCachedViewById(int i2) {
        // This uses the same lookup-then-store cache as RequestRideScreen: a null from
        // findViewById is stored but read as a miss next time, and no view yields null.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View findViewById = ((View) this.cachedViews.get(Integer.valueOf(i2)));
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i2);
            this.cachedViews.put(Integer.valueOf(i2), findViewById);
        }
        return findViewById;
    }

    public final void dialCallCenter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // For example, a number of 1234 becomes the URI tel:1234. ACTION_DIAL only opens the
        // dialer with that number filled in, and the user still has to press call.
        IntentUtils.startActivityIfExists(requireContext, new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getSafetyViewModel().getCallCenterNumber_RtAeIy8())));
    }

    public final SafetyShakeViewModel getSafetyViewModel() {
        return (SafetyShakeViewModel) this.safetyViewModel$delegate.getValue();
    }

    public final void showGpsDialogIfDisabled() {
        // Nothing happens when GPS is on. A missing activity or fragment manager also skips the
        // dialog without any error.
        if (!getSafetyViewModel().isGpsEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // The tag names this dialog inside the fragment manager.
                    new SafetyTurnOnGpsDialog().show(supportFragmentManager, "SafetyTurnOnGps");
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base view setup runs first. Both button ids must exist in the layout, because a null
        // lookup result fails as soon as the listener is set.
        super.onViewCreated(view, savedInstanceState);
        ((MaterialButton) _$_findCachedViewById(R.id.dialogSafetyShakeCancelBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SafetyShakeBottomSheetDialog.this.dismiss();
            }
        });
        ((MaterialButton) _$_findCachedViewById(R.id.dialogSafetyShakeSubmitBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The request is sent first, then the dialer opens and GPS is checked. The sheet
                // is not dismissed here but only when the observer sees the result.
                SafetyShakeBottomSheetDialog.this.getSafetyViewModel().requestSafety();
                SafetyShakeBottomSheetDialog.this.dialCallCenter();
                SafetyShakeBottomSheetDialog.this.showGpsDialogIfDisabled();
            }
        });
        // Observing with viewLifecycleOwner stops the callback once the view is destroyed.
        StatefulViewModel safetyViewModel = getSafetyViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Dismisses on success; on failure shows the error title, if any, and dismisses
        final class HandleSafetyRequest extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((SafetyShakeViewModel.State) o);
                return Unit.INSTANCE;
            }

            public final void invoke(SafetyShakeViewModel.State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Resource<ActiveSafety> safetyRequest = it.getSafetyRequest();
                // Idle is skipped so the starting state does not close the sheet. Any Resource
                // type other than Success or Failure also leaves it open.
                if (!Intrinsics.areEqual(safetyRequest, Idle.INSTANCE)) {
                    if (safetyRequest instanceof Success) {
                        SafetyShakeBottomSheetDialog.this.dismiss();
                    } else if (safetyRequest instanceof Failure) {
                        String title = ((Failure) it.getSafetyRequest()).getTitle();
                        // A null title means the sheet closes with no message.
                        if (title != null) {
                            SafetyShakeBottomSheetDialog.this.showError(title);
                        }
                        SafetyShakeBottomSheetDialog.this.dismiss();
                    }
                }
            }

            public HandleSafetyRequest() {
                super(1);
            }
        }
        safetyViewModel.observe(viewLifecycleOwner, new HandleSafetyRequest());
    }

    public SafetyShakeBottomSheetDialog() {
        // Mask 4 leaves the third constructor argument at its default value
        super(R.layout.dialog_safety_shake, Integer.valueOf(R.style.BottomSheetDialogRounded), 0, 4, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the id cache keeps a recreated view from receiving the buttons of the destroyed
        // one.
        _$_clearFindViewByIdCache();
    }
}
