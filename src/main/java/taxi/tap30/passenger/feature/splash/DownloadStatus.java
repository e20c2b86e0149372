/*
 * Lists three download states: download needed, downloading now, or disabled.
 */
package taxi.tap30.passenger.feature.splash;

public enum DownloadStatus {
    NEED_DOWNLOAD, IS_DOWNLOADING, DISABLED
}
