/*
 * Lists MutiaraKata quotes in a RecyclerView, with each row showing the title plus share and
 * favourite icons. setList replaces the items and refreshes the view. onBindViewHolder makes a row
 * tap open MutiaraKataDetailActivity for that item and a share tap send its text through the
 * system chooser. Binding also sets the favourite icon from the item's isFavourite flag and writes
 * the opposite value into the item through setFavourite_choosen. The adapter's mutiaraKata and
 * IS_FAVOURITE_CLICKED fields are overwritten on every bind, so they hold only the most recently
 * bound row.
 */
package my.welvovex.ramadanraya.adapter;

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
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.MutiaraKata;
import my.welvovex.ramadanraya.ui.MutiaraKataDetailActivity;

public class MutiaraKataAdapter extends RecyclerView.Adapter<MutiaraKataAdapter.ViewHolder> {

    private Context mContext;
    private List<MutiaraKata> mutiaraKataItemList;
    MutiaraKataListener mutiaraKataListener;
    private boolean IS_FAVOURITE_CLICKED;
    protected MutiaraKata mutiaraKata;

    public MutiaraKataAdapter(Context context) {
        mContext = context;
        mutiaraKataItemList = new ArrayList<>();
    }

    public void setMutiaraKataListener(MutiaraKataListener m) {
        this.mutiaraKataListener = m;
    }

    public void setList(List<MutiaraKata> list) {
        mutiaraKataItemList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mutiara_kata_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final MutiaraKata mutiaraKataItem = mutiaraKataItemList.get(i);
        setMutiaraKata(mutiaraKataItem);
        holder.textView.setText(mutiaraKataItem.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MutiaraKataDetailActivity.start(mContext, mutiaraKataItem);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the title, a newline, the quote text, a space, its source, a
                // blank line, and then a fixed footer.
                String sAux = mutiaraKataItem.getTitle() + "\n";
                String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://bit.ly/1YDZwfR\n\n";
                sAux += mutiaraKataItem.getText() + " " + mutiaraKataItem.getSource() + "\n\n" + plusUrl;
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                mContext.startActivity(Intent.createChooser(intent, "SHARE"));
            }
        });
        // Ties the holder to its current item; rebinding a recycled holder replaces it.
        holder.mutiaraKata = mutiaraKataItem;
        IS_FAVOURITE_CLICKED = mutiaraKataItem.isFavourite();
        // Visibility is reset first and then set again below: a favourite shows the selected icon,
        // while any other item keeps an invisible icon that still takes up its space.
        holder.favouriteButton.setVisibility(View.GONE);
        if (IS_FAVOURITE_CLICKED) {
            holder.favouriteButton.setVisibility(View.VISIBLE);
            // The chosen flag is stored as the inverse of isFavourite, so a favourite item gets
            // false and any other item gets true.
            mutiaraKataItem.setFavourite_choosen(false);
            holder.favouriteButton.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            holder.favouriteButton.setVisibility(View.INVISIBLE);
            mutiaraKataItem.setFavourite_choosen(true);
            holder.favouriteButton.setImageResource(R.drawable.ic_favourite_cyan);
        }
    }

    private MutiaraKata getMutiara() {
        return mutiaraKata;
    }

    public void setMutiaraKata(MutiaraKata mutiaraKata) {
        this.mutiaraKata = mutiaraKata;
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null; the constructor and setList always leave a list in
        // place, so this is normally the list's size.
        return mutiaraKataItemList != null ? mutiaraKataItemList.size() : 0;
    }

    public interface MutiaraKataListener {
        void onFavouriteButtonClicked(boolean isFavourite, String id, String title, String description, String category);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView textView;
        @Bind(R.id.share)
        protected ImageView shareButton;
        @Bind(R.id.like)
        protected ImageView favouriteButton;
        protected MutiaraKata mutiaraKata;

        @OnClick(R.id.like)
        protected void onFavouriteButtonClicked() {
        }

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
