package app.ride.analytics

/**
 * Singleton, so equality is identity: any two empty models are the same item and hold the same
 * content.
 */
object EmptyEvvoMexModel : NotificationBuilder() {

    override fun isContentTheSameAs(evvoMexAdapterModel: NotificationBuilder, checkPayload: Boolean) =
        this == evvoMexAdapterModel

    override fun isTheSameAs(evvoMexAdapterModel: NotificationBuilder) =
        evvoMexAdapterModel is EmptyEvvoMexModel
}
