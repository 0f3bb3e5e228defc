/*
 * Shows the seven prayer times for a stored location, highlights the next one and counts down to
 * it, and lets the user pick a new location through chained dialogs. Times are read from TinyDB,
 * parsed into Dates by getWaktuSolatFormatted and scanned by setNextPrayTimes. That method fills
 * the views through setupCalendar and setTextView, and starts a timer that calls refreshData when
 * a later time exists. Picking a state, an area row and a place ends in loadWaktuSolatJakim, which
 * fetches times off the main thread. saveWaktuSolatPrefs writes the times and the label back to
 * TinyDB and calls refreshData, so the screen always redraws from the stored values. Once the
 * current time passes Isyak, the same fetch runs for the following day.
 */
package my.welvovex.ramadanraya.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.entity.WaktuSolatResponse;
import my.welvovex.ramadanraya.client.internal.Constant;
import my.welvovex.ramadanraya.model.WaktuSolatJakim;
import my.welvovex.ramadanraya.util.TinyDB;
import my.welvovex.ramadanraya.util.WaktuSolatConstants;
import my.welvovex.ramadanraya.view.CountdownView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WaktuSolatActivity extends BaseActivity {

    @Bind(R.id.toolbar) protected Toolbar mToolbar;
    @Bind(R.id.tv_time_imsyak) protected TextView tv_time_imsyak;
    @Bind(R.id.tv_time_fajr) protected TextView tv_time_fajr;
    @Bind(R.id.tv_time_shuruq) protected TextView tv_time_shuruq;
    @Bind(R.id.tv_time_zohor) protected TextView tv_time_zohor;
    @Bind(R.id.tv_time_asar) protected TextView tv_time_asar;
    @Bind(R.id.tv_time_maghrib) protected TextView tv_time_maghrib;
    @Bind(R.id.tv_time_isya) protected TextView tv_time_isya;
    @Bind(R.id.time_current) protected TextView tv_time_current;
    @Bind(R.id.date_current) protected TextView tv_date_current;
    @Bind(R.id.tv_name_imsyak) protected TextView tvNameImsyak;
    @Bind(R.id.tv_name_fajr) protected TextView tvNameFajr;
    @Bind(R.id.tv_name_shuruq) protected TextView tvNameShuruq;
    @Bind(R.id.tv_name_zohor) protected TextView tvNameZohor;
    @Bind(R.id.tv_name_asar) protected TextView tvNameAsar;
    @Bind(R.id.tv_name_maghrib) protected TextView tvNameMaghrib;
    @Bind(R.id.tv_name_isya) protected TextView tvNameIsya;
    @Bind(R.id.time_left) protected CountdownView tv_time_left;
    @Bind(R.id.date_current_calendar_islam) protected TextView tvDateCurrentCalendarIslam;
    @Bind(R.id.tv_solat_name) protected TextView tvSolatName;
    @Bind(R.id.location_text) protected TextView tv_location;



    /**
     * Location label shown in tv_location. It is always reloaded from the "waktu_solat_location"
     * key and never set directly from the dialogs.
     */
    private String mLocation;
    /**
     * The times currently displayed. setNextPrayTimes, setTextView and getMidnightDate all read
     * it, so it must be non-null before the first setNextPrayTimes call.
     */
    private WaktuSolatJakim waktuSolatJakim;
    /**
     * Name of the next prayer, taken from Constant.SolatName at the same index as its time. It
     * stays null until a time later than now has been found.
     */
    private String sltName;
    private String textTimeLeftDisplay;
    private TinyDB tinyDB;
    /**
     * Code most recently passed to loadWaktuSolatJakim.
     */
    protected String mCode;
    protected int num;
    /**
     * Place picked in the last dialog. Together with district it builds the stored label in
     * saveWaktuSolatPrefs.
     */
    protected String location;
    protected String locationOutput;
    public final String TAG = WaktuSolatActivity.class.getSimpleName();
    private boolean IS_INTERNET_PRESENT;
    /**
     * The DISTRICT_NAMES entry that matched the first dialog's choice. It is set before the user
     * picks a place, so it is ready when the fetch result is saved.
     */
    protected String district;
    /**
     * Set once the current time passes Isyak, so that the refetch runs only once and asks for
     * tomorrow's times. loadWaktuSolatJakim clears it when the current time has passed the end of
     * the shown day.
     */
    private boolean IS_AFTER_ISYAK = false;
    protected String bulanHijrah;
    /**
     * Time of the next prayer, used as the target of both the countdown timer and tv_time_left.
     */
    protected Date d;
    protected String currWaktuSolat;
    /**
     * The next prayer's time formatted as "hh:mm a", shown in tv_time_current.
     */
    protected String waktuSolat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waktu_solat);
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read when the navigation icon is tapped, by which time tinyDB has been assigned
                // further down. Because onCreate resets the flag to false, RESULT_OK is sent only
                // when a location was saved during this visit; otherwise the default result is
                // left in place.
                boolean b = tinyDB.getBoolean("is_change_location");
                if (b) {
                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                }
                finish();
            }
        });

        tinyDB = new TinyDB(this);
        // setNextPrayTimes reads this object's getters, so a stored object must exist before this
        // screen opens.
        waktuSolatJakim = (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
        // Reset so that the flag reflects only the picks made on this visit.
        tinyDB.putBoolean("is_change_location", false);
        if (getIntent() != null) {

            mLocation = tinyDB.getString("waktu_solat_location");
            currWaktuSolat = getIntent().getStringExtra("currWaktuSolat");

        }

        // Runs after the stored object and label are loaded, since it reads both.
        setNextPrayTimes();

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("hh:mm", Locale.getDefault());
        String formattedDate = df.format(c.getTime());

        mAnalyticsHelper.sendScreenName("Waktu Solat");

    }

    @OnClick(R.id.location_text)
    protected void onClickLocation() {
        chooseDistrict();
    }

    /**
     * Reloads from TinyDB rather than using a fetched object directly, so the screen shows what
     * was last stored. It is reached after a save and when the countdown ends.
     */
    private void refreshData() {
        waktuSolatJakim = (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
        mLocation = tinyDB.getString("waktu_solat_location");
        setNextPrayTimes();
    }

    /**
     * Walks the seven times in order and stops at the first one later than now. For example, with
     * Zohor at 01:15 PM, Asar at 04:30 PM and now at 2:00 PM, index 4 wins: sltName becomes
     * Constant.SolatName[4], d becomes the Asar Date, waktuSolat becomes "04:30 PM", and a
     * countdown to that time starts.
     */
    private void setNextPrayTimes() {
        SimpleDateFormat formatOutput = new SimpleDateFormat("hh:mm a", Locale.US);
        Date[] date = getWaktuSolatFormatted(waktuSolatJakim);
        Calendar c = Calendar.getInstance();
        for (int i = 0 ; i < date.length; i++) {
            // If now is past Isyak, the last entry, the first pass starts a fetch instead. Since
            // the times run in order, the later passes find none after now, so the new times
            // arrive through saveWaktuSolatPrefs and refreshData. With tomorrow's times loaded,
            // the next scan picks Imsak at index 0.
            if (c.getTime().after(date[date.length - 1]) && !IS_AFTER_ISYAK) {
                IS_AFTER_ISYAK = true;
                String code = tinyDB.getString("waktu_solat_code");
                // Without a stored code, no fetch is made.
                if (code != null) loadWaktuSolatJakim(code);
            } else {
                if (date[i].after(c.getTime())) {
                    sltName = Constant.SolatName[i];
                    d = date[i];
                    waktuSolat = formatOutput.format(date[i]);
                    updateCountdown(date[i]);
                    break;
                }
            }
        }
        // The views are filled even when no next prayer was picked, using the previous sltName and
        // d.
        setupCalendar();
        setTextView();
    }

    /**
     * Joins the stored date, expected as "dd-MM-yyyy", with each time, expected as "hh:mm a" with
     * English AM/PM, and parses each pair in the device's zone. The array order Imsak, Subuh,
     * Syuruk, Zohor, Asar, Maghrib, Isyak must match Constant.SolatName, because both are indexed
     * by the same i.
     */
    private Date[] getWaktuSolatFormatted(WaktuSolatJakim waktuSolatJakim) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
        Date[] date = new Date[7];
        try {
            date[0] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getImsak());
            date[1] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSubuh());
            date[2] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSyuruk());
            date[3] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getZohor());
            date[4] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getAsar());
            date[5] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getMaghrib());
            date[6] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getIsyak());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //Set text view
    private void setTextView() {
        String solatLabel = sltName + " - ";
        tv_location.setText(mLocation);
        tv_time_left.setDate(d, 1);
        tvSolatName.setText(solatLabel);
        tv_time_imsyak.setText(waktuSolatJakim.getImsak());
        tv_time_fajr.setText(waktuSolatJakim.getSubuh());
        tv_time_shuruq.setText(waktuSolatJakim.getSyuruk());
        tv_time_zohor.setText(waktuSolatJakim.getZohor());
        tv_time_asar.setText(waktuSolatJakim.getAsar());
        tv_time_maghrib.setText(waktuSolatJakim.getMaghrib());
        tv_time_isya.setText(waktuSolatJakim.getIsyak());

        // Only the label whose SolatName equals sltName gets the primary colour. The other six are
        // reset to black so that an earlier highlight does not remain. If sltName is null or
        // matches none of the seven, the colours are left as they were.
        if (sltName != null) {
            if (sltName.equals(Constant.SolatName[0])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (sltName.equals(Constant.SolatName[1])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (sltName.equals(Constant.SolatName[2])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (sltName.equals(Constant.SolatName[3])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (sltName.equals(Constant.SolatName[4])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (sltName.equals(Constant.SolatName[5])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.primary));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (sltName.equals(Constant.SolatName[6])) {
                tvNameImsyak.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameFajr.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameShuruq.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameZohor.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameAsar.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameMaghrib.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvNameIsya.setTextColor(ContextCompat.getColor(this, R.color.primary));
            }
        }
    }

    /**
     * Fills the three header texts: the next prayer's time, today's Gregorian date in Malay, and
     * today's Hijri date.
     */
    private void setupCalendar() {
        // Date of Current Time
        final Calendar c = Calendar.getInstance();
        // Shows waktuSolat, the formatted time of the next prayer, not the clock time.
        tv_time_current.setText(waktuSolat);

        // Date of Malaysian calendar
        Locale malaysianLocale = new Locale("ms","MY");
        TimeZone malaysianTimeZone = TimeZone.getTimeZone("Asia/Kuala_Lumpur");
        // This local named d hides the field d, the countdown target, inside this method.
        // Formatting with the ms-MY locale and the Kuala Lumpur zone gives Malay day and month
        // names, and the Malaysian calendar day, whatever the device's zone is.
        SimpleDateFormat d = new SimpleDateFormat("EEEE, dd MMMM yyyy",malaysianLocale);
        d.setTimeZone(malaysianTimeZone);

        String currDate = d.format(c.getTime());
        tv_date_current.setText(currDate);

        //Hijrah date
        Calendar cal = new UmmalquraCalendar();
        // Read from an UmmalquraCalendar built for now, giving the Hijri year and day of month.
        int year = cal.get(Calendar.YEAR);
        String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        int day_of_month = cal.get(UmmalquraCalendar.DATE);

        // Maps the library's English month names to Malay spellings by exact string match. A name
        // that matches none of the ten cases is shown as the library gave it.
        if (month.equals("Rabi\' al-Awwal")) {
            bulanHijrah = "Rabiulawal";
        } else if (month.equals("Rabi\' al-Thani")) {
            bulanHijrah = "Rabiulakhir";
        } else if (month.equals("Jumada al-Ula")) {
            bulanHijrah = "Jamadilawal";
        } else if (month.equals("Jumada al-Akhirah")) {
            bulanHijrah = "Jamadilakhir";
        } else if (month.equals("Rajab")) {
            bulanHijrah = "Rejab";
        } else if (month.equals("Sha\'ban")) {
            bulanHijrah = "Syaaban";
        } else if (month.equals("Ramadhan")) {
            bulanHijrah = "Ramadan";
        } else if (month.equals("Shawwal")) {
            bulanHijrah = "Syawal";
        } else if (month.equals("Thul-Qi\'dah")) {
            bulanHijrah = "Zulkaedah";
        } else if (month.equals("Thul-Hijjah")) {
            bulanHijrah = "Zulhijjah";
        } else {
            bulanHijrah = month;
        }

        // Builds "<day> <month> <year>" and adds " H". For day 5 of the month the library names
        // "Ramadhan", the text starts with "5 Ramadan ".
        StringBuilder sf = new StringBuilder(64);
        sf.append(day_of_month);
        sf.append(" ");
        sf.append(bulanHijrah);
        sf.append(" ");
        sf.append(year);
        String hijri = sf.toString() + " H";
        tvDateCurrentCalendarIslam.setText(hijri);
    }

    /**
     * Fetches times for codeLocation as 12-hour strings, the form that getWaktuSolatFormatted
     * parses. A successful result reaches the screen only through TinyDB, by way of
     * saveWaktuSolatPrefs.
     */
    private void loadWaktuSolatJakim(final String codeLocation) {
        final String format = "12-hour";
        mCode = codeLocation;
        Observable<WaktuSolatResponse> waktuSolatJakimObservable;
        Calendar c = Calendar.getInstance();
        // Once now is past 23:59:59.999 of the shown day, the stored times belong to an earlier
        // day. The flag is then cleared and today's times are requested.
        if (c.getTime().after(getMidnightDate())) {
            IS_AFTER_ISYAK = false;
        }
        if (IS_AFTER_ISYAK) { //After isya'
            //Get waktu solat tomorrow
            waktuSolatJakimObservable = jakimApi.getWaktuSolatTomorrow(codeLocation, format);
        } else { //Before isya'
            //Get waktu solat today
            waktuSolatJakimObservable = jakimApi.getWaktusolatToday(codeLocation, format);
        }
        // The request and the mapping run on the io scheduler, and the result is delivered on the
        // main thread, where saveWaktuSolatPrefs can touch views. On error, only log lines are
        // written and the stored times stay unchanged.
        Subscription subs = waktuSolatJakimObservable
                .map(new Func1<WaktuSolatResponse, WaktuSolatJakim>() {
                    @Override
                    public WaktuSolatJakim call(WaktuSolatResponse waktuSolatJakimResponse) {
                        return waktuSolatJakimResponse.getPrayerTime();
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WaktuSolatJakim>() {
                               @Override
                               public void call(WaktuSolatJakim waktuSolatJakim) {
                                   saveWaktuSolatPrefs(waktuSolatJakim, codeLocation);
                               }

                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.w(throwable, "loadWaktuSolatJakim");
                                Log.d("Error", "Load Error");
                            }
                        });
        addSubscription(subs);

    }

    /**
     * Stores the fetched times and the code, so that a refetch after Isyak uses the same place. It
     * then builds the label and redraws through refreshData.
     */
    private void saveWaktuSolatPrefs(WaktuSolatJakim waktuSolatJakim, String codeLocation) {
        // Stores a new WaktuSolatJakim filled through setWaktuByObject instead of the object taken
        // from the response.
        WaktuSolatJakim waktuSolat = new WaktuSolatJakim();
        waktuSolat.setWaktuByObject(waktuSolatJakim);
        tinyDB.putObject("waktu_solat_object", waktuSolat);
        tinyDB.putString("waktu_solat_code", codeLocation);

        // The label joins place and state. Place "A" in state "B" gives "A, B", and identical
        // names appear once. If the state is null, the place alone is used; with neither (the
        // after-Isyak refetch, no pick made here) the stored label is kept.
        if (location != null && district != null) {
            if (location.equals(district)) {
                locationOutput = location;
            } else {
                locationOutput = location + ", " + district;
            }
        }
        else if (district == null) locationOutput = location != null ? location : mLocation;
        else locationOutput = district;
        tinyDB.putString("waktu_solat_location", locationOutput);
        // A pick made here makes the back navigation return RESULT_OK; the refetch alone doesn't.
        if (location != null || district != null) tinyDB.putBoolean("is_change_location", true);
        // Must come after the puts, because refreshData reads the object and the label back from
        // TinyDB.
        refreshData();
    }

    /**
     * First of the chained dialogs. The chosen state name is passed on to
     * chooseLocationAlertDialog.
     */
    private void chooseDistrict() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sila pilih negeri")
                .setItems(WaktuSolatConstants.DISTRICT_NAMES, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Timber.d("chooseDistrict: %s", which);
                        chooseLocationAlertDialog(WaktuSolatConstants.DISTRICT_NAMES[which]);
                    }
                });
        builder.show();

    }

    private void chooseLocationAlertDialog(String district) {

        // Matching is a case-insensitive substring test, so every entry containing the chosen name
        // opens an area list, and the last matching entry is the one kept in district. The index i
        // of a match selects the start row LOCATION_POSITION[i] and the row count
        // LOCATION_IN_DISTRICT[i].
        for (int i = 0; i < WaktuSolatConstants.DISTRICT_NAMES.length; i++) {
            if (WaktuSolatConstants.DISTRICT_NAMES[i].toLowerCase().contains(district.toLowerCase())) {
                chooseListLocation(WaktuSolatConstants.LOCATION_POSITION[i], WaktuSolatConstants.LOCATION_IN_DISTRICT[i]);
                this.district = WaktuSolatConstants.DISTRICT_NAMES[i];
            }
        }
    }

    /**
     * Builds one dialog item for each row of LOCATIONS_DEFAULT, from row count to count +
     * countDistrict - 1. Each row's names are capitalised, joined by List.toString and stripped of
     * brackets, so a row holding "aa" and "bb cc" becomes "Aa, Bb Cc".
     */
    private void chooseListLocation(int count, int countDistrict) {
        List<String> district = new ArrayList<String>();
        List<String> districtList = new ArrayList<String>();
        // The loop advances count, so its start value is kept to map a tapped item back to its
        // row. Tapping the third item (which = 2) when the rows start at 5 selects row 7.
        final int tempCount = count;
        for (int i = 0; i < countDistrict; i++) {
            for (int j = 0; j < WaktuSolatConstants.LOCATIONS_DEFAULT[count].length; j++) {
                district.add(firstLetterUppercase(WaktuSolatConstants.LOCATIONS_DEFAULT[count][j]));
            }
            districtList.add(district.toString());
            district.clear();
            count++;
        }
        final CharSequence items[] = new CharSequence[districtList.size()];
        for (int i = 0; i < districtList.size(); i++) {
            items[i] = districtList.get(i).replace("[", "").replace("]", "");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sila pilih daerah").setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final int selectedPosition = tempCount + which;
                        chooseSpecificLocation(selectedPosition);
                    }
                });
        builder.show();

    }

    /**
     * Each row maps to one entry of CODE_LOCATIONS, so all places in a row share a code and only
     * the label stored in location differs. A row with exactly one place skips the dialog and
     * fetches at once.
     */
    public void chooseSpecificLocation(final int selectedPosition) {
        final String[] loc = new String[WaktuSolatConstants.LOCATIONS_DEFAULT[selectedPosition].length];
        for (int j = 0; j < WaktuSolatConstants.LOCATIONS_DEFAULT[selectedPosition].length; j++) {
            loc[j] = firstLetterUppercase(WaktuSolatConstants.LOCATIONS_DEFAULT[selectedPosition][j]);
        }
        if (loc.length == 1) {
            String code = WaktuSolatConstants.CODE_LOCATIONS[selectedPosition];
            location = loc[0];
            loadWaktuSolatJakim(code);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Sila pilih tempat").setItems(loc, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String code = WaktuSolatConstants.CODE_LOCATIONS[selectedPosition];
                    location = loc[which];
                    loadWaktuSolatJakim(code);
                }
            });
            builder.show();
        }
    }

    /**
     * When the countdown to the next prayer ends, refreshData picks the following prayer and
     * starts another timer. A timer ending after the screen is destroyed (unbound) does nothing.
     */
    private void updateCountdown(Date d) {
        //Ticks every second, refreshes the prayer times when finished
        new CountDownTimer(getRemaining(d), 1000) {
            // Nothing happens per tick; this timer exists only to call refreshData when it
            // finishes.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (tv_location != null) refreshData();
            }

        }.start();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns 23:59:59.999, in the device's default time zone, of the day of the times shown, or
     * of today when none are.
     */
    private Date getMidnightDate() {
        Calendar calendar = Calendar.getInstance();
        // Only the date part of the Imsak entry matters, since the time fields are overwritten
        // below.
        if (waktuSolatJakim != null) calendar.setTime(getWaktuSolatFormatted(waktuSolatJakim)[0]);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Capitalises the first letter of each space-separated word and leaves the other letters as
     * they are, so "kuala lumpur" becomes "Kuala Lumpur". An empty word (an empty name such as the
     * KTN02 row, a leading space or two spaces in a row) is kept as it is.
     */
    private String firstLetterUppercase(String text) {
        final StringBuffer res = new StringBuffer();
        String[] strArr = text.split(" ");
        for (String str : strArr) {
            char[] stringArray = str.trim().toCharArray();
            if (stringArray.length > 0) stringArray[0] = Character.toUpperCase(stringArray[0]);
            str = new String(stringArray);
            res.append(str).append(" ");
        }
        // Each word is followed by one space. trim drops the last space and any spaces kept from
        // empty words at either end.
        return res.toString().trim();
    }
}
