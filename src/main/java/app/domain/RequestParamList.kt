/*
 * Wraps a Gson JsonArray, and add appends each item's element in call order.
 */
package app.domain

import com.google.gson.JsonArray

/** A JSON array of request entries, put into a RequestParams under one key. */
class RequestParamList @JvmOverloads constructor(@JvmField val json: JsonArray = JsonArray()) : JsonNode(json) {

    fun add(item: JsonNode) = json.add(item.element)
}
