/*
 * Builds Retrofit service proxies that share one OkHttp client and a Gson instance that reads
 * booleans leniently. Every request passes two interceptors in order: the first adds the stored
 * login token and a device-based User-Agent header, and the second adds client and app fields to
 * the GET query or POST form body, chosen by annotations on the invoked service method. Api is a
 * Kotlin object, so its client is built once, on first use, when a WebServiceBuilder is
 * constructed. enqueue runs an Observable on the IO scheduler, delivers on the main thread and
 * hands outcomes to SuccessConsumer and FailureConsumer.
 */
package ir.nordetor.hamrazm.data.remote

import android.annotation.SuppressLint
import android.os.Build

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.util.DeviceInformation
import ir.nordetor.hamrazm.util.decodeQueryString
import ir.nordetor.hamrazm.util.toEnglish

import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class WebServiceBuilder<S>(clazz: Class<S>) {

    /**
     * Created once per builder instance; the first construction triggers Api's initialization,
     * which builds the shared client.
     */
    val service: S = Api.createService(clazz)

    object Api {
        fun <T> createService(clazz: Class<T>): T {
            // The adapter is registered for both the primitive and the boxed Boolean type, so
            // Boolean and Boolean? fields both accept 0/1 numbers.
            val gson = GsonBuilder()
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAsIntAdapter)
                .registerTypeAdapter(Boolean::class.javaObjectType, booleanAsIntAdapter)
                .setPrettyPrinting()
                .create()

            val builder = Retrofit.Builder()
                .baseUrl(HamrazmApp.getBaseUrl("production"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)

            // A new Retrofit is built on each call, but every service created here uses the same
            // client and its interceptors.
            return builder.build().create(clazz)
        }

        private val logging =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

        private val client: OkHttpClient


        init {
            val builder = OkHttpClient.Builder()

            builder.interceptors().add(Interceptor {
                val requestBuilder = it.request().newBuilder()
                // The token is read from preferences on every request, so a new login takes effect
                // on the next call; with no token the Api_key header is left out.
                val token = CheckLoginTokenPref(HamrazmApp.applicationContext()).checkLoginToken
                if (token != null)
                    requestBuilder.addHeader("Api_key", token)
                requestBuilder.addHeader("User-Agent", userAgent)
                it.proceed(requestBuilder.build())
            })
            // Adds client credentials and app info for service methods carrying the matching annotations
            builder.interceptors().add(Interceptor {
                val request: Request = it.request()

                // Retrofit tags each request with the Invocation of the service method; without
                // that tag, method is null and no field is added.
                val invocation = request.tag(Invocation::class.java)
                val method = invocation?.method()

                val map = hashMapOf<String, String>()

                if (method?.getAnnotation(ClientName::class.java) != null)
                    map["client_name"] = HamrazmApp.getClientName("hamrazm")

                if (method?.getAnnotation(ClientId::class.java) != null)
                    map["client_id"] = HamrazmApp.getClientId("hamrazm")

                if (method?.getAnnotation(ClientSecret::class.java) != null)
                    map["client_secret"] = HamrazmApp.getClientSecret("hamrazm")

                if (method?.getAnnotation(Scope::class.java) != null)
                    map["scope"] = HamrazmApp.getScope("hamrazm")

                if (method?.getAnnotation(CurrentVersion::class.java) != null)
                    map["current_version"] = "0.6.0"

                if (method?.getAnnotation(PackageName::class.java) != null)
                    map["package_name"] = "ir.nordetor.hamrazm".replace(".debug", "")


                // For GET, the added fields are appended to the existing query parameters, whose
                // digits go through toEnglish first; each name and value is encoded again, so an
                // "&" or "=" inside a value stays in it. Example: "a=1" plus client_id=x gives
                // "a=1&client_id=x". HashMap order is not fixed.
                val newRequest = when (request.method) {
                    "GET" -> request.newBuilder()
                        .url(
                            request.url.newBuilder()
                                .query(null)
                                .apply {
                                    // The query is cleared and rebuilt even when map is empty, so
                                    // every GET has its parameter digits passed through toEnglish.
                                    for (i in 0 until request.url.querySize)
                                        addQueryParameter(request.url.queryParameterName(i).toEnglish(), request.url.queryParameterValue(i)?.toEnglish())
                                    map.entries.forEach { (key, value) -> addQueryParameter(key, value) }
                                }
                                .build()
                        )
                        .build()
                    "POST" -> {
                        // POST bodies are rebuilt only when some annotation added a field;
                        // otherwise the original body, of whatever type, is sent unchanged.
                        val body = if (map.isNotEmpty()) {
                            val builder = FormBody.Builder()
                            // The old body is read as UTF-8 text and parsed as a query string, so
                            // it is treated as form-encoded; its fields come before the added
                            // ones, and a null body adds none.
                            request.body.bodyToString().decodeQueryString().entries.forEach { (key, value) ->
                                builder.add(key, value)
                            }
                            map.entries.forEach { (key, value) -> builder.add(key, value) }
                            builder.build()
                        } else {
                            // With no added fields a POST must carry a body, since !! throws on
                            // null.
                            request.body!!
                        }

                        request.newBuilder().method(request.method, body).build()
                    }
                    else -> request
                }

                it.proceed(newRequest)
            })

            // Connect, read and write limits are 30 seconds each, and OkHttp may retry on
            // connection failures.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)
            builder.retryOnConnectionFailure(true)
            client = builder.build()
        }

        // Serializes a body into an okio Buffer and reads it back as UTF-8; a null body gives an
        // empty string.
        private fun RequestBody?.bodyToString(): String {
            if (this == null) return ""
            val buffer = Buffer()
            this.writeTo(buffer)
            return buffer.readUtf8()
        }

        // Lenient reading of booleans, primitive or nullable. Example: true gives true, 1 gives true, 0 gives
        // false, "TRUE" gives true, and "yes" gives false. Any other token throws.
        private val booleanAsIntAdapter: TypeAdapter<Boolean> = object : TypeAdapter<Boolean>() {
            override fun read(reader: JsonReader): Boolean? {
                val nextToken: JsonToken = reader.peek()
                return when (nextToken) {
                    JsonToken.BOOLEAN -> reader.nextBoolean()
                    // Any nonzero integer, such as -1 or 2, reads as true.
                    JsonToken.NUMBER -> reader.nextInt() != 0
                    JsonToken.STRING -> reader.nextString().toBoolean()
                    JsonToken.NULL -> {
                        reader.nextNull()
                        null
                    }
                    else -> throw IllegalStateException("Expected BOOLEAN or NUMBER but was " + nextToken)
                }
            }

            // Writing emits true or false literals, never 1 or 0.
            override fun write(writer: JsonWriter, value: Boolean?) {
                if (value == null) {
                    writer.nullValue()
                } else writer.value(value)
            }
        }
    }

    companion object {
        /**
         * Parts are joined with no separator: deviceName "GooglePixel 5" and release "13" give
         * "GooglePixel 513", followed by the device information string.
         */
        val userAgent: String
            get() = deviceName + androidVersion + uniqueId

        private val uniqueId: String
            get() = DeviceInformation.getDeviceInformationString()

        val androidVersion: String
            get() = Build.VERSION.RELEASE

        val apiLevel: String
            get() = Build.VERSION.SDK_INT.toString()

        val deviceBrand: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND
                // Case-insensitive prefix check: manufacturer "samsung" with brand "samsung" gives
                // "Samsung", while "Xiaomi" with "Redmi" gives "XiaomiRedmi".
                return if (brand.toLowerCase().startsWith(manufacturer.toLowerCase())) brand.capitalize()
                else manufacturer.capitalize() + brand
            }

        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Same rule for the model: "Nokia" with "nokia 3.4" gives "Nokia 3.4", and
                // "Google" with "Pixel 5" gives "GooglePixel 5".
                return if (model.toLowerCase().startsWith(manufacturer.toLowerCase()))
                    model.capitalize()
                else manufacturer.capitalize() + model
            }
    }

    @SuppressLint("CheckResult")
    fun <T> enqueue(call: Observable<T>, listener: ApiListener<T>) {
        // subscribeOn puts the subscription on the IO scheduler wherever it appears in the chain,
        // and observeOn runs both consumers on the main thread; the Disposable is not kept, so
        // outcomes reach the caller only through the listener.
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(SuccessConsumer(listener), FailureConsumer(listener))
    }
}
