/*
 * Binds BazarRamadan items to BazarRamadanView rows and raises EventClickedBazar when a row is
 * tapped. setList copies the given list and redraws all rows, and row ids come from each item's
 * getId, with stable ids switched on in the constructor.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.event.EventClickedBazar;
import my.welvovex.ramadanraya.model.BazarRamadan;
import my.welvovex.ramadanraya.view.BazarRamadanView;

public class BazarRamadanAdapter extends RecyclerView.Adapter<BazarRamadanAdapter.ViewHolder> {

	protected List<BazarRamadan> mList = new ArrayList<>();

	public BazarRamadanAdapter() {
		setHasStableIds(true);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each holder's view comes from onCreateViewHolder as a BazarRamadanView, so
					// this cast holds, and the view itself carries the bound item, so no position
					// lookup is needed.
					BazarRamadanView brv = (BazarRamadanView) v;
					EventClickedBazar.trigger(brv.getEventBazar(), v);
				}
			});
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BazarRamadanView v = new BazarRamadanView(parent.getContext());
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		BazarRamadanView v = (BazarRamadanView) holder.itemView;
		v.setEventBazar(getItem(position));
	}

	public void setList(List<BazarRamadan> list) {
		mList = new ArrayList<>(list);
		notifyDataSetChanged();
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
}
