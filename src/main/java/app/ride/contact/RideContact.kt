/*
 * Draws a contact-the-driver tooltip that slides up over the bottom of a ride screen once the ride
 * settings were updated and the price preview has finished loading. RideTooltip reads the view
 * model State, picks one ContactDriverButton variant and places a centered confirmation text
 * beside it. The button either hands control back through onChatInitiated, opens an SMS to the
 * driver's number or starts a phone call, and the last two log an analytics event first. The
 * tooltip keeps no state of its own: its inputs come from State, composition locals and
 * rememberVelbeTixState.
 */
package app.ride.contact

import analytics.log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.extension.LocalActivity
import app.compose.extension.slideDown
import app.compose.extension.slideUp
import app.di2.DimenRes
import app.di2.DrawableRes
import app.di2.GallaRoSettingsViewModel
import app.di2.Strings
import resource.Loading
import app.ride.chat.rememberVelbeTixState
import app.ride.events.gallaRoSettingsCallDriver
import app.ride.events.gallaRoSettingsSmsDriver
import app.sheet.Edge
import app.sheet.TooltipBubble
import app.ui.layout.Space
import app.ui.spacing.contactBackground
import app.ui.spacing.inputBackgroundError
import app.ui.spacing.inputError
import app.ui.spacing.primaryTextButton
import app.ui.spacing.xSmallButton
import util.makePhoneCall
import app.util3.sendMessage

/**
 * Pill-shaped button shared by every contact variant. The icon and the label are both tinted with
 * inputError so they match the button's content color. The hint is also the icon's content
 * description, so screen readers hear the same text as the label. defaultMinSize only sets a
 * floor, so a long hint can make the button taller than tip_contact_min_height.
 */
@Composable
fun ContactDriverButton(
    icon: Painter,
    hint: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minHeight = dimensionResource(DimenRes.tip_contact_min_height)),
        elevation = null,
        shape = MaterialTheme.shapes.xSmallButton,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.contactBackground,
            contentColor = MaterialTheme.colors.inputError
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // Top alignment keeps the icon beside the first line of the label when a long hint wraps.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = icon,
                contentDescription = hint,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.inputError)
            )
            Space(4.dp)
            Text(
                text = hint,
                style = MaterialTheme.typography.primaryTextButton.copy(
                    color = MaterialTheme.colors.inputError
                ),
            )
        }
    }
}

/**
 * Must be called inside a Box, because align anchors the tooltip to that box's bottom center, 76
 * dp above its bottom edge. It shows only while hasUpdatedSettings is true and previewedPrice is
 * not Loading. For example, if previewedPrice goes back to Loading, the tooltip fades and slides
 * out, then returns once the price resolves.
 */
@Composable
fun BoxScope.RideTooltip(rideState: GallaRoSettingsViewModel.State, onChatInitiated: () -> Unit) {
    AnimatedVisibility(
        visible = rideState.hasUpdatedSettings && rideState.previewedPrice !is Loading,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 76.dp)
            .height(dimensionResource(DimenRes.tip_height)),
        enter = fadeIn() + slideUp(),
        exit = fadeOut() + slideDown()
    ) {
        // Arrow position is mirrored for right-to-left layouts
        val isRTL = LocalLayoutDirection.current == LayoutDirection.Rtl
        TooltipBubble(
            curvature = if (isRTL) 0.2f else 0.8f,
            color = MaterialTheme.colors.inputBackgroundError,
            modifier = Modifier
                .height(dimensionResource(DimenRes.button_height_small))
                .background(MaterialTheme.colors.background),
            side = Edge.Bottom,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When rememberVelbeTixState is true, the chat button wins over the phone and SMS
                // paths whatever the phone number or hearing flag. Its click only invokes
                // onChatInitiated, with no logging here.
                val showChat = rememberVelbeTixState()
                val driverPhoneNumber = rideState.driverPhoneNumber
                val activity = LocalActivity.current
                val hearingImpaired = rideState.isHearingImpaired
                if (showChat) {
                    ContactDriverButton(
                        icon = painterResource(DrawableRes.ic_chat_message_small),
                        hint = stringResource(Strings.chat_with_driver),
                        onClick = { onChatInitiated() }
                    )
                } else {
                    // With chat off and no driver phone number, no button is drawn and the row
                    // holds only the gap and the centered text.
                    driverPhoneNumber?.let { phoneNumber ->
                        val context = LocalContext.current
                        // For hearing-impaired riders, an SMS action replaces the call but reuses
                        // the chat icon and label.
                        if (hearingImpaired) {
                            ContactDriverButton(
                                icon = painterResource(DrawableRes.ic_chat_message_small),
                                hint = stringResource(Strings.chat_with_driver),
                                onClick = {
                                    log(gallaRoSettingsSmsDriver)
                                    activity?.let {
                                        // The event is logged before the activity check, so when
                                        // LocalActivity is null the click records
                                        // gallaRoSettingsSmsDriver but sends nothing. The smsto:
                                        // prefix is added here, and the message body starts empty.
                                        it.sendMessage(
                                            numbers = "smsto:$phoneNumber",
                                            message = "",
                                        )
                                    }
                                }
                            )
                        } else {
                            // The call path uses LocalContext instead of the activity, so it works
                            // even when LocalActivity is null.
                            ContactDriverButton(
                                icon = painterResource(DrawableRes.ic_chat_call),
                                hint = stringResource(Strings.call_driver),
                                onClick = {
                                    log(gallaRoSettingsCallDriver)
                                    context.makePhoneCall(phoneNumber)
                                }
                            )
                        }
                    }
                }
                // The fixed 24 dp gap stays even when no button is drawn.
                Space(24.dp)
                // Paired with the weighted spacer after the text, this splits the leftover width
                // evenly and centers the text in the space right of the gap. For example, 120 dp
                // left over gives 60 dp on each side.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(Strings.confirmWithDriver),
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.primaryTextButton.copy(
                        color = MaterialTheme.colors.inputError
                    )
                )
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Previews only the button, with a literal hint instead of a string resource and a click that does
 * nothing.
 */
@Preview
@Composable
fun buttonPreview() {
    ContactDriverButton(
        icon = painterResource(DrawableRes.ic_chat_message_small),
        hint = "پیام به راننده",
        onClick = {})
}
