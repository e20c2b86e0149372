package security

import app.security.checks.DeviceIntegrityChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import architecture.StatefulViewModelBase

/**
 * Raises the security alert when the device fails the integrity checks (rooted, re-signed app,
 * or an emulator in a production build).
 */
class SecurityAlertViewModel(
    private val deviceIntegrityChecker: DeviceIntegrityChecker,
) : StatefulViewModelBase<SecurityAlertViewModel.State>(State()) {

    override fun onCreate() {
        super.onCreate()
        launch {
            val flagged = withContext(ioDispatcher()) { deviceIntegrityChecker() }
            applyState { copy(activeSecurityAlert = flagged) }
        }
    }

    data class State(val activeSecurityAlert: Boolean = false)
}
