/*
 * Passes submit-button clicks from a TorvaVexStepViewModel to one listener, following the given
 * lifecycle owner. The constructor adds a lifecycle observer. On the first ON_START it subscribes
 * to the view model's click events. Each non-null event is given, along with the current step, to
 * the listener, and a true result is reported back through clickHandled. ON_DESTROY drops the
 * listener.
 */
package taxi.tap30.passenger.feature.home.newridepreview.navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState

class TorvaVexButtonHandler(
    private val torvaVexNavigation: TorvaVexStepViewModel,
    private val lifecycleOwner: LifecycleOwner
) {
    private var onClickListener: ((RideStatusState) -> Boolean)? = null
    /**
     * Set on the first ON_START and never reset, so ON_DESTROY does not allow another
     * subscription.
     */
    private var isObserving = false

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // This runs on every ON_START, but the observer bound to the owner is added only
                // once.
                if (isObserving) return
                isObserving = true
                torvaVexNavigation.submitButtonClickedEvents().observe(lifecycleOwner, Observer {
                    // The handling runs as a coroutine in the owner's scope and only proceeds
                    // while the owner is started.
                    lifecycleOwner.lifecycleScope.launchWhenStarted {
                        if (it != null) {
                            // The == true check treats a null step or null listener as not
                            // handled, so clickHandled is called only when both exist and the
                            // listener returns true.
                            if (torvaVexNavigation.currentStep()?.let { step -> onClickListener?.invoke(step) } == true) {
                                torvaVexNavigation.clickHandled()
                            }
                        }
                    }
                })
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // After this, later events find no listener and are left unhandled.
                onClickListener = null
            }
        })
    }

    // The listener returns true when it has handled the click.
    fun setOnClickListener(clickListener: (RideStatusState) -> Boolean) {
        onClickListener = clickListener
    }
}
