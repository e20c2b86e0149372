/*
 * Decides whether onboarding and first-use hints should appear by combining persisted flags in
 * HintsStore with in-memory flags kept for this view model's lifetime. Query methods read the
 * store directly on the caller's thread, while the mark and update methods launch coroutines that
 * write to the store on the IO dispatcher. On creation it refreshes the hints and starts
 * collecting the store's hint stream. The first emission seen while idle sets the state to Loaded,
 * carrying whether the store has a tutorial key for "dalraToTutorial".
 */
package app.res

import app.datastore.HintsStore
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.feature.home.LocationSelectionScreen
import architecture.StatefulViewModelBase

class HintViewModel(
    private val hintsDataStore: HintsStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModelBase<HintViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Set only by shownDestinationOnboardingTutorial and read by shownOnBoardingTutorial; being in
     * memory, it starts false again in a new view model even though the store keeps its own
     * record.
     */
    private var destinationOnboardingShown = false

    private var originHintSeen = false

    private var destinationHintSeen = false

    fun shouldShowDestinationOnboardingTutorial(): Boolean {
        return hintsDataStore.shouldShowOnboardingTutorial()
    }

    fun shownDestinationOnboardingTutorial() {
        destinationOnboardingShown = true
        hintsDataStore.shownOnboardingTutorial()
    }

    fun shownOnBoardingTutorial() = destinationOnboardingShown

    fun acceptedOnboardingTutorial() {
        hintsDataStore.acceptedOnboardingTutorial()
    }

    fun canShowDestinationFirstHint(hintSource: LocationSelectionScreen): Boolean {
        val shouldShowDestinationFirstHint = hintsDataStore.shouldShowDestinationFirstHint()

        // The persisted flag gates both screens; only if it allows the hint does the per-screen
        // memory flag decide, so store true with originHintSeen false on the origin screen gives
        // true.
        if (!shouldShowDestinationFirstHint) return false

        return when (hintSource) {
            LocationSelectionScreen.SelectOriginScreen -> !originHintSeen
            LocationSelectionScreen.SelectDestinationScreen -> !destinationHintSeen
        }
    }

    /**
     * Sets the flag for the given screen to true regardless of seen, so later calls to
     * canShowDestinationFirstHint return false for that screen; the store is not changed.
     */
    fun hintIsSeen(hintSource: LocationSelectionScreen, seen: Boolean) {
        when (hintSource) {
            LocationSelectionScreen.SelectOriginScreen -> originHintSeen = true
            LocationSelectionScreen.SelectDestinationScreen -> destinationHintSeen = true
        }
    }

    fun canShowTutorialHint(hint: HintKey): Boolean {
        // Answers from the store directly, so the result follows whatever the store holds at call
        // time.
        return hintsDataStore.getTutorialKey(hint) != null
    }

    fun markShowTutorialHintAsShown(hint: HintKey) {
        launch {
            // Failures are caught and printed, so a failed write never reaches the view model's
            // state.
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTutorialAsSeen(hint)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun fullFillTutorialHint(hint: HintKey) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTutorialAsFulfilled(hint)
                }
            }
        }
    }

    fun updateHints() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.getAndUpdateHints()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // Loads the tutorial state once, on the first hints emission while still idle
    fun observeHints(): Job = launch {
        hintsDataStore.observeHints().collect {
            if (currentState.state is HintState.IdleState) {
                // The key check runs inside the collector, so Loaded reflects the store as it is
                // at that emission.
                applyState {
                    copy(
                        state = HintState.Loaded(
                            canShowTutorialHint(
                                HintKey("dalraToTutorial")
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Both calls launch separate coroutines, so neither waits for the other to finish.
        updateHints()
        observeHints()
    }

    data class State(
        val state: HintState = HintState.IdleState,
    )

    sealed class HintState {
        /**
         * Stays false unless observeHints finds a tutorial key for its hint.
         */
        data class Loaded(val preFindingTutorial: Boolean = false) : HintState()
        object IdleState : HintState()
    }
}
