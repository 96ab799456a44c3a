/*
 * Carries one patient availability option: an id and name, an editable remark, and an optional
 * "other" choice with free text. As a Parcelable, it writes the Boolean otherSelected as a
 * presence flag followed by its value, so that null survives the trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class PatientAvailability implements Parcelable {

	@SerializedName("id") private final int id;
	@SerializedName("name") private final String name;
	@SerializedName("remark") private String remark;
	@SerializedName("otherSelected") private Boolean otherSelected;
	@SerializedName("other") private String other;

	public static final Creator<PatientAvailability> CREATOR = new Creator<PatientAvailability>() {

		public PatientAvailability createFromParcel(Parcel in) {
			int id = in.readInt();
			String name = in.readString();
			String remark = in.readString();
			// Reads the presence flag first; the second readInt runs only when the flag is
			// nonzero, and any nonzero value becomes true.
			Boolean otherSelected = in.readInt() == 0 ? null : in.readInt() != 0;
			String other = in.readString();

			return new PatientAvailability(id, name, remark, otherSelected, other);
		}

		public PatientAvailability[] newArray(int size) {
			return new PatientAvailability[size];
		}
	};

	public PatientAvailability() {
		// Mask 31 sets all five bits, giving id -1, empty name, empty remark, null otherSelected
		// and empty other.
		this(0, null, null, null, 31);
	}

	// each set bit in mask replaces the matching argument with its default
	public PatientAvailability(int id, String name, Boolean otherSelected, String other, int mask) {
		// Example mask 1: only id becomes -1; name, otherSelected and other pass through, and
		// remark is null because bit 4 is clear. Bit 8 defaults otherSelected to null, while the
		// other bits default to -1 or empty text.
		this((mask & 1) != 0 ? -1 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? null : otherSelected, (mask & 16) != 0 ? "" : other);
	}

	public PatientAvailability(int id, String name, String remark, Boolean otherSelected, String other) {
		this.id = id;
		this.name = name;
		this.remark = remark;
		this.otherSelected = otherSelected;
		this.other = other;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public String getName() {
		return name;
	}

	public String getOther() {
		return other;
	}

	public Boolean getOtherSelected() {
		return otherSelected;
	}

	public String getRemark() {
		return remark;
	}

	@Override
	public int hashCode() {
		// Calls hashCode on the remark with no null check, so remark must be non-null here, unlike
		// name, otherSelected and other. All five fields feed the hash, matching equals.
		return (((getRemark().hashCode() + ((Integer.hashCode(id) * 31) + (getName() == null ? 0 : getName().hashCode())) * 31) * 31 + (getOtherSelected() == null ? 0 : getOtherSelected().hashCode())) * 31) + (getOther() == null ? 0 : getOther().hashCode());
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
		out.writeString(remark);
		// A lone 0 marks null; otherwise 1 is followed by 1 for true or 0 for false, the layout
		// the CREATOR expects.
		if (otherSelected == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(otherSelected ? 1 : 0);
		}
		out.writeString(other);
	}

	public String toString() {
		return "PatientAvailabilityModel(id=" + id + ", name=" + name + ", remark=" + getRemark() + ", otherSelected=" + getOtherSelected() + ", other=" + getOther() + ')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;

		if (!(other instanceof PatientAvailability)) return false;

		PatientAvailability that = (PatientAvailability) other;
		return getId() == that.getId() &&
				Intrinsics.areEqual(getName(), that.getName()) &&
				Intrinsics.areEqual(getRemark(), that.getRemark()) &&
				Intrinsics.areEqual(getOtherSelected(), that.getOtherSelected()) &&
				Intrinsics.areEqual(getOther(), that.getOther());
	}

	public final int getId() {
		return this.id;
	}

	/**
	 * Rejects null, keeping the non-null remark that hashCode needs. Remark is part of equals and
	 * hashCode, so changing it on an object held in a hash-based collection changes its hash.
	 */
	public final void setRemark(String remark) {
		Intrinsics.checkNotNullParameter(remark, "<set-?>");
		this.remark = remark;
	}
}
