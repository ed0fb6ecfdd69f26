/*
 * Builds the application-wide objects handed out by the dependency graph, picking which one by the
 * integer id given at construction. Some cases pull their inputs from other providers on the
 * component. The repository needs the API service and DAO providers, the service needs the
 * Retrofit provider, and the DAO needs the database provider. get() keeps no state of its own, so
 * each call runs the chosen case again.
 */
package com.misavik.massrofistoreowners.ui

import androidx.room.Room

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.misavik.massrofistoreowners.data.local.LocalDatabase

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import dagger.internal.Provider
import app.config.ApiConfig
import app.data2.ApiService
import app.product.db.ProductDao
import app.repository.DataEntryRepository

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SwitchingProvider<T>(
  val component: ApplicationComponentImpl,
  val id: Int
) : Provider<T> {
  /**
   * Each branch builds a concrete type and casts it to T unchecked. Any id outside 0 to 5 throws
   * AssertionError.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    return when (id) {
      0 -> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetched values are reused for up to 3600 seconds, one hour. The settings call is
        // asynchronous, so they may not have taken effect when the instance is returned.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build())
        remoteConfig as T
      }
      1 -> {
        val repository = DataEntryRepository(
            component.storeOwnerApiProvider.get() as ApiService,
            component.localDaoProvider.get() as ProductDao)
        repository as T
      }
      2 -> {
        val storeOwnerApi = (component.retrofitProvider.get() as Retrofit).create(ApiService::class.java)
        storeOwnerApi as T
      }
      3 -> {
        val builder = Retrofit.Builder()
        // A storeowners.api.url system property, when set, overrides the base URL from ApiConfig.
        builder.baseUrl(System.getProperty("storeowners.api.url", ApiConfig.BASE_URL))
        val gson = Gson()
        // The Gson converter is added before build() is called, so build() uses it.
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.build() as T
      }
      4 -> {
        val localDao = (component.localDatabaseProvider.get() as LocalDatabase).localDao()
        localDao as T
      }
      5 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // Room is given the application context, and the database file is named LocalDatabase.
        val database = Room.databaseBuilder(context.applicationContext,
            LocalDatabase::class.java, "LocalDatabase").build()
        database as T
      }
      else -> throw AssertionError(id)
    }
  }
}
