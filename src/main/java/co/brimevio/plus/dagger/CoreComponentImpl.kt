/*
 * Builds the SDK's object graph by hand, in the shape Dagger produces, and holds each dependency
 * as a Provider. Most providers are wrapped in DoubleCheck, so the first get() builds the instance
 * and later calls return that same instance. initialize runs from the constructor and assigns the
 * providers in dependency order, passing earlier providers into the factories of later ones. The
 * accessor methods either return those shared instances or build a new object from them on each
 * call. The inject methods copy shared instances into fields of task objects.
 */
package co.brimevio.plus.dagger

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager

import co.brimevio.plus.AppManifest
import co.brimevio.plus.AppManifestFactory
import co.brimevio.plus.DebugCommands
import co.brimevio.plus.DispatchHelper
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.BrimevioLifecycleFactory
import co.brimevio.plus.BrimevioPrivacy
import co.brimevio.plus.BrimevioPrivacyFactory
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.TagManager
import co.brimevio.plus.TagManagerFactory
import co.brimevio.plus.TopicManager
import co.brimevio.plus.TopicManagerFactory
import co.brimevio.plus.TopicMessageBuilder
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.UserCredentialsFactory
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.BrimevioConfigFactory
import co.brimevio.plus.internal.BrimevioMoshi
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.internal.task.TaskScheduler_Factory
import co.brimevio.plus.messages.MessageDispatcher
import co.brimevio.plus.messaging.Courier
import co.brimevio.plus.messaging.CourierFactory
import co.brimevio.plus.messaging.CourierLounge
import co.brimevio.plus.messaging.CourierLoungeFactory
import co.brimevio.plus.messaging.HttpSenderFactory
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.MessageStoreFactory
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.PostOfficeFactory
import co.brimevio.plus.messaging.UpstreamSender
import co.brimevio.plus.messaging.UpstreamSenderFactory
import co.brimevio.plus.tasks.HttpSenderTask
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.ApplicationInfoHelper
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.DeviceIDHelper_Factory
import co.brimevio.plus.utils.DeviceInfoHelper
import co.brimevio.plus.utils.DeviceInfoHelper_Factory
import co.brimevio.plus.utils.GeoUtils
import co.brimevio.plus.utils.GeoUtils_Factory
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.HttpUtils_Factory
import co.brimevio.plus.utils.NetworkInfoHelper
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.BrimevioStorage_Factory

import dagger.internal.DoubleCheck

import javax.inject.Provider

class CoreComponentImpl(
    val appModule: AppModule2) : CoreComponent {

    /**
     * Each field is set in initialize. Reading one before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Provider<Context>
    lateinit var moshi: Provider<BrimevioMoshi>
    lateinit var config: Provider<BrimevioConfig>
    lateinit var storage: Provider<BrimevioStorage>
    lateinit var taskScheduler: Provider<TaskScheduler>
    lateinit var messageStore: Provider<MessageStore>
    lateinit var brimevioPrivacy: Provider<BrimevioPrivacy>
    lateinit var appManifest: Provider<AppManifest>
    lateinit var courierLounge: Provider<CourierLounge>
    lateinit var deviceIdHelper: Provider<DeviceIDHelper>
    lateinit var userCredentials: Provider<UserCredentials>
    lateinit var courier: Provider<Courier>
    lateinit var brimevioLifecycle: Provider<BrimevioLifecycle>
    lateinit var postOffice: Provider<PostOffice>
    lateinit var deviceInfoHelper: Provider<DeviceInfoHelper>
    lateinit var topicManager: Provider<TopicManager>
    lateinit var sharedPreferences: Provider<SharedPreferences>
    lateinit var tagManager: Provider<TagManager>
    lateinit var upstreamSender: Provider<UpstreamSender>
    lateinit var httpUtils: Provider<HttpUtils>
    lateinit var geoUtils: Provider<GeoUtils>

    /**
     * Runs after the fields are declared, so every provider is assigned by the time the
     * constructor returns.
     */
    init {
        initialize(appModule)
    }

    /**
     * The order matters: each factory receives the fields assigned above it, so moving a line
     * above a field it reads throws on that lateinit read. DoubleCheck is lazy, so no SDK object
     * is built here; instances appear on the first get().
     */
    fun initialize(appModule: AppModule2) {
        this.context = DoubleCheck.provider(ContextProvider(appModule))
        this.moshi = DoubleCheck.provider(MoshiProvider(appModule))
        this.config = DoubleCheck.provider(BrimevioConfigFactory(context, moshi))
        this.storage = DoubleCheck.provider(BrimevioStorage_Factory.create(moshi, context))
        this.taskScheduler = DoubleCheck.provider(TaskScheduler_Factory.create(context, config, storage))
        this.messageStore = DoubleCheck.provider(MessageStoreFactory(moshi, config, context))
        this.brimevioPrivacy = DoubleCheck.provider(BrimevioPrivacyFactory(config))
        this.appManifest = DoubleCheck.provider(AppManifestFactory(context, brimevioPrivacy, config))
        this.courierLounge = DoubleCheck.provider(CourierLoungeFactory(config, appManifest))
        this.deviceIdHelper = DoubleCheck.provider(DeviceIDHelper_Factory.create(context, appManifest, courierLounge))
        this.userCredentials = DoubleCheck.provider(UserCredentialsFactory(storage, moshi))
        // This is the only provider not wrapped in DoubleCheck, so it gets no caching here.
        // Whether dependents share one Courier depends on CourierFactory.
        this.courier = CourierFactory(deviceIdHelper, appManifest, userCredentials, context, moshi, courierLounge)
        this.brimevioLifecycle = DoubleCheck.provider(BrimevioLifecycleFactory(context))
        this.postOffice = DoubleCheck.provider(
                PostOfficeFactory(taskScheduler, messageStore, courier, moshi, config, brimevioLifecycle))
        this.deviceInfoHelper = DoubleCheck.provider(DeviceInfoHelper_Factory.create(context))
        this.topicManager = DoubleCheck.provider(TopicManagerFactory(courierLounge, postOffice, appManifest, storage))
        // This is the only factory given the module itself as well as a provider.
        this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory(appModule, context))
        this.tagManager = DoubleCheck.provider(TagManagerFactory(postOffice, storage))
        this.httpUtils = DoubleCheck.provider(HttpUtils_Factory.create())
        // The HttpSender provider is built inline and kept in no field. It is reachable only
        // through UpstreamSender, so it is cached once inside this chain.
        this.upstreamSender = DoubleCheck.provider(UpstreamSenderFactory(postOffice, courierLounge, moshi, DoubleCheck.provider(HttpSenderFactory(moshi, httpUtils, config, postOffice, appManifest)), config))
        this.geoUtils = DoubleCheck.provider(GeoUtils_Factory.create(context, courierLounge, appManifest))
    }

    /**
     * The first call here can trigger construction of the whole PostOffice and UpstreamSender
     * chains. Every task then receives the same two instances.
     */
    override fun inject(task: HttpSenderTask) {
        task.postOffice = postOffice.get()
        task.upstreamSender = upstreamSender.get()
    }

    /**
     * Fills the same two fields as the HttpSenderTask overload, with the same shared instances.
     */
    override fun inject(task: UpstreamSenderTask) {
        task.postOffice = postOffice.get()
        task.upstreamSender = upstreamSender.get()
    }

    override fun appManifest(): AppManifest {
        return appManifest.get()
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper {
        // Nothing caches this, so each call creates a new helper around the shared context.
        return ApplicationInfoHelper(context.get())
    }

    override fun config(): BrimevioConfig {
        return config.get()
    }

    override fun context(): Context {
        return context.get()
    }

    override fun courierLounge(): CourierLounge {
        return courierLounge.get()
    }

    /**
     * Each call builds a new DebugCommands. Through registrationManager() and
     * applicationInfoHelper() it also builds a new RegistrationManager and a new
     * ApplicationInfoHelper, while every other argument is a shared instance.
     */
    override fun debugCommands(): DebugCommands {
        return DebugCommands(brimevioPrivacy.get(), courierLounge.get(),
                appManifest.get(), registrationManager(),
                postOffice.get(), taskScheduler.get(), config.get(), messageStore.get(), context.get(),
                brimevioLifecycle.get(), moshi.get(), topicManager.get(), applicationInfoHelper(),
                deviceIdHelper.get(), tagManager.get(), geoUtils.get())
    }

    override fun deviceIdHelper(): DeviceIDHelper {
        return deviceIdHelper.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        return deviceInfoHelper.get()
    }

    override fun geoUtils(): GeoUtils {
        return geoUtils.get()
    }

    override fun httpUtils(): HttpUtils {
        return httpUtils.get()
    }

    /**
     * Each call builds a new dispatcher. Both postOffice.get() calls return the same DoubleCheck
     * instance, so DispatchHelper and the dispatcher share one PostOffice.
     */
    override fun messageDispatcher(): MessageDispatcher {
        return MessageDispatcher(
                postOffice.get(),
                DispatchHelper(postOffice.get()),
                registrationManager(),
                TopicMessageBuilder(topicManager.get()),
                config.get(),
                applicationInfoHelper())
    }

    override fun messageStore(): MessageStore {
        return messageStore.get()
    }

    override fun moshi(): BrimevioMoshi {
        return moshi.get()
    }

    /**
     * The telephony manager passed in may be null; see telephonyManager().
     */
    override fun networkInfoHelper(): NetworkInfoHelper {
        return NetworkInfoHelper(context.get(), telephonyManager())
    }

    override fun postOffice(): PostOffice {
        return postOffice.get()
    }

    override fun brimevioLifecycle(): BrimevioLifecycle {
        return brimevioLifecycle.get()
    }

    override fun brimevioPrivacy(): BrimevioPrivacy {
        return brimevioPrivacy.get()
    }

    /**
     * Each call returns a new RegistrationManager, built from the shared singletons plus a new
     * ApplicationInfoHelper.
     */
    override fun registrationManager(): RegistrationManager {
        return RegistrationManager(context.get(),
                postOffice.get(),
                deviceInfoHelper.get(),
                deviceIdHelper.get(),
                brimevioLifecycle.get(),
                config.get(),
                topicManager.get(),
                taskScheduler.get(),
                applicationInfoHelper(),
                courierLounge.get(),
                userCredentials.get(), storage.get())
    }

    override fun sharedPreferences(): SharedPreferences {
        return sharedPreferences.get()
    }

    override fun storage(): BrimevioStorage {
        return storage.get()
    }

    override fun tagManager(): TagManager {
        return tagManager.get()
    }

    override fun taskScheduler(): TaskScheduler {
        return taskScheduler.get()
    }

    /**
     * Looks the service up on the application context. The type check returns null both when the
     * lookup gives null and when it gives an object of another type, so callers must handle a
     * missing TelephonyManager.
     */
    override fun telephonyManager(): TelephonyManager? {
        val telService = context.get()
                .applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
        return if (telService is TelephonyManager) telService else null
    }

    override fun topicManager(): TopicManager {
        return topicManager.get()
    }

    override fun upstreamSender(): UpstreamSender {
        return upstreamSender.get()
    }

    override fun userCredentials(): UserCredentials {
        return userCredentials.get()
    }
}
