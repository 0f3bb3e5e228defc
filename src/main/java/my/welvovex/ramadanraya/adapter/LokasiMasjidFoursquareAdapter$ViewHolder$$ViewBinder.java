/*
 * Fills the name, place and distance TextViews of LokasiMasjidFoursquareAdapter.ViewHolder from a
 * row by resource id, and unbind clears them again.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class LokasiMasjidFoursquareAdapter$ViewHolder$$ViewBinder<T extends LokasiMasjidFoursquareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a row without tv_name, tv_place or tv_distance fails while its
    // holder is being created.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_place = null;
    target.tv_distance = null;
  }
}
