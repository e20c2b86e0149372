/*
 * Wraps a Material BottomSheetBehavior on the given sheet view to control its height mode, peek
 * height, drag lock and state, and passes slide and state events on to caller callbacks. Each
 * peek-height setter also recomputes peekRatio, which the slide callback uses to rescale raw
 * offsets, and it waits for layout when the sheet is not yet measured. Collapse and expand
 * callbacks run in coroutines in the owner's lifecycleScope, and animationJob keeps at most one of
 * them pending.
 */
package app.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.util3.parentHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BottomSheetController(
     private val lifecycleOwner: LifecycleOwner,
     private val bottomSheet: ViewGroup
) {
    private var fullScreen = false
    /**
     * Runs during construction. Since fullScreen is still false here, the sheet's layout height
     * starts as WRAP_CONTENT.
     */
    private val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(bottomSheet).apply {
        isFitToContents = true
        updateHeightMode(fullScreen)
    }

    /**
     * There is no backing field: the value is read back from the behavior's draggable flag, and
     * every assignment, true or false, first collapses the sheet.
     */
    var isLocked: Boolean
        set(value) {
            updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            behavior.isDraggable = !value
        }
        get() {
            return !behavior.isDraggable
        }
    /**
     * Starts at 1 and is replaced by computePeekRatio once a peek height is applied.
     */
    private var peekRatio = 1f
    /**
     * Holds the latest raw offset from onSlide and stays 0 until the sheet first slides.
     */
    private var slideOffset = 0f
    fun slideAmount() = slideOffset
    var bottoSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var animationJob: Job? = null

    private suspend fun delayedInvoke(call: () -> Unit, delay: Long = 100) {
        call.invoke()
    }

    fun animatePeekHeight(
        newPeekHeight: Int,
        onTransitionEnd: () -> Unit = {}
    ) {
        val transition: Transition = AutoTransition().apply {
            duration = 100
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    onTransitionEnd.invoke()
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }

        // The transition records the sheet's current layout, so the peek change below is animated
        // over 100 ms even though the behavior's own animation is off, and onTransitionEnd fires
        // when it finishes.
        TransitionManager.beginDelayedTransition(bottomSheet, transition)
        applyPeekHeight(newPeekHeight, false)
    }

    fun updateIsFullScreen(isFullscreen: Boolean) {
        updateHeightMode(isFullscreen)
    }

    fun updatePeekHeight(peekHeight: Int) {
        applyPeekHeight(peekHeight, false)
    }

    fun setBottomSheetAnimation(
        onCollapsed: () -> Unit,
        onExpand: () -> Unit,
        onSlide: (Float, Float) -> Unit,
        onChange: () -> Unit
    ) {
        // Removes the previous callback first, so repeated calls leave only one callback from this
        // controller attached.
        bottoSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        bottoSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, offset: Float) {
                slideOffset = offset
                onChange()
                fun slideProgress(f: Float, peekRatio: Float): Float {
                    // Rescales the offset so it is 0 at peekRatio and 1 at full expansion. For
                    // example, with peekRatio 0.2, offset 0.6 gives 0.4 * 0.6 / 0.8 = 0.3.
                    return (f - peekRatio) * f / (1 - peekRatio)
                }
                onSlide.invoke(slideProgress(offset, peekRatio), offset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onChange()
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Each state change cancels the pending job first, so after a quick
                        // collapse then expand only the latest callback runs. Other states only
                        // cancel the pending job.
                        animationJob?.cancel()
                        animationJob = lifecycleOwner.lifecycleScope.launch {
                            delayedInvoke(onCollapsed)
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        animationJob?.cancel()
                        animationJob = lifecycleOwner.lifecycleScope.launch {
                            delayedInvoke(onExpand)
                        }
                    }

                    else -> {
                        animationJob?.cancel()
                    }
                }
            }

        }.also { callback ->
            behavior.addBottomSheetCallback(callback)
        }
    }

    private fun updateHeightMode(fullscreen: Boolean) {
        when (fullscreen) {
            true -> bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            false -> bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun applyPeekHeight(peekHeight: Int, animate: Boolean) {
        behavior.setPeekHeight(peekHeight, animate)
        // Before the first layout, or while a new layout is pending, the sizes are not final. The
        // ratio is then computed on the next layout change, and the listener removes itself so it
        // runs only once.
        if (!bottomSheet.isLaidOut || bottomSheet.isLayoutRequested) {
            bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    this@BottomSheetController.peekRatio =
                        computePeekRatio(behavior, bottomSheet, peekHeight)
                }
            })
        } else {
            peekRatio = computePeekRatio(behavior, bottomSheet, peekHeight)
        }
    }

    private fun computePeekRatio(
        behavior: BottomSheetBehavior<View>,
        view: View,
        peekHeight: Int
    ): Float {
        // For example, halfExpandedRatio 0.5, parentHeight 2000 and peek 400 give (1000 - 400) /
        // (2000 - 400) = 0.375.
        val halfExpandedHeight = behavior.halfExpandedRatio * view.parentHeight
        return (halfExpandedHeight - peekHeight) / (view.parentHeight - peekHeight)
    }

    fun updateBottomSheetState(state: Int) {
        behavior.state = state
    }

    fun currentState() = behavior.state
}
