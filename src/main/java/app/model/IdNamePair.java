package app.model;

import json.JsonKey;

public final class IdNamePair {

    @JsonKey("id")
    private final int itemId;

    @JsonKey("name")
    private final String itemName;

    /**
     * The no-argument constructor gives id -1 and an empty, non-null name.
     */
    public IdNamePair() {
        this.itemId = -1;
        this.itemName = "";
    }

    public final String getItemName() {
        return itemName;
    }
}
