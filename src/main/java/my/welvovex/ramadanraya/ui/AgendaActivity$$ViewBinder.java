/*
 * Binds AgendaActivity's agenda text view and tappable layout with ButterKnife, on top of the
 * toolbar binding from BaseActivity$$ViewBinder, and wires the layout's click to close the screen;
 * unbind clears the same fields.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class AgendaActivity$$ViewBinder<T extends AgendaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_agenda_detail, "field 'tvAgendaDetail'");
    target.tvAgendaDetail = finder.castView(view, R.id.text_agenda_detail, "field 'tvAgendaDetail'");
    // Required lookup: binding fails if the layout has no ll_agenda, so the click wiring below
    // always has a view.
    view = finder.findRequiredView(source, R.id.ll_agenda, "field 'llAgenda' and method 'onClickAgendaLayout'");
    target.llAgenda = finder.castView(view, R.id.ll_agenda, "field 'llAgenda'");
    // The debouncing listener ignores rapid repeat clicks, so finish is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAgendaLayout();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvAgendaDetail = null;
    target.llAgenda = null;
  }
}
