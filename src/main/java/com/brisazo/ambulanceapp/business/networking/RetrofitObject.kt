/*
 * Builds one shared Gson and one shared Retrofit client when the object is first accessed, so
 * every caller gets the same configured instances. Gson reads dates by trying a list of patterns,
 * and it reads JsonNode and its subtypes with that type's own adapter. Retrofit converts request
 * and response bodies through that same Gson instance. It sends calls through an OkHttp client
 * with 30-second limits and two interceptors.
 */
package com.brisazo.ambulanceapp.business.networking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import api.CookieCaptureInterceptor
import api.HeaderInterceptor
import app.domain.JsonNode
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitObject {
    lateinit var retrofit: Retrofit
    lateinit var gson: Gson

    @JvmField
    var extraHeaders: MutableMap<String, String>? = null

    /**
     * Order matters: parse(String) stops once the pattern is satisfied, so a value with a time
     * part would match the date-only pattern with its time dropped if that pattern came first.
     */
    private val dateFormats = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
        "HH:mm:ss"
    )

    /**
     * A value with only a time part fails the first three patterns and falls through to the last
     * one, which places it on the epoch day.
     */
    class DateDeserializer : JsonDeserializer<Date?> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOF: Type,
            context: JsonDeserializationContext
        ): Date {
            // Try each supported format in turn; the first one that parses wins
            for (format in dateFormats) {
                try {
                    // A new formatter is built on each try because SimpleDateFormat is not
                    // thread-safe; Locale.US keeps parsing independent of the device locale.
                    val sdf = SimpleDateFormat(format, Locale.US)
                    // asString throws for JSON arrays or objects, and that exception is not a
                    // ParseException, so it escapes the loop.
                    return sdf.parse(json.asString)
                } catch (e: ParseException) {
                }
            }
            throw JsonParseException("Unparseable date: \"" + json.asString + "\". Supported formats: " + dateFormats.contentToString())
        }
    }

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())
        // The hierarchy form also covers subclasses of JsonNode, while registerTypeAdapter matches
        // only the exact class.
        gsonBuilder.registerTypeHierarchyAdapter(JsonNode::class.java, JsonNode.Adapter)
        // gson is assigned before Retrofit is built because the converter factory below captures
        // it.
        gson = gsonBuilder.create()


        // Retrofit rejects a base URL that does not end in a slash, so the property value must end
        // with one; the interceptors run on each request in the order they are added.
        retrofit = Retrofit.Builder()
            // The system property mhems.baseUrl points the app at another server (tests, the start
            // command); without it the app talks to its own backend.
            .baseUrl(System.getProperty("mhems.baseUrl") ?: "https://api.emergency.example/")
            .client(
                OkHttpClient.Builder()
                    .callTimeout(30L, TimeUnit.SECONDS)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(HeaderInterceptor())
                    .addInterceptor(CookieCaptureInterceptor())
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
