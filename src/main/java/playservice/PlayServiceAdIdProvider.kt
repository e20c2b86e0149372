package playservice

import sdk.components.ComponentRegistry

// Singleton Holder
object PlayServiceAdIdProvider {

    private var instance: PlayServiceAdId? = null

    /**
     * Created on the first call with the SDK's context and reused afterwards.
     */
    fun get(): PlayServiceAdId {
        return instance ?: PlayServiceAdId(
            context = ComponentRegistry.referrerComponent.context()
        ).also {
            instance = it
        }
    }
}
