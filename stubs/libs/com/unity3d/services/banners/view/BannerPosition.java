// Stand-in for Unity Ads: com.unity3d.services.banners.view.BannerPosition.
package com.unity3d.services.banners.view;

import android.view.Gravity;

public enum BannerPosition {
    /**
     * This stub has only BOTTOM_CENTER, while Unity Ads also has top, side and centre positions.
     */
    BOTTOM_CENTER(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    BannerPosition(int gravity) {
        this.gravity = gravity;
    }
}
