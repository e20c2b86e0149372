/*
 * Fragment that inflates the ride-preview service-category layout and lazily gets its view model
 * through ViewModelInitializer.
 */
package taxi.tap30.passenger.feature.home.newridepreview;

import app.res.Layout;

import kotlin.LazyThreadSafetyMode;

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TorvaVexServiceCategoryScreen extends BaseFragment {
    /**
     * NONE skips locking, so this lazy should only be read from a single thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this,
            null, null));
    @Override
    public int getLayoutId() {

        return Layout.screen_ride_preview_service_category;

    }
}
