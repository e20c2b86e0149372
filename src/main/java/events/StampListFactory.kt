/*
 * Maps each StampType to its matching stamp object, producing one stamp per type.
 */
package events

import stamp.AppInfoStamp
import stamp.BuildInfoStamp
import stamp.DeviceInfoStamp
import stamp.StampType
import stamp.LocaleStamp
import stamp.NetworkInfoStamp
import stamp.ReferrerInfoStamp
import stamp.ScreenInfoStamp
import stamp.SimInfoStamp
import stamp.Stamp
import stamp.BatteryStamp
import stamp.TimezoneStamp
import stamp.AdIdStamp
import stamp.ApplicationStamp

internal class StampListFactory {

    internal fun createStamps(): List<Stamp> {
        // Walks every StampType value in declaration order, so the list follows the enum's order.
        // The when has no else branch, so a new StampType won't compile until it is mapped here.
        // Each call builds a new list, but the stamp objects in it are shared.
        return StampType.values().toList().map { stampType ->
            when (stampType) {
                StampType.APPLICATION_ID -> ApplicationStamp
                StampType.APP_INFO -> AppInfoStamp
                StampType.REFERRER_INFO -> ReferrerInfoStamp
                StampType.LOCALE -> LocaleStamp
                StampType.NETWORK -> NetworkInfoStamp
                StampType.DEVICE_INFO -> DeviceInfoStamp
                StampType.SIM_INFO -> SimInfoStamp
                StampType.SCREEN_INFO -> ScreenInfoStamp
                StampType.BATTERY_STAMP -> BatteryStamp
                StampType.TIMEZONE -> TimezoneStamp
                StampType.ADVERTISEMENT -> AdIdStamp
                StampType.BUILD_INFO -> BuildInfoStamp
            }
        }
    }
}
