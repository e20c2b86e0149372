/*
 * Runs a map overlay through three modes kept in `state`: a row of shortcut views,
 * confirm-destination and confirm-origin. In confirm-destination the shortcuts collapse to the
 * right and a confirm button slides in. In confirm-origin a full-width confirm button shows with
 * the my-location button. Each switch method looks at the current state to choose an animated or
 * instant transition, then records the new state. Steps that need measured widths wait for layout
 * through runWhenLaidOut, and the prebook reminder is shown only in confirm-origin mode.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import taxi.tap30.SmartLocation
import taxi.tapsi.passenger.R
import app.util2.first
import app.util2.last
import app.util2.len
import app.util3.default
import app.util3.getParentHeight
import app.util3.getParentWidth
import app.util3.scale
import app.util3.setListener
import app.util3.setVisible
import app.util3.startDefault
import app.map5.AnimEndListener
import app.map5.AnimStartListener
import app.map5.ViewRevealListener
import app.map5.ViewVisibilityListener
import app.easing.defaultEasing
import ui.click.setSafeOnClickListener

/**
 * The annotation names the styleable and the layout resource this SimpleLayout subclass is built
 * from.
 */
@SimpleWidget(attrName = "ConfirmLocationView", layout = R.layout.widget_confirmlocation) class ConfirmLocationView : SimpleLayout {

    companion object {
        const val logTag = "OnMapConfirm"
    }

    /**
     * The current mode. Setters and the switch methods branch on it to decide what to animate or
     * update.
     */
    enum class State { SHORTCUTS, CONFIRM_DEST, CONFIRM_ORIGIN }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each view is looked up on its first use and then cached.
     */
    private val confirmButton by lazy { findViewById<TextView>(R.id.button_confirmlocation_confirm) }
    private val locationButton by lazy { findViewById<FloatingActionButton>(R.id.button_confirmlocation_mylocation) }
    private val preBookTimeTextView by lazy { findViewById<TextView>(R.id.prebook_time_textView) }
    private val preBookReminderArea by lazy { findViewById<ConstraintLayout>(R.id.cl_prebook_reminder_area) }
    private val shortcutsLayout by lazy { findViewById<ViewGroup>(R.id.layout_confirmlocation_shortcuts) }

    /**
     * The labels for each mode are kept here so setters can change a hidden mode's label without
     * touching the visible button.
     */
    private var confirmOriginText: String? = null
    private var confirmDestinationText: String? = null

    /**
     * Only the switch methods change this. Outside callers can read it but not set it.
     */
    var state = State.SHORTCUTS
        private set

    /** A variable to store reserved time if user switched back from 'ConfiemdDest' to 'ConfiemdOrig' state **/
    var preBookedReservedTime: String? = null

    /**
     * The reminder area's click handler calls this, so setPreBookReminderClickedListener must run
     * before the area can be tapped. Otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var onPreBookReminderClicked: () -> Unit

    var myLocationClickListener: (() -> Unit)? = null
    var confirmLocationClickListener: (() -> Unit)? = null
    var cancelClickListener: (() -> Unit)? = null

    /**
     * Called from showShortcutsLayout when the confirm-origin to shortcuts transition finishes. It
     * is cleared when the view is detached.
     */
    var animEndListener: (() -> Unit)? = null

    /**
     * Starts empty. calculateDefaultX reads first(), so it needs at least one entry.
     */
    private var shortcutViews: List<DestinationShortcutView> = mutableListOf()

    var shortcutLocations: Set<SmartLocation> = mutableSetOf()

    override fun preInitialize() {
        clearSmartLocations()
    }

    /**
     * Index 0 holds the destination label and index 1 the origin label; each falls back to a
     * string resource. Index 2 holds the initial mode and defaults to 3, which is shortcuts.
     */
    override fun applyAttributes(attributes: TypedArray) {
        confirmDestinationText = attributes.getString(0) ?: getString(R.string.home_confirmdestination)
        confirmOriginText = attributes.getString(1) ?: getString(R.string.home_confirmorigin)
        applyInitialState(attributes.getInteger(2, 3))
    }

    // 1 = confirm origin, 2 = confirm destination, 3 = shortcuts
    fun applyInitialState(initialState: Int) {
        // Values other than 1, 2 or 3 change nothing, and state keeps its current value.
        when (initialState) {
            1 -> switchToConfirmOrigin()
            2 -> switchToConfirmDest()
            3 -> switchToShortcuts()
        }
    }

    /**
     * If the view already has a width, the action runs now. Otherwise a global-layout listener
     * skips passes where the width is still 0, runs the action once, then removes itself. If the
     * observer is no longer alive, the action never runs.
     */
    fun runWhenLaidOut(view: View, action: () -> Unit) {
        if (view.width != 0) {
            action()
        } else if (view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.width == 0) {
                        return
                    }
                    action()
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    fun invokeCancelClickListener() {
        cancelClickListener?.invoke()
    }

    /**
     * Centres equal-width buttons with gaps of size margin and returns the left x of one button.
     * Example: 3 buttons of width 56, margin 16, layout width 400. Total 32+168=200, padding
     * (400-200)/2=100, and index 2 gives 100+112+32=244.
     */
    fun calculateDefaultX(buttonIndex: Int): Int {
        val buttonsCount = shortcutViews.len()
        val margin = getDim(R.dimen.margin_confirmlocation_shortcuts)
        val layoutWidth = shortcutsLayout.width

        val buttonWidth = shortcutViews.first().width

        val leftPadding = (layoutWidth - (margin * (buttonsCount - 1) + buttonWidth * buttonsCount)) / 2
        return leftPadding + buttonIndex * buttonWidth + margin * buttonIndex
    }


    /**
     * The label is stored in every state but applied to the button only while confirm-destination
     * is showing.
     */
    fun setConfirmDestinationText(confirmDestinationString: String) {
        confirmDestinationText = confirmDestinationString
        if (state == State.CONFIRM_DEST) {
            confirmButton.run {
                text = confirmDestinationString
                contentDescription = confirmDestinationString
            }
        }
    }

    /**
     * Wired to the my-location button in initializeView, despite its name.
     */
    internal fun onConfirmClicked() {
        myLocationClickListener?.invoke()
    }

    internal fun onConfirmLocationClicked(v: View) {
        confirmLocationClickListener?.invoke()
    }

    fun setPreBookReminderClickedListener(onClicked: () -> Unit) {
        onPreBookReminderClicked = onClicked
    }

    /**
     * Attaches click handlers to the two buttons and resets both labels to their string resources.
     */
    override fun initializeView() {
        super.initializeView()
        // apply click listeners
        findViewById<View>(R.id.button_confirmlocation_confirm).setSafeOnClickListener { onConfirmLocationClicked(it) }
        findViewById<View>(R.id.button_confirmlocation_mylocation).setSafeOnClickListener { onConfirmClicked() }

        // handle texts
        confirmDestinationText = getString(R.string.home_confirmdestination)
        confirmOriginText = getString(R.string.home_confirmorigin)

    }

    fun switchToShortcuts() {
        Log.d(logTag, "switchToShortcuts() called in state $state")
        // shortcut views are displayed state invariantly
        when (state) {
            // Reverses the confirm-destination layout. Shortcuts rotate back, show their labels
            // and slide home, while the confirm button slides left by its own width.
            State.CONFIRM_DEST -> {
                shortcutViews.forEach {
                    it.revertFromCancel()
                    it.animateFab().rotation(0f).start()
                    it.showLabel()
                    it.animate().translationX(0F).setListener(null).start()
                }
                confirmButton.animate()
                        .translationX(-confirmButton.width.toFloat())
                        .setListener(ViewVisibilityListener(confirmButton, true))
                        .start()
                shortcutsLayout.visibility = View.VISIBLE
                locationVisibility = View.GONE
            }
            // The confirm button drops by the parent's height over 300 ms, and the shortcuts pop
            // in only after that slide ends.
            State.CONFIRM_ORIGIN -> {
                locationVisibility = View.GONE
                // trace message, built but not logged
                "switchToShortcuts: #htcBug parent-height=${confirmButton.getParentHeight()}"
                confirmButton.animate()
                        .translationY(confirmButton.getParentHeight().toFloat())
                        .setInterpolator(defaultEasing())
                        .setDuration(300L)
                        .setListener(AnimEndListener {
                            showShortcutsLayout()
                        }).start()
            }
            else -> {
                // Initial or repeated call: the same reset as above, but instant, with duration 0
                // and a direct translation.
                shortcutViews.forEach {
                    it.revertFromCancel()
                    it.animateFab().rotation(0f).setDuration(0).start()
                    it.showLabel()
                    it.translationX = 0F
                }
                shortcutsLayout.visibility = View.VISIBLE
                locationVisibility = View.GONE
                confirmButton.visibility = View.INVISIBLE
            }
        }
        // Set after the branch, because the branch is chosen from the previous state.
        state = State.SHORTCUTS
        // prebook reminder text views are not displayed in shortcuts state
        hidePreBookReminderArea()
    }

    /**
     * Shortcuts grow from scale 0 to 1 over 300 ms. animEndListener fires right away, when the
     * confirm button's slide has ended, not after this scaling.
     */
    private fun showShortcutsLayout() {
        shortcutsLayout.visibility = View.VISIBLE
        shortcutViews.forEach { shortcutView ->

            shortcutView.run {
                scaleX = 0f
                scaleY = 0f

                animate()
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(300L)
                        .start()
            }
        }
        // trace message, built but not logged
        "switchToShortcuts -> end: #htcBug translation=${confirmButton.translationY}"
        animEndListener?.invoke()
    }

    private fun hideShortcutsLayout() {
        shortcutsLayout.visibility = View.GONE
    }

    /**
     * The params are reassigned so the new width takes effect.
     */
    private fun setConfirmButtonWidth(value: Int) {
        confirmButton.layoutParams = confirmButton.layoutParams.also {
            it.width = value
        }
    }

    fun switchToConfirmDest(confirmBtnText: String) {
        if (shortcutViews.isEmpty()) {
            clearSmartLocations()
        }
        // Set at once, even though the animations below may wait for layout.
        state = State.CONFIRM_DEST

        val buttonPadding = getDim(R.dimen.padding_confirmlocation_buttonpadding)
        val leftPadding = getDim(R.dimen.padding_confirmlocation_leftpadding)

        if (shortcutViews.isNotEmpty()) {
            // The collapse targets depend on measured widths, so this waits until the first
            // shortcut has been laid out.
            runWhenLaidOut(shortcutViews[0]) {
                // trace message, built but not logged
                "switchToConfirmDest() -> runOnViewStable: called enabledShortcuts=${shortcutViews.size}"

                // Each shortcut rotates 45°, hides its label and slides to its collapsed x. Each
                // slide's start turns the last shortcut into a cancel control that calls
                // cancelClickListener.
                shortcutViews.forEachIndexed { index, shortcut ->
                    shortcut.animateFab().rotation(45f).start()
                    shortcut.hideLabel()
                    shortcut.animate()
                            .translationX(getCollapsedBtnTargetX(shortcut, index) + shortcut.getDim(R.dimen.padding_all_fab_translationfix_x))
                            .setListener(AnimStartListener {
                                shortcutViews.last().transformToCancel {
                                    invokeCancelClickListener()
                                }
                            })
                            .start()

                    // Keeps the moving shortcuts drawn above the confirm button.
                    shortcut.bringToFront()
                }


                animateConfirmButtonIn(buttonPadding, leftPadding)
                confirmButton.run {
                    text = confirmBtnText
                    translationY = 0f
                    contentDescription = confirmBtnText
                }
            }
        } else {
            // With no shortcuts, this waits only for this view's own width, which
            // animateConfirmButtonIn uses.
            runWhenLaidOut(this) {
                animateConfirmButtonIn(buttonPadding, leftPadding)
                confirmButton.run {
                    text = confirmBtnText
                    translationY = 0f
                    contentDescription = confirmBtnText
                }
            }
        }
        shortcutsLayout.visibility = View.VISIBLE

        locationVisibility = View.GONE
        hidePreBookReminderArea()
    }

    fun  getCollapsedBtnTargetX (view: View, index: Int ): Float {
        // Target shift from the centred spot toward the right edge, plus (size - index) pixels.
        // Example: parent 400, view 56, right padding 16, calculateDefaultX(2)=244, size 3. The
        // result is 400-56-16-244+1=84.
        return (view.getParentWidth() - view.width - getDim(R.dimen.padding_confirmlocation_rightpadding) - calculateDefaultX( index) + (shortcutViews.size - index)).toFloat()
    }

    /**
     * Uses the destination or origin label. The !! throws a NullPointerException if the chosen
     * label is null.
     */
    fun switchToConfirmDest(useDest: Boolean = true) {

        val confirmText = if (useDest) confirmDestinationText else confirmOriginText
        switchToConfirmDest(confirmText!!)
    }

    fun animateConfirmButtonIn(buttonPadding: Int, leftPadding: Int) {
        // Example: width 400, button padding 72, left padding 16. The button becomes 312 wide,
        // starts at translationX -312 and slides to 0.
        val targetWidth = width - buttonPadding - leftPadding

        setConfirmButtonWidth(targetWidth)
        confirmButton.translationX = -targetWidth.toFloat()

        confirmButton.animate()
                .setListener(ViewRevealListener(confirmButton))
                .translationX(0f)
                .start()
    }

    fun switchToConfirmOrigin() {
        Log.d(logTag, "switchToConfirmOrigin() called from $state")

        // Resets margins and width to match the parent, undoing the narrower width set by
        // animateConfirmButtonIn.
        applyOriginButtonLayout()
        confirmButton.run {
            translationX = 0f
            visibility = View.VISIBLE
        }
        locationVisibility = View.VISIBLE
        confirmButton.run {
            text = confirmOriginText
            contentDescription = confirmOriginText
        }

        // From shortcuts, the shortcuts shrink to 0 and the layout hides when that ends. The
        // confirm button rises from the drop applied when it left this mode, and it fades in over
        // 500 ms.
        if (state == State.SHORTCUTS) {

            shortcutViews.forEach { shortcutView ->

                shortcutView.run {
                    animate()
                            .scale(0f)
                            .setListener(AnimEndListener {
                                hideShortcutsLayout()
                            })
                            .startDefault()
                }
            }

            confirmButton.animate()
                    .translationY(0f)
                    .setListener(null)
                    .startDefault()

            YoYo.with(Techniques.FadeIn).default(500L).playOn(confirmButton)

        } else {
            // From confirm-destination, or a repeated call, the change is instant.
            shortcutsLayout.visibility = View.GONE
            confirmButton.translationY = 0f
        }
        // Set before the reminder check, because showPreBookReminderButton displays only in
        // CONFIRM_ORIGIN.
        state = State.CONFIRM_ORIGIN
        // show reminder button
        preBookedReservedTime?.let {
            showPreBookReminderButton(it)
        }
    }

    fun applyOriginButtonLayout() {
        // The cast throws a ClassCastException unless the button's parent is a CoordinatorLayout.
        confirmButton.layoutParams = (confirmButton.layoutParams as CoordinatorLayout.LayoutParams).also {
            it.rightMargin = getDim(R.dimen.padding_confirmlocation_originpadding)
            it.leftMargin = getDim(R.dimen.padding_confirmlocation_originpadding)
            it.bottomMargin = getDim(R.dimen.padding_confirmlocation_confirmbtnbottom)
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropped so the listener is not called after detach.
        animEndListener = null
    }

    fun clearPrebookInformation() {
        hidePreBookReminderArea()
        // Clearing the stored time stops a later switchToConfirmOrigin from showing the reminder
        // again.
        preBookedReservedTime = null
    }

    fun showPreBookReminderButton(time: String) {
        // The time is stored in every state so switchToConfirmOrigin can show it later. The
        // reminder appears now only while confirm-origin is showing.
        preBookReminderArea.setOnClickListener { onPreBookReminderClicked() }
        preBookedReservedTime = time
        if (state == State.CONFIRM_ORIGIN) {
            preBookReminderArea.setVisible(true)
            preBookTimeTextView.text = preBookTimeTextView.context.getString(R.string.reserve, preBookedReservedTime)
        }
    }

    fun hidePreBookReminderArea() {
        preBookReminderArea.setVisible(false)
    }

    fun setSmartLocations(smartLocations: List<SmartLocation>) {
        // Intentionally does nothing.
    }

    fun setConfirmOriginText(confirmOriginString: String) {
        confirmOriginText = confirmOriginString
        if (state == State.CONFIRM_ORIGIN) {
            confirmButton.run {
                text = confirmOriginString
                contentDescription = confirmOriginString
            }
        }
    }

    fun setConfirmBtnText(confirmBtnText: String) {
        confirmButton.run {
            text = confirmBtnText
            contentDescription = confirmBtnText
        }
    }

    fun clearSmartLocations(){
        setSmartLocations(emptyList())
    }

    /**
     * Disabling hides the button whatever locationVisibility is. Enabling shows it only if
     * locationVisibility is VISIBLE.
     */
    internal var locationEnabled = true
        set(value) {
            field = value
            if (!value) {
                locationButton.hide()
            } else if (locationVisibility == View.VISIBLE) {
                locationButton.show()
            }
        }

    /**
     * Starts at 0, which is View.VISIBLE. The value is always stored, but the button is shown or
     * hidden only while locationEnabled is true.
     */
    var locationVisibility = 0
        set(value) {
            field = value

            if (locationEnabled) {
                if (value == View.VISIBLE) {
                    locationButton.show()
                } else {
                    locationButton.hide()
                }
            }
        }

}
