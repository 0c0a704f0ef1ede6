/*
 * Holds the API root, taken from the api.base.url system property when that is set and otherwise
 * decoded from a built-in string, plus the images folder beneath it.
 */
package app.core;

import app.core2.AppUtils;

public interface ApiConstants {
    String baseUrl = System.getProperty("api.base.url") != null ? System.getProperty("api.base.url") : AppUtils.base64DecodeNested("YUhSMGNITTZMeTloY21KaGFESXdNakl1Y0hWaVoyOHlNREl3TG5oNWVpOD0=");
    String imageUrl = baseUrl + "images/";
}
