/*
 * Shows media items in a RecyclerView in which each row displays a ready-made Bitmap. Tapping a
 * row hands the matching URL string to a MediaListener. The URL list from setList decides the item
 * count, and setBitmaps supplies the images at the same indexes, so both must be set and line up
 * before rows are bound. Each row inflates view_media_gallery, and its image view is bound through
 * ButterKnife.
 */
package my.welvovex.ramadanraya.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.RatioImageView;

public class MediaGalleryAdapter extends RecyclerView.Adapter<MediaGalleryAdapter.ViewHolder>{

    private FragmentActivity mCtx;
    protected MediaListener mediaListener;
    private List<String> gifs;
    private List<Bitmap> listBmp;

    public MediaGalleryAdapter(FragmentActivity mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_media_gallery, parent, false);
        return new MediaGalleryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // This needs listBmp to be set and at least as long as gifs; otherwise it throws.
        Drawable d = new BitmapDrawable(mCtx.getResources(), getItemBitmap(position));
        holder.iv_gifs.setImageDrawable(d);

        // The listener captures the position at bind time and checks mediaListener only on click,
        // so a listener set later still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaListener != null){
                    mediaListener.onItemViewClicked(getItemUrl(position));
                }
            }
        });
    }

    public String getItemUrl(int pos) {
        return gifs.get(pos);
    }

    public Bitmap getItemBitmap(int pos){
        return listBmp.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns RecyclerView.NO_ID because stable ids are not
        // enabled here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // The count is zero until setList is called.
        return gifs != null ? gifs.size() : 0;
    }

    public void setMediaListener(MediaListener eventListener){
        this.mediaListener = eventListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_gifs)
        protected RatioImageView iv_gifs;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MediaListener{
        void onItemViewClicked(String gif);
    }

    public void setList(List<String> list) {
        gifs = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setBitmaps(List<Bitmap> listBmp) {
        // Copies the list; a null list throws.
        this.listBmp = new ArrayList<>(listBmp);
        notifyDataSetChanged();
    }
}
