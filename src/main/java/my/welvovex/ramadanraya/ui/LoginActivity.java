/*
 * Signs the user in either through a social login dialog or as a guest, registers the session with
 * the backend and chooses the next screen. onCreate initialises the GSAPI SDK with an accounts
 * listener, and its onLogin stores the profile and calls login. The sign-in button opens the
 * screen-set dialog, and the guest button stores placeholder guest data and calls login directly.
 * login saves a skip flag in TinyDB before sending the request. loginSuccess reads that flag back
 * to choose between ConfigureNotification and MainActivity.
 */
package my.welvovex.ramadanraya.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.client.entity.response.LoginResponse;
import my.welvovex.ramadanraya.util.TinyDB;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    protected TinyDB tinyDB;

    @Bind(R.id.btn_sign_in)
    protected Button btnSignin;

    @Bind(R.id.btn_guest)
    protected Button btnGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this call comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initGigya();
        tinyDB = new TinyDB(this);
    }

    private void initGigya() {
        GSAPI.getInstance().initialize(this, getString(R.string.gigya_api_key));
        GSAPI.getInstance().setAccountsEventListener(new GSAccountsEventListener() {
            @Override
            public void onLogin(GSObject user, Object context) {
                // Only a non-null context leads to profile parsing and the backend login. With a
                // null context the event is dropped.
                if (context != null) {
                    try {
                        String loginProvider = user.getString("loginProvider");
                        String profile = user.getString("profile");
                        // The "profile" value is itself a JSON string. If the email, firstName,
                        // lastName or photoURL key is missing, JSONException is thrown and only
                        // printed, so login is never called for that event.
                        JSONObject profileJson = new JSONObject(profile);
                        String email = profileJson.getString("email");
                        String firstName = profileJson.getString("firstName");
                        String lastName = profileJson.getString("lastName");
                        String imageUrl = profileJson.getString("photoURL");

                        // The provider selects the stored code: "facebook" maps to "FB" and
                        // "gigya" to "GY". Any other provider stores no user data but still
                        // reaches login below.
                        if (loginProvider.equals("facebook")) {
                            mPreferencesRepository.setUserData(email, imageUrl, firstName + " " + lastName, "FB");
                        } else if (loginProvider.equals("gigya")) {
                            mPreferencesRepository.setUserData(email, imageUrl, firstName + " " + lastName, "GY");
                        } else {
                            Log.d("", "");
                        }
                        // Social logins pass true for both flags. The session is then marked as
                        // logged in, and loginSuccess goes to ConfigureNotification.
                        login(email,true,true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (GSKeyNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLogout(Object context) {
                if (context != null) {
                    Log.d("GSObject onLogout", context.toString());
                }
            }
        });
    }

    @OnClick(R.id.btn_sign_in)
    public void onSigninClick() {
        popupGigyaScreenset();
    }

    @OnClick(R.id.btn_guest)
    public void onGuestClick() {
        // A guest gets the email from SyukurSelaluApp.getGuestEmail, a fixed avatar, the name
        // "Guest" and the code "GT". Passing false, false marks the session as not logged in and
        // leaves the next screen to the stored "skipConfigureNotification" flag.
        String email = SyukurSelaluApp.getGuestEmail(LoginActivity.this);
        mPreferencesRepository.setUserData(email, "https://s20.postimg.org/bixj97sgt/avatar_male.jpg","Guest", "GT");
        login(email,false,false);
    }

    private void popupGigyaScreenset() {
        // set enabled social providers
        GSObject params = new GSObject();
        // Facebook is the only social provider offered inside the "syukurselalu-RegistrationLogin"
        // screen set.
        params.put("enabledProviders", "facebook");

        //set screenSet
        params.put("screenSet", "syukurselalu-RegistrationLogin");

        // These listeners only log events, or on error show a non-cancelable dialog with the error
        // JSON. None of them calls login, which is reached only from the accounts listener's
        // onLogin.
        GSAPI.getInstance().showPluginDialog("accounts.screenSet", params,  new GSPluginListener() {

            @Override
            public void onLoad(GSPluginFragment fragment, GSObject eventObject) {
                if (eventObject != null) {
                    Log.d("GSObject onLoad", eventObject.toString());
                }
            }

            @Override
            public void onError(GSPluginFragment fragment, GSObject error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setMessage("Login returned an error:\n" + error.toJsonString())
                        .setTitle(R.string.error_dialog)
                        .setCancelable(false)
                        .setNeutralButton("OK", (dialogInterface, i) -> {
                            Log.d("","");
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onEvent(GSPluginFragment fragment, GSObject eventObject) {
                    if (eventObject != null) {
                        Log.d("GSObject onEvent", eventObject.toString());
                    }
                }
            }, new GSDialogListener() {

            @Override
            public void onDismiss(boolean userInitiated, GSObject result) {
                if (result != null) {
                    Log.d("GSObject onDismiss", result.toString());
                }
            }
        });

    }

    private void login(String email, boolean success , boolean isSkipConfigureNotificationSignUp) {

        // The flag is written before the request so that loginSuccess, which runs in the response
        // callback, can tell which path started the login.
        tinyDB.putBoolean("skipConfigureNotificationSignUp", isSkipConfigureNotificationSignUp);

        Subscription subscription = restApi.login(email,
                SyukurSelaluApp.getUdid(this),
                SyukurSelaluApp.getPlatform(this),
                mPreferencesRepository.getPushToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LoginResponse loginResponse) -> {
                    // The backend reports success with the string "false" in its error field. Any
                    // other value leaves the user on this screen with nothing stored or shown, and
                    // transport errors are only printed.
                    if (loginResponse.getError().equals("false")) {
                        mPreferencesRepository.setServerToken(loginResponse.getToken());
                        mPreferencesRepository.setUserEmail(loginResponse.getUser().getEmail());
                        // success is true for social logins and false for guests, so hasLogin
                        // records which kind of session this is.
                        mPreferencesRepository.setHasLogin(success);

                        loginSuccess();

                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
        addSubscription(subscription);
    }

    /**
     * Each branch starts one activity and finishes this one. A social login stored true for
     * skipConfigureNotificationSignUp, so it opens ConfigureNotification. A guest stored false, so
     * it opens MainActivity only when "skipConfigureNotification" is true in TinyDB, and
     * ConfigureNotification otherwise.
     */
    private void loginSuccess() {
        if (tinyDB.getBoolean("skipConfigureNotificationSignUp")) {
            Intent intent = new Intent(this, ConfigureNotification.class);
            startActivity(intent);
            finish();
        } else  if (tinyDB.getBoolean("skipConfigureNotification") == true){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, ConfigureNotification.class);
            startActivity(intent);
            finish();
        }

    }

}
