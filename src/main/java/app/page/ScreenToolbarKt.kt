/*
 * Composable toolbar pieces: a card-shaped back button and a full-width toolbar row. The title
 * overload wraps its text in ToolbarText and hands it to the slot overload, which lays out a back
 * button followed by the caller's content.
 */
package app.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources4.R
import app.ui.buttons.ToolbarBackButton
import app.ui.spacing.dimens
import app.ui.spacing.smallButton

/**
 * Fixed 40.dp square card with a flat 0.5.dp elevation; the icon says "back", as the toolbar's back
 * button does.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardBackButton(modifier: Modifier = Modifier, onBackPressed: () -> Unit) =
	Card(
		modifier = modifier.size(40.dp),
		shape = MaterialTheme.shapes.smallButton,
		backgroundColor = MaterialTheme.colors.background,
		elevation = 0.5f.dp,
		onClick = onBackPressed
	) {
		// The smallSpacing padding on every side leaves the icon drawn inside 40.dp minus twice
		// that spacing.
		Icon(
			modifier = Modifier.padding(MaterialTheme.dimens.smallSpacing),
			painter = painterResource(R.drawable.ic_back),
			contentDescription = stringResource(R.string.back)
		)
	}

/**
 * The trailing lambda can only bind to the slot overload's content parameter, because title is
 * absent and onBackPressed is already named, so this call never recurses into itself.
 */
@Composable
internal fun ScreenToolbar(
	title: String,
	modifier: Modifier = Modifier,
	icon: Painter = painterResource(R.drawable.ic_back),
	onBackPressed: () -> Unit,
) = ScreenToolbar(modifier = modifier, onBackPressed = onBackPressed, icon = icon) { ToolbarText(title) }

/**
 * Renders the slot overload with a no-op back action and a fixed title.
 */
@Preview
@Composable
fun ScreenToolbarPreview() = ScreenToolbar(onBackPressed = {}) { ToolbarText("Title") }

/**
 * The 8.dp start padding keeps the text apart from the back button placed before it.
 */
@Composable
fun ToolbarText(text: String) = Text(
	text = text,
	modifier = Modifier.padding(start = 8.dp),
	style = MaterialTheme.typography.h6
)

/**
 * The row is at least 56.dp tall and grows if the content is taller; children are packed from the
 * start and centred vertically.
 */
@Composable
internal fun ScreenToolbar(
	modifier: Modifier = Modifier,
	onBackPressed: () -> Unit,
	icon: Painter = painterResource(R.drawable.ic_back),
	content: @Composable () -> Unit = {},
) = Row(
	modifier = modifier
		.background(MaterialTheme.colors.background)
		.heightIn(min = 56.dp)
		.fillMaxWidth(),
	horizontalArrangement = Arrangement.Start,
	verticalAlignment = Alignment.CenterVertically
) {
	// The icon parameter is not passed here, so a caller's custom icon is never drawn; the back
	// button comes from ToolbarBackButton with the primary colour, the word "back" and false.
	ToolbarBackButton(Modifier, MaterialTheme.colors.primary, stringResource(R.string.back), false, onBackPressed)
	// Content is composed after the button, so it sits to its right in start-to-end order.
	content()
}
