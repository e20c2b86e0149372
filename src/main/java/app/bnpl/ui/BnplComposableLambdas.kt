/*
 * Holds the slot contents of the BNPL registration screen as object-level values, so each lambda
 * is created once and the same instance goes to every caller. The icon and text lambdas take their
 * drawable and strings from resource ids and their colours and typography from MaterialTheme, so
 * they follow the surrounding theme. previewContent feeds BNPLRegistration fixed sample data and
 * empty callbacks for previews.
 */
package app.bnpl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import resource.Idle
import app.resources8.DrawableIds
import app.resources8.StringIds
import app.ui.spacing.h1Bold
import app.ui.spacing.getOnButton
import app.ui.spacing.subtitleLarge

/**
 * Composable lambdas for the BNPL registration screen and its preview.
 */
internal object BnplComposableLambdas {

    val backIcon = @Composable {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = DrawableIds.ic_back_primary),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

    val activationTitle = @Composable {
        // fillMaxWidth lets TextAlign.Center center the title across the whole available width
        // rather than only within the text's own bounds.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringIds.activation_of_credit_payment),
            style = MaterialTheme.typography.h1Bold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.getOnButton()
        )
    }

    val ssnLabel = @Composable {
        Text(
            text = stringResource(id = StringIds.bnpl_registration_ssn),
            style = MaterialTheme.typography.subtitleLarge
        )
    }

    val ssnPlaceholder = @Composable {
        Text(
            text = stringResource(id = StringIds.bnpl_registration_ssn_placeholder),
            style = MaterialTheme.typography.subtitleLarge
        )
    }

    val previewContent: @Composable ColumnScope.() -> Unit = {
        BNPLRegistration(
            ssn = "67890098",
            false,
            Idle,
            Modifier,
            { },
            { },
            { },
            { },
            phoneNumber = "01234566546"
        )
    }
}
