/*
 * Stores and reads app settings in the default SharedPreferences file for the context: the push
 * token and whether it was sent, a server token, the signed-in user's email, name, image URL and
 * type, a title string for each app section, and first-run and login flags. Each setter opens an
 * editor and calls apply(), so getters see the value at once while the disk write runs in the
 * background. String getters return null, and boolean getters return their stated default, when a
 * key was never written. deleteAllPreference clears only the login flag and the four user fields.
 */
package my.welvovex.ramadanraya.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesRepository {
    /**
     * Keys for the tokens and the user profile; changing a key string leaves values saved under
     * the old key unreachable.
     */
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_PUSH_TOKEN_SENT = "push_token_sent";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_IMAGE_URL = "user_image_url";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_SERVER_TOKEN = "server_token";

    /**
     * Keys for the per-section title strings, one for each setter and getter pair.
     */
    private static final String KEY_RANCANGAN_RAMADHAN = "rancangan_ramadhan";
    private static final String KEY_BAZAAR = "bazaar";
    private static final String KEY_PROMOSI = "promosi";
    private static final String KEY_E_KAD = "e_kad";
    private static final String KEY_INSPIRASI = "inspirasi";
    private static final String KEY_LOKASI_MASJID = "lokasi_masjid";
    private static final String KEY_QIBLAT = "qiblat";
    private static final String KEY_DOA_HARIAN = "doa_harian";
    private static final String KEY_PROFILE_AMBASSADOR = "profile_ambassador";
    private static final String KEY_RAUDHAH = "raudhah";
    private static final String KEY_HOT_FM = "hot_fm";

    /**
     * first_time reads as true and has_login as false while unset.
     */
    private static final String KEY_FIRST_TIME = "first_time";
    private static final String KEY_HAS_LOGIN = "has_login";

    /**
     * Most setters reassign this to a fresh editor on each call, so it only ever refers to the
     * last editor opened.
     */
    protected SharedPreferences.Editor editor;

    private SharedPreferences mPreferences;

    protected Context mContext;

    @Inject
    public PreferencesRepository(Context context) {
        mContext = context;
        // Uses the package's default preferences file, so these keys share one file with any other
        // code that uses the default preferences.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void savePushToken(String token) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // A null token removes the key, so getPushToken() then returns its null default.
        if (token == null) {
            editor.remove(KEY_PUSH_TOKEN);
        } else {
            editor.putString(KEY_PUSH_TOKEN, token);
        }
        editor.apply();
    }

    @Nullable
    public String getPushToken() {
        return mPreferences.getString(KEY_PUSH_TOKEN, null);
    }

    /**
     * False until setPushTokenSent(true) is called, including on a fresh install.
     */
    public boolean isPushTokenSent() {
        return mPreferences.getBoolean(KEY_PUSH_TOKEN_SENT, false);
    }

    public void setPushTokenSent(boolean sent) {
        editor = mPreferences.edit();
        editor.putBoolean(KEY_PUSH_TOKEN_SENT, sent);
        editor.apply();
    }

    public void setServerToken(String token) {
        editor = mPreferences.edit();
        if (token == null) {
            editor.remove(KEY_SERVER_TOKEN);
        } else {
            editor.putString(KEY_SERVER_TOKEN, token);
        }
        editor.apply();
    }

    public String getServerToken() {
        return mPreferences.getString(KEY_SERVER_TOKEN, null);
    }

    public void setUserData(String user_email, String image_url,
                            String name, String type) {
        // Writes all four user fields through one editor and one apply(), so they are committed
        // together; a null argument removes that key.
        mPreferences.edit().putString(KEY_USER_EMAIL, user_email)
                .putString(KEY_USER_IMAGE_URL, image_url)
                .putString(KEY_USER_NAME, name)
                .putString(KEY_USER_TYPE, type)
                .apply();
    }

    public void setUserEmail(String email) {
        editor = mPreferences.edit();
        if (email == null) {
            editor.remove(KEY_USER_EMAIL);
        } else {
            editor.putString(KEY_USER_EMAIL, email);
        }
        editor.apply();
    }


    public String getUserEmail() {
        return mPreferences.getString(KEY_USER_EMAIL, null);
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, null);
    }

    public String getUserImage() {
        return mPreferences.getString(KEY_USER_IMAGE_URL, null);
    }

    public String getUserType() {
        return mPreferences.getString(KEY_USER_TYPE, null);
    }

    /**
     * Section titles are stored as given; a null title removes the key, because putString with
     * null behaves like remove.
     */
    public void setTitleRancangan(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_RANCANGAN_RAMADHAN, title);
        editor.apply();
    }

    public String getTitleRancangan() {
        return mPreferences.getString(KEY_RANCANGAN_RAMADHAN, null);
    }

    public void setTitleBazaar(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_BAZAAR, title);
        editor.apply();
    }

    public String getTitleBazaar() {
        return mPreferences.getString(KEY_BAZAAR, null);
    }

    public void setTitlePromosi(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_PROMOSI, title);
        editor.apply();
    }

    public String getTitlePromosi() {
        return mPreferences.getString(KEY_PROMOSI, null);
    }

    public void setTitleEKad(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_E_KAD, title);
        editor.apply();
    }

    public String getTitleEKad() {
        return mPreferences.getString(KEY_E_KAD, null);
    }

    public void setTitleInspirasi(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_INSPIRASI, title);
        editor.apply();
    }

    public String getTitleInspirasi() {
        return mPreferences.getString(KEY_INSPIRASI, null);
    }

    public void setTitleLokasiMasjid(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_LOKASI_MASJID, title);
        editor.apply();
    }

    public String getTitleLokasiMasjid() {
        return mPreferences.getString(KEY_LOKASI_MASJID, null);
    }

    public void setTitleQiblat(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_QIBLAT, title);
        editor.apply();
    }

    public String getTitleQiblat() {
        return mPreferences.getString(KEY_QIBLAT, null);
    }

    public void setTitleDoa(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_DOA_HARIAN, title);
        editor.apply();
    }

    public String getTitleDoa() {
        return mPreferences.getString(KEY_DOA_HARIAN, null);
    }

    public void setTitleAmbassador(String title) {
        editor = mPreferences.edit();
        editor.putString(KEY_PROFILE_AMBASSADOR, title);
        editor.apply();
    }

    public String getTitleAmbassador() {
        return mPreferences.getString(KEY_PROFILE_AMBASSADOR, null);
    }

    public void setTitleRaudhah(String title) {
        mPreferences.edit().putString(KEY_RAUDHAH, title).apply();
    }
    
    public String getTitleRaudhah() {
        return mPreferences.getString(KEY_RAUDHAH, null);
    }

    public void setTitleHotFM(String title) {
        mPreferences.edit().putString(KEY_HOT_FM, title).apply();
    }

    public String getTitleHotFM() {
        return mPreferences.getString(KEY_HOT_FM, null);
    }

    /**
     * Returns true until setIsFirstTime(false) has been saved, so a fresh install counts as first
     * run.
     */
    public boolean isFirstTime() {
        return mPreferences.getBoolean(KEY_FIRST_TIME, true);
    }
    
    public void setIsFirstTime(boolean firstTime) {
        mPreferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }
    
    public boolean isHasLogin() {
        return mPreferences.getBoolean(KEY_HAS_LOGIN, false);
    }
    
    public void setHasLogin(boolean login) {
        mPreferences.edit().putBoolean(KEY_HAS_LOGIN, login).apply();
    }

    /**
     * The push and server tokens, the push-sent flag, the section titles and the first-run flag
     * are kept; e.g. afterwards isHasLogin() is false and getUserEmail() is null, but
     * getServerToken() still returns any saved token.
     */
    public void deleteAllPreference() {
        mPreferences.edit().remove(KEY_HAS_LOGIN)
                .remove(KEY_USER_EMAIL)
                .remove(KEY_USER_NAME)
                .remove(KEY_USER_IMAGE_URL)
                .remove(KEY_USER_TYPE)
                .apply();
    }
}
