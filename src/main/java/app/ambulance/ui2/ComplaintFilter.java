/*
 * Request body for paging complaint and replacement lists; Gson writes it using the keys given in
 * @SerializedName. Every value is fixed at construction except pageIndex, which callers advance
 * with setPageIndex. In the main constructor, a bit mask chooses which arguments are replaced by
 * defaults, in the pattern Kotlin uses to compile default parameters. equals and hashCode both
 * cover all six fields.
 */
package app.ambulance.ui2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DateUtils;
import util.PreferenceUtils;

public final class ComplaintFilter {

    public final int getPageIndex() {
        return pageIndex;
    }
    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @SerializedName("searchfor")
    private String searchFor;

    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("toDate")
    private String toDate;

    @SerializedName("pageIndex")
    private int pageIndex;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("ambStatusSearch")
    private String ambStatus;

    /**
     * Each set bit replaces one argument: 1 sets the search text to "", 2 sets fromDate to today's
     * ISO date, 4 sets toDate to "", 8 sets pageIndex to 1, 0x20 sets ambulanceType to null. Page
     * size has no argument: bit 0x10 gives 5, a clear bit gives 0. E.g. mask 0x18 keeps the given
     * strings, sets pageIndex to 1 and pageSize to 5.
     */
    public ComplaintFilter(String searchFor, String fromDate, String toDate, int pageIndex, String ambulanceType, int mask) {
        if ((mask & 1) != 0) {
            searchFor = "";
        }
        if ((mask & 2) != 0) {
            fromDate = DateUtils.formatIsoDate(new Date());
        }
        if ((mask & 4) != 0) {
            toDate = "";
        }
        if ((mask & 8) != 0) {
            pageIndex = 1;
        }
        int pageSize = (mask & 0x10) != 0 ? 5 : 0;
        if ((mask & 0x20) != 0) {
            ambulanceType = null;
        }
        this.searchFor = searchFor;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.ambStatus = ambulanceType;
    }

    // The form Kotlin callers use: page size keeps its default of 5
    public ComplaintFilter(String searchFor, String fromDate, String toDate, int pageIndex, String ambStatus) {
        this(searchFor, fromDate, toDate, pageIndex, ambStatus, 0x10);
    }

    @Override
    public final String toString() {
        // The labels here differ from the serialized keys (startDate, endDate, pageLength,
        // ambType), so this text does not match the JSON.
        StringBuilder sb = new StringBuilder("ComplaintReplacementFilter(searchfor=");
        sb.append(this.searchFor);
        sb.append(", startDate=");
        sb.append(this.fromDate);
        sb.append(", endDate=");
        sb.append(this.toDate);
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", pageLength=");
        sb.append(this.pageSize);
        sb.append(", ambType=");
        return PreferenceUtils.appendAndBuild(sb, this.ambStatus, ')');
    }

    public ComplaintFilter() {
        // Mask 63 sets all six bits, so every field takes its default: "", today's date, "", page
        // 1, size 5, null status.
        this(null, null, null, 0, null, 63);
    }

    @Override
    public final int hashCode() {
        // Combines fields with the 31 multiplier in the order searchFor, fromDate, toDate,
        // pageIndex, pageSize, ambStatus, the same fields equals compares. The nullable strings
        // add 0 when null.
        int hashCode = this.searchFor.hashCode() * 31;
        String str = this.fromDate;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.toDate;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return (this.ambStatus == null ? 0 : this.ambStatus.hashCode()) + ((Integer.hashCode(this.pageSize) + ((Integer.hashCode(this.pageIndex) + ((hashCode2 + i) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComplaintFilter)) {
            return false;
        }
        ComplaintFilter complaintFilter = (ComplaintFilter) other;
        // Intrinsics.areEqual treats two nulls as equal, so two filters with null strings still
        // match.
        if (!Intrinsics.areEqual(this.searchFor, complaintFilter.searchFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDate, complaintFilter.fromDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDate, complaintFilter.toDate)) {
            return false;
        }
        if (this.pageIndex != complaintFilter.pageIndex) {
            return false;
        }
        if (this.pageSize != complaintFilter.pageSize) {
            return false;
        }

        if (!Intrinsics.areEqual(this.ambStatus, complaintFilter.ambStatus)) {
            return false;
        }
        return true;
    }
}
