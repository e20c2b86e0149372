/*
 * Accepts only files whose name ends in ".bup"; the match is case-sensitive.
 */
package app.storage;

import java.io.File;
import java.io.FileFilter;

public final class BupFileFilter implements FileFilter {

    public BupFileFilter(org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence persistence) {
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().endsWith(".bup");
    }
}
