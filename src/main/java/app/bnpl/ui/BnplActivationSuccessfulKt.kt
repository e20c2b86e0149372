/*
 * Draws the screen shown once activation has succeeded. It shows a success icon and title, the
 * credit amount and due date read from the registration credit resource, a tappable provider row
 * and a confirm button. The composable keeps no state of its own. Each recomposition reads its
 * values from the parameters, and user actions go out through the callbacks. A back press closes
 * the hosting activity. A preview function renders the layout with no provider and Idle credit
 * data.
 */
package app.bnpl.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resource.Idle
import resource.Resource
import app.compose.extension.LocalActivity
import app.compose.extension.UrlImage
import app.compose.extension.appendReplacedString
import app.resources8.DrawableIds
import app.resources8.StringIds
import app.ui.buttons.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonBorder
import app.ui.spacing.jumboTitle
import app.ui.spacing.mediumTitle
import app.ui.spacing.PassengerPreview
import app.ui.spacing.separator
import app.ui.spacing.subTitle
import app.ui.spacing.subtitleLarge
import app.ui.spacing.textInputPlaceholder
import app.util3.toJalaliDayMonthYearExpression
import app.util3.toLocaleDigits
import bnpl.RegistrationCreditInfo
import taxi.tap30.passenger.domain.entity.ProviderInfo

/**
 * Every providerInfo field falls back to an empty string or null, so a null provider still lays
 * out the full screen. Credit values come from registrationCreditInfo.data, which is read only
 * when present.
 */
@Composable
fun BNPLActivationSuccessful(
    modifier: Modifier = Modifier,
    providerInfo: ProviderInfo?,
    registrationCreditInfo: Resource<RegistrationCreditInfo>,
    onActivatePressed: () -> Unit,
    iconLoader: @Composable (String, String) -> Unit,
    onTaraServicesPressed: (String?) -> Unit,
) {
    val activity = LocalActivity.current
    // BackHandler catches system back while this screen is composed. The safe call means a press
    // does nothing when LocalActivity has no activity.
    BackHandler(onBack = { activity?.finish() })
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one above the button both have weight 1f, so they split the leftover
        // column height equally. The content block sits midway in the free space, and the button
        // stays at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = DrawableIds.ic_successful),
            contentDescription = stringResource(StringIds.activation_successful),
            modifier = Modifier.size(48.dp)
        )
        Space(16.dp)

        // The title uses the same string resource as the icon's content description.
        val mainTitle = stringResource(StringIds.activation_successful)
        Text(
            text = mainTitle,
            style = MaterialTheme.typography.jumboTitle
                .copy(color = MaterialTheme.colors.buttonBorder),
        )
        Space(10.dp)

        Text(
            text = stringResource(StringIds.successful_description),
            style = MaterialTheme.typography.subtitleLarge
        )
        // A 1dp Spacer with a background serves as a separator. Padding comes before the size and
        // background modifiers, so the line is inset 16dp on each side, with 22dp of space above
        // it and 16dp below.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 22.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(color = MaterialTheme.colors.separator)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(StringIds.your_credit),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.textInputPlaceholder
            )

            // The weighted spacer takes the row's free width, which pushes the amount text against
            // the end padding.
            Spacer(modifier = Modifier.weight(1f))

            val amountString = stringResource(StringIds.amount)

            // With no loaded data (loading, failed or Idle), the balance falls back to an
            // empty string, so the amount template is still shown with nothing put in its place.
            // Digits are converted to locale digits before they are inserted.
            val amount = registrationCreditInfo.data?.threshold?.toLocaleDigits(true) ?: ""
            val annotatedText = buildAnnotatedString {
                // This span style gives the inserted amount 12sp medium weight. The outer Text
                // applies the mediumTitle style and the color.
                appendReplacedString(
                    amountString,
                    amount,
                    SpanStyle(
                        color = MaterialTheme.colors.buttonBorder,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            Text(
                text = annotatedText,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.mediumTitle
            )
        }

        // Divider padding applies on all four sides, so this line is inset like the one above and
        // has 16dp of space on both sides.
        Divider(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.separator
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(StringIds.due_date),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.textInputPlaceholder
            )

            Spacer(modifier = Modifier.weight(1f))

            // Unlike the amount, a missing due date has no fallback string. The label stays on its
            // own and the value side is left empty.
            registrationCreditInfo.data?.dueDate?.let {
                // The date is formatted during composition with the current Context, so a new
                // Context gives a fresh string on the next recomposition.
                Text(
                    text = it.toJalaliDayMonthYearExpression(
                        LocalContext.current
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 32.dp),
                    color = MaterialTheme.colors.buttonBorder,
                    style = MaterialTheme.typography.mediumTitle
                )
            }
        }
        Space(16.dp)
        // Without a padding modifier, this 8dp band is not inset. It sets the credit details apart
        // from the provider row.
        Divider(
            color = MaterialTheme.colors.backgroundSecondary,
            thickness = 8.dp
        )

        // The whole row is one click target. The callback gets the registration link, which is
        // null when providerInfo is null or has no link, so the receiver must handle null.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable(onClick = {
                onTaraServicesPressed(providerInfo?.registrationLink)
            })
        ) {
            // With no provider, an empty URL is passed, and the icon slot keeps its 24dp size.
            UrlImage(
                url = providerInfo?.registrationIconUrl ?: "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
            )

            Text(
                text = providerInfo?.registrationText ?: "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(16.dp),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.mediumTitle
            )
            Spacer(modifier = Modifier.weight(1f))

            // When providerInfo is null the content description is null, and Compose then treats
            // the chevron as decorative for accessibility.
            Icon(
                painter = painterResource(id = DrawableIds.ic_24_ic_chevron_right_24),
                contentDescription = providerInfo?.registrationText,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp),
                tint = MaterialTheme.colors.subTitle
            )
        }

        // This separator has no padding, so it spans the full width, unlike the inset one under
        // the description.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = MaterialTheme.colors.separator)
        )

        Spacer(modifier = Modifier.weight(1f))

        // The button sits after the second weighted spacer, so it stays at the bottom of the
        // column. Its 16dp padding keeps it off the edges.
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onActivatePressed,
            content = {
                Text(text = stringResource(StringIds.confirm))
            }
        )
    }
}

/**
 * All callbacks here are no-ops, so taps in the preview have no effect.
 */
@Composable
fun BNPLActivationSuccessfulPreview() {
    PassengerPreview {
        // The preview uses null provider info and Idle credit data to show the empty-data
        // layout: an empty amount, no due date value, and an empty provider row.
        BNPLActivationSuccessful(
            providerInfo = null,
            registrationCreditInfo = Idle,
            onActivatePressed = {},
            iconLoader = { _, _ -> },
            onTaraServicesPressed = {}
        )
    }
}
