/*
 * Binds VideoCameraFragment's own views after the base class's bindings: the preview surface and
 * record button fields, plus click handlers on the record and camera-switch buttons. unbind clears
 * both fields after the base unbind.
 */
package my.welvovex.ramadanraya.fragment.EKad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.fragment.BaseFragment$$ViewBinder;

public class VideoCameraFragment$$ViewBinder<T extends VideoCameraFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.sv_camera, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.sv_camera, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'mRecordButton' and method 'onRecordClicked'");
    target.mRecordButton = finder.castView(view, R.id.btn_record, "field 'mRecordButton'");
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRecordClicked();
      }
    });
    // The switch button gets no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.btn_toggle_camera, "method 'onToggleCameraClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onToggleCameraClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these fields keeps the fragment from holding on to views once its view is gone.
    target.mSurfaceView = null;
    target.mRecordButton = null;
  }
}
