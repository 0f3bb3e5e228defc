/*
 * Lists VenuesFoursquare items, each row showing a name, a place line and a rounded distance, and
 * opens LokasiMasjidMapActivity for the tapped venue. Two list fields start as the same list:
 * mVenuesFoursquare is what rows and the count read, while mVenuesFoursquareFilter keeps the full
 * set. getFilter hands out a single ItemFilter. It builds the matches from the full set on
 * Android's filter worker thread, then on the UI thread swaps them in as the shown list and
 * refreshes every row.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.DataIntentLocation;
import my.welvovex.ramadanraya.model.VenuesFoursquare;
import my.welvovex.ramadanraya.ui.LokasiMasjidMapActivity;

public class LokasiMasjidFoursquareAdapter extends RecyclerView.Adapter<LokasiMasjidFoursquareAdapter.ViewHolder> {

  private Activity activity;
  private Context context;
  private List<VenuesFoursquare> mVenuesFoursquare;
  /**
   * This is the full list the filter searches. It is only assigned in the constructor, so an empty
   * query brings every venue back.
   */
  private List<VenuesFoursquare> mVenuesFoursquareFilter;
  ItemFilter filter;
  /**
   * ItemFilter writes each match here in turn; onBindViewHolder uses its own local of the same
   * name.
   */
  VenuesFoursquare venuesFoursquare;
  /**
   * Supplies the place text for a venue that has no city.
   */
  private DataIntentLocation dataIntentLocation;
  protected LokasiMasjidListener lokasiMasjidListener;

  public LokasiMasjidFoursquareAdapter(Activity activity, Context context, List<VenuesFoursquare> locationList, DataIntentLocation dataIntentLocation) {
    this.activity = activity;
    this.context = context;
    this.mVenuesFoursquare = locationList;
    this.mVenuesFoursquareFilter = locationList;
    this.dataIntentLocation = dataIntentLocation;
  }

  public void setLokasiMasjidListener(LokasiMasjidListener lokasiMasjidListener) {
    this.lokasiMasjidListener = lokasiMasjidListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lokasi_masjid_item, null);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int i) {
    final VenuesFoursquare venuesFoursquare = mVenuesFoursquare.get(i);
    holder.tv_name.setText(venuesFoursquare.getName());
    StringBuilder sb = new StringBuilder(64);
    // Address and city give "A, B", and city alone gives the city. Otherwise the text comes from
    // dataIntentLocation, and that includes an address with no city.
    if (venuesFoursquare.getLocation().getAddress() != null && venuesFoursquare.getLocation().getCity() != null) {
      sb.append(venuesFoursquare.getLocation().getAddress());
      sb.append(", ");
      sb.append(venuesFoursquare.getLocation().getCity());
    } else if (venuesFoursquare.getLocation().getCity()!=null){
      sb.append(venuesFoursquare.getLocation().getCity());
    } else
      sb.append(dataIntentLocation.getLocation());
    holder.tv_place.setText(sb.toString());

    // Formatted with a dot whatever the device's locale, so that it parses back.
    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    // Example: 1.234 formats to "1.23" and shows "1.23 Km". 2.0 formats to "2" but parses back to
    // 2.0, so it shows "2.0 Km".
    String distance = Double.valueOf(df.format(venuesFoursquare.getLocation().getDistance())) + " Km";
    holder.tv_distance.setText(distance);
    // The lambda captures the final local venue and the adapter's context, so a recycled holder
    // opens the venue it was last bound to.
    holder.itemView.setOnClickListener(view -> LokasiMasjidMapActivity.start(context, venuesFoursquare));
  }

  @Override
  public int getItemCount() {
    return (null != mVenuesFoursquare ? mVenuesFoursquare.size() : 0);
  }

  /**
   * The filter is created on the first call and reused afterwards.
   */
  public Filter getFilter() {
    if (filter == null) {
      filter = new ItemFilter();
    }
    return filter;
  }

  public interface LokasiMasjidListener {
    void onItemViewClicked(Context context, VenuesFoursquare venuesFoursquare);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    // deklarasi butterKnife untuk nama, tempat dan jarak
    @Bind(R.id.tv_name) protected TextView tv_name;
    @Bind(R.id.tv_place) protected TextView tv_place;
    @Bind(R.id.tv_distance) protected TextView tv_distance;

    /**
     * class untuk mendapatkan id pada layout dijadikan variable (R.layout.lokasi_masjid_item)
     *
     * @param v view item
     */
    public ViewHolder(View v) {
      super(v);
      // library butterKnife
      ButterKnife.bind(this, v);
    }
  }

  private class ItemFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      Log.i("Filter", "Filter success");
      FilterResults results = new FilterResults();
      if (constraint != null && constraint.length() > 0) {
        List<VenuesFoursquare> filterList = new ArrayList<>();
        for (int i = 0; i < mVenuesFoursquareFilter.size(); i++) {
          // Matching is a case-insensitive substring test on name, address or city. Because &&
          // binds tighter than ||, each null check guards only its own field, so a venue without
          // an address can still match on name or city. For the query "ab", a venue named "Cab"
          // matches.
          if (mVenuesFoursquareFilter.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())
              || mVenuesFoursquareFilter.get(i).getLocation().getAddress() != null && mVenuesFoursquareFilter.get(i).getLocation().getAddress().toLowerCase().contains(constraint.toString().toLowerCase())
              || mVenuesFoursquareFilter.get(i).getLocation().getCity() != null && mVenuesFoursquareFilter.get(i).getLocation().getCity().toLowerCase().contains(constraint.toString().toLowerCase())
              ) {
            venuesFoursquare = mVenuesFoursquareFilter.get(i);
            filterList.add(venuesFoursquare);
          }
        }
        results.count = filterList.size();
        results.values = filterList;
      } else {
        // A null or empty query returns the full list itself, not a copy.
        results.count = mVenuesFoursquareFilter.size();
        results.values = mVenuesFoursquareFilter;
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // The cast holds because both branches store a List<VenuesFoursquare>. After the swap,
      // onBindViewHolder and getItemCount read the filtered list.
      mVenuesFoursquare = (List<VenuesFoursquare>) results.values;
      notifyDataSetChanged();
    }

  }
}
