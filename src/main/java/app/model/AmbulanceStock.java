/*
 * Holds one ambulance stock request as Gson reads it from JSON, with each field bound to its JSON
 * key by @SerializedName. The raw status text is kept as a string. getStatusType turns it into a
 * Status on demand through Status.Companion.fromValue, and Status.toString then supplies a display
 * label. Equality and hashing cover all six fields.
 */
package app.model;


import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmbulanceStock {

    public enum Status {
        OTHER,
        SENT,
        PENDING,
        APPROVED,
        DISPATCHED,
        RECEIVED;

        public static final Companion Companion = new Companion();

        /**
         * Compares the constant's name with each labelled constant in turn and returns a
         * capitalised label, so DISPATCHED gives "Dispatched". OTHER has no branch and falls
         * through to Enum.toString, which prints "OTHER".
         */
        public String toString() {
            String name = name();
            return Intrinsics.areEqual(name, SENT.name()) ? "Sent"
                    : Intrinsics.areEqual(name, PENDING.name()) ? "Pending"
                    : Intrinsics.areEqual(name, APPROVED.name()) ? "Approved"
                    : Intrinsics.areEqual(name, DISPATCHED.name()) ? "Dispatched"
                    : Intrinsics.areEqual(name, RECEIVED.name()) ? "Received" : super.toString();
        }

        public static final class Companion {
            // Matches the status name ignoring case; unknown names map to OTHER
            public static Status fromValue(String status) {
                for (Status value : Status.values()) {
                    if (StringsKt.equals(value.name(), status, true)) {
                        return value;
                    }
                }
                // A null argument equals no constant name under StringsKt.equals, so null also
                // ends here.
                return Status.OTHER;
            }
        }
    }

    @SerializedName("id")
    private final int id;
    @SerializedName("stockItem")
    private final String stockItem;
    @SerializedName("dateTime")
    private final Date requestDate;
    @SerializedName("status")
    private final String status;
    @SerializedName("ambRegNo")
    private final String ambulanceNumber;
    @SerializedName("district")
    private final String district;

    /**
     * Gson can build through this no-argument constructor and then set only the fields whose keys
     * appear in the JSON. A missing key therefore keeps the empty string or null set here.
     */
    public AmbulanceStock() {
        this.id = 0;
        this.stockItem = "";
        this.requestDate = null;
        this.status = "";
        this.ambulanceNumber = "";
        this.district = "";
    }

    public final int getId() {
        return this.id;
    }

    public final String getAmbulanceNumber() {
        return this.ambulanceNumber;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final Date getRequestDate() {
        return this.requestDate;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * A null status becomes "" before lookup, and since no constant is named "", that case returns
     * OTHER.
     */
    public final Status getStatusType() {
        return Status.Companion.fromValue(this.status != null ? this.status : "");
    }

    public String toString() {
        return "AmbulanceStock(id=" + this.id + ", stockItem=" + this.stockItem + ", requestDate=" + this.requestDate + ", status=" + this.status + ", ambulanceNumber=" + this.ambulanceNumber + ", district=" + this.district + ')';
    }


    /**
     * Folds the same six fields that equals compares, in the same order, with multiplier 31, so
     * equal objects hash alike. requestDate and status add 0 when null.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31) + this.stockItem.hashCode();
        result = (result * 31) + (this.requestDate != null ? this.requestDate.hashCode() : 0);
        result = (result * 31) + (this.status != null ? this.status.hashCode() : 0);
        result = (result * 31) + this.ambulanceNumber.hashCode();
        result = (result * 31) + this.district.hashCode();
        return result;
    }


    /**
     * Checks the fields in declaration order and returns at the first difference.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AmbulanceStock)) {
            return false;
        } else {
            AmbulanceStock that = (AmbulanceStock) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.stockItem, that.stockItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.requestDate, that.requestDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ambulanceNumber, that.ambulanceNumber)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.district, that.district);
            }
        }
    }

}
