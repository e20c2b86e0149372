/*
 * Builds the passenger navigation drawer: an ordered list of menu rows, the profile header and the
 * support badge. Every rebuild reads NotificationViewModel's current state for counts, credit,
 * loyalty, profile and FAQ values, and MenuViewModel's state for the BNPL flags and config items.
 * Two triggers cause a rebuild: a MenuViewModel emission and a NotificationViewModel observation.
 * Both call buildMenuItems. Each rebuild merges the built rows with the config items through
 * MenuAggregator, then diffs the result against what the adapter already shows. All navigation
 * goes through DeepLinkNavigator, and row clicks and profile clicks pass through closeMenu first.
 */
package taxi.tap30.passenger.menu

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import api.models.DeepLinkNavigator
import app.ui.binding2.MenuDrawerLayoutBinding
import app.ui.widgets.getDrawableCompat
import app.util3.load
import app.util3.toLocaleDigits
import app.util3.toPersianDigits
import deeplink.Destination
import menu.DrawableResources
import menu.LayoutResources
import menu.MenuItem
import menu.MenuViewModel
import menu.NotificationViewModel
import menu.StringResources
import menu.createGeneralMenuAdapter
import menu.usecase.MenuAggregator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.extension.viewBound
import ui.binding.BindingAdapter
import ui.click.setSafeOnClickListener
import views.gone
import views.visible

internal class GeneralMenuScreen : BaseFragment() {

    /**
     * Activity-scoped through sharedViewModel. Its currentState supplies most values read in
     * buildMenuItems, and its observation triggers a rebuild.
     */
    private val navigator: NotificationViewModel by sharedViewModel()
    private val menuViewModel: MenuViewModel by sharedViewModel()
    /**
     * Every navigation from this screen uses this, including the row clicks the adapter handles.
     */
    private val homeViewModel: DeepLinkNavigator by inject()

    private val viewBinding by viewBound(MenuDrawerLayoutBinding::bind)
    /**
     * Created once per fragment instance and used only by mergeMenuItems.
     */
    private val menuAggregator = MenuAggregator()

    override val layoutId: Int = LayoutResources.menu_drawer_layout

    override var drawerState: FragmentLockState = FragmentLockState.NotChanged
    override val applyTopMargin: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whatever the adapter passes on a row click is forwarded to closeMenu. The profile header
        // makes the same call with a navigation block.
        val adapter = createGeneralMenuAdapter(requireActivity(), homeViewModel) {
            closeMenu(it)
        }
        viewBinding.drawerMenuItemsRecycler.adapter = adapter
        // This subscription and observeHomeState both rebuild the whole list. Each rebuild reads
        // both view models' current states rather than the emitted value.
        subscribeOnView(menuViewModel) { buildMenuItems(adapter) }
        observeHomeState(adapter)
        bindClickListeners()
    }

    /**
     * Inside with(navigator.currentState), unqualified names such as credit, loyalty, profile, faq
     * and rideHistoryCount resolve against that state snapshot.
     */
    private fun buildMenuItems(adapter: BindingAdapter<MenuItem>) = with(navigator.currentState) {
        val menuItems = mutableListOf<MenuItem>()
        menuItems.add(
            MenuItem.CounterBadgeMenuItem(
                StringResources.messages,
                DrawableResources.ic_menu_inbox,
                Destination.InboxMenuDestination,
                navigator.currentState.inboxCount
            )
        )

        // If credit.data is null, the badge receives null instead of a formatted amount.
        menuItems.add(
            MenuItem.CreditBadgeMenuItem(
                StringResources.menu_tapsi_wallet,
                DrawableResources.ic_menu_credit_black,
                Destination.CreditMenuDestination(),
                credit.data?.toLocaleDigits(separate = true)
            )
        )

        // The BNPL row is added only when the first flag is true. So the built list has 10 rows
        // with BNPL and 9 without, before the aggregator merges in config items.
        val (shouldShowBNPL, shouldAnimateBNPL) = menuViewModel.currentState.bnplSettingInfo
        if (shouldShowBNPL) {
            menuItems.add(
                MenuItem.BNPLBadgeMenuItem(
                    titleResource = StringResources.menu_tapsi_bnpl,
                    icon = DrawableResources.ic_menu_bnpl,
                    menuDestination = Destination.BnplMenuDestination,
                    shouldBeSettled = shouldBeSettledBNPL.data,
                    isContracted = shouldAnimateBNPL
                )
            )
        }
        menuItems.add(
            MenuItem.SpaceShipBadgeMenuItem(
                StringResources.menu_loyalty,
                DrawableResources.ic_menu_tapsi_ship,
                Destination.LoyaltyHomeDestination,
                loyalty
            )
        )

        menuItems.add(
            MenuItem.RegularMenuItem(
                StringResources.menu_discount_code,
                DrawableResources.ic_menu_coupon,
                Destination.RewardMenuDestination,
            )
        )

        menuItems.add(
            MenuItem.CounterBadgeMenuItem(
                StringResources.menu_ride_history,
                DrawableResources.ic_menu_recents,
                Destination.RideHistoryMenuDestination,
                rideHistoryCount
            )
        )

        menuItems.add(
            MenuItem.RegularMenuItem(
                StringResources.menu_safety,
                DrawableResources.ic_menu_safety,
                Destination.SafetyMenuDestination,
            )
        )

        menuItems.add(
            MenuItem.RegularMenuItem(
                StringResources.menu_favorite,
                DrawableResources.ic_menu_saved_pace,
                Destination.FavoriteListMenuDestination,
            )
        )

        menuItems.add(
            MenuItem.RegularMenuItem(
                StringResources.menu_settings,
                DrawableResources.ic_menu_settings_black,
                Destination.TripsMenuDestination,
            )
        )

        menuItems.add(
            MenuItem.RegularMenuItem(
                StringResources.menu_referral,
                DrawableResources.ic_menu_referral,
                Destination.PassengerReferralMenuDestination,
            )
        )
        // The header fields are set directly on views, outside the adapter and its diff.
        profile.onLoad {
            viewBinding.drawerMenuPersonName.text =
                getString(StringResources.userTitle, it.firstName, it.lastName)
            viewBinding.drawerMenuPersonPhone.text = it.phoneNumber?.toPersianDigits()
            // A null or empty URL shows the bundled ic_avatar drawable. The !! is covered by the
            // isNullOrEmpty check.
            if (!it.profilePictureUrl.isNullOrEmpty()) {
                viewBinding.drawerMenuAvatar.load(it.profilePictureUrl!!, isCircular = true)
            } else {
                viewBinding.drawerMenuAvatar.setImageDrawable(
                    requireContext().getDrawableCompat(DrawableResources.ic_avatar)
                )
            }
        }

        updateFaqBadge(faq)
        // The listener is reattached on every rebuild and captures that rebuild's faq value.
        // takeIf returns null for 0, so the flag is false only when faq is 0. For example, faq 3
        // gives true.
        viewBinding.drawerMenuSupportSection.setSafeOnClickListener {
            homeViewModel.navigate(
                requireActivity(),
                Destination.SupportMenuDestination(faq.takeIf { it != 0 } != null)
            )
        }

        // Rows are submitted last, after the header and badge are updated.
        submitMenuItems(adapter, menuItems)
    }


    private fun observeHomeState(adapter: BindingAdapter<MenuItem>) {
        navigator.observe(viewLifecycleOwner) {
            buildMenuItems(adapter)
        }
    }

    /**
     * The profile section and the chevron icon behave identically: both close the menu, then
     * navigate to the profile destination.
     */
    private fun bindClickListeners() {
        with(viewBinding.drawerMenuProfileSection) {
            setSafeOnClickListener {
                closeMenu {
                    homeViewModel.navigate(
                        requireActivity(),
                        Destination.ProfileMenuDestination
                    )
                }
            }
        }

        with(viewBinding.chevronStartIcon) {
            setSafeOnClickListener {
                closeMenu {
                    homeViewModel.navigate(
                        requireActivity(),
                        Destination.ProfileMenuDestination
                    )
                }
            }
        }
    }

    // Diffs against the current adapter contents so only changed rows are redrawn.
    @Synchronized
    private fun submitMenuItems(
        adapter: BindingAdapter<MenuItem>,
        list: List<MenuItem>
    ) {
        // A copy is taken because adapter.items is cleared below. The diff must compare against
        // the rows that were displayed.
        val oldItems = adapter.items.toList()
        val newItems = mergeMenuItems(list, menuViewModel.currentState.menuItems)
        // calculateDiff runs on the calling thread. Rows matched by isTheSameAs keep their
        // identity, and isOfTheSameContentAs decides whether a matched row is rebound.
        val diff = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = newItems.size

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return oldItems[oldItemPosition].isTheSameAs(newItems[newItemPosition])
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return oldItems[oldItemPosition]
                        .isOfTheSameContentAs(newItems[newItemPosition])
                }
            }
        )
        // The backing list is replaced before dispatching. That way, any rebind triggered by the
        // notifications reads the new rows.
        adapter.items.clear()
        adapter.items.addAll(newItems)
        diff.dispatchUpdatesTo(adapter)
    }

    /**
     * The badge is hidden for zero or negative values. For example, 5 shows the root with the text
     * "5". countUpBadgeNumber is accessed with a safe call.
     */
    private fun updateFaqBadge(value: Int) = with(viewBinding.drawerMenuSupportBadgeLayout) {
        if (value > 0) {
            root.visible()
            countUpBadgeNumber?.text = value.toString()
        } else {
            root.gone()
        }
    }

    /**
     * Config items are passed first and the locally built rows second, matching aggregate's
     * parameter order.
     */
    private fun mergeMenuItems(menuItems: List<MenuItem>, configItems: List<MenuConfigDto.Item>): List<MenuItem> {
        return menuAggregator.aggregate(configItems, menuItems)
    }
}
