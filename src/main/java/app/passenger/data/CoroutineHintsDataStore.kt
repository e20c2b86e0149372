/*
 * Keeps an in-memory copy of the hints fetched from HintApi and publishes it through two state
 * flows: one for the whole hint set and one for promotions. Dismissed welcome hints, seen
 * tutorials and seen promotions are filtered out. getAndUpdateHints fetches and publishes. The
 * mark methods first remove an entry locally through publishHints and then report it to the API
 * with viewHints or fulfillHints. The destination-first and onboarding counters persist through
 * preference delegates, while the key sets live only in memory and survive userLoggedOut.
 */
package app.passenger.data

import app.datastore.HintsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import preferences.intPref
import preferences.stringPref
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintApi
import taxi.tap30.api.HintKey
import taxi.tap30.api.ViewHintsRequest
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.RideId

class CoroutineHintsDataStore(
    private val hintApi: HintApi,
) : HintsStore {
    /**
     * Null means nothing has been fetched since creation or logout; observeHints drops nulls, so
     * subscribers only ever receive real hint sets.
     */
    private val hintsChannel = MutableStateFlow<GetHintsDto?>(null)
    private val promotionsFlow = MutableStateFlow<List<Hint.GeneralHint>>(emptyList())
    /**
     * Welcome keys from the latest fetch that may still be reported as fulfilled; dismissing a
     * welcome hint removes its key, so each one is reported at most once per fetch.
     */
    private val welcomeHintKeysToFulfill = mutableListOf<HintKey>()
    /**
     * Keys of tutorials and promotions marked seen; they are applied on every fetch and every
     * promotion publish, so a seen item stays hidden even if the server returns it again.
     */
    private val seenHintKeys = mutableSetOf<HintKey>()
    private val dismissedWelcomeKeys = mutableSetOf<HintKey>()

    private var destinationFirstHintShownLastRideId by stringPref(
        prefKey = "DestinationFirstHintShownLastRideId",
        defaultValue = null,
    )
    private var destinationFirstHintShownCount by intPref(
        key = "DestinationFirstHintShownCount",
        default = 0,
    )
    private var showOnboardingTutorialCount by intPref(
        key = "ShownOnboardingTutorialCount",
        default = 0,
    )

    private var onboardingTutorialShown = false

    /**
     * Only the welcome and tutorial lists are filtered here; guide and promotions pass through
     * unchanged, and a null list stays null.
     */
    fun filterHints(
        hints: GetHintsDto,
        dismissedWelcomeHintKeys: Set<HintKey>,
        seenHintKeys: Set<HintKey>,
    ): GetHintsDto {
        val modifiedWelcomeHints =
            hints.welcome?.filter { it.key !in dismissedWelcomeHintKeys }
        // Each tutorial is kept until it has been seen
        val modifiedTutorialHints =
            hints.tutorials?.filterNot { it.key in seenHintKeys }

        return hints.copy(
            welcome = modifiedWelcomeHints,
            tutorials = modifiedTutorialHints,
        )
    }

    override fun acceptedOnboardingTutorial() {
        // Setting the count to Int.MAX_VALUE keeps it at or above 4, so
        // shouldShowOnboardingTutorial returns false.
        showOnboardingTutorialCount = Int.MAX_VALUE
    }

    /**
     * Sends one sequential API call per key; if a call throws, the remaining keys are not sent.
     */
    suspend fun markHintsAsFulfilled(hintKeys: List<HintKey>) {
        hintKeys.forEach { hintKey ->
            hintApi.fulfillHints(hintKey.value)
        }
    }

    private suspend fun markHintsAsSeen(hintKeys: List<HintKey>) {
        hintApi.viewHints(ViewHintsRequest(hintKeys.map { it.value }))
    }

    private fun dismissWelcomeHint(serviceKey: String) {
        // Builds the list from the current cache, so an empty cache yields an empty list rather
        // than null.
        val filteredHints = (getCurrentHints().welcome ?: listOf()).toMutableList().apply {
            removeAll { it.key == serviceKey.toWelcomeHintKey() }
        }
        dismissedWelcomeKeys += serviceKey.toWelcomeHintKey()
        welcomeHintKeysToFulfill.remove(serviceKey.toWelcomeHintKey())
        publishHints(
            getCurrentHints().copy(welcome = filteredHints),
        )
    }

    override suspend fun getAndUpdateHints() {
        val response = hintApi.getHints()
        // Cleared before refilling so that keys from an earlier fetch can no longer be fulfilled.
        // The keys come from the unfiltered response, so already-dismissed welcome keys are
        // included again.
        welcomeHintKeysToFulfill.clear()
        welcomeHintKeysToFulfill += response.data.welcome.orEmpty().map { it.key }
        publishHints(filterHints(response.data, dismissedWelcomeKeys, seenHintKeys))
    }

    override fun getCurrentHints(): GetHintsDto {
        // Returns an all-null DTO when nothing is cached, so callers never handle null.
        return hintsChannel.value ?: GetHintsDto(null, null, null, null)
    }

    /**
     * The guide key "guide_taxi" maps to the service key "taxi". If two hints share a key, toMap
     * keeps the last one.
     */
    override val torvaVexServicesGuideHints: Map<TorvaVexServiceKey, Hint.GuideHint>
        get() = getCurrentHints().guide
            ?.map { it.key.toGuideServiceKey() to it }
            ?.toMap()
            ?: emptyMap()

    override val torvaVexServicesWelcomeScreens: Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>>
        get() = getCurrentHints().welcome
            ?.map { it.key.toWelcomeServiceKey() to it.payload.welcomeScreens }
            ?.toMap()
            ?: emptyMap()

    override fun getTutorialKey(tutorialKey: HintKey): Hint.Tutorial? {
        val key = tutorialKey.value
        return getCurrentHints().tutorials?.find { it.key.value == key }
    }


    override fun isTorvaVexGuideAvailable(serviceKey: TorvaVexServiceKey): Boolean {
        val torvaVexServiceKey = serviceKey.key
        // The check uses the prefixed guide key, because cached guide hints keep their server
        // keys.
        return torvaVexServiceKey.toGuideHintKey() in getCurrentHints().guide
            .orEmpty()
            .map { it.key }
    }

    override suspend fun markTorvaVexGuideHintAsSeen(serviceKey: TorvaVexServiceKey) {
        val torvaVexServiceKey = serviceKey.key
        // The hint is removed locally before the API call, so observers update even if the call
        // fails.
        val newGuideHints = getCurrentHints().guide.orEmpty().toMutableList()
            .apply {
                removeAll { it.key == torvaVexServiceKey.toGuideHintKey() }
            }
        publishHints(getCurrentHints().copy(guide = newGuideHints))
        markHintsAsSeen(listOf(torvaVexServiceKey.toGuideHintKey()))
    }

    override fun isTorvaVexWelcomeAutoShowAvailable(serviceKey: TorvaVexServiceKey): Boolean {
        val torvaVexServiceKey = serviceKey.key
        return torvaVexServiceKey.toWelcomeHintKey() in
                getCurrentHints().welcome.orEmpty().map { it.key }
    }

    override suspend fun markTorvaVexWelcomeHintAsFulfilled(serviceKey: TorvaVexServiceKey) {
        val torvaVexServiceKey = serviceKey.key
        // This must be read before dismissWelcomeHint runs, because dismissing removes the key
        // from welcomeHintKeysToFulfill and would make the check always false.
        val shouldFulfill = torvaVexServiceKey.toWelcomeHintKey() in welcomeHintKeysToFulfill
        dismissWelcomeHint(serviceKey = torvaVexServiceKey)
        if (shouldFulfill) {
            welcomeHintKeysToFulfill -= torvaVexServiceKey.toWelcomeHintKey()
            markHintsAsFulfilled(
                listOf(
                    torvaVexServiceKey.toWelcomeHintKey()
                )
            )
        }
    }

    override suspend fun markTorvaVexWelcomeHintAsSeen(serviceKey: TorvaVexServiceKey) {
        val torvaVexServiceKey = serviceKey.key
        dismissWelcomeHint(serviceKey = torvaVexServiceKey)
        markHintsAsSeen(listOf(torvaVexServiceKey.toWelcomeHintKey()))
    }

    override suspend fun markTutorialAsFulfilled(tutorialKey: HintKey) {
        hintApi.fulfillHints(tutorialKey.value)
    }

    override suspend fun markTutorialAsSeen(tutorialKey: HintKey) {
        val key = tutorialKey.value
        val filteredHints = (getCurrentHints().tutorials ?: listOf()).toMutableList().apply {
            removeAll { it.key.value == key }
        }
        publishHints(
            getCurrentHints().copy(tutorials = filteredHints),
        )
        val hintKey = HintKey(key)
        seenHintKeys += hintKey
        // publishHints above has already filtered promotions using the old seen set. Publishing
        // again after the key is added also drops any promotion with the same key.
        publishPromotions(promotionsFlow.value)
        hintApi.viewHints(ViewHintsRequest(listOf(key)))
    }

    override fun observeHints(): Flow<GetHintsDto> {
        return hintsChannel
            .filterNotNull()
            .distinctUntilChanged()
    }

    override fun promotions(): StateFlow<List<Hint.GeneralHint>> {
        return promotionsFlow
    }

    /**
     * Counts only a change of ride id. Finishing rides A, A, B gives a count of 2, which makes
     * shouldShowDestinationFirstHint false.
     */
    override fun rideFinished(rideId: RideId) {
        val rideId = rideId.id
        if (rideId != destinationFirstHintShownLastRideId) {
            destinationFirstHintShownLastRideId = rideId
            destinationFirstHintShownCount++
        }
    }

    override fun shouldShowDestinationFirstHint(): Boolean {
        return destinationFirstHintShownCount < MaximumDestinationFirstHintShownCount
    }

    override fun shouldShowOnboardingTutorial(): Boolean {
        // Shows the tutorial at most once per instance through the in-memory flag, and at most
        // four times in total through the persisted count.
        return showOnboardingTutorialCount < 4 && !onboardingTutorialShown
    }

    override fun shownOnboardingTutorial() {
        showOnboardingTutorialCount++
        onboardingTutorialShown = true
    }

    override fun userLoggedOut() {
        // A null value makes observeHints stop emitting until the next fetch, and getCurrentHints
        // return an empty DTO.
        hintsChannel.value = null
        welcomeHintKeysToFulfill.clear()
    }

    private fun publishHints(hints: GetHintsDto) {
        hintsChannel.value = hints
        publishPromotions(hints.promotions.orEmpty())
    }

    private fun publishPromotions(promotions: List<Hint.GeneralHint>) {
        promotionsFlow.value = promotions.filterNot { it.key in seenHintKeys }
    }

    private companion object {
        const val welcomeServicePrefix = "welcome_"
        const val guideServicePrefix = "guide_"
        const val MaximumDestinationFirstHintShownCount = 2
    }

    /**
     * Service "taxi" becomes the hint key "welcome_taxi". The reverse helpers use removePrefix,
     * which leaves a key without the prefix unchanged.
     */
    private fun String.toWelcomeHintKey(): HintKey = HintKey("${welcomeServicePrefix}${this}")
    private fun HintKey.toWelcomeServiceKey(): TorvaVexServiceKey =
        TorvaVexServiceKey(this.value.removePrefix(welcomeServicePrefix))
    private fun String.toGuideHintKey(): HintKey = HintKey("${guideServicePrefix}${this}")
    private fun HintKey.toGuideServiceKey(): TorvaVexServiceKey =
        TorvaVexServiceKey(this.value.removePrefix(guideServicePrefix))

}
