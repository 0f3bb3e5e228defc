/*
 * Wires the fragment's layout into its fields. bind looks up each required view by id and casts it
 * into the matching field. It also attaches click listeners that forward to the fragment's
 * handlers for the edit button, the two tabs and the card canvas. unbind nulls the same fields.
 * The superclass binds and unbinds its own fields first, so this class only covers the fields
 * declared on FragmentEkadEdit.
 */
package my.welvovex.ramadanraya.fragment.EKad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.fragment.BaseFragment$$ViewBinder;

@SuppressWarnings("ALL")
public class FragmentEkadEdit$$ViewBinder<T extends FragmentEkadEdit> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so that fields owned by the base fragment are set before the ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.vv_ekad, "field 'vv_ekad'");
    target.vv_ekad = finder.castView(view, R.id.vv_ekad, "field 'vv_ekad'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onClickBtnEdit'");
    target.btn_edit = finder.castView(view, R.id.btn_edit, "field 'btn_edit'");
    // The debouncing listener drops further clicks until the first one has been handled, so a fast
    // double tap does not run onClickBtnEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBtnEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_border, "field 'rv_border'");
    target.rv_border = finder.castView(view, R.id.rv_border, "field 'rv_border'");
    view = finder.findRequiredView(source, R.id.rv_text, "field 'rv_text'");
    target.rv_text = finder.castView(view, R.id.rv_text, "field 'rv_text'");
    view = finder.findRequiredView(source, R.id.rv_text_color, "field 'rv_text_color'");
    target.rv_text_color = finder.castView(view, R.id.rv_text_color, "field 'rv_text_color'");
    view = finder.findRequiredView(source, R.id.ll_editor, "field 'll_editor'");
    target.ll_editor = finder.castView(view, R.id.ll_editor, "field 'll_editor'");
    view = finder.findRequiredView(source, R.id.tab_text, "field 'tab_text' and method 'onClickTabText'");
    target.tab_text = finder.castView(view, R.id.tab_text, "field 'tab_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTabText();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_border, "field 'tab_border' and method 'onClickTabBorder'");
    target.tab_border = finder.castView(view, R.id.tab_border, "field 'tab_border'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTabBorder();
      }
    });
    // OnClick only installs a touch listener on card_canvas. That listener returns true and
    // consumes every later touch, so this click handler is not reached again after the first tap.
    view = finder.findRequiredView(source, R.id.card_canvas, "field 'card_canvas' and method 'OnClick'");
    target.card_canvas = finder.castView(view, R.id.card_canvas, "field 'card_canvas'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick();
      }
    });
    // The view with id parent fills the field named canvas, which the fragment uses as the
    // container for the text box and its delete icon.
    view = finder.findRequiredView(source, R.id.parent, "field 'canvas'");
    target.canvas = finder.castView(view, R.id.parent, "field 'canvas'");
    view = finder.findRequiredView(source, R.id.sb_text_size, "field 'sb_text_size'");
    target.sb_text_size = finder.castView(view, R.id.sb_text_size, "field 'sb_text_size'");
    view = finder.findRequiredView(source, R.id.ll_text, "field 'll_text'");
    target.ll_text = finder.castView(view, R.id.ll_text, "field 'll_text'");
    view = finder.findRequiredView(source, R.id.ll_rv_text_color, "field 'll_rv_text_color'");
    target.ll_rv_text_color = finder.castView(view, R.id.ll_rv_text_color, "field 'll_rv_text_color'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every field set in bind drops the fragment's references to the destroyed view
    // hierarchy.
    target.vv_ekad = null;
    target.mToolbar = null;
    target.btn_edit = null;
    target.rv_border = null;
    target.rv_text = null;
    target.rv_text_color = null;
    target.ll_editor = null;
    target.tab_text = null;
    target.tab_border = null;
    target.card_canvas = null;
    target.canvas = null;
    target.sb_text_size = null;
    target.ll_text = null;
    target.ll_rv_text_color = null;
  }
}
