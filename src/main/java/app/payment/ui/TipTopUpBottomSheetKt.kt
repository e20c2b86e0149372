/*
 * Draws a modal bottom sheet that lists tip amounts over a dimmed backdrop, with an optional reset
 * row under the list. Two AnimatedVisibility blocks share the visible flag: one fades the scrim in
 * and out, and the other slides the sheet in from below. The amounts come from a StateFlow that is
 * collected during composition, so each new emission recomposes the rows. The sheet keeps no state
 * of its own and reports taps only through callbacks, so the caller must flip visible to close it.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.touchable
import app.di2.Strings
import app.ui.spacing.bottomSheet
import app.ui.spacing.cardTitle
import app.ui.spacing.PassengerPreview
import app.util3.toLocaleDigits
import androidx.compose.ui.draw.clip
import kotlinx.coroutines.flow.StateFlow

/**
 * The modifier parameter is applied only to the sheet's Column, not to the outer Box or the scrim,
 * so callers can style the sheet without affecting the backdrop.
 */
@Composable
fun TipTopUpBottomSheet(
    title: String,
    subtitle: String? = null,
    items: StateFlow<List<Int>>,
    resetText: String,
    visible: Boolean,
    showReset: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (Int) -> Unit,
    onResetPressed: () -> Unit,
    onBackPressed: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // A tap anywhere on the scrim calls onBackPressed, so tapping outside and the back arrow
        // dismiss through the same callback.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize()
                .touchable(
                    onClick = { onBackPressed() }
                ),
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background.copy(alpha = 0.5f))
            )
        }
        // The offset lambdas receive the sheet's full height, so a 400px sheet starts 400px below
        // its resting spot, fully off the bottom edge, and leaves the same way.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = visible,
            enter = slideInVertically(
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                targetOffsetY = { it }
            )
        ) {
            // The clip comes before the background so that the fill takes the bottomSheet shape's
            // corners; reversing the order would paint square corners.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.bottomSheet)
                    .background(MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back button and the title are overlaid in one Box, so the title stays
                // centred across the full width whatever the button's size.
                Box(Modifier.fillMaxWidth()) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier.align(Alignment.CenterStart),
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = stringResource(Strings.back))
                    }
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp),
                        style = MaterialTheme.typography.cardTitle
                    )
                }
                Divider()
                // With a null subtitle no Text is emitted at all, so the list starts right under
                // the divider.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h2
                    )
                }
                // collectAsState on a StateFlow starts from the flow's current value, so the first
                // frame already shows the amounts.
                val itemList = items.collectAsState().value
                LazyColumn(Modifier.padding(horizontal = 16.dp)) {
                    // Uses the collected list, so a new emission from the flow recomposes this
                    // sheet and shows the new amounts.
                    items(itemList) { item ->
                        val text = stringResource(
                            id = Strings.price_with_postfix,
                            item.toLocaleDigits(true)
                        )
                        // The 8dp padding sits outside clip and clickable and is not tappable,
                        // while the inner 12dp is inside them, so the rounded ripple covers the
                        // text plus that padding.
                        TipListItem(
                            text,
                            MaterialTheme.colors.onBackground, Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .clip(MaterialTheme.shapes.medium)
                                .clickable {
                                    // The raw Int is passed back, not the localized text, so the
                                    // caller gets the numeric amount.
                                    onSelected(item)
                                }
                                .padding(vertical = 12.dp))
                        // A divider follows every row, including the last one.
                        Divider()
                    }
                }
                // The reset row sits outside the LazyColumn, so it stays fixed below the list
                // rather than scrolling with it.
                if (showReset) {
                    TipListItem(
                        text = resetText,
                        MaterialTheme.colors.error, Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(MaterialTheme.shapes.medium)
                            .clickable { onResetPressed() }
                            .padding(vertical = 12.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TipTopUpBottomSheet() {
    PassengerPreview {
    }
}
