/*
 * Feeds a RecyclerView with Glide-loaded image cells, one cell per string in its list. setList
 * copies the given list and refreshes all rows, and each row's id is its string's hash so stable
 * ids can follow items. Clicks are reported through EventImageClickedBazarDetail with the detail
 * object handed over by setEvent plus the clicked position.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.EventImageClickedBazarDetail;
import my.welvovex.ramadanraya.model.BazarRamadanDetail;
import my.welvovex.ramadanraya.view.RatioImageView;

public class BazarImageAdapter extends RecyclerView.Adapter<BazarImageAdapter.ViewHolder> {

	protected BazarRamadanDetail mBazar;
	protected List<String> mList = new ArrayList<>();

	public BazarImageAdapter() {
		setHasStableIds(true);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {


		/**
		 * The detail passed here is fixed for the holder's life, so setEvent must run before
		 * holders are created for them to carry it.
		 */
		public ViewHolder(View itemView, final BazarRamadanDetail event) {
			super(itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Position is read when the click happens, not at bind time, so it follows
					// later moves of the row.
					EventImageClickedBazarDetail.trigger(event, v, getAdapterPosition());
				}
			});
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RatioImageView image = new RatioImageView(parent.getContext());
		image.setAspectRatio(1);
		image.setPadding(5, 0, 2, 0);
		image.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		));
		return new BazarImageAdapter.ViewHolder(image, mBazar);
	}


	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		RatioImageView image = (RatioImageView) holder.itemView;
		// The same placeholder drawable shows while loading and when loading fails.
		Glide.with(image.getContext())
			.load(getItem(position))
			.error(R.drawable.pattern_placeholder)
			.placeholder(R.drawable.pattern_placeholder)
			.crossFade()
			.into(image)
		;
	}


	public void setEvent(BazarRamadanDetail bazar) {
		mBazar = bazar;
	}

	public BazarRamadanDetail getmBazar() {
		return mBazar;
	}

	public void setList(List<String> list) {
		mList = new ArrayList<>(list);
		notifyDataSetChanged();
	}

	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}
}
