/*
 * Shows the loyalty club home screen from the shared LoyaltyViewModel state. observeState
 * subscribes to that state, switches between the loading, content and failure views, and passes
 * any LoyaltyHomeSuccess to renderSuccess. renderSuccess fills in the score, header, banner, the
 * four tier views, the featured items and the navigation clicks. The tier views start hidden; the
 * collapsed state keeps only the active tier visible, and the expand button switches between that
 * and all four. A deep-link integer from the nav args opens a sub-screen once, 200 ms after the
 * view is created, and a six-step tooltip tutorial can chain through showTutorial.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import analytics.log
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import api.models.LoyaltyTierState
import app.listing.LoyaltyItemClickListener
import app.listing.createLoyaltyHomeFeaturedItemAdapter
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import app.loyalty.nav.LoyaltyHomeScreenArgs
import app.loyalty.nav.LoyaltyScreenDirections
import app.loyalty.viewmodel.LoyaltyViewModel
import app.chat.util.openUrl
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.resources14.ViewIds
import app.resources14.getBackgroundImage
import app.resources14.getImage
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.getLoyaltyShowPurchaseHistoryListEvent
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.getLoyaltyVisitStoreEvent
import app.resources14.getName
import app.resources14.toBundle
import app.tutorial.BlurredTooltipBuilder
import app.tutorial.TooltipTutorialBuilder
import app.ui.widgets.getDp
import app.ui.widgets.getDrawableCompat
import app.util3.load
import app.util3.setVisible
import app.util3.toLocaleDigits
import deeplink.Destination
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipPosition
import taxi.tap30.core.ui.tooltip.TooltipView
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyHomeBinding
import ui.click.setSafeOnClickListener

class LoyaltyHomeScreen : BaseFragment() {

    /**
     * Shared with other screens through getSharedViewModel and created on first access; NONE means
     * the lazy holder does no locking.
     */
    private val viewModel: LoyaltyViewModel by lazy(NONE) {
        getSharedViewModel<LoyaltyViewModel>()
    }
    /**
     * Whether all four tier views are shown. It is reset to false in each onViewCreated and
     * flipped by the expand button.
     */
    private var expanded = true

    private val args: LoyaltyHomeScreenArgs by navArgs()

    /**
     * Lives on the fragment instance rather than the view, so a view rebuilt on return from a
     * sub-screen does not repeat the deep-link navigation.
     */
    private var deepLinkHandled = false

    /**
     * Read from the nav args once. Values 1, 2, 4 and 5 open sub-screens; 3 (the home destination)
     * matches no branch, so the user stays here.
     */
    private val deepLink: Int by lazy {
        args.deepLink
    }

    override val layoutId: Int get() = LayoutIds.screen_loyalty_home

    override val applyTopMargin: Boolean get() = false

    private val viewBinding: LoyaltyHomeBinding by viewBound(LoyaltyHomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collapsed from the start, which matches the hidden tier views until the first loaded
        // state collapses them to the active tier.
        expanded = false
        hideTierStates(view)
        observeState()

        if (deepLinkHandled.not()) {
            deepLinkHandled = true
            // Waits 200 ms, then picks the target from the integer. A value with no branch does
            // nothing.
            view.postDelayed({
                when (deepLink) {
                    // stars help
                    5 -> {
                        // The stars-help link opens the transaction screen with true, while a
                        // plain tap on the score container uses the default argument.
                        findNavController().navigate(LoyaltyScreenDirections.openLoyaltyTransaction(true))
                    }
                    // store
                    1 -> {
                        findNavController().navigate(LoyaltyScreenDirections.openLoyaltyStore())
                    }
                    // purchase list
                    2 -> {
                        findNavController().navigate(LoyaltyScreenDirections.openLoyaltyPurchaseList())
                    }
                    // tier benefits
                    4 -> {
                        findNavController().navigate(LoyaltyScreenDirections.openLoyaltyLevels())
                    }
                }
            }, 200)
        }

        viewBinding.loyaltyHomeBackImageView.setOnClickListener {
            pressBackOnActivity()
        }
    }

    /**
     * Runs on every loaded emission, so the tutorial check, texts, tier views and click listeners
     * are all applied again each time.
     */
    private fun renderSuccess(view: View, success: LoyaltyHomeSuccess) {
        val isNewTutorial = viewModel.shouldShowTooltip()

        // The list order sets the tutorial order. Each step shows its position and the total of 6
        // in locale digits.
        if (isNewTutorial) {
            val tutorials = mutableListOf(
                TooltipTutorialBuilder().apply {
                    text = view.context.getString(StringResources.loyalty_tutorial_guide)
                    direction = TooltipPosition.BOTTOM
                    sequence = 1.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                } to viewBinding.loyaltyHomeGuideContainer,
                TooltipTutorialBuilder().apply {
                    text = view.context.getString(StringResources.loyalty_tutorial_currentstate)
                    direction = TooltipPosition.BOTTOM
                    sequence = 2.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                } to viewBinding.loyaltyCurrentStateLayout,
                TooltipTutorialBuilder().apply {
                    text = view.context.getString(StringResources.loyalty_tutorial_score)
                    direction = TooltipPosition.BOTTOM
                    sequence = 3.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                } to viewBinding.loyaltyHomeMyScoreContainer,
                TooltipTutorialBuilder().apply {
                    text = view.context.getString(StringResources.loyalty_tutorial_level)
                    direction = TooltipPosition.BOTTOM
                    sequence = 4.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                } to viewBinding.loyaltyLevelView,
                TooltipTutorialBuilder().apply {
                    text = view.context.getString(StringResources.loyalty_tutorial_store)
                    direction = TooltipPosition.TOP
                    sequence = 5.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                    // The two last steps point upward at the bottom buttons and get a -16 dp
                    // margin, unlike the four steps that point down.
                    margin = getDp((-16))
                } to viewBinding.loyaltyHomeStoreButton,
                TooltipTutorialBuilder().apply {
                    text = view.context.getString(StringResources.loyalty_tutorial_purchase)
                    direction = TooltipPosition.TOP
                    sequence = 6.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                    margin = getDp((-16))
                } to viewBinding.loyaltyHomePurchaseButton
            )

            // Deferred to the view's message queue so the tutorial starts after the current
            // rendering work instead of during it.
            view.post {
                showTutorial(tutorials, viewBinding.loyaltyTooltipView)
            }
        }
        // Animates the visibility and content changes made below inside the home container.
        TransitionManager.beginDelayedTransition(viewBinding.loyaltyHomeContainer)

        viewBinding.loyaltyHomeScoreTextView.text = success.status.point.toLocaleDigits(false)

        // The banner container is only shown here when a banner exists; with a null banner its
        // visibility is left as the layout set it.
        success.loyaltyClubBanner?.let { banner ->
            viewBinding.loyaltyBannerContainer.setVisible(true)
            viewBinding.loyaltyBannerImageView.load(banner.image)
            viewBinding.loyaltyBannerImageView.setOnClickListener {
                // A tap does nothing when the banner has no link.
                banner.link?.let { link ->
                    openUrl(it.context, link.url)
                }
            }
        }

        viewBinding.loyaltyHomeHeaderTextView.text =
            resources.getString(StringResources.loyalty_home_header)
                .format(success.status.currentSeason.title)
        viewBinding.loyaltyHomeToolbarImageView.setImageDrawable(
            requireContext().getDrawableCompat(
                success.status.activeTierType.getBackgroundImage()
            )
        )
        viewBinding.loyaltyHomeHeaderImageView.setImageDrawable(
            requireContext().getDrawableCompat(
                success.status.activeTierType.getImage()
            )
        )
        viewBinding.loyaltyHomeExpandableTitleTextView.text =
            resources.getString(StringResources.loyalty_home_next_season)
                .format(success.status.nextSeason.title)
        viewBinding.loyaltyHomeExpandableDescriptionTextView.text = success.status.nextSeason.text

        viewBinding.loyaltyHomeTierNameTextView.text =
            resources.getString(success.status.activeTierType.getName())

        // setExpanded gets the negated value before the field flips. Example: with expanded false,
        // a tap shows all four tiers and then expanded becomes true.
        viewBinding.loyaltyHomeExpandButton.setOnClickListener {
            setExpanded(view, expanded.not())
            expanded = expanded.not()
        }

        // Each tier view gets its own tier, the next tier's minNumOfRides as its target, and the
        // user's finished rides. first throws NoSuchElementException if a tier type is missing
        // from success.tiers.
        viewBinding.LoyaltyEarthTierStateView.show(
            LoyaltyTierState(
                tier = success.tiers.first {
                    it.type == TierType.EARTH
                },
                tierRideToFinish = success.tiers.first {
                    it.type == TierType.MOON
                }.minNumOfRides,
                finishedRide = success.status.finishedRides,
                activeTier = findActiveTierType(success),
                nextTierType = TierType.MOON
            )
        )

        viewBinding.loyaltyMoonTierStateView.show(
            LoyaltyTierState(
                tier = success.tiers.first {
                    it.type == TierType.MOON
                },
                tierRideToFinish = success.tiers.first {
                    it.type == TierType.SUN
                }.minNumOfRides,
                finishedRide = success.status.finishedRides,
                activeTier = findActiveTierType(success),
                nextTierType = TierType.SUN
            )
        )

        viewBinding.loyaltySunTierStateView.show(
            LoyaltyTierState(
                tier = success.tiers.first {
                    it.type == TierType.SUN
                },
                tierRideToFinish = success.tiers.first {
                    it.type == TierType.GALAXY
                }.minNumOfRides,
                finishedRide = success.status.finishedRides,
                activeTier = findActiveTierType(success),
                nextTierType = TierType.GALAXY
            )
        )
        // Galaxy has no higher tier, so its target is 0, its finished count is its own minimum,
        // and its next tier is itself.
        viewBinding.loyaltyGalaxyTierStateView.show(
            LoyaltyTierState(
                tier = success.tiers.first {
                    it.type == TierType.GALAXY
                },
                tierRideToFinish = 0,
                finishedRide = success.tiers.first {
                    it.type == TierType.GALAXY
                }.minNumOfRides,
                activeTier = findActiveTierType(success),
                nextTierType = TierType.GALAXY
            )
        )

        // Null or empty featured items hide only the title; the recycler view is left untouched.
        if (success.featuredItems.isNullOrEmpty()) {
            viewBinding.loyaltyHomeFeaturedTextView.isVisible = false
        } else {
            val adapter = createLoyaltyHomeFeaturedItemAdapter(
                score = success.status.point,
                listener = object : LoyaltyItemClickListener {
                    // Sends the item as a bundle along with the current score to the purchase
                    // screen.
                    override fun onItemClicked(loyaltyItemDetail: LoyaltyItemDetail) {
                        findNavController().navigate(
                            LoyaltyScreenDirections.openLoyaltyPurchaseItem(
                                loyaltyItemDetail.toBundle(), success.status.point
                            )
                        )
                    }
                })
            viewBinding.loyaltyHomeFeaturedRecyclerView.layoutManager =
                LinearLayoutManager(view.context)
            viewBinding.loyaltyHomeFeaturedRecyclerView.adapter = adapter
            adapter.setItemsAndNotify(success.featuredItems!!)
        }

        // Logs the history event before navigating, while the store button below navigates first
        // and then logs.
        viewBinding.loyaltyHomePurchaseTitle.setOnClickListener {
            log(getLoyaltyShowPurchaseHistoryListEvent())
            findNavController().navigate(LoyaltyScreenDirections.openLoyaltyPurchaseList())
        }

        viewBinding.loyaltyHomeStoreButton.setOnClickListener {
            findNavController().navigate(LoyaltyScreenDirections.openLoyaltyStore())
            log(getLoyaltyVisitStoreEvent())
        }
        viewBinding.loyaltyHomeGuideContainer.setOnClickListener {
            findNavController().navigate(LoyaltyScreenDirections.openLoyaltyFAQ())
        }
        viewBinding.loyaltyHomeMyScoreContainer.setOnClickListener {
            findNavController().navigate(LoyaltyScreenDirections.openLoyaltyTransaction())
        }
        // Navigates by destination id rather than through LoyaltyScreenDirections.
        viewBinding.loyaltyCurrentStateLayout.setSafeOnClickListener {
            findNavController().navigate(ViewIds.openLoyaltyLevels)
        }
    }

    /**
     * Reads the state from the view model rather than from a parameter. When the state is not a
     * Success holding LoyaltyHomeSuccess, nothing changes, not even the arrow or the label.
     */
    private fun showCollapsedState(view: View) {
        val state = viewModel.currentState.loyalty
        val success = (state as? Success)?.data as? LoyaltyHomeSuccess
        success?.let {
            // The moon view serves as the check that the tier views have received their tiers;
            // only the view whose tier equals the active tier stays visible.
            if (viewBinding.loyaltyMoonTierStateView.hasCurrentTier()) {
                val activeTierType = findActiveTierType(success)
                viewBinding.loyaltyMoonTierStateView.isVisible =
                    viewBinding.loyaltyMoonTierStateView.currentTier == activeTierType
                viewBinding.LoyaltyEarthTierStateView.isVisible =
                    viewBinding.LoyaltyEarthTierStateView.currentTier == activeTierType
                viewBinding.loyaltyGalaxyTierStateView.isVisible =
                    viewBinding.loyaltyGalaxyTierStateView.currentTier == activeTierType
                viewBinding.loyaltySunTierStateView.isVisible =
                    viewBinding.loyaltySunTierStateView.currentTier == activeTierType
            }
            // The arrow is at 0° when collapsed and 180° when expanded, and the label switches
            // between more and less.
            viewBinding.loyaltyHomeExpandImageView.rotation = 0F
            viewBinding.loyaltyHomeExpandTextView.text =
                getString(StringResources.loyalty_home_more)
        }
    }

    /**
     * Shows all four tier views whatever the active tier is.
     */
    private fun showExpandedState(view: View) {
        viewBinding.loyaltyMoonTierStateView.isVisible = true
        viewBinding.LoyaltyEarthTierStateView.isVisible = true
        viewBinding.loyaltySunTierStateView.isVisible = true
        viewBinding.loyaltyGalaxyTierStateView.isVisible = true
        viewBinding.loyaltyHomeExpandImageView.rotation = 180F
        viewBinding.loyaltyHomeExpandTextView.text = getString(StringResources.loyalty_home_less)
    }

    companion object {
        /**
         * Each overload returns a fixed code, and the argument is used only to pick the overload.
         * Example: a LoyaltyRewardsDestination returns 1, which the deep-link branch turns into
         * the store screen.
         */
        fun getLoyaltyDeepLinkData(loyaltyStarsHelp: Destination.LoyaltyPointsDestination): Int {
            return 5
        }

        fun getLoyaltyDeepLinkData(loyaltyTierBenefits: Destination.LoyaltyTiersDestination): Int {
            return 4
        }

        fun getLoyaltyDeepLinkData(loyaltyPurchaseList: Destination.LoyaltyHistoryDestination): Int {
            return 2
        }

        fun getLoyaltyDeepLinkData(loyaltyStore: Destination.LoyaltyRewardsDestination): Int {
            return 1
        }

        /**
         * 3 is not handled by the deep-link branch, so the home destination just stays on this
         * screen.
         */
        fun getLoyaltyDeepLinkData(loyaltyHome: Destination.LoyaltyHomeDestination): Int {
            return 3
        }
    }

    /**
     * Takes the last tier in list order whose minNumOfRides is at most the finished rides.
     * Example: minimums 0, 10, 30 and 60 with 25 finished rides give the second tier. It throws if
     * no tier qualifies.
     */
    private fun findActiveTierType(success: LoyaltyHomeSuccess): TierType {
        return success.tiers.last {
            it.minNumOfRides <= success.status.finishedRides // current user tier
        }.type
    }

    /**
     * The parameter shadows the field of the same name; the caller updates the field afterwards.
     */
    private fun setExpanded(view: View, expanded: Boolean) {
        if (expanded) showExpandedState(view) else showCollapsedState(view)
    }

    private fun hideTierStates(view: View) {
        viewBinding.loyaltyMoonTierStateView.isVisible = false
        viewBinding.LoyaltyEarthTierStateView.isVisible = false
        viewBinding.loyaltySunTierStateView.isVisible = false
        viewBinding.loyaltyGalaxyTierStateView.isVisible = false
    }

    /**
     * Removes the head of the mutable list and shows it anchored to its view. Each tooltip click
     * shows the next one; after the last, the tooltip hides and the view model is told it was
     * seen. An empty list marks it seen at once.
     */
    private fun showTutorial(
        tutorials: MutableList<Pair<TooltipTutorialBuilder, View>>,
        view: TooltipView
    ) {
        val nextTutorial = tutorials.firstOrNull()
        nextTutorial?.let {
            tutorials.remove(it)
            view.show(it.second, BlurredTooltipBuilder {
                onClicked = {
                    if (tutorials.isNotEmpty()) {
                        showTutorial(tutorials, view)
                    } else {
                        view.hide(false)
                        viewModel.seenLoyaltyTooltip()
                    }
                }
                tutorial = it.first.build()
            })
        } ?: run {
            viewModel.seenLoyaltyTooltip()
        }
    }

    private fun observeState() {
        // Runs for every state the view model emits while the view is subscribed.
        viewModel.subscribeOnView { state ->
            (state.loyalty.data as? LoyaltyHomeSuccess)?.status?.seasonChange?.takeIf {
                viewModel.tierUpgradeLiveData.value != null
            }?.let { seasonChange ->
                findNavController()
                    .navigate(
                        LoyaltyScreenDirections.openLoyaltyTierUpgrade(
                            seasonChange,
                            (state.loyalty.data as LoyaltyHomeSuccess).status.activeTierType
                        )
                    )
            }
            with(viewBinding) {
                // Exactly one of loading, content or failure is visible, chosen by the Resource
                // subtype.
                loyaltyHomeLoading.isVisible = state.loyalty is Loading
                loyaltyHomeContentContainer.isVisible = state.loyalty is Success
                loyaltyHomeFailureMessage.isVisible = state.loyalty is Failure
            }
            state.loyalty.onLoad {
                // Skipped when the fragment has no view, for example after it is destroyed.
                view?.let {
                    state.loyalty.data?.let { success ->
                        if (success is LoyaltyHomeSuccess) {
                            renderSuccess(it, success)
                            // When the data comes with a non-Success resource, the tier views are
                            // hidden rather than collapsed to the active tier.
                            if (state.loyalty is Success) {
                                showCollapsedState(requireView())
                            } else {
                                hideTierStates(requireView())
                            }
                        }
                    }
                }
            }
            // Shows the failure's message in the failure view that was just made visible.
            state.loyalty.onFailed { _, message ->
                viewBinding.loyaltyHomeFailureMessage.setText(message)
            }
        }
    }
}
