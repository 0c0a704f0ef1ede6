package app.mediation;

import java.util.Map;

import formats.AdChoicesPlacement;
import nativead.NativeAdOptions;

@Deprecated
public interface NativeAdOptionsProvider extends MediationAdRequest {
    boolean isRequestingImages();

    boolean isRequestingVideos();

    @Deprecated
    AdChoicesPlacement getAdChoicesPlacement();

    Map getExtras();

    NativeAdOptions getNativeAdOptions();
}
