package app.sms.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Shows the system's consent prompt for the SMS the retriever caught and gives back the
 * confirmation code in it: null when the passenger declined or the message holds no code.
 */
class SmsCodeContract : ActivityResultContract<Intent, String?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null
        val message = intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return null
        return Regex("\\d{5}").find(message)?.value
    }
}
