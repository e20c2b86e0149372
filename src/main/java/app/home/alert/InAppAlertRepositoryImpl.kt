/*
 * Passes in-app alerts from writers to readers through a single rendezvous channel.
 */
package app.home.alert

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import alert.InAppAlertReader
import alert.InAppAlertWriter
import alert.InAppAlert

class InAppAlertRepositoryImpl
    : InAppAlertReader, InAppAlertWriter {

    // Without a buffer, setInAppAlert suspends until a collector receives the alert, and each
    // alert goes to only one collector.
    private val alertChannel = Channel<InAppAlert>()

    override val inAppAlert: Flow<InAppAlert>
        get() = alertChannel.receiveAsFlow()

    override suspend fun setInAppAlert(alert: InAppAlert) {
        alertChannel.send(alert)
    }
}
