/*
 * Starts ANR capture before regular setup finishes, using an AnrConfig from the local cache. The
 * constructor wires a cache service, an EarlyDefaultConfigService that reads this object's config
 * field, and an EmbraceAnrService, then queues the cache load on that service's monitor executor.
 * A cached config replaces the default, and capture starts only if it allows early capture.
 */
package io.embrace.android.embracesdk;

import android.content.Context;

import io.embrace.android.embracesdk.config.AnrConfig;
import io.embrace.android.embracesdk.logging.InternalEmbraceLogger;
import io.embrace.android.embracesdk.logging.InternalStaticEmbraceLogger;

import java.util.Random;

/**
 * Used to quickly initialize early capture of ANRs that occur before SDK initialization completes.
 * If possible, will retrieve a locally cached copy of the AnrConfig.
 */
class EmbraceEarlyAnrInitializer {

    /**
     * Volatile so the replacement made by the queued task is seen by later reads through the
     * config service's supplier.
     */
    private volatile Config config = Config.ofDefault();

    private final EmbraceAnrService service;

    public EmbraceEarlyAnrInitializer(Context context) {
        InternalEmbraceLogger logger = InternalStaticEmbraceLogger.getLogger();
        CacheService cacheService = new EmbraceCacheService(context, logger);

        ConfigService configService = new EarlyDefaultConfigService(() -> config);
        Clock clock = new NormalizedIntervalClock(new SystemClock());
        service = new EmbraceAnrService(clock, configService, logger);

        service.monitorService.submit(() -> {
            try {
                startAnrCaptureIfNeeded(cacheService);
                logger.logInfo("Initialized early capture of ANRs.");
            } catch (Throwable t) {
                logger.logWarning("Failed to load ANR config for early capture. "
                    + "Falling back to regular ANR initialization.", t);
            }
        });
    }

    private void startAnrCaptureIfNeeded(CacheService cacheService) {
        AnrConfig anrConfig = cacheService.loadAnrConfig(() -> 0L);
        // Without a cached config the default stays in place and capture is not started here.
        if (anrConfig != null) {
            config = Config.ofDefault(anrConfig, null, new Random());
            if (config.captureEarlyAnrs()) {
                service.startAnrCapture();
            }
        }
    }

    public EmbraceAnrService getService() {
        return service;
    }
}
