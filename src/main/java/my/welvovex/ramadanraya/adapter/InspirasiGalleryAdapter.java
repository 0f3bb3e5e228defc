package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.InspirasiGallery;
import my.welvovex.ramadanraya.ui.InspirasiDetailActivity;

/**
 * Grid of gallery entries; each tap opens the detail screen for that entry.
 */
public class InspirasiGalleryAdapter extends RecyclerView.Adapter<InspirasiGalleryAdapter.ViewHolder> {

  private Activity activity;
  private Context context;
  private List<InspirasiGallery> inspirasiGalleryItemList;

  /**
   * This constructor leaves the list null, and getItemCount then reports 0 until a list is set.
   */
  public InspirasiGalleryAdapter(Context context) {
    this.context = context;
  }

  public InspirasiGalleryAdapter(Activity activity, Context context, List<InspirasiGallery> inspirasiGalleryList) {
    this.activity = activity;
    this.context = context;
    this.inspirasiGalleryItemList = inspirasiGalleryList;
  }

  /**
   * This method creates the RecyclerView.ViewHolder for a grid item.
   * @param viewGroup ViewGroup containing the items.
   * @param viewType typeof view to be inflated
   * @return viewHolder to be inflated
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // inisialisasi view
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, null);
    // Inflated with a null parent, so the root's layout_* attributes from grid_item are not
    // applied.
    return new ViewHolder(v);
  }


  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    // mengambil item sesuai posisi
    final InspirasiGallery inspirasiGalleryItem = inspirasiGalleryItemList.get(position);
    // memanggil method getArticleTitle untuk dijadikan texView
    holder.textView.setText(inspirasiGalleryItem.getArticleTitle());
    // Stored so the click listener set up in the ViewHolder constructor reads the item bound at
    // click time.
    holder.inspirasiGallery = inspirasiGalleryItem;

    /**
     * Download masones Image dengan menggunakan library glide
     */
    if(!inspirasiGalleryItem.getImage().isEmpty()) {
      // getImage() must be non-null here. Images are decoded at 300x250 px and center-cropped to
      // fill the cell.
      Glide.with(context)
          .load(inspirasiGalleryItem.getImage())
          .error(R.drawable.pattern_placeholder)
          .placeholder(R.drawable.pattern_placeholder)
          .override(300,250)
          .centerCrop()
          .crossFade()
          .into(new GlideDrawableImageViewTarget(holder.imageViewGrid) {
            // method ini merupakan cara untuk mengatasi ketika image masih loading ,bisa menggunakan ini
            @Override
            public void onResourceReady(GlideDrawable resource,
                GlideAnimation<? super GlideDrawable> animation) {
              super.onResourceReady(resource,animation);
              if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.GONE);
              }
            }
          });
    }
    else {
      // An empty image string falls back to the bundled splash2 drawable with the same size and
      // crop, so every cell shows a picture.
      Glide.with(context)
          .load(R.drawable.splash2)
          .error(R.drawable.pattern_placeholder)
          .placeholder(R.drawable.pattern_placeholder)
          .override(300,250)
          .centerCrop()
          .crossFade()
          .into(new GlideDrawableImageViewTarget(holder.imageViewGrid) {
            // method ini merupakan cara untuk mengatasi ketika image masih loading ,bisa menggunakan ini
            @Override
            public void onResourceReady(GlideDrawable resource,
                GlideAnimation<? super GlideDrawable> animation) {
              // As above, the bar is hidden only when a resource is ready.
              super.onResourceReady(resource,animation);
              if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.GONE);
              }
            }
          });
    }
  }
  /**
   * This method returns the number of items present in the list
   *
   * @return the number of items in the list item is the return value
   */
  @Override
  public int getItemCount() {
    // return jumlah item dalam list , jika ada itemsnya, jika tidak =0
    return (null != inspirasiGalleryItemList ? inspirasiGalleryItemList.size() : 0);
  }

  /**
   * Takes a copy, so later changes to the caller's list do not reach the adapter.
   */
  public void setInspirasiGalleryList(List<InspirasiGallery> inspirasiGalleryList) {
    inspirasiGalleryItemList = new ArrayList<>(inspirasiGalleryList);
  }



  /**
   * Binds grid_item views and attaches the click listener once per holder instead of on every
   * bind.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    // deklarasi butterKnife untuk view pada item
    @Bind(R.id.image) ImageView imageViewGrid;
    @Bind(R.id.text_caption) TextView textView;
    @Bind(R.id.ll_home_grid_item) RelativeLayout relativeLayout;
    @Bind(R.id.progress_bar) ProgressBar progressBar;
    public InspirasiGallery inspirasiGallery;

    /**
     * class untuk mendapatkan id pada layout dijadikan variable (R.layout.grid_item) dan memasang click listener
     *
     * @param v view item
     */
    public ViewHolder(View v) {
      super(v);
      // library butterKnife
      ButterKnife.bind(this, v);
      // This assigns the adapter's context field, so each new holder replaces the context later
      // used by Glide.with(context).
      context = v.getContext();
      relativeLayout.setOnClickListener(view -> {
        Intent i = new Intent(view.getContext(),InspirasiDetailActivity.class);
        // Reads the item at click time, after onBindViewHolder has set it, and sends its id under
        // the "ID" extra.
        i.putExtra("ID",inspirasiGallery.getId());
        view.getContext().startActivity(i);
      });

    }
  }
}
