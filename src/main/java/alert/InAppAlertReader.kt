package alert

import kotlinx.coroutines.flow.Flow

/** The in-app alerts posted, for the screen that shows them. */
interface InAppAlertReader {
    val inAppAlert: Flow<InAppAlert>
}
