// Stand-in for Unity Ads: com.unity3d.services.banners.UnityBanners (the static banner API). The banner
// is a standard-size BannerView laid over the activity's content at the chosen position.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
    private static BannerPosition position = BannerPosition.BOTTOM_CENTER;
    private static BannerView banner;

    private UnityBanners() {
    }

    public static void setBannerPosition(BannerPosition bannerPosition) {
        position = bannerPosition;
    }

    public static void loadBanner(Activity activity, String placementId) {
        destroy();
        banner = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
        activity.addContentView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, position.gravity));
        banner.load();
    }

    public static void destroy() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
