/*
 * First-run screen where the user chooses which reminders to receive: prayer times, Mutiara Kata
 * and TV programmes. onCreate turns all three on in a fresh UserPreferences before attaching the
 * switch listeners. Each later toggle changes only that in-memory object. Nothing is persisted
 * until continueToAppClicked writes a skip flag and the preferences to TinyDB, then opens
 * MainActivity and closes this screen.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.OnClick;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.AlarmSettings;
import my.welvovex.ramadanraya.util.TinyDB;

public class ConfigureNotification extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.switch_sholat)
    protected Switch switch_sholat;

    @Bind(R.id.switch_mutiara_kata)
    protected Switch switch_mutiara_kata;

    @Bind(R.id.switch_tv_program)
    protected Switch switch_tv_program;

    @Bind(R.id.btn_fl_continue_to_app)
    protected FrameLayout btn_fl_continue_to_app;


    protected TinyDB tinyDB;
    protected UserPreferences userPreferences;


    protected boolean IS_CHECKED = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_notification);

        tinyDB = new TinyDB(this);
        userPreferences = new UserPreferences();

        // Defaults are applied before the listeners are attached, and they set the preferences
        // directly whatever the switches' starting positions are.
        setDefaultReminder();

        switch_sholat.setOnCheckedChangeListener(this);
        switch_mutiara_kata.setOnCheckedChangeListener(this);
        switch_tv_program.setOnCheckedChangeListener(this);

    }

    //turn all reminders on by default
    private void setDefaultReminder() {
        userPreferences.setWaktuSolatAllOn();
        // Turning on Mutiara Kata also schedules its alarm at once, both here and when its switch
        // is turned on.
        userPreferences.setIS_MUTIARAKATA_ALARM(true); AlarmSettings.setAlarmMutiaraKata(this);
        userPreferences.setIS_TVPROGRAM_ALARM(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // This one listener serves all three switches, so it dispatches on the view id.
        switch (buttonView.getId()) {
            case R.id.switch_sholat:
                if (isChecked) {
                    userPreferences.setWaktuSolatAllOn();
                } else {
                    userPreferences.setWaktuSolatAllOff();
                }
                break;


            case R.id.switch_mutiara_kata:
                if (isChecked) {
                    userPreferences.setIS_MUTIARAKATA_ALARM(true);AlarmSettings.setAlarmMutiaraKata(this);
                } else {
                    userPreferences.setIS_MUTIARAKATA_ALARM(false);
                }
                break;


            case R.id.switch_tv_program:
                if (isChecked) {
                    userPreferences.setIS_TVPROGRAM_ALARM(true);
                } else {
                    userPreferences.setIS_TVPROGRAM_ALARM(false);
                }
                break;
        }

    }

    @OnClick(R.id.btn_fl_continue_to_app)
    public void continueToAppClicked() {

        tinyDB.putBoolean("skipConfigureNotification", true);

        // Both writes happen only here, so leaving the screen any other way keeps none of the
        // choices.
        tinyDB.putObject("UserPreferences",userPreferences);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();

    }



}
