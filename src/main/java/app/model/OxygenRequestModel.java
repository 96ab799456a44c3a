/*
 * Holds one oxygen request record read from JSON through Gson annotations, with read-only getters
 * and value-based equality. Gson fills the final fields by reflection, so any value missing from
 * the JSON keeps the default set by the no-argument constructor: empty text for strings, zero for
 * the id, and null for the dates, remark and manager list. The status is kept as raw server text
 * and only turned into an OxygenRequestStatus when getStatus is called, while equals, hashCode and
 * toString all work on that raw text.
 */
package app.model;

import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OxygenRequestModel {

   /**
    * Gson reads either "requestId" or "id" into this field and writes it back under "requestId".
    */
   @SerializedName(alternate = "id", value = "requestId")
   private final int requestId;

   /**
    * Accepts "dateTime" as well as "fillingDate" when reading, and stays null when neither key is
    * present.
    */
   @SerializedName(alternate = "dateTime", value = "fillingDate")
   private final Date fillingDate;

   /**
    * Kept exactly as the server sent it; callers get the parsed enum through getStatus.
    */
   @SerializedName("status")
   private final String status;

   @SerializedName("district")
   private final String district;

   @SerializedName("baseLocation")
   private final String baseLocation;

   @SerializedName("oxygenStation")
   private final String oxygenStation;

   @SerializedName("cylinderType")
   private final String cylinderType;

   @SerializedName("oxygenAmount")
   private final String oxygenAmount;

   @SerializedName("oxygenQuantity")
   private final String oxygenQuantity;

   @SerializedName("endOdometer")
   private final String endOdometer;

   /**
    * The JSON key is spelled "previosOdometer", so a payload must use that exact spelling for this
    * field to be filled.
    */
   @SerializedName("previosOdometer")
   private final String previousOdometer;

   @SerializedName("paymentMode")
   private final String paymentMode;

   @SerializedName("voucherNumber")
   private final String voucherNumber;

   @SerializedName("cardDate")
   private final String cardDate;

   /**
    * Read from the "onroadAmbulance" key into a Date.
    */
   @SerializedName("onroadAmbulance")
   private final Date onRoadDateTime;

   @SerializedName("supervisor")
   private final String supervisor;

   @SerializedName("ambRegNo")
   private final String ambRegNo;

   /**
    * A nested remark object, which stays null when the key is absent.
    */
   @SerializedName("stdremark")
   private final ServerModel standardRemark;

   /**
    * Stays null, not an empty list, when the JSON has no "distManager" key, so callers must check
    * for null before iterating.
    */
   @SerializedName("distManager")
   private final ArrayList<ServerModel> districtManager;

   /**
    * Gson builds the object through this constructor before it sets the fields it finds, so these
    * values remain for every key the payload leaves out.
    */
   public OxygenRequestModel() {
		requestId = 0;
		fillingDate = null;
		status = "";
		district = "";
		oxygenStation = "";
		baseLocation = "";
		oxygenAmount = "";
		oxygenQuantity = "";
		endOdometer = "";
		previousOdometer = "";
		paymentMode = "";
		cylinderType = "";
		voucherNumber = "";
		cardDate = "";
		onRoadDateTime = null;
		supervisor = "";
		ambRegNo = "";
		standardRemark = null;
		districtManager = null;
	}
	public String getAmbRegNo() {
		return ambRegNo;
	}

	public String getCardDate() {
		return cardDate;
	}

	public String getCylinderType() {
		return cylinderType;
	}

	public String getDistrict() {
		return district;
	}

	public ArrayList<ServerModel> getDistrictManager() {
		return districtManager;
	}

	public String getEndOdometer() {
		return endOdometer;
	}
	public int getRequestId() {
		return requestId;
	}
	public Date getOnRoadDateTime() {
		return onRoadDateTime;
	}
	public String getOxygenAmount() {
		return oxygenAmount;
	}
	public String getOxygenQuantity() {
		return oxygenQuantity;
	}
	public String getOxygenStation() {
		return oxygenStation;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public Date getFillingDate() {
		return fillingDate;
	}
	// Matches the server status against the enum names ignoring case; unknown values map to OTHER.
	public OxygenRequestModel.OxygenRequestStatus getStatus() {
		// A null status, as set by "status": null in the JSON, is treated as empty text, which
		// matches no enum name and so yields OTHER.
		String value = status;
		if (value == null) {
			value = "";
		}
		// For example, "completed" or "COMPLETED" gives COMPLETED and "pending" gives OTHER, while
		// the text "other" matches OTHER directly.
		for (OxygenRequestStatus candidate : OxygenRequestStatus.values()) {
			if (StringsKt.equals(candidate.name(), value, true)) {
				return candidate;
			}
		}
		return OxygenRequestStatus.OTHER;
	}
	public ServerModel getStandardRemark() {
		return standardRemark;
	}
	public String getPreviousOdometer() {
		return previousOdometer;
	}

	/**
	 * OTHER also serves as the fallback for any status text the server sends that matches no name
	 * here.
	 */
	public enum OxygenRequestStatus {
		OTHER, SENT, COMPLETED;

		@Override
		public String toString() {
			// SENT prints as "Sent" and COMPLETED as "Completed", while OTHER falls back to the
			// enum's own name and prints as "OTHER".
			String name = name();
			if (Intrinsics.areEqual((Object) name, (Object) SENT.name())) {
				return "Sent";
			} else {
				return Intrinsics.areEqual((Object) name, (Object) COMPLETED.name()) ? "Completed" : super.toString();
			}
		}

		public static final class Companion {
		}

		public static final OxygenRequestModel.OxygenRequestStatus.Companion Companion = new OxygenRequestModel.OxygenRequestStatus.Companion();
	}

	@Override
	public String toString() {
		// Some labels differ from the field names, such as requestDate for fillingDate and
		// startOdometer for previousOdometer, and the raw status string is printed rather than the
		// enum.
		return "OxygenRequestModel(id=" + requestId + ", requestDate=" + fillingDate + ", serverStatus=" + status + ", district=" + district + ", baseLocation=" + baseLocation + ", oxygenStation=" + oxygenStation + ", cylinderType=" + cylinderType + ", oxygenAmount=" + oxygenAmount + ", oxygenQuantity=" + oxygenQuantity + ", endOdometer=" + endOdometer + ", startOdometer=" + previousOdometer + ", paymentMode=" + paymentMode + ", voucherNumber=" + voucherNumber + ", cardExpiryDate=" + cardDate + ", onRoadDateTime=" + onRoadDateTime + ", supervisor=" + supervisor + ", ambRegNo=" + ambRegNo + ", standardRemark=" + standardRemark + ", districtManager=" + districtManager + ')';
	}

	@Override
	public int hashCode() {
		// Folds every field in declaration order with the multiply-by-31 step, a null field adding
		// 0, and int overflow simply wraps. It uses the same fields as equals, so equal objects
		// always hash alike.
		return (((((((((((((((((Integer.hashCode(requestId) * 31 + (fillingDate == null ? 0 : fillingDate.hashCode()))
				* 31 + (status == null ? 0 : status.hashCode()))
				* 31 + (district == null ? 0 : district.hashCode()))
				* 31 + (baseLocation == null ? 0 : baseLocation.hashCode()))
				* 31 + (oxygenStation == null ? 0 : oxygenStation.hashCode()))
				* 31 + (cylinderType == null ? 0 : cylinderType.hashCode()))
				* 31 + (oxygenAmount == null ? 0 : oxygenAmount.hashCode()))
				* 31 + (oxygenQuantity == null ? 0 : oxygenQuantity.hashCode()))
				* 31 + (endOdometer == null ? 0 : endOdometer.hashCode()))
				* 31 + (previousOdometer == null ? 0 : previousOdometer.hashCode()))
				* 31 + (paymentMode == null ? 0 : paymentMode.hashCode()))
				* 31 + (voucherNumber == null ? 0 : voucherNumber.hashCode()))
				* 31 + (cardDate == null ? 0 : cardDate.hashCode()))
				* 31 + (onRoadDateTime == null ? 0 : onRoadDateTime.hashCode()))
				* 31 + (supervisor == null ? 0 : supervisor.hashCode()))
				* 31 + (ambRegNo == null ? 0 : ambRegNo.hashCode()))
				* 31 + (standardRemark == null ? 0 : standardRemark.hashCode()))
				* 31 + (districtManager == null ? 0 : districtManager.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OxygenRequestModel)) {
			return false;
		}
		OxygenRequestModel oxygenRequestModel = (OxygenRequestModel) obj;
		// Compares the raw status text, so "sent" and "SENT" make two objects unequal even though
		// getStatus returns SENT for both. Intrinsics.areEqual treats two nulls as equal and
		// compares the list and remark with their own equals.
		return requestId == oxygenRequestModel.requestId && Intrinsics.areEqual(fillingDate, oxygenRequestModel.fillingDate) && Intrinsics.areEqual(status, oxygenRequestModel.status) && Intrinsics.areEqual(district, oxygenRequestModel.district) && Intrinsics.areEqual(baseLocation, oxygenRequestModel.baseLocation) && Intrinsics.areEqual(oxygenStation, oxygenRequestModel.oxygenStation) && Intrinsics.areEqual(cylinderType, oxygenRequestModel.cylinderType) && Intrinsics.areEqual(oxygenAmount, oxygenRequestModel.oxygenAmount) && Intrinsics.areEqual(oxygenQuantity, oxygenRequestModel.oxygenQuantity) && Intrinsics.areEqual(endOdometer, oxygenRequestModel.endOdometer) && Intrinsics.areEqual(previousOdometer, oxygenRequestModel.previousOdometer) && Intrinsics.areEqual(paymentMode, oxygenRequestModel.paymentMode) && Intrinsics.areEqual(voucherNumber, oxygenRequestModel.voucherNumber) && Intrinsics.areEqual(cardDate, oxygenRequestModel.cardDate) && Intrinsics.areEqual(onRoadDateTime, oxygenRequestModel.onRoadDateTime) && Intrinsics.areEqual(supervisor, oxygenRequestModel.supervisor) && Intrinsics.areEqual(ambRegNo, oxygenRequestModel.ambRegNo) && Intrinsics.areEqual(standardRemark, oxygenRequestModel.standardRemark) && Intrinsics.areEqual(districtManager, oxygenRequestModel.districtManager);
	}
}
