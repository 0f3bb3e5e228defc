/*
 * Feeds a grid of Inspirasi items to an HFRecyclerView-based list whose footer holder is inflated
 * from footer_item and whose header factory returns null. The constructor hands the list to the
 * base class and also keeps its own reference, which onBindViewHolder indexes by position.
 * getItemView and getFooterView create the two holder kinds, and onBindViewHolder fills only item
 * rows. Each item row loads its image with Glide and hides its spinner once the image arrives.
 * Tapping a row opens InspirasiGalleryActivity with the item id as the "ID" extra.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.mikhaellopez.hfrecyclerview.HFRecyclerView;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Inspirasi;
import my.welvovex.ramadanraya.ui.InspirasiGalleryActivity;

public class InspirasiAdapter extends HFRecyclerView  {

  private Activity activity;
  private Context context;
  private List<Inspirasi> inspirasiItemList;
  private TextView textView;

  public InspirasiAdapter(Activity activity, Context context, List<Inspirasi> inspirasiList) {
    // Boolean.parseBoolean(null) evaluates to false, so the second argument is false and the third
    // is true.
    super(inspirasiList,Boolean.parseBoolean(null),true);
    this.activity = activity;
    this.context = context;
    this.inspirasiItemList = inspirasiList;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer rows also reach this method, so the type check keeps item binding away from
    // FooterViewHolder, whose branch binds nothing.
    if (holder instanceof ViewHolder) {
      final ViewHolder itemViewHolder = (ViewHolder) holder;
      final Inspirasi inspirasiItem = inspirasiItemList.get(position);
      // mengambil nilai dan melempar nilai title dari list data dan dijadikan nilai sesuai dengan textView
      itemViewHolder.textTitle.setText(inspirasiItem.getTitle());
      itemViewHolder.textTotalArticle.setText(inspirasiItem.getCountArticle());
      itemViewHolder.inspirasi = inspirasiItem;
      Log.d("IDDD",""+inspirasiItem.getId());

      // Glide is tied to the row's own context, and the pattern drawable shows both while loading
      // and when the load fails.
      Glide.with(holder.itemView.getContext())
          .load(inspirasiItem.getImage())
          .error(R.drawable.pattern_placeholder)
          .placeholder(R.drawable.pattern_placeholder)
          .crossFade()
          .into(new GlideDrawableImageViewTarget(itemViewHolder.imageViewGrid) {
            @Override
            public void onResourceReady(GlideDrawable resource,
                GlideAnimation<? super GlideDrawable> animation) {
              // The super call puts the drawable into the ImageView and runs the cross-fade, so
              // the spinner is hidden only once a resource has been delivered. The null check
              // covers a holder whose views have been unbound.
              super.onResourceReady(resource,animation);
              if (itemViewHolder.progressBar != null) {
                itemViewHolder.progressBar.setVisibility(View.GONE);
              }
            }
          });

      // Each rebind of a recycled holder replaces the previous listener, so a tap opens the
      // gallery for the item bound last.
      itemViewHolder.itemView.setOnClickListener(view -> {
        Intent intent = new Intent(view.getContext(), InspirasiGalleryActivity.class);
        intent.putExtra("ID", inspirasiItem.getId());
        view.getContext().startActivity(intent);

      });
    } else if (holder instanceof FooterViewHolder) {

    }
  }

  @Override
  protected RecyclerView.ViewHolder getItemView(LayoutInflater inflater, ViewGroup parent) {
    // Intantiate  view holder for HFRecyclerView.Type.ITEM
    return new ViewHolder(inflater.inflate(R.layout.inspirasi_grid_item, parent, false));
  }

  @Override
  protected RecyclerView.ViewHolder getHeaderView(LayoutInflater inflater, ViewGroup parent) {
    // Intantiate  view holder for HFRecyclerView.Type.HEADER
    return null;
  }

  @Override
  protected RecyclerView.ViewHolder getFooterView(LayoutInflater inflater, ViewGroup parent) {
    // Intantiate  view holder for HFRecyclerView.Type.FOOTER
    View rootView = inflater.inflate(R.layout.footer_item, parent, false);
    return new FooterViewHolder(rootView);
  }

  /**
   * Fields are protected rather than private because InspirasiAdapter$ViewHolder$$ViewBinder, in
   * the same package, assigns them directly during ButterKnife.bind in the constructor.
   */
  class ViewHolder extends RecyclerView.ViewHolder  {

    // deklarasi butterKnife untuk view pada item
    @Bind(R.id.image) protected ImageView imageViewGrid;
    @Bind(R.id.text_caption) protected TextView textTitle;
    @Bind(R.id.ll_home_grid_item) protected LinearLayout linearLayout;
    @Bind(R.id.total_article) protected TextView textTotalArticle;
    @Bind(R.id.progress_bar) protected ProgressBar progressBar;
    public Inspirasi inspirasi;

    public ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }
}
