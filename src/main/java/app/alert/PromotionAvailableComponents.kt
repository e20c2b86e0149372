/*
 * Fires a one-time callback from composable code when the promotions loaded by
 * PromotionHintsViewModel include the given hint key and canShow allows it, marking that hint as
 * seen first.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.compose.extension.state
import app.feature.hints.PromotionHintsViewModel
import org.koin.androidx.compose.getViewModel
import taxi.tap30.api.HintKey

@Composable
fun OnPromotionAvailable(
    key: HintKey, canShow: () -> Boolean = { true }, onHintAvailable: () -> Unit
) {
    val viewModel = getViewModel<PromotionHintsViewModel>()
    val promotionState by viewModel.state()
    var seen by remember { mutableStateOf(false) }
    val promotions = promotionState.promotions
    // The effect relaunches when either lambda or the promotions value changes, so callers passing
    // new lambdas relaunch it often; the remembered seen flag stops a second call in this
    // composition.
    LaunchedEffect(canShow, onHintAvailable, promotions) {
        val isPromoAvailable =
            promotionState.promotions.data?.any { it.key == key } ?: false
        if (isPromoAvailable && canShow() && !seen) {
            viewModel.markHintAsSeen(key.value)
            onHintAvailable()
            seen = true
        }
    }
}
