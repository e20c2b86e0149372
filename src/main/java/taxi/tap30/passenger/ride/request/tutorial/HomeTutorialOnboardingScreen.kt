/*
 * Shows a full-page onboarding GIF with a button that slides into view after a delay; pressing it
 * records acceptance in the shared hint view model and pops this screen off the navigation stack.
 */
package taxi.tap30.passenger.ride.request.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.util3.slideUpAndVisible
import com.bumptech.glide.Glide
import app.ui.binding.OnboardingTutorialBinding
import home.Drawable
import app.res.HintViewModel
import app.res.Layout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import ui.click.setSafeOnClickListener
import views.invisible

class HomeTutorialOnboardingScreen : BaseFragment() {
    /**
     * Scoped to the host activity, so the acceptance is seen by other screens using the same view
     * model.
     */
    private val viewModel by sharedViewModel<HintViewModel>()
    private val viewBinding by viewBound { OnboardingTutorialBinding.bind(it) }

    override val layoutId: Int get() = Layout.onboarding_tutorial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide
            .with(requireContext())
            .asGif()
            .load(Drawable.fullpage)
            .into(viewBinding.onboardingTutorialImage)
        viewBinding.onboardingTutorialButton.setSafeOnClickListener { dismiss() }

        // Hidden first so the slide-up starts from an invisible state, after a startDelay of 3000.
        viewBinding.onboardingTutorialButton.invisible()
        viewBinding.onboardingTutorialButton.slideUpAndVisible(600, true, startDelay = 3000)
    }

    fun dismiss() {
        // Acceptance is recorded before leaving, while the fragment is still attached.
        viewModel.acceptedOnboardingTutorial()
        findNavController().popBackStack()
    }

}
