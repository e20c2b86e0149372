/*
 * Renders a full-screen BNPL onboarding page from a nullable BNPLOnBoarding record. A Box stacks
 * three layers: an optional top back bar, a scrollable column with the image, the title and one
 * item per paragraph, and a button column pinned to the bottom. Loading the image and icons is
 * left to the caller's imagePlaceHolder and iconLoader slots. Every button only forwards its click
 * to a callback, so navigation and activation are handled by the caller. showSecondaryButton
 * switches between the back bar and an outlined secondary button.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.topStatusBarPadding
import app.ui.buttons.OutlinedPrimaryButton
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder
import app.ui.spacing.jumboTitle
import taxi.tap30.passenger.datastore.BNPLOnBoarding
import taxi.tap30.passenger.ride.R

/**
 * iconLoader is never called here; it is handed unchanged to HintParagraphItem for every
 * paragraph.
 */
@Composable
fun BNPLOnBoarding(
    onBoarding: BNPLOnBoarding?,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onSecondaryPressed: () -> Unit = {},
    showSecondaryButton: Boolean = false,
    imagePlaceHolder: @Composable (String) -> Unit,
    iconLoader: @Composable (String, String) -> Unit
) {
    // The scroll state is remembered before the null check, so the same state is used whether or
    // not a record is present, and it survives recomposition.
    val state = rememberScrollState()
    // A null record draws nothing at all, not even the back bar, so the caller must supply any
    // loading or empty view.
    if (onBoarding != null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background),
            contentAlignment = Alignment.TopStart,
        ) {
            // The back bar is only shown when no secondary action is offered
            if (!showSecondaryButton) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The status-bar spacer pushes the back arrow below the system status bar.
                    Space(topStatusBarPadding())
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.background),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon has no contentDescription. A tap goes straight to
                        // onBackPressed.
                        IconButton(
                            onClick = onBackPressed,
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            },
                        )
                    }
                }
            }

            // Scrollable content, kept clear of the bottom buttons
            Column(
                modifier = Modifier
                    .padding(bottom = 150.dp)
                    .verticalScroll(state),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                onBoarding.paragraphs
                // The image slot receives imageUrl first, so the picture sits at the top of the
                // scroll. A 24 dp gap then separates it from the title.
                imagePlaceHolder(onBoarding.imageUrl)
                Space(24.dp)
                // The title is inset 24 dp from the start edge and uses jumboTitle recoloured with
                // the theme's buttonBorder colour.
                Text(
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .fillMaxWidth(),
                    text = onBoarding.title,
                    style = MaterialTheme.typography.jumboTitle
                        .copy(color = MaterialTheme.colors.buttonBorder),
                )
                Space(32.dp)
                // Each paragraph adds one HintParagraphItem and then 32 dp. For example, three
                // paragraphs give three items and three trailing gaps. An empty list leaves only
                // the image and the title.
                onBoarding.paragraphs.forEach { paragraph ->
                    HintParagraphItem(
                        iconUrl = paragraph.iconUrl,
                        iconLoader = iconLoader,
                        text = paragraph.text
                    )
                    Space(32.dp)
                }
            }
            // This column is declared after the scroll column, so it is drawn above it. The 150 dp
            // bottom padding on the scroll column keeps its last item from being hidden behind
            // these buttons.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The outlined button appears exactly when the back bar is hidden. Either way the
                // screen offers one way to leave without activating.
                if (showSecondaryButton) {
                    OutlinedPrimaryButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .background(
                                color = MaterialTheme.colors.background,
                                shape = MaterialTheme.shapes.medium
                            ),
                        onClick = onSecondaryPressed,
                    ) {
                        Text(text = stringResource(id = R.string.noActive))
                    }
                }
                // The activate button is always shown, below the optional outlined button.
                PrimaryButton(
                    modifier = Modifier.padding(16.dp),
                    onClick = onActivatePressed,
                ) {
                    Text(text = stringResource(id = R.string.activeSnappPay))
                }
            }

        }
    }
}

@Composable
fun BNPLOnBoardingPreview() {
    PassengerPreview {

    }
}
