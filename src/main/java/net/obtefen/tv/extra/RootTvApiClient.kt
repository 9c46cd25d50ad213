/*
 * Holds the data types for package listings, registration and payment results, and now/next
 * programme guide lookups, plus two exception types and an interceptor for HTTP calls. The
 * interceptor counts each call through RequestCounter, adds two fixed headers to the outgoing
 * request and copies the same pair onto the response it returns. Header names and values, the API
 * base and some display text all come from StringDecrypter.decrypt at the moment they are needed.
 */
package net.obtefen.tv.extra

import java.util.concurrent.atomic.AtomicInteger
import net.obtefen.tv.interfaces.ApiService
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import protection.runtime.strings.codec.support.decoder.StringDecrypter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RootTvApiClient {

    /** The calls that HeaderInterceptor has let through this client. */
    val headPage = AtomicInteger()

    /**
     * The playlist service on an OkHttp client that carries HeaderInterceptor, at the base URL that
     * holds when it is asked for.
     */
    val api: ApiService
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty("tv.api.base") ?: API_BASE)
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(this)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    data class PackageItem(
        val id: Int,
        val name: String,
        val price: Int,
        val days: Int,
        val maxDevices: Int,
        val category: String = ""
    ) {
        /**
         * The label is the prefix, then the name, then the price when it is positive. For example,
         * blank category, name "Basic" and price 0 give just "Basic".
         */
        override fun toString(): String {
            // isNotBlank means a category of only spaces adds no prefix.
            val prefix = if (category.isNotBlank()) {
                StringDecrypter.decrypt("ScKit-18f9381eb8ca5ee3481eb7bd8cf5935d", "ScKit-694fc426ff5c90e9") +
                    category +
                    StringDecrypter.decrypt("ScKit-8eb236637c86391b8a4a0defe028dc0b", "ScKit-694fc426ff5c90e9")
            } else ""
            // A zero or negative price leaves the price off the label.
            return if (price > 0) {
                prefix + name +
                    StringDecrypter.decrypt("ScKit-f32633a2d2869c56699c898d42526e22", "ScKit-694fc426ff5c90e9") +
                    price
            } else "$prefix$name"
        }
    }

    /**
     * If paymentMode is not passed, its default is decrypted again each time an instance is built.
     */
    data class RegisterResult(
        val success: Boolean,
        val message: String,
        val active: Boolean,
        val orderId: String,
        val amount: Int,
        val qrisUrl: String,
        val packages: List<PackageItem>,
        val paymentMode: String = StringDecrypter.decrypt(
            "ScKit-497103318bb200b05d48e4dcae36f00f",
            "ScKit-9fdc3d549ffb9fff"
        ),
        val paymentUrl: String = "",
        val paymentNote: String = "",
        val activeUntil: String = "",
        val blocked: Boolean = false,
        val status: String = ""
    )

    data class EpgProgram(
        val title: String = "",
        val desc: String = "",
        val startLabel: String = "",
        val stopLabel: String = ""
    )

    /**
     * Every field has a default, so EpgResult() gives success and found false with no now or next
     * programme.
     */
    data class EpgResult(
        val success: Boolean = false,
        val found: Boolean = false,
        val channelId: String = "",
        val sourceUrl: String = "",
        val now: EpgProgram? = null,
        val next: EpgProgram? = null
    )

    /**
     * Keeps the HTTP status code apart from the message text, so callers can branch on the number.
     */
    class ApiHttpException(
        val statusCode: Int,
        message: String
    ) : Exception(message)

    class ApiProtectionException(message: String) : Exception(message)

    // Sets the cache policy and two fixed headers on the request, and the same headers on the response.
    class HeaderInterceptor(
        private val outer: RootTvApiClient
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The count is taken before the request is sent, so a call that later fails is still
            // counted.
            RequestCounter.increment(outer.headPage)
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
            val firstHeaderName = StringDecrypter.decrypt(
                "ScKit-8f63b9fa3e008152198f7d65268bf468",
                "ScKit-535d06ef058e04e8"
            )
            val firstHeaderValue = StringDecrypter.decrypt(
                "ScKit-ab9f899cb3387faf9e5169f6b7a041b21b2376788bed0ad8129b07bbc259822abb4b03ffad42e26b22db3d9f1bdfb05e",
                "ScKit-4024da0baa5b2997"
            )
            requestBuilder.header(firstHeaderName, firstHeaderValue)
            val secondHeaderName = StringDecrypter.decrypt(
                "ScKit-a374553586e29ec79f77ff21d7c65f31",
                "ScKit-4024da0baa5b2997"
            )
            val secondHeaderValue = StringDecrypter.decrypt(
                "ScKit-fedc5f3c6914e5380e777bf64c22121a",
                "ScKit-4024da0baa5b2997"
            )
            requestBuilder.header(secondHeaderName, secondHeaderValue)
            // The response is rebuilt with the same name and value locals as the request, so both
            // carry the same header pair.
            val responseBuilder = chain.proceed(requestBuilder.build()).newBuilder()
            responseBuilder.header(firstHeaderName, firstHeaderValue)
            responseBuilder.header(secondHeaderName, secondHeaderValue)
            return responseBuilder.build()
        }
    }

    companion object {
        val instance by lazy { RootTvApiClient() }

        /**
         * This getter has no backing field, so the string is decrypted again on every read.
         */
        val API_BASE: String
            get() = StringDecrypter.decrypt(
                "ScKit-03ea2aba032c30022f25fd54acc0d046e94d827bc15f4d7a50848729c9447816",
                "ScKit-e481a6552bc4d8eb"
            )
    }
}
