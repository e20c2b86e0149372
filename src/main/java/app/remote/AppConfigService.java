/*
 * Mixes three async styles over app configuration and device state. Coroutine Flows and a
 * ReceiveChannel carry streams, RxJava Single and Completable carry one-shot reads and writes, and
 * fetchAppConfig suspends. Map config is observed as a Flow and pushed with updateMapConfig.
 * Internet status is observed with observeInternetChanged and triggered with
 * notifyInternetStatusUpdate.
 */
package app.remote;

import java.util.Map;

import taxi.tap30.passenger.datastore.TorvaVexServiceConfig;
import taxi.tap30.passenger.domain.entity.AppConfig;
import taxi.tap30.passenger.domain.entity.AppVersionInfo;
import taxi.tap30.passenger.domain.entity.DownloaderStatus;
import taxi.tap30.passenger.domain.entity.GmsVersionInfo;
import taxi.tap30.passenger.domain.entity.InternetStatus;
import taxi.tap30.passenger.domain.entity.MapConfig;
import taxi.tap30.passenger.domain.entity.MapStyle;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface AppConfigService {
   Flow<MapConfig> getMapConfigFlow();

   void updateMapConfig(MapConfig mapConfig);

   /**
    * A ReceiveChannel hands each element to only one receiver, unlike the Flow streams here.
    */
   ReceiveChannel<AppConfig> appConfigData();

   AppConfig getCachedAppConfig();

   /**
    * The Completable reports only completion or error; the status is read back as a Single through
    * getDownloaderStatus.
    */
   Completable setDownloaderStatus(DownloaderStatus status);

   Single<DownloaderStatus> getDownloaderStatus();

   int getGooglePlayServiceState();

   /**
    * The version string and the string-keyed map of service configs are passed together; the call
    * resumes with the fetched AppConfig.
    */
   Object fetchAppConfig(String version, Map<String, TorvaVexServiceConfig> torvaVexConfigs, Continuation<? super AppConfig> continuation);

   Flow<InternetStatus> observeInternetChanged();

   void notifyInternetStatusUpdate();

   void setMapStyleMocking(MapStyle mapStyle);

   MapStyle getMapStyle();

   Single<AppVersionInfo> getAppVersionInfo();

   Single<GmsVersionInfo> getGmsVersionInfo();

   void setServerTimeDiff(long timeDiff);
}
