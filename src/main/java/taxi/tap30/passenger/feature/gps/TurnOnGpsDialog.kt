package taxi.tap30.passenger.feature.gps

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.navArgs
import app.passenger.gps.TurnOnGpsDialogArgs
import app.resources13.Layout
import app.search.binding.TurnOnGpsBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

/**
 * Asks for the location to be turned on when the screens that pick a place find it off: the
 * positive button opens the location settings, the other (with the caller's text, if it gave one)
 * closes the dialog.
 */
class TurnOnGpsDialog : BaseBottomSheetDialogFragment(Layout.dialog_turnongps) {

    private val args by navArgs<TurnOnGpsDialogArgs>()
    private val viewBinding by viewBound(TurnOnGpsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.turnOnGpsHandleTitle.setText(R.string.turnongps_title)
        viewBinding.turnOnGpsHandleDescription.setText(R.string.turnongps_description)
        viewBinding.turnOnGpsPositive.text = getString(R.string.turnongps_positive)
        viewBinding.turnOnGpsNegative.text = args.declineButtonText ?: getString(R.string.turnongps_negative)
        viewBinding.turnOnGpsPositive.setOnClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dismiss()
        }
        viewBinding.turnOnGpsNegative.setOnClickListener { dismiss() }
    }
}
