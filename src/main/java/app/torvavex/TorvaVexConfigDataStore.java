package app.torvavex;

import taxi.tap30.passenger.datastore.TorvaVexServicesConfig;

/** Keeps the ride-preview service configs that init hands out (null until init has run). */
public interface TorvaVexConfigDataStore {
    TorvaVexServicesConfig getConfig();

    void setConfig(TorvaVexServicesConfig config);
}
