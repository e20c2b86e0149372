package taxi.tap30.passenger.feature.home.newridepreview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import kotlin.jvm.functions.Function0;

// Resolves the view model shared with the hosting activity.
public final class ViewModelInitializer extends Lambda implements Function0 {

    /**
     * Fragment whose activity scope owns the shared view model.
     */
    public final Fragment fragment;
    /**
     * Qualifier and parameters are passed through untouched; this screen supplies null for both.
     */
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {

        super(0);

        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;

    }

    /**
     * Runs once, on first access of the lazy property, and resolves the TorvaVexViewModel
     * instance.
     */
    @Override
    public final ViewModel invoke()
    {

        return SharedViewModelExtKt.getSharedViewModel(this.fragment, this.qualifier, Reflection.getOrCreateKotlinClass(TorvaVexViewModel.class),
                this.parameters);

    }
}
