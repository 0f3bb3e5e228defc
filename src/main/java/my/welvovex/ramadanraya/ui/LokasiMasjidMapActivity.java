/*
 * Shows one venue on a map and hands navigation off to Waze or Google Maps. start packs the venue
 * into the intent under "dataFoursquare", and onCreate reads it back, sets up the map view and
 * requests the map asynchronously. onMapReady later drops a marker and centres the camera on the
 * venue's coordinates. Each navigation button checks whether its app's package is installed and
 * either launches it with a coordinate URI or shows popupAlert, whose download button calls waze
 * or googleMaps. Tapping the close icon or the map container finishes the activity.
 */
package my.welvovex.ramadanraya.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import my.welvovex.ramadanraya.model.VenuesFoursquare;

public class LokasiMasjidMapActivity extends BaseMapActivity implements OnMapReadyCallback {

    @Bind(R.id.iv_close) protected ImageView close;
    @Bind(R.id.name) protected TextView tv_name;

    /**
     * Read from the intent in onCreate. The navigation handlers, waze, googleMaps and onMapReady
     * all read its location.
     */
    private VenuesFoursquare mVenuesFoursquare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lokasi_masjid_map);

        // The venue is read only when the intent carries extras; otherwise the field stays null,
        // which onMapReady checks for.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mVenuesFoursquare=(VenuesFoursquare) getIntent().getSerializableExtra("dataFoursquare");
        }

        // The map view is given onCreate with the saved state before getMapAsync. getMapAsync
        // delivers the map later through onMapReady, so the marker is not placed within onCreate.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);

        tv_name.setText(mVenuesFoursquare.getName());



    }

    /**
     * Puts the venue in a bundle under the same key that onCreate reads, so the two must stay in
     * step.
     */
    public static void start(Context mtx, VenuesFoursquare venuesFoursquare) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataFoursquare",venuesFoursquare);
        Intent intent = new Intent(mtx, LokasiMasjidMapActivity.class);
        intent.putExtras(bundle);
        mtx.startActivity(intent);

    }

    @OnClick(R.id.btn_waze) public void onClickWaze(){

        if (isPackageInstalled("com.waze", getPackageManager())){
            String uri = String.format(Locale.ENGLISH,"waze://?ll=%f,%f&navigate=yes",
                    mVenuesFoursquare.getLocation().getLatitude(), mVenuesFoursquare.getLocation().getLongitude());
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri));
                startActivity(intent);}
            catch (ActivityNotFoundException ex){
                Log.d("Apps not found","");
            }

        } else {
            // This title is also the string popupAlert's download button switches on, so it must
            // match "Waze" exactly.
            popupAlert("Waze");
        }

    }

    /**
     * Same install check for Google Maps, where daddr sets the destination, e.g.
     * "daddr=3.139000,101.686900".
     */
    @OnClick(R.id.btn_google_maps) public void onClickGoogleMaps(){
        if (isPackageInstalled("com.google.android.apps.maps", getPackageManager())){

            String uri = String.format(Locale.ENGLISH,"http://maps.google.com/maps?daddr=%f,%f",mVenuesFoursquare.getLocation().getLatitude(), mVenuesFoursquare.getLocation().getLongitude());
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            // Pins the intent to the Maps activity by class name. If that activity can't be
            // started, the catch retries with an unpinned intent so any app that handles the http
            // URL may open it; only if that also fails is the failure logged.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            try{
                startActivity(intent);}
            catch (ActivityNotFoundException ex){
                try{
                    Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri));
                    startActivity(unrestrictedIntent);
                } catch (ActivityNotFoundException innerEx){
                    Log.d("Apps not found", "");
                }
            }
        }else{
            // Must match the "Google Maps" case in popupAlert for the download button to act.
            popupAlert("Google Maps");

        }

    }

    @OnClick(R.id.iv_close)
    protected void onCloseClick() {
        finish();
    }

    /**
     * With no venue the map is left without a marker and with its default camera.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        if (mVenuesFoursquare != null){
            LatLng latLng = new LatLng(mVenuesFoursquare.getLocation().getLatitude(), mVenuesFoursquare.getLocation().getLongitude());
            map.addMarker(new MarkerOptions().position(latLng));
            // newLatLng moves only the camera centre, keeping the current zoom, and moveCamera
            // jumps there without animation.
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
    }


    @OnClick(R.id.ll_map) public void onClickParentLayout(){

        finish();

    }

    /**
     * Shows a custom dialog saying the named app wasn't found. The layout is inflated with no
     * parent because the dialog supplies its own window. Touching outside doesn't close it, so the
     * user must press cancel or download. Download dismisses the dialog, then picks waze or
     * googleMaps by the exact title string; any other title only closes the dialog.
     */
    private void popupAlert(final String title){

        String titleUpdate;
        String message;

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.popup_open_app, null);

        Button cancel = (Button) parent.findViewById(R.id.btn_cancel);
        Button download = (Button) parent.findViewById(R.id.btn_download);
        TextView title_update = (TextView) parent.findViewById(R.id.tv_titleupdate);
        TextView desc1 = (TextView) parent.findViewById(R.id.tv_desc1);


        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(parent)
                .create();

         titleUpdate = title + " not found";
         message = "Please download the app or navigate using option";
        title_update.setText(titleUpdate);
        desc1.setText(message);

        alertDialog.show();

        if (null != alertDialog) {
            alertDialog.setCanceledOnTouchOutside(false);
        }

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                switch (title) {
                    case "Waze":
                        waze();
                        break;
                    case "Google Maps":
                        googleMaps();
                        break;
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Tries the Waze URI first. When no app handles it, opens the Waze page of the Play Store,
     * aimed at the store's URL-handling activity when the store app has a launch intent.
     */
    public void waze(){

        String uri = String.format(Locale.ENGLISH,"waze://?ll=%f,%f&navigate=yes",
                mVenuesFoursquare.getLocation().getLatitude(), mVenuesFoursquare.getLocation().getLongitude());
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri));
            startActivity(intent);}
        catch (ActivityNotFoundException ex){
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage("com.android.vending");
            String url = "https://play.google.com/store/apps/details?id=com.waze";
            ComponentName comp = new ComponentName("com.android.vending",
                    "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            // Without the store app, any app that opens the link takes it.
            if (intent != null) intent.setComponent(comp);
            else intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

    }
    /**
     * Works like onClickGoogleMaps without the install check; if neither the pinned nor the open
     * intent finds a handler, a toast asks the user to install a maps app.
     */
    private void googleMaps(){

        String uri = String.format(Locale.ENGLISH,"http://maps.google.com/maps?daddr=%f,%f",
                mVenuesFoursquare.getLocation().getLatitude(), mVenuesFoursquare.getLocation().getLongitude());
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try{
            startActivity(intent);}
        catch (ActivityNotFoundException ex){
            try{
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri));
                startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx){
                Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * A package counts as installed when getPackageInfo succeeds and as absent when it throws
     * NameNotFoundException. The returned info, including the activities that GET_ACTIVITIES adds,
     * is discarded.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
