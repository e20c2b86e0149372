package appconfig;

import kotlinx.coroutines.flow.Flow;
import taxi.tap30.passenger.domain.entity.AppConfig;

/**
 * Holds the app config last received from the server and streams its changes.
 */
public interface AppConfigDataStore {

    Flow<AppConfig> appConfigFlow();

    /** Null until the first config has been set. */
    AppConfig getCurrentAppConfig();

    void setAppConfig(AppConfig appConfig);
}
