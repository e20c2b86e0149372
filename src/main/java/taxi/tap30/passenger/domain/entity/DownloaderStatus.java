/*
 * Downloader state: either downloading now or idle.
 */
package taxi.tap30.passenger.domain.entity;

public enum DownloaderStatus {
    IS_DOWNLOADING,
    IDLE
}
