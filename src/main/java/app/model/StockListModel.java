/*
 * Holds two lists of AmbulanceStockDetails, read from the JSON keys "list" and "otherList", with
 * value-style equality, hashing and printing over both lists.
 */
package app.model;


import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StockListModel {
    @SerializedName("list")
    private final ArrayList<AmbulanceStockDetails> list;
    @SerializedName("otherList")
    private final ArrayList<AmbulanceStockDetails> otherList;

    /**
     * Both lists start empty rather than null, so the getters can be iterated straight after
     * construction.
     */
    public StockListModel() {
        this.list = new ArrayList<>();
        this.otherList = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, so additions by a caller change this model and its hash.
     */
    public final ArrayList<AmbulanceStockDetails> getList() {
        return this.list;
    }

    public final ArrayList<AmbulanceStockDetails> getOtherList() {
        return this.otherList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockListModel)) {
            return false;
        }
        StockListModel stockListModel = (StockListModel) other;
        return Intrinsics.areEqual(this.list, stockListModel.list) && Intrinsics.areEqual(this.otherList, stockListModel.otherList);
    }

    @Override
    public final int hashCode() {
        ArrayList<AmbulanceStockDetails> list = this.list;
        // A null list counts as 0. Otherwise the hash is 31 × list hash + otherList hash.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        ArrayList<AmbulanceStockDetails> otherList = this.otherList;
        return hashCode + (otherList != null ? otherList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StockListModel(list=");
        sb.append(this.list);
        sb.append(", otherList=");
        sb.append(this.otherList);
        sb.append(')');
        return sb.toString();
    }
}
