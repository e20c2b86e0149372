/*
 * In-memory MQTT client persistence that keeps entries in a Hashtable instead of on disk. open
 * creates the table and must run before any other method, since entries is null until then.
 * Opening again replaces the table and drops earlier entries. close and clear both empty the
 * table.
 */
package app.storage;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

import java.util.Enumeration;
import java.util.Hashtable;

public final class HashtableCache implements MqttClientPersistence {

    public Hashtable entries;

    @Override
    public final void clear() throws MqttPersistenceException {
        entries.clear();
    }

    @Override
    public final void close() throws MqttPersistenceException {
        this.entries.clear();
    }

    @Override
    public final boolean containsKey(String key) throws MqttPersistenceException {
        return this.entries.containsKey(key);
    }

    @Override
    public final MqttPersistable get(String key) throws MqttPersistenceException {
        // Returns null when the key is absent; a stored value is cast back to MqttPersistable.
        return (MqttPersistable) this.entries.get(key);
    }

    @Override
    public final Enumeration keys() throws MqttPersistenceException {
        return this.entries.keys();
    }

    @Override
    public final void open(String path, String name) throws MqttPersistenceException {
        this.entries = new Hashtable();
    }

    @Override
    public final void put(String key, MqttPersistable entry) throws MqttPersistenceException {
        // Hashtable throws NullPointerException on a null key or entry, and a repeated key
        // replaces the earlier entry.
        this.entries.put(key, entry);
    }

    @Override
    public final void remove(String key) throws MqttPersistenceException {
        this.entries.remove(key);
    }
}
