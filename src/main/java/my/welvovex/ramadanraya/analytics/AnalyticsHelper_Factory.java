/*
 * Dagger Factory that builds a new AnalyticsHelper on every get, drawing the Context from the
 * supplied provider at call time rather than at construction.
 */
package my.welvovex.ramadanraya.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  public AnalyticsHelper_Factory(Provider<Context> contextProvider) {  
    // This check runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHelper get() {  
    return new AnalyticsHelper(contextProvider.get());
  }

  public static Factory<AnalyticsHelper> create(Provider<Context> contextProvider) {  
    return new AnalyticsHelper_Factory(contextProvider);
  }
}
