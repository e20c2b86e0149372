/*
 * Shows one FAQ question received through navigation arguments: its title in the toolbar, its
 * guide text, and a send-ticket button that appears only for ticketable questions. Tapping the
 * button routes by the question's ride optionality, either straight to the ticket screen or, when
 * a ride is required but none was passed in, first to the ride history so one can be picked. The
 * toolbar's back action and popControllerForTicket both pop this screen off the navigation back
 * stack.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bratenor.game.FaqAndTicketNavigationActions
import app.bratenor.game.FaqQuestionScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import app.binding3.FaqQuestionBinding
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class FaqQuestionScreen : BaseFragment() {
    override val layoutId: Int = R.layout.screen_faqquestion

    /**
     * Holds the navigation arguments, which carry the question and an optional ride id; navArgs
     * reads them lazily from the fragment's arguments bundle.
     */
    val viewModel by navArgs<FaqQuestionScreenArgs>()
    val viewBinding: FaqQuestionBinding by viewBound { FaqQuestionBinding.bind(it) }
    /**
     * Lazy, so the question is read from the arguments on first use in bindViews rather than when
     * the fragment is constructed.
     */
    val screenData by lazy { viewModel.question }

    companion object {
        const val ARG_FAQ_QUESTION = "ARG_FAQ_QUESTION"
        const val ARG_RIDE_ID = "ride_id"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Pops this screen off the back stack, which is the same result as tapping the toolbar's back
     * button.
     */
    fun popControllerForTicket() {
        findNavController().popBackStack()
    }

    /**
     * Must run after the view exists, since viewBinding is bound to the created view; this is why
     * onViewCreated calls it.
     */
    fun bindViews() = with(viewBinding) {
        fancytoolbarFaqquestion.setTitle(screenData.title)
        fancytoolbarFaqquestion.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        textviewFaqquestionText.text = screenData.guide
        // Non-ticketable questions get no button at all, and GONE also removes the button from the
        // layout.
        if (screenData.ticketable) {
            smartbuttonFaqquestionSendticket.enableMode(SmartButton.ButtonStyle.Primary)
            smartbuttonFaqquestionSendticket.setOnClickListener {
                when (screenData.rideOptionality) {
                    RideOptionality.REQUIRED -> {
                        // When a ride id came with the arguments, the ticket screen opens at once
                        // with that ride attached.
                        viewModel.rideId?.let { rideId ->
                            findNavController().navigate(
                                FaqAndTicketNavigationActions.openSendTicketScreen(
                                    screenData.id,
                                    screenData.title,
                                    rideId,
                                    null
                                )
                            )
                        }
                            // No ride id: the ride is picked from the history first
                            ?: run {
                                findNavController().navigate(
                                    FaqAndTicketNavigationActions.openRideHistoryScreen(
                                        screenData.title,
                                        screenData.id,
                                        true
                                    )
                                )
                            }
                    }
                    // OPTIONAL passes on viewModel.rideId when present; NOT_REQUIRED opens the
                    // ticket screen with no ride attached.
                    RideOptionality.OPTIONAL,
                    RideOptionality.NOT_REQUIRED -> {
                        // For example, if ride id 42 was passed in, OPTIONAL sends 42 while
                        // NOT_REQUIRED sends null.
                        findNavController().navigate(
                            FaqAndTicketNavigationActions.openSendTicketScreen(
                                screenData.id,
                                screenData.title,
                                viewModel.rideId.takeIf { screenData.rideOptionality == RideOptionality.OPTIONAL },
                                null
                            )
                        )
                    }
                }
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden button leaves no empty gap.
            smartbuttonFaqquestionSendticket.visibility = View.GONE
        }
    }
}
