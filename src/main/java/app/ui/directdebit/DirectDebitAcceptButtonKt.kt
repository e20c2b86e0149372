package app.ui.directdebit

import a0.Image
import a1.Alignment
import a1.Modifier
import androidx.compose.runtime.Composable
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.buttons.PrimaryButton
import d0.Arrangement
import d0.Box
import d0.PaddingValues
import d0.Row
import d0.Spacer
import d0.size
import f1.ColorFilter
import k0.MaterialTheme
import k0.Text
import r2.dp
import u.animateContentSize
import y1.painterResource
import y1.stringResource

@Composable
fun DirectDebitAcceptButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The arrow icon and asymmetric padding are shown only while the button can be pressed
    val isActionVisible = enabled && !isLoading
    // BottomEnd keeps the button anchored at the bottom right while its width animates between the
    // loading, disabled and active states.
    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
        PrimaryButton(
            modifier = Modifier.animateContentSize(),
            enabled = isActionVisible,
            isLoading = isLoading,
            contentPadding = if (isActionVisible) PaddingValues(
                start = 16.dp,
                end = 8.dp
            ) else PaddingValues(14.dp),
            onClick = onClick,
            content = {
                Row(
                    modifier = Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(text = stringResource(StringResources.direct_debit_registration_next_button))
                        if (isActionVisible) {
                            // Icon is decorative, so it has a null content description, and it is
                            // tinted onPrimary to match the label.
                            Spacer(Modifier.size(10.dp))
                            Image(
                                painter = painterResource(DrawableResources.ic_arrow_forward_small),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary),
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }
                )
            }
        )
    }
}
