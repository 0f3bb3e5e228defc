/*
 * Shows a compass image and a qibla marker that turn with the phone, along with the user's place
 * name and distance to a fixed pair of coordinates. onCreate sets up the sensors, toolbar and a
 * disclaimer dialog, and when online starts getLocation, whose reactive chain either fills
 * myLatitude, myLongitude and the labels or falls back to constant coordinates. Accelerometer and
 * magnetometer events in onSensorChanged rebuild azimuth, mDirection and myDegree. A 16 ms Handler
 * loop, started in onResume and stopped in onPause, reads those shared fields in adjustArrows and
 * rotates the images.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.DataIntentLocation;
import my.welvovex.ramadanraya.util.ConnectionDetector;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QiblatActivity extends BaseActivity implements SensorEventListener, LocationListener {

    protected Context mContext;
    protected Sensor mAccelerometer;
    protected Sensor mMagnetometer;
    protected SensorManager mSensorManager;
    /**
     * Latest three-axis readings, written by onSensorChanged and passed to getRotationMatrix; the
     * matching Set flags stay false until the first event of each sensor arrives, and adjustArrows
     * draws nothing until both are true.
     */
    protected float[] mLastAccelerometer = new float[3];
    protected float[] mLastMagnetometer = new float[3];
    protected boolean mLastAccelerometerSet = false;
    protected boolean mLastMagnetometerSet = false;
    protected float[] mR = new float[9];
    protected float[] mOrientation = new float[3];
    protected String qiblaBearingString;
    protected String currentBearingString;
    protected double myLatitude;
    protected double myLongitude;
    /**
     * Result of kaabahCalculation in 0..360, recomputed on every sensor event from myLatitude and
     * myLongitude; the bearing shown to the user is 360 - myDegree. The coordinates stay 0.0 until
     * getLocation or the no-sensor branch sets them.
     */
    protected float myDegree;
    protected float currentDegree = 0f;
    protected String district;
    /**
     * Created on the thread that builds the activity, this Handler drives the redraw loop;
     * isUpdateTaskRunning records whether an adjustDelay is queued, so startUpdating never queues
     * a second one.
     */
    private Handler mHandler = new Handler();
    private boolean isUpdateTaskRunning = false;
    protected ConnectionDetector cd;
    protected boolean IS_INTERNET_PRESENT = false;
    /**
     * Device heading in degrees, 0..360, set in onSensorChanged and read by adjustArrows for the
     * heading label, the vibration check and the opacity check.
     */
    protected float azimuth = 0f;
    protected float currectAzimuth = 0f;
    float[] rMat = new float[9];
    @Bind(R.id.current_degree)
    protected TextView headingDegree;
    @Bind(R.id.qiblat_degree)
    protected TextView qiblatDegree;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.compass_image)
    protected ImageView compassImage;
    @Bind(R.id.qiblat_image)
    protected ImageView qiblatImage;
    @Bind(R.id.location_text)
    protected TextView locationText;
    @Bind(R.id.kaaba_distance)
    protected TextView kaabaDistance;

    @Bind(R.id.ll_time)
    protected LinearLayout linearLayout;

    @Bind(R.id.progressLayout)
    protected LinearLayout progressLayout;

    @Bind(R.id.progress)
    protected ProgressBar progressBar;

    @Bind(R.id.tvProgressText)
    protected TextView tvProgressText;

    @Bind(R.id.ll_location)
    protected LinearLayout linearLayoutLocation;

    @Bind(R.id.ll_compass_warning)
    protected LinearLayout linearLayoutCompassWarning;

    protected ReactiveLocationProvider locationProvider;

    protected Location location;

    protected DataIntentLocation dataIntentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // popupAlert shows its dialog before the rest of setup, and the screen keeps initialising
        // behind it.
        setContentView(R.layout.activity_qiblat);
        popupAlert();
        // One provider instance serves both the location request and the reverse geocoding in
        // getLocation.
        locationProvider = new ReactiveLocationProvider(QiblatActivity.this);

        // Sensors are looked up here, before hasSufficientSensors runs below and before onResume
        // registers for them.
        mSensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // The title passed by start is written to preferences and read back, so the toolbar shows
        // whatever getTitleQiblat returns for it.
        String title = getIntent().getStringExtra("TITLE");
        mPreferencesRepository.setTitleQiblat(title);
        mToolbar.setTitle(mPreferencesRepository.getTitleQiblat());
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // Connectivity is checked once here. Without it, getLocation is not called, the
        // tap-to-refresh row is shown with a fixed message, and myLatitude and myLongitude stay at
        // 0.0.
        cd = new ConnectionDetector(this);
        IS_INTERNET_PRESENT = cd.isConnectingToInternet();
        if (IS_INTERNET_PRESENT) {
            getLocation();
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            locationText.setText("Tiada Internet");
        }
        // The qibla label stays hidden until getLocation succeeds or fails, or until the no-sensor
        // branch below fills it.
        qiblatDegree.setVisibility(View.INVISIBLE);
        linearLayoutCompassWarning.setVisibility(View.GONE);

        mAnalyticsHelper.sendScreenName("Qiblat");

        // With neither a rotation vector sensor nor the accelerometer and magnetometer pair, the
        // screen shows the compass warning and falls back to constant coordinates, a fixed label
        // and a fixed marker rotation.
        if (!hasSufficientSensors()){
            linearLayoutCompassWarning.setVisibility(View.VISIBLE);

            qiblatDegree.setVisibility(View.VISIBLE);
            qiblatDegree.setText("293");
            myLatitude = 3.1390006;
            myLongitude = 101.6168148;
            float[] orientation = new float[3];
            azimuth = (float) Math.toDegrees(orientation[0]);
            azimuth = (azimuth + 360) % 360;
            kaabahCalculation();
            qiblatImage.setRotation(292);
        }
    }


    protected float[] lowPass(float[] input, float[] output) {

        if ( output == null ) return input;

        for ( int i=0; i<input.length; i++ ) {
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }

    static final float ALPHA = 0.25f;

    protected float[] lowPassAccelo(float[] input, float[] output ) {
        if ( output == null ) return input;

        for ( int i=0; i<input.length; i++ ) {
            output[i] = output[i] + alphaAccelo * (input[i] - output[i]);
        }
        return output;
    }

    static final float alphaAccelo = 0.2f;

    protected float[] lowPassMagneto(float[] input, float[] output ) {
        if ( output == null ) return input;

        for ( int i=0; i<input.length; i++ ) {
            output[i] = output[i] + alphaMagneto * (input[i] - output[i]);
        }
        return output;
    }

    static final float alphaMagneto = 0.5f;

    /**
     * Requests one high-accuracy fix, reverse-geocodes it to at most one address and updates the
     * labels on the main thread. Each stage has its own 5 s timeout, and a timeout or any other
     * error lands in the error callback, which substitutes constant coordinates. The spinner is
     * shown and the location row hidden for the duration, and both callbacks undo that.
     */
    private void getLocation() {
        progressLayout.setVisibility(View.VISIBLE);
        linearLayoutLocation.setVisibility(View.GONE);
        tvProgressText.setText("");
        LocationRequest req = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setExpirationDuration(TimeUnit.SECONDS.toMillis(5));

        // first() unsubscribes from location updates after one fix. flatMap pairs that fix with
        // its geocoder result, so both reach subscribe together.
        Subscription loc = locationProvider.getUpdatedLocation(req)
                .timeout(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .first()
                .flatMap(deviceLocation -> locationProvider.getReverseGeocodeObservable(deviceLocation.getLatitude(), deviceLocation.getLongitude(), 1)
                        .timeout(5, TimeUnit.SECONDS)
                        .map(addresses -> Pair.create(deviceLocation, addresses)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    Location l = pair.first;
                    List<Address> addresses = pair.second;

                    progressLayout.setVisibility(View.INVISIBLE);
                    linearLayoutLocation.setVisibility(View.VISIBLE);

                    qiblatDegree.setVisibility(View.VISIBLE);
                    myLatitude = l.getLatitude();
                    myLongitude = l.getLongitude();
                    // distanceTo returns metres, so dividing by 1000 gives kilometres with two
                    // decimals; for example, 7123456 m prints as 7123.46km in a locale with a dot
                    // separator.
                    float kaabahdistance = getKaabahDistance(myLatitude, myLongitude);
                    String distance = "Jarak Ka'aba : " + String.format(Locale.getDefault(), "%.2f", kaabahdistance/1000) + "km";
                    // With a null or empty address list neither label changes, though the
                    // coordinates above are already stored. When the locality or admin area is
                    // missing, the admin area alone is shown, and it may itself be null or empty.
                    if (addresses != null && !addresses.isEmpty()) {
                        if(addresses.get(0).getLocality() != null && !addresses.get(0).getLocality().isEmpty()
                                && addresses.get(0).getAdminArea() != null && !addresses.get(0).getAdminArea().isEmpty()) {
                            kaabaDistance.setText(distance);
                            locationText.setText(addresses.get(0).getLocality() + ", " + addresses.get(0).getAdminArea());
                        } else {
                            kaabaDistance.setText(distance);
                            locationText.setText(addresses.get(0).getAdminArea());
                        }
                    }
                }, throwable -> {
                    // On any failure, including either timeout, the screen uses the same constant
                    // coordinates, fixed label and fixed rotation as the no-sensor branch in
                    // onCreate, so kaabahCalculation still has coordinates to work from.
                    throwable.printStackTrace();
                    linearLayoutLocation.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    qiblatDegree.setVisibility(View.VISIBLE);
                    qiblatDegree.setText("293");
                    myLatitude = 3.1390006;
                    myLongitude = 101.6168148;
                    float[] orientation = new float[3];
                    azimuth = (float) Math.toDegrees(orientation[0]);
                    azimuth = (azimuth + 360) % 360;
                    kaabahCalculation();
                    qiblatImage.setRotation(292);
                    locationText.setText("Lokasi Tidak Dapat Dikesan");
                });
        addSubscription(loc);
    }

    public static final String FIXED = "FIXED";

    /**
     * Builds the launch intent: the title goes under TITLE, which onCreate reads, and
     * dataIntentLocation is stored as a Serializable extra under data.
     */
    public static void start(Activity mCtx, DataIntentLocation dataIntentLocation, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataIntentLocation);
        Intent intent = new Intent(mCtx, QiblatActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtras(bundle);
        mCtx.startActivity(intent);
    }

    /**
     * Tapping the location label retries getLocation without rechecking connectivity, unlike
     * refreshPlace.
     */
    @OnClick(R.id.location_text)
    public void onTextCLicked() {
        getLocation();
    }

    /**
     * Sensor listeners and the redraw loop start here and stop in onPause, so while the activity
     * is paused neither sensor events nor redraw ticks reach it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, mMagnetometer, SensorManager.SENSOR_DELAY_GAME);
        startUpdating();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this, mAccelerometer);
        mSensorManager.unregisterListener(this, mMagnetometer);
        stopUpdating();
    }

    /**
     * Rechecks connectivity on each tap and stores the result in IS_INTERNET_PRESENT before
     * choosing between getLocation and a toast.
     */
    @OnClick(R.id.ll_time)
    public void refreshPlace() {

        IS_INTERNET_PRESENT = cd.isConnectingToInternet();
        if (IS_INTERNET_PRESENT) {
            getLocation();

        } else {
            Toast.makeText(QiblatActivity.this,"No connection",Toast.LENGTH_SHORT).show();

        }
        Log.i("onclick", "here");

    }


    /**
     * Each event recomputes myDegree from the stored coordinates, records the reading for its own
     * sensor, then derives the heading from the latest readings of both sensors. Until the other
     * sensor has reported, its array still holds zeros; adjustArrows ignores the resulting heading
     * until both Set flags are true.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        kaabahCalculation();

        if (event.sensor == mAccelerometer) {
            // The Set flags mark which sensors have reported at least once; adjustArrows checks
            // them before drawing.
            System.arraycopy(event.values, 0, mLastAccelerometer, 0, event.values.length);
            mLastAccelerometerSet = true;
        } else if (event.sensor == mMagnetometer) {
            System.arraycopy(event.values, 0, mLastMagnetometer, 0, event.values.length);
            mLastMagnetometerSet = true;
        }
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // low-pass filter to smooth the accelerometer
                mLastAccelerometer[0] = mLastAccelerometer[0] * 0.1f + event.values[0] * (1.0f - 0.1f);
                mLastAccelerometer[1] = mLastAccelerometer[1] * 0.1f + event.values[1] * (1.0f - 0.1f);
                mLastAccelerometer[2] = mLastAccelerometer[2] * 0.1f + event.values[2] * (1.0f - 0.1f);
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // low-pass filter to smooth the magnetometer
                mLastMagnetometer[0] = mLastMagnetometer[0] * 0.1f + event.values[0] * (1.0f - 0.1f);
                mLastMagnetometer[1] = mLastMagnetometer[1] * 0.1f + event.values[1] * (1.0f - 0.1f);
                mLastMagnetometer[2] = mLastMagnetometer[2] * 0.1f + event.values[2] * (1.0f - 0.1f);
            }

            float[] R = new float[9];
            float[] I = new float[9];
            // getRotationMatrix returns false when the readings cannot yield a rotation, as in
            // free fall; azimuth and mDirection then keep their previous values.
            boolean success = SensorManager.getRotationMatrix(R, I, mLastAccelerometer, mLastMagnetometer);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // getOrientation gives the azimuth in radians in -π..π. After conversion to
                // degrees, adding 360 and taking the remainder maps it to 0..360, so -90 becomes
                // 270 and 45 stays 45.
                azimuth = (float) Math.toDegrees(orientation[0]);
                azimuth = (azimuth + 360) % 360;
                if (azimuth < 0) {
                    azimuth += 360;
                }
                // mDirection is 292 minus the heading, wrapped into 0..360; for an azimuth of 300
                // it is -8 before wrapping and 352 after.
                mDirection = 292 - azimuth;
                mDirection = mDirection < 0 ? (mDirection + 360) : mDirection;
            }
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * smoothDelta is the filtered per-tick rotation added to both images. mDirection is the target
     * angle from onSensorChanged, mLastDirection is its value at the previous tick, and
     * mDirectionDelta is the signed change between them.
     */
    private float smoothDelta, smoothSweep;
    private float mDirection;
    private float mLastDirection;
    /**
     * Posting the next run before calling adjustArrows keeps the loop going at roughly 60 ticks a
     * second until stopUpdating removes the pending run.
     */
    private class adjustDelay implements Runnable {
        public void run() {
            // Reschedule itself every 16 ms.
            mHandler.postDelayed(this, 16);
            adjustArrows();
        }
    }

    private float mDirectionDelta;
    private adjustDelay mUpdater;


    /**
     * The updater is created once and reused, so stopUpdating can remove it by reference; the flag
     * stops a repeated onResume from queuing a parallel loop.
     */
    private void startUpdating() {
        if (mUpdater == null) mUpdater = new adjustDelay();
        // Start updating the position
        if (!isUpdateTaskRunning) {
            mHandler.post(mUpdater);
            isUpdateTaskRunning = true;
        }
    }

    private void stopUpdating() {
        // Stop updating
        if (isUpdateTaskRunning) {
            mHandler.removeCallbacks(mUpdater);
            isUpdateTaskRunning = false;
        }

    }

    /**
     * Returns the signed change from angle1 to angle2, between -180 and 180, taking the shorter
     * way round. From 350 to 10: (10 - 350 + 180) % 360 is -160, minus 180 is -340, and adding 360
     * gives 20; from 10 to 350 the result is -20. Java's % keeps the sign of the dividend, which
     * is why the final correction is needed.
     */
    private static float calculateAngleDifference(float angle1, float angle2) {
        float diff = ((angle2 - angle1 + 180) % 360) - 180;
        return diff < -180 ? diff + 360 : diff;
    }

    /**
     * Runs on every loop tick. The smoothing uses the delta measured on the previous tick and
     * moves smoothDelta a tenth of the way toward it, so with smoothDelta 0 and a delta of 10 the
     * next rotation step is 1. The images are turned by adding smoothDelta to their current
     * rotation, so their angles accumulate tick by tick rather than being set from the heading.
     */
    private void adjustArrows() {
        /**
         * Adjust the delta slightly with a low-pass filter; 0.1 specifies how
         * much filtering is applied.
         */
        smoothDelta = (float) (smoothDelta + (mDirectionDelta - smoothDelta)
                * .1);
        // Update the direction delta and last direction, so they don't become
        // out of sync.
        mDirectionDelta = calculateAngleDifference(mLastDirection, mDirection);
        mLastDirection = mDirection;

        // Nothing is drawn and nothing vibrates until both sensors have reported at least once.
        if (mLastAccelerometerSet && mLastMagnetometerSet) {
            currentBearingString = String.format(Locale.US, "%.1f", azimuth);
            qiblaBearingString = String.format(Locale.US, "%.1f", (360 - myDegree));
            float qiblaBearing = 360 - myDegree;
            setQiblatImageOpacity(azimuth,qiblaBearing);
            // Both bearings are compared as text rounded to one decimal, so the phone vibrates for
            // 200 ms on every tick in which they print the same; for example, a heading of 67.46
            // and a bearing of 67.54 both print as 67.5.
            if (currentBearingString.equals(qiblaBearingString)) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
            String curBearing = (currentBearingString + (char) 0x00B0);
            String qibBearing = (qiblaBearingString + (char) 0x00B0);
            headingDegree.setText(curBearing);
            qiblatDegree.setText(qibBearing);
            compassImage.setRotation(compassImage.getRotation() + smoothDelta);
            qiblatImage.setRotation(qiblatImage.getRotation() + smoothDelta);
        }
    }

    private void adjustArrow() {

        if (mLastAccelerometerSet && mLastMagnetometerSet) {

            currentBearingString = String.format(Locale.getDefault(), "%.1f", azimuth);
            qiblaBearingString = String.format(Locale.getDefault(), "%.1f", (360 - myDegree));
            float qiblaBearing = 360 - myDegree;

            setQiblatImageOpacity(azimuth, qiblaBearing);
            if (currentBearingString.equals(qiblaBearingString)) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
            String curBearing = (currentBearingString + (char) 0x00B0);
            String qibBearing = (qiblaBearingString + (char) 0x00B0);
            headingDegree.setText(curBearing);
            qiblatDegree.setText(qibBearing);

            Animation ra = new RotateAnimation(
                    -currectAzimuth,
                    -azimuth,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            ra.setDuration(250);
            ra.setRepeatCount(0);
            ra.setFillAfter(true);
            compassImage.startAnimation(ra);
            currectAzimuth = azimuth;


            Animation ri = new RotateAnimation(
                    -currectAzimuth - myDegree,
                    -azimuth,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            ri.setDuration(10000);
            ri.setRepeatCount(0);
            ri.setFillAfter(true);
            qiblatImage.startAnimation(ri);
            currectAzimuth = azimuth;
        }
    }

    /**
     * Bearing from myLatitude/myLongitude via atan2 of a sine and a cosine/sine term; DEG_TO_RAD is
     * π/180 and turns degrees into radians.
     */
    private void kaabahCalculation() {
        // upper and lower are the two arguments of atan2, built from degree values converted to
        // radians; atan2 accepts any pair, including both being zero, where it returns 0.
        final double PHI = 39.823000;
        final double DEG_TO_RAD = 0.017453292519943295;

        double upper = Math.sin((DEG_TO_RAD) * (myLongitude - 39.8233));

        double lower = Math.cos(DEG_TO_RAD * myLatitude) * Math.tan(0.37390712164250123)
                - Math.sin((DEG_TO_RAD) * myLatitude) * Math.cos((DEG_TO_RAD) * (myLongitude - PHI));

        // atan2 keeps the quadrant that the quotient upper / lower loses when lower is negative.
        double cal1 = (Math.atan2(upper, lower));
        // Math.atan2 returns -π..π; a negative angle is taken into 0..360, so 360 - myDegree is
        // the bearing.
        myDegree = (float) (((cal1 * 180) / Math.PI));
        // For example, atan2 returning about -1.178 rad gives about -67.5 degrees, stored as
        // 292.5, and the bearing 360 - 292.5 shown to the user is 67.5.
        if (myDegree < 0) myDegree += 360;
    }

    /**
     * The marker is fully opaque only when the heading lies strictly between 270 and 360 and
     * within 3 degrees of qiblatDegree on either side; otherwise alpha 76 of 255 dims it. With a
     * heading of 292.5 and a bearing of 294 the difference is -1.5, so it turns opaque; with a
     * heading of 60 it stays dim whatever the bearing. The qiblatDegree parameter hides the
     * TextView field of the same name.
     */
    public void setQiblatImageOpacity (float azimuthDegree, float qiblatDegree) {
        if (azimuthDegree < 360 && azimuthDegree > 270 && azimuthDegree - qiblatDegree < 3 && qiblatDegree - azimuthDegree < 3) {
            qiblatImage.setImageAlpha(255);
        }
        else {
            qiblatImage.setImageAlpha(76);
        }
    }

    /**
     * Returns Location.distanceTo, in metres as a float, between the given point and the fixed
     * coordinate pair set below; getLocation converts it to kilometres for display.
     */
    public float getKaabahDistance(double latitude, double longitude) {

        Location currentLocation = new Location("currentLoc");
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);

        Location kaabahLocation = new Location("kaabahLoc");
        kaabahLocation.setLatitude(21.422487);
        kaabahLocation.setLongitude(39.826206);

        return currentLocation.distanceTo(kaabahLocation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * True when a rotation vector sensor exists, or when both the magnetometer and the
     * accelerometer do; it needs mSensorManager, so it must run after onCreate has fetched it.
     */
    public boolean hasSufficientSensors() {

        Sensor rotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        Sensor magnetometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (rotationSensor != null || (magnetometerSensor != null && accelerometerSensor != null))
            return true;
        else
            return false;
    }

    /**
     * Shows a disclaimer built from the popup_disclaimer layout with fixed title, button and body
     * text. Touching outside the dialog does not close it, and the layout's button dismisses it.
     */
    private void popupAlert() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.popup_disclaimer,
                null);
        TextView btnUpdate = (TextView) viewGroup.findViewById(R.id.txtBtn_update);
        TextView txtTitle = (TextView) viewGroup.findViewById(R.id.tv_titleupdate);
        TextView txtDescription1 = (TextView) viewGroup.findViewById(R.id.tv_desc1);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(viewGroup);
        final AlertDialog alertDialog = alert.create();

        final String textTitle = "Penafian";
        final String textBtn = "OK";
        final String textContent = "Arah Qiblat adalah tertakluk kepada ketepatan sensor compass dan gps";
        txtTitle.setText(textTitle);
        btnUpdate.setText(textBtn);
        txtDescription1.setText(textContent);
        alertDialog.show();
        if (alertDialog != null) {
            alertDialog.setCanceledOnTouchOutside(false);
        }
        btnUpdate.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }
}
