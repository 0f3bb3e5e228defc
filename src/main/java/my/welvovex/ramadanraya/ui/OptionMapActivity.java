/*
 * Shows a named place on a map and offers turn-by-turn navigation to it in Waze or Google Maps.
 * start() passes the name and coordinates as string extras, and onCreate reads them, forwards
 * creation to the map view and asks for the map asynchronously. onMapReady then places a marker
 * and centres the camera. The coordinates stay as strings and are parsed with Double.valueOf at
 * each use, so a missing or non-numeric value throws at that point. The close icon and the outer
 * layout both finish the screen.
 */
package my.welvovex.ramadanraya.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

import my.welvovex.ramadanraya.R;

public class OptionMapActivity extends BaseMapActivity implements OnMapReadyCallback {

    @Bind(R.id.name)
    protected TextView tv_name;
    @Bind(R.id.iv_close)
    protected ImageView close;

    /**
     * These hold the raw strings from the extras; a missing extra leaves its field null.
     */
    protected String lat, lng, name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lokasi_masjid_map);

        Intent intent = getIntent();
        if (intent != null) {
            lat = intent.getStringExtra("LAT");
            lng = intent.getStringExtra("LNG");
            name = intent.getStringExtra("NAME");
        }

        // The map view needs onCreate forwarded before use. getMapAsync later calls onMapReady
        // once the map is available.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
        tv_name.setText(name);

    }

    public static void start(Context context, String name, String lat, String lng) {
        Intent intent = new Intent(context, OptionMapActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("LAT", lat);
        intent.putExtra("LNG", lng);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_waze)
    public void onClickWaze(){
        String uri = String.format(Locale.ENGLISH, "waze://?ll=%f,%f&navigate=yes", Double.valueOf(lat), Double.valueOf(lng));
        try {
            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(unrestrictedIntent);
        } catch (ActivityNotFoundException ex) {
            // Waze is not installed: open its Play Store page instead
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            // Sends the store link to the Play Store app rather than a browser. If the Play Store
            // is absent, getLaunchIntentForPackage returns null and any app that opens the link
            // takes it.
            ComponentName comp = new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            if (launchIntent != null) launchIntent.setComponent(comp);
            else launchIntent = new Intent(Intent.ACTION_VIEW);
            launchIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.waze"));
            startActivity(launchIntent);
        }

    }

    @OnClick(R.id.btn_google_maps)
    public void onClickGoogleMaps(){

        // daddr sets the destination, so the maps app opens with directions to this point,
        // formatted as in onClickWaze.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", Double.valueOf(lat), Double.valueOf(lng));


        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // This first targets the Google Maps app explicitly. If that fails, it retries the same
        // URI with any app that can view it, and only then shows a toast.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try
        {
            startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            try
            {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(unrestrictedIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.iv_close)
    protected void onCloseClick(){
        finish();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        if (getIntent() != null) {
            // newLatLng moves only the camera's centre and keeps the map's current zoom level.
            LatLng latlng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            googleMap.addMarker(new MarkerOptions().position(latlng));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
        }

    }

    /**
     * Tapping the outer layout closes the screen, the same as the close icon.
     */
    @OnClick(R.id.ll_map)
    public void onClickParentLayout(){
        finish();
    }

}
