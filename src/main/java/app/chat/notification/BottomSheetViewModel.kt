/*
 * Holds the sheet height as state: updateHeight derives it from the number of actions and a
 * description flag, floors it at 250 and caps it at the limit stored by setParentHeight, so
 * setParentHeight should run first.
 */
package app.chat.notification

import androidx.compose.runtime.Stable
import dispatcher.CoroutineDispatcherProvider
import architecture.StatefulViewModelBase

internal class BottomSheetViewModel(coroutineDispatcherProvider: CoroutineDispatcherProvider) :
    StatefulViewModelBase<BottomSheetViewModel.State>(
        initialState = State(),
        dispatcherProvider = coroutineDispatcherProvider
    ) {
    @Stable
    data class State(val bottomSheetHeight: Int = 0)

    private var parentHeight: Int = 0


    fun isLimitedHeight() = currentState.bottomSheetHeight == parentHeight

    fun setParentHeight(cardHeight: Int) {
        // Keeps a fixed 240 margin below the card, so a 1000 card gives a 760 cap.
        parentHeight = cardHeight - 240
    }

    fun updateHeight(visibleActions: Int, isDescAccessible: Boolean) {
        // Example: 2 actions with description give 190+112+48=350, kept under a 760 cap, cut to
        // 300 under a 300 cap.
        val height =
            190 + 56 * visibleActions + (if (isDescAccessible) 48 else 0)

        if (height < 250) {
            applyState {
                copy(bottomSheetHeight = 250)
            }
        } else if (parentHeight > height) {
            applyState {
                copy(bottomSheetHeight = height)
            }
        } else if (currentState.bottomSheetHeight != parentHeight) {
            applyState {
                copy(bottomSheetHeight = parentHeight)
            }
        }

    }

    fun viewDestroyed() {
        applyState {
            copy(bottomSheetHeight = 0)
        }
    }
}
