package app.storage;

import bo.h_2;
import bo.o_2;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * In-memory cache with no persistence; entries are lost on close or clear.
 */
public final class HashtableCache implements bo.b_2 {

    /**
     * Stays null until open is called, so every other method throws NullPointerException before
     * that.
     */
    public Hashtable entries;

    @Override
    public final void clear() throws o_2 {
        entries.clear();
    }

    @Override
    public final void close() throws o_2 {
        // Close only empties the table, so the instance can still be used afterwards.
        this.entries.clear();
    }

    @Override
    public final boolean containsKey(String key) throws o_2 {
        return this.entries.containsKey(key);
    }

    @Override
    public final h_2 get(String key) throws o_2 {
        return (h_2) this.entries.get(key);
    }

    @Override
    public final Enumeration keys() throws o_2 {
        return this.entries.keys();
    }

    /**
     * Path and name are ignored, and each call discards any earlier entries.
     */
    @Override
    public final void open(String path, String name) throws o_2 {
        this.entries = new Hashtable();
    }

    /**
     * Hashtable rejects null keys and null entries with NullPointerException; an existing key is
     * overwritten.
     */
    @Override
    public final void put(String key, h_2 entry) throws o_2 {
        this.entries.put(key, entry);
    }

    @Override
    public final void remove(String key) throws o_2 {
        this.entries.remove(key);
    }
}
