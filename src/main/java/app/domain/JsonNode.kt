/*
 * Wraps a Gson JsonElement so that one type both reads server data and builds request bodies, with
 * RequestParams and RequestParamList as its object and array forms. The Adapter lets Gson write a
 * node as its element and read JSON back into the narrowest wrapper.
 */
package app.domain

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * A JSON value as the server sent it (the data of the calls that have no model), or a request
 * body being built (RequestParams, RequestParamList).
 */
open class JsonNode(@JvmField val element: JsonElement) {

    /**
     * Gson throws IllegalStateException here when the element is not a JSON object.
     */
    fun asJsonObject(): RequestParams = RequestParams(element.asJsonObject)

    fun asString(): String = element.asString

    fun asInt(): Int = element.asInt

    fun asBoolean(): Boolean = element.asBoolean

    /** The member [key] of an object node, or null when it is absent or this is no object. */
    operator fun get(key: String): JsonNode? = (element as? JsonObject)?.get(key)?.let { JsonNode(it) }

    override fun toString(): String = element.toString()

    /** Writes a node as its JSON and reads any JSON back as a node (RetrofitObject's gson). */
    object Adapter : JsonSerializer<JsonNode>, JsonDeserializer<JsonNode> {
        override fun serialize(src: JsonNode, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = src.element

        // A RequestParams target with non-object JSON, such as [1,2], throws on asJsonObject,
        // while [1,2] read as a JsonNode stays a plain node.
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JsonNode =
            // an object comes back as RequestParams, the object node that the observers test for
            if (typeOfT == RequestParams::class.java || json.isJsonObject) RequestParams(json.asJsonObject) else JsonNode(json)
    }
}
