/*
 * Holds the on-boarding screen's composable pieces as object fields, so each lambda is built once
 * and the same instance is returned on every access.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object BnplOnBoardingSingletons {
    internal val backIcon: @Composable () -> Unit = {
        OnBoardingBackIcon()
    }

    internal val activeLaterText: @Composable () -> Unit = {
        ActiveLaterText()
    }

    internal val creditPaymentActivationText: @Composable () -> Unit = {
        CreditPaymentActivationText()
    }

    /**
     * Draws nothing for any url it is given.
     */
    internal val emptyImagePlaceHolder: @Composable (String) -> Unit = {}

    internal val emptyIconLoader: @Composable (String, String) -> Unit = { url: String, content: String ->
    }

    /**
     * Has a ColumnScope receiver because BnplOnBoardingPreview is a ColumnScope extension and can
     * only be called inside that scope.
     */
    internal val previewContent: @Composable ColumnScope.() -> Unit = {
        BnplOnBoardingPreview()
    }
}
