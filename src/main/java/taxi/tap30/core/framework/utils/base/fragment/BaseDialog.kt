/*
 * Plain dialog base that logs a screen event whenever its view is created and gives subclasses an
 * activity-shared ResultViewModel, plus subscribe helpers bound to the fragment lifecycle. Results
 * go out through setResult. Nothing in this class observes the view model's events, so
 * onResultProvided runs only when other code calls it.
 */
package taxi.tap30.core.framework.utils.base.fragment

import analytics.AnalyticsScreenEvent
import analytics.log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.ResultListener
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import architecture.StatefulViewModelBase
import viewmodel2.ResultViewModel

abstract class BaseDialog : DialogFragment(), ResultListener {

    /**
     * @return true to Consume this event
     */
    open fun onFragmentResult(requestCode: Int, data: Any): Boolean = false

    /**
     * Called for each result event of the shared view model.
     * @return true to Consume this event
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return false
    }

    /**
     * Lazy without locking, so first access belongs on the main thread; Koin supplies the host
     * activity's instance, shared with its other fragments.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ResultViewModel>()
    }
    // Analytics
    open val analyticsName: String = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from DialogFragment unchanged; the event is logged even when that view is
        // null.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        log(AnalyticsScreenEvent(analyticsName))

        return view
    }

    val sharedViewModel: ResultViewModel
        get() = viewModel.value

    /**
     * Pushes the pair into the shared view model for observers in the same activity.
     */
    fun setResult(request: Any, data: Any) {
        viewModel.value.onResultProvided(request, data)
    }

    fun <STATE : Any> StatefulViewModelBase<STATE>.subscribe(
        stateChange: (STATE) -> Unit
    ) {
        // Bound to the fragment's own lifecycle, not its view's.
        observe(this@BaseDialog, stateChange)
    }

    // Named apart on the JVM: the extension form above has the same JVM signature.
    @JvmName("subscribeViewModel")
    fun <STATE : Any> subscribe(viewModel: StatefulViewModelBase<STATE>, stateChange: (STATE) -> Unit) =
        viewModel.subscribe(stateChange)

    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        // Nulls are skipped; each call adds another observer on the fragment lifecycle.
        observe(this@BaseDialog, Observer {
            if (it != null)
                onNext(it)
        })
    }
}
