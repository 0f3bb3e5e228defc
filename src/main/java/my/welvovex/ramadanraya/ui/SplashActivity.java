/*
 * Runs the splash flow. After a Google Play services check it starts push registration, loads the
 * local quote list and reports a visit to the server. When the list arrives, a quote is shown
 * after a short delay: either a random one or one passed in the launching intent. The switcher
 * then flips, and after a second delay the activity opens the main or login screen based on the
 * stored login flag. If the check fails, no delay is ever posted.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;
import java.util.Random;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.client.entity.response.LoginResponse;
import my.welvovex.ramadanraya.model.MutiaraKata;
import my.welvovex.ramadanraya.service.gcm.RegistrationIntentService;
import my.welvovex.ramadanraya.util.TinyDB;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Splash screen: shows a quote, then leaves for MainActivity or LoginActivity depending on the
 * saved login state.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds between the quote list arriving and the quote being shown along with
     * the switcher flip.
     */
    public static int SPLASH_TIME_OUT_FIRST = 900;
    /**
     * Delay in milliseconds between the flip and leaving the splash, so the splash lasts about 900
     * + 3000 = 3900 ms after the list arrives.
     */
    public static int SPLASH_TIME_OUT_SECOND = 3000;
    /** Holds both delayed steps, so that onDestroy can drop them. */
    private final Handler mHandler = new Handler();
    private int randomNumber;
    @Bind(R.id.switcher) protected ViewSwitcher switcher;
    @Bind(R.id.quote) protected TextView splashQuote;
    @Bind(R.id.quote2) protected TextView splashQuote2;
    @Bind(R.id.line) protected View line;
    protected TinyDB tinyDB;
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registration and loading run only when Play services are usable; otherwise the splash
        // never moves on by itself.
        if (checkPlayServices()) {
            RegistrationIntentService.start(this);
            callData();
        }
        tinyDB = new TinyDB(this);
    }

    private void callData() {
        final Random random = new Random();
        // The list is read on the io scheduler and delivered on the main thread, because firstView
        // touches views.
        Subscription mutiaraSubscription = localApi.getMutiaraKataList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mutiaraKatas -> {
            // nextInt(n) gives 0 to n-1, so with 5 quotes the index is 0..4 and the clamps below
            // keep it there; an empty list makes nextInt throw.
            randomNumber = random.nextInt(mutiaraKatas.size());
            if (randomNumber <= 0 ){
                randomNumber = 0;
            }
            if (randomNumber >= mutiaraKatas.size() ){
                randomNumber = mutiaraKatas.size()-1;
            }
            firstView(mutiaraKatas,randomNumber);
        }, Throwable::printStackTrace);
        addSubscription(mutiaraSubscription);


        // Reports a visit to the server; nothing on screen depends on the response.
        Subscription visitSubscription =
                restApi.userVisit("visit").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(visit -> {
                            final String err = visit.getError();
                        }, Throwable::printStackTrace);
        addSubscription(visitSubscription);
    }

    private void firstView(final List<MutiaraKata> mutiaraKatas, final int number) {
        mHandler.postDelayed(() -> {
            if ((getApplicationContext()!= null) && (getIntent()!=null)){
                // Intent extras take precedence over the random pick: a Description of Sabar is
                // shown as Sabar wrapped in quote marks, with Source as the caption.
                if(getIntent().getStringExtra("Description") != null && getIntent()!=null){
                    final String description = "\"" + getIntent().getStringExtra("Description")+ "\"";
                    final String source = getIntent().getStringExtra("Source");
                    splashQuote.setText(description);
                    splashQuote2.setText(source);
                    secondView();
                }else{
                    // For the random pick, the quote text gets quote marks and the caption is a
                    // fixed phrase.
                    final String description = "\"" + mutiaraKatas.get(number).getText()+ "\"";
                    final String source = mutiaraKatas.get(number).getSource();
                    splashQuote.setText(description);
                    splashQuote2.setText("Kata - kata hikmah");
                    secondView();
                }}
        }, SPLASH_TIME_OUT_FIRST);
    }

    private void secondView() {
        switcher.showNext();

        mHandler.postDelayed(() -> {
            // The stored login flag picks the destination, and finish drops the splash so Back
            // does not return to it.
            if (mPreferencesRepository.isHasLogin()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }else{
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }

        }, SPLASH_TIME_OUT_SECOND);
    }

    @Override
    public void onDestroy() {
        // A splash left before its delays end opens nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loginAsGuest() {
        Subscription loginSubscription = restApi.login(SyukurSelaluApp.getGuestEmail(this), SyukurSelaluApp.getUdid(this), SyukurSelaluApp.getPlatform(this), mPreferencesRepository.getPushToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    // The server signals success with the string false in its error field; only
                    // then are the token and email stored.
                    if (loginResponse.getError().equals("false")) {
                        mPreferencesRepository.setServerToken(loginResponse.getToken());
                        mPreferencesRepository.setUserEmail(loginResponse.getUser().getEmail());
                    }

                }, Throwable::printStackTrace);
        addSubscription(loginSubscription);
    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable problem shows the
     * library's error dialog with request code 9000; any other problem is only logged.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                Log.i("", "This device is not supported.");
            }
            return false;
        }
        return true;
    }


}
