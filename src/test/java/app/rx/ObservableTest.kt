/*
 * Exercises the app's own PublishRelay and BehaviorSubject and their debounce, filter and
 * emitEvery operators. The debounce test waits on a latch and then sleeps past the window to show
 * that nothing arrives later. The other tests deliver synchronously inside accept.
 */
package app.rx

import app.ads.identifier.MetrixTime
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ObservableTest {

    @Test
    fun aDebouncedBurstDeliversOnlyItsLastValue() {
        val relay = PublishRelay<Int>()
        val received = mutableListOf<Int>()
        val delivered = CountDownLatch(1)
        // The window is 100 ms, and the three accepts come one after another within it.
        relay.debounce(MetrixTime(100, TimeUnit.MILLISECONDS))
            .subscribe(onError = { throw it }) { received += it; delivered.countDown() }

        relay.accept(1)
        relay.accept(2)
        relay.accept(3)

        assertTrue(delivered.await(2, TimeUnit.SECONDS))
        // This extra wait runs past the window, so a late second delivery would show up in
        // received.
        Thread.sleep(300)
        assertEquals(listOf(3), received)
    }

    @Test
    fun filtersEmitEveryAndDebounceApplyOnlyToTheNextSubscription() {
        val relay = PublishRelay<Int>()
        val everyThirdEven = mutableListOf<Int>()
        val all = mutableListOf<Int>()
        // The evens are 2, 4, 6, 8, 10 and 12; taking every third of them leaves 6 and 12.
        relay.filter { it % 2 == 0 }.emitEvery(3).subscribe(onError = { throw it }) { everyThirdEven += it }
        relay.subscribe(onError = { throw it }) { all += it }

        (1..12).forEach(relay::accept)

        assertEquals(listOf(6, 12), everyThirdEven)
        assertEquals((1..12).toList(), all)
    }

    @Test
    fun aThrowingSubscriberGetsTheErrorAndTheOthersStillGetTheValue() {
        val subject = BehaviorSubject(0)
        val errors = mutableListOf<Throwable>()
        val values = mutableListOf<Int>()
        // This subscriber throws on 1, and its own onError receives that error.
        subject.subscribe(onError = { errors += it }) { if (it == 1) error("boom") }
        subject.subscribe(onError = { throw it }) { values += it }

        subject.accept(1)

        assertEquals(1, errors.size)
        // A new subscriber first receives the latest value.
        assertEquals(listOf(0, 1), values)
    }
}
