/*
 * Hilt singleton-scoped providers give the app one shared instance each of an HTTP client, a Gson
 * instance, a listener register, a Bluetooth service, an app manager and an ObjectBox store. The
 * one ListenerRegister instance goes to both BluetoothService and AppManager, and AppManager
 * registers itself on it.
 */
package net.ralnetra.rnap.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.store.ObjectBox

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideClient(): OkHttpClient {
        // Plain default builder, with no custom timeouts or interceptors.
        return OkHttpClient.Builder()
            .build()
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Singleton
    @Provides
    fun provideListenerRegister(): ListenerRegister {
        return ListenerRegister()
    }

    /**
     * Hilt resolves the singleton ListenerRegister first, so BluetoothService gets the same
     * instance AppManager receives.
     */
    @Provides
    @Singleton
    fun provideBluetooth(listenerRegister: ListenerRegister): BluetoothService {
        return BluetoothService(listenerRegister)
    }

    @Singleton
    @Provides
    fun provideAppManager(
        bluetoothService: BluetoothService,
        listenerRegister: ListenerRegister
    ): AppManager {
        return AppManager(bluetoothService, listenerRegister)
    }

    @Singleton
    @Provides
    fun provideObjectBox(@ApplicationContext appContext: Context): ObjectBox {
        return ObjectBox(appContext)
    }
}
