/*
 * Describes one stock item inside an ambulance stock request, mapped from JSON keys by Gson.
 * count, checked and dispatchedQuantity have setters, so a caller can record a selection and an
 * amount to dispatch on the same object after it is built. The four-argument constructor uses bits
 * of its defaults mask to choose, field by field, between the passed value and a default. The
 * no-argument constructor sets every bit. equals and hashCode cover all nine fields, so changing
 * count, checked or dispatchedQuantity changes the hash of an object already stored in a hashed
 * collection.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class AmbulanceStockDetails {
    @SerializedName(value = "id")
    private final int id;
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "count")
    private int count;
    @SerializedName(value = "checked")
    private Boolean checked;
    @SerializedName(value = "avaQuanInAmb")
    private Integer availableQuantity;
    @SerializedName(value = "avaStock")
    private Integer availableStock;
    @SerializedName(value = "dispatchQuan")
    private Integer dispatchedQuantity;
    @SerializedName(value = "requestQuan")
    private Integer requestedQuantity;
    public Integer receivedQuantity;

    // Each set bit in defaults replaces the matching value with its default ("", 0, false or 0); unset quantities stay null
    public AmbulanceStockDetails(String name, int count, Boolean checked, int defaults) {
        super();
        // One boxed zero is shared by every quantity whose bit is set.
        Integer zero = 0;
        // The lowest bit, 1, is never tested, and id is always 0 from this constructor.
        this.id = 0;
        // For example, defaults 0x06 yields name "" and count 0 whatever was passed, while checked
        // keeps its argument.
        this.name = (defaults & 2) != 0 ? "" : name;
        this.count = (defaults & 4) != 0 ? 0 : count;
        this.checked = (defaults & 8) != 0 ? Boolean.FALSE : checked;
        // The quantity fields take no argument, so a clear bit leaves them null rather than
        // keeping a passed value. For example, defaults 0x90 sets availableQuantity and
        // requestedQuantity to 0 and leaves availableStock, dispatchedQuantity and
        // receivedQuantity null.
        this.availableQuantity = (defaults & 0x10) != 0 ? zero : null;
        this.availableStock = (defaults & 0x20) != 0 ? zero : null;
        this.dispatchedQuantity = (defaults & 0x40) != 0 ? zero : null;
        this.requestedQuantity = (defaults & 0x80) != 0 ? zero : null;
        this.receivedQuantity = (defaults & 0x100) != 0 ? zero : null;
    }


    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public Boolean getChecked() {
        return this.checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public Integer getAvailableQuantity() {
        return this.availableQuantity;
    }

    public Integer getAvailableStock() {
        return this.availableStock;
    }

    public Integer getDispatchedQuantity() {
        return this.dispatchedQuantity;
    }

    /**
     * The boxed type accepts null, which equals and hashCode treat as a distinct value from 0.
     */
    public void setDispatchedQuantity(Integer dispatchedQuantity) {
        this.dispatchedQuantity = dispatchedQuantity;
    }

    public Integer getRequestedQuantity() {
        return this.requestedQuantity;
    }


    public String toString() {
        return "AmbulanceStockDetailsModel(id=" + this.id + ", name=" + this.name + ", count=" + this.count + ", checked=" + this.checked + ", availableQuantity=" + this.availableQuantity + ", availableStock=" + this.availableStock + ", dispatchedQuantity=" + this.dispatchedQuantity + ", requestedQuantity=" + this.requestedQuantity + ", receivedQuantity=" + this.receivedQuantity + ')';
    }

    public AmbulanceStockDetails() {
        // 511 is 0x1FF, which sets every tested bit from 2 through 0x100. The null and 0 arguments
        // are all replaced, giving name "", count 0, checked FALSE and all five quantities 0.
        this(null, 0, null, 511);
    }


    /**
     * Each nullable field adds 0 when null. The fields are folded in the same order equals checks
     * them, so equal objects produce equal hashes.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31) + (this.name != null ? this.name.hashCode() : 0);
        result = (result * 31) + Integer.hashCode(this.count);
        result = (result * 31) + (this.checked != null ? this.checked.hashCode() : 0);
        result = (result * 31) + (this.availableQuantity != null ? this.availableQuantity.hashCode() : 0);
        result = (result * 31) + (this.availableStock != null ? this.availableStock.hashCode() : 0);
        result = (result * 31) + (this.dispatchedQuantity != null ? this.dispatchedQuantity.hashCode() : 0);
        result = (result * 31) + (this.requestedQuantity != null ? this.requestedQuantity.hashCode() : 0);
        result = (result * 31) + (this.receivedQuantity != null ? this.receivedQuantity.hashCode() : 0);
        return result;
    }


    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AmbulanceStockDetails)) {
            return false;
        } else {
            AmbulanceStockDetails that = (AmbulanceStockDetails) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.count != that.count) {
                return false;
            } else if (!Intrinsics.areEqual(this.checked, that.checked)) {
                return false;
            } else if (!Intrinsics.areEqual(this.availableQuantity, that.availableQuantity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.availableStock, that.availableStock)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dispatchedQuantity, that.dispatchedQuantity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.requestedQuantity, that.requestedQuantity)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.receivedQuantity, that.receivedQuantity);
            }
        }
    }

}
