/*
 * Renders a design-time preview of the BNPLOnBoarding screen, built from a hand-made onboarding
 * data object and a few small private composables. The data object carries a header image URL, a
 * two-line option title and three paragraphs, each with a title and an image URL. The screen's
 * warning-image and link slots are lambdas that the preview routes to local composables. A back
 * icon and a centered bold title for credit-payment activation are also defined here. All click
 * handlers passed to the screen are empty.
 */
package app.bnpl.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.datastore.Paragraph
import app.ui.spacing.h1Bold
import app.ui.spacing.inverse
import resources.R
import app.resources8.StringIds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
private fun BackIconContent() {
    // Tinted with the theme's primary colour, so the back arrow follows the active palette instead
    // of the drawable's own colours.
    Icon(
        painter = painterResource(id = R.drawable.ic_back_primary),
        contentDescription = null,
        tint = MaterialTheme.colors.primary,
    )
}

@Composable
private fun CreditPaymentTitleBold() {
    val string = stringResource(id = StringIds.activation_of_credit_payment)
    // Copies the h1Bold style with the inverse colour, so only the colour changes and the style's
    // size and weight are kept; fillMaxWidth is needed for the center alignment to centre the text
    // across the screen.
    Text(
        text = string,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.inverse),
    )
}

@Composable
private fun CreditPaymentTitleCentered() {
    val string = stringResource(id = StringIds.activation_of_credit_payment)
    Text(
        text = string,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.inverse),
    )
}

@Composable
private fun WarningImageContent(it: String) {
    // Loads the local ic_warn drawable at a fixed 300dp width.
    Image(
        painter = painterResource(id = R.drawable.ic_warn),
        contentDescription = null,
        modifier = Modifier.width(300.dp),
    )
}

@Composable
private fun LinkContentPlaceholder(url: String, content: String) {}

@Preview
@Composable
private fun OnBoardingPreviewContent() {
    PassengerPreview {
        // The data class is written with its full package name because the composable
        // BNPLOnBoarding called below has the same simple name in this package.
        val property = taxi.tap30.passenger.datastore.BNPLOnBoarding(
            imageUrl = "https://picsum.photos/200/300/?blur=2",
            optionTitle = "پرداخت اعتباری سفرسان \nامروز سفر برو، آخر ماه پرداخت کن!",
            paragraphs = listOf(
                Paragraph(
                    title = "به محض فعال‌سازی، ۴۰۰٬۰۰۰ تومان اعتبار بگیرید",
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                ),
                Paragraph(
                    title = "هزینه‌ی سفرها را در پایان هر ماه تسویه کنید",
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                ),
                Paragraph(
                    title = "با خوش‌حسابی اعتبار شما در ماه‌های بعدی افزایش خواهد یافت",
                    imageUrl = "https://picsum.photos/200/300/?blur=2",
                ),
            )
        )
        // Each slot lambda receives its arguments from the screen; the preview maps
        // warningImageContent to WarningImageContent and linkContent to LinkContentPlaceholder.
        BNPLOnBoarding(
            modifier = Modifier,
            onOptionClicked = {},
            onSubmitClicked = {},
            warningImageContent = { WarningImageContent(it) },
            linkContent = { url, content -> LinkContentPlaceholder(url, content) },
            bNPLOnBoarding = property,
        )
    }
}
