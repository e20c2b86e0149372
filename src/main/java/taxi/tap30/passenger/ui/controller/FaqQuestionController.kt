/*
 * Shows one FAQ question from the Parcelable view model passed in its arguments: the title goes in
 * the toolbar, the guide text in the body, and a send-ticket button appears only when the question
 * is ticketable. A tap on that button pushes the next screen based on the question's
 * rideOptionality and on whether a ride id string was passed in the arguments under ARG_RIDE_ID.
 * setupViews runs once the view is created, and the view model is read lazily from args the first
 * time it is used there.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler as d_2
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.feature.history.RideHistoryController
import taxi.tap30.passenger.feature.ticketing.send.SendTicketController
import taxi.tap30.passenger.viewmodel.FaqQuestionViewModel
import taxi.tapsi.passenger.R
import app.client.core.di.ComponentBuilder
import app.client.core.ui.ControllerContract
import app.client.core.ui.base.BaseComponentController
import app.client.core.ui.base.pushController
import app.client.core.injection.builder.FaqQuestionComponentBuilder
import app.client.core.injection.component.faq.FaqQuestionComponent

class FaqQuestionController(bundle: Bundle) : BaseComponentController<FaqQuestionComponent>(bundle),
    ControllerContract {

    override var mustRevertStatusBarState: Boolean = false
    override val layoutId: Int = R.layout.controller_faqquestion

    @BindView(R.id.fancytoolbar_faqquestion)
    lateinit var fancyToolbar: Toolbar

    @BindView(R.id.smartbutton_faqquestion_sendticket)
    lateinit var sendTicketButton: SmartButton

    @BindView(R.id.textview_faqquestion_text)
    lateinit var questionText: TextView

    /**
     * Read on first access from args under ARG_FAQ_QUESTION; if that entry is absent or is not a
     * FaqQuestionViewModel, the cast throws at that point.
     */
    private val viewModel by lazy {
        args.getParcelable<Parcelable>(ARG_FAQ_QUESTION) as FaqQuestionViewModel
    }

    private fun setupViews() {
        fancyToolbar.title = viewModel.title
        fancyToolbar.setNavigationOnClickListener {
            popCurrentController()
        }

        questionText.text = viewModel.guide

        // Questions that are not ticketable hide the button with GONE, so it takes no layout
        // space; only ticketable ones get a click listener.
        if (viewModel.ticketable) {
            sendTicketButton.enableMode(SmartButton.Mode.Primary)
            sendTicketButton.setOnClickListener {
                when (viewModel.rideOptionality) {
                    // A required ride uses the ride id from args when one is present, such as the
                    // "ride_id" forwarded by the subcategory screen, and goes straight to the
                    // ticket form. With no id it opens ride history so a ride can be chosen for
                    // the ticket, and it carries the question id and title along.
                    RideOptionality.REQUIRED -> {
                        args.getString(ARG_RIDE_ID)?.let {
                            val rideId = RideId(it)
                            pushController(
                                SendTicketController.createNewTicket(
                                    rideId = rideId,
                                    questionId = viewModel.id,
                                    questionTitle = viewModel.title,
                                    null
                                ),
                                d_2(false),
                                d_2(false)
                            )
                        } ?: pushController(
                            RideHistoryController.createRideHistoryForTicket(
                                questionTitle = viewModel.title,
                                questionId = viewModel.id
                            ),
                            d_2(false),
                            d_2(false)
                        )
                    }

                    // Optional and not-required questions both skip ride selection and open the
                    // ticket form with a null ride id, even if a ride id was passed in args.
                    RideOptionality.OPTIONAL, RideOptionality.NOT_REQUIRED -> {

                        pushController(
                            SendTicketController.createNewTicket(
                                rideId = null,
                                questionId = viewModel.id,
                                questionTitle = viewModel.title,
                                null
                            ),
                            d_2(false),
                            d_2(false)
                        )
                    }

                }

            }
        } else {
            sendTicketButton.visibility = View.GONE
        }
    }

    override fun getComponentBuilder(): ComponentBuilder<FaqQuestionComponent, *> {
        // The !! throws if the controller has no application context when the component is built.
        return FaqQuestionComponentBuilder(applicationContext!!)
    }

    override fun injectDependencies(component: FaqQuestionComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupViews()
    }

    override fun popControllerForTicket() {
        router.popController(this)
    }

    companion object {
        const val ARG_FAQ_QUESTION = "ARG_FAQ_QUESTION"
        const val ARG_RIDE_ID = "ride_id"
    }
}
