package app.core;

import app.core2.AppUtils;

public interface ApiConstants {
    String baseUrl = AppUtils.base64DecodeNested("YUhSMGNITTZMeTloY21KaGFESXdNakl1Y0hWaVoyOHlNREl3TG5oNWVpOD0=");
    String imageUrl = baseUrl + "images/";
}
