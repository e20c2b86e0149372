/*
 * Declares the store of a session's hints: the whole hints reply, read now or observed as it
 * changes, plus lookups and seen or fulfilled marks for TorvaVex service guides and welcome
 * screens, tutorials, onboarding and promotions.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Hint state for a session.
 */
interface HintsStore {
    /**
     * Emits the whole hints reply; getCurrentHints gives the one held now without waiting.
     */
    fun observeHints(): Flow<GetHintsDto>

    /**
     * Suspends while the hints are fetched and stored.
     */
    suspend fun getAndUpdateHints()

    fun getCurrentHints(): GetHintsDto

    fun rideFinished(rideId: RideId)

    fun userLoggedOut()

    fun isTorvaVexGuideAvailable(serviceKey: TorvaVexServiceKey): Boolean

    fun isTorvaVexWelcomeAutoShowAvailable(serviceKey: TorvaVexServiceKey): Boolean

    val torvaVexServicesGuideHints: Map<TorvaVexServiceKey, Hint.GuideHint>

    val torvaVexServicesWelcomeScreens: Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>>

    fun promotions(): StateFlow<List<Hint.GeneralHint>>

    /**
     * Marking TorvaVex and tutorial hints suspends, while the onboarding calls below do not.
     */
    suspend fun markTorvaVexWelcomeHintAsSeen(serviceKey: TorvaVexServiceKey)

    suspend fun markTorvaVexWelcomeHintAsFulfilled(serviceKey: TorvaVexServiceKey)

    suspend fun markTorvaVexGuideHintAsSeen(serviceKey: TorvaVexServiceKey)

    fun shouldShowDestinationFirstHint(): Boolean

    fun acceptedOnboardingTutorial()

    fun shownOnboardingTutorial()

    fun shouldShowOnboardingTutorial(): Boolean

    /**
     * The result is nullable, so callers must handle a key that yields no tutorial.
     */
    fun getTutorialKey(tutorialKey: HintKey): Hint.Tutorial?

    suspend fun markTutorialAsSeen(tutorialKey: HintKey)

    suspend fun markTutorialAsFulfilled(tutorialKey: HintKey)
}
