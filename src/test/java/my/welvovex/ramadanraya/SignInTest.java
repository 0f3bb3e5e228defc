/*
 * Robolectric tests that drive the login screen against the local backend and check where it leads
 * and what it stores. Before each test the backend is started and a PreferencesRepository is
 * opened on the test application. Each test then launches LoginActivity through AppDriver and taps
 * buttons by their visible text; to sign in, it fills the two fields of the newest AlertDialog.
 * Results are read from three places: the next activity AppDriver saw started, the values in
 * PreferencesRepository, and the parameters of the last POST /api/auth the backend got. The
 * push-token test also creates SplashActivity and runs the registration services by hand.
 */
package my.welvovex.ramadanraya;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.iid.InstanceID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.service.gcm.InstanceService;
import my.welvovex.ramadanraya.service.gcm.RegistrationIntentService;
import my.welvovex.ramadanraya.ui.ConfigureNotification;
import my.welvovex.ramadanraya.ui.LoginActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.SplashActivity;
import my.welvovex.ramadanraya.util.TinyDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen (reached from the splash): Gigya sign-in, guest, and the push token it sends. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Robolectric's test application; the intents, the preferences and the InstanceID lookup all
     * use it, so they see what the launched screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private PreferencesRepository prefs;

    @Before
    public void backend() throws Exception {
        // Started before any screen launches, because the login paths post to /api/auth.
        AppDriver.startBackend();
        prefs = new PreferencesRepository(app);
    }

    private LoginActivity loginScreen() {
        // AppDriver.launch gives a controller; get() takes the created LoginActivity from it.
        return AppDriver.launch(LoginActivity.class, new Intent(app, LoginActivity.class)).get();
    }

    private static void tap(LoginActivity login, String text) {
        // Searches the whole window for a view showing this text, so the tests depend on the Malay
        // button labels.
        AppDriver.tap(AppDriver.withText(login.getWindow().getDecorView(), text));
    }

    /** Fills the screen-set's two fields (e-mail, name) and presses one of its buttons. */
    private static void screenSet(String email, String name, int button) {
        // The screen set is taken to be the newest AlertDialog, so it must be the last dialog
        // shown before this call.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        // Fields come in depth-first view order, so the first must be the e-mail field and the
        // second the name; fewer than two throws IndexOutOfBoundsException.
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(email);
        fields.get(1).setText(name);
        dialog.getButton(button).performClick();
    }

    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        // The instanceof test sits in the loop condition, so a leaf view runs the loop zero times,
        // and groups are walked child by child, depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void signInStoresTheGigyaUserLogsInAndOpensTheSetup() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, "Log masuk");
        screenSet("siti@mail.example", "Siti Aminah", DialogInterface.BUTTON_POSITIVE);

        // Waits up to the given bound for the next started activity; the failure test below relies
        // on it giving null when none starts.
        Intent next = AppDriver.nextStarted(10000);
        assertEquals(ConfigureNotification.class.getName(), next.getComponent().getClassName());
        assertEquals("Siti Aminah", prefs.getUserName());
        // GY marks a signed-in user, against GT for a guest further down.
        assertEquals("GY", prefs.getUserType());
        assertEquals("siti@mail.example", prefs.getUserEmail());
        // The backend hands out a fresh random token on each login, so only its presence can be
        // checked.
        assertNotNull(prefs.getServerToken());
        assertTrue(prefs.isHasLogin());
        Map<String, String> auth = AppDriver.lastRequest("POST /api/auth");
        assertEquals("siti@mail.example", auth.get("email"));
        // The app's UDID is sent as uuid, which is the key the backend stores device tokens under.
        assertEquals(SyukurSelaluApp.getUdid(app), auth.get("uuid"));
        assertEquals("android", auth.get("platform"));
        // Nothing ran the registration service in this test, so there is no push token to send.
        assertFalse("no token registered yet, none sent", auth.containsKey("device_token"));
    }

    @Test
    public void aDismissedOrFailedScreenSetLeavesTheUserOnTheLoginScreen() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, "Log masuk");
        // Cancelling the screen set must start nothing.
        screenSet("siti@mail.example", "Siti Aminah", DialogInterface.BUTTON_NEGATIVE);
        assertNull(AppDriver.nextStarted(1500));

        tap(login, "Log masuk");
        // An empty e-mail makes the screen set fail, and the screen reports this in a Ralat
        // dialog.
        screenSet("", "Siti Aminah", DialogInterface.BUTTON_POSITIVE);
        // A condition that never holds makes runUntil wait out its whole bound, which gives the
        // failed login time to show its dialog.
        AppDriver.runUntil(() -> false, 500);
        ShadowAlertDialog error = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Ralat", error.getTitle().toString());
        // (?s) lets .* cross newlines, so extra lines around the reported parameter are allowed.
        assertTrue(error.getMessage().toString().matches("(?s)Login returned an error:\n.*Missing required parameter: email.*"));
        assertNull(AppDriver.nextStarted(1500));
        // A failed sign-in stores neither a user type nor the login flag.
        assertNull(prefs.getUserType());
        assertFalse(prefs.isHasLogin());
    }

    @Test
    public void aGuestGetsTheGuestUserAndGoesToTheSetup() throws Exception {
        tap(loginScreen(), "Teruskan sebagai tetamu");

        Intent next = AppDriver.nextStarted(10000);
        assertEquals(ConfigureNotification.class.getName(), next.getComponent().getClassName());
        assertEquals("GT", prefs.getUserType());
        assertEquals("Guest", prefs.getUserName());
        assertEquals("https://s20.postimg.org/bixj97sgt/avatar_male.jpg", prefs.getUserImage());
        assertEquals(SyukurSelaluApp.getGuestEmail(app), AppDriver.lastRequest("POST /api/auth").get("email"));
    }

    @Test
    public void aGuestWhoFinishedTheSetupGoesStraightToMain() throws Exception {
        // Set before the tap: with this TinyDB flag, the guest login skips ConfigureNotification.
        new TinyDB(app).putBoolean("skipConfigureNotification", true);
        tap(loginScreen(), "Teruskan sebagai tetamu");
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void theRegisteredPushTokenIsSentAtTheNextLogin() throws Exception {
        // Only create() is run, which is enough for the splash to start RegistrationIntentService.
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).create();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // Robolectric only records started services, so the test builds this one and runs its
        // intent itself.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        // Asking InstanceID again with the same sender and scope must give the token the service
        // stored.
        String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_sender_id), "GCM", null);
        assertEquals(token, prefs.getPushToken());

        // A token refresh starts the same registration.
        Robolectric.buildService(InstanceService.class, new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1);
        assertEquals(RegistrationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        tap(loginScreen(), "Teruskan sebagai tetamu");
        // No activity start is awaited here, so the test waits for the stored server token as the
        // sign that /api/auth was answered, and only then reads that request.
        assertTrue(AppDriver.runUntil(() -> prefs.getServerToken() != null, 10000));
        assertEquals(token, AppDriver.lastRequest("POST /api/auth").get("device_token"));
    }
}
