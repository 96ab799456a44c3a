/*
 * Holds a maintenance request's details, filled by Gson from the JSON keys in the annotations and
 * flattened into an Android Parcel. writeToParcel and ParcelCreator.createFromParcel must walk the
 * sixteen fields in the same order. The nullable standardRemark and districtManager are each
 * preceded by a 0 or 1 presence flag, and the manager list also by its size. String lists use
 * writeStringList and createStringArrayList, which keep null distinct from empty. equals and
 * hashCode cover all sixteen fields null-safely.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ObdeMexMaintenanceDetails implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ObdeMexMaintenanceDetails> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<ObdeMexMaintenanceDetails> {
        @Override
        public final ObdeMexMaintenanceDetails createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int requestId = parcel.readInt();

            // The date was stored with writeSerializable, so it must be read back and cast. A null
            // date comes back as null.
            Date datetime = (Date) parcel.readSerializable();

            String rdoOdo = parcel.readString();

            String endOdo = parcel.readString();

            String remark = parcel.readString();

            String otherRemark = parcel.readString();

            // Reads the presence flag first. A 0 means writeToParcel saw null and wrote nothing
            // more; otherwise the remark's own data follows, and ServerModel.CREATOR consumes it.
            ServerModel standardRemark = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);

            // Uses the same flag scheme as the remark, followed by a count. Example: a list of two
            // managers was written as 1, 2 and then two entries, so this creates a list and reads
            // two. The sequence 1, 0 gives an empty list, while 0 alone gives null.
            var districtManager = parcel.readInt() == 0 ? null : new ArrayList();
           if (districtManager != null) {
               for (int size = parcel.readInt(), position = 0; !(position == size); position += 1) {
                   districtManager.add(ServerModel.CREATOR.createFromParcel(parcel));
               }
           }
            // Reads informedTo and then uploadedImages, in write order. A list written as null
            // comes back null, and an empty list comes back empty.
            ArrayList listOfNumbers = parcel.createStringArrayList();

            ArrayList informedTo = listOfNumbers;

            ArrayList createStringArrayList = parcel.createStringArrayList();

            ArrayList stringArrayList = createStringArrayList;

            // The six trailing strings come in writeToParcel's order: tyreType, uidNo, tyreModel,
            // tyreRemark, estimateCost, approvedCost.
            String tyreType=parcel.readString();
            String uidNumber=parcel.readString();
            String tyreModel=parcel.readString();
            String tyreRemark=parcel.readString();
            String estimateCost=parcel.readString();
            String approvedCost=parcel.readString();

            return new ObdeMexMaintenanceDetails(requestId, datetime, rdoOdo,
                    endOdo, remark, otherRemark, standardRemark,districtManager,informedTo,stringArrayList,tyreType,uidNumber,tyreModel,tyreRemark,estimateCost,approvedCost);
        }


        @Override
        public final ObdeMexMaintenanceDetails[] newArray(int size) {
            return new ObdeMexMaintenanceDetails[size];
        }
    }

    @SerializedName("requestId")
    private final int requestId;

    @SerializedName("exOnroadDatetime")
    private final Date expectedDate;

    @SerializedName("endOdometer")
    private final String startOdometer;

    @SerializedName("previosOdometer")
    private final String endOdometer;

    @SerializedName("remark")
    private final String remark;

    @SerializedName("otherUserRemark")
    private final String otherUserRemark;

    @SerializedName("stdremark")
    private final ServerModel standardRemark;

    @SerializedName("distManager")
    private final ArrayList<ServerModel> districtManager;

    /**
     * Null when the key is absent, because the no-arg constructor leaves it null rather than
     * empty.
     */
    @SerializedName("informedTo")
    private final ArrayList<String> informedTo;

    @SerializedName("uploadedImages")
    private final ArrayList<String> uploadedImages;

    @SerializedName("tyreType")
    private final String tyreType;

    @SerializedName("uidNo")
    private final String uidNo;

    @SerializedName("tyreModel")
    private final String tyreModel;

    @SerializedName("tyreRemark")
    private final String tyreRemark;

    @SerializedName("estimateCost")
    private final String estimateCost;

    @SerializedName("approvedCost")
    private final String approvedCost;

    /**
     * Every reference starts null and requestId starts at 0. Gson then sets only the keys present,
     * so absent lists and strings stay null rather than empty.
     */
    public ObdeMexMaintenanceDetails() {
        this(0,null,null,null,null,null,
                null,null,null,null,null,null,
                null,null,null,null);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ObdeMexMaintenanceDetailsModel(id=");
        builder.append(this.requestId) ;
        builder.append(", expectedDate=") ;
        builder.append(this.expectedDate);
        builder.append(", startOdometer=") ;
        builder.append(this.startOdometer) ;
        builder.append(", endOdometer=") ;
        builder.append(this.endOdometer) ;
        builder.append(", remark=") ;
        builder.append(this.remark) ;
        builder.append(", otherUserRemark=") ;
        builder.append(this.otherUserRemark) ;
        builder.append(", standardRemark=") ;
        builder.append(this.standardRemark) ;
        builder.append(", districtManager=") ;
        builder.append(this.districtManager) ;
        builder.append(", informedTo=") ;
        builder.append(this.informedTo);
        builder.append(", uploadedImages=") ;
        builder.append(this.uploadedImages) ;
        builder.append(", tyreType=") ;
        builder.append(this.tyreType) ;
        builder.append(", uidNo=") ;
        builder.append(this.uidNo) ;
        builder.append(", tyreModel=") ;
        builder.append(this.tyreModel) ;
        builder.append(", tyreRemark=") ;
        builder.append(this.tyreRemark) ;
        builder.append(", estimateCost=") ;
        builder.append(this.estimateCost) ;
        builder.append(", approvedCost=") ;
        builder.append(this.approvedCost);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Stores each argument as given, including the list references. If a caller later changes a
     * passed list, this object's contents, equals result and hash change too.
     */
    public ObdeMexMaintenanceDetails(int requestId, Date expectedDate, String startOdometer, String endOdometer ,
                                      String remark, String otherUserRemark,
                                      ServerModel standardRemark, ArrayList<ServerModel> districtManager, ArrayList<String> informedTo, ArrayList<String> uploadedImages, String tyreType, String uidNo, String tyreModel, String tyreRemark, String estimateCost, String approvedCost) {
        super();
         this.requestId = requestId;
         this.expectedDate = expectedDate;
         this.startOdometer = startOdometer;
         this.endOdometer = endOdometer;
        this.remark = remark ;
        this.otherUserRemark = otherUserRemark ;
         this.standardRemark = standardRemark;
         this.districtManager = districtManager;
         this.informedTo = informedTo;
         this.uploadedImages = uploadedImages;
         this.tyreType = tyreType;
         this.uidNo = uidNo;
         this.tyreModel = tyreModel;
         this.tyreRemark = tyreRemark;
         this.estimateCost = estimateCost;
         this.approvedCost = approvedCost;
    }

    public final String getApprovedCost() {
        return this.approvedCost;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in declaration order and returns false at the first difference. areEqual
        // treats two nulls as equal, and the lists compare element by element.
        if(this != other) {
            if(!(other instanceof ObdeMexMaintenanceDetails)) {
                return false;
            }
            if(this.requestId != (((ObdeMexMaintenanceDetails)other).requestId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.expectedDate, (((ObdeMexMaintenanceDetails)other).expectedDate))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.startOdometer, (((ObdeMexMaintenanceDetails)other).startOdometer))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.endOdometer, (((ObdeMexMaintenanceDetails)other).endOdometer))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.remark, (((ObdeMexMaintenanceDetails)other).remark))) {
                return false;
            }
            if(!Intrinsics.areEqual(this.otherUserRemark, (((ObdeMexMaintenanceDetails)other).otherUserRemark))) {
                return false;
            }
            if(!Intrinsics.areEqual(this.standardRemark, (((ObdeMexMaintenanceDetails)other).standardRemark)))  {
                return false;
            }

            if(!Intrinsics.areEqual(this.districtManager, (((ObdeMexMaintenanceDetails)other).districtManager)))  {
                return false;
            }

            if(!Intrinsics.areEqual(this.informedTo, (((ObdeMexMaintenanceDetails)other).informedTo))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.uploadedImages, (((ObdeMexMaintenanceDetails)other).uploadedImages))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.tyreType, (((ObdeMexMaintenanceDetails)other).tyreType))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.uidNo, (((ObdeMexMaintenanceDetails)other).uidNo))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.tyreModel, (((ObdeMexMaintenanceDetails)other).tyreModel))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.tyreRemark, (((ObdeMexMaintenanceDetails)other).tyreRemark))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.estimateCost, (((ObdeMexMaintenanceDetails)other).estimateCost))) {
                return false;
            }

            if(!Intrinsics.areEqual(this.approvedCost, (((ObdeMexMaintenanceDetails)other).approvedCost))) {
                return false;
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all sixteen fields with multiplier 31, counting null as 0, so the hash stays
        // consistent with equals. A default instance has requestId 0 and every reference null, so
        // it hashes to 0.
        return ((((((((((((((Integer.hashCode(this.requestId) * 31
                + (this.expectedDate == null ? 0 : this.expectedDate.hashCode())) * 31
                + (this.startOdometer == null ? 0 : this.startOdometer.hashCode())) * 31
                + (this.endOdometer == null ? 0 : this.endOdometer.hashCode())) * 31
                + (this.remark == null ? 0 : this.remark.hashCode())) * 31
                + (this.otherUserRemark == null ? 0 : this.otherUserRemark.hashCode())) * 31
                + (this.standardRemark == null ? 0 : this.standardRemark.hashCode())) * 31
                + (this.districtManager == null ? 0 : this.districtManager.hashCode())) * 31
                + (this.informedTo == null ? 0 : this.informedTo.hashCode())) * 31
                + (this.uploadedImages == null ? 0 : this.uploadedImages.hashCode())) * 31
                + (this.tyreType == null ? 0 : this.tyreType.hashCode())) * 31
                + (this.uidNo == null ? 0 : this.uidNo.hashCode())) * 31
                + (this.tyreModel == null ? 0 : this.tyreModel.hashCode())) * 31
                + (this.tyreRemark == null ? 0 : this.tyreRemark.hashCode())) * 31
                + (this.estimateCost == null ? 0 : this.estimateCost.hashCode())) * 31
                + (this.approvedCost == null ? 0 : this.approvedCost.hashCode());
    }

    /**
     * Returns the stored list itself, which may be null, so callers must check before iterating.
     */
    public final ArrayList<ServerModel> getDistrictManager() {
        return this.districtManager ;
    }

    public final String getEstimateCost() {
        return this.estimateCost ;
    }

    public final Date getExpectedDate() {
        return this.expectedDate ;
    }

    public final int getRequestId() {
        return this.requestId ;
    }

    public final ArrayList<String> getInformedTo() {
        return this.informedTo ;
    }

    public final String getOtherUserRemark() {
        return this.otherUserRemark ;
    }

    public final String getRemark() {
        return this.remark ;
    }

    public final ServerModel getStandardRemark() {
        return this.standardRemark ;
    }

    public final String getStartOdometer() {
        return this.startOdometer ;
    }

    public final String getTyreModel() {
        return this.tyreModel ;
    }

    public final String getTyreRemark() {
        return this.tyreRemark ;
    }

    public final String getTyreType() {
        return this.tyreType ;
    }

    public final String getUidNo() {
        return this.uidNo ;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Every write below must match a read in createFromParcel at the same position. Moving or
        // adding one shifts every later value.
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeInt(this.requestId);
        out.writeSerializable(this.expectedDate);
        out.writeString(this.startOdometer);
        out.writeString(this.endOdometer);
        out.writeString(this.remark);
        out.writeString(this.otherUserRemark);
        // Writes flag 0 for null, or 1 followed by the remark's own data. createFromParcel reads
        // the flag to decide whether to call ServerModel.CREATOR.
        if(this.standardRemark == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            this.standardRemark.writeToParcel(out, flags);
        }

        if(this.districtManager == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            // The size goes before the entries so the reader knows how many ServerModel records to
            // consume. Entries are written in iteration order, so list order survives the round
            // trip.
            out.writeInt(this.districtManager.size());

            Iterator iterator = this.districtManager.iterator();
            while(iterator.hasNext() ) {
                ((ServerModel)iterator.next()).writeToParcel(out, flags);
            }
        }
        // writeStringList records a null list differently from an empty one, which
        // createStringArrayList then restores.
        out.writeStringList(this.informedTo);
        out.writeStringList(this.uploadedImages);
        out.writeString(this.tyreType);
        out.writeString(this.uidNo);
        out.writeString(this.tyreModel);
        out.writeString(this.tyreRemark);
        out.writeString(this.estimateCost);
        out.writeString(this.approvedCost);
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public final ArrayList<String> getUploadedImages() {
        return this.uploadedImages;
    }

}
