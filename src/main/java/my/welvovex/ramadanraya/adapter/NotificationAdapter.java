/*
 * Shows a list of Notification entries in a RecyclerView, one inflated row per entry.
 * onCreateViewHolder inflates row_notification and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the content text, the optional masjid line and the
 * elapsed time from the entry at that position. The list is kept by reference, so getItemCount and
 * binding see the caller's later edits, but the adapter sends no change notifications itself.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.ui.model.Notification;
import my.welvovex.ramadanraya.view.ElapsedTextView;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {


    private Activity mCtx;
    private List<Notification> notificationList;


    public NotificationAdapter(Activity ctx, List<Notification> notificationList) {
        this.mCtx = ctx;
        this.notificationList = notificationList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the row itself.
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.row_notification, parent, false);
        return new ViewHolder(itemView, mCtx);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        holder.notificationTV.setText(notificationList.get(pos).getContent());
        // The masjid name and its pretext appear only for a waktu reminder whose masjid name is
        // non-null. Every other case hides both with GONE. Each branch sets visibility explicitly
        // because holders are recycled, and a row that once showed a masjid would otherwise keep
        // showing it.
        if (notificationList.get(pos).isWaktuReminder()) {
            if (notificationList.get(pos).getMasjidName() != null) {
                holder.masjidNameTV.setVisibility(View.VISIBLE);
                holder.masjidPretext.setVisibility(View.VISIBLE);
                holder.masjidNameTV.setText(notificationList.get(pos).getMasjidName());

            } else {
                holder.masjidNameTV.setVisibility(View.GONE);
                holder.masjidPretext.setVisibility(View.GONE);
            }
        }else{
            holder.masjidNameTV.setVisibility(View.GONE);
            holder.masjidPretext.setVisibility(View.GONE);
        }

        // The time row is given the raw date through ElapsedTextView's setDate rather than a
        // string built here.
        holder.timeTV.setDate(notificationList.get(pos).getDate());
    }

    public int getItemCount() {
        return notificationList.size();
    }


    /**
     * Holds the four row views. The fields are non-private so the generated binder in the same
     * package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private Context mCtx;
        @Bind(R.id.notification_text)
        protected TextView notificationTV;
        @Bind(R.id.notification_masjid_name)
        protected TextView masjidNameTV;
        @Bind(R.id.masjid_pretext)
        protected TextView masjidPretext;
        @Bind(R.id.notification_time)
        protected ElapsedTextView timeTV;


        public ViewHolder(View view, Context ctx) {
            super(view);
            mCtx = ctx;
            ButterKnife.bind(this, view);
        }
    }
}
