package my.welvovex.ramadanraya;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.LoginActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
    public void splashLeadsToMainActivityAfterALogin() throws Exception {
        new PreferencesRepository(RuntimeEnvironment.getApplication()).setHasLogin(true);
        AppDriver.launch(SplashActivity.class, new Intent());
        Intent next = AppDriver.nextStarted(10000);
        assertNotNull("the splash moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
