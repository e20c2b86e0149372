package alert

/** A short message the app shows over the current screen. */
sealed class InAppAlert {
    data class InAppAlertMessage(val message: String) : InAppAlert()
}
