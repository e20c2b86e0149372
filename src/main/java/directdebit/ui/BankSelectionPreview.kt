/*
 * Previews a single bank selection row using sample bank data and an empty click handler.
 */
package directdebit.ui

import androidx.compose.runtime.Composable
import taxi.tap30.passenger.datastore.Bank

@Composable
fun BankSelectionItemPreview() {
    BankSelectionItem(bank = Bank("1", "Test", "google.com", true)) {

    }
}
