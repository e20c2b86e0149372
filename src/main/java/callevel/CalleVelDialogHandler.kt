package callevel

/**
 * Whether the forward-dispatch dialogs (driver coming, driver getting off) may be shown, and
 * marking them as shown once they were.
 */
interface CalleVelDialogHandler {
    fun canShowDriverIsComingDialog(): Boolean

    fun canShowDriverIsGettingOffDialog(): Boolean

    fun driverIsComingDialogIsShown()

    fun driverIsGettingOffDialogIsShown()

    fun isCalleVelEnable(): Boolean

    fun setDefaultDialogShowing()
}
