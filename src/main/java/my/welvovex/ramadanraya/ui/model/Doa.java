/*
 * List item for a daily doa in a FlexibleAdapter, tied to a section header. bindViewHolder fills
 * the row from the DoaHarians record: it sets the title, opens the detail screen on a row tap,
 * builds share text, and shows or hides the favourite icon from the record's flag. Equality and id
 * come from the record's id or from the numeric id the caller passes in.
 */
package my.welvovex.ramadanraya.ui.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.io.Serializable;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.fragment.DoaHarianFragment;
import my.welvovex.ramadanraya.model.DoaHarians;
import my.welvovex.ramadanraya.ui.DoaDetailActivity;

public class Doa extends AbstractFlexibleItem<Doa.ParentViewHolder>
    implements ISectionable<Doa.ParentViewHolder, HeaderItem>, IFilterable, Serializable {

  private boolean IS_FAVOURITE_CLICKED;
  private String id;
  private String title;
  protected Doa doa;
  DoaHarians doaHarians;
  public DoaHarianFragment activity;
  DoaListener doaListener;
  private int id_doa;
  HeaderItem header;
  public Context mContext;



  /**
   * Equality compares only id, which every constructor sets.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Doa) {
      Doa inItem = (Doa) o;
      // Two items with the same id string are equal even if their titles or headers differ.
      return this.id.equals(inItem.id);
    }
    return false;
  }

  /**
   * Sets no doaHarians or mContext, which bindViewHolder and the share action read.
   */
  public Doa(String id, String  title){
    this.title = title;
    this.id = id;
  }


  /**
   * The numeric id is also kept as a string for equals; for example, id_doa 12 gives id "12".
   */
  public Doa(Context mContext,   int id_doa, String title, HeaderItem header) {
    this.mContext = mContext;
    this.id_doa = id_doa;
    this.id = String.valueOf(id_doa);
    this.title = title;
    this.header = header;
  }

  /**
   * The only constructor that sets doaHarians, which supplies all text shown and shared in the
   * row.
   */
  public Doa(Context context, DoaHarians doaHarians, HeaderItem header) {
    this.doaHarians = doaHarians;
    this.id = String.valueOf(doaHarians.getId());
    this.mContext = context;
    this.header = header;
  }



  @Override
  public HeaderItem getHeader() {
    return header;
  }

  @Override
  public void setHeader(HeaderItem header) {
    this.header = header;
  }



  public int getId_doa() {
    return id_doa;
  }

  public void setId_doa(int id_doa) {
    this.id_doa = id_doa;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }



  @Override
  public int getLayoutRes() {
    return R.layout.doa_harian_item;
  }

  @Override
  public ParentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
    return new ParentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
  }

  /**
   * Reads every value from doaHarians, and the share action uses mContext.
   */
  @Override
  public void bindViewHolder(final FlexibleAdapter adapter, ParentViewHolder holder, int position, List payloads) {
    holder.title.setText(doaHarians.getTitle());


     holder.itemView.setOnClickListener(view -> DoaDetailActivity.start(view.getContext(), doaHarians));

    // Shares the title, a blank line, the Arabic text, the translation, then a fixed promo line,
    // as plain text through a chooser.
    holder.shareButton.setOnClickListener(v -> {
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("text/plain");
      String sAux = doaHarians.getTitle();
      String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://app.example/download\n\n";
      sAux = sAux + "\n\n" + doaHarians.getTextArabic() +
              "\n" + doaHarians.getTranslate() + "\n" + plusUrl;
      share.putExtra(Intent.EXTRA_TEXT, sAux);
      mContext.startActivity(Intent.createChooser(share, "SHARE"));
    });

    holder.favouriteButton.setVisibility(View.GONE);


    // A favourite gets the selected icon and favourite_choosen false; any other record gets
    // choosen true and an INVISIBLE icon that keeps its space in the layout.
    if (doaHarians.isFavourite()) {
      holder.favouriteButton.setVisibility(View.VISIBLE);
      doaHarians.setFavourite_choosen(false);
      holder.favouriteButton.setImageResource(R.drawable.ic_favorite_cyan_selected);
    } else {
      holder.favouriteButton.setVisibility(View.INVISIBLE);
      doaHarians.setFavourite_choosen(true);
      holder.favouriteButton.setImageResource(R.drawable.ic_favourite_cyan);
    }

  }



  @Override
  public boolean filter(String constraint) {
    return false;
  }


  /**
   * Row holder whose three views are filled by ButterKnife.bind in the constructor.
   */
  public final class ParentViewHolder extends ExpandableViewHolder  {

    @Bind(R.id.title)
    protected TextView title;
    @Bind(R.id.share)
    protected ImageView shareButton;

    @Bind(R.id.like)
    protected ImageView favouriteButton;


    public ParentViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      ButterKnife.bind(this, view);
    }

    /**
     * Called through the binder's click listener on the favourite view; its body does nothing.
     */
    @OnClick(R.id.like)
    protected void onFavouriteButtonClicked() {
    }

  }

  /**
   * Callback shape for favourite changes; setDoaListener only stores the instance.
   */
  public interface DoaListener {
    void onFavouriteButtonClicked(boolean isSelected, String doaId, String doaTitle, String textArabic, String translate);
  }

  public void setDoaListener(DoaListener doaListener) {
    this.doaListener = doaListener;
  }
}
