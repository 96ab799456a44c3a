/*
 * Holds an id and name read from the JSON keys id and name, defaulting to -1 and an empty name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;


public final class IdNamePair {

    @SerializedName("id")
    private final int itemId;

    @SerializedName("name")
    private final String itemName;

    public IdNamePair() {
        this.itemId = -1;
        this.itemName = "";
    }

    public final String getItemName() {
        return itemName;
    }
}
