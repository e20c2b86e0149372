/*
 * Shows an introduction bottom sheet with the driver's full name, passed in through navigation
 * arguments, and a button that dismisses it. create() builds the fragment with those arguments.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.hearingimpaired.args.HearingImpairedDriverIntroductionScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import app.binding.HearingImpairedIntroBinding
import ui.click.setSafeOnClickListener

class HearingImpairedDriverIntroductionScreen :
    BaseBottomSheetDialogFragment(
        R.layout.dialog_driver_hearing_impaired_intro,
        R.style.BottomSheetDialogRounded
    ) {

    private val args by navArgs<HearingImpairedDriverIntroductionScreenArgs>()

    private val viewBinding by viewBound(HearingImpairedIntroBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val fullName = args.fullName
        // The full name is filled into the localized description format string.
        viewBinding.hearingImpairedTitleText.text = getString(
            R.string.hearing_impaired_introduction_description,
            fullName
        )
        viewBinding.hearingImpairedDismissButton.setSafeOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Packs the name into the arguments bundle that navArgs reads in onViewCreated.
         */
        fun create(fullName: String) = HearingImpairedDriverIntroductionScreen().apply {
            arguments = HearingImpairedDriverIntroductionScreenArgs(fullName).toBundle()
        }
    }
}
