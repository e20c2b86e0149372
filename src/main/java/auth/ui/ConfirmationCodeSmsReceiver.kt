/*
 * Waits for an OTP SMS through the Play services SMS User Consent flow and passes the String
 * result to code. A receiver registered on the activity gets SMS_RETRIEVED_ACTION and launches the
 * consent intent through a launcher built on SmsCodeContract. That launcher forwards only a
 * non-null result, and only while the composable is still active. One DisposableEffect ties
 * registration, the consent request and teardown to the composable's lifetime.
 */
package auth.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.compose.extension.LocalActivity
import app.sms.otp.SmsCodeContract
import com.google.android.gms.auth.api.phone.SmsRetriever
import taxi.tap30.passenger.feature.auth.interactor.SmsBroadcastReceiver

@Composable
fun ConfirmationCodeSMSReceiver(code: (String) -> Unit) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Cleared on dispose so that late results are ignored
    var isActive by remember { mutableStateOf(true) }
    val contract = remember {
        SmsCodeContract()
    }
    val launcher = rememberLauncherForActivityResult(
        contract
    ) {
        if (it != null && isActive)
            code(it)
    }
    // Remembered so that the receiver instance registered on entry is the same one unregistered on
    // dispose.
    val receiver = remember {
        SmsBroadcastReceiver().apply {
            smsBroadcastReceiverListener = object : SmsBroadcastReceiver.SmsListener {

                override fun onSuccess(intent: Intent?) {
                    if (intent != null)
                        launcher.launch(intent)
                }

                override fun onFailure() {
                }
            }
        }
    }
    // Keyed on Unit, so it runs once on entering composition; passing null to startSmsUserConsent
    // accepts a message from any sender.
    DisposableEffect(key1 = Unit, effect = {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        onDispose {
            isActive = false
            activity?.unregisterReceiver(receiver)
        }
    })
}
