package app.ambulance;

import app.ui.DateUtils;

import java.util.Date;


import y7.b_2;
import util.PreferenceUtils;

/**
 * Filter sent with the call list request. Each field is written under the key in its annotation,
 * so renaming a field does not change the key.
 */
public final class AmbulanceCallFilter {

    @b_2("id")
    private Integer ambulanceId;

    @b_2("searchfor")
    private String searchText;

    @b_2("pageIndex")
    private int pageIndex;

    @b_2("fromDate")
    private String startDate;

    @b_2("toDate")
    private String endDate;

    @b_2("pageSize")
    private int pageSize;

    @b_2("inctype")
    private Integer callType;

    // Each set bit of i selects the default value of the matching argument.
    public AmbulanceCallFilter(Integer id, String searchText, int pageIndex, String startDate, String endDate, Integer callType, int i) {
        // Bits of i: 1 id, 2 searchText, 4 pageIndex, 8 startDate, 16 endDate, 32 pageSize, 64
        // callType. For example, 127 sets all seven, giving null, "", 1, the current time, "", 10
        // and null.
        id = (i & 1) != 0 ? null : id;
        searchText = (i & 2) != 0 ? "" : searchText;
        startDate = (i & 8) != 0 ? DateUtils.formatIsoDateTime(new Date()) : startDate;
        vc.g_2.f(searchText, "searchfor");
        pageIndex = (i & 4) != 0 ? 1 : pageIndex;
        endDate = (i & 16) != 0 ? "" : endDate;
        // No argument supplies pageSize. It is 10 only when bit 32 is set and 0 otherwise.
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
        // Folds every field with multiplier 31 in declaration order. It must cover the same fields
        // that equals compares.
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

    /**
     * Mask 127 sets every bit, so the nulls and zeros passed here are all replaced by defaults.
     */
    public AmbulanceCallFilter() {
        this(null, null, 0, null, null, null, 127);
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * pageIndex is the only field that can change after construction. Changing it changes equals
     * and hashCode, so avoid it while the filter is a hash key.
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
        return vc.g_2.a(this.ambulanceId, ambulanceCallFilter.ambulanceId) && vc.g_2.a(this.searchText, ambulanceCallFilter.searchText) && this.pageIndex == ambulanceCallFilter.pageIndex && vc.g_2.a(this.startDate, ambulanceCallFilter.startDate) && vc.g_2.a(this.endDate, ambulanceCallFilter.endDate) && this.pageSize == ambulanceCallFilter.pageSize && vc.g_2.a(this.callType, ambulanceCallFilter.callType);
    }
}
