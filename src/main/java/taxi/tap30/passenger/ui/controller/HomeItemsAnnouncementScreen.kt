/*
 * Shows home-page announcement items in a list under a black, translucent status bar. Each time
 * the observed state reports the home page as loaded, a new adapter is built from the items, and
 * only then is a pending deep link checked. Tapping an item opens its url and logs a
 * banner-selection event.
 */
package taxi.tap30.passenger.ui.controller

import analytics.log
import analytics.selectAnnouncementBannerEvent
import android.os.Bundle
import android.view.View
import app.binding3.HomeAnnouncementItemBinding
import app.home.items.AnnouncementAdapter
import app.map5.StatusBarStyler
import app.map5.UrlOpener
import app.passenger.HomePageAnnouncementViewModel
import app.util3.setUpAsLinear
import deeplink.DeepLinkManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound

class HomeItemsAnnouncementScreen : BaseFragment() {

    private val viewBinding by viewBound(HomeAnnouncementItemBinding::bind)

    private val viewModel by viewModel<HomePageAnnouncementViewModel>()

    override val layoutId = taxi.tapsi.passenger.R.layout.controller_home_item_announcement

    /**
     * Set only in setUpItems, so it must not be read before the first load; handleDeepLink depends
     * on that order.
     */
    private lateinit var adapter: AnnouncementAdapter

    private val deepLinkViewModel by inject<DeepLinkManager>(DeepLinkManager::class.java)

    // Consumes a pending deep link, opening the referenced item when it points to one.
    private fun handleDeepLink() {

        // Only InboxDetail and Fallback links are marked handled; any other kind stays pending for
        // other screens.
        deepLinkViewModel.currentDeepLink()?.let { deeplinkDef ->

            when (deeplinkDef) {
                is DeepLinkDefinition.InboxDetail -> {
                    adapter.onItemClickedWithDeepLink(deeplinkDef.id)

                    deepLinkViewModel.deepLinkHandled(deeplinkDef)
                }
                is DeepLinkDefinition.Fallback -> {
                    deepLinkViewModel.deepLinkHandled(deeplinkDef)
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.zero(activity).translucent(true).statusBarColor(android.R.color.black)
            .lightStatusBarTint().dawn()
        viewBinding.fancytoolbarAnnouncement.setNavigationOnClickListener { pressBackOnActivity() }

        with(viewModel) {
            observe(viewLifecycleOwner) { state ->
                state.homePage.onLoad {
                    setUpItems(it)
                    // Must follow setUpItems, because opening an item by id goes through the
                    // adapter built there.
                    handleDeepLink()
                }
            }
        }
    }

    private fun setUpItems(items: List<HomePageItem>) {

        // A reload replaces the previous adapter rather than updating it.
        adapter = AnnouncementAdapter(items) { url ->
            UrlOpener.openUrl(requireContext(), url)
            log(selectAnnouncementBannerEvent)
        }
        viewBinding.rvAnnouncement.apply {
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment field is named explicitly.
            adapter = this@HomeItemsAnnouncementScreen.adapter
            setUpAsLinear(adapter = this@HomeItemsAnnouncementScreen.adapter)
        }
    }
}
