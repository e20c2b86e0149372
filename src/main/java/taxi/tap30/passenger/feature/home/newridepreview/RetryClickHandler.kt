/*
 * Handles a click on an error view: it retries the fetch when the error allows it and otherwise
 * navigates back.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import analytics.log
import app.analytics3.connectionErrorRetryEvent
import androidx.navigation.fragment.findNavController
import appcore.R
import app.error2.ErrorContent

class RetryClickHandler(private val errorContent: ErrorContent, private val screen: TorvaVexScreen) :
    (View) -> Unit {
    override fun invoke(it: View) {
        if (errorContent.canRetry) {
            log(connectionErrorRetryEvent)
            screen.torvaVexViewModel.retryGettingTorvaVex()
        } else if (!screen.findNavController().popBackStack(R.id.new_origin_selection_view, false))
            screen.pressBackOnActivity()
    }
}
