/*
 * Serves as a pass-through entry point. If the launching intent sets the bank flag, it opens
 * BankResultActivity for a result and passes that result back to its own caller. Otherwise it
 * sends the intent's data URI to the injected parser, forwards to MainActivity and finishes.
 */
package taxi.tap30.passenger.util.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import deeplink.DeepLinkManager
import org.koin.android.ext.android.inject
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.feature.credit.main.BankResultActivity

class DeepLinkActivity : AppCompatActivity() {

    private val deepLinkParser by inject<DeepLinkManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bank path needs an "extra_token" string extra. If it is missing, the !! throws
        // before any activity starts.
        if (intent != null && intent.getBooleanExtra(isBank, false)) {
            startActivityForResult(Intent(this, BankResultActivity::class.java).putExtra(
                    "extra_token", intent.getStringExtra("extra_token")!!).addCategory(
                    Intent.CATEGORY_LAUNCHER), 11)
        } else {
            intent?.data?.let {
                deepLinkParser.parseDeepLink(it)
                val newIntent = Intent(this, MainActivity::class.java)
                // A launch replayed from the recents list must not re-deliver the deep link
                if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
                    newIntent.data = it
                }
                startActivity(newIntent)
                // Clearing data, flags and action means the intent this activity holds no longer
                // carries the link once it has been forwarded.
                this.intent.data = null
                this.intent.flags = 0
                this.intent.action = null
            }
            // This activity finishes even when there is no data URI, so in the non-bank path it
            // never stays open.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 11 matches the request code used in the bank path. The result code and data are passed
        // back unchanged.
        if (requestCode == 11) {
            setResult(resultCode, data)
            finish()
        }

    }

    companion object {
        const val isBank = "isBank"
    }
}
