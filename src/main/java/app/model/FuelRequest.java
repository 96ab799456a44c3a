/*
 * Maps a fuel request from JSON through Gson, using the keys in the annotations, and exposes most
 * fields through getters. Gson builds it with the no-arg constructor, which sets empty strings and
 * leaves the dates, the remark object and the list null. Gson then overwrites each field whose key
 * appears in the payload. The raw status string has no getter: getStatus resolves it to a
 * FuelRequestStatus, whose toString gives a display label. equals and hashCode cover all seventeen
 * fields null-safely.
 */
package app.model;

import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FuelRequest {
    /**
     * OTHER is the fallback that getStatus returns for any status text that matches no constant
     * name.
     */
    public enum FuelRequestStatus {
        OTHER,
        SENT,
        COMPLETED;

        public static final Companion Companion = new Companion();

        public static final class Companion {

        }

        /**
         * Compares this constant's name with the labelled constants' names: SENT prints Sent and
         * COMPLETED prints Completed. OTHER falls through to Enum.toString, which returns its
         * name.
         */
        public final String toString() {
            String name = this.name() ;
            String statusName = FuelRequestStatus.SENT.name();
            String label = "Sent";
            if(Intrinsics.areEqual(name, statusName)) {
                return label;
            }

            statusName = FuelRequestStatus.COMPLETED.name();
            label = "Completed";

            if(Intrinsics.areEqual(name, statusName)) {
                return label;
            }
            return super.toString();
        }

    }

    // Matches the server status to a status name ignoring case; unknown values map to OTHER.
    public final FuelRequestStatus getStatus() {

        String serverStatus = this.serverStatus;

        // An explicit JSON null can leave the field null, so null becomes an empty string here. An
        // empty string matches no constant name and ends as OTHER.
        if (serverStatus == null) {
            serverStatus ="";
        }

        FuelRequest.FuelRequestStatus.Companion.getClass();
        FuelRequest.FuelRequestStatus[] values = FuelRequest.FuelRequestStatus.values();

        Object match = null;
        int i = 0;
        while (i < values.length) {
            var element = values[i];
            // The match ignores case, so sent, SENT and Sent all give SENT. Surrounding spaces are
            // not trimmed, so ' sent' gives OTHER. The loop stops at the first match.
            if (StringsKt.equals(element.name(), (String) serverStatus, true)) {
                match = element;
                break;
            }
            i++;
        }

        FuelRequestStatus MemberByFuel = (FuelRequest.FuelRequestStatus) match;
         // With no match, match stays null, so the fallback makes getStatus return OTHER rather
         // than null.
         if (MemberByFuel == null) {
             MemberByFuel = FuelRequest.FuelRequestStatus.OTHER;
         }
        return MemberByFuel;
        }

    /**
     * Gson accepts either requestId or id as the key for this field, so payloads using either name
     * fill it.
     */
    @SerializedName(alternate = "id", value = "requestId")
    private final int requestId;

    /**
     * Either dateTime or fillingDate fills this field. How the date text is parsed depends on the
     * Gson instance doing the parsing.
     */
    @SerializedName(alternate = "fillingDate", value = "dateTime")
    private final Date fillingDate;

     /**
      * Raw status text. Read it through getStatus, which ignores case and maps unknown values to
      * OTHER.
      */
     @SerializedName("status")
      private final String serverStatus;

      @SerializedName("district")
      private final String district;

     @SerializedName("baseLocation")
     private final String baseLocation;

     @SerializedName("fuelstation")
    private final String fuelStation;

    @SerializedName("fuelQuantity")
    private final String fuelQuantity;

    @SerializedName("fuelamount")
    private final String fuelAmount;

    /**
     * The key must match the server's spelling exactly, or this field keeps its empty default.
     */
    @SerializedName("previosOdometer")
    private final String previousOdometer;

    @SerializedName("endOdometer")
    private final String endOdometer;

    @SerializedName("paymentMode")
    private final String paymentMode;

    @SerializedName("voucherNumber")
    private final String voucherNumber;

    @SerializedName("cardDate")
    private final String cardExpiryDate;

    @SerializedName("ambRegNo")
    private final String ambRegNo;

    /**
     * A nested JSON object parsed as ServerModel. It stays null when the key is absent.
     */
    @SerializedName("stdremark")
    private final ServerModel standardRemark;

    @SerializedName("onroadAmbulance")
    private final Date onRoadDateTime;

    @SerializedName("distManager")
    private final ArrayList<ServerModel> districtManager;


    /**
     * These defaults survive for any key missing from the JSON: requestId 0, empty text fields,
     * and null for both dates, the remark object and the manager list.
     */
    public FuelRequest() {
        super();
        this.requestId = 0;
        this.fillingDate = null;
        this.serverStatus = "";
        this.district = "";
        this.baseLocation = "";
        this.fuelStation = "";
        this.fuelQuantity = "";
        this.fuelAmount = "";
        this.previousOdometer = "";
        this.endOdometer = "";
        this.paymentMode = "";
        this.voucherNumber = "";
        this.cardExpiryDate = "";
        this.ambRegNo = "";
        this.standardRemark = null;
        this.onRoadDateTime = null;
        this.districtManager = null;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("FuelRequestModel(id=");
        builder.append(this.requestId) ;
        builder.append(", fillingDate=") ;
        builder.append(this.fillingDate);
        builder.append(", serverStatus=") ;
        builder.append(this.serverStatus) ;
        builder.append(", district=") ;
        builder.append(this.district) ;
        builder.append(", baseLocation=") ;
        builder.append(this.baseLocation) ;
        builder.append(", fuelStationName=") ;
        builder.append(this.fuelStation) ;
        builder.append(", fuelQuantity=") ;
        builder.append(this.fuelQuantity) ;
        builder.append(", fuelamount=") ;
        builder.append(this.fuelAmount) ;
        builder.append(", endOdometer=") ;
        builder.append(this.previousOdometer) ;
        builder.append(", startOdometer=") ;
        builder.append(this.endOdometer) ;
        builder.append(", paymentMode=") ;
        builder.append(this.paymentMode) ;
        builder.append(", voucherNumber=") ;
        builder.append(this.voucherNumber) ;
        builder.append(", cardExpiryDate=") ;
        builder.append(this.cardExpiryDate) ;
        builder.append(", ambRegNo=") ;
        builder.append(this.ambRegNo) ;
        builder.append(", standardRemark=") ;
        builder.append(this.standardRemark);
        builder.append(", onRoadDateTime=") ;
        builder.append(this.onRoadDateTime) ;
        builder.append(", districtManager=") ;
        builder.append(this.districtManager);
        builder.append(')');
        return builder.toString();
    }

    public final String getAmbRegNo() {
        return this.ambRegNo ;
    }

    public final String getCardExpiryDate() {
        return this.cardExpiryDate ;
    }

    public final String getDistrict() {
        return this.district;
    }

    /**
     * Kept as the raw text from the JSON, not a number, so parse it before doing arithmetic. It is
     * empty when the key was absent.
     */
    public final String getPreviousOdometer() {
        return this.previousOdometer ;
    }
    /**
     * Null when the payload had neither dateTime nor fillingDate.
     */
    public final Date getFillingDate() {
        return this.fillingDate ;
    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null never
        // throws. The lists compare element by element through ArrayList.equals. The first
        // differing field returns false.
        if(this != other) {
            if(!(other instanceof FuelRequest)) {
                return false;
            }
            if(this.requestId != (((FuelRequest)other).requestId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.fillingDate, (((FuelRequest)other).fillingDate))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.serverStatus, (((FuelRequest)other).serverStatus))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.district, (((FuelRequest)other).district))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.baseLocation, (((FuelRequest)other).baseLocation))) {
                return false;
            }
            if(!Intrinsics.areEqual(this.fuelStation, (((FuelRequest)other).fuelStation))) {
                return false;
            }
            if(!Intrinsics.areEqual(this.fuelQuantity, (((FuelRequest)other).fuelQuantity)))  {
                return false;
            }

            if(!Intrinsics.areEqual(this.fuelAmount, (((FuelRequest)other).fuelAmount)))  {
                return false;
            }

            if(!Intrinsics.areEqual(this.previousOdometer, (((FuelRequest)other).previousOdometer))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.endOdometer, (((FuelRequest)other).endOdometer))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.paymentMode, (((FuelRequest)other).paymentMode))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.voucherNumber, (((FuelRequest)other).voucherNumber))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.cardExpiryDate, (((FuelRequest)other).cardExpiryDate))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.ambRegNo, (((FuelRequest)other).ambRegNo))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.standardRemark, (((FuelRequest)other).standardRemark))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.onRoadDateTime, (((FuelRequest)other).onRoadDateTime))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.districtManager, (((FuelRequest)other).districtManager))) {
                return false;
            }
        }
        return true;
    }

    public final String getFuelQuantity() {
        return this.fuelQuantity ;
    }

    public final String getFuelStation() {
        return this.fuelStation ;
    }

    public final String getFuelAmount() {
        return this.fuelAmount ;
    }

    @Override
    public final int hashCode() {
        // Folds the same seventeen fields with multiplier 31, counting null as 0, which keeps the
        // hash consistent with equals. A default-constructed request has requestId 0, empty
        // strings (hash 0) and null references, so it hashes to 0. Int overflow only wraps the
        // value, which is acceptable for a hash.
        return (((((((((((((((Integer.hashCode(this.requestId) * 31
                + (this.fillingDate == null ? 0 : this.fillingDate.hashCode())) * 31
                + (this.serverStatus == null ? 0 : this.serverStatus.hashCode())) * 31
                + (this.district == null ? 0 : this.district.hashCode())) * 31
                + (this.baseLocation == null ? 0 : this.baseLocation.hashCode())) * 31
                + (this.fuelStation == null ? 0 : this.fuelStation.hashCode())) * 31
                + (this.fuelQuantity == null ? 0 : this.fuelQuantity.hashCode())) * 31
                + (this.fuelAmount == null ? 0 : this.fuelAmount.hashCode())) * 31
                + (this.previousOdometer == null ? 0 : this.previousOdometer.hashCode())) * 31
                + (this.endOdometer == null ? 0 : this.endOdometer.hashCode())) * 31
                + (this.paymentMode == null ? 0 : this.paymentMode.hashCode())) * 31
                + (this.voucherNumber == null ? 0 : this.voucherNumber.hashCode())) * 31
                + (this.cardExpiryDate == null ? 0 : this.cardExpiryDate.hashCode())) * 31
                + (this.ambRegNo == null ? 0 : this.ambRegNo.hashCode())) * 31
                + (this.standardRemark == null ? 0 : this.standardRemark.hashCode())) * 31
                + (this.onRoadDateTime == null ? 0 : this.onRoadDateTime.hashCode())) * 31
                + (this.districtManager == null ? 0 : this.districtManager.hashCode());
    }


    public final int getRequestId() {
        return this.requestId ;
    }

    public final Date getOnRoadDateTime() {
        return this.onRoadDateTime ;
    }

    public final String getPaymentMode() {
        return this.paymentMode ;
    }

    public final ServerModel getStandardRemark() {
        return this.standardRemark ;
    }

    public final String getEndOdometer() {
        return this.endOdometer ;
    }

    public final String getVoucherNumber() {
        return this.voucherNumber ;
    }
}
