/*
 * Combines the emulator, root and signature checks into one verdict; invoke returns true on the
 * first check that trips and false only when none do.
 */
package app.security.checks

class DeviceIntegrityChecker(
    private val isRunOnEmulatorUseCase: EmulatorDetector,
    private val isRunOnRootDeviceUseCase: RootDetector,
    private val isTamperedUseCase: SignatureChecker,
    private val isReleaseModeUseCase: ProductionBuildCheck
) {
    operator fun invoke(): Boolean {
        // An emulator counts only when the production-build check also passes.
        if (isRunOnEmulatorUseCase() && isReleaseModeUseCase()) {
            return true
        }
        if (isRunOnRootDeviceUseCase()) {
            return true
        }
        if (isTamperedUseCase()) {
            return true
        }
        return false
    }
}
