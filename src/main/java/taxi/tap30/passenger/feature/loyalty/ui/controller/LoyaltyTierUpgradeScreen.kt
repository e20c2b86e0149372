/*
 * Shows a full screen telling the user they have moved up a loyalty tier. The season change and
 * tier type come from the navigation arguments. Each time the view is created, the fragment calls
 * shownLoyaltyTierUpgrade on the activity-scoped LoyaltyViewModel and then fills in the screen.
 * Both the next button and the back key lead to loyalty home.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.loyalty.nav.LoyaltyScreens
import app.loyalty.nav.LoyaltyTierUpgradeScreenArgs
import app.loyalty.viewmodel.LoyaltyViewModel
import app.ui.widgets.getDrawableCompat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.R
import app.loyalty.databinding.ScreenLoyaltyTierUpgradeBinding
import app.resources14.getBackgroundImage
import app.resources14.getLevelImage
import app.resources14.getName

class LoyaltyTierUpgradeScreen : BaseFragment() {
    private val args by navArgs<LoyaltyTierUpgradeScreenArgs>()
    private val viewModel: LoyaltyViewModel by sharedViewModel()
    private val viewBinding by viewBound(ScreenLoyaltyTierUpgradeBinding::bind)
    /**
     * Both values are read lazily from the arguments on first use, so they are only accessed once
     * the view is being filled.
     */
    private val seasonChange: SeasonChange by lazy { args.seasonChange }
    private val tierType: TierType by lazy { args.tierType }

    override val layoutId: Int get() {
        return R.layout.screen_loyalty_tier_upgrade
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so it runs again if the view is rebuilt.
        viewModel.shownLoyaltyTierUpgrade()
        initView()
        viewBinding.loyaltyTierUpgradeNextButton.setOnClickListener {
            onNextClicked()
        }
    }

    /**
     * Back press goes to loyalty home, the same as the next button, and returns true.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigate(LoyaltyScreens.openLoyaltyHome())
        return true
    }

    private fun initView() {
        viewBinding.loyaltyTierUpgradeTitleTextView.text = seasonChange.title
        viewBinding.loyaltyTierUpgradeDescriptionTextView.text = seasonChange.text
        // The level image is set as the header view's background, while the background image goes
        // in as the image drawable of its own view.
        viewBinding.loyaltyTierUpgradeHeaderImageView.background = requireContext().getDrawableCompat(tierType.getLevelImage()
        )
        viewBinding.loyaltyTierUpgradeBackgroundImageView.setImageDrawable(
            requireContext().getDrawableCompat(tierType.getBackgroundImage()
            )
        )
        viewBinding.LoyaltyTierStateView.show(tierType)
        // The placeholder in the format string is filled with the tier's localized name, which is
        // looked up from the string resource the tier type maps to.
        viewBinding.loyaltyTierUpgradeWelcomeTextView.text = String.format(
            resources.getString(R.string.loyalty_tier_upgrade_title),
            resources.getString(tierType.getName())
        )
    }

    override val applyTopMargin: Boolean get() {
        return false
    }

    private fun onNextClicked() {
        findNavController().navigate(LoyaltyScreens.openLoyaltyHome())
    }
}
