/*
 * Draws the origin screen's top row: a menu toolbar button with an optional badge, followed by a
 * banner area for loyalty points and a home-page announcement. NotificationViewModel and
 * AnnouncementViewModel are taken from the store of the hosting activity, so they hold the
 * instances kept in that activity's store rather than instances tied to this composable. Their
 * states are read on each recomposition; notification state drives both the badge and the loyalty
 * banner. All three click callbacks are passed through unchanged.
 */
package app.search3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import announcement.home.AnnouncementViewModel
import app.compose.extension.LocalActivity
import app.compose.extension.state
import app.resources4.R
import app.ui.buttons.ToolbarButton
import org.koin.androidx.viewmodel.ext.android.getViewModel
import menu.NotificationViewModel
import notification.BannersComponent
import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.HomePageItem

@Composable
fun OriginMenuBanner(
  onMenuButtonClicked: () -> Unit,
  onAnnouncementBannerClicked: (HomePageItem) -> Unit,
  onLoyaltyBannerClicked: () -> Unit,
  modifier: Modifier = Modifier,
  badgeEnabled: Boolean = true,
  @DrawableRes icon: Int = R.drawable.ic_menu,
) {

  // Both view models are scoped to the hosting activity
  val notificationViewModel = (LocalActivity.current as? ViewModelStoreOwner
      ?: throw Exception("LocalActivity.current (which is ${LocalActivity.current} is not a ViewModelStoreOwner")
  ).getViewModel<NotificationViewModel>()
  // notificationState supplies both badgeCount for the menu button and loyalty for the banners.
  val notificationState = notificationViewModel.state().value

  // If LocalActivity.current is not a ViewModelStoreOwner, an Exception is thrown and composition
  // fails instead of falling back to another scope.
  val announcementViewModel = (LocalActivity.current as? ViewModelStoreOwner
      ?: throw Exception("LocalActivity.current (which is ${LocalActivity.current} is not a ViewModelStoreOwner")
  ).getViewModel<AnnouncementViewModel>()
  val announcementState = announcementViewModel.state().value

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {

      // The badge shows only if both conditions hold: with badgeEnabled true and badgeCount 0 it
      // is hidden, and with badgeCount 3 but badgeEnabled false it is hidden too.
      ToolbarButton(
        icon = icon,
        visible = badgeEnabled && notificationState.badgeCount > 0,
        onClick = onMenuButtonClicked,
      )

      // The spacer sets a fixed 16dp gap between the menu button and the banners.
      Spacer(modifier = Modifier
        .width(width = 16.dp)
        .height(height = 2.dp))

      // A Success that carries null data is changed to Idle, so the banners receive no empty
      // success. Any other homePage value is passed on through an unchecked cast, which changes
      // only the static type and does not check it at runtime.
      BannersComponent(
        loyaltyPoints = notificationState.loyalty,
        homePageData = announcementState.homePage.let { homePage ->
          if (homePage is Success && homePage.data == null) Idle else @Suppress("UNCHECKED_CAST") (homePage as Resource<HomePageItem>)
        },
        onAnnouncementClicked = onAnnouncementBannerClicked,
        onLoyaltyBannerClicked = onLoyaltyBannerClicked,
      )
    }
  }

}
