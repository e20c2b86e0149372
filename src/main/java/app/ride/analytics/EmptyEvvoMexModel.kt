/*
 * The one empty entry in the EvvoMex adapter list; being an object, it matches only itself in both
 * checks.
 */
package app.ride.analytics

object EmptyEvvoMexModel : EvvoMexAdapterModel() {

    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, checkPayload: Boolean) =
        this == evvoMexAdapterModel

    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel) =
        evvoMexAdapterModel is EmptyEvvoMexModel
}
