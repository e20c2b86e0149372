/*
 * Shows the home page announcements in a list and opens an announcement's link when one is tapped.
 * The data comes from the Koin AnnouncementViewModel: each time its homePage state loads, the
 * adapter is rebuilt with the items and then any pending announcement deep link is applied. The
 * status bar is styled before the view is inflated, and the toolbar's back action is wired on
 * every attach.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tapsi.passenger.R
import announcement.home.AnnouncementViewModel
import app.client.core.analytics.Analytics
import app.client.core.analytics.AnalyticsEvents
import app.home.items.AnnouncementAdapter
import app.client.core.ui.base.BaseScreenController
import app.client.core.ui.statusbar.YaStatusBar
import app.client.core.feature.deeplink.viewmodel.DeepLinkViewModel
import app.util3.setUpAsLinear
import app.client.core.helper.PhoneCallHelper

class HomeItemsAnnouncementController(
    private val bundle: Bundle? = null
) : BaseScreenController() {

    override var mustRevertStatusBarState: Boolean = false
    override val layoutId: Int = R.layout.controller_home_item_announcement

    private val viewModel: AnnouncementViewModel by viewModel()
    private lateinit var adapter: AnnouncementAdapter

    @BindView(R.id.fancytoolbar_announcement)
    internal lateinit var fancyToolbar: Toolbar

    @BindView(R.id.rv_announcement)
    internal lateinit var recyclerView: RecyclerView

    private val deepLinkViewModel: DeepLinkViewModel by inject(DeepLinkViewModel::class.java)

    private fun handleDeepLink() {
        // Returns at once when no deep link is pending; deep link types other than the two
        // announcement definitions are left as they are and are not reported handled.
        val currentDeepLinkDefinition = deepLinkViewModel.currentDeepLink() ?: return
        when (currentDeepLinkDefinition) {
            is DeepLinkDefinition.AnnouncementItem -> {
                // Opens the announcement with that id through the adapter first, then reports the
                // deep link as handled to the deep link view model.
                adapter.onItemClickedWithDeepLink(currentDeepLinkDefinition.id)
                deepLinkViewModel.deepLinkHandled(currentDeepLinkDefinition)
            }
            is DeepLinkDefinition.Announcements -> {
                deepLinkViewModel.deepLinkHandled(currentDeepLinkDefinition)
            }
        }
    }

    private fun setupAnnouncements(it: List<HomePageItem>) {
        adapter = AnnouncementAdapter(it) {
            // openUrl runs first, so the analytics event is logged only when opening the link did
            // not throw; any Throwable from either call is caught and dropped.
            try {
                PhoneCallHelper.openUrl(this@HomeItemsAnnouncementController, it)
                Analytics.log(AnalyticsEvents.selectAnnouncementBannerEvent)
            } catch (e: Throwable) {
            }
        }
        recyclerView.adapter = adapter
        recyclerView.setUpAsLinear(adapter = adapter)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        fancyToolbar.setNavigationOnClickListener {
            popCurrentController()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup,savedViewState: Bundle?): View {
        YaStatusBar.zero(activity)
            .translucent(true)
            .statusBarColor(android.R.color.black)
            .lightStatusBarTint()
            .dawn()

        return super.onCreateView(inflater, container,savedViewState)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewModel.subscribe {
            it.homePage.onLoad {
                setupAnnouncements(it)
                // This must come after setupAnnouncements because handleDeepLink uses the lateinit
                // adapter, which would throw if it were not yet assigned.
                handleDeepLink()
            }
        }
    }
}
