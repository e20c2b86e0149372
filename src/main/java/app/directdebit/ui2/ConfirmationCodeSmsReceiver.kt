/*
 * Listens for an SMS-retrieved broadcast while in the composition and hands a code to the caller
 * after the user consents. The effect registers a remembered receiver and starts the SMS user
 * consent flow. The receiver's success intent is launched through SmsCodeContract, and the
 * launcher's String result reaches code unless disposal has already happened.
 */
package app.directdebit.ui2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.rememberLauncherForActivityResult
import app.compose.extension.LocalActivity
import app.sms.otp.SmsCodeContract
import com.google.android.gms.auth.api.phone.SmsRetriever
import taxi.tap30.passenger.feature.auth.interactor.SmsBroadcastReceiver

@SuppressLint("RestrictedApi")
@Composable
fun ConfirmationCodeSMSReceiver(
    code: (code: String) -> Unit
) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Remembered state, so every recomposition's launcher callback reads the same flag.
    var disposed by remember { mutableStateOf(false) } // Assigned `true` in `onDispose` to avoid running the result callback after it's disposed
    // Remembered so the launcher keeps one contract instance across recompositions.
    val contract = remember { SmsCodeContract() }
    val activityResultLauncher = rememberLauncherForActivityResult(contract) { result: String? ->
        if (result != null && !disposed) {
            code(result)
        }
    }
    // Remembered so the receiver unregistered in onDispose is the same instance that was
    // registered.
    val smsBroadcastReceiver = remember {
        SmsBroadcastReceiver().also { receiver ->
            receiver.smsBroadcastReceiverListener = object :
                SmsBroadcastReceiver.SmsListener {
                override fun onSuccess(intent: Intent?) {
                    // Without an intent there is nothing to launch, so the callback just returns.
                    intent ?: return
                    activityResultLauncher.launch(intent)
                }

                // Failures are ignored, so code is simply never called.
                override fun onFailure() {}
            }
        }
    }

    // Listens for the SMS broadcast and asks for user consent while this composable is active
    DisposableEffect(Unit) {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // With no activity the receiver is neither registered nor unregistered. Only broadcasts
        // sent with the SmsRetriever permission are delivered.
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        onDispose {
            disposed = true
            activity?.unregisterReceiver(smsBroadcastReceiver)
        }
    }
}
