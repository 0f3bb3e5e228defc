/*
 * Wires Doa.ParentViewHolder's title, share and favourite views from its layout by view id, and
 * hooks the favourite view's clicks to the holder's handler. bind looks each view up in source,
 * casts it to the field's type and stores it. unbind clears the same three fields.
 */
package my.welvovex.ramadanraya.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class Doa$ParentViewHolder$$ViewBinder<T extends Doa.ParentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent; the text names the field in that error.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.share, "field 'shareButton'");
        target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'");
        // The description names both the field and the click method, since this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.like, "field 'favouriteButton' and method 'onFavouriteButtonClicked'");
        target.favouriteButton = finder.castView(view, R.id.like, "field 'favouriteButton'");
        // ButterKnife's debouncing listener drops a click that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavouriteButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.shareButton = null;
        target.favouriteButton = null;
    }
}
