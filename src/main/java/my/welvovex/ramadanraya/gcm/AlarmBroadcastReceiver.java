/*
 * Forwards an alarm broadcast to a service chosen by its action: "mutiara_kata" starts PushService
 * with only the action, "azan" starts AlarmService with the prayer name and location, and "alarm"
 * starts AlarmService with the prayer name alone. A non-empty action that matches no case starts
 * nothing.
 */
package my.welvovex.ramadanraya.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import my.welvovex.ramadanraya.service.AlarmService;
import my.welvovex.ramadanraya.service.gcm.PushService;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String solatName = null, waktuLokasi = null, action = null;
        if (!intent.getAction().equals("")) {
            action = intent.getAction();
        }
        // Without extras, both names stay null and are forwarded to the service as null extras.
        if (intent.getExtras() != null) {
            solatName = intent.getExtras().getString("SolatName");
            waktuLokasi = intent.getExtras().getString("Location");
        }

        /** Azan on select date time & location waktu solat */

        switch (action){
            case "mutiara_kata":
                Intent pushIntent = new Intent(context, PushService.class);
                pushIntent.setAction(action);
                context.startService(pushIntent);
                break;
            case "azan":
                Intent serviceIntent = new Intent(context, AlarmService.class);
                serviceIntent.setAction(action);
                serviceIntent.putExtra("Location", waktuLokasi);
                serviceIntent.putExtra("SolatName", solatName);
                context.startService(serviceIntent);
                break;
            // Unlike the azan case, no Location extra is passed on here.
            case "alarm":
                Intent serviceIntent2 = new Intent(context, AlarmService.class);
                serviceIntent2.setAction(action);
                serviceIntent2.putExtra("SolatName", solatName);
                context.startService(serviceIntent2);
                break;
        }
    }
}
