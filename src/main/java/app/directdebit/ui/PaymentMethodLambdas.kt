/*
 * Holds fixed composable lambdas that together draw one bordered card listing four
 * CreditPaymentMethod rows in different states. `lambda-6` builds the card and hands it `lambda-5`
 * as content; `lambda-5` stacks the rows in a Column with 8 dp spaces between them. Each row takes
 * one of `lambda-1` to `lambda-4` as its numberContent slot.
 */
package app.directdebit.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import app.ui.spacing.separator

internal object PaymentMethodLambdas {
    /**
     * `lambda-1` to `lambda-3` draw nothing, so the first three rows show an empty numberContent
     * slot.
     */
    internal val `lambda-1`: @Composable () -> Unit = {}
    internal val `lambda-2`: @Composable () -> Unit = {}
    internal val `lambda-3`: @Composable () -> Unit = {}
    /**
     * This is the only slot that draws anything: a single Text, shown in the fourth row.
     */
    internal val `lambda-4`: @Composable () -> Unit = { Text("جای دکمه") }
    internal val `lambda-5`: @Composable () -> Unit = {
        Column(
        ) {
            // Row one is available but not applied, so it shows the unselected state.
            CreditPaymentMethod(
                applied = false,
                onApplied = {},
                available = true,
                titleText = "فعال، انتخاب\u200cنشده",
                numberText = "زیرنویس",
                numberContent = `lambda-1`,
            )
            Space(
                8.dp,
            )
            // Row two sets applied = true while still available, so it shows the selected state.
            CreditPaymentMethod(
                applied = true,
                onApplied = {},
                available = true,
                titleText = "فعال، انتخاب\u200cشده",
                numberText = "زیرنویس",
                numberContent = `lambda-2`,
            )
            Space(
                8.dp,
            )
            // Row three sets available = false, so it shows the disabled state.
            CreditPaymentMethod(
                applied = false,
                onApplied = {},
                available = false,
                titleText = "غیرفعال",
                numberText = "زیرنویس",
                numberContent = `lambda-3`,
            )
            Space(
                8.dp,
            )
            // Row four has the same flags as row one and differs only by its non-empty
            // numberContent.
            CreditPaymentMethod(
                applied = false,
                onApplied = {},
                available = true,
                titleText = "دکمه\u200cدار",
                numberText = "زیرنویس",
                numberContent = `lambda-4`,
            )
        }
    }
    /**
     * The ColumnScope receiver means this can only run inside a Column. The card fills the width
     * inside 16 dp padding, has no elevation and gets a 0.5 dp outline in the theme's separator
     * colour.
     */
    internal val `lambda-6`: @Composable ColumnScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = MaterialTheme.shapes.medium,
            elevation = 0.dp,
            border = BorderStroke(
                width = 0.5.dp,
                color = MaterialTheme.colors.separator,
            ),
            content = `lambda-5`,
        )
    }
}
