/*
 * Holds the paging and filter parameters for the ambulance call list, each field mapped by Gson to
 * the JSON key in its SerializedName. The seven-argument constructor fills defaults from a bit
 * mask, and the no-argument one applies every default. equals, hashCode and toString cover all
 * seven fields, so two filters with the same values compare equal. Only pageIndex can change after
 * construction.
 */
package app.ambulance;

import app.ui.DateUtils;

import java.util.Date;


import util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AmbulanceCallFilter {

    @SerializedName("id")
    private Integer ambulanceId;

    @SerializedName("searchfor")
    private String searchText;

    @SerializedName("pageIndex")
    private int pageIndex;

    @SerializedName("fromDate")
    private String startDate;

    @SerializedName("toDate")
    private String endDate;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("inctype")
    private Integer callType;

    // Each set bit of i selects the default value of the matching argument.
    public AmbulanceCallFilter(Integer id, String searchText, int pageIndex, String startDate, String endDate, Integer callType, int i) {
        id = (i & 1) != 0 ? null : id;
        searchText = (i & 2) != 0 ? "" : searchText;
        // Bit 8 sets startDate to the current time formatted by DateUtils.formatIsoDateTime, so a
        // default filter holds the moment it was built.
        startDate = (i & 8) != 0 ? DateUtils.formatIsoDateTime(new Date()) : startDate;
        // Runs after the default is applied, so a null searchText throws only when bit 2 is clear.
        Intrinsics.checkNotNullParameter(searchText, "searchfor");
        pageIndex = (i & 4) != 0 ? 1 : pageIndex;
        endDate = (i & 16) != 0 ? "" : endDate;
        // pageSize has no argument: it is 10 with bit 32 set and 0 otherwise.
        int pageSize = (i & 32) != 0 ? 10 : 0;
        callType = (i & 64) != 0 ? null : callType;
        this.ambulanceId = id;
        this.searchText = searchText;
        this.pageIndex = pageIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageSize = pageSize;
        this.callType = callType;
    }

    @Override
    public final int hashCode() {
        Integer id = this.ambulanceId;
        // Each step adds one field's hash and multiplies the total by 31, with 0 for a null field.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = PreferenceUtils.combineHash(this.searchText, result, 31);
        result = (Integer.hashCode(this.pageIndex) + result) * 31;
        String start = this.startDate;
        result = (result + (start == null ? 0 : start.hashCode())) * 31;
        String end = this.endDate;
        result = (result + (end == null ? 0 : end.hashCode())) * 31;
        result = (Integer.hashCode(this.pageSize) + result) * 31;
        Integer type = this.callType;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AmbulanceCallFilter(id=");
        builder.append(this.ambulanceId);
        builder.append(", searchfor=");
        builder.append(this.searchText);
        builder.append(", pageIndex=");
        builder.append(this.pageIndex);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", pageLength=");
        builder.append(this.pageSize);
        builder.append(", callType=");
        builder.append(this.callType);
        builder.append(')');
        return builder.toString();
    }

    public AmbulanceCallFilter() {
        // 127 sets all seven mask bits (1+2+4+8+16+32+64), so id and callType are null, searchText
        // and endDate are empty, pageIndex is 1, pageSize is 10 and startDate is the current time.
        this(null, null, 0, null, null, null, 127);
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * Changing pageIndex also changes what equals and hashCode return.
     */
    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbulanceCallFilter)) {
            return false;
        }
        AmbulanceCallFilter ambulanceCallFilter = (AmbulanceCallFilter) obj;
        return Intrinsics.areEqual(this.ambulanceId, ambulanceCallFilter.ambulanceId) && Intrinsics.areEqual(this.searchText, ambulanceCallFilter.searchText) && this.pageIndex == ambulanceCallFilter.pageIndex && Intrinsics.areEqual(this.startDate, ambulanceCallFilter.startDate) && Intrinsics.areEqual(this.endDate, ambulanceCallFilter.endDate) && this.pageSize == ambulanceCallFilter.pageSize && Intrinsics.areEqual(this.callType, ambulanceCallFilter.callType);
    }
}
