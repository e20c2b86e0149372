/*
 * Holds reusable Compose pieces for the BNPL screens: a back icon, a settings label, a centred
 * debt-payment heading, a reminder banner and a preview. Callers pass these lambdas as slot
 * content, so one object holds each piece's look. reminderItem takes a nullable Reminder and draws
 * a coloured warning banner from its title, text and key. reminderPreview wires BNPLHome with Idle
 * states, sample data and no-op callbacks, using emptyString as its price slot.
 */
package bnpl.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.resources8.StringIds
import resource.Idle
import app.ui.layout.Space
import app.ui.spacing.buttonBorder
import app.ui.spacing.h1Bold
import app.ui.spacing.inverse
import app.ui.spacing.mediumTitle
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderType

object ReminderSingletons {
    internal val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = DrawableIds.ic_back_primary),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

    internal val settingText: @Composable  () -> Unit = {
        Text(
            text = stringResource(id = StringIds.setting),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.button,
        )
    }

    internal val debtPaymentText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringIds.debt_payment),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1Bold
                .copy(color = MaterialTheme.colors.inverse),
        )
    }


    /**
     * The AnimatedVisibilityScope receiver lets this lambda be called directly as
     * AnimatedVisibility content. The body never reads that scope. When reminder is null, let is
     * skipped and nothing is drawn, so an absent reminder takes no space.
     */
    internal val reminderItem: @Composable AnimatedVisibilityScope.(reminder: Reminder?) -> Unit =  { reminder ->
        reminder?.let {
            // The row and the inner column both take their background from
            // reminder.key.getReminderColor(), so the reminder key alone sets the banner colour.
            Row(
                modifier = Modifier
                    .background(reminder.key.getReminderColor())
                    .padding(vertical = 16.dp, horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The warning icon is fixed at 24dp and has no tint argument, so it keeps the
                // icon's default tint.
                Icon(
                    painter = painterResource(id = DrawableIds.ic_warning_new),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // Space(8.dp) puts a gap between the icon and the text column. Space(2.dp) further
                // down separates the title from the body.
                Space(8.dp)
                Column(
                    modifier = Modifier.background(reminder.key.getReminderColor()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title gets its colour through a copy of the mediumTitle style. The body
                    // text below passes buttonBorder as the color argument instead, which takes
                    // precedence over the style's colour, so both lines end up in the same colour.
                    Text(
                        text = reminder.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.mediumTitle
                            .copy(color = MaterialTheme.colors.buttonBorder)
                    )
                    Space(2.dp)
                    Text(
                        text = reminder.text,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.buttonBorder,
                        style = MaterialTheme.typography.h2
                    )
                }
            }
        }
    }

   /**
    * A composable that takes the formatted price string and draws nothing. The preview passes it
    * as formattedPrice, so no price appears there.
    */
   internal val emptyString: @Composable (String)->Unit = {}

    /**
     * Both UI states are Idle. ProviderInfo is built from three empty strings and a null, and the
     * reminder is a DueDateReminder with a sample title and text. Every click and close callback
     * is a no-op, so the preview only shows layout.
     */
    internal val reminderPreview: @Composable ColumnScope.() -> Unit = {
            val s = ProviderInfo("","","",null)

            BNPLHome(
                closeScreenBnplUiState = Idle,
                providerInfo = s,
                reminder = Reminder("عنوان","متن",ReminderType.DueDateReminder),
                bottomSheetUiState = Idle,
                modifier = Modifier,
                formattedPrice = emptyString,
                onCancelClicked = {},
                onCloseBottomSheetClicked = {},
                onCloseScreen = {},
                onPayDebtClickedMore =  {}
            )
    }
}
