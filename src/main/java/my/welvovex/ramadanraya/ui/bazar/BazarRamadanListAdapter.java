/*
 * Feeds BazarRamadan items to a RecyclerView, with each row a BazarRamadanItemView filled through
 * setEvent. setList replaces the list and appendList extends it; each change redraws every row.
 * Tapping a row fires a click event carrying that row's bazar and its view.
 */
package my.welvovex.ramadanraya.ui.bazar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.event.EventClickedBazar;
import my.welvovex.ramadanraya.model.BazarRamadan;

class BazarRamadanListAdapter extends RecyclerView.Adapter<BazarRamadanListAdapter.ViewHolder> {
    private List<BazarRamadan> mList = new ArrayList<>();
    private BazarRamadanListContract.Presenter mPresenter;


    public BazarRamadanListAdapter(BazarRamadanListContract.Presenter presenter) {
        mPresenter = presenter;
        // Stable ids come from each item's getId, so ids need to be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BazarRamadanItemView v = new BazarRamadanItemView(parent.getContext());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row view is the BazarRamadanItemView that onCreateViewHolder made.
        BazarRamadanItemView mv = (BazarRamadanItemView) holder.itemView;
        mv.setEvent(getItem(position));
    }

    public BazarRamadan getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void setList(List<BazarRamadan> list) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void appendList(List<BazarRamadan> list) {
        // Adds to the adapter's current copy; duplicate items become separate rows.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

            // The click listener is set once per holder and reads the event currently bound to the
            // row, so recycled rows report their new item.
            itemView.setOnClickListener(v -> {
                BazarRamadanItemView brv = (BazarRamadanItemView) v;
                EventClickedBazar.trigger(brv.getEvent(), v);
            });
        }
    }
}
