/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a Call that runs
 * only when execute or enqueue is called on it. The account calls cover login, signup, password
 * reset and OTP checks. Most of the rest fetch content lists, or ask the server to credit a user
 * for a video, quiz, spin, app, web page, game or daily visit. Others report balances and history.
 * Every request also passes through the interceptors that ApiClient sets up.
 */
package app.core;

import com.lanvotix.moregames.Responsemodel.AboutResponse;
import com.lanvotix.moregames.Responsemodel.AppResponse;
import com.lanvotix.moregames.Responsemodel.BonusResponse;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.lanvotix.moregames.Responsemodel.GameResponse;
import com.lanvotix.moregames.Responsemodel.HistoryResponse;
import com.lanvotix.moregames.Responsemodel.LoginResponse;
import com.lanvotix.moregames.Responsemodel.OfferResponse;
import com.lanvotix.moregames.Responsemodel.PackagesResponse;
import com.lanvotix.moregames.Responsemodel.QuizResponse;
import com.lanvotix.moregames.Responsemodel.RedeemCatResponse;
import com.lanvotix.moregames.Responsemodel.RedeemResponse;
import com.lanvotix.moregames.Responsemodel.ReferResponse;
import com.lanvotix.moregames.Responsemodel.RewardHistoryResponse;
import com.lanvotix.moregames.Responsemodel.SignupResponse;
import com.lanvotix.moregames.Responsemodel.SpinResponse;
import com.lanvotix.moregames.Responsemodel.VideoResponse;
import com.lanvotix.moregames.Responsemodel.WebResponse;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.GET;

import retrofit2.Call;

public interface ApiService {

    /**
     * Both values go in the URL query string rather than a form body, even though this is a POST,
     * which is why ApiClient masks them in the log.
     */
    @POST("api/v1/login")
    Call<LoginResponse> login(@Query("email") String email,
                              @Query("password") String password);

    /**
     * The key refferal_id is sent exactly as spelled here; renaming the string changes what the
     * server receives.
     */
    @POST("api/v1/signup")
    Call<SignupResponse> signup(@Query("name") String name,
                                @Query("email") String email,
                                @Query("phone") String phone,
                                @Query("password") String password,
                                @Query("refferal_id") String refer,
                                @Query("token") String token);

    @GET("api/v1/video/{id}")
    Call<VideoResponse> getVideo(@Path("id") String id);

    /**
     * Path values are URL-encoded and filled into the template by name, user first; swapping the
     * arguments credits the wrong ids.
     */
    @GET("api/v1/cr_video/{user}/{video}")
    Call<CreditResponse> creditVideo(@Path("user") String user,
                                     @Path("video") String video);

    /**
     * All six fields travel as query parameters, orginal_amount spelled as written; Retrofit
     * leaves out any key whose argument is null.
     */
    @POST("api/v1/reward-request")
    Call<CreditResponse> requestReward(@Query("mobile") String mobile,
                                       @Query("orginal_amount") String orig_amount,
                                       @Query("type") String type,
                                       @Query("user_id") String user_id,
                                       @Query("amount") String amount,
                                       @Query("detail") String detail);

    @GET("api/v1/credit_quiz/{user}/{id}")
    Call<CreditResponse> creditQuiz(@Path("user") String user,
                                    @Path("id") String id);

    @GET("api/v1/quizby/{id}")
    Call<QuizResponse> getQuiz(@Path("id") String id);

    @GET("api/v1/offers")
    Call<OfferResponse> getOffers();

    @GET("api/v1/checkspin/{id}")
    Call<SpinResponse> checkSpin(@Path("id") String id);

    /**
     * reward is an int that Retrofit turns into its decimal text, so 25 becomes the path segment
     * 25.
     */
    @GET("api/v1/cr_spin/{user}/{reward}")
    Call<CreditResponse> creditSpin(@Path("user") String user,
                                    @Path("reward") int reward);

    /**
     * These three calls carry no user id of their own; the only user details sent are the token
     * and data parameter added by ApiClient.
     */
    @GET("api/v1/UpdateTransInfo")
    Call<CreditResponse> getTransInfoUpdate();

    @GET("api/v1/update_trans")
    Call<CreditResponse> updateTrans();

    @GET("api/v1/Collect_Refer")
    Call<CreditResponse> collectRefer();

    @GET("api/v1/cr_app/{user}/{app}")
    Call<CreditResponse> creditApp(@Path("user") String user,
                                   @Path("app") String app);

    @GET("api/v1/cr_web/{user}/{web}")
    Call<CreditResponse> creditWeb(@Path("user") String user,
                                   @Path("web") String web);

    @GET("api/v1/cr_game/{user}/{game}")
    Call<CreditResponse> creditGame(@Path("user") String user,
                                    @Path("game") String game);

    @POST("api/v1/reset-password")
    Call<BonusResponse> resetPassword(@Query("email") String email);

    @POST("api/v1/verify-otp")
    Call<BonusResponse> verifyOtp(@Query("otp") String otp,
                                  @Query("email") String email);

    /**
     * Sends the new password in the query string next to the email; the log mask in ApiClient
     * covers both keys.
     */
    @POST("api/v1/update_password")
    Call<BonusResponse> updatePassword(@Query("email") String email,
                                       @Query("password") String password);

    @GET("api/v1/user_coin/{id}")
    Call<BonusResponse> getUserCoin(@Path("id") String id);

    /**
     * Both ids are path segments, and Retrofit throws when building the request if either is null.
     */
    @GET("api/v1/history/{id}/{lastid}")
    Call<HistoryResponse> getHistory(@Path("id") String id,
                                     @Path("lastid") String lastid);

    @GET("api/v1/rewards/{id}")
    Call<RewardHistoryResponse> getRewardHistory(@Path("id") String id);

    @GET("api/v1/apps/{id}")
    Call<AppResponse> getApp(@Path("id") String id);

    @GET("api/v1/game")
    Call<GameResponse> getGame();

    @GET("api/v1/redeemcat")
    Call<RedeemCatResponse> getRedeemCategories();

    @GET("api/v1/rewardsbyid/{id}")
    Call<RedeemResponse> getRewardById(@Path("id") String id);

    @GET("api/v1/cr_daily/{id}")
    Call<CreditResponse> creditDaily(@Path("id") String id);

    @GET("api/v1/packages")
    Call<PackagesResponse> getPackages();

    @GET("api/v1/web_new/{id}/{cat}")
    Call<WebResponse> getWeb(@Path("id") String id,
                             @Path("cat") String cat);

    @GET("api/v1/refers")
    Call<ReferResponse> getRefers();

    @GET("api/v1/abouts")
    Call<AboutResponse> getAbouts();
}
