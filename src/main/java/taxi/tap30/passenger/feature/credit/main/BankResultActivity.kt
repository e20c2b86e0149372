/*
 * Handles bank and direct-debit payment callbacks that arrive as deep-link intents, turning each
 * into a view-model message or an activity result. If started with a token extra, it opens that
 * token as a URI in an external viewer, and the next onResume finishes it. Otherwise processIntent
 * picks a path by URI host: direct-debit and bnpl hosts go to PaymentViewModel, and any other host
 * goes to PaymentStatusHandler before finishing with a status message.
 */
package taxi.tap30.passenger.feature.credit.main

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.credit.CreditViewModel
import app.credit.StringResources
import app.passenger.data.LocaleManager
import credit.main.PaymentStatusHandler
import credit.main.PaymentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class BankResultActivity : AppCompatActivity(){

    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_RESULT_RESOURCE = "extra_result_resource"
    }

    private val viewModel: PaymentViewModel by viewModel()
    private val paymentService: PaymentStatusHandler by inject()
    /**
     * The first onResume only sets this flag; any later resume, such as returning from the viewer
     * opened in onCreate, finishes the activity.
     */
    var mIsProcessStarted = false

     override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // The locale from LocaleManager is forced into the configuration only on API 21 to 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            overrideConfiguration.setLocale(
                Locale(LocaleManager.getCurrentLocale())
            )
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.apply {
            processIntent(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.e("intent", intent.toString())
        if (intent.hasExtra(EXTRA_TOKEN)) {
            // The token extra is parsed as a URI; NEW_TASK opens the viewer in its own task.
            Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra(EXTRA_TOKEN)))

                .run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                }
                .also { startActivity(it) }
        } else {
            // Without a token there is no UI: any incoming data is handled and the activity
            // finishes at once.
            handleIntent(intent)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (mIsProcessStarted) {
            finish()
        }
        mIsProcessStarted = true
    }

    //region Handle intent
    private fun handleIntent(intent: Intent?) {
        intent?.data?.let {
            processIntent(intent)
        }
    }

    private fun processIntent(intent: Intent) {

        // runCatching swallows any exception thrown while reading the URI or dispatching it.
        runCatching {

            intent.data?.apply {
                val result = getQueryParameter("status")
                val isDirectDebit = host == "directdebit"
                val isBnpl = host == "bnpl"
                val isSuccess = getBooleanQueryParameter("success", false)
                val message = getQueryParameter("message")

                if (isDirectDebit or isBnpl)
                    handleDirectDebitMessage(isSuccess, message)
                else
                    finishWithResult(this, result)
            }
        }
    }
    //endregion Handle intent

    private fun finishWithResult(uri: Uri, result: String?) {
        paymentService.execute(uri)
        val bankViewModel: CreditViewModel by viewModel()
        // A null or unknown status keeps the cancelled message; only VERIFIED also calls
        // paymentUpdated.
        var message = StringResources.bank_cancelled
        when (result) {
            "VERIFIED" -> {
                message = StringResources.bank_verified
                bankViewModel.paymentUpdated()
            }
            "REJECTED" -> message = StringResources.bank_rejected
            "ERROR" -> message = StringResources.bank_error
            "CANCELED" -> message = StringResources.bank_cancelled
        }

        // The localized message becomes the result Intent's action, and extra_should_update is
        // true for every status.
        setResult(
            RESULT_OK,
            Intent(getString(message))
                .putExtra("extra_should_update", true)
        )
        finish()
    }

    private fun handleDirectDebitMessage(isSuccess: Boolean, message: String?) =
        viewModel.onDirectDebitMessageReceived(isSuccess, message.orEmpty())
}
