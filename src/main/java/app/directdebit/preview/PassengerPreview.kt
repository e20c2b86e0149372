/*
 * Compose preview that renders ContractInfoRow twice inside PassengerPreview, once with false and
 * once with true as the third argument.
 */
package app.directdebit.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ContractInfoRowPreview() {
    PassengerPreview {
        ContractInfoRow("لیبل", "مقدار", false)
        ContractInfoRow("لیبل", "مقدار", true)
    }
}
