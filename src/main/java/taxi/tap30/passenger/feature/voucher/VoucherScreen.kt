/*
 * Fragment listing the user's rewards, with a toolbar back action and a button that opens
 * VoucherDialog through the navigation graph. It gets its RewardViewModel with sharedViewModel, as
 * the dialog does. Toggling a reward in the list calls updateReward, and each state delivered
 * through subscribeOnView refills the adapter once the reward list has loaded.
 */
package taxi.tap30.passenger.feature.voucher

import android.os.Bundle
import android.view.View
import app.home.items.RewardAdapter
import androidx.navigation.fragment.findNavController
import passenger.navigation.PassengerDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reward2.RewardViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.VoucherFragmentBinding
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener
import app.util3.setUpAsLinear

class VoucherScreen : BaseFragment() {

    internal val rewardViewModel: RewardViewModel by sharedViewModel()
    private val viewBinding: VoucherFragmentBinding by viewBound(VoucherFragmentBinding::bind)

    private fun handleNavigationClick(view: View) {
        pressBackOnActivity()
    }

    private fun onRewardAcceptanceChanged(reward: UserReward, isAccepted: Boolean) {
        rewardViewModel.updateReward(reward, isAccepted)
    }

    private fun setupRewardList() {
        val rewardListAdapter = RewardAdapter(::onRewardAcceptanceChanged)
        viewBinding.voucherListRecycler.setUpAsLinear(adapter = rewardListAdapter)
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // updates skip re-measuring the list.
        viewBinding.voucherListRecycler.setHasFixedSize(true)

        rewardViewModel.subscribeOnView { state ->
            val userRewardList = state.userRewardList
            userRewardList.onLoading { }
            userRewardList.onLoad { rewardList ->
                if (!rewardList.isEmpty())
                    rewardListAdapter.setItemsAndNotify(rewardList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The setup steps run after super.onViewCreated because each one reads viewBinding, which
        // binds to the created view.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRewardList()
        setupSubmitCodeButton()
    }

    private fun setupSubmitCodeButton() {
        viewBinding.voucherSubmitCodeBtn.setSafeOnClickListener {
            findNavController().navigate(
                PassengerDirections.actionGlobalVoucherDialog()
            )
        }
    }

    private fun setupToolbar() {
        viewBinding.voucherTitle.setNavigationOnClickListener(::handleNavigationClick)
    }

    override val layoutId: Int get() = R.layout.fragment_voucher
}
