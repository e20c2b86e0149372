package alert

/** Where screens post an in-app alert. */
interface InAppAlertWriter {
    suspend fun setInAppAlert(alert: InAppAlert)
}
