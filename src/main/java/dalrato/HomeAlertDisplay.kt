/*
 * Shows each in-app alert as a short toast for as long as showAlert stays in the composition.
 */
package dalrato

import alert.InAppAlert
import alert.InAppAlertReader
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.alert.AlertDisplay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows the in-app alerts posted while it is composed, one short message each.
 */
class HomeAlertDisplay : AlertDisplay, KoinComponent {

    private val alertReader: InAppAlertReader by inject()

    @Composable
    override fun showAlert() {
        val context = LocalContext.current
        // Keyed on Unit, so collection starts once when showAlert enters composition and is
        // cancelled when it leaves. Recompositions do not restart it.
        LaunchedEffect(Unit) {
            alertReader.inAppAlert.collect { alert ->
                when (alert) {
                    is InAppAlert.InAppAlertMessage -> Toast.makeText(context, alert.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
