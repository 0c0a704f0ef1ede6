/*
 * Runs account access against ApiService from one layout that holds three sections: login, signup
 * and reset. showSection keeps exactly one of them visible. Each button reads its trimmed fields
 * with text, checks them with filled, then enqueues a Retrofit call whose callback shows the
 * server's message. A successful login stores the user and a derived bearer token in UserPrefs and
 * replaces this screen with MainActivity. A successful signup prefills the login email and
 * switches back to login. The three reset steps share ResetCallback, and only the password update
 * returns to login.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.BonusResponse;
import com.lanvotix.moregames.Responsemodel.LoginResponse;
import com.lanvotix.moregames.Responsemodel.SignupResponse;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.UserPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign in, sign up, and the forgotten-password flow (email -> OTP -> new password). Empty fields
 * are refused with a notice before any request.
 */
public class FrontLogin extends AppCompatActivity {

    UserPrefs prefs;
    ApiService service;
    View loginSection, signupSection, resetSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_login);
        prefs = new UserPrefs(this);
        // One service instance is built per activity and reused by every request below.
        service = ApiClient.getService(this).create(ApiService.class);
        loginSection = findViewById(R.id.login_section);
        signupSection = findViewById(R.id.signup_section);
        resetSection = findViewById(R.id.reset_section);

        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.btn_signup).setOnClickListener(v -> signup());
        // The three reset buttons all read the same reset_email field, so each step sends whatever
        // email is typed at that moment.
        findViewById(R.id.btn_send_otp).setOnClickListener(v -> sendOtp());
        findViewById(R.id.btn_verify_otp).setOnClickListener(v -> verifyOtp());
        findViewById(R.id.btn_update_password).setOnClickListener(v -> updatePassword());
        findViewById(R.id.btn_open_signup).setOnClickListener(v -> showSection(signupSection));
        findViewById(R.id.btn_open_reset).setOnClickListener(v -> showSection(resetSection));
        findViewById(R.id.btn_signup_back).setOnClickListener(v -> showSection(loginSection));
        findViewById(R.id.btn_reset_back).setOnClickListener(v -> showSection(loginSection));
    }

    private void showSection(View section) {
        // The views are compared by reference: the passed section is made visible and the other
        // two GONE, so exactly one shows as long as the argument is one of these three fields.
        loginSection.setVisibility(section == loginSection ? View.VISIBLE : View.GONE);
        signupSection.setVisibility(section == signupSection ? View.VISIBLE : View.GONE);
        resetSection.setVisibility(section == resetSection ? View.VISIBLE : View.GONE);
    }

    private String text(int id) {
        // Because of the trim, a field holding only spaces reads as empty and fails filled.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    // Every given field must be filled; otherwise a notice is shown and false returned.
    private boolean filled(String... values) {
        // Stops at the first empty value, so at most one notice is shown; called with no values it
        // returns true.
        for (String value : values) {
            if (value.isEmpty()) {
                AppUtils.showNotice(this, "Please fill in all fields");
                return false;
            }
        }
        return true;
    }

    private void login() {
        String email = text(R.id.login_email), password = text(R.id.login_password);
        if (!filled(email, password)) return;
        service.login(email, password).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                // A non-2xx HTTP reply ends here with no notice; only transport errors reach
                // onFailure.
                if (!response.isSuccessful()) return;
                LoginResponse body = response.body();
                // Success is 201 in the body's response field; any other value shows the body's
                // message instead.
                if (body.getResponse() == 201) {
                    // The same values Splash stores on its automatic sign-in.
                    String apiToken = AppUtils.base64DecodeNested(body.getWkdWMmFXTmxYMmxr())
                            .replace(body.getUser().getToken(), "");
                    prefs.saveUser(body.getUser().getCustId(), body.getUser().getEmail(), body.getUser().getPhone(),
                            body.getUser().getName(), password, body.getUser().getRefferalId(), "Bearer " + apiToken);
                    prefs.saveBoolean("login", true);
                    // pack_info and mreward are stored as given, which is null for a user without
                    // a package.
                    prefs.saveString("PRODUCT_", body.getUser().getPack_info());
                    prefs.saveString("PRODUCT_REWARD", body.getUser().getMreward());
                    startActivity(new Intent(FrontLogin.this, MainActivity.class));
                    // finish removes this screen, so pressing back in MainActivity doesn't return
                    // to login.
                    finish();
                } else {
                    AppUtils.showNotice(FrontLogin.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                AppUtils.showNotice(FrontLogin.this, t.getMessage());
            }
        });
    }

    private void signup() {
        String name = text(R.id.signup_name), email = text(R.id.signup_email), phone = text(R.id.signup_phone),
                password = text(R.id.signup_password), refer = text(R.id.signup_refer);
        if (!filled(name, email, phone, password)) return;
        // refer isn't checked by filled and may be sent empty; the last argument is always an
        // empty string.
        service.signup(name, email, phone, password, refer, "").enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(@NonNull Call<SignupResponse> call, @NonNull Response<SignupResponse> response) {
                if (!response.isSuccessful()) return;
                // The server's message is shown on every successful HTTP reply, but only 201 moves
                // on to login.
                AppUtils.showNotice(FrontLogin.this, response.body().getMessage());
                if (response.body().getResponse() == 201) {
                    ((EditText) findViewById(R.id.login_email)).setText(email);
                    showSection(loginSection);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignupResponse> call, @NonNull Throwable t) {
                AppUtils.showNotice(FrontLogin.this, t.getMessage());
            }
        });
    }

    private void sendOtp() {
        String email = text(R.id.reset_email);
        if (!filled(email)) return;
        service.resetPassword(email).enqueue(new ResetCallback());
    }

    private void verifyOtp() {
        String email = text(R.id.reset_email), otp = text(R.id.reset_otp);
        if (!filled(email, otp)) return;
        // verifyOtp takes the OTP first, then the email, the reverse of the field order read
        // above.
        service.verifyOtp(otp, email).enqueue(new ResetCallback());
    }

    private void updatePassword() {
        String email = text(R.id.reset_email), password = text(R.id.reset_password);
        if (!filled(email, password)) return;
        service.updatePassword(email, password).enqueue(new ResetCallback() {
            @Override
            public void onResponse(@NonNull Call<BonusResponse> call, @NonNull Response<BonusResponse> response) {
                // super shows the message first; then status 1 in the BonusResponse body marks the
                // password as changed, and only that brings back the login section.
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    showSection(loginSection);
                }
            }
        });
    }

    // Each step of the reset flow shows the server's message.
    class ResetCallback implements Callback<BonusResponse> {
        @Override
        public void onResponse(@NonNull Call<BonusResponse> call, @NonNull Response<BonusResponse> response) {
            // Only isSuccessful is checked here, not status, so each caller decides what a
            // successful step changes.
            if (response.isSuccessful()) {
                AppUtils.showNotice(FrontLogin.this, response.body().getMessage());
            }
        }

        @Override
        public void onFailure(@NonNull Call<BonusResponse> call, @NonNull Throwable t) {
            AppUtils.showNotice(FrontLogin.this, t.getMessage());
        }
    }
}
