/*
 * Holds the fields of an app-install native ad in a mutable bean that extends NativeAdBase. Every
 * field is public and is also reached through final getters and setters, so callers may skip the
 * accessors and subclasses cannot override them. Setters store what they are given, null included,
 * with no checks.
 */
package ads.mediation;

import java.util.List;

public class NativeAppInstallAdData extends NativeAdBase {

    public String headline;

    /**
     * Stored by reference, so later changes to the caller's list show through getImages.
     */
    public List<nativead.NativeAdComponents.NativeAdImage> images;

    public String body;

    public nativead.NativeAdComponents.NativeAdImage icon;

    public String callToAction;

    /**
     * Stays 0.0 until set, which reads the same as a real zero rating.
     */
    public double starRating;

    public String store;

    public String price;

    public NativeAppInstallAdData() {
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final List<nativead.NativeAdComponents.NativeAdImage> getImages() {
        return this.images;
    }

    public final String getBody() {
        return this.body;
    }

    public final nativead.NativeAdComponents.NativeAdImage getIcon() {
        return this.icon;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final double getStarRating() {
        return this.starRating;
    }

    public final String getStore() {
        return this.store;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setImages(List<nativead.NativeAdComponents.NativeAdImage> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setIcon(nativead.NativeAdComponents.NativeAdImage icon) {
        this.icon = icon;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

}
