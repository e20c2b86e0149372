/*
 * Adds the security alert view model and the device checks to whatever Module it is invoked on.
 * All checkers are factories, so each injection builds a new instance.
 */
package app.di5

import app.security.checks.DeviceIntegrityChecker
import app.security.checks.EmulatorDetector
import app.security.checks.ProductionBuildCheck
import app.security.checks.RootDetector
import app.security.checks.SignatureChecker
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import security.SecurityAlertViewModel

object ServicesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel<SecurityAlertViewModel>(definition = SecurityAlertViewModelFactory)

        // The type argument fixes the registered type, so consumers must request SignatureChecker
        // itself.
        module.factory<SignatureChecker>(definition = ContextServiceFactory)

        module.factory<ProductionBuildCheck>(definition = EmptyHelperFactory)

        module.factory<DeviceIntegrityChecker>(definition = ProfileServiceFactory)

        // No-argument constructors, so no dependencies are resolved here.
        module.factory { EmulatorDetector() }

        module.factory { RootDetector() }

    }
}
