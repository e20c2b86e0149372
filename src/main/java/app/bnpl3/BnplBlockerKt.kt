/*
 * Renders a full-screen BNPL reminder that covers the screen when a reminder is present and draws
 * nothing when it is null. The reminder supplies the title, the body text and the key. The key
 * decides whether a "remind later" outlined button appears above the "view bill" button. Both
 * button taps go straight to the caller's callbacks, and the preview passes a sample reminder
 * through the same composable.
 */
package app.bnpl3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.extension.touchable
import app.res.R
import app.ui.buttons.OutlinedPrimaryButton
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldBottomSheetTitle
import app.ui.spacing.textInputPlaceholder
import taxi.tap30.passenger.domain.entity.FullPageReminderType
import taxi.tap30.passenger.domain.entity.FullReminder

@Composable
fun BNPLBlocker(
    modifier: Modifier = Modifier,
    reminder: FullReminder?,
    onRemindLaterClicked: () -> Unit,
    onViewBillClicked: () -> Unit,
) {
    // A null reminder emits no UI at all, so the caller can keep this composable in place and hide
    // it by passing null.
    if (reminder != null) {
        // Fills the whole area with the theme background and attaches an empty click handler
        // through touchable, so the blocker is opaque and tapping its backdrop does nothing.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background)
                .touchable(onClick = {}),
            contentAlignment = Alignment.TopStart,
        ) {

            // The top content is a fixed 88dp gap, the full-width clipped artwork, a 34dp gap,
            // then the centered title and body. The body has only horizontal padding, so it sits
            // directly under the title's 24dp bottom padding.
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Space(88.dp)
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.bnpl_block),
                    contentDescription = null,
                )
                Space(34.dp)
                Text(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    text = reminder.title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.boldBottomSheetTitle,
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = reminder.text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.textInputPlaceholder,
                )
            }
            // This column is aligned to the bottom of the Box separately from the top column, so
            // its position does not depend on how tall the top content is.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Without braces the if covers only the outlined button. The 16dp Space below is
                // emitted for every key, so other reminder types show just the view-bill button
                // with the gap still above it.
                if (reminder.key == FullPageReminderType.FullPageReminder)
                    OutlinedPrimaryButton(
                        onClick = onRemindLaterClicked,
                    ) {
                        Text(text = stringResource(id = R.string.bnpl_remind_later))
                    }
                Space(16.dp)
                PrimaryButton(
                    onClick = onViewBillClicked,
                ) {
                    Text(text = stringResource(id = R.string.bnpl_view_bill))
                }
            }
        }
    }
}

/**
 * Shows the blocker inside PassengerPreview with a sample keyed FullPageReminder, so both buttons
 * are rendered.
 */
@Composable
fun BNPLOnBoardingPreview() {
    PassengerPreview {
        BNPLBlocker(
            reminder = FullReminder(
                title = "title",
                text = "text",
                key = FullPageReminderType.FullPageReminder,
            ),
            onRemindLaterClicked = {},
            onViewBillClicked = {},
        )
    }
}
