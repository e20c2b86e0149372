/*
 * Reads and stores device details and the cloud messaging token, plus a flag for whether that
 * token needs updating. A saved DeviceInfo getter/setter pair sits beside a separate
 * getDeviceInfo.
 */
package app.remote;

import taxi.tap30.passenger.domain.entity.DeviceInfo;

public interface DeviceInfoService {
   DeviceInfo getSavedDeviceInfo();

   void setSavedDeviceInfo(DeviceInfo deviceInfo);

   void setCloudMessagingToken(String token);

   void setFCMUpdateNeeded(boolean needed);

   String getCloudMessagingToken();

   DeviceInfo getDeviceInfo();

   boolean isUpdateFCMTokenNeeded();

   String getGoogleAdId();
}
