/*
 * Robolectric tests of where the splash screen leads. A backend is started before each test, then
 * SplashActivity is launched through AppDriver. The next activity it starts is checked against the
 * login flag in PreferencesRepository, or checked to be absent when the splash is left early.
 */
package my.welvovex.ramadanraya;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.LoginActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void splashLeadsToLoginWithoutALogin() throws Exception {
        AppDriver.launch(SplashActivity.class, new Intent());
        Intent next = AppDriver.nextStarted(10000);
        assertNotNull("the splash moves on", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSplashLeftWhileItsQuoteShowsOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = AppDriver.launch(SplashActivity.class, new Intent());
        TextView quote = splash.get().findViewById(R.id.quote);
        // A filled quote shows the splash is under way before it is left.
        assertTrue(AppDriver.runUntil(() -> quote.length() > 0, 10000));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Waits 1000 beyond SplashActivity's own timeout constant, so a pending start that
        // survived the back press and destroy would have fired.
        assertNull(AppDriver.nextStarted(SplashActivity.SPLASH_TIME_OUT_SECOND + 1000));
    }

    @Test
    public void splashLeadsToMainActivityAfterALogin() throws Exception {
        // Set before launch, this login flag sends the splash to MainActivity instead of
        // LoginActivity.
        new PreferencesRepository(RuntimeEnvironment.getApplication()).setHasLogin(true);
        AppDriver.launch(SplashActivity.class, new Intent());
        Intent next = AppDriver.nextStarted(10000);
        assertNotNull("the splash moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
