/*
 * Keeps app-wide settings as mutable static fields that any screen reads or writes, with no
 * locking. Fields with no initializer start as null, and the others hold the defaults below until
 * something overwrites them. Most values, numbers included, are kept as text.
 */
package app.core2;

/**
 * App-wide settings. Splash fills most of them from the server's abouts reply; the ones nothing
 * writes keep the defaults below.
 */
public class AppConfig {

    // About data (Splash, Init)
    public static String appAuthor, appEmail, appDescription, appContact, appWebsite;
    public static String telegram, facebook;
    public static String startappId, startappReward;

    // Ad networks, from the abouts reply
    public static String unityGameId, unityRewardId, unityReward;
    public static String applovinReward, applovinRewardId;
    public static String adcolonyReward, adcolonyZoneId, adcolonyAppId;
    /**
     * bannerType is initialized, unlike bannerId, so calling equals on it cannot throw before a
     * reply sets it.
     */
    public static String bannerType = "", bannerId;
    /**
     * This is the one bannerType value named here; AppUtils.showUnityBanner places bannerId in a
     * Unity BannerView.
     */
    public static final String UNITY_BANNER_TYPE = "unity";

    public static int quizTime = 30;
    public static String[] randomMessages = {"Complete offers to earn coins", "Invite friends and earn more"};

    // Screen titles
    public static String title = "";
    public static String screenTitle = "";
    public static String appName = "More Games";

    public static String spinPoints;

    // Ad loader settings
    public static String adNetwork = "admob", backupAdNetwork = "unity";
    public static String adAppId = "ca-app-pub-0000000000000000~0000000000",
            adUnitId = "ca-app-pub-0000000000000000/2222222222",
            adPlacementId = "Rewarded_Android", backupPlacementId = "Rewarded_Android", backupAppId = "1234567";
    public static String interstitialId = "ca-app-pub-0000000000000000/0000000000",
            unityInterstitialId = "Interstitial_Android", facebookInterstitialId = "", adTag = "ads";
    public static int retryDelay = 5000, maxRetries = 3;
    public static String adMessage = "Watch a video to earn your reward", defaultTitle = "Free Coins";
    public static String rewardText = "Reward", iconUrl = "";
    /**
     * The colour is packed as ARGB, and the top byte 0xFF makes it fully opaque.
     */
    public static int accentColor = 0xFF2ABF88;
    public static boolean unityEnabled = true, adColonyEnabled = true, maxEnabled = true;
    public static String maxAdUnitId = "max-rewarded";
    public static String APP_ID = "com.lanvotix.moregames";

    // Referrals
    public static String referralCount = "0";
    /**
     * AppUtils.buildSignedParams sends referralId as it is, and sends null as an empty string.
     */
    public static String referralId = "", referId, referMessage;
}
