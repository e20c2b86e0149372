/*
 * Mutable bean for a content-style native ad that extends NativeAdBase, with public fields
 * mirrored by final getters and setters that store values unchecked. It shares headline, images,
 * body and call-to-action with NativeAppInstallAdData but carries a logo and an advertiser name in
 * place of icon, rating, store and price.
 */
package ads.mediation;

import java.util.List;

public class NativeContentAdData extends NativeAdBase {
    public String headline;

    public List<nativead.NativeAdComponents.NativeAdImage> images;

    public String body;

    public nativead.NativeAdComponents.NativeAdImage logo;

    public String callToAction;

    public String advertiser;

    public NativeContentAdData() {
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

    public final nativead.NativeAdComponents.NativeAdImage getLogo() {
        return this.logo;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so edits to that list change this object.
     */
    public final void setImages(List<nativead.NativeAdComponents.NativeAdImage> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setLogo(nativead.NativeAdComponents.NativeAdImage logo) {
        this.logo = logo;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

}
