/*
 * Exposes an int count and the values as an EventUnsubscribeTask of T.
 */
package app.collections2;

import values.EventUnsubscribeTask;

public interface CountedValues<T> {
    int getCount();

    EventUnsubscribeTask<T> getValues();
}
