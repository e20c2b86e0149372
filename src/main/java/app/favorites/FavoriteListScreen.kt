/*
 * Renders a favorites section in Jetpack Compose: a fixed-height white header with the localized
 * title, then a card-colored column with one row per favorite, each followed by an inset divider.
 * Each row chooses an icon from the favorite's iconId, shows its title, and pushes a trailing
 * arrow to the far end. The preview builds three mock favorites and passes them through the same
 * list composable used at runtime.
 */
package app.favorites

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
import androidx.compose.material.Divider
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import shapes.Arrow
import app.res.DrawableResources
import app.res.StringResources
import app.ui.spacing.cardBody
import app.ui.spacing.h1Bold
import app.ui.spacing.PassengerPreview
import app.ui.spacing.defaultBorder
import app.ui.spacing.onBackgroundSecondaryDark
import app.ui.spacing.themeCardColor
import app.ui.spacing.title2
import app.favorite2.FavoriteItem
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun FavoriteListComponent(favList: List<FavoriteItem.RegularFavorite>) {
    // The header is 68dp tall, and the title's 24dp top and 16dp bottom padding leave 28dp for the
    // text line.
    Box(
        modifier = Modifier
            .background(Color.White)
            .height(68.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            stringResource(StringResources.favorites_title),
            Modifier.padding(start = 20.dp, top = 24.dp, bottom = 16.dp),
            MaterialTheme.colors.title2,
            style = MaterialTheme.typography.h1Bold
        )
    }
    Column(
        modifier = Modifier.background(MaterialTheme.colors.themeCardColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws only the header, and every row gets a divider after it, including
        // the last one.
        favList.forEach {
            FavoriteRowItem(it)
            Divider(
                modifier = Modifier.padding(start = 72.dp, end = 20.dp),
                color = MaterialTheme.colors.defaultBorder,
                thickness = 0.5.dp
            )

        }
    }
}

@Composable
fun FavoriteRowItem(favorite: FavoriteItem.RegularFavorite) {
    // Modifier order matters here: the first 4dp padding sits outside the clipped, clickable area,
    // so click feedback is clipped to the medium shape with a 4dp margin, while the second 8dp
    // padding lies inside it.
    Row(
        modifier = Modifier
            .height(64.dp)
            .padding(4.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable {
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(
                if (favorite.iconId == SmartLocationIcon.HOME.id)
                    DrawableResources.ic_home_fav_sa
                else if (favorite.iconId == SmartLocationIcon.WORK.id)
                    DrawableResources.ic_work_fav_sa
                else
                    DrawableResources.ic_general_fav_sa
            ), contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = favorite.title, Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = 16.dp, top = 6.dp, bottom = 6.dp
                ),
            color = MaterialTheme.colors.title2,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.cardBody,
        )

        // The weighted spacer takes all leftover width, so the arrow always sits at the row's end
        // however short the title is.
        Spacer(Modifier.weight(1f))

        Box(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            Arrow(color = MaterialTheme.colors.onBackgroundSecondaryDark)
        }
    }
}

@Composable
@Preview
fun FavoriteListComponentPreview() {
    PassengerPreview {

        // These numbers only change each mock's title, so the three rows differ in text alone.
        val testData = listOf(
            favMock(264),
            favMock(5245),
            favMock(46234),
        )
        FavoriteListComponent(testData)
    }
}

/**
 * Builds a favorite whose only varying field is the title, which embeds the given id, while every
 * mock shares id 0, iconId 0 and zero coordinates.
 */
@Composable
fun favMock(id: Int): FavoriteItem.RegularFavorite =
    FavoriteItem.RegularFavorite(
        smartLocation = SmartLocation(
            id = 0,
            place = Place(",", "", Coordinates(0.0, 0.0)),
            title = "نمونه $id",
            type = SmartLocationType.FAVORITE,
            iconId = 0
        )
    )
