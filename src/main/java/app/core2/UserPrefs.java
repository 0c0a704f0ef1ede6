/*
 * Keeps account details, boolean flags and two sets of eight position strings in one private
 * SharedPreferences file. The constructor opens the file and creates one Editor, which every save
 * method reuses. saveString writes synchronously with commit, and the other save methods write
 * asynchronously with apply. Getters return "" or false when a key is absent.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Silences the lint check on an Editor created without being applied, since the constructor
 * creates one that only later save calls apply.
 */
@SuppressLint("CommitPrefEdits")
public class UserPrefs {

    /**
     * Key names in the stored file; renaming one leaves values saved under the old name
     * unreachable through these getters.
     */
    public final String enableSessionKey = "ENABLE_SESSION";
    public final boolean firstTimeFlag = false;
    public final String firstTimeKey = "FIRSTTIME";
    public final String userIdKey = "user_id";
    public final String emailKey = "email";
    public final String phoneKey = "phone";
    public final String nameKey = "name";
    public final String passwordKey = "password";
    public final String billProductIdKey = "Biil_productId";
    public final String loginKey = "login";
    public final String referIdKey = "referid";
    public final String tokenKey = "token";

    /**
     * Written together with the pc keys by savePositions, pairing each positionN with pcN.
     */
    public final String position1Key = "position_1";
    public final String position2Key = "position_2";
    public final String position3Key = "position_3";
    public final String position4Key = "position_4";
    public final String position5Key = "position_5";
    public final String position6Key = "position_6";
    public final String position7Key = "position_7";
    public final String position8Key = "position_8";

    public final String pc1Key = "pc_1";
    public final String pc2Key = "pc_2";
    public final String pc3Key = "pc_3";
    public final String pc4Key = "pc_4";
    public final String pc5Key = "pc_5";
    public final String pc6Key = "pc_6";
    public final String pc7Key = "pc_7";
    public final String pc8Key = "pc_8";
    private final String prefsName = "com.lanvotix.moregamesreward_ap";
    SharedPreferences prefs;
    /**
     * Shared by all save methods, so puts made by one call are applied along with those of the
     * next call on the same instance.
     */
    SharedPreferences.Editor editor;
    int counter = 0;

    Context context;

    public UserPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Each key is removed through a fresh Editor and its own apply, so the shared editor is not
     * used here. The token key is not removed, so it survives clearUser.
     */
    public void clearUser() {
        prefs.edit().remove(userIdKey).apply();
        prefs.edit().remove(emailKey).apply();
        prefs.edit().remove(phoneKey).apply();
        prefs.edit().remove(passwordKey).apply();
        prefs.edit().remove(nameKey).apply();
        prefs.edit().remove(referIdKey).apply();
    }

    /**
     * Each argument is stored under the key with the same number, and all sixteen writes go out in
     * one apply. Per the SharedPreferences docs, a null value removes that key.
     */
    public void savePositions(String pos1, String pos2, String pos3, String pos4, String pos5,
                              String pos6, String pos7, String pos8, String pc1, String pc2, String pc3,
                              String pc4, String pc5, String pc6, String pc7, String pc8) {

        editor.putString(position1Key, pos1);
        editor.putString(position2Key, pos2);
        editor.putString(position3Key, pos3);
        editor.putString(position4Key, pos4);
        editor.putString(position5Key, pos5);
        editor.putString(position6Key, pos6);
        editor.putString(position7Key, pos7);
        editor.putString(position8Key, pos8);
        editor.putString(pc1Key, pc1);
        editor.putString(pc2Key, pc2);
        editor.putString(pc3Key, pc3);
        editor.putString(pc4Key, pc4);
        editor.putString(pc5Key, pc5);
        editor.putString(pc6Key, pc6);
        editor.putString(pc7Key, pc7);
        editor.putString(pc8Key, pc8);
        editor.apply();
    }

    /**
     * Besides the six account fields, also stores the token, which clearUser leaves in place.
     */
    public void saveUser(String user_id, String email, String phone, String name, String pwd, String refId, String token) {
        editor.putString(userIdKey, user_id);
        editor.putString(emailKey, email);
        editor.putString(phoneKey, phone);
        editor.putString(passwordKey, pwd);
        editor.putString(nameKey, name);
        editor.putString(referIdKey, refId);
        editor.putString(tokenKey, token);
        editor.apply();
    }

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * commit blocks until the write finishes; its boolean success result is discarded.
     */
    public void saveString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns "" when no user has been saved or after clearUser.
     */
    public String getUserId() {
        return prefs.getString(userIdKey, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

}
