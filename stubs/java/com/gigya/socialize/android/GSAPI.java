// Plain stand-in for Gigya's GSAPI: the screen-set dialog asks for an e-mail and a name and reports them as a "gigya" login;
// without an e-mail it reports an error to the plugin listener instead.
package com.gigya.socialize.android;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a native e-mail and name form instead of Gigya's hosted web screen-set, and builds the
 * login user locally without contacting any server. The API key and the plugin parameters are
 * ignored, and onLoad and onEvent are never called.
 */
public class GSAPI {
    private static final GSAPI INSTANCE = new GSAPI();

    private Context context;
    private GSAccountsEventListener accountsListener;

    public static GSAPI getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String apiKey) {
        this.context = context;
    }

    public void setAccountsEventListener(GSAccountsEventListener listener) {
        accountsListener = listener;
    }

    public void showPluginDialog(String plugin, GSObject params, GSPluginListener pluginListener, GSDialogListener dialogListener) {
        EditText email = new EditText(context);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText name = new EditText(context);
        name.setHint("Name");
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(email);
        form.addView(name);

        new AlertDialog.Builder(context)
                .setTitle("Login")
                .setView(form)
                .setPositiveButton("Login", (dialog, which) -> {
                    if (email.getText().toString().trim().isEmpty()) {
                        // As Gigya reports a call that lacks a required parameter.
                        GSObject error = new GSObject();
                        error.put("errorCode", "400002");
                        error.put("errorMessage", "Missing required parameter: email");
                        pluginListener.onError(null, error);
                        dialogListener.onDismiss(false, error);
                        return;
                    }
                    String[] names = name.getText().toString().trim().split("\\s+", 2);
                    GSObject user = new GSObject();
                    user.put("loginProvider", "gigya");
                    user.put("profile", profile(email.getText().toString().trim(), names[0], names.length > 1 ? names[1] : ""));
                    if (accountsListener != null) accountsListener.onLogin(user, plugin);
                    dialogListener.onDismiss(false, null);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialogListener.onDismiss(true, null))
                .setOnCancelListener(dialog -> dialogListener.onDismiss(true, null))
                .show();
    }

    private static String profile(String email, String firstName, String lastName) {
        try {
            return new JSONObject().put("email", email).put("firstName", firstName)
                    .put("lastName", lastName).put("photoURL", "").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
