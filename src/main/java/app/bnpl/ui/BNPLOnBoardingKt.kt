/*
 * Renders a full-screen onboarding page for a pay-later feature from an optional page model. It
 * draws a close button at the top start, a scrollable column with an image, the title and one hint
 * row per paragraph, and action buttons pinned to the bottom. Image and icon loading go through
 * composable slots supplied by the caller, so the screen never fetches a URL itself. Button taps
 * are forwarded to callbacks, and the only state the screen keeps is its scroll position.
 */
package app.bnpl.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.ui.buttons.OutlinedPrimaryButton
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder
import app.ui.spacing.jumboTitle
import taxi.tap30.passenger.datastore.BNPLOnBoarding
import taxi.tap30.passenger.datastore.Paragraph

/**
 * Callers must pass both loading slots. imagePlaceHolder receives the page's imageUrl, and
 * iconLoader is handed unchanged to every paragraph row. showSecondaryButton defaults to false, so
 * onSecondaryPressed is never reachable unless the caller also sets the flag.
 */
@Composable
fun BNPLOnBoarding(
    modifier: Modifier = Modifier,
    onBoardingPage: BNPLOnBoarding?,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onSecondaryPressed: () -> Unit = {},
    showSecondaryButton: Boolean = false,
    imagePlaceHolder: @Composable (imageUrl: String) -> Unit,
    iconLoader: @Composable (iconUrl: String, contentDescription: String) -> Unit
) {
    // Remembered across recompositions, so the scroll offset survives when the page data or the
    // flags change.
    val scrollState = rememberScrollState()

    // Box stacks its children, so later ones draw over earlier ones, and the bottom button column
    // lies on top of the scrolling content.
    Box(modifier = modifier.fillMaxSize()) {
        // Drawn whatever the page data is, so the screen can be closed even while the page is
        // still null.
        IconButton(
            onClick = onBackPressed,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(24.dp)
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(DrawableIds.ic_navigation_close),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = MaterialTheme.colors.primary),
            )
        }
        // The content and both action buttons appear only when the page and its paragraph list are
        // non-null. An empty list still shows the image, the title and the buttons.
        onBoardingPage?.paragraphs?.let {
            // The 56 dp top padding equals the close button's 16 dp top padding plus its 24 dp
            // size plus its 16 dp bottom padding, so content starts below the button. The bottom
            // padding keeps the last rows from ending under the button column.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = 56.dp,
                        bottom = 84.dp
                    )
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                imagePlaceHolder(onBoardingPage.imageUrl)

                Space(32.dp)

                Text(
                    text = onBoardingPage.title,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.jumboTitle.copy(color = MaterialTheme.colors.buttonBorder)
                )

                Space(32.dp)

                // Inside the let, it is the non-null paragraph list, and the rows are drawn in
                // list order.
                it.forEach { paragraph ->
                    HintParagraphItem(
                        text = paragraph.text,
                        iconUrl = paragraph.iconUrl,
                        iconLoader = iconLoader
                    )
                    // A gap is added after the last paragraph too. Together with the bottom
                    // padding, it lets the final row scroll clear of the buttons.
                    Space(32.dp)
                }
            }
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When enabled, the outlined button sits above the primary one in the bottom
                // column.
                if (showSecondaryButton) {
                    OutlinedPrimaryButton(
                        onClick = onSecondaryPressed
                    ) {
                        Text(text = "خر میدم، بعداً پرداخت می کنم")
                    }
                }
                PrimaryButton(
                    modifier = Modifier.padding(all = 16.dp),
                    onClick = onActivatePressed
                ) {
                    Text(text = "فعالسازی خر میدم، بعداً پرداخت می کنم")
                }
            }
        }
    }
}

/**
 * Sample page with two paragraphs. showSecondaryButton is left at its default, so only the primary
 * button shows. The image slot draws a bundled drawable instead of loading the URL, and the icon
 * slot draws nothing.
 */
@Composable
fun BNPLOnBoardingPreview() {
    PassengerPreview {
        BNPLOnBoarding(
            onBoardingPage = BNPLOnBoarding(
                title = "Buy Now, Pay Later",
                imageUrl = "https://cdn.0000000",
                paragraphs = listOf(
                    Paragraph(
                        text = "Pay your invoices when your trips are over",
                        iconUrl = "https://icon.1"
                    ),
                    Paragraph(
                        text = "Invoice due date is subject to you preference",
                        iconUrl = "https://icon.1"
                    )
                )
            ),
            onBackPressed = {},
            imagePlaceHolder = {Box(modifier = Modifier) {
                Image(
                    modifier = Modifier,
                    painter = painterResource(DrawableIds.img_placeholder_bnpl_onboarding_3),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
            }},
            onActivatePressed = {},
            iconLoader = { _, _ ->}
        )
    }
}
