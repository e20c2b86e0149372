/*
 * Indexed view over a d3_2 list: hands its size and n to AbstractIndexedList and reads each
 * element from the list by index.
 */
package app.core;

import com.google.android.gms.internal.measurement.d3_2;

public final class ListAdapter<E> extends AbstractIndexedList<E>
{
    public final d3_2<E> list;

    public ListAdapter(final d3_2<E> list, final int n) {
        super(list.size(), n);
        this.list = list;
    }

    @Override
    public final E elementAt(final int i) {
        return this.list.get(i);
    }
}
