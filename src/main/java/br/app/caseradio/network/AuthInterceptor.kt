/*
 * Adds an Authorization header carrying the API key to each request passing through OkHttp,
 * replacing any header of that name already set.
 */
package br.app.caseradio.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val apiKey: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val newRequest: Request =
            chain.request().newBuilder().header("Authorization", "authApiKey $apiKey").build()

        return chain.proceed(newRequest)
    }
}
