/*
 * Connects a RadioSenaraiLaguAdapter.ViewHolder to its row: bind looks up the title text,
 * thumbnail and play button views by id in the source view and stores them in the holder's fields,
 * and unbind sets those fields back to null.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class RadioSenaraiLaguAdapter$ViewHolder$$ViewBinder<T extends my.welvovex.ramadanraya.adapter.RadioSenaraiLaguAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, quoting the field name, if the row lacks this id, so a layout
    // mismatch shows up at bind time.
    View view = (View) finder.findRequiredView(source, R.id.SongTitle, "field \'songTitle\'");
    target.songTitle = finder.castView(view, R.id.SongTitle, "field \'songTitle\'");
    view = (View) finder.findRequiredView(source, R.id.thumbnail, "field \'thumbnail\'");
    target.thumbnail = finder.castView(view, R.id.thumbnail, "field \'thumbnail\'");
    view = (View) finder.findRequiredView(source, R.id.playButton, "field \'playButton\'");
    target.playButton = finder.castView(view, R.id.playButton, "field \'playButton\'");
  }

  @Override public void unbind(T target) {
    target.songTitle = null;
    target.thumbnail = null;
    target.playButton = null;
  }
}
