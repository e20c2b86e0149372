/*
 * Renders FavoritePlaceButtonGroup in a themed design-time preview, once with null and once with
 * FavoritePlaceType.Work, each with an empty handler.
 */
package app.favorite.args

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.ui.spacing.PassengerTheme
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType

@Preview(showBackground = true)
@Composable
internal fun FavoritePlaceButtonGroupPreview() {
    PassengerTheme {
        FavoritePlaceButtonGroup(null) {}
        FavoritePlaceButtonGroup(FavoritePlaceType.Work) {}
    }
}
