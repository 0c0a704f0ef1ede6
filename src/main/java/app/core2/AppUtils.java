/*
 * Static helpers the screens call directly: a connectivity check, toasts and SweetAlert dialogs,
 * native and Unity banner ads, the signed request value, a double Base64 decode and a two-step
 * credit request. None of them keeps state; they read AppConfig, UserPrefs and resources, and the
 * network helper reports back only through a toast on the given activity. The ad and dialog
 * helpers need a live Activity because they build views and dialogs on it.
 */
package app.core2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.core.ApiClient;
import app.core.ApiService;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers of the screens: network state, notices and dialogs, ads, and the values the
 * request interceptor and the login need.
 */
public class AppUtils {

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no network at all, and the null check
        // turns that into false; a network that is known but not connected also gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNotice(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The result of a credit: the server's text, with a confirm and a cancel button. */
    public static void showPopup(Activity activity, String message, String positive, String negative) {
        // Both buttons only dismiss the dialog, so a caller that needs an action on confirm has to
        // build its own dialog.
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Congrats!")
                .setContentText(message)
                .setConfirmButton(positive, SweetAlertDialog::dismissWithAnimation)
                .setCancelButton(negative, SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    public static void showSuccess(Activity activity, String message) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Congrats!")
                .setContentText(message)
                .setConfirmButton("Close", SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    /**
     * The dialog is returned without being shown, so the caller shows it. Because it cannot be
     * cancelled, back does not close it, and the caller must dismiss it on every path, failures
     * included.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading....");
        dialog.setCancelable(false);
        return dialog;
    }

    public static void loadNativeAd(Activity activity, TemplateView templateView) {
        // The native unit id comes from the admob_native string resource. A loaded ad goes to the
        // template view, and no failure listener is set, so a failed load leaves the view as it
        // was.
        new AdLoader.Builder(activity, activity.getString(R.string.admob_native))
                .forNativeAd(templateView::setNativeAd)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void showUnityBanner(Activity activity, ViewGroup container) {
        // The banner is 320 by 50 and uses AppConfig.bannerId as its placement, so bannerId must
        // be set before the first call.
        BannerView bannerView = new BannerView(activity, AppConfig.bannerId, new UnityBannerSize(320, 50));
        // Clearing the container first keeps a single banner in it when this is called again.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.load();
    }

    /**
     * The "data" value of every request: the user, the referral being claimed and the package,
     * signed with the session token so the server can check them.
     */
    public static String buildSignedParams(Activity activity) {
        // The JSON payload becomes URL-safe Base64 text. An HMAC-SHA256 of that text, in lowercase
        // hex, is then appended after a dot, so the result has the form body.signature with a
        // 64-character signature.
        UserPrefs prefs = new UserPrefs(activity);
        try {
            String payload = new JSONObject()
                    .put("user_id", prefs.getUserId())
                    .put("referral_id", AppConfig.referralId == null ? "" : AppConfig.referralId)
                    .put("package", activity.getPackageName())
                    .toString();
            // URL_SAFE uses - and _ in place of + and /, and NO_PADDING and NO_WRAP drop the
            // trailing = and the line breaks, so the value is one unbroken token.
            String body = Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key is the stored session token, so a new token changes every signature made
            // after it.
            byte[] key = prefs.getString("token").getBytes(StandardCharsets.UTF_8);
            // An empty key is not allowed: signed-out requests sign with a single zero byte.
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            StringBuilder signature = new StringBuilder();
            // %02x keeps a leading zero, so byte 0x0a prints as "0a", and a negative byte prints
            // unsigned, so -1 prints as "ff". Each of the 32 MAC bytes therefore gives exactly two
            // characters.
            for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
                signature.append(String.format("%02x", b));
            }
            return body + "." + signature;
        } catch (JSONException | GeneralSecurityException e) {
            // Both checked exceptions are wrapped, so callers need no try block, and any failure
            // reaches them as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Base64 inside Base64: decodes twice. */
    public static String base64DecodeNested(String value) {
        // The outer decode yields bytes that are themselves Base64 text, and the inner decode's
        // bytes are read as UTF-8. Input that is not valid Base64 at either layer throws
        // IllegalArgumentException.
        byte[] once = Base64.decode(value, Base64.DEFAULT);
        return new String(Base64.decode(once, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** After a restored subscription: the server updates the transaction, then credits it. */
    public static void fetchCredits(Activity activity) {
        ApiService service = ApiClient.getService(activity).create(ApiService.class);
        // The second request starts only after the first returns success 1, so updateTrans never
        // runs after a failed transaction update.
        service.getTransInfoUpdate().enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                // The body is read only after isSuccessful, since Retrofit gives a null body for
                // an error response. Retrofit delivers these callbacks on the main thread on
                // Android, so the toast can be made here.
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    service.updateTrans().enqueue(new Callback<CreditResponse>() {
                        @Override
                        public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                            // The server's message in getData is shown as a toast, and a failure
                            // of either call shows nothing.
                            if (response.isSuccessful()) showNotice(activity, response.body().getData());
                        }

                        @Override
                        public void onFailure(Call<CreditResponse> call, Throwable t) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {
            }
        });
    }
}
