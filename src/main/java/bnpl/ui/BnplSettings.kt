/*
 * Builds a BNPL settings sheet that holds no state of its own. It shows a header with a close icon
 * and a centred title, then a full-width separator, then four tappable rows. Each row reports its
 * own fixed BnplSection through onItemClicked, and inset dividers separate the rows. SettingItem
 * draws every row, and its optional tint colours both the row's icon and its title. The caller
 * decides what dismissal and row selection actually do.
 */
package bnpl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bnpl.BnplSection
import resources.DrawableIds
import app.resources8.StringIds
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder
import app.ui.spacing.inputError
import app.ui.spacing.jumboTitle
import app.ui.spacing.mediumTitle
import app.ui.spacing.separator

/**
 * Only forwards events. onDismissPressed fires from the close icon, and onItemClicked receives the
 * section of whichever row was tapped.
 */
@Composable
fun BNPLSetting(
    modifier: Modifier = Modifier,
    onDismissPressed: () -> Unit,
    onItemClicked: (BnplSection) -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is aligned CenterStart and the title Center inside the same full-width Box,
            // so the title stays centred across the whole width rather than in the space left of
            // the icon.
            Image(
                painterResource(DrawableIds.ic_cross_new),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable { onDismissPressed() }
            )

            Text(
                text = stringResource(StringIds.credit_payment),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.jumboTitle
                    .copy(
                        color = MaterialTheme.colors.buttonBorder
                    ),
                textAlign = TextAlign.Center
            )
        }

        // The header separator spans the full width. The dividers between rows are inset by 16dp
        // instead (see SettingDivider).
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )

        Space(8.dp)
        // The first three rows share a trailing orange arrow and pass a null tint, so they keep
        // the default icon colouring and the buttonBorder title colour.
        SettingItem(
            iconRes = DrawableIds.ic_history_new,
            titleRes = StringIds.transactions_history,
            trailingIconRes= DrawableIds.ic_arrow_orange,
            tint= null,
            onItemClicked = onItemClicked,
            section = BnplSection.TransactionHistory,
            )

        SettingDivider()

        SettingItem(
            iconRes = DrawableIds.ic_faq,
            titleRes = StringIds.faqs,
            trailingIconRes= DrawableIds.ic_arrow_orange,
            tint= null,
            onItemClicked = onItemClicked,
            section = BnplSection.Faq
        )

        SettingDivider()

        SettingItem(
            iconRes = DrawableIds.ic_terms_conditions,
            titleRes = StringIds.terms_and_conditions,
            trailingIconRes= DrawableIds.ic_arrow_orange,
            tint= null,
            onItemClicked = onItemClicked,
            section = BnplSection.TermsAndCondition)

        SettingDivider()

        // This is the only row with a tint. inputError colours both its icon and its title, and a
        // null trailingIconRes leaves it without an arrow.
        SettingItem(
            iconRes = DrawableIds.ic_body,
            titleRes = StringIds.cancellation_of_bnpl,
            trailingIconRes= null,
            tint= MaterialTheme.colors.inputError,
            onItemClicked = onItemClicked,
            section = BnplSection.BNPLCancellation)

        Space(16.dp)
    }
}

/**
 * Renders the sheet with no-op callbacks inside the app's PassengerPreview wrapper.
 */
@Composable
private fun BNPLSettingPreview() {
    PassengerPreview {
        BNPLSetting(
            onDismissPressed = {},
            onItemClicked = {}
        )
    }
}

@Composable
private fun SettingItem(
    iconRes: Int,
    titleRes: Int,
    trailingIconRes: Int?,
    tint: Color?,
    onItemClicked: (BnplSection) -> Unit,
    section: BnplSection
) {
    // Modifier order matters here. The outer 4dp padding sits outside the clip and the click area,
    // so the ripple is clipped to the rounded medium shape. The inner 12dp padding lies inside the
    // clickable area, giving a 16dp total inset that matches the header.
    Row(
        modifier = Modifier
            .padding(4.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onItemClicked(section) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon's tint parameter takes a non-null Color, so a null tint is handled by omitting the
        // argument and letting Icon use its default tint.
        if (tint != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint
            )
        } else {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Space(16.dp)
        Text(
            text = stringResource(titleRes),
            style = MaterialTheme.typography.mediumTitle
                .copy(
                    color = tint ?: MaterialTheme.colors.buttonBorder
                )
        )
        // The weighted spacer takes up the leftover row width, pushing the trailing icon to the
        // far end.
        Spacer(modifier = Modifier.weight(1f))
        // The trailing image is drawn only when a resource is given, and it is drawn as Image, so
        // no tint is applied to it.
        if(trailingIconRes!=null){
            Image(
                painter = painterResource(trailingIconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

    }
}

/**
 * Unlike the header separator, this divider is inset 16dp on each side.
 */
@Composable
private fun SettingDivider() {
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.colors.separator)
    )
}
