/*
 * Builds Retrofit service proxies over one shared OkHttp client and runs their Rx calls with
 * results delivered to an ApiListener. Each request passes two interceptors in order: the first
 * adds a bearer token, when a user is present, and a device-based User-Agent; the second reads
 * annotations on the called interface method and appends matching client values to a GET query or
 * a POST form body. Gson is set up so Boolean fields also accept numbers and strings. enqueue
 * turns an HTTP 401 into an app-wide logout event instead of a listener failure.
 */
package ir.nordetor.hamrazm.data.remote

import android.annotation.SuppressLint
import android.os.Build

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.util.DeviceInformation
import ir.nordetor.hamrazm.util.decodeQueryString
import ir.nordetor.hamrazm.util.toEnglish

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

class ServiceBuilder<out S>(
    clazz: Class<S>,
) {

    /**
     * Created once per instance through the Api object, so every service shares the single OkHttp
     * client and its interceptors.
     */
    private val service: S = Api.createService(clazz)

    @SuppressLint("CheckResult")
    fun <T : Any?> enqueue(
        call: Observable<T>,
        listener: ApiListener<T>
    ) {
        // Subscription happens on the IO scheduler while both callbacks run on the main thread, so
        // listener methods may touch views.
        call
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An exception from onResponse is reported as a failure. onComplete runs once in
                // either case.
                try {
                    listener.onResponse(it)
                } catch (e: Exception) {
                    listener.onFailure(e)
                } finally {
                    listener.onComplete()
                }
            }, {
                // On a 401 the listener gets neither onFailure nor onComplete. The first such
                // error sets redirectedLogin and posts Events.Logout; while the flag stays true,
                // later 401s are dropped silently.
                if (it is HttpException && it.code() == 401) {
                    if (HamrazmApp.instance.redirectedLogin)
                        return@subscribe
                    HamrazmApp.instance.redirectedLogin = true
                    EventBus.getDefault().post(Events.Logout())
                } else {
                    // Any other error, network or HTTP, goes to onFailure and then onComplete, the
                    // same order as the success path.
                    listener.onFailure(it)
                    listener.onComplete()
                }
            })
    }

    fun getService(): S {
        return service
    }

    /**
     * Holds the client and adapters shared by every service; as an object it is initialised once,
     * on first use.
     */
    object Api {
        private val logging = HttpLoggingInterceptor()

        init {
            logging.level = HttpLoggingInterceptor.Level.BODY
        }

        /**
         * Interceptors run in the order added, so the header step handles the request before the
         * parameter step rewrites its URL or body.
         */
        private val client: OkHttpClient = run {
            val httpClient = OkHttpClient.Builder()
            httpClient.interceptors()
                .add(Interceptor { chain ->
                    val original = chain.request()
                    val builder = original.newBuilder()
                    // The user is read on every request, so a token changed after login applies to
                    // the next call; with no user the request goes out without Authorization.
                    HamrazmApp.user?.let {
                        builder.addHeader("Authorization", "Bearer ${it.accessToken}")
                    }
                    builder.addHeader("User-Agent", userAgent)
                    return@Interceptor chain.proceed(builder.build())
                })
            // Adds the values requested by annotations on the Retrofit method to the query (GET) or form body (POST)
            httpClient.addInterceptor { chain ->
                val invocation = chain.request().tag(Invocation::class.java)
                val request = chain.request()
                val method = invocation?.method()

                // Each annotation present on the method adds one fixed key; the annotation's own
                // values are never read.
                val bodyMap = HashMap<String, String>()
                method?.getAnnotation(ClientName::class.java)?.let {
                    bodyMap["client_name"] = HamrazmApp.getClientName("hamrazm")
                }
                method?.getAnnotation(ClientId::class.java)?.let {
                    bodyMap["client_id"] = HamrazmApp.getClientId("hamrazm")
                }
                method?.getAnnotation(ClientSecret::class.java)?.let {
                    bodyMap["client_secret"] =
                        HamrazmApp.getClientSecret("hamrazm")
                }
                method?.getAnnotation(Scope::class.java)?.let {
                    bodyMap["scope"] = HamrazmApp.getScope("hamrazm")
                }
                method?.getAnnotation(CurrentVersion::class.java)?.let {
                    bodyMap["current_version"] = "0.6.0"
                }
                method?.getAnnotation(PackageName::class.java)?.let {
                    bodyMap["package_name"] =
                        "ir.nordetor.hamrazm".replace(".debug", "")
                }
                // The existing query parameters come first, then the added keys, in HashMap order,
                // which is unspecified. Example: "a=1" with client_id gives "a=1&client_id=…". Each
                // name and value is encoded again, so an "&" or "=" inside a value stays in it.
                if (request.method == "GET") {
                    val query = request.url.newBuilder().query(null)
                    for (i in 0 until request.url.querySize)
                        query.addQueryParameter(request.url.queryParameterName(i).toEnglish(), request.url.queryParameterValue(i)?.toEnglish())
                    bodyMap.entries.forEach { (key, value) ->
                        query.addQueryParameter(key, value.toEnglish())
                    }

                    val newRequest = chain.request().newBuilder().apply {
                        url(query.build())
                    }.build()
                    chain.proceed(newRequest)
                } else if (request.method == "POST") {
                    // Only when keys were added is the body rebuilt as a form body, which makes
                    // the content type form-urlencoded. The old body is read as text, split into
                    // pairs by decodeQueryString and re-added before the new keys.
                    val body = if (bodyMap.isNotEmpty()) {
                        val entityBuilder = FormBody.Builder()
                        bodyToString(request.body).decodeQueryString().forEach { (key, value) ->
                            entityBuilder.add(key, value)
                        }
                        bodyMap.forEach { (key, value) ->
                            entityBuilder.add(key, value)
                        }
                        entityBuilder.build()
                    } else {
                        request.body!!
                    }
                    val newRequest = request.newBuilder().apply {
                        method(request.method, body)
                    }.build()
                    chain.proceed(newRequest)
                } else {
                    // PUT, DELETE and other methods pass through unchanged, so the annotations
                    // have no effect on them.
                    chain.proceed(request)
                }
            }
            // Connect, read and write each time out after 30 seconds; retryOnConnectionFailure
            // lets OkHttp retry a failed connection attempt.
            httpClient.apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
            }
            httpClient.build()
        }

        /**
         * Lets a Boolean field arrive as a number or string too: 1 or 2 read as true, 0 as false,
         * "true" in any letter case as true and any other string as false. A fractional number
         * such as 1.5 makes nextInt throw. Writing always emits a plain JSON boolean or null.
         */
        private val booleanAsIntAdapter: TypeAdapter<Boolean?> = object : TypeAdapter<Boolean?>() {

            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: Boolean?) {
                if (value == null) out.nullValue() else out.value(value)
            }

            @Throws(IOException::class)
            override fun read(`in`: JsonReader): Boolean? {
                return when (val peek = `in`.peek()) {
                    JsonToken.BOOLEAN -> `in`.nextBoolean()
                    JsonToken.NULL -> {
                        `in`.nextNull()
                        null
                    }

                    JsonToken.NUMBER -> `in`.nextInt() != 0
                    JsonToken.STRING -> `in`.nextString().toBoolean()
                    else -> throw IllegalStateException("Expected BOOLEAN or NUMBER but was $peek")
                }
            }

        }

        /**
         * Serialises the body into an in-memory buffer and reads it back as UTF-8; a null body
         * gives an empty string.
         */
        private fun bodyToString(body: RequestBody?): String {
            if (body == null) return ""
            val buffer = Buffer()
            body.writeTo(buffer)
            return buffer.readUtf8()
        }

        /**
         * Builds a new Gson and Retrofit on each call, but all returned services share the one
         * client. The Rx3 call adapter lets interface methods return Observable, as enqueue
         * expects.
         */
        fun <T> createService(clazz: Class<T>): T {
            // Registered for the primitive type, which is what non-null Kotlin Boolean fields
            // compile to, and for the boxed type of nullable ones.
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                    Boolean::class.javaPrimitiveType,
                    booleanAsIntAdapter
                )
                .registerTypeAdapter(Boolean::class.javaObjectType, booleanAsIntAdapter)
                .setPrettyPrinting()
                .create()
            return Retrofit.Builder()
                .baseUrl(HamrazmApp.getBaseUrl("production"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
                .create(clazz)
        }
    }

    companion object {
        /**
         * Each getter here recomputes on every access, so userAgent reflects the current device
         * information each time it is read.
         */
        private val uniqueId: String
            get() = DeviceInformation.getDeviceInformationString()
        /**
         * Parts are joined with no separator: device name "Pixel 7" and release "14" start it as
         * "Pixel 714", followed directly by the device information string.
         */
        val userAgent: String
            get() = deviceName + androidVersion + uniqueId
        val androidVersion: String
            get() = Build.VERSION.RELEASE
        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Case-insensitive prefix test under the default locale: manufacturer "Google"
                // with model "google Pixel" gives "Google Pixel", while "samsung" with "SM-G991B"
                // gives "SamsungSM-G991B" with no space.
                return if (model.lowercase(
                        Locale.getDefault()
                    ).startsWith(
                        manufacturer.lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    model.capitalize()
                } else manufacturer.capitalize() + model
            }

        val apiLevel: String
            get() = Build.VERSION.SDK_INT.toString()
        val deviceBrand: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND
                // Same rule as deviceName, applied to Build.BRAND instead of the model.
                return if (brand.lowercase(
                        Locale.getDefault()
                    ).startsWith(
                        manufacturer.lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    brand.capitalize()
                } else manufacturer.capitalize() + brand
            }
    }
}
