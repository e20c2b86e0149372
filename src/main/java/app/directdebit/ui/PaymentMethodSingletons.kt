/*
 * Builds a fixed showcase of GallaRoCreditPaymentMethod rows, stacked in a Column inside a
 * full-width flat Card. Each row pairs selected and isEnabled differently: unselected, selected
 * and disabled. The fourth row passes a button slot holding a placeholder Text, while the first
 * three pass empty lambdas.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.Space

object PaymentMethodSingletons {
    /**
     * These are three separate lambdas that draw nothing, used as the button slots of the first
     * three rows.
     */
    internal val emptyContentA: @Composable () -> Unit = {}

    internal val emptyContentB: @Composable () -> Unit = {}

    internal val emptyContentC: @Composable () -> Unit = {}

    internal val textButtonContent: @Composable () -> Unit = {
        Text("جای دکمه")
    }

    /**
     * Arrangement.spacedBy treats each Space(8.dp) as a child too, so there is also an 8dp gap
     * between each edge Space and its neighbouring row.
     */
    internal val paymentMethodColumnContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Space(8.dp)
            // All four onClick handlers are empty, so selection never changes and each row keeps
            // the state it is given.
            GallaRoCreditPaymentMethod(
                selected = false,
                onClick = { },
                isEnabled = true,
                valueText = "فعال، انتخاب‌نشده",
                unitText = "زیرنویس",
                button = emptyContentA,
            )
            GallaRoCreditPaymentMethod(
                selected = true,
                onClick = { },
                isEnabled = true,
                valueText = "فعال، انتخاب‌شده",
                unitText = "زیرنویس",
                button = emptyContentB,
            )
            GallaRoCreditPaymentMethod(
                selected = false,
                onClick = { },
                isEnabled = false,
                valueText = "غیرفعال",
                unitText = "زیرنویس",
                button = emptyContentC,
            )
            GallaRoCreditPaymentMethod(
                selected = false,
                onClick = { },
                isEnabled = true,
                valueText = "دکمه‌دار",
                unitText = "زیرنویس",
                button = textButtonContent,
            )
            Space(8.dp)
        }
    }

    /**
     * The Card has elevation 0 and the theme's medium shape, and its content is the column lambda
     * above.
     */
    internal val paymentMethodCardContent: @Composable (ColumnScope.() -> Unit) = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 0.dp,
            shape = MaterialTheme.shapes.medium,
            content = paymentMethodColumnContent,
        )
    }
}
