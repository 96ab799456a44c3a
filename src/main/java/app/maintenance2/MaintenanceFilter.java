/*
 * Holds the paging and search criteria for a maintenance request query, along with the JSON keys
 * Gson uses for each field. The masked constructor fills defaults for the arguments it selects.
 * equals, hashCode and toString cover the same five fields, and only the page index can change
 * after construction.
 */
package app.maintenance2;

import util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;



public final class MaintenanceFilter
{

	/**
	 * These SerializedName values fix the JSON keys, so renaming a field does not change what Gson
	 * reads or writes.
	 */
	@SerializedName("maintenanceType")
	private Integer maintenanceType;

	@SerializedName("vehicleNumber")
	private String vehicleNumber;

	@SerializedName("pageIndex")
	private int pageIndex;

	@SerializedName("pageSize")
	private int pageSize;

	@SerializedName("type")
	private Integer type;

	public MaintenanceFilter()
	{
		// 31 sets all five mask bits, which gives no maintenance type, the default vehicle number,
		// page index 1, page size 5 and no type.
		this(null, null, 0, null, 31);

	}

	public final int getPageIndex()
	{
		return pageIndex;
	}

	public final int getPageSize()
	{
		return pageSize;
	}

	// Bits of i select which arguments fall back to their defaults
	public MaintenanceFilter(Integer maintenanceType, String vehicleNumber, int pageIndex, Integer type, int i)
	{
		if ((i & 1) != 0)
			maintenanceType = null;
		if ((i & 2) != 0)
			vehicleNumber = "";
		// The null check runs after the bit-2 default, so a null vehicle number is accepted only
		// when bit 2 is set. Otherwise construction fails.
		Intrinsics.checkNotNullParameter(vehicleNumber, "vehicleNumber");
		pageIndex = (i & 4) != 0 ? 1 : pageIndex;
		int pageSize = (i & 8) != 0 ? 5 : 0;
		type = (i & 16) != 0 ? null : type;
		this.maintenanceType = maintenanceType;
		this.vehicleNumber = vehicleNumber;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.type = type;
	}

	@Override
	public final int hashCode() {
		Integer maintenanceType = this.maintenanceType;
		// A null maintenance type and a null type each count as 0. The fields are folded with
		// multiplier 31 and match the ones equals compares.
		return ((((PreferenceUtils.combineHash(vehicleNumber, (maintenanceType == null ? 0 : maintenanceType.hashCode()) * 31, 31) + Integer.hashCode(pageIndex)) * 31) + Integer.hashCode(pageSize)) * 31 + (this.type == null ? 0 : this.type.hashCode()));
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("MaintenanceFilter(maintenanceType=");
		builder.append(this.maintenanceType);
		builder.append(", vehicleNumber=");
		builder.append(this.vehicleNumber);
		builder.append(", pageIndex=");
		builder.append(this.pageIndex);
		builder.append(", pageSize=");
		builder.append(this.pageSize);
		builder.append(", type=");
		builder.append(this.type);
		builder.append(')');
		return builder.toString();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof MaintenanceFilter))
			return false;
		MaintenanceFilter filter = (MaintenanceFilter)other;
		if (!Intrinsics.areEqual(this.maintenanceType, filter.maintenanceType))
			return false;
		if (!Intrinsics.areEqual(this.vehicleNumber, filter.vehicleNumber))
			return false;
		if (this.pageIndex != filter.pageIndex)
			return false;
		if (this.pageSize != filter.pageSize)
			return false;
		return Intrinsics.areEqual(this.type, filter.type);
	}

	/**
	 * pageIndex is part of equals and hashCode, so a filter changed while it sits in a hash-based
	 * set or map stays under its old hash.
	 */
	public final void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}
}
