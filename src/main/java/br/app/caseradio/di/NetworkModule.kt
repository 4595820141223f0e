package br.app.caseradio.di

import br.app.appradio.Config
import br.app.caseradio.network.AuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The station API's Retrofit. The system properties caseradio.api.url and caseradio.api.key
     * point it at another server (the stub station API in runs and tests) and give the key that
     * AuthInterceptor sends.
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(System.getProperty("caseradio.api.key", "")))
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("caseradio.api.url", Config.BASE_URL_API))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
