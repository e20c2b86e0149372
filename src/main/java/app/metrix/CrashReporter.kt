/*
 * Installs a process-wide uncaught exception handler that separates crashes in SDK code from
 * crashes in the host app. Each throwable goes to cpuExecutor, where isSdkCrash checks the stack
 * trace and the chain of causes. SDK crashes go to reportUnhandled, and all others go to the
 * handler that was installed before. The executors also call reportUnhandled directly and pass
 * their own name in place of a thread name. reportUnhandled fills a SentryCrashModel from the
 * registered SentryComponent and posts it to the configured DSN.
 */
package app.metrix

import app.ads.identifier.justCall
import component.MetrixComponent
import ir.dorravo.internal.MetrixUnhandledException
import ir.dorravo.internal.sentry.model.AppModel
import ir.dorravo.internal.sentry.model.ContextModel
import ir.dorravo.internal.sentry.model.DeviceModel
import ir.dorravo.internal.sentry.model.ModulesModel
import ir.dorravo.internal.sentry.model.OSModel
import ir.dorravo.internal.sentry.model.SdkModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.sentry.model.TagsModel
import ir.dorravo.internal.sentry.model.UserModel
import java.util.Locale
import sentry.SentryComponent

object CrashReporter {
    /**
     * The previous default handler has to be read before it is replaced, because the new lambda
     * keeps it to forward crashes that do not come from the SDK.
     */
    fun installHandler() {
        // fetch the default uncaught exception handler
        val defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

        // set the exception handler
        Thread.setDefaultUncaughtExceptionHandler { thread: Thread, e: Throwable ->
            handleUncaught(defaultUncaughtHandler, thread, e)
        }
    }

    /**
     * The decision and the report run on cpuExecutor, not on the crashing thread. An SDK crash is
     * only reported and is not passed to the previous handler. Any other crash goes to the
     * previous handler, and if there was none it is dropped.
     */
    private fun handleUncaught(
        defaultUncaughtHandler: Thread.UncaughtExceptionHandler?,
        thread: Thread,
        e: Throwable
    ) {
        cpuExecutor {
            if (isSdkCrash(e)) {
                reportUnhandled(thread.name, e)
            } else {
                defaultUncaughtHandler?.uncaughtException(thread, e)
            }
        }
    }

    /**
     * After logging, this returns without sending anything when no MetrixComponent is registered
     * or the component has no crash reporter.
     */
    fun reportUnhandled(threadName: String, throwable: Throwable) {
        MetrixLogger.wtf("Metrix", "Unhandled exception occurred in Metrix SDK", MetrixUnhandledException(throwable), "Thread" to threadName)
        val metrixComponent = ComponentRegistry.getComponent(MetrixComponent::class.java) ?: return
        val sentryComponent = metrixComponent.crashReporter() ?: return
        val networkCourier = sentryComponent.networkCourier
        val sentryDsn = sentryComponent.sdkConfig.config.sentryDSN
        // If reading any field throws an Exception, an empty SentryCrashModel is sent instead, so
        // a report still goes out. The message falls back to the cause's message and then to an
        // empty string. The upper-cased model uses Locale.ENGLISH so the result does not change
        // with the device language. The resolution is written as x*y, for example 1080*1920.
        val sentryModel = try {
            SentryCrashModel(
                message = throwable.message ?: throwable.cause?.message ?: "",
                sdkVersion = "1.3.0",
                modules = ModulesModel("1.3.0"),
                context = ContextModel(
                    SdkModel("1.3.0", 100300099),
                    AppModel(
                        appName = sentryComponent.context.applicationContext.applicationInfo.name,
                        appVersion = sentryComponent.appInfo.getApplicationVersion(),
                        appVersionCode = sentryComponent.appInfo.getApplicationVersionCode(),
                        appPlatform = sentryComponent.context.applicationContext.packageName,
                        targetSdkVersion = sentryComponent.appInfo.getApplicationTargetSDKVersion(),
                        minSdkVersion = sentryComponent.appInfo.getApplicationMinSDKVersion(),
                    ),
                    OSModel(name = "Android", sentryComponent.deviceInfo.osVersion, sentryComponent.deviceInfo.osVersionCode, sentryComponent.deviceInfo.isRooted),
                    DeviceModel(
                        sentryComponent.deviceInfo.deviceModel,
                        sentryComponent.deviceInfo.deviceModel?.uppercase(Locale.ENGLISH),
                        sentryComponent.deviceInfo.cpuAbiFromSupportedAbis,
                        familyName = sentryComponent.deviceInfo.deviceManufacturer,
                        orientation = sentryComponent.deviceInfo.getScreenOrientation(),
                        model = sentryComponent.deviceInfo.deviceBrand,
                        storageSize = sentryComponent.environment.storageInfo()?.total,
                        freeStorage = sentryComponent.environment.storageInfo()?.available,
                        externalStorageSize = sentryComponent.environment.storageInfo()?.flag,
                        isEmulator = sentryComponent.environment.isEmulator(),
                        screenDensity = sentryComponent.deviceInfo.getScreenDensity(),
                        screenResolution = sentryComponent.environment.display.getScreenSize().let { "${it.x}*${it.y}" }
                    ),
                    UserModel(
                        sentryComponent.advertising.advertisingInfo?.advertisingId
                    ),
                ),
                tags = TagsModel(
                    brand = sentryComponent.deviceInfo.deviceBrand,
                    platform = sentryComponent.context.applicationContext.packageName,
                    targetSdkVersion = sentryComponent.appInfo.getApplicationTargetSDKVersion(),
                    minSdkVersion = sentryComponent.appInfo.getApplicationMinSDKVersion(),
                    releaseChannel = SentryComponent.ReleaseChannel.STABLE.toString(),
                    identifier = "error",
                    platformVersion = sentryComponent.deviceInfo.osVersion,
                    rooted = sentryComponent.deviceInfo.isRooted
                ),
                exception = sentryComponent.buildExceptions(throwable)
            )
        } catch (e: Exception) {
            SentryCrashModel()
        }

        justCall(networkCourier.sendSentryCrash(sentryDsn, sentryModel))
    }

    /**
     * The throwable's own frames are checked first, then its cause, recursing down the chain until
     * a frame matches or the cause is null.
     */
    private fun isSdkCrash(e: Throwable): Boolean {
        // first we try direct search on stacktrace of exception and see if it contains keywords from SDK
        if (e.stackTrace.any { it.className.contains("ir.dorravo") }) {
            return true
        }

        // calculate root package path based on class structure
        val rootPackage = ComponentRegistry::class.java.canonicalName
            ?.substringBeforeLast('.')
            ?.plus('.')

        // rootPackage is the package of ComponentRegistry with a trailing dot, so for a class
        // a.b.ComponentRegistry it is "a.b.", and any frame whose class name contains that text
        // counts as an SDK frame. When there is no canonical name, this test is skipped and only
        // the cause is searched.
        return (rootPackage != null && e.stackTrace.any {
            it.className.contains(rootPackage)
        }) ||
            // if we could not find the keyword, then probably the crash belongs to nested exception,
            // we search the nested exception if it is present
            e.cause?.let {
                isSdkCrash(it)
            } ?: false
    }
}
