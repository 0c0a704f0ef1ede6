/*
 * Loads the url extra in a WebView with JavaScript enabled and runs a countdown beside it. When
 * the countdown finishes, claimCredit sends the user id from UserPrefs and the id extra to
 * creditGame, then shows the server's data text in a success dialog. onDestroy cancels the timer,
 * so leaving early sends no credit request.
 */
package com.lanvotix.moregames.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.UserPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays a game page for the five minutes the game instructions ask for, then credits the game.
 */
public class PlayGameActivity extends AppCompatActivity {

    /**
     * 5 × 60 × 1000 = 300000 ms, which is 300 one-second ticks.
     */
    static final long PLAY_MILLIS = 5 * 60 * 1000;
    CountDownTimer countDownTimer;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        WebView webView = findViewById(R.id.game_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages the game navigates to inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));

        TextView timerText = findViewById(R.id.game_timer);
        countDownTimer = new CountDownTimer(PLAY_MILLIS, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: 299500 ms reads as 299.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // The last tick can show 1 or more, so onFinish sets 0 itself before claiming.
                timerText.setText("0");
                claimCredit();
            }
        }.start();
    }

    private void claimCredit() {
        String userId = new UserPrefs(this).getUserId();
        ApiClient.getService(this).create(ApiService.class)
                .creditGame(userId, getIntent().getStringExtra("id"))
                .enqueue(new Callback<CreditResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CreditResponse> call, @NonNull Response<CreditResponse> response) {
                        // A non-2xx reply shows nothing; only transport failures show the
                        // try-again notice.
                        if (response.isSuccessful()) {
                            new SweetAlertDialog(PlayGameActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Congrats!")
                                    .setContentText(response.body().getData())
                                    .setConfirmButton("Close", alert -> alert.dismiss())
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CreditResponse> call, @NonNull Throwable t) {
                        AppUtils.showNotice(PlayGameActivity.this, "Try Again Later");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from firing after the activity is gone, so neither a
        // credit request nor a dialog follows a departure.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
