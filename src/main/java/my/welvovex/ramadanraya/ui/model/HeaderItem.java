package my.welvovex.ramadanraya.ui.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

import my.welvovex.ramadanraya.R;

/**
 * The title row of a section in a FlexibleAdapter list. Doa, Rancangan and Raudhah items point to
 * it, and the adapter shows it before the first item of its section.
 */
public class HeaderItem extends AbstractHeaderItem<HeaderItem.HeaderViewHolder> implements Serializable {

    private String id;
    private String title;

    public HeaderItem(String id) {
        this.id = id;
    }

    /**
     * Headers match on id, such as "H0".
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof HeaderItem && id.equals(((HeaderItem) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header_item;
    }

    @Override
    public HeaderViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        holder.title.setText(title);
    }

    static class HeaderViewHolder extends FlexibleViewHolder {

        final TextView title;

        HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
