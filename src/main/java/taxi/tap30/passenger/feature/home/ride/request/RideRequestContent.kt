/*
 * Lays out the top of the ride request screen inside a ConstraintLayout. It places an origin menu
 * banner across the top, a column under it that animates a one-tap suggestion card in and out, and
 * an empty column at the start. Banner clicks go to the screen's menu, back handling or deep-link
 * navigator. The scope is reset before the children are laid out, and the caller is told
 * afterwards if the helpers changed.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import analytics.log
import androidx.compose.runtime.Composable
import app.search3.OriginMenuBanner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import deeplink.Destination
import app.compose.extension.conditional
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import resources.R
import home.dalrato.OneTapCard
import suggestion.RideSuggestionAnalytics
import app.evvomex.DalraToInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ConstraintLayoutScope.RideRequestContent(
    onHelpersChanged: () -> Unit,
    screen: RideRequestScreen,
    dalraToInfo: DalraToInfo?,
    dalraToState: State<DalraToState>,
    isDalraToVisible: Boolean,
    onSuggestionClick: (DalraToInfo) -> Unit,
) {
    // Read before reset() so the check at the end can tell whether composing these children
    // changed the scope's helpers.
    val previousHelpersHashCode = helpersHashCode
    reset()
    val (menu, suggestion, bottom) = createRefs()

    OriginMenuBanner(
        modifier =
            Modifier.constrainAs(menu) {
                // Stretches the banner across the full parent width with no margins.
                start.linkTo(parent.start, 0.dp)
                end.linkTo(parent.end, 0.dp)
            }.zIndex(1f),
        iconRes = if (!screen.originEditViewModel.isInOriginEdit()) R.drawable.ic_menu else R.drawable.ic_back_primary,
        showMenuIcon = !screen.originEditViewModel.isInOriginEdit(),
        onMenuOrBackClick = {
            if (!screen.originEditViewModel.isInOriginEdit()) {
                // Outside origin edit the icon is a menu that opens the menu; during origin edit
                // it becomes a back arrow that goes back instead.
                screen.openMenu()
            } else {
                screen.onBackPressed()
            }
        },
        onHomePageClick = { homePage ->
            if (homePage.tag.clickable) {
                // Only banners whose tag is clickable navigate, and they open the inbox message
                // with that banner's id.
                screen.deepLinkNavigator.navigate(
                    screen.requireActivity(),
                    Destination.InboxMessageDestination(homePage.id),
                )
            }
        },
        onNavigateToDestination = {
            screen.deepLinkNavigator.navigate(screen.requireActivity(), Destination.MenuBannerDestination)
        },
    )

    // suggestion card
    Column(
        modifier = Modifier.constrainAs(suggestion) {
            // Pinned under the banner, and its zIndex of 3 draws it above both the banner (1) and
            // the bottom column (2).
            top.linkTo(menu.bottom, 0.dp)
        }.zIndex(3f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val handled = dalraToState.value.dalraToIsHidden
        println("${!handled} && ${dalraToInfo != null}")
        // Visible only when the state is not hidden and info is present; the card slides in from
        // the right by its full width and leaves the same way.
        AnimatedVisibility(
            visible = !dalraToState.value.dalraToIsHidden && dalraToInfo != null,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it },
        ) {
            // AnimatedVisibility keeps the content composed during the exit animation, when the
            // info may already be null, so the card is built only with non-null info.
            if (dalraToInfo != null) {
                // A click logs the analytics event first, then passes the info to the caller.
                OneTapCard(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .conditional(Modifier.zIndex(2f), isDalraToVisible),
                    dalraToInfo = dalraToInfo,
                    onClick = { dalraToInfo ->
                        log(RideSuggestionAnalytics.dalraToClicked)
                        onSuggestionClick(dalraToInfo)
                    },
                )
            }
        }
    }

    // An empty column anchored to the parent's start with a 2.dp margin, layered between the
    // banner and the suggestion.
    Column(
        modifier =
            Modifier
                .constrainAs(bottom) { start.linkTo(anchor = parent.start, margin = 2.dp) }
                .zIndex(2f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) { }

    // Notify the caller when the helpers changed during this composition
    if (helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
