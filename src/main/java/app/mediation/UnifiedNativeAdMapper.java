/*
 * Holds the assets of one native ad for a mediation layer to read: text fields, images, icon,
 * rating, store, price, a video controller, and media and AdChoices views. Subclasses must
 * implement trackView and may override the empty hooks recordImpression, untrackView and
 * handleClick, as well as the video time queries. Two flags report whether the subclass records
 * impressions or handles clicks itself. Most accessors are final, so subclasses supply data
 * through the setters rather than by overriding getters.
 */
package app.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;

public abstract class UnifiedNativeAdMapper {
    private float mediaContentAspectRatio;
    private String headline;
    /**
     * Declared as a raw List, but the getter and setter type it as a list of NativeAd.Image.
     */
    private List images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    /**
     * Boxed so that it can hold null, unlike a primitive double.
     */
    private Double starRating;
    private String store;
    private String price;
    private VideoController videoController;
    private boolean hasVideoContent;
    private boolean overridesImpressionRecording;
    private boolean overridesClickHandling;
    private View mediaView;
    private View adChoicesContent;
    private Object mappedObject;
    private String advertiser;
    /**
     * Created once per mapper, and getExtras returns this same Bundle, so callers add extras by
     * changing it in place.
     */
    private Bundle extras = new Bundle();

    public UnifiedNativeAdMapper() {
    }

    public final VideoController getVideoController() {
        return this.videoController;
    }

    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Returns 0 unless a subclass overrides it; getDuration behaves the same way.
     */
    public float getCurrentTime() {
        return 0.0F;
    }

    public float getDuration() {
        return 0.0F;
    }

    /**
     * Set independently of the video controller, so it can be true while getVideoController
     * returns null.
     */
    public final boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    public final void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    /**
     * No setter assigns this field, so the result is 0 unless a subclass overrides this getter.
     */
    public float getMediaContentAspectRatio() {
        return this.mediaContentAspectRatio;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final List<NativeAd.Image> getImages() {
        return this.images;
    }

    public final void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final NativeAd.Image getIcon() {
        return this.icon;
    }

    public final void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final Double getStarRating() {
        return this.starRating;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final String getStore() {
        return this.store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setOverridesImpressionRecording(boolean overridesImpressionRecording) {
        this.overridesImpressionRecording = overridesImpressionRecording;
    }

    /**
     * Reports only the flag stored by setOverridesImpressionRecording; recordImpression itself
     * stays empty unless overridden.
     */
    public final boolean isOverridingImpressionRecording() {
        return this.overridesImpressionRecording;
    }

    public void recordImpression() {
    }

    /**
     * No setter assigns this flag, so it stays false unless a subclass overrides this method.
     */
    public boolean overridesClickHandling() {
        return this.overridesClickHandling;
    }

    /**
     * Receives the ad's container view and its asset views keyed by name, split into clickable and
     * non-clickable maps.
     */
    public abstract void trackView(View view, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews);

    public void untrackView(View view) {
    }

    public void handleClick(View view) {
    }

    /**
     * No setter assigns this field, so it is null unless a subclass overrides this getter.
     */
    public View getMediaView() {
        return this.mediaView;
    }

    public final View getAdChoicesContent() {
        return this.adChoicesContent;
    }

    /**
     * Typed as Object, so callers must cast it to whatever type the subclass stored.
     */
    public final Object getMappedObject() {
        return this.mappedObject;
    }

    public final void setMappedObject(Object mappedObject) {
        this.mappedObject = mappedObject;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

}
