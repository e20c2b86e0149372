package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds shared composable lambdas so each is built once and reused, not recreated on every
 * recomposition.
 */
object BnplOnBoardingSingletons {
    internal val lambda1: @Composable () -> Unit = {
        OnBoardingBackIcon()
    }

    internal val lambda2: @Composable () -> Unit = {
        ActiveLaterText()
    }

    internal val lambda3: @Composable () -> Unit = {
        CreditPaymentActivationText()
    }

    /**
     * Accepts a string and draws nothing.
     */
    internal val lambda4: @Composable (String) -> Unit = {}

    /**
     * Takes url and content but draws nothing; both arguments are ignored.
     */
    internal val lambda5: @Composable (String, String) -> Unit = { url: String, content: String ->
    }

    internal val lambda6: @Composable ColumnScope.() -> Unit = {
        BnplOnBoardingPreview()
    }
}
