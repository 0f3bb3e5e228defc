package my.welvovex.ramadanraya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Raudah;

public class RaudhahVideoAdapter extends ArrayAdapter<Raudah> {

    public RaudhahVideoAdapter(Context context, List<Raudah> videosList) {
        // Resource 0 works here because getView always inflates row_videolist itself.
        super(context, 0, videosList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Raudah raudah = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // The parent supplies layout params, but attachToRoot is false because the list
            // attaches the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_videolist, parent, false);
        }

        //thumbnail
        ImageView posterView = (ImageView) convertView.findViewById(R.id.video_image);

        //texts
        TextView titleView = (TextView) convertView.findViewById(R.id.video_title);
        // Views are looked up on every call, since reused rows carry no cached holder.
        TextView descView = (TextView) convertView.findViewById(R.id.video_description);

        //Populate the data into the template view using the data object
        Glide.with(getContext())
                .load(raudah.getPreviewImageUrl())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .centerCrop()
                .into(posterView);

        // Text is set on every call, so a reused row never keeps the previous entry's title or
        // description.
        titleView.setText(raudah.getTitle());
        descView.setText(raudah.getDescription());

        // Return the completed view to render on screen
        return convertView;
    }
}
