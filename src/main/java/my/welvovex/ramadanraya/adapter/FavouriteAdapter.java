/*
 * Shows saved favourites in a RecyclerView, filling each row_favourite row with title, description
 * and source. A row's share button sends the title plus a fixed promo text through a chooser
 * started from the activity given to the constructor. Its like button removes the item from the
 * list and then tells the registered FavouriteListener which item it was. The list passed in is
 * kept, not copied, so removals here also change the caller's list.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Favourite;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {

	/**
	 * May stay null; the like handler checks for that before calling it.
	 */
	FavouriteListener favouriteListener;
	protected Favourite favourite;
	private List<Favourite> favouritesItemList;
	private Context mContext;

	public void setFavouriteListener(FavouriteListener favouriteListener) {
		this.favouriteListener = favouriteListener;
	}

	public FavouriteAdapter(Activity activity, List<Favourite> favouriteList) {
		mContext = activity;
		this.favouritesItemList = favouriteList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourite, null));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final Favourite favouriteItem = favouritesItemList.get(position);
		// Holds the most recently bound item, which need not be the one clicked.
		setFavourite(favouriteItem);
		holder.textView.setText(favouriteItem.getTitle());
		holder.caption.setText(favouriteItem.getDescription());
		holder.account.setText(favouriteItem.getSource());
		holder.favourite = favouriteItem;

		holder.shareButton.setOnClickListener(v -> {

			//trigger Share
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// The title ends with one newline and two more are added, so the promo text, which
			// opens with its own newline, follows after a wide gap.
			String sAux = favouriteItem.getTitle()+"\n";
			String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://share.example/app\n\n";
			sAux = sAux + "\n\n" + plusUrl;
			sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
			mContext.startActivity(Intent.createChooser(sendIntent, "SHARE"));
		});

		holder.likeButton.setOnClickListener(v -> {

			//trigger remove from favourite
			favouritesItemList.remove(position);
			notifyDataSetChanged();
			if (null != favouriteListener) {
				favouriteListener.onFavouriteButtonClicked(favouriteItem.getFavId(), favouriteItem.getTitle(), favouriteItem.getDescription(), favouriteItem.getSource(), favouriteItem.getCategory());
			}
		});


	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return favouritesItemList != null ? favouritesItemList.size() : 0;
	}

	public void setFavourite(Favourite favourite) {
		this.favourite = favourite;
	}


	public interface FavouriteListener {
		void onFavouriteButtonClicked(String favId, String title, String description, String link, String category);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.share)
		protected ImageView shareButton;
		@Bind(R.id.like)
		protected ImageView likeButton;
		@Bind(R.id.title)
		protected TextView textView;
		@Bind(R.id.caption)
		protected TextView caption;
		@Bind(R.id.account_name)
		protected TextView account;
		protected Favourite favourite;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


}
