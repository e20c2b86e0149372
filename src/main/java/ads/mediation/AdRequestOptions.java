/*
 * Describes the read-only options of an ad request. It re-declares the targeting getters from
 * TargetingOptions, then adds audio settings, flags for which native ad formats are wanted, custom
 * flags and native ad options.
 */
package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface AdRequestOptions extends TargetingOptions {

    @Override
    Set<String> getKeywords();

    @Override
    Date getBirthday();

    @Override
    int getGender();

    @Override
    boolean isTesting();

    @Override
    Location getLocation();

    @Override
    boolean isDesignedForFamilies();

    @Override
    int taggedForChildDirectedTreatment();

    /**
     * The interface gives no range for the volume value; each implementer defines it.
     */
    boolean isAdMuted();

    float getAdVolume();

    // Native Ad Requests
    boolean isNativeAdFormatRequested();

    boolean isUnifiedNativeAdRequested();

    boolean isAppInstallAdRequested();

    boolean isContentAdRequested();

    Map<String, Boolean> getCustomFlags();

    nativead.NativeAdOptions getNativeAdOptions();
}
