/*
 * Plain value holder for three strings read from JSON keys with a "UG-" prefix. Its equals and
 * hashCode are value-based over all three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class DidNumber {
    @SerializedName("UG-DCO")
    private final String dco;
    @SerializedName("UG-OperationManager")
    private final String operationManager;
    @SerializedName("UG-ERCP")
    private final String ercp;


    /**
     * Starts each field as an empty string so that hashCode, which calls hashCode on each field
     * without a null check, works on a fresh instance.
     */
    public DidNumber() {
        this.dco = "";
        this.operationManager = "";
        this.ercp = "";
    }

    public String getDco() {
        return this.dco;
    }

    public String getErcp() {
        return this.ercp;
    }

    public String getOperationManager() {
        return this.operationManager;
    }

    public int hashCode() {
        return (((getDco().hashCode() * 31) + getOperationManager().hashCode()) * 31) + getErcp().hashCode();
    }

    public String toString() {
        // Labels use the text "DIDNumberModel" and show the operation manager value under
        // "operation_desk".
        StringBuilder builder = new StringBuilder("DIDNumberModel(dco=");
        builder.append(getDco());
        builder.append(", operation_desk=");
        builder.append(getOperationManager());
        builder.append(", ercp=");
        builder.append(getErcp());
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DidNumber) {
                DidNumber didNumber = (DidNumber) obj;
                // Null-safe comparison of the same three fields that hashCode combines, in the
                // same order.
                if (!Intrinsics.areEqual(getDco(), didNumber.getDco()) || !Intrinsics.areEqual(getOperationManager(), didNumber.getOperationManager()) || !Intrinsics.areEqual(getErcp(), didNumber.getErcp())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
