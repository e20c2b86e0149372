/*
 * A fixed-capacity ring buffer collection. add writes at tail and remove reads at head, and both
 * indexes wrap modulo the array length. count tracks how many elements are stored. The static
 * accessors give the iterator the head, count and array so it can walk the elements in queue
 * order.
 */
package app.push.internal;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class CircularQueue<E> extends AbstractCollection<E> {
	public Object[] elements;

	public int head;
	public int tail;
	public int count;

	public CircularQueue(int capacity) {
		elements = new Object[capacity];
		head = 0;
		tail = 0;
		count = 0;
	}

	// Static accessors used by the queue's iterator.
	public static int getHead(CircularQueue queue) {
		return queue.head;
	}

	public static int getCount(CircularQueue queue) {
		return queue.count;
	}

	public static Object[] getElements(CircularQueue queue) {
		return queue.elements;
	}

	@Override
	public boolean add(E element) {
		elements[tail] = element;
		// Worked example with capacity 3: a tail of 2 becomes (2+1)%3 = 0, wrapping back to the
		// start of the array.
		tail = (tail + 1) % elements.length;
		count = count + 1;
		return true;
	}

	public boolean isFull() {
		return count == elements.length;
	}

	@Override
	public Iterator<E> iterator() {
		return new CyclicArrayIterator(this);
	}

	@Override
	public int size() {
		return count;
	}

	/**
	 * Returns the oldest element without moving head or changing count.
	 */
	public final E peek() {
		return (E) elements[head];
	}

	public final E remove() {
		Object r = elements[head];
		head = (head + 1) % elements.length;
		count = count - 1;
		return (E) r;
	}

}
