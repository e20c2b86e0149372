/*
 * Draws the ride's origin and then its destinations as icon rows joined by dotted separators, with
 * an optional button to add another destination. PlacesListRideSetting reads the origin, the
 * destinations and the add and remove flags from the view model state. It builds numbered titles
 * for each destination and lays out every row with PlaceRow. A row click or a pen click calls
 * onEditDestination, and the dot button runs a DestinationEditAction that calls onSettingsClicked.
 * The add button runs an EditTitleAction that calls onAddDestination. NoOpAction is the default
 * row click, and it tells PlaceRow not to attach a click handler.
 */
package app.ride.contact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.extension.safeClickable
import resource.Resource
import app.di2.DrawableRes
import app.di2.GallaRoSettingsViewModel
import app.di2.Strings
import app.map5.toLocaleOrdinal
import shapes.Circle
import app.pricing.EditDestinationState
import app.ui.buttons.PrimaryTextButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.separator
import app.ui.spacing.subtitleLarge
import app.ui.spacing.title
import app.util3.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.ride.editdestination.WelbeNiaScreen

/**
 * Draws a vertical dotted line of four 2dp dots, each with 5dp above it, plus 5dp below the
 * column, so the height is 4 × 7 + 5 = 33dp.
 */
@Composable
fun PlaceSeparator(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 5.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(4) {
            Circle(
                color = MaterialTheme.colors.separator,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 5.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .size(2.dp),
            )
        }
    }
}

@Composable
fun PlacesListRideSetting(
    rideState: GallaRoSettingsViewModel.State,
    destinationsResource: Resource<List<Place>>?,
    modifier: Modifier = Modifier,
    onAddDestination: (String) -> Unit,
    onSettingsClicked: (WelbeNiaScreen.EditingItemData) -> Unit,
    onEditDestination: (String, EditDestinationState.Destination) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The origin row passes no onClick, so it keeps NoOpAction and gets no click handling.
        PlaceRow(
            title = stringResource(Strings.origin_format, ""),
            subtitle = rideState.origin.shortAddress,
            icon = painterResource(DrawableRes.ic_origin_gray),
        )
        val destinationsList = rideState.destinations
        destinationsList.forEachIndexed { index, place ->
            key(place) {
                // The 11dp start inset centres the 2dp dots under PlaceRow's 24dp icon box, since
                // (24 − 2) / 2 = 11.
                PlaceSeparator(
                    modifier = Modifier.padding(
                        start = 11.dp
                    )
                )
                // A single destination is shown without a number.
                val ordinal = if (destinationsList.size < 2) "" else (index + 1).toLocaleOrdinal()
                // This follows the same rule as the ordinal: with three destinations, the second
                // gets index 1 + 1 = 2 in locale digits, while a lone destination gets an empty
                // string.
                val digits = if (destinationsList.size < 2) "" else (index + 1).toLocaleDigits(false)
                val destinationItemTitle = stringResource(Strings.destination_item_title_descriptor, digits)
                // Resolved here although the result is not used.
                stringResource(Strings.destination_edit_title_descriptor, digits)
                // The row click, the pen button and the dot button all use this title, so all
                // three report the same text.
                val editButtonTitle = stringResource(Strings.edit_destination_title_descriptor, ordinal)
                PlaceRow(
                    title = destinationItemTitle,
                    subtitle = place.shortAddress,
                    icon = painterResource(DrawableRes.ic_destination_gray),
                    onClick = {
                        onEditDestination(
                            editButtonTitle,
                            EditDestinationState.Destination(place, true)
                        )
                    },
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // When destinations can be removed, the dot button opens the settings item
                        // instead of editing directly; otherwise the pen icon edits the same way a
                        // row click does.
                        if (rideState.canRemoveDestination) {
                            Space(4.dp)
                            EditDestinationButton(
                                onClick = DestinationEditAction(
                                    onSettingsClicked,
                                    editButtonTitle,
                                    ordinal,
                                    place
                                ),
                                title = digits,
                                place = place
                            )
                        } else {
                            EditRideTitleButton(
                                title = editButtonTitle,
                                onClick = onEditDestination,
                                place = place
                            )
                        }
                    }
                }
            }
        }
        // The add button animates in and out as canAddDestination changes.
        AnimatedVisibility(
            visible = rideState.canAddDestination,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Space(24.dp)
                // Numbers the next destination: with two destinations, the title uses the ordinal
                // of 2 + 1 = 3.
                val addDestinationTitle = stringResource(
                    Strings.edit_destination_title_descriptor,
                    (destinationsList.size + 1).toLocaleOrdinal()
                )
                PrimaryTextButton(
                    onClick = remember(onAddDestination, addDestinationTitle) {
                        EditTitleAction(onAddDestination, addDestinationTitle)
                    }
                ) {
                    TextSectionData(Strings.add_destination_title)
                }
            }
        }
    }
}

/**
 * A pen icon that reports the given title and Destination(place, true) to onClick. Clipping to a
 * circle before safeClickable makes the click indication circular.
 */
@Composable
fun EditRideTitleButton(
    title: String,
    onClick: (String, EditDestinationState.Destination) -> Unit,
    place: Place
) {
    Image(
        painter = painterResource(DrawableRes.ic_edit_pen),
        contentDescription = stringResource(Strings.edit_destination_ride_title),
        modifier = Modifier
            .clip(CircleShape)
            .safeClickable(
                onClick = { onClick(title, EditDestinationState.Destination(place, true)) },
            ),
    )
}

/**
 * Lays out one row: a 24dp icon box, a one-line title, a one-line subtitle, then 16dp of space and
 * the trailing content.
 */
@Composable
fun PlaceRow(
    title: String,
    subtitle: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction,
    content: @Composable () -> Unit = {}
) {
    // This is an identity check against NoOpAction. Only the default leaves the row without
    // safeClickable, so any other lambda, even an empty one, makes the row clickable.
    Row(
        modifier = if (onClick === NoOpAction) modifier else modifier.safeClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative, so its description is null, and it is tinted with the
            // separator colour to match the dots.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.separator),
            )
        }
        Space(4.dp)
        Text(
            text = title,
            style = MaterialTheme.typography.subtitleLarge
                .copy(color = MaterialTheme.colors.title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Space(1.dp)
        // weight(1f) gives the subtitle whatever width the icon, title and content leave over. A
        // long address then ends in an ellipsis instead of pushing the trailing button off the
        // row.
        Text(
            text = subtitle,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.subtitleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Space(16.dp)
        content()
    }
}

@Composable
private fun WelbeNiaPreview() {
    PassengerPreview {
    }
}

/**
 * A dot icon that runs onClick as given; its content description is the edit button string
 * formatted with title.
 */
@Composable
public fun EditDestinationButton(
    onClick: () -> Unit,
    title: String,
    place: Place
) {
    Image(
        painter = painterResource(DrawableRes.ic_edit_dot),
        contentDescription = stringResource(Strings.edit_destination_button_title, title),
        modifier = Modifier
            .clip(shape = CircleShape)
            .safeClickable(onClick = onClick),
    )
}
