/*
 * Shows a screen where the user types a support ticket for a question, optionally linked to a ride
 * and a date, and submits it. The arguments go into the bundle through createNewTicket.
 * onViewCreated reads them back, enables the submit button only while the text is not blank,
 * scrolls to the bottom when the keyboard opens, and starts observing the view model's sending
 * state. Pressing submit builds a NewTicket and hands it to the view model. The observed state
 * then shows progress, shows an error snackbar, or closes the ticket screens and opens the
 * ticketing main screen. onDestroyView and dispose release the snackbar, the keyboard, the button
 * and the keyboard listener.
 */
package taxi.tap30.passenger.feature.ticketing.send

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import butterknife.BindView
import butterknife.OnClick

import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.LocalDateTime

import shared.app.core.controller.ControllerContract
import shared.app.core.controller.base.BaseComponentController
import shared.app.core.controller.base.pushController
import shared.app.core.di.ComponentBuilder
import app.ticketing.SendTicketViewModel
import shared.app.core.injection.builder.SendTicketComponentBuilder
import shared.app.core.injection.component.ticketing.SendTicketComponent
import shared.app.core.navigation.transition.FadeTransitionChangeHandler
import app.util3.toLocalDateTime
import app.util3.toLocaleFormat
import shared.app.model.resource.ResourceError
import shared.app.model.resource.ResourceIdle
import shared.app.model.resource.ResourceLoading
import shared.app.model.resource.ResourceSuccess
import shared.app.util.keyboard.KeyboardListener

import taxi.tap30.core.ui.LockableScrollView
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.ui.controller.TicketMainController

import taxi.tapsi.passenger.R

class SendTicketController(bundle: Bundle) : BaseComponentController<SendTicketComponent>(bundle) {

    override var mustRevertStatusBarState = false

    @BindView(R.id.textview_sendticket_date) lateinit var dateTextView: TextView
    @BindView(R.id.edtittext_sendticket) lateinit var editText: EditText
    @BindView(R.id.fancytoolbar_sendticket) lateinit var fancyToolbar: Toolbar
    @BindView(R.id.layout_progress) lateinit var progressLayout: FrameLayout
    @BindView(R.id.layout_sendticket_root) lateinit var rootLayout: ViewGroup
    @BindView(R.id.scrollview_sendticket) lateinit var scrollView: LockableScrollView
    @BindView(R.id.smartbutton_sendticket) lateinit var submitButton: SmartButton
    @BindView(R.id.textview_sendticket_title) lateinit var titleTextView: TextView

    /**
     * Holds the snackbar currently on screen, if any, so it can be dismissed before a new one
     * appears and when the view is destroyed.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    /**
     * The view model is resolved on first access and then reused, and the SYNCHRONIZED mode lets
     * only one thread create it.
     */
    val ticketViewModel by lazy(SYNCHRONIZED) {
        getViewModel<SendTicketViewModel>()
    }

    private val keyboardListener = KeyboardListener()

    companion object {
        // The factory stores every argument in the bundle. rideId and date may be null and are
        // stored as null values, while questionId and title are always non-null strings.
        fun createNewTicket(
            rideId: String?,
            questionId: String,
            title: String,
            date: TimeEpoch?
        ): SendTicketController {

            // The date is converted to LocalDateTime before it is stored, so onViewCreated reads
            // it back with getSerializable and a LocalDateTime cast.
            return SendTicketController(
                    bundleOf(
                            RIDE_ID_KEY to rideId,
                            QUESTION_ID to questionId,
                            TITLE_KEY to title,
                            DATE_KEY to date?.let { date.toLocalDateTime() }
                    )
            )
        }

        private const val RIDE_ID_KEY = "ride_id"
        private const val QUESTION_ID = "question_id"
        private const val TITLE_KEY = "title"
        private const val DATE_KEY = "date"
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // isBlank treats whitespace-only text as empty. For example, "  " disables the button,
            // while " a" re-enables it with the button's own background.
            override fun afterTextChanged(s: Editable) {
                if (editText.text.toString().isBlank())
                    submitButton.disableMode()
                else
                    submitButton.enableMode(submitButton.getBackGround())
            }
        })
        // Reads back the title that createNewTicket stored under TITLE_KEY.
        titleTextView.text = args.getString(TITLE_KEY)

        // The value is null when createNewTicket received no date, and in that case the date row
        // is hidden.
        val date = args.getSerializable(DATE_KEY)
        dateTextView.apply {
            if (date == null) {
                visibility = View.GONE
            } else {
                // The date is formatted for the view's locale and placed into the sendticket_date
                // string.
                text = context.getString(
                    R.string.sendticket_date,
                    (date as? LocalDateTime)?.toLocaleFormat(view.context))
            }
        }
        fancyToolbar.setNavigationOnClickListener {
            popController()
        }
        // The callback only reacts to the keyboard opening. post defers fullScroll until the
        // current layout pass has run, so the scroll uses the resized content and the edit text
        // ends up visible above the keyboard.
        keyboardListener.listenToKeyBoard(
            scrollView,
            view.context as Activity,
            object : KeyboardListener.KeyboardStateCallback {
                override fun isKeyBoardOpen(isOpen: Boolean) {
                    if (isOpen) {
                        scrollView.run {
                            post {
                                this@SendTicketController.scrollView.fullScroll(
                                        View.FOCUS_DOWN )
                            }
                        }
                    }
                }
            }
        )

        // Each state change is mapped to the UI. Loading only shows the progress layout, and Idle
        // leaves the screen as it is.
        ticketViewModel.observe(this) {
            when (val sendingTicketState = it.sendingTicketState) {
                ResourceLoading -> showProgress()
                is ResourceSuccess -> {
                    hideProgress()
                    navigateToTicketMain()
                }
                is ResourceError -> {
                    hideProgress()
                    // A generic server-error string is used when the error carries no title.
                    showErrorSnackBar(
                        it.sendingTicketState.title
                            ?: getString(R.string.errorparser_serveronknownerror)!!
                    )
                }
                ResourceIdle -> {
                }
            }
        }
        setupEditTextTouchListener()
    }

    /**
     * Runs when the submit button is clicked. It takes the current text as is, and the result
     * arrives through the observer set up in onViewCreated.
     */
    @OnClick(R.id.smartbutton_sendticket)
    fun onSubmitClicked() {
        ticketViewModel.createTicket(
                NewTicket(
                        questionId = args.getString(QUESTION_ID)!!,
                        rideId = args.getString(RIDE_ID_KEY),
                        description = editText.text.toString()
                )
        )
    }

    fun showErrorSnackBar(message: String) {
        // Dismissing the previous snackbar first keeps at most one error on screen when errors
        // repeat.
        errorSnackBar?.dismiss()

        // make may return null, and in that case nothing is shown and the field becomes null.
        errorSnackBar = TopErrorSnackBar.make(rootLayout, message, false)?.apply {
            show()
        }
    }

    fun showProgress() {
        progressLayout.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressLayout.visibility = View.GONE
    }

    // Closes the ticket screens in the back stack, then opens the support and ticketing screen.
    fun navigateToTicketMain() {
        // Every controller in the router's back stack that implements ControllerContract is
        // collected into a list, then each one is asked to pop itself as part of ticket handling.
        router.backstack
            .asSequence()
            .map { it.controller() }
            .filterIsInstance<ControllerContract>()
            .toList()
            .forEach { it.popControllerForTicket() }

        // The main ticketing screen is pushed with fade transitions on both push and pop.
        pushController(
                TicketMainController.createSupportAndTicketingController(true),
                FadeTransitionChangeHandler(),
                FadeTransitionChangeHandler()
        )
        // This controller is then popped, so the new screen takes its place.
        popController()
    }

    override fun onDestroyView(view: View) {
        // The keyboard is hidden and the snackbar dismissed before the view is torn down, so
        // neither outlives the view.
        hideKeyboard()
        errorSnackBar?.dismiss()
        super.onDestroyView(view)
    }

    override fun dispose() {
        // The button and the keyboard listener are released before the base class disposes the
        // controller.
        submitButton.dispose()
        keyboardListener.dispose()
        super.dispose()
    }

    override val layoutId: Int get() = R.layout.controller_sendticket

    override fun getComponentBuilder(): ComponentBuilder<SendTicketComponent, *> {
        // The non-null assertion requires the controller to have an application context when the
        // component is built.
        return SendTicketComponentBuilder(applicationContext!!)
    }

    override fun injectDependencies(component: SendTicketComponent) {
        component.injectTo(this)
    }

    // While the edit text has focus, its parent may not intercept touches, so the text scrolls itself.
    fun setupEditTextTouchListener() {
        // The listener always returns false, so every event still reaches the edit text.
        editText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Touches are left alone unless the edit text is focused, so the scroll view
                // scrolls normally otherwise.
                if (editText.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true);
                    when (
                        event.action and MotionEvent.ACTION_MASK) {
                        // The end of the gesture gives interception back to the parent and is
                        // still passed on to the edit text.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false);
                            return false
                        }

                    }
                }
                return false
            }

        })
    }
}
