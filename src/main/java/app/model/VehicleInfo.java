/*
 * Holds one flag that Gson reads from the JSON key isGovtAmbulance, false when the key is absent.
 * equals and hashCode depend only on that flag, so hashCode is 1 for true and 0 for false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class VehicleInfo {

    @SerializedName("isGovtAmbulance")
    private final boolean govtAmbulance ;


    /**
     * Gson uses this constructor and then overwrites the flag if the key is present.
     */
    public VehicleInfo() {
        super();
        this.govtAmbulance = false;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("VehicleInfoModel(isGovtAmbulance=");
        builder.append(this.govtAmbulance);
        builder.append(')');
        return builder.toString();
    }

    public final boolean isGovtAmbulance() {
        return this.govtAmbulance;
    }
    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof VehicleInfo)) {
                return false;
            }

            if(this.govtAmbulance != (((VehicleInfo)other).govtAmbulance)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.govtAmbulance ? 1 : 0;
    }
}
