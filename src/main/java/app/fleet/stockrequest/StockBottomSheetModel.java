/*
 * Value holder that pairs a request list type with its stock items. Equality, hashing and the text
 * form are all derived from both fields.
 */
package app.fleet.stockrequest;

import requestlist.RequestListType;
import app.model.AmbulanceStockDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StockBottomSheetModel {
    public RequestListType type;
    public ArrayList<AmbulanceStockDetails> stockList;

    @Override
    public final String toString() {
        return new StringBuilder("StockBottomSheetModel(type=").append(type).append(", stockList=")
                .append(stockList).append(')').toString();
    }

    public StockBottomSheetModel(RequestListType type, ArrayList<AmbulanceStockDetails> stockList) {
        this.type = type;
        this.stockList = stockList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockBottomSheetModel)) {
            return false;
        }
        StockBottomSheetModel other = (StockBottomSheetModel) o;
        // The type is compared by reference, and the list with Intrinsics.areEqual, which is
        // null-safe and compares elements with equals.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(stockList, other.stockList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing requires a non-null type and list. The
        // hash is type.hashCode() * 31 + stockList.hashCode().
        int result = type.hashCode() * 31;
        return stockList.hashCode() + result;
    }
}
