package app.ui.directdebit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.extension.localized
import app.resources.StringResources

/**
 * Explains auto-charge: the wallet is charged from the contract when its balance falls below
 * [minThreshold] tomans.
 */
@Composable
fun AutoChargeText(
    minThreshold: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(
            StringResources.direct_debit_registration_auto_charge_description,
            minThreshold.localized(true),
        ),
        modifier = modifier,
        style = MaterialTheme.typography.body2,
    )
}
