/*
 * Decides whether two one-time driver dialogs may appear. Each dialog has a boolean preference
 * flag that starts false. A canShow check passes only while remote config enables the feature and
 * that flag is still false. Marking a dialog as shown sets its flag, which blocks it until
 * setDefaultDialogShowing clears both flags.
 */
package callevel

import app.remote.AppConfigService
import preferences.booleanPref

class CalleVelDialogState(private val appRepository: AppConfigService) : CalleVelDialogHandler {

    private val shownDriverIsGettingOffDialogPref =
        booleanPref("ShownCalleVelDriverIsGettingOffDialog", false)
    private val shownDriverIsComingDialogPref =
        booleanPref("ShownCalleVelDriverIsComingDialog", false)

    /**
     * Reads and writes of these properties go through the preference delegates declared above, not
     * through a plain field.
     */
    private var shownDriverIsGettingOffDialog by shownDriverIsGettingOffDialogPref
    private var shownDriverIsComingDialog by shownDriverIsComingDialogPref

    /**
     * When the config disables the feature, this returns false even if the dialog was never shown.
     */
    override fun canShowDriverIsComingDialog(): Boolean {
        return isCalleVelEnable() && shownDriverIsComingDialog.not()
    }

    override fun canShowDriverIsGettingOffDialog(): Boolean {
        return isCalleVelEnable() && shownDriverIsGettingOffDialog.not()
    }

    override fun driverIsComingDialogIsShown() {
        shownDriverIsComingDialog = true
    }

    override fun driverIsGettingOffDialogIsShown() {
        shownDriverIsGettingOffDialog = true
    }

    /**
     * Determine forward dispatch is enable or not
     */
    override fun isCalleVelEnable(): Boolean {
        // A null cached config, missing calleVelConfig or null enable all read as false.
        return appRepository.getCachedAppConfig()?.calleVelConfig?.enable ?: false
    }


    /**
     * Reset both dialog-shown flags to false.
     */
    override fun setDefaultDialogShowing() {
        shownDriverIsComingDialog = false
        shownDriverIsGettingOffDialog = false
    }
}
