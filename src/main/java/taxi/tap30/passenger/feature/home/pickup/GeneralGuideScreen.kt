/*
 * Shows a bottom-sheet guide whose text comes from navigation arguments. The layout is inflated in
 * onCreateView, and onViewCreated then fills in the description, plus the title and button label
 * when they are given. Pressing the accept button pops the back stack, which closes the sheet.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.GeneralGuideBinding
import passenger.navigation2.GeneralGuideScreenArgs
import taxi.tap30.passenger.extension.viewBound
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class GeneralGuideScreen : BottomSheetDialogFragment() {
    val args: GeneralGuideScreenArgs by navArgs()
    val viewBinding by viewBound(GeneralGuideBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.screen_general_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the title or button text is null, the text defined in the layout stays; the
        // description is always replaced.
        if (args.title != null) viewBinding.guideTitleText.text = args.title
        if (args.buttonText != null) viewBinding.guideAcceptButton.text = args.buttonText
        viewBinding.guideDescription.text = args.description
        viewBinding.guideAcceptButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
