/*
 * Renders a buy-now-pay-later credit screen in Jetpack Compose. It has a header with back and
 * settings actions, and below it a body chosen by the load state of a contract resource. BNPLHome
 * owns the scroll state and passes it to BNPLContent. BNPLContent stacks a reminder line, the
 * credit summary, the debt details and a provider logo in a scrolling column, and overlays a
 * bottom payment panel only while the debt is positive. Reminders pass through getVisibleReminder,
 * and getReminderColor picks their text color. Money values are formatted with toLocaleDigits and
 * the tomans string resource, and the due date goes through toJalaliDayMonthYearExpression.
 */
package bnpl.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.extension.LocalActivity
import app.compose.extension.appendReplacedString
import app.compose.extension.touchable
import app.page.LoadingProgressIndicator
import app.resources8.DrawableIds
import app.resources8.StringIds
import resource.Loading
import resource.Resource
import resource.Success
import app.page.PrimaryButton
import app.ui.buttons.PrimaryTextButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldBottomSheetTitle
import app.ui.spacing.boldTitle
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonBorder
import app.ui.spacing.gray
import app.ui.spacing.inputBackgroundError
import app.ui.spacing.separator
import app.ui.spacing.warningYellow
import app.ui.spacing.mediumTitle
import app.ui.spacing.regularTitle
import app.util3.toJalaliDayMonthYearExpression
import app.util3.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderType

/**
 * Draws the header for every state of bnplInfo. Below it, Loading shows a centered spinner and
 * Success shows the contract content. Any other Resource state leaves the area under the header
 * empty.
 */
@SuppressLint("ResourceAsDrawableIssue")
@Composable
internal fun BNPLHome(
    bnplInfo: Resource<Contract>,
    info: ProviderInfo?,
    reminder: Reminder?,
    payStatus: Resource<String>,
    modifier: Modifier = Modifier,
    imageLoader: @Composable (String?) -> Unit,
    onBackPressed: () -> Unit,
    onSettingPressed: () -> Unit,
    onPayDebtPressed: () -> Unit,
    onPenaltyDetailClicked: () -> Unit
) {
    // The activity is read with a safe call, so when LocalActivity provides none, the system back
    // press below does nothing.
    val com = LocalActivity.current
    val scrollState = rememberScrollState()
    // Holds true as soon as the column has scrolled down by at least one pixel, and false at the
    // top.
    val isContentScrolled = derivedStateOf { scrollState.value > 0 }
    // System back finishes the host activity directly, while the header's back icon calls
    // onBackPressed instead, so the two back paths can behave differently.
    BackHandler {
        com?.finish()
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Box lets the title row sit at the start and the settings button at the end, each
        // aligned on its own inside the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()

        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painter = painterResource(id = DrawableIds.ic_back_new),
                        contentDescription = stringResource(StringIds.back)
                    )
                }
                Text(
                    text = stringResource(StringIds.credit_payment),
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colors.boldTitle
                )
            }
            // The button has a fixed size of 80 by 32 dp, and the padding around it offsets it
            // from the top, bottom and end edges.
            PrimaryTextButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = 16.dp, top = 16.dp, end = 4.dp, bottom = 16.dp)
                    .size(width = 80.dp, height = 32.dp),
                onClick = {
                    onSettingPressed()
                }
            ) {
                Icon(
                    painter = painterResource(id = DrawableIds.ic_setting_blue),
                    contentDescription = stringResource(StringIds.setting)
                )
            }
        }
        // The scroll state created above is handed down, so scroll position stays with BNPLHome
        // across recompositions of the content.
        when (bnplInfo) {
            is Loading -> LoadingView()
            is Success -> BNPLContent(
                bnplInfo.data,
                info,
                reminder,
                payStatus,
                onPayDebtPressed,
                imageLoader, onPenaltyDetailClicked,
                scrollState
            )

            else -> Unit

        }
    }
}

/**
 * Fills all remaining space and centers the progress indicator in it.
 */
@Composable
fun LoadingView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingProgressIndicator()
    }
}

/**
 * Shows the loaded contract as a scrolling column with a pay panel layered over its bottom edge in
 * the same Box.
 */
@Composable
fun BNPLContent(
    bnplData: Contract,
    info: ProviderInfo?,
    reminder: Reminder?,
    payStatus: Resource<String>,
    onPayDebtPressed: () -> Unit,
    logoPlaceHolder: @Composable  (String?) -> Unit,
    onPenaltyDetailClicked: () -> Unit,
    scrollState: ScrollState
) {
    // The check is strictly greater than zero, so a debt of 0 or less hides the pay panel and
    // removes the extra bottom padding.
    val isDebt: Boolean = bnplData.debt > 0
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // When the panel is visible, the 124 dp bottom padding lets the last items scroll clear of
        // the panel drawn over the column's bottom.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(bottom = if (isDebt) 124.dp else 0.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ReminderContent(reminder)
            CreditSummary(bnplData)
            Space(28.dp)
            DebtDetails(bnplData, onPenaltyDetailClicked)
            Space(24.dp)
            Divider(color = MaterialTheme.colors.separator)
            Space(16.dp)
            // Passes the provider's gray logo, or null when info is null; the supplied lambda
            // decides what to draw in either case.
            logoPlaceHolder(info?.grayLogo)
        }
        // The panel animates in and out whenever isDebt changes between recompositions.
        AnimatedVisibility(
            visible = isDebt,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {
            // A float that is converted with .dp wherever it is used, giving 16 dp gaps and
            // horizontal padding throughout the panel.
            val spaceValue = 16f
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
            ) {
                Divider(color = MaterialTheme.colors.separator)
                Space(spaceValue.dp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = spaceValue.dp)
                ) {
                    Text(
                        text = stringResource(StringIds.recharge_amount),
                        style = MaterialTheme.typography.mediumTitle
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The amount shown here is the contract's recharge amount, not its debt.
                    Text(
                        text = buildAnnotatedString {
                            appendReplacedString(
                                stringResource(StringIds.tomans),
                                bnplData.recharge.amount.toLocaleDigits(true),
                                MaterialTheme.typography.boldBottomSheetTitle.copy(
                                    color = MaterialTheme.colors.boldTitle
                                ).toSpanStyle()
                            )
                        },
                        style = MaterialTheme.typography.h2.copy(
                            color = MaterialTheme.colors.buttonBorder
                        ),
                    )
                }

                Space(spaceValue.dp)
                // The button shows its loading state only while payStatus is Loading; success,
                // failure or any other state renders it as normal.
                PrimaryButton(
                    loading = payStatus is Loading,
                    modifier = Modifier
                        .padding(horizontal = spaceValue.dp)
                        .fillMaxWidth(),
                    onClick = onPayDebtPressed,
                ) { Text(text = "") }
                Space(spaceValue.dp)
            }
        }
    }
}

/**
 * Animates between reminders. The target is the filtered reminder, or null when none is given or
 * its type is filtered out, and a null target draws nothing.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ReminderContent(reminder: Reminder?) {
    AnimatedContent(targetState = if (reminder != null) getVisibleReminder(reminder) else null) {
        // Only due-date and penalty reminders produce a row; any other non-null key draws nothing.
        if (it != null && (it.key == ReminderType.DueDateReminder || it.key == ReminderType.PenaltyReminder)) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This spacer has no width or height of its own, only 14 dp of top padding inside
                // a vertically centered row.
                Spacer(modifier = Modifier.padding(top = 14.dp))
                Text(
                    text = it.title,
                    style = MaterialTheme.typography.mediumTitle.copy(
                        color = it.key.getReminderColor()
                    )
                )
            }
        }
    }

}

// Only due-date and penalty reminders are shown.
fun getVisibleReminder(reminder: Reminder): Reminder? {
    // Returns the same instance unchanged for the two kept types and null for every other key. For
    // example, a DueDateReminder comes back as itself, and any other type comes back as null.
    return when (reminder.key) {
        ReminderType.DueDateReminder ->
            reminder

        ReminderType.PenaltyReminder ->
            reminder

        else -> null

    }
}


/**
 * DueDateReminder maps to warningYellow; every other type, including PenaltyReminder, maps to
 * inputBackgroundError.
 */
@Composable
internal fun ReminderType.getReminderColor(): Color = if (this == ReminderType.DueDateReminder) {
    MaterialTheme.colors.warningYellow
} else {
    MaterialTheme.colors.inputBackgroundError
}

/**
 * Lists, in order: the debt, an optional penalty total, and the due date. Rows are separated by 24
 * dp, and a penalty row adds 28 dp after it.
 */
@Composable
fun DebtDetails(contract: Contract, onPenaltyDetailClicked: () -> Unit) {
    val spaceValue = 24f
    // showInfoIcon is false, so the click handler passed here is never reachable from this row.
    InfoRow(
        title = stringResource(StringIds.debt),
        value = stringResource(StringIds.tomans, contract.debt.toLocaleDigits(true)),
        false, onPenaltyDetailClicked
    )
    Space(spaceValue.dp)
    // The penalty row and its spacing appear only when the penalty and its amount are non-null and
    // the amount is above zero. An amount of 0 skips both the row and the 28 dp space.
    contract.penalty?.amount?.let { contractPenalty ->
        if (contractPenalty > 0) {
            InfoRow(
                title = stringResource(StringIds.sum_penalty),
                value = stringResource(
                    StringIds.tomans,
                    contractPenalty.toLocaleDigits(true)
                ), onInfoClick = onPenaltyDetailClicked, showInfoIcon = true
            )
            Space(28.dp)
        }
    }
    // The date is formatted with the current Context, so the output follows that context's
    // resources.
    InfoRow(
        title = stringResource(StringIds.due_date),
        value = contract.dueDate.toJalaliDayMonthYearExpression(LocalContext.current),
        false, onPenaltyDetailClicked
    )

}

/**
 * Places the title at the start, an optional info icon right after it, and the value pushed to the
 * end by a weighted spacer.
 */
@Composable
fun InfoRow(title: String, value: String, showInfoIcon: Boolean, onInfoClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = title, style = MaterialTheme.typography.h2.copy(
                color = MaterialTheme.colors.gray
            )
        )
        if (showInfoIcon) {
            // The modifier order matters: size fixes a 24 dp box, touchable covers that whole box,
            // and the later 4 dp padding shrinks the drawn icon to 16 dp. The tap target stays
            // larger than the visible icon.
            Icon(
                painter = painterResource(id = DrawableIds.ic_info_circle_new),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .touchable { onInfoClick() }
                    .padding(4.dp)
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value, style = MaterialTheme.typography.h2.copy(
                color = MaterialTheme.colors.buttonBorder
            )
        )
    }
}

/**
 * Shows the current credit balance and its threshold on a secondary background, with 24 dp of top
 * padding and 16 dp on the other sides.
 */
@Composable
fun CreditSummary(contract: Contract) {
    val spaceValue = 16f
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundSecondary)
            .padding(
                start = spaceValue.dp,
                top = 24.dp,
                end = spaceValue.dp,
                bottom = spaceValue.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringIds.your_current_credit),
            style = MaterialTheme.typography.boldTitle,
            color = MaterialTheme.colors.boldTitle,
            modifier = Modifier.fillMaxWidth()
        )
        // The surrounding text is 24 sp bold, and the balance span passed to appendReplacedString
        // is set to 32 sp, so the number stands out from its template text.
        Text(
            text = buildAnnotatedString {
                appendReplacedString(
                    stringResource(StringIds.tomans),
                    contract.balance.toLocaleDigits(true),
                    SpanStyle(
                        color = MaterialTheme.colors.boldTitle,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold

                    )
                )
            },
            color = MaterialTheme.colors.boldTitle,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // The threshold is inserted into its string resource as localized digits and drawn in the
        // gray regular style.
        Text(
            text = stringResource(
                StringIds.threshold,
                contract.threshold.toLocaleDigits(true)
            ),
            style = MaterialTheme.typography.regularTitle.copy(color = MaterialTheme.colors.gray),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Previews only the loading state, at 360 by 640 dp on a Pixel 4 frame with system UI shown.
 */
@Preview(
    widthDp = 360, heightDp = 640, showBackground = true,
    device = Devices.PIXEL_4, showSystemUi = true
)
@Composable
fun BnplPaymentPreview() {
    // PassengerPreview wraps the content so the preview renders inside that wrapper.
    PassengerPreview {
        LoadingView()
    }
}
