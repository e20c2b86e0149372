package taxi.tap30.core.framework.utils.base.activity

import architecture.StatefulViewModelBase

/**
 * Base of the app's activities: locale-aware, and observes view model states for as long as the
 * activity lives.
 */
abstract class BaseActivity : BaseLocaleActivity() {

    fun <STATE : Any> subscribe(viewModel: StatefulViewModelBase<STATE>, stateChange: (STATE) -> Unit) {
        viewModel.observe(this, stateChange)
    }
}
