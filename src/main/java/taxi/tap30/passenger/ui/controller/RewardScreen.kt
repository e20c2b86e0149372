/*
 * Shows the user's rewards as a list, with a progress bar while loading and an empty-state layout
 * when the loaded list has no items. The view model comes from Koin's sharedViewModel, so it is
 * the instance scoped to the hosting activity. The adapter sends each reward action, a reward plus
 * its copy code, to that view model's updateReward. After setup, one subscription to the view
 * model's state drives every visibility change from the state of userRewardList.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.home.items.RewardAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reward2.RewardViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.RewardBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import app.util3.setUpAsLinear

class RewardScreen : BaseFragment() {
    override val layoutId = R.layout.screen_reward

    private val viewBinding by viewBound(RewardBinding::bind)
    private val rewardViewModel: RewardViewModel by sharedViewModel()

    private lateinit var rewardRecyclerViewAdapter: RewardAdapter

    override val applyTopMargin: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rewardRecyclerViewAdapter = RewardAdapter { reward, copyCode -> rewardViewModel.updateReward(reward, copyCode) }

        viewBinding.toolbarReward.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        viewBinding.recyclerviewReward.setUpAsLinear(adapter = rewardRecyclerViewAdapter)
        viewBinding.recyclerviewReward.setHasFixedSize(true)

        rewardViewModel.subscribe {
            it.userRewardList.also {
                // While loading, the whole main layout is hidden, so the empty layout and the list
                // are hidden with it.
                it onLoading {
                    viewBinding.mainlayoutReward.visibility = View.GONE
                    viewBinding.progressbarReward.visibility = View.VISIBLE
                }
                it onLoad {
                    viewBinding.mainlayoutReward.visibility = View.VISIBLE
                    viewBinding.progressbarReward.visibility = View.GONE
                    // An empty result never reaches the adapter, so it keeps whatever items it
                    // last held; only the visibility switch hides them.
                    if (it.isEmpty()) {
                        viewBinding.emptylayoutReward.visibility = View.VISIBLE
                        viewBinding.recyclerviewReward.visibility = View.GONE
                    } else {
                        rewardRecyclerViewAdapter.setItemsAndNotify(it)
                        viewBinding.emptylayoutReward.visibility = View.GONE
                        viewBinding.recyclerviewReward.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
