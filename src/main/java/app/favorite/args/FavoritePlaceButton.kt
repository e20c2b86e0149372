/*
 * Renders a row of three equally wide cards that let the user pick the kind of a favorite place,
 * and maps a smart-location icon onto those kinds. FavoritePlaceButtonGroup takes the current
 * selection and asks getPlaceState for each card's state. It forwards a card's click as that
 * card's FavoritePlaceType through onSelectionChanged. It keeps no selection state of its own, so
 * the caller must store the choice and recompose with it. FavoritePlaceButton turns the state it
 * receives into colors and an icon, while toFavoritePlaceType folds each SmartLocationIcon value
 * into Home, Work or Other.
 */
package app.favorite.args

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.spacing.gray
import shapes.Circle
import app.ui.spacing.tertiaryLight
import app.resources2.R
import app.ui.spacing.PassengerTheme
import app.ui.spacing.disabledBackground
import app.ui.spacing.lightDisable
import app.ui.spacing.onBackgroundSecondaryDark
import app.ui.spacing.smallButtonTextStyle
import app.ui.spacing.tertiaryLight
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoriteSelectionState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoritePlaceButton(
    title: String,
    @DrawableRes icon: Int,
    state: FavoriteSelectionState,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // Default and Selected share the full onBackground color and only Unselected is dimmed, so
    // every title stays at full contrast until some card is chosen.
    val contentColor = if (state == FavoriteSelectionState.Unselected) {
        MaterialTheme.colors.onBackgroundSecondaryDark
    } else {
        MaterialTheme.colors.onBackground
    }

    // A clickable Card with onClick is experimental Material API, which is why the function
    // carries the opt-in.
    Card(
        onClick = onClicked,
        modifier = modifier,
        elevation = 0.dp,
        backgroundColor = MaterialTheme.colors.background,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.lightDisable)
    ) {

        Row(
            modifier = Modifier
                .padding(10.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
        ) {
            // A selected card swaps its place icon for the tick drawable, so the passed icon is
            // hidden while chosen; Default and Unselected both show the passed icon.
            val iconRes =
                if (state == FavoriteSelectionState.Selected) R.drawable.ic_tick else icon

            // Only Unselected gets the disabled circle; Default and Selected both use
            // tertiaryLight, so they differ only by the tick icon and not by the circle.
            val circleColor =
                if (state == FavoriteSelectionState.Unselected) MaterialTheme.colors.disabledBackground
                else MaterialTheme.colors.tertiaryLight
            // A null filter draws the drawable in its own colors, so only Unselected cards have
            // their icon tinted gray.
            val colorFilter =
                if (state == FavoriteSelectionState.Unselected) ColorFilter.tint(MaterialTheme.colors.gray) else null

            // The Box stacks the 16dp icon centered over the 32dp circle, leaving an 8dp margin on
            // every side of the icon.
            Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
                Circle(
                    color = circleColor, modifier = Modifier
                        .size(32.dp)
                )
                // The content description is null, so accessibility services skip the image and
                // the title text carries the meaning.
                Image(
                    painterResource(iconRes),
                    null,
                    Modifier.size(16.dp),
                    colorFilter = colorFilter
                )
            }

            // fillMaxWidth takes the width left in the row after the icon box, and centered text
            // then sits in the middle of that space; maxLines keeps the title to one line.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                color = contentColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.smallButtonTextStyle,
                maxLines = 1
            )
        }

    }
}

@Composable
fun FavoritePlaceButtonGroup(
    selectedItem: FavoritePlaceType?,
    onSelectionChanged: (FavoritePlaceType) -> Unit
) {


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Each card has weight 1, so the three cards split equally whatever width remains after
        // the two 8dp spacers. Each click reports its own fixed type, so tapping the already
        // selected card reports the same type again.
        FavoritePlaceButton(
            title = "خانه",
            icon = R.drawable.ic_fav_home_inside,
            state = getPlaceState(selectedItem, FavoritePlaceType.Home),
            modifier = Modifier.weight(1f),
            onClicked = { onSelectionChanged(FavoritePlaceType.Home) }
        )


        Spacer(modifier = Modifier.width(8.dp))

        FavoritePlaceButton(
            title = stringResource(R.string.addfavorite_title_work),
            icon = R.drawable.ic_fav_work_inside,
            state = getPlaceState(selectedItem, FavoritePlaceType.Work),
            modifier = Modifier.weight(1f),
            onClicked = { onSelectionChanged(FavoritePlaceType.Work) }
        )

        Spacer(modifier = Modifier.width(8.dp))

        FavoritePlaceButton(
            title = stringResource(R.string.favoritelocationsaveinfo_other),
            icon = R.drawable.ic_fav_general,
            state = getPlaceState(selectedItem, FavoritePlaceType.Other),
            modifier = Modifier.weight(1f),
            onClicked = { onSelectionChanged(FavoritePlaceType.Other) }
        )

    }
}

// With nothing selected yet, every button shows its default state.
fun getPlaceState(
    selectedItem: FavoritePlaceType?,
    buttonItem: FavoritePlaceType
): FavoriteSelectionState {
    // For example, if selectedItem is Work, the Work card is Selected and Home and Other are
    // Unselected; if selectedItem is null, all three cards are Default.
    return if (selectedItem == null)
        FavoriteSelectionState.Default
    else {
        if (buttonItem == selectedItem) FavoriteSelectionState.Selected
        else FavoriteSelectionState.Unselected
    }
}

/**
 * The when has no else branch, so it compiles only while it covers every icon value, and any new
 * icon must be given a mapping here.
 */
fun SmartLocationIcon.toFavoritePlaceType(): FavoritePlaceType {
    return when (this) {
        // Only HOME and WORK keep their own types; every other icon, RECENT included, becomes
        // Other.
        SmartLocationIcon.HOME -> FavoritePlaceType.Home
        SmartLocationIcon.WORK -> FavoritePlaceType.Work
        SmartLocationIcon.OFFICE -> FavoritePlaceType.Other
        SmartLocationIcon.HEART -> FavoritePlaceType.Other
        SmartLocationIcon.UNIVERSITY -> FavoritePlaceType.Other
        SmartLocationIcon.SCHOOL -> FavoritePlaceType.Other
        SmartLocationIcon.STAR -> FavoritePlaceType.Other
        SmartLocationIcon.AIRPORT -> FavoritePlaceType.Other
        SmartLocationIcon.RECENT -> FavoritePlaceType.Other
    }
}

@Composable
fun FavoritePlaceButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PassengerTheme {
        }
    }
}
