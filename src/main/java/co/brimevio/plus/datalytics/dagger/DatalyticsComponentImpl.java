/*
 * Wires the datalytics module from a CoreComponent: initialize builds Providers for the collectors
 * and the DatalyticsExecutor, and the create methods assemble collector, store, message sender,
 * geofence and task objects on demand. Only the Collector and DatalyticsExecutor providers are
 * wrapped in DoubleCheck, so those two are the objects shared across this component. Every create
 * method builds new objects on each call, apart from those two cached ones and whatever
 * coreComponent itself hands back. Values from CoreComponent go through
 * Preconditions.checkNotNullFromComponent, which throws NullPointerException on null, except the
 * TelephonyManager, which is passed on unchecked.
 */
package co.brimevio.plus.datalytics.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.dagger.CoreComponent;
import co.brimevio.plus.datalytics.DatalyticsCollector;
import co.brimevio.plus.datalytics.DatalyticsExecutor;
import co.brimevio.plus.datalytics.DatalyticsExecutor_Factory;
import co.brimevio.plus.datalytics.DatalyticsStore;
import co.brimevio.plus.datalytics.TaskFactory;
import co.brimevio.plus.datalytics.collectors.AppInfoCollector;
import co.brimevio.plus.datalytics.collectors.AppInfoCollector_Factory;
import co.brimevio.plus.datalytics.collectors.CellInfoCollector;
import co.brimevio.plus.datalytics.collectors.CellInfoCollector_Factory;
import co.brimevio.plus.datalytics.collectors.Collector;
import co.brimevio.plus.datalytics.collectors.Collector_Factory;
import co.brimevio.plus.datalytics.collectors.DeviceInfoCollector;
import co.brimevio.plus.datalytics.collectors.DeviceInfoCollector_Factory;
import co.brimevio.plus.datalytics.collectors.SimCardCollector;
import co.brimevio.plus.datalytics.collectors.SimCardCollector_Factory;
import co.brimevio.plus.datalytics.collectors.WifiCollector;
import co.brimevio.plus.datalytics.collectors.WifiCollector_Factory;
import co.brimevio.plus.datalytics.geofence.GeofenceManager;
import co.brimevio.plus.datalytics.messages.MessageSender;
import co.brimevio.plus.datalytics.tasks.DatalyticsCollectionTask;
import co.brimevio.plus.datalytics.utils.DatalyticsUtils;
import co.brimevio.plus.datalytics.utils.DatalyticsUtils_Factory;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.BrimevioMoshi;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.ApplicationInfoHelper;
import co.brimevio.plus.utils.DeviceInfoHelper;
import co.brimevio.plus.utils.GeoUtils;
import co.brimevio.plus.utils.HttpUtils;
import co.brimevio.plus.utils.NetworkInfoHelper;
import co.brimevio.plus.utils.BrimevioStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatalyticsComponentImpl implements DatalyticsComponent {
  /**
   * Read on every create call and by every nested provider; nothing taken from it is cached by
   * this class.
   */
  public final CoreComponent coreComponent;

  /**
   * These Provider fields are null until initialize runs; the constructor runs it, so they are set
   * before any method can be called.
   */
  public Provider<PostOffice> postOfficeProvider;

  public Provider<Context> contextProvider;

  public Provider<ApplicationInfoHelper> applicationInfoHelperProvider;

  public Provider<BrimevioConfig> brimevioConfigProvider;

  public Provider<Collector> collectorProvider;

  /**
   * A bare factory, not wrapped in DoubleCheck, so this class keeps no AppInfoCollector instance
   * of its own.
   */
  public Provider<AppInfoCollector> appInfoCollectorProvider;

  public Provider<TelephonyManager> telephonyManagerProvider;

  public Provider<BrimevioMoshi> brimevioMoshiProvider;

  public Provider<AppManifest> appManifestProvider;

  /**
   * Cached: one DatalyticsExecutor per component, shared by createDatalyticsCollector,
   * createDatalyticsStore and inject.
   */
  public Provider<DatalyticsExecutor> datalyticsExecutorProvider;

  public DatalyticsComponentImpl(CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(coreComponentParam);

  }

  /**
   * Each factory captures the providers it is given, so every provider must be assigned before the
   * factory that takes it; a still-null field would be captured as null. For example,
   * applicationInfoHelperProvider and sharedPreferencesProvider are both set before
   * AppInfoCollector_Factory is built.
   */
  public final void initialize(final CoreComponent coreComponentParam) {
    this.postOfficeProvider = new PostOfficeProvider(coreComponentParam);
    this.applicationInfoHelperProvider = new ApplicationInfoHelperProvider(coreComponentParam);
    SharedPreferencesProvider sharedPreferencesProvider = new SharedPreferencesProvider(coreComponentParam);
    this.appInfoCollectorProvider = new AppInfoCollector_Factory(applicationInfoHelperProvider, sharedPreferencesProvider);
    this.contextProvider = new ContextProvider(coreComponentParam);
    this.telephonyManagerProvider = new TelephonyManagerProvider(coreComponentParam);
    this.appManifestProvider = new AppManifestProvider(coreComponentParam);
    this.brimevioConfigProvider = new BrimevioConfigProvider(coreComponentParam);
    this.brimevioMoshiProvider = new BrimevioMoshiProvider(coreComponentParam);
    // Collector is cached, so the executor and createDatalyticsCollector reach the same Collector
    // instance.
    this.collectorProvider = DoubleCheck
        .provider((Provider) new Collector_Factory(contextProvider, telephonyManagerProvider, appManifestProvider, brimevioConfigProvider, brimevioMoshiProvider));
    // One DeviceInfoHelper provider feeds both DeviceInfoCollector_Factory and
    // SimCardCollector_Factory; each of its get() calls still asks coreComponent.
    DeviceInfoHelperProvider deviceInfoHelperProvider = new DeviceInfoHelperProvider(coreComponentParam);
    DeviceInfoCollector_Factory deviceInfoCollectorProvider = new DeviceInfoCollector_Factory(deviceInfoHelperProvider);
    NetworkInfoProvider networkInfoProvider = new NetworkInfoProvider(coreComponentParam);
    HttpUtilsProvider httpUtilsProvider = new HttpUtilsProvider(coreComponentParam);
    // DatalyticsUtils is reachable only through the cell info factory that captures this local.
    DatalyticsUtils_Factory datalyticsUtilsProvider = new DatalyticsUtils_Factory(brimevioMoshiProvider, httpUtilsProvider, brimevioConfigProvider, appManifestProvider);
    GeoUtilsProvider geoUtilsProvider = new GeoUtilsProvider(coreComponentParam);
    CellInfoCollector_Factory cellInfoCollectorProvider = new CellInfoCollector_Factory(networkInfoProvider, datalyticsUtilsProvider, geoUtilsProvider, applicationInfoHelperProvider);
    SimCardCollector_Factory simCardCollectorProvider = new SimCardCollector_Factory(contextProvider, telephonyManagerProvider, deviceInfoHelperProvider, applicationInfoHelperProvider);
    WifiCollector_Factory wifiCollectorProvider = new WifiCollector_Factory(contextProvider, geoUtilsProvider, networkInfoProvider, appManifestProvider);
    StorageProvider storageProvider = new StorageProvider(coreComponentParam);
    // The executor is built from the factory-backed collectors on its first get(); later calls
    // return that instance.
    this.datalyticsExecutorProvider = DoubleCheck
        .provider((Provider) new DatalyticsExecutor_Factory(postOfficeProvider, appInfoCollectorProvider, collectorProvider, deviceInfoCollectorProvider, cellInfoCollectorProvider, simCardCollectorProvider, wifiCollectorProvider, storageProvider));
  }

  @Override
  public TaskFactory createTaskFactory() {
    // A new TaskFactory on each call. createDatalyticsStore and createDatalyticsCollector both
    // call it, so one createDatalyticsCollector call yields two separate TaskFactory objects: one
    // inside its DatalyticsStore and one passed directly.
    return new TaskFactory(Preconditions.checkNotNullFromComponent(coreComponent.config()), Preconditions.checkNotNullFromComponent(coreComponent.taskScheduler()));
  }

  @Override
  public DatalyticsCollector createDatalyticsCollector() {
    // The device, SIM, cell and Wi-Fi collectors and DatalyticsUtils are built here with new
    // rather than through the factory providers, so they are separate objects from those the
    // cached executor holds, while the executor and Collector arguments are the shared cached
    // instances. Java evaluates arguments left to right, so the first null from coreComponent
    // throws NullPointerException before later objects are built; the TelephonyManager given to
    // SimCardCollector is not checked and may be null.
    return new DatalyticsCollector(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.storage()), Preconditions.checkNotNullFromComponent(coreComponent.config()), datalyticsExecutorProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.moshi()), Preconditions.checkNotNullFromComponent(coreComponent.geoUtils()), createDatalyticsStore(), collectorProvider.get(), new DeviceInfoCollector(Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoHelper())), new SimCardCollector(Preconditions.checkNotNullFromComponent(coreComponent.context()), coreComponent.telephonyManager(), Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoHelper()), Preconditions.checkNotNullFromComponent(coreComponent.applicationInfoHelper())), new CellInfoCollector(Preconditions.checkNotNullFromComponent(coreComponent.networkInfoHelper()), new DatalyticsUtils(Preconditions.checkNotNullFromComponent(coreComponent.moshi()), Preconditions.checkNotNullFromComponent(coreComponent.httpUtils()), Preconditions.checkNotNullFromComponent(coreComponent.config()), Preconditions.checkNotNullFromComponent(coreComponent.appManifest())), Preconditions.checkNotNullFromComponent(coreComponent.geoUtils()), Preconditions.checkNotNullFromComponent(coreComponent.applicationInfoHelper())), new WifiCollector(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.geoUtils()), Preconditions.checkNotNullFromComponent(coreComponent.networkInfoHelper()), Preconditions.checkNotNullFromComponent(coreComponent.appManifest())), createGeofenceManager(), createTaskFactory());
  }

  @Override
  public PostOffice postOffice() {
    return Preconditions.checkNotNullFromComponent(coreComponent.postOffice());
  }

  @Override
  public MessageSender createMessageSender() {
    // Gets its own new DatalyticsStore and GeofenceManager, separate from those inside any
    // DatalyticsCollector; the store still shares the cached executor.
    return new MessageSender(Preconditions.checkNotNullFromComponent(coreComponent.postOffice()), createDatalyticsStore(), createGeofenceManager());
  }

  @Override
  public GeofenceManager createGeofenceManager() {
    // All six dependencies come straight from coreComponent; a new GeofenceManager is made on each
    // call.
    return new GeofenceManager(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.postOffice()), Preconditions.checkNotNullFromComponent(coreComponent.taskScheduler()), Preconditions.checkNotNullFromComponent(coreComponent.courierLounge()), Preconditions.checkNotNullFromComponent(coreComponent.storage()), Preconditions.checkNotNullFromComponent(coreComponent.moshi()));
  }

  public final DatalyticsStore createDatalyticsStore() {
    // The first call may construct the executor. Config is read from coreComponent twice per call:
    // once inside createTaskFactory and once here.
    return new DatalyticsStore(datalyticsExecutorProvider.get(), createTaskFactory(), Preconditions.checkNotNullFromComponent(coreComponent.config()));
  }

  public BrimevioMoshi provideMoshi() {
    // Plain pass-through to the core BrimevioMoshi, not cached, throwing NullPointerException on
    // null.
    return Preconditions.checkNotNullFromComponent(coreComponent.moshi());
  }

  @Override
  public BrimevioLifecycle brimevioLifecycle() {
    return Preconditions.checkNotNullFromComponent(coreComponent.brimevioLifecycle());
  }

  @Override
  public void inject(DatalyticsCollectionTask datalyticsCollectionTask) {
    // Assigns the task's fields directly; the executor is the same cached instance the create
    // methods use, and config is whatever coreComponent returns at injection time.
    datalyticsCollectionTask.brimevioConfig = Preconditions.checkNotNullFromComponent(coreComponent.config());
    datalyticsCollectionTask.collectorExecutor = datalyticsExecutorProvider.get();
  }

  /**
   * Each nested class adapts one CoreComponent accessor into a Provider so the factories in
   * initialize can take it; every get() reads coreComponent again.
   */
  public static class PostOfficeProvider implements Provider<PostOffice> {
    public final CoreComponent coreComponent;

    public PostOfficeProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PostOffice get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.postOffice());
    }
  }

  public static class ApplicationInfoHelperProvider implements Provider<ApplicationInfoHelper> {
    public final CoreComponent coreComponent;

    public ApplicationInfoHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ApplicationInfoHelper get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.applicationInfoHelper());
    }
  }

  public static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    public final CoreComponent coreComponent;

    public SharedPreferencesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.sharedPreferences());
    }
  }

  public static class ContextProvider implements Provider<Context> {
    public final CoreComponent coreComponent;

    public ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.context());
    }
  }

  public static class BrimevioConfigProvider implements Provider<BrimevioConfig> {
    public final CoreComponent coreComponent;

    public BrimevioConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BrimevioConfig get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.config());
    }
  }

  public static class BrimevioMoshiProvider implements Provider<BrimevioMoshi> {
    public final CoreComponent coreComponent;

    public BrimevioMoshiProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BrimevioMoshi get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.moshi());
    }
  }

  public static class TelephonyManagerProvider implements Provider<TelephonyManager> {
    public final CoreComponent coreComponent;

    public TelephonyManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Unlike the other nested providers, returns coreComponent's value without a null check, so a
     * null TelephonyManager is handed as is to the factories that take this provider.
     */
    @Override
    public TelephonyManager get() {
      return coreComponent.telephonyManager();
    }
  }

  public static class AppManifestProvider implements Provider<AppManifest> {
    public final CoreComponent coreComponent;

    public AppManifestProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppManifest get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appManifest());
    }
  }

  public static class GeoUtilsProvider implements Provider<GeoUtils> {
    public final CoreComponent coreComponent;

    public GeoUtilsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public GeoUtils get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.geoUtils());
    }
  }

  public static class HttpUtilsProvider implements Provider<HttpUtils> {
    public final CoreComponent coreComponent;

    public HttpUtilsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public HttpUtils get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.httpUtils());
    }
  }

  public static class DeviceInfoHelperProvider implements Provider<DeviceInfoHelper> {
    public final CoreComponent coreComponent;

    public DeviceInfoHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeviceInfoHelper get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoHelper());
    }
  }

  public static class NetworkInfoProvider implements Provider<NetworkInfoHelper> {
    public final CoreComponent coreComponent;

    public NetworkInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NetworkInfoHelper get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.networkInfoHelper());
    }
  }

  public static class StorageProvider implements Provider<BrimevioStorage> {
    public final CoreComponent coreComponent;

    public StorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BrimevioStorage get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.storage());
    }
  }
}
