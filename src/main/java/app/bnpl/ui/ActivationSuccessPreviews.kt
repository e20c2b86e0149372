/*
 * Renders a design-time preview of the BNPLActivationSuccessful screen with fixed sample data
 * inside PassengerPreview. The registration credit info is passed already wrapped in Success, so
 * the screen shows its loaded state rather than a pending one. The icon slot is filled through the
 * iconLoader lambda, which forwards both strings to SuccessIconContent. All click callbacks are
 * empty lambdas.
 */
package app.bnpl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bnpl.RegistrationCreditInfo
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.Icon
import androidx.compose.material.Text
import resource.Success
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import resources.R
import app.resources8.StringIds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.spacing.PassengerPreview

@Composable
private fun UnderstandTextContent() {
    Text(
        text = stringResource(id = StringIds.understand),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun SuccessIconContent(first: String, second: String) {
    // Draws the bundled success drawable with a 32dp start inset; the null contentDescription
    // marks it as decorative for accessibility services.
    Icon(
        painter = painterResource(id = R.drawable.ic_successful),
        contentDescription = null,
        modifier = Modifier.padding(start = 32.dp)
    )
}

@Preview
@Composable
private fun ActivationSuccessPreviewContent() {
    PassengerPreview {
        BNPLActivationSuccessful(
            modifier = Modifier,
            providerInfo = ProviderInfo("xyyyy", "yyyyyy", "yyyyyy", ""),
            registrationCreditInfo = Success(RegistrationCreditInfo(TimeEpoch.now(), 6576798L)),
            onActivatePressed = {},
            iconLoader = { value1, value2 -> SuccessIconContent(value1, value2) },
            onTaraServicesPressed = {},
        )
    }
}
