/*
 * Lets the user write and send a support ticket tied to a question id and ride id taken from
 * navigation arguments. The send button is enabled only while the text field holds non-blank text.
 * Pressing it builds a NewTicket from the arguments and the typed body and hands it to the view
 * model. The screen observes sendingTicketState: Loading shows a progress overlay, Success hides
 * it and navigates to the ticket messages screen, and Failure hides it and shows an error bar. A
 * keyboard detector scrolls the form to the bottom when the keyboard opens, and a touch listener
 * lets the text field scroll inside the scroll view.
 */
package taxi.tap30.passenger.feature.ticketing.send

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding3.SendTicketScreenBinding
import app.ticketing.SendTicketScreenArgs
import app.ticketing.SendTicketViewModel
import app.ticketing.TicketNavigation
import app.ui.widgets.KeyboardHeightDetector
import resource.Resource.Failure
import resource.Resource.Idle
import resource.Resource.Loading
import resource.Resource.Success
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

class SendTicketScreen : BaseFragment() {
    /**
     * Started in onViewCreated and released in dispose.
     */
    private val keyboardListener = KeyboardHeightDetector()
    private val viewModel by viewModel<SendTicketViewModel>()
    /**
     * Supplies the title, an optional date, questionId and rideId; a null date hides the date row.
     */
    private val navArgs by navArgs<SendTicketScreenArgs>()
    private val viewBinding by viewBound { SendTicketScreenBinding.bind(it) }
    /**
     * Keeps the error bar now on screen, so each new error dismisses the previous one and
     * onDestroyView can dismiss it.
     */
    private var snackBar: TopErrorSnackBar? = null

    override val layoutId: Int get() = R.layout.screen_sendticket

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.smartbuttonSendticket.setSafeOnClickListener {
            sendTicket()
        }

        with(viewBinding) {
            edtittextSendticket.addTextChangedListener(object : TextWatcher {
                // Reads the field's text rather than s; whitespace-only input such as "   " counts
                // as blank and disables the button.
                override fun afterTextChanged(s: Editable?) {
                    if (edtittextSendticket.text.toString().isNotBlank())
                        smartbuttonSendticket.enableMode(smartbuttonSendticket.buttonStyle)
                    else
                        smartbuttonSendticket.disableMode()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                }
            })

            textviewSendticketTitle.text = navArgs.title
            // With a date, it is formatted into the sendticket_date string; without one, the date
            // view is hidden rather than left empty.
            navArgs.date?.let { date ->
                textviewSendticketDate.text = textviewSendticketDate
                    .context
                    .getString(R.string.sendticket_date, date)
            } ?: run { textviewSendticketDate.visibility = View.GONE }

            fancytoolbarSendticket.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // The cast requires the view's context to be an Activity.
            keyboardListener.listenToKeyBoard(
                scrollviewSendticket,
                view.context as Activity,
                object : KeyboardHeightDetector.KeyboardListener {
                    override fun isKeyBoardOpen(isOpen: Boolean) {
                        if (isOpen) {
                            // post defers the scroll to a later message on the UI thread, after
                            // the keyboard callback returns.
                            scrollviewSendticket.post {
                                scrollviewSendticket.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }
                })
        }

        viewModel.observe(owner = this) {

            // Only Success, Failure and Loading change the screen; Idle and any other value leave
            // it as it is.
            when (it.sendingTicketState) {
                is Success -> {
                    hideLoading()
                    navigateToTicketMessages()
                }
                is Failure -> {
                    hideLoading()
                    val errorMessage =
                        it.sendingTicketState.title ?: getString(R.string.errorparser_serveronknownerror)
                    showError(errorMessage)
                }
                Loading -> showLoading()
                Idle -> {
                }
                else -> Unit
            }
        }
        setupEditTextTouchListener()
    }

    private fun sendTicket() {
        val ticket = NewTicket(
            questionId = navArgs.questionId,
            rideId = navArgs.rideId,
            body = viewBinding.edtittextSendticket.text.toString()
        )
        // The body is sent exactly as typed; only the button state checks it for blank
        // text.
        viewModel.createTicket(ticket)
    }

    private fun navigateToTicketMessages() {
        findNavController().navigate(TicketNavigation.openTicketMessagesScreenPopAll())
    }

    override fun showError(message: String) {
        snackBar?.dismiss()
        snackBar = TopErrorSnackBar.make(
            viewBinding.layoutSendticketRoot,
            message,
            false
        )
        snackBar?.show()
    }

    fun showLoading() {
        viewBinding.layoutProgress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.layoutProgress.visibility = View.GONE
    }

    // Keeps the focused text field scrollable inside the surrounding scroll view
    @SuppressLint("ClickableViewAccessibility")
    private fun setupEditTextTouchListener() {
        viewBinding.edtittextSendticket.setOnTouchListener { v, event ->
            if (viewBinding.edtittextSendticket.hasFocus()) {
                // While the field has focus, each touch asks the parent not to intercept, so the
                // scroll view does not take drags meant for the text field.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer index bits, so multi-touch actions still match
                // ACTION_UP and ACTION_CANCEL.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        // The end of the gesture hands control back to the parent and is still
                        // passed on to the text field.
                        return@setOnTouchListener false
                    }
                }
            }
            // Returning false lets the text field handle every touch itself, including cursor
            // placement and its own scrolling.
            return@setOnTouchListener false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard and dismisses any error bar when the view is destroyed, so neither
        // stays after the screen is left.
        hideKeyboard()
        snackBar?.dismiss()
    }

    override fun dispose() {
        // Releases the button and the keyboard detector before the base class cleanup runs.
        viewBinding.smartbuttonSendticket.dispose()
        keyboardListener.dispose()
        super.dispose()
    }
}
