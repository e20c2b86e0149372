/*
 * Read-only view over a MutableMessageList: reads go to the delegate, while writes inherited from
 * AbstractList and the y3_2 add throw UnsupportedOperationException, so the delegate can still
 * change underneath and those changes show through.
 */
package app.core;

import com.google.android.gms.internal.measurement.y3_2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link MutableMessageList} that wraps another {@link
 * MutableMessageList} such that it cannot be modified via the wrapper.
 */
public final class UnmodifiableLazyStringList extends AbstractList<String>
        implements MutableMessageList, RandomAccess {
    public final MutableMessageList delegate;

    public UnmodifiableLazyStringList(MutableMessageList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String get(int index) {
        // Casts the delegate's element to String, so a non-String element makes this throw
        // ClassCastException.
        return (String) delegate.get(index);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Object getRaw(int index) {
        return delegate.getRaw(index);
    }

    @Override
    public final List<?> asList() {
        return delegate.asList();
    }

    /**
     * Already unmodifiable, so it returns itself rather than a new wrapper.
     */
    @Override
    public final MutableMessageList makeImmutable() {
        return this;
    }

    @Override
    public final Iterator<String> iterator() {
        // Iterators are built over this view, not over the delegate.
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new StringListIterator(this, index);
    }

    @Override
    public final void add(y3_2 element) {
        throw new UnsupportedOperationException();
    }
}
