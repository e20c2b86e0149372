package destination

/**
 * One link of a [DestinationChain]: gives its destination, or asks the next link when it has none.
 */
interface DestinationNode<T> {
    fun destination(): T?

    fun next(node: DestinationNode<T>)
}

/**
 * A link that decides by itself: [canHaveDestination] tells whether it applies, and
 * [getDestination] gives the route when it does.
 */
abstract class DestinationBase<T> : DestinationNode<T> {
    private var next: DestinationNode<T>? = null

    abstract fun canHaveDestination(): Boolean

    abstract fun getDestination(): T

    override fun destination(): T? = if (canHaveDestination()) getDestination() else next?.destination()

    override fun next(node: DestinationNode<T>) {
        next = node
    }
}
