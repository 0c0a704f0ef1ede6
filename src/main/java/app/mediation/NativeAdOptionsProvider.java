/*
 * Extends the request view with native-ad choices: whether images and videos are wanted, AdChoices
 * placement in both old and new option forms, and an untyped extras map.
 */
package app.mediation;

import java.util.Map;

import com.google.android.gms.ads.formats.NativeAdOptions.AdChoicesPlacement;
import com.google.android.gms.ads.nativead.NativeAdOptions;

@Deprecated
public interface NativeAdOptionsProvider extends MediationAdRequest {
    boolean isRequestingImages();

    boolean isRequestingVideos();

    @Deprecated
    AdChoicesPlacement getAdChoicesPlacement();

    Map getExtras();

    NativeAdOptions getNativeAdOptions();
}
