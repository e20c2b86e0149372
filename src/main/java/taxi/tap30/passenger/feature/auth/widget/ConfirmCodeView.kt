package taxi.tap30.passenger.feature.auth.widget

import analytics.log
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.auth.changeRegisterCodeEvent
import auth.Layouts
import app.auth.binding.ConfirmCodeBinding
import app.util3.toEnglishDigits
import app.util3.toLocaleDigits

/**
 * The real input lives in one hidden EditText; the five digit boxes only mirror its text and are
 * rebuilt by syncDigits.
 */
class ConfirmCodeView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * view binding to get references of all verification code subviews
     */
    private lateinit var viewBinding: ConfirmCodeBinding

    /**
     * lambda listener to be excuted once verification code edittexts are filled
     */
    private var fillListener: ((String) -> Unit)? = null

    /**
     * lambda listener to be executed when verification code changes
     */
    private var changeListener: ((String) -> Unit)? = null

    // Lazy because viewBinding is assigned in init; reading this earlier would throw on the
    // uninitialized lateinit.
    private val verificationCodeEditTexes by lazy {
        arrayOf(
            viewBinding.confirmCodeFirstDigit,
            viewBinding.confirmCodeSecondDigit,
            viewBinding.confirmCodeThirdDigit,
            viewBinding.confirmCodeFourthDigit,
            viewBinding.confirmCodeFifthDigit
        )
    }

    init {
        // seting up binding
        val contentView =
            inflate(
                context,
                Layouts.view_confirmcode,
                this
            ) as ViewGroup

        // Binds the first child of the inflated layout, not this view, so the layout must wrap
        // everything in a single root.
        viewBinding =
            ConfirmCodeBinding.bind(
                contentView.getChildAt(0)
            )
        // Forced left to right so digit order matches typing order even under a right-to-left
        // locale.
        viewBinding
            .confirmationEditTextsParent
            .layoutDirection = View.LAYOUT_DIRECTION_LTR
        // capturing mask touch event to show keyboard
        viewBinding.confirmCodeMaskView.setOnTouchListener { view, motionEvent ->
            onMaskTouch(
                view,
                motionEvent
            )
        }
        // capturing focus events to sync digit edittext ui and hidden edittexts data
        setOnFocusChangeListener { view, b ->
            onHiddenFocusChange(
                view,
                b
            )
        }
        // capturing edittext change to sync ui with edit text data
        viewBinding.confirmCodeHiddenEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                // Error mode is cleared before the sync, so any edit removes the error message and
                // its colors.
                override fun afterTextChanged(editable: Editable?) {
                    // when ever data changed reset ui error mode if avaialble
                    hideErrorMode()

                    val code = editable?.toString()

                    // sync ui with data
                    syncDigits()

                    // invoke change listener if available
                    code?.also { changeListener?.invoke(code) }

                    // invoke fill listener if available and all edittexts are filled
                    if (code?.length == 5) {
                        fillListener?.also { it.invoke(code) }
                    }

                    // send log to analytics tool
                    log(
                        changeRegisterCodeEvent
                    )
                }
            }
        )
    }

    /**
     * whenever verification code edittext mask view touched open keyboard
     * and select last digit position
     *
     * @see requestKeyboard
     */
    private fun onMaskTouch(
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        // showKeyboard focuses the hidden field and puts the cursor at the end, so a touch
        // anywhere on the mask types after the last digit.
        requestKeyboard()
        toggleKeyboard()
        // Returning true consumes the touch so the mask's own views never handle it.
        return true
    }

    /**
     * sync data whenever this view gains focus
     *
     * @see syncDigits
     */
    private fun onHiddenFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            syncDigits()
        }
    }

    /**
     * merges all edittext's texts to one full string
     */
    fun joinDigits(digits: Array<ConfirmCodeEditTextWrapper>): String =
        digits
            .map {
                // Digits are stored in locale form for display; toEnglishDigits turns the joined
                // string back, so "۱۲۳" gives "123". reduce throws on an empty array, which only
                // the fixed five-box array rules out.
                it.text
            }.reduce { sum, cur -> "$sum$cur" }
            .toEnglishDigits()

    /**
     * requests keyboard and focus
     *
     * @see showKeyboard
     */
    fun requestKeyboard() {
        showKeyboard()
    }

    /**
     * toggles the soft keyboard
     */
    fun toggleKeyboard() {
        context
            .getSystemService(
                Context.INPUT_METHOD_SERVICE
            ).let {
                (it as InputMethodManager)
            }.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
    }

    // Read from the digit boxes, so it is only current after syncDigits has run.
    val code: String
        get() = joinDigits(verificationCodeEditTexes)

    /**
     * returns list of edittext views
     */
    fun getEditTextViews() = verificationCodeEditTexes

    /**
     * syncs hidden edittext data with all verfication code subviews ui
     * selects proper position as well
     */
    fun syncDigits() {
        // get hidden edittext text as string
        val code =
            viewBinding.confirmCodeHiddenEditText
                .text
                .toString()

        // fill each edittext with at proper index with corresponding byte from entered code
        // also set ui state of that edittext to filled or empty
        verificationCodeEditTexes.forEachIndexed { index, wrapper ->
            if (index < code.length) {
                // One character per box; text longer than five characters is dropped from the
                // display but stays in the hidden field.
                wrapper.text =
                    code[index]
                        .toString()
                        .toLocaleDigits()
                wrapper.setFillMode()
            } else {
                wrapper.text = ""
                wrapper.setEmptyMode()
            }

            // sets selection highlight on current active edittext
            wrapper.setSelected(
                index == code.length || (code.length == 5 && index == 4)
            )
        }
    }

    /**
     * sets all verification code edittext ui to fill or empty with respect to
     * it's text availability
     */
    fun hideErrorMode() {
        // set each edittext ui empty or filled
        verificationCodeEditTexes.forEach {
            // Error state cannot be undone by stored color, so each box's mode is worked out again
            // from its text.
            if (it.text.isEmpty()) {
                it.setEmptyMode()
            } else {
                it.setFillMode()
            }
        }

        // hide error textview
        viewBinding.confirmCodeErrorEditText.visibility =
            View.GONE
    }

    /**
     * returns true if all edit texts filled with digits
     */
    val isFilled: Boolean
        get() = code.length == verificationCodeEditTexes.size

    // The hidden field and the mask are disabled with this view so touches and typing stop too.
    override fun setEnabled(v: Boolean) {
        super.setEnabled(v)
        viewBinding.confirmCodeHiddenEditText.isEnabled = v
        viewBinding.confirmCodeMaskView.isEnabled = v
    }

    /**
     * sets all verification code edittext ui to error mode and display error message
     */
    fun setErrorMode(errorTitle: String) {
        // set all edit texts to error state
        verificationCodeEditTexes
            .forEach {
                it.setErrorMode()
            }

        // show error textview
        viewBinding.confirmCodeErrorEditText.visibility =
            View.VISIBLE

        // also display proper message
        viewBinding.confirmCodeErrorEditText.text = errorTitle
    }

    fun setOnVerificationCodeChange(codeChange: ((String) -> Unit)?) {
        changeListener = codeChange
    }

    /**
     * sets fill listener lambda
     */
    fun setOnVerificationCodeFill(verificationCodeFilled: ((String) -> Unit)?) {
        fillListener = verificationCodeFilled
    }

    /**
     * sets text to hidden edit text
     */
    fun setText(text: String) {
        // Goes through the hidden field, so the watcher runs and the change and fill listeners
        // fire as if the user had typed.
        viewBinding.confirmCodeHiddenEditText.setText(
            text
        )
    }

    /**
     * helper method to as a shortcut for showing keyboard and making proper changes to
     * view states so it can force keyboard to show up
     * put this method whenever u want to show keyboard
     * it also sync ui state and data
     *
     * @see syncDigits
     */
    fun showKeyboard() {
        // The cursor is put at the end before focusing so new digits are added after the ones
        // already entered.
        with(viewBinding.confirmCodeHiddenEditText) {
            setSelection(
                text.length
            )
        }
        viewBinding.confirmCodeHiddenEditText.requestFocus()

        context
            .getSystemService(
                Context.INPUT_METHOD_SERVICE
            ).let {

                (it as InputMethodManager)
            }.showSoftInput(
                viewBinding.confirmCodeHiddenEditText,
                InputMethodManager.SHOW_FORCED
            )

        // Synced last so the highlight shows the box next to be filled once focus has moved.
        syncDigits()
    }
}
