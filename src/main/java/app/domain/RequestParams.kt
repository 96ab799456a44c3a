/*
 * Every put writes straight into the wrapped JsonObject, so a repeated key replaces its earlier
 * value and a null value is stored as JSON null.
 */
package app.domain

import com.google.gson.JsonObject

/** The JSON object a caller builds as the body of an ApiService call. */
class RequestParams @JvmOverloads constructor(@JvmField val json: JsonObject = JsonObject()) : JsonNode(json) {

    fun put(key: String, value: String?) = json.addProperty(key, value)

    fun put(key: String, value: Number?) = json.addProperty(key, value)

    fun put(key: String, value: Boolean?) = json.addProperty(key, value)

    fun put(key: String, value: JsonNode?) = json.add(key, value?.element)
}
