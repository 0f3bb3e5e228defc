/*
 * Flattens one Radio's program into a single RecyclerView list of header rows and content rows.
 * setList walks each RadioDetail, adding a header item with its header text and then one content
 * item per RadioSeries with title and description. getItemViewType reports each item's type,
 * onCreateViewHolder builds a HeaderView or ContentView for it, and onBindViewHolder sets the
 * text. setList has to run before the list is shown, because contentList stays null until then.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.model.Radio;
import my.welvovex.ramadanraya.model.RadioDetail;
import my.welvovex.ramadanraya.model.RadioSeries;
import my.welvovex.ramadanraya.view.radio.ContentView;
import my.welvovex.ramadanraya.view.radio.HeaderView;

/**
 * Recycler View Adapter
 */

public class RadioCustomAdapter extends RecyclerView.Adapter<RadioCustomAdapter.ViewHolder> {

    /**
     * View-type codes set by ViewItem's constructors and matched by the create and bind switches.
     */
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_CONTENT = 1;
    /**
     * Null until setList runs, so getItemCount and getItem fail if called before it.
     */
    List<ViewItem> contentList;


    public RadioCustomAdapter() {
        // Stable ids let RecyclerView match items across notifyDataSetChanged by the value
        // getItemId returns.
        setHasStableIds(true);
    }

    @Override
    public RadioCustomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Only the two type codes reach this switch, because getItemViewType returns the ViewItem
        // type, which only those constructors set.
        RadioCustomAdapter.ViewHolder holder = null;

        View v;
        switch (type) {
            case TYPE_HEADER:
                // Rows are plain views built in code from the parent's context, with no layout
                // inflated.
                v = new HeaderView(parent.getContext());
                holder = new ViewHolder(v);
                break;
            case TYPE_CONTENT:
                v = new ContentView(parent.getContext());
                holder = new ViewHolder(v);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RadioCustomAdapter.ViewHolder holder, int position) {
        ViewItem vi = getItem(position);
        switch (vi.type) {
            case TYPE_HEADER:
                // The cast holds because this holder was created for the same type that
                // getItemViewType reported for this position.
                HeaderView hv = (HeaderView) holder.itemView;
                hv.setText(vi.title);
                break;
            case TYPE_CONTENT:
                ContentView cv = (ContentView) holder.itemView;
                cv.setText(vi.title, vi.description);
                break;
        }
    }

    //id derived from the title's hash
    @Override
    public long getItemId(int position) {
        // Equal titles give equal ids, so a header and a series that are both titled "Day 1" share
        // one id; a null title throws here.
        return getItem(position).title.hashCode();
    }

    public ViewItem getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    public void setList(Radio rl) {
        // Building a fresh list means a second setList call replaces the earlier items instead of
        // appending to them.
        contentList = new ArrayList<>();

        List<RadioDetail> rdl = rl.getProgram();
        for (RadioDetail rd : rdl) {
            // A program with two details holding 2 and 1 series gives five items in order: header,
            // content, content, header, content.
            contentList.add(new ViewItem(rd.getHeader()));
            List<RadioSeries> rsl = rd.getSeries();
            for(RadioSeries rs: rsl) {
                contentList.add(new ViewItem(rs.getTitle(), rs.getDescription()));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    /**
     * Header items leave description null; only content items pass one to ContentView.
     */
    class ViewItem {
        int type;
        String title;
        String description;

        public ViewItem(String text) {
            this.type = TYPE_HEADER;
            this.title = text;
        }

        public ViewItem(String title, String desc) {
            this.type = TYPE_CONTENT;
            this.title = title;
            this.description = desc;
        }
    }


    /**
     * Carries only itemView; the adapter casts that view to HeaderView or ContentView itself, so
     * no fields are needed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }



    }
}
