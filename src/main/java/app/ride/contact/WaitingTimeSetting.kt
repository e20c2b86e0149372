/*
 * Renders a waiting-time control: an icon and label, a plus button, the current minutes or a
 * no-stop label, and a minus button. It holds no state. The caller passes the minutes, the step
 * and whether each button is enabled, and receives a proposed new value through onChanged. The
 * caller must pass that value back as waitingTimeMinutes for the display to change. Both animated
 * regions share one transition spec, which picks a slide direction from the type of their target
 * state and how it changed.
 */
@file:OptIn(ExperimentalAnimationApi::class)

package app.ride.contact

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import taxi.tapsi.passenger.R
import app.di2.Strings
import app.ui.spacing.PassengerPreview
import app.ui.spacing.bodyActionable
import app.ui.spacing.disabledRegularTitle
import app.ui.spacing.primary
import app.ui.spacing.subTitle
import app.ui.spacing.title
import app.ui.spacing.buttonDisable
import app.compose.extension.slideDown
import app.compose.extension.slideDownEnter
import app.compose.extension.slideUpEnter
import app.compose.extension.slideUpExit
import app.ui.layout.Space

@Composable
fun WaitingTimeSetting(
    waitingTimeMinutes: Int,
    onIncrementMinute: Boolean,
    onDecrementMinute: Boolean,
    changedStepValue: Int,
    modifier: Modifier = Modifier,
    onChanged: (Int) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painterResource(R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
        Space(4.dp)
        Text(
            text = stringResource(Strings.ride_setting_option_waiting_time),
            style = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.subTitle)
        )

        // The weighted spacer takes all free width, pushing the buttons and value to the row's
        // end.
        Spacer(Modifier.weight(1f))

        // Tapping plus proposes the current value plus the step, e.g. 10 with step 1 gives 11. No
        // bound is checked here, so any limit comes only from the enabled flag the caller passes.
        ActionIcon(
            iconRes = R.drawable.ic_plus_simple,
            enabled = onIncrementMinute,
            isMinus = false,
            onClick = { onChanged(waitingTimeMinutes + changedStepValue) }
        )

        Space(12.dp)

        // Built once and reused by both AnimatedContent blocks below, one keyed by a Boolean and
        // one by an Int, which is why the spec checks the state's type.
        val transitionSpec = contentTransform()

        // Keyed on zero-ness, so this switches only when the value crosses zero. Moves between
        // nonzero values keep the same branch and animate just the inner number.
        AnimatedContent(
            targetState = waitingTimeMinutes == 0,
            transitionSpec = transitionSpec
        ) { isZero ->
            if (isZero) {
                // Both branches share a fixed 78.dp width, so the buttons stay put when the label
                // and number swap.
                Text(
                    modifier = Modifier.width(78.dp),
                    text = stringResource(Strings.without_stop),
                    style = MaterialTheme.typography.disabledRegularTitle,
                    textAlign = TextAlign.Center
                )
            } else {
                Row(
                    modifier = Modifier.width(78.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Keyed on the number itself, so going from 10 to 11 slides the digits down
                    // and going from 11 to 10 slides them up.
                    AnimatedContent(
                        targetState = waitingTimeMinutes,
                        transitionSpec = transitionSpec
                    ) { minute ->
                        Text(
                            text = "$minute",
                            style = MaterialTheme.typography.primary
                        )
                    }
                    // Formatted with an empty argument because the number is drawn separately by
                    // the animated Text above, leaving only the unit text here.
                    Text(
                        text = stringResource(Strings.waiting_time_formatted_minute, ""),
                        style = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.title)
                    )
                }
            }
        }

        Space(12.dp)

        // Mirrors plus: with 1 minute and step 1 it proposes 0, which switches the display to the
        // no-stop label.
        ActionIcon(
            iconRes = R.drawable.ic_minus_simple,
            enabled = onDecrementMinute,
            isMinus = true,
            onClick = { onChanged(waitingTimeMinutes - changedStepValue) }
        )
    }
}

@Composable
fun ActionIcon(
    iconRes: Int,
    enabled: Boolean,
    isMinus: Boolean,
    onClick: () -> Unit
) {
    val painter = painterResource(iconRes)
    // Clipping before clickable keeps the press ripple inside the circle. A disabled icon gets a
    // plain Modifier, so it has no click handling and no ripple.
    val iconModifier = Modifier
        .size(24.dp)
        .clip(CircleShape)
        .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)

    // An enabled minus uses the subtitle color, an enabled plus the primary color, and either one
    // disabled falls back to the disabled button color.
    val color = when {
        enabled && isMinus -> MaterialTheme.colors.subTitle
        enabled && !isMinus -> MaterialTheme.colors.primary
        else -> MaterialTheme.colors.buttonDisable
    }

    Image(
        painter = painter,
        contentDescription = stringResource(if (isMinus) taxi.tapsi.passenger.R.string.waiting_time_decrease else taxi.tapsi.passenger.R.string.waiting_time_increase),
        modifier = iconModifier,
        colorFilter = ColorFilter.tint(color)
    )
}

/**
 * Shows 10 minutes with both buttons enabled and a step of 1; onChanged ignores taps, so the value
 * never changes here.
 */
@Composable
fun WaitingTimePreview() {
    PassengerPreview {
        WaitingTimeSetting(
            waitingTimeMinutes = 10,
            onIncrementMinute = true,
            onDecrementMinute = true,
            changedStepValue = 1,
            onChanged = {}
        )
    }
}

// Slides down when the number grows or the zero label is left, slides up otherwise.
@Composable
fun contentTransform(): AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    val slidesDown = when (val target = targetState) {
        is Boolean -> !target
        is Int -> target > initialState as Int
        else -> false
    }
    if (slidesDown) {
        // Incoming and outgoing content fade over 180 ms from alpha 0.2 while sliding for 200 ms,
        // so both move together.
        fadeIn(tween(180), 0.2f) + slideDownEnter(tween(200)) with
            fadeOut(tween(180), 0.2f) + slideDown(tween(200))
    } else {
        // Outgoing content fades within 90 ms and the incoming fade starts after a 90 ms delay, so
        // the old value mostly clears before the new one appears.
        fadeIn(tween(180, 90), 0.2f) + slideUpEnter() with
            fadeOut(tween(90), 0.2f) + slideUpExit()
    }
}
