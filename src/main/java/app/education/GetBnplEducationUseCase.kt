package app.education

import kotlinx.coroutines.flow.Flow
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

/**
 * The pay-later (BNPL) education hint for a place in the app, or null when none should show.
 */
interface GetBnplEducationUseCase {

    fun execute(key: Key = Key.Registration): Flow<Hint.FeatureEducationHint?>

    /**
     * Education hints are told apart by their server key.
     */
    enum class Key(val key: HintKey) {
        Registration(HintKey("bnplRegistration")),
    }
}
