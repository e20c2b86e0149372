/*
 * Holds two composable lambdas: one shows the favorite submit label as text, and the other renders
 * AddFavoriteScreen for the Other place type with a failed location result and callbacks that do
 * nothing.
 */
package app.favorite.add

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringResources
import resource.Failure
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType

internal object AddFavoriteComposables {
  val lambda1: @Composable () -> Unit = {
    Text(
      stringResource(StringResources.select_favorite_submit_text)
    )
  }

  val lambda2: @Composable () -> Unit = {
    AddFavoriteScreen(
      type = FavoritePlaceType.Other,
      locationToEdit = Failure(throwable = Exception(), fromCacheData = "سلام"),
      onError = { _, _, _ -> },
      onSelectMap = { }
    )
  }
}
