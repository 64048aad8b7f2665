/*
 * Declares the application's dependency-injection component tree with Dagger and Hilt. The
 * singleton root owns an activity-retained child and a service child, the retained component owns
 * activity and view-model children, each activity owns fragment and view children, and each
 * fragment owns views-with-fragment children. A parent reaches a child only through a builder
 * module that names the child as a subcomponent and binds its Builder to the matching Hilt builder
 * type, and the Hilt component managers fetch those builders through entry-point interfaces the
 * parent implements. Components are therefore built root-first, and each child sees every binding
 * of its ancestors.
 */
package net.ralnetra.rnap;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

import net.ralnetra.rnap.di.AppModule;
import net.ralnetra.rnap.ui.about.AboutFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.about.AboutViewModel_HiltModules;
import net.ralnetra.rnap.ui.bluetooth.BluetoothActivity_GeneratedInjector;
import net.ralnetra.rnap.ui.bluetooth.BluetoothViewModel_HiltModules;
import net.ralnetra.rnap.ui.deviceinfo.DeviceInfoFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.deviceinfo.DeviceInfoViewModel_HiltModules;
import net.ralnetra.rnap.ui.dialogs.setting.SettingsDialogFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.dialogs.setting.SettingsDialogViewModel_HiltModules;
import net.ralnetra.rnap.ui.main.MainActivity_GeneratedInjector;
import net.ralnetra.rnap.ui.main.MainViewModel_HiltModules;
import net.ralnetra.rnap.ui.repeaterinfo.radio.RepeaterRadioInfoFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.repeaterinfo.radio.RepeaterRadioInfoViewModel_HiltModules;
import net.ralnetra.rnap.ui.repeaterwizard.RadioRepeaterFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.repeaterwizard.RadioRepeaterViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmInfo.map.MapInfoFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmInfo.map.MapInfoViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmInfo.ntrip.NtripInfoFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmInfo.ntrip.NtripInfoViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmInfo.radio.RadioInfoFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmInfo.radio.RadioInfoViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmwizard.gps.GPSFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmwizard.gps.GPSViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmwizard.map.MapFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmwizard.map.MapViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmwizard.ntrip.NtripFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmwizard.ntrip.NtripViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmwizard.radio.RadioFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmwizard.radio.RadioViewModel_HiltModules;
import net.ralnetra.rnap.ui.rtcmwizard.sim.SimFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.rtcmwizard.sim.SimViewModel_HiltModules;
import net.ralnetra.rnap.ui.save.SaveFragment_GeneratedInjector;
import net.ralnetra.rnap.ui.save.SaveViewModel_HiltModules;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the nested
   * components and modules.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Root component, created once for the application. AppModule supplies the app's own bindings
   * and ApplicationContextModule supplies the application context. The two builder modules make
   * ActivityRetainedC and ServiceC its direct children. MyApplication_GeneratedInjector lets the
   * application object receive its fields from here, and the two builder entry points let the Hilt
   * managers fetch the child builders from this component.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Outlives configuration changes of an activity, so view-model bindings hang here rather than
   * under ActivityC. Each KeyModule adds its view model's key to the set the Hilt view-model
   * factory checks to decide whether a requested view model is injected. A view model whose
   * KeyModule is missing here is not treated as injected, even when its BindsModule is in
   * ViewModelC. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and ViewModelC
   * children of this component.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          BluetoothViewModel_HiltModules.KeyModule.class,
          DeviceInfoViewModel_HiltModules.KeyModule.class,
          GPSViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapInfoViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NtripInfoViewModel_HiltModules.KeyModule.class,
          NtripViewModel_HiltModules.KeyModule.class,
          RadioInfoViewModel_HiltModules.KeyModule.class,
          RadioRepeaterViewModel_HiltModules.KeyModule.class,
          RadioViewModel_HiltModules.KeyModule.class,
          RepeaterRadioInfoViewModel_HiltModules.KeyModule.class,
          SaveViewModel_HiltModules.KeyModule.class,
          SettingsDialogViewModel_HiltModules.KeyModule.class,
          SimViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    // Bound as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in the root, and
    // fetched through the root's retained-builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of the root for services; it installs no modules, so its bindings are the root's plus
   * anything scoped to it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceCBuilderModule in the root and ServiceComponentManager's builder
     * entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule, which FragmentC installs, and fetched through
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, one per fragment. Each *_GeneratedInjector interface adds an inject method
   * for one fragment type, so a fragment not listed here cannot be field-injected from this
   * component. DefaultViewModelFactories.FragmentEntryPoint lets fragments obtain the Hilt
   * view-model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      AboutFragment_GeneratedInjector,
      DeviceInfoFragment_GeneratedInjector,
      SettingsDialogFragment_GeneratedInjector,
      RepeaterRadioInfoFragment_GeneratedInjector,
      RadioRepeaterFragment_GeneratedInjector,
      MapInfoFragment_GeneratedInjector,
      NtripInfoFragment_GeneratedInjector,
      RadioInfoFragment_GeneratedInjector,
      GPSFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      NtripFragment_GeneratedInjector,
      RadioFragment_GeneratedInjector,
      SimFragment_GeneratedInjector,
      SaveFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint  {
    /**
     * Bound by FragmentCBuilderModule in ActivityC and fetched through ActivityC's builder entry
     * point. The host activity's component must therefore exist before any fragment is injected.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views whose context is the activity; fragment bindings are not visible
   * here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound by ViewCBuilderModule in ActivityC and fetched through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          BluetoothViewModel_HiltModules.BindsModule.class,
          DeviceInfoViewModel_HiltModules.BindsModule.class,
          GPSViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapInfoViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          NtripInfoViewModel_HiltModules.BindsModule.class,
          NtripViewModel_HiltModules.BindsModule.class,
          RadioInfoViewModel_HiltModules.BindsModule.class,
          RadioRepeaterViewModel_HiltModules.BindsModule.class,
          RadioViewModel_HiltModules.BindsModule.class,
          RepeaterRadioInfoViewModel_HiltModules.BindsModule.class,
          SaveViewModel_HiltModules.BindsModule.class,
          SettingsDialogViewModel_HiltModules.BindsModule.class,
          SimViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint  {
    // Bound as ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC.
    // ActivityC reaches it through HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, so
    // each created view model gets its own ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, one per activity. HiltWrapper_ActivityModule supplies
   * activity-level bindings, and the two builder modules make FragmentC and ViewC its children.
   * Only BluetoothActivity and MainActivity get inject methods here. The remaining entry points
   * expose the default view-model factory and the fragment and view builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      BluetoothActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint  {
    // Bound by ActivityCBuilderModule in ActivityRetainedC and fetched through
    // ActivityComponentManager's entry point on that component, so each activity component is
    // built from its retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Without this binding a request for ViewWithFragmentComponentBuilder would have no provider,
     * and the graph would fail to build.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC its child alongside FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath a retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view-model components hang from the
   * retained level, not from a single activity instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in the root SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in the root SingletonC alongside the retained builder module.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
