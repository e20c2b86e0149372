/*
 * Drives two banners on the origin-selection view: a loyalty banner showing a star count and an
 * announcement card built from a home-page item, sliding one out when the other slides in. On
 * start it either rebinds an announcement already shown, or, if the view lifecycle owner changed,
 * subscribes to loyalty state. Each loyalty update binds the star banner and then, after four
 * seconds, reads the announcement state and binds that card over it. The homePageShown and
 * observedViewOwner fields decide which path a start takes.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics.log
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import announcement.home.AnnouncementViewModel
import ui.click.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import app.ui.binding.AnnouncementBannerBinding
import app.ui.binding.LoyaltyBannerBinding
import app.ui.binding.SelectOriginBinding
import deeplink.Destination
import analytics.selectAnnouncementBannerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import menu.NotificationViewModel
import api.models.DeepLinkNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent
import res.Drawables
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.extension.viewBound
import app.util3.load
import app.util3.slideDownAndGone
import app.util3.slideUpAndVisible
import app.util3.toLocaleDigits
import views.gone
import views.visible
import app.ui.widgets.getDrawableCompat

/**
 * The annotated handlers run only while this instance is added as an observer of a lifecycle, and
 * every binding call needs the fragment's view to exist.
 */
class HomeBannerContainer(private val fragment: Fragment) : LifecycleObserver {

    private val homePageViewModel by fragment.sharedViewModel<AnnouncementViewModel>()
    private val loyaltyViewModel by fragment.sharedViewModel<NotificationViewModel>()
    private val navigator by fragment.inject<DeepLinkNavigator>()
    private val viewBinding by fragment.viewBound(SelectOriginBinding::bind)
    private val announcementBannerBinding: AnnouncementBannerBinding get() = viewBinding.announcementBannerRootCardView
    private val loyaltyBannerBinding: LoyaltyBannerBinding get() = viewBinding.destinationLoyaltyBanner
    /**
     * Set to true only once a non-null announcement item was bound and never cleared here, so
     * after that every start rebinds the announcement instead of subscribing to loyalty state.
     */
    private var homePageShown = false
    /**
     * Holds the view owner the loyalty observer was attached to, so a repeat start with the same
     * view adds no second observer while a recreated view gets a fresh one.
     */
    private var observedViewOwner: LifecycleOwner? = null


    /**
     * launchWhenStarted suspends the delay and binding while the view is below STARTED and cancels
     * them when the view is destroyed. Since each loyalty update calls this, several pending
     * checks can overlap.
     */
    fun checkHomePage() {
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The loyalty banner shows for these four seconds before the announcement binding can
            // slide it down.
            delay(4000)
            val homePageItem =
                (homePageViewModel.currentState as AnnouncementViewModel.State).homePage.data
            withContext(Dispatchers.Main) {
                bindAnnouncementBanner(homePageItem)
                // A null item leaves the flag false, so later starts keep using the loyalty path.
                if (homePageItem != null) homePageShown = true
            }
        }
    }

    /**
     * Reads the current announcement state again, so a recreated view gets the card back without
     * waiting for loyalty data.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        if (homePageShown) {
            val item =
                (homePageViewModel.currentState as AnnouncementViewModel.State).homePage.data
            bindAnnouncementBanner(item)
        } else if (observedViewOwner !== fragment.viewLifecycleOwner) {
            observedViewOwner = fragment.viewLifecycleOwner
            // Each emitted state rebinds the star count and schedules a new announcement check.
            loyaltyViewModel.observe(fragment.viewLifecycleOwner) { state ->
                bindLoyaltyBanner(state.loyalty)
                checkHomePage()
            }
        }

    }

    /**
     * The body is empty, so stopping leaves the banners and both fields as they are.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {

    }

    /**
     * Non-clickable items log nothing and open nothing. Clickable ones log the selection and open
     * the inbox message with the item's id.
     */
    private fun navigateToAnnouncement(item: HomePageItem) {
        if (item.tag.clickable.not()) return
        log(selectAnnouncementBannerEvent)
        val navigator: DeepLinkNavigator by KoinJavaComponent.inject(DeepLinkNavigator::class.java)
        navigator.navigate(
            fragment.requireActivity(),
            Destination.InboxMessageDestination(item.id)
        )
    }

    /**
     * A null item hides the card. IMAGE items with a null image, and types other than IMAGE or
     * TEXT, change no view at all.
     */
    private fun bindAnnouncementBanner(item: HomePageItem?) {
        if (item == null) {
            viewBinding.announcementBannerRootCardView.root.gone()
            return
        }
        if (item.tag.type == "IMAGE" && item.tag.image != null) {
            announcementBannerBinding.announcementBannerFullImage.visible()
            announcementBannerBinding.announcementBannerFullImage.isVisible =
                item.tag.type != "TEXT"
            viewBinding.announcementBannerRootCardView.root.gone()
            // The card stays hidden until onSuccess runs. That callback does nothing once the
            // fragment is detached. Otherwise it hides the text group and swaps the loyalty banner
            // for the card.
            announcementBannerBinding.announcementBannerFullImage.load(item.tag.image, onSuccess = {
                if (fragment.isAdded.not()) return@load
                bindBannerClickAction(item)
                announcementBannerBinding.announcementBannerTextGroup.isVisible =
                    item.tag.type == "TEXT"
                viewBinding.announcementBannerRootCardView.root.slideUpAndVisible()
                viewBinding.destinationLoyaltyBanner.root.slideDownAndGone()
            })
        }
        // TEXT items show at once, with the text group visible and the full image hidden.
        if (item.tag.type == "TEXT") {
            bindBannerClickAction(item)
            announcementBannerBinding.announcementBannerTextGroup.isVisible =
                item.tag.type == "TEXT"
            announcementBannerBinding.announcementBannerFullImage.isVisible =
                item.tag.type != "TEXT"
            viewBinding.destinationLoyaltyBanner.root.slideDownAndGone()
            viewBinding.announcementBannerRootCardView.root.slideUpAndVisible()
            // Color.parseColor throws IllegalArgumentException on an unparseable string. A missing
            // theme or color leaves that view's current tint or background unchanged.
            val backgroundColor = item.tag.theme?.backgroundColor?.let {
                Color.parseColor(it)
            }
            val tintColor = item.tag.theme?.tintColor?.let {
                Color.parseColor(it)
            }

            tintColor?.let {
                announcementBannerBinding.announcementBannerMoreInfoImage.setColorFilter(it)
            }

            // Without an icon URL, a bundled drawable replaces whatever icon the view held before.
            item.tag.iconUrl?.let {
                announcementBannerBinding.announcementBannerIconImage.load(it)
            } ?: run {
                announcementBannerBinding.announcementBannerIconImage.setImageDrawable(
                    fragment.requireActivity().getDrawableCompat(
                        Drawables.ic_subscription_white
                    )
                )
            }
            tintColor?.let {
                announcementBannerBinding.announcementBannerIconImage.setColorFilter(it)
            }
            announcementBannerBinding.announcementBannerTitleText.text = item.tag.title
            tintColor?.let {
                announcementBannerBinding.announcementBannerTitleText.setTextColor(it)
            }
            backgroundColor?.apply {
                (viewBinding.announcementBannerRootCardView.root as MaterialCardView).setCardBackgroundColor(
                    this
                )
            }
            // Example: alpha is (255 * 0.08).toInt() = 20, so a background of #FF3366 gives an
            // icon background of ARGB(20, 255, 51, 102).
            backgroundColor?.run {
                // Icon background uses the banner color at 8% opacity.
                val icb = Color.argb(
                    (255 * 0.08f).toInt(),
                    Color.red(backgroundColor),
                    Color.green(backgroundColor),
                    Color.blue(backgroundColor)
                )
                announcementBannerBinding.announcementBannerIconBackgroundView.setBackgroundColor(icb)
            }
        }


    }

    private fun bindLoyaltyBanner(starCount: Int) {

        // Zero or negative counts hide the loyalty banner and leave the announcement card as it
        // is.
        if (starCount <= 0) {
            viewBinding.destinationLoyaltyBanner.root.gone()
            return
        }
        loyaltyBannerBinding.loyaltyBannerMoreInfoImage.slideUpAndVisible()
        viewBinding.destinationLoyaltyBanner.root.slideUpAndVisible()
        // Showing the stars slides the announcement card away. The check scheduled right after
        // this may bring the card back.
        viewBinding.announcementBannerRootCardView.root.slideDownAndGone()
        loyaltyBannerBinding.loyaltyBannerStarCountText.text =
            starCount.toLocaleDigits(false)

        // The listener is set again on each bind and opens the loyalty home whatever the count.
        viewBinding.destinationLoyaltyBanner.root.setSafeOnClickListener {
            navigator.navigate(
                fragment.requireActivity(),
                Destination.LoyaltyHomeDestination
            )
        }
    }

    /**
     * Clickable items show the more-info image and make the whole card open the announcement.
     * Otherwise the image is hidden and no listener is set here.
     */
    private fun bindBannerClickAction(item: HomePageItem) {
        if (item.tag.clickable) {
            loyaltyBannerBinding.loyaltyBannerMoreInfoImage.visible()
            viewBinding.announcementBannerRootCardView.root.setSafeOnClickListener {
                navigateToAnnouncement(item)
            }
        } else {
            loyaltyBannerBinding.loyaltyBannerMoreInfoImage.gone()
        }


    }
}
