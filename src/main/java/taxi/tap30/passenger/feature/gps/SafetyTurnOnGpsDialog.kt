/*
 * A bottom sheet dialog that sets its title, description and button text from string resources
 * once its view exists. The button starts the system location settings screen and then dismisses
 * the sheet.
 */
package taxi.tap30.passenger.feature.gps

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.resources13.Layout
import app.search.binding.TurnOnGpsSafetyBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

/**
 * Asks for the location to be turned on so a safety request can carry it; the button opens the
 * location settings.
 */
class SafetyTurnOnGpsDialog : BaseBottomSheetDialogFragment(Layout.dialog_turnongps_safety) {

    /**
     * Built by viewBound from TurnOnGpsSafetyBinding::bind; read it from onViewCreated onward,
     * once the view it binds exists.
     */
    private val viewBinding by viewBound(TurnOnGpsSafetyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.titleTextView.setText(R.string.safety_turnongps_title)
        viewBinding.descriptionTextView.setText(R.string.safety_turnongps_description)
        viewBinding.positiveButtonSafety.setText(R.string.turnongps_positive)
        viewBinding.positiveButtonSafety.setOnClickListener {
            // The settings activity starts before dismiss, so the sheet is already gone when the
            // user comes back from settings.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dismiss()
        }
    }
}
