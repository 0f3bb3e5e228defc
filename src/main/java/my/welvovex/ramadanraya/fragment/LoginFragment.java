/*
 * Runs the login screen. onCreate checks Google Play services, starts RegistrationIntentService
 * when they are available, and opens the TinyDB store. Typing in either field re-validates it
 * through MyTextWatcher, and the sign-in button runs the same checks. The guest button logs in
 * through restApi off the main thread, stores the returned token and email in
 * mPreferencesRepository, and opens either MainActivity or the notification setup screen depending
 * on a stored TinyDB flag.
 */
package my.welvovex.ramadanraya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.client.entity.response.LoginResponse;
import my.welvovex.ramadanraya.service.gcm.RegistrationIntentService;
import my.welvovex.ramadanraya.ui.ConfigureNotification;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.util.TinyDB;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFragment extends BaseFragment {
    @Bind(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @Bind(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;

    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_password)
    EditText etPassword;

    /**
     * Created in onCreate; goGuest reads the skipConfigureNotification flag from it to pick the
     * next screen.
     */
    private TinyDB tinyDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration starts only when checkPlayServices reports success; on failure that method
        // has already shown a dialog or finished the activity.
        if(checkPlayServices()) {
            RegistrationIntentService.start(getActivity());
        }
        tinyDB = new TinyDB(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etEmail.addTextChangedListener(new MyTextWatcher(etEmail));
        etPassword.addTextChangedListener(new MyTextWatcher(etPassword));
    }

    @OnClick(R.id.btn_sign_in)
    public void SignIn(View view) {
        submitForm();
    }

    @OnClick(R.id.btn_guest)
    public void goGuest(View view) {
        String email;
        email = "guest@app.example";
        String udid = SyukurSelaluApp.getUdid(getActivity());
        String platform = SyukurSelaluApp.getPlatform(getActivity());
        String pushToken = mPreferencesRepository.getPushToken();

        // Network work runs on the io scheduler, and the result is delivered on the main thread
        // before it touches preferences and starts activities.
        Subscription subscription = restApi.login(email, udid, platform, pushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LoginResponse loginResponse) -> {
                    // Only an error field equal to the string "false" counts as success; any other
                    // value does nothing, and a failed request only prints its stack trace.
                    if (loginResponse.getError().equals("false"))
                    {
                        mPreferencesRepository.setServerToken(loginResponse.getToken());
                        mPreferencesRepository.setUserEmail(loginResponse.getUser().getEmail());
                        // A true skipConfigureNotification flag goes straight to MainActivity;
                        // otherwise ConfigureNotification opens first.
                        if (tinyDB.getBoolean("skipConfigureNotification"))
                        {
                            startActivity(new Intent(getActivity(), MainActivity.class));

                        }
                        else
                        {
                            Intent intent=new Intent(getActivity(), ConfigureNotification.class);
                            startActivity(intent);
                        }
                    }
                }, Throwable::printStackTrace);

        addSubscription(subscription);

    }

    private void submitForm() {
        // Email is checked first and the password only if the email passes, so at most one field
        // gets a new error and focus per tap.
        if (!validateEmail()) {
            return;
        }

        if (!validatePassword()) {
            return;
        }

    }

    private boolean validateEmail() {
        String email = etEmail.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            inputLayoutEmail.setError(getString(R.string.err_msg_email));
            requestFocus(etEmail);
            return false;
        } else {
            // setErrorEnabled(false) removes the message along with the space reserved for it.
            inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validatePassword() {
        String pwd = etPassword.getText().toString().trim();

        if (pwd.isEmpty()) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            requestFocus(etPassword);
            return false;
        } else {
            inputLayoutPassword.setErrorEnabled(false);
        }

        return true;
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the field actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(getActivity());
        // Any result other than SUCCESS returns false. A resolvable problem shows the Play
        // services fix dialog with request code 9000; an unresolvable one finishes the activity,
        // closing the login screen.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(getActivity(), resultCode, 9000).show();
            } else {
                Log.i("", "This device is not supported.");
                getActivity().finish();
            }
            return false;
        }
        return true;
    }

    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void afterTextChanged(Editable editable) {
            // One watcher class serves both fields. The view passed at construction decides which
            // check runs after each edit, so errors appear and clear as the user types.
            switch (view.getId()) {
                case R.id.et_email:
                    validateEmail();
                    break;
                case R.id.et_password:
                    validatePassword();
                    break;
            }
        }
    }

}
