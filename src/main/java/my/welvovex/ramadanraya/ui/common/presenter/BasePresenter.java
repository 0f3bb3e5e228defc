/*
 * Base for presenters that gather RxJava subscriptions into one CompositeSubscription and pick the
 * threads their work runs and reports on. Subclasses register work through addSubscription;
 * unsubscribe on the presenter cancels everything registered so far. After that,
 * resetSubscriptions must run before new work is added, because a CompositeSubscription that has
 * been unsubscribed unsubscribes anything added to it at once. Each scheduler is created lazily
 * and can be replaced through its setter.
 */
package my.welvovex.ramadanraya.ui.common.presenter;

import android.support.annotation.CallSuper;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter implements Subscription {

  private Scheduler mSubscribeScheduler;

  /**
   * Defaults to the RxJava io scheduler on first call if no scheduler was set.
   */
  public Scheduler getSubscribeScheduler() {
    if (mSubscribeScheduler == null) {
      setSubscribeScheduler(Schedulers.io());
    }
    return mSubscribeScheduler;
  }

  public void setSubscribeScheduler(Scheduler subscribeScheduler) {
    mSubscribeScheduler = subscribeScheduler;
  }

  private Scheduler mObserveScheduler;

  /**
   * Defaults to the Android main-thread scheduler on first call if no scheduler was set.
   */
  public Scheduler getObserveScheduler() {
    if (mObserveScheduler == null) {
      setObserveScheduler(AndroidSchedulers.mainThread());
    }
    return mObserveScheduler;
  }

  public void setObserveScheduler(Scheduler observeScheduler) {
    mObserveScheduler = observeScheduler;
  }

  private CompositeSubscription mSubscription = new CompositeSubscription();

  /**
   * Swaps in a fresh composite; subscriptions held by the old one are not unsubscribed by this
   * call.
   */
  protected void resetSubscriptions() {
    mSubscription = new CompositeSubscription();
  }

  protected void addSubscription(Subscription subscription) {
    if (mSubscription != null) {
      mSubscription.add(subscription);
    }
  }

  /**
   * Subclasses that override this must call super, or their registered subscriptions stay active.
   */
  @CallSuper
  public void unsubscribe() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
  }

  @CallSuper
  public boolean isUnsubscribed() {
    return mSubscription != null && mSubscription.isUnsubscribed();
  }
}
