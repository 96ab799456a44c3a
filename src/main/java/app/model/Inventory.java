/*
 * Gson-mapped stock line holding an id, a name and a count. The fields are private and have no
 * setters, and no code in the class assigns them, so their values come from deserialization.
 * equals and hashCode cover all three fields.
 */
package app.model;

import util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Inventory {
    @SerializedName("id")
    private int itemId;
    @SerializedName("name")
    private String stockName;
    @SerializedName("count")
    private int quantity;

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getStockName() {
        return this.stockName;
    }

    @Override
    public final String toString() {
        return "InventoryModel(id=" + this.itemId + ", stockName=" + this.stockName + ", quantity=" + this.quantity + ')';
    }

    @Override
    public final int hashCode() {
        // Folds itemId, stockName (through PreferenceUtils.combineHash) and quantity with
        // multiplier 31, the same three fields that equals checks.
        return Integer.hashCode(this.quantity) + PreferenceUtils.combineHash(this.stockName, Integer.hashCode(this.itemId) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Inventory)) {
            return false;
        }
        Inventory inventory = (Inventory) obj;
        // The ints compare with ==, while the name goes through Intrinsics.areEqual, so two null
        // names match.
        if (this.itemId != inventory.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockName, inventory.stockName)) {
            return false;
        }
        if (this.quantity == inventory.quantity) {
            return true;
        }
        return false;
    }
}
