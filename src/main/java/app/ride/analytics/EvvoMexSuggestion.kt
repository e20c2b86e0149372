/*
 * Wraps one EvvoMex as an adapter item.
 */
package app.ride.analytics

data class EvvoMexSuggestion(
    val suggestion: EvvoMex
) : EvvoMexAdapterModel() {

    /**
     * Data-class equality, so a suggestion that wraps a changed EvvoMex counts as changed content.
     */
    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, checkPayload: Boolean) =
        this == evvoMexAdapterModel

    /**
     * Any two suggestion items count as the same item, whatever they wrap.
     */
    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel) =
        evvoMexAdapterModel is EvvoMexSuggestion
}
