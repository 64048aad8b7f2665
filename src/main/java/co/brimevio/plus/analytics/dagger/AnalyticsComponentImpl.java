/*
 * Wires the analytics module's objects together from a CoreComponent and an AnalyticsSubComponent,
 * and exposes them through the AnalyticsComponent methods. The constructor runs initialize, which
 * builds a graph of Providers. Objects are created lazily on the first get(), not during
 * initialize. Providers wrapped in DoubleCheck.provider hand out one instance per component, so
 * the AppLifeCycleListener, SessionManager and goal classes are shared by every consumer of this
 * component. Values from CoreComponent are fetched again on each request and pass through
 * Preconditions.checkNotNullFromComponent, which throws NullPointerException on null.
 */
package co.brimevio.plus.analytics.dagger;

import android.content.Context;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.BrimevioPrivacy;
import co.brimevio.plus.analytics.AnalyticsConnector;
import co.brimevio.plus.analytics.AppLifeCycleListener;
import co.brimevio.plus.analytics.AppLifeCycleListener_Factory;
import co.brimevio.plus.analytics.AppLifeCycleNotifier;
import co.brimevio.plus.analytics.AppLifeCycleNotifier_Factory;
import co.brimevio.plus.analytics.BrimevioAnalytics;
import co.brimevio.plus.analytics.goal.GoalDispatcher;
import co.brimevio.plus.analytics.goal.GoalDispatcher_Factory;
import co.brimevio.plus.analytics.goal.GoalHandler;
import co.brimevio.plus.analytics.goal.GoalHandler_Factory;
import co.brimevio.plus.analytics.goal.GoalProcessManager;
import co.brimevio.plus.analytics.goal.GoalProcessManager_Factory;
import co.brimevio.plus.analytics.goal.GoalRecord_Factory;
import co.brimevio.plus.analytics.goal.GoalRecorder;
import co.brimevio.plus.analytics.goal.GoalRecorder_Factory;
import co.brimevio.plus.analytics.goal.GoalStore_Factory;
import co.brimevio.plus.analytics.messages.MessageDispatcher;
import co.brimevio.plus.analytics.messages.MessageDispatcher_Factory;
import co.brimevio.plus.analytics.session.SessionFlowManager;
import co.brimevio.plus.analytics.session.SessionFlowManager_Factory;
import co.brimevio.plus.analytics.session.SessionManager;
import co.brimevio.plus.analytics.session.SessionManager_Factory;
import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask;
import co.brimevio.plus.analytics.utils.WorkRequestFactory_Factory;
import co.brimevio.plus.dagger.CoreComponent;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.BrimevioMoshi;
import co.brimevio.plus.internal.task.TaskScheduler;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.ApplicationInfoHelper;
import co.brimevio.plus.utils.BrimevioStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds both parent components for its whole life; each instance owns its own set of cached
 * analytics objects, so two instances never share them.
 */
public final class AnalyticsComponentImpl implements AnalyticsComponent {
  /**
   * Read by the nested providers and the pass-through accessors on every call; nothing taken from
   * it is cached by this class itself.
   */
  public final CoreComponent coreComponent;

  /**
   * Consulted only for the AnalyticsConnector, by both analyticsConnector() and api(); whether the
   * connector is shared is decided by the subcomponent.
   */
  public final AnalyticsSubComponent analyticsSubComponent;

  /**
   * The Provider fields stay null until initialize assigns them, so any accessor that calls get()
   * would throw NullPointerException if initialize had not run.
   */
  public Provider<AppLifeCycleListener> appLifeCycleListenerProvider;

  public Provider<PostOffice> postOfficeProvider;

  public Provider<BrimevioStorage> brimevioStorageProvider;

  public Provider<SessionManager> sessionManagerProvider;

  public Provider<GoalDispatcher> goalDispatcherProvider;

  public Provider<GoalHandler> goalHandlerProvider;

  public Provider<GoalRecorder> goalRecorderProvider;

  public Provider<Context> contextProvider;

  public Provider<ApplicationInfoHelper> applicationInfoHelperProvider;

  public Provider<BrimevioMoshi> brimevioMoshiProvider;

  public Provider<GoalProcessManager> goalProcessManagerProvider;

  public Provider<SessionFlowManager> sessionFlowManagerProvider;

  public Provider<AppLifeCycleNotifier> appLifeCycleNotifierProvider;

  public Provider<MessageDispatcher> messageDispatcherProvider;

  public AnalyticsComponentImpl(CoreComponent coreComponentParam,
      AnalyticsSubComponent analyticsSubComponentParam) {
    this.coreComponent = coreComponentParam;
    this.analyticsSubComponent = analyticsSubComponentParam;
    // Runs after both fields are stored, so the provider graph is complete before the constructor
    // returns and before any accessor can be called.
    initialize(coreComponentParam);

  }

  /**
   * Each factory captures the Provider objects passed to it, so a provider must be assigned before
   * any factory that takes it is built; a field still null at that point would be captured as
   * null. For example, brimevioStorageProvider is set before SessionManager_Factory, and
   * sessionManagerProvider before the three goal factories.
   */
  public final void initialize(final CoreComponent coreComponentParam) {
    // One shared listener: the same object later reaches GoalProcessManager, SessionFlowManager,
    // AppLifeCycleNotifier and appLifeCycleListener().
    this.appLifeCycleListenerProvider = DoubleCheck.provider((Provider) AppLifeCycleListener_Factory.InstanceHolder.INSTANCE);
    // Core-backed providers are not wrapped in DoubleCheck; each of their get() calls asks
    // coreComponent again.
    this.postOfficeProvider = new PostOfficeProvider(coreComponentParam);
    this.brimevioStorageProvider = new BrimevioStorageProvider(coreComponentParam);
    this.sessionManagerProvider = DoubleCheck
        .provider((Provider) new SessionManager_Factory(brimevioStorageProvider));
    // GoalDispatcher, GoalHandler and GoalRecorder take the same PostOffice and SessionManager
    // providers, so all three receive the one cached SessionManager.
    this.goalDispatcherProvider = DoubleCheck
        .provider((Provider) new GoalDispatcher_Factory(postOfficeProvider, sessionManagerProvider));
    this.goalHandlerProvider = DoubleCheck
        .provider((Provider) new GoalHandler_Factory(postOfficeProvider, sessionManagerProvider));
    this.goalRecorderProvider = DoubleCheck
        .provider((Provider) new GoalRecorder_Factory(postOfficeProvider, sessionManagerProvider));
    this.contextProvider = new ContextProvider(coreComponentParam);
    this.brimevioMoshiProvider = new BrimevioMoshiProvider(coreComponentParam);
    this.applicationInfoHelperProvider = new ApplicationInfoHelperProvider(coreComponentParam);
    // GoalRecord and GoalStore live only in locals; after initialize they are reachable only
    // through the factories that captured them, ending in GoalProcessManager.
    Provider goalRecordProvider = DoubleCheck
        .provider((Provider) new GoalRecord_Factory(applicationInfoHelperProvider));
    Provider goalStoreProvider = DoubleCheck
        .provider((Provider) new GoalStore_Factory(contextProvider, brimevioMoshiProvider, goalRecordProvider, brimevioStorageProvider));
    // The first get() of GoalProcessManager builds its whole chain: listener, dispatcher, handler,
    // recorder and the store, which in turn needs context, moshi, GoalRecord and storage.
    this.goalProcessManagerProvider = DoubleCheck
        .provider((Provider) new GoalProcessManager_Factory(appLifeCycleListenerProvider, goalDispatcherProvider, goalHandlerProvider, goalRecorderProvider, goalStoreProvider, brimevioMoshiProvider));
    Provider workRequestFactoryProvider = DoubleCheck
        .provider((Provider) WorkRequestFactory_Factory.InstanceHolder.INSTANCE);
    // Config, lifecycle and task scheduler are needed only by SessionFlowManager here, so their
    // providers stay local.
    BrimevioConfigProvider brimevioConfigProvider = new BrimevioConfigProvider(coreComponentParam);
    BrimevioLifecycleProvider brimevioLifecycleProvider = new BrimevioLifecycleProvider(coreComponentParam);
    TaskSchedulerProvider taskSchedulerProvider = new TaskSchedulerProvider(coreComponentParam);
    this.sessionFlowManagerProvider = DoubleCheck
        .provider((Provider) new SessionFlowManager_Factory(workRequestFactoryProvider, postOfficeProvider, brimevioConfigProvider, brimevioLifecycleProvider, taskSchedulerProvider, appLifeCycleListenerProvider, sessionManagerProvider, applicationInfoHelperProvider, brimevioStorageProvider));
    this.appLifeCycleNotifierProvider = DoubleCheck
        .provider((Provider) new AppLifeCycleNotifier_Factory(appLifeCycleListenerProvider));
    // MessageDispatcher is given the cached GoalProcessManager, the same instance
    // goalProcessManager() returns.
    this.messageDispatcherProvider = DoubleCheck
        .provider((Provider) new MessageDispatcher_Factory(postOfficeProvider, goalProcessManagerProvider));
  }

  @Override
  public AnalyticsConnector analyticsConnector() {
    // Delegates to the subcomponent on every call and throws NullPointerException if it yields
    // null.
    return Preconditions.checkNotNullFromComponent(analyticsSubComponent.analyticsConnector());
  }

  /**
   * Builds a new BrimevioAnalytics on every call; only the connector inside it is shared. If any of
   * the three lookups returns null, NullPointerException is thrown here.
   */
  @Override
  public BrimevioAnalytics api() {
    return new BrimevioAnalytics(Preconditions.checkNotNullFromComponent(coreComponent.postOffice()), Preconditions.checkNotNullFromComponent(coreComponent.moshi()), Preconditions.checkNotNullFromComponent(analyticsSubComponent.analyticsConnector()));
  }

  @Override
  public AppLifeCycleListener appLifeCycleListener() {
    // Returns the cached listener, created by whichever accessor first needs it.
    return appLifeCycleListenerProvider.get();
  }

  @Override
  public AppLifeCycleNotifier appLifeCycleNotifier() {
    return appLifeCycleNotifierProvider.get();
  }

  @Override
  public Context context() {
    // Pass-through accessors such as this one cache nothing here; each call asks coreComponent
    // again and throws NullPointerException on null.
    return Preconditions.checkNotNullFromComponent(coreComponent.context());
  }

  @Override
  public GoalProcessManager goalProcessManager() {
    return goalProcessManagerProvider.get();
  }

  /**
   * Assigns the task's fields directly. sessionFlowManager is the component-wide cached instance,
   * and brimevioLifecycle is whatever coreComponent returns at injection time.
   */
  @Override
  public void inject(SessionEndDetectorTask sessionEndDetectorTask) {
    sessionEndDetectorTask.sessionFlowManager = sessionFlowManagerProvider.get();
    sessionEndDetectorTask.brimevioLifecycle = Preconditions.checkNotNullFromComponent(coreComponent.brimevioLifecycle());
  }

  @Override
  public MessageDispatcher messageDispatcher() {
    return messageDispatcherProvider.get();
  }

  @Override
  public BrimevioMoshi moshi() {
    return Preconditions.checkNotNullFromComponent(coreComponent.moshi());
  }

  @Override
  public BrimevioLifecycle brimevioLifecycle() {
    return Preconditions.checkNotNullFromComponent(coreComponent.brimevioLifecycle());
  }

  @Override
  public BrimevioPrivacy brimevioPrivacy() {
    return Preconditions.checkNotNullFromComponent(coreComponent.brimevioPrivacy());
  }

  @Override
  public SessionFlowManager sessionFlowManager() {
    // The first call creates SessionFlowManager and everything it depends on; later calls, and
    // inject, return that same instance.
    return sessionFlowManagerProvider.get();
  }

  /**
   * Adapts one CoreComponent accessor into a Provider so factories can take it; the nested classes
   * below follow the same pattern, each reading a different accessor on every get().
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

  public static class BrimevioStorageProvider implements Provider<BrimevioStorage> {
    public final CoreComponent coreComponent;

    public BrimevioStorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BrimevioStorage get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.storage());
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

  public static class BrimevioLifecycleProvider implements Provider<BrimevioLifecycle> {
    public final CoreComponent coreComponent;

    public BrimevioLifecycleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BrimevioLifecycle get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.brimevioLifecycle());
    }
  }

  public static class TaskSchedulerProvider implements Provider<TaskScheduler> {
    public final CoreComponent coreComponent;

    public TaskSchedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TaskScheduler get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.taskScheduler());
    }
  }

}
