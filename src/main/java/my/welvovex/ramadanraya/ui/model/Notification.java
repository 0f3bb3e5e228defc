/*
 * Plain data holder for a notification: id, content text, mosque name and a millisecond timestamp.
 * It also carries two flags, one for a footer entry and one for a prayer-time reminder. getDate
 * turns the timestamp into a Date.
 */
package my.welvovex.ramadanraya.ui.model;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Notification{


  private String id;
  private String content;
  private String masjidName;
  private long timestamp;
  /**
   * Public and also exposed through getters and setters, so either path can change it.
   */
  public boolean isFooter = false;
  public boolean isWaktuReminder = false;

  public Notification() {
  }

  /**
   * Footer entries get "N/A" for id and content but keep a real timestamp.
   */
  public Notification(boolean isFooter, long timestamp) {
    id  = "N/A";
    content = "N/A";
    this.timestamp = timestamp;
    this.isFooter = isFooter;
  }


  public String getMasjidName() {
    return masjidName;
  }

  public void setMasjidName(String masjidName) {
    this.masjidName = masjidName;
  }



  public boolean isWaktuReminder() {
    return isWaktuReminder;
  }

  public void setWaktuReminder(boolean waktuReminder) {
    isWaktuReminder = waktuReminder;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public Date getDate() {
    return getDateCurrentTimeZone(this.getTimestamp());
  }


  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }



  public boolean isFooter() {
    return isFooter;
  }

  public void setFooter(boolean footer) {
    isFooter = footer;
  }



  /**
   * The Date marks the same instant whatever the default locale; for example, timestamp 0 gives
   * the epoch instant.
   */
  public Date getDateCurrentTimeZone(long timestamp) {
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTimeInMillis(timestamp);
    return calendar.getTime();
  }


}
