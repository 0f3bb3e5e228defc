package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.fragment.PreferencesFragment;

/**
 * Hosts the settings list (PreferencesFragment) under a toolbar with back navigation.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The title is set before the toolbar becomes the action bar again, so it is kept.
        mToolbar.setTitle("Tetapan");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new PreferencesFragment())
                    .commit();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
