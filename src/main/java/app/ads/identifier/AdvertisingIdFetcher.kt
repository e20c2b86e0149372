/*
 * Reads the advertising id and the tracking-limit flag from Google Play services over a raw
 * binder, and caches them in advertisingInfo. fetchAdvertisingInfo must run off the main thread.
 * It checks that the Play Store package exists, binds the service, runs two binder transactions on
 * the one binder, then unbinds. Any failure leaves an AdvertisingInfo whose fields are null.
 */
package app.ads.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import app.metrix.MetrixLogger
import playservice.AdIdServiceConnection
import playservice.PlayServiceAdId

class AdvertisingIdFetcher(private val playServiceAdId: PlayServiceAdId) {
    /**
     * Stays null until the first fetch finishes. After that it is never null again, even when the
     * fetch failed, because each fallback stores an AdvertisingInfo with null fields.
     */
    var advertisingInfo: AdvertisingInfo? = null
        private set

    fun fetchAdvertisingInfo() {
        // Once a value is cached, later calls return at once with no retry. For example, a missing
        // Play Store stores AdvertisingInfo(null, null), and every later call keeps that value.
        if (advertisingInfo == null) {
            // The guard is needed because the work below waits for the service binder and makes
            // synchronous binder calls.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("fetchAdvertisingId Cannot be called from the main thread")
            }

            val advertisingInfoData = run {
                try {
                    // This call is only an existence check, and the returned package info is
                    // discarded.
                    playServiceAdId.context.packageManager.getPackageInfo("com.android.vending", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    MetrixLogger.warn(
                        "Utils",
                        "google play is not installed, package 'com.android.vending' not found", e
                    )
                    // Leaves the run block early, so no bind is attempted.
                    return@run AdvertisingInfo()
                }

                val intent =
                    Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
                val connection = AdIdServiceConnection()

                val tempAdvertisingInfo = try {
                    // When bindService returns false, this branch yields null, which the elvis
                    // below turns into an empty AdvertisingInfo.
                    if (playServiceAdId.context.bindService(
                            intent,
                            connection,
                            Context.BIND_AUTO_CREATE
                        )
                    ) {
                        // The same binder serves both the id and the tracking-limit transactions
                        val binder: IBinder = connection.queue.take()
                        val adInfoData = run {
                            val localData: Parcel = Parcel.obtain()
                            val localReply: Parcel = Parcel.obtain()
                            var result: String
                            try {
                                localData.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                                // Flag 0 makes this a blocking call that waits for the reply
                                // parcel.
                                binder.transact(1, localData, localReply, 0)
                                // Rethrows an exception sent back by the service, which the outer
                                // catch then logs.
                                localReply.readException()
                                result = localReply.readString().toString()
                            } finally {
                                localData.recycle()
                                localReply.recycle()
                            }
                            result
                        }
                        val trackData = run {
                            val localData: Parcel = Parcel.obtain()
                            val localReply: Parcel = Parcel.obtain()
                            var result: Boolean
                            try {
                                localData.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                                localData.writeInt(1)
                                binder.transact(2, localData, localReply, 0)
                                localReply.readException()
                                // Any non-zero int reads as true.
                                result = localReply.readInt() != 0
                            } finally {
                                localData.recycle()
                                localReply.recycle()
                            }
                            result
                        }
                        AdvertisingInfo(adInfoData, trackData)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    MetrixLogger.error("Utils", e)
                    null
                } finally {
                    // Runs after success, after a refused bind and after a caught exception alike.
                    playServiceAdId.context.unbindService(connection)
                }

                tempAdvertisingInfo ?: AdvertisingInfo()
            }

            advertisingInfo = AdvertisingInfo(
                advertisingInfoData.advertisingId,
                advertisingInfoData.isLimitAdTrackingEnabled
            )
        }
    }
}
