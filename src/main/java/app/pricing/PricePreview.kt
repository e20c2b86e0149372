/*
 * Shows a ride-cost label over either the price or a shimmering placeholder, chosen from a
 * Resource<Long>. PricePreviewContent always draws RideCostLabel first. It then sends Failure,
 * Idle and Loading to LoadingPlaceholder and Success to PriceRow, each at a fixed 24dp height.
 * PriceRow sets the converted amount and a currency label side by side. The preview functions
 * render these states under the fa locale.
 */
package app.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di2.Strings
import app.ui.spacing.lightGray
import app.ui.spacing.getSubtitle2
import app.ui.spacing.mediumJumboTitle
import app.ui.spacing.mediumTitle
import app.util3.toLocaleDigits
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import ui.shimmer.Shimmer
import app.ui.layout.Space

@Composable
fun PricePreviewContent(
	modifier: Modifier = Modifier,
	pricePreviewState: Resource<Long>,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		RideCostLabel()

		// A failure gets the same placeholder as loading, so no error text ever shows here; the
		// when covers all four Resource states.
		when (pricePreviewState) {
			is Failure -> {
				// The caller's modifier applies only to the outer Column; the placeholder starts
				// from a fresh Modifier.
				LoadingPlaceholder(modifier = Modifier.height(24.dp))
			}

			Idle -> {
				LoadingPlaceholder(modifier = Modifier.height(24.dp))
			}

			is Loading -> {
				LoadingPlaceholder(modifier = Modifier.height(24.dp))
			}

			is Success -> {
				// Only Success shows a number, and it uses the same 24dp height as the
				// placeholder, so the Column keeps its height when loading ends.
				PriceRow(modifier = Modifier.height(24.dp), price = pricePreviewState.data!!)
			}
		}
	}
}


/**
 * Each preview feeds one fixed Resource state on the same device and locale, so the variants can
 * be compared side by side.
 */
@Preview(device = Devices.NEXUS_5, locale = "fa")
@Composable
fun ErrorPreview() = PricePreviewContent(
	pricePreviewState = Failure(Throwable())
)


@Preview(device = Devices.NEXUS_5, locale = "fa", showSystemUi = true)
@Composable
fun SuccessPreview(
) = PricePreviewContent(
	pricePreviewState = Success(60000L)
)


@Preview(device = Devices.NEXUS_5, locale = "fa")
@Composable
fun LoadingPreview() = PricePreviewContent(pricePreviewState = Loading)

@Preview(device = Devices.NEXUS_5, locale = "fa")
@Composable
fun SuccessAltPreview() = PricePreviewContent(pricePreviewState = Success(50000L))


@Composable
fun RideCostLabel() {
	Text(
		text = stringResource(app.di2.Strings.ride_cost),
		color = MaterialTheme.colors.getSubtitle2(),
		fontSize = 12.sp,
	)
}

@Composable
fun PriceRow(
	modifier: Modifier = Modifier, price: Long
) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Bottom
	) {
		// Both texts align by baseline, so the smaller currency label sits on the same text line
		// as the larger amount despite their different styles.
		Text(
			text = price.toLocaleDigits(true),
			modifier = Modifier.alignByBaseline(),
			style = MaterialTheme.typography.mediumJumboTitle
		)

		Space(4.dp)

		Text(
			text = stringResource(Strings.toman_only),
			modifier = Modifier.alignByBaseline(),
			style = MaterialTheme.typography.mediumTitle
		)
	}
}

@Preview(locale = "fa")
@Composable
fun PriceRowPreview() {
	PriceRow(price = 15_000L)
}

@Composable
fun LoadingPlaceholder(
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// This 8dp spacer pushes the shimmer down inside whatever height the caller gives;
		// PricePreviewContent fixes that at 24dp.
		Space(8.dp)
		Shimmer(
			99.dp,
			24.dp,
			40.dp,
			shape = MaterialTheme.shapes.small,
			background = MaterialTheme.colors.background,
			shimmering = MaterialTheme.colors.lightGray,
		)
	}
}

@Composable
@Preview(locale = "fa")
fun PlaceholderPreview() = LoadingPlaceholder()
