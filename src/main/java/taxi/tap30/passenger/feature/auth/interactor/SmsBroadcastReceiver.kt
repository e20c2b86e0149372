/*
 * Receives SMS Retriever broadcasts and reports them to a listener: a successful status passes on
 * the consent intent from the extras, a timeout reports failure, and other status codes are
 * ignored.
 */
package taxi.tap30.passenger.feature.auth.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Must be assigned before a broadcast arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smsBroadcastReceiverListener: SmsListener

    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            Log.e("confirmation", "on action")
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // EXTRA_CONSENT_INTENT holds the intent that asks the user to share the
                    // message; onSuccess takes it as nullable.
                    smsBroadcastReceiverListener.onSuccess(extras!!.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT))
                }
                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastReceiverListener.onFailure()
                }

            }

        }

    }

    interface SmsListener {

        fun onSuccess(intent: Intent?)

        fun onFailure()

    }
}
