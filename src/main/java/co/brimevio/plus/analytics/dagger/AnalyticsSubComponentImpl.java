/*
 * Holds one provider that creates the AnalyticsConnector on first request and caches it, so every
 * analyticsConnector() call on one instance returns the same object.
 */
package co.brimevio.plus.analytics.dagger;

import co.brimevio.plus.analytics.AnalyticsConnector;
import co.brimevio.plus.analytics.AnalyticsConnector_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AnalyticsSubComponentImpl implements AnalyticsSubComponent {
  public Provider<AnalyticsConnector> analyticsConnectorProvider;

  public AnalyticsSubComponentImpl() {
    initialize();
  }

  public final void initialize() {
    this.analyticsConnectorProvider = DoubleCheck.provider((Provider) AnalyticsConnector_Factory.InstanceHolder.INSTANCE);
  }

  @Override
  public AnalyticsConnector analyticsConnector() {
    return analyticsConnectorProvider.get();
  }
}
