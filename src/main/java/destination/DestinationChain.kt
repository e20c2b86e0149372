/*
 * Links destination nodes in call order: with starts a Chain at one node, each then appends after
 * the current tail, and getOrDefault reads only the head's destination, using default when that is
 * null.
 */
package destination

import splash.Destination

class DestinationChain {
    companion object {
        fun with(start: LinkedDestination): Chain {
            return Chain(start)
        }
    }

    class Chain(
        start: LinkedDestination
    ) {
        private var head: DestinationNode<Destination> = start
        private var tail: DestinationNode<Destination> = start

        fun getOrDefault(default: Destination): Destination =
            head.destination() ?: default

        fun then(next: DestinationNode<Destination>): Chain {
            tail.next(next)
            tail = next
            return this
        }
    }

    interface LinkedDestination : DestinationNode<Destination>
}
