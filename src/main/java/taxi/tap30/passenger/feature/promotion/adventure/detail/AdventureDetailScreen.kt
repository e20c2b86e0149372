/*
 * Shows one adventure in a fragment: its quest list and a status bar that depends on the
 * adventure's status. The view model is built by Koin with the adventure from the navigation
 * arguments, and every state it emits goes through renderAdventure. That method refills the quest
 * adapter and rebuilds the status bar container from scratch each time. Sequential adventures
 * become one dynamic list item, and the others become one item per quest. When the adventure is
 * done, the status bar's button opens the reward screen.
 */
package taxi.tap30.passenger.feature.promotion.adventure.detail

import adventure.detail.ui.AdventureDetailAdapter
import adventure.detail.ui.AdventureNavigation
import adventure.detail.ui.AdventureDetailScreenArgs
import adventure.detail.ui.AdventureViewStateHolder
import adventure.detail.ui.QuestListItem
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerItem
import app.util3.inflate
import app.util3.taggedHolder
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.AdventureDetailStatusbarDoneBinding
import app.binding3.AdventureDetailStatusbarExpiredBinding
import app.binding3.AdventureStatusNonSequentialBinding
import app.binding3.AdventureStatusSequentialBinding
import app.binding3.AdventureDetailBinding
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.getActiveReward
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class AdventureDetailScreen : BaseFragment() {
    /**
     * Assigned in onViewCreated, and renderAdventure calls update on it for every state.
     */
    private lateinit var adventureRecyclerViewAdapter: MultiTypeAdapter<QuestListItem>

    /**
     * Built lazily, and its parameter is the adventure read from the navigation arguments, so the
     * first access needs the fragment's arguments.
     */
    private val screenViewModel: AdventureViewStateHolder by viewModel<AdventureViewStateHolder> { parametersOf(adventure) }

    private val args by navArgs<AdventureDetailScreenArgs>()

    /**
     * Reads the arguments once, on first use, and keeps that value for later renders.
     */
    private val adventure by lazy { args.adventure }
    private val viewBinding by viewBound(AdventureDetailBinding::bind)
    /**
     * Time in milliseconds of the last tap on the done button. It starts at 0, so the first tap
     * always gets past the one-second check.
     */
    var lastClickTime = 0L

    override val layoutId = R.layout.controller_adventure_detail
    override val applyTopMargin: Boolean get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emitted state re-renders the whole screen, list and status bar together.
        screenViewModel.observe(viewLifecycleOwner) { state ->
            renderAdventure(state.adventure)
        }
        with(viewBinding) {
            questListRecyclerview.layoutManager = LinearLayoutManager(view.context)
            adventureRecyclerViewAdapter = AdventureDetailAdapter(questListRecyclerview.recycledViewPool)
            questListRecyclerview.adapter = adventureRecyclerViewAdapter
            controllerToolbar.setNavigationOnClickListener {
                // The toolbar's back arrow pops this screen off the back stack.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Replaces the whole list and status bar on each call, so nothing is carried over from the
     * previous adventure rendered.
     */
    private fun renderAdventure(adventure: Adventure) {
        with(viewBinding) {
            if (!adventure.isSequential) {
                // Each quest becomes an item of view type 1, so an adventure with three quests
                // gives three rows.
                val list = adventure.quests.map { RecyclerItem<QuestListItem>(QuestListItem.QuestItem(it), 1) }
                adventureRecyclerViewAdapter.update(list)
            } else {
                // A single item of view type 2 that carries the whole adventure instead of
                // separate quests.
                adventureRecyclerViewAdapter.update(listOf(RecyclerItem(QuestListItem.DynamicQuestItem(adventure), 2)))
            }
            // Holds the inflated status bar, or null for any status other than in progress,
            // expired and done.
            val statusBarView: View? = when (adventure.status) {
                AdventureStatus.IN_PROGRESS -> {
                    if (adventure.isSequential) {
                        // Without an active reward no status bar is shown
                        adventure.getActiveReward()?.let { userReward ->
                            inflate(adventureStatusView, R.layout.adventure_detail_statusbar_sequential_inprogress)
                                .also { view ->
                                    view.taggedHolder { AdventureStatusSequentialBinding.bind(view) }.apply {
                                        adventureStatusRewardText.text = userReward.title
                                        adventureCompleteDescription.text = adventure.completionDescription
                                    }
                                }
                        }
                    } else {
                        // A non-sequential adventure in progress always gets a status bar. With no
                        // active reward, the reward text keeps whatever the layout sets.
                        inflate(adventureStatusView, R.layout.adventure_detail_statusbar_non_sequential_inprogress)
                            .also { view ->
                                view.taggedHolder { AdventureStatusNonSequentialBinding.bind(view) }.apply {
                                    val userReward = adventure.getActiveReward()
                                    if (userReward != null) {
                                        adventureStatusRewardText.text = userReward.title
                                    }
                                }
                            }
                    }
                }

                AdventureStatus.EXPIRED -> {
                    inflate(adventureStatusView, R.layout.adventure_detail_statusbar_expired)
                        .also { view ->
                            view.taggedHolder { AdventureDetailStatusbarExpiredBinding.bind(view) }.apply {
                                if (adventure.isSequential) {
                                    // An expired sequential adventure hides both the reward text
                                    // and its separator, so only the expiry message is shown.
                                    adventureStatusRewardText.isGone = true
                                    adventureStatusSeparator.isGone = true
                                } else {
                                    val userReward = adventure.getActiveReward()
                                    if (userReward != null) {
                                        // The reward title is put into the reward_prefix format
                                        // string.
                                        adventureStatusRewardText.text =
                                            String.format(view.resources.getString(R.string.reward_prefix), userReward.title)
                                    }
                                }
                                adventureStatusText.text =
                                    view.context.getString(R.string.adventure_reward_expired)
                            }
                        }
                }

                AdventureStatus.DONE -> {
                    inflate(adventureStatusView, R.layout.adventure_detail_statusbar_done)
                        .also { view ->
                            view.taggedHolder { AdventureDetailStatusbarDoneBinding.bind(view) }.apply {
                                adventureStatusText.text =
                                    view.context.getString(R.string.adventure_reward_added)

                                // Taps within a second of the previous one are ignored
                                adventureStatusRewardButton.setOnClickListener {
                                    // Example: a tap at 5000 ms navigates and sets lastClickTime
                                    // to 5000. A tap at 5600 is ignored but moves lastClickTime to
                                    // 5600, so a tap at 6400 is ignored too, because 800 ≤ 1000.
                                    if (System.currentTimeMillis() - lastClickTime > 1000)
                                        findNavController().navigate(
                                            AdventureNavigation.actionOpenRewardScreen()
                                        )
                                    lastClickTime = System.currentTimeMillis()
                                }
                                val userReward = adventure.getActiveReward()
                                    ?: return@apply
                                adventureStatusRewardText.text =
                                    userReward.title
                            }
                        }
                }
                else -> null
            }

            // Views inflated above are shown only once they are added here, in place of the status
            // bar of an earlier render.
            adventureStatusView.removeAllViews()
            // A null status bar leaves the container empty after the clear above.
            statusBarView?.let { view -> adventureStatusView.addView(view) }
            // The toolbar title follows each rendered adventure, not only the first one.
            controllerToolbar.title = adventure.title
        }
    }
}
