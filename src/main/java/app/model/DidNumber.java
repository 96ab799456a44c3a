package app.model;

import vc.g_2;
import y7.b_2;

/**
 * Has no Parcel support. The no-arg constructor sets all three final fields to the empty string.
 */
public final class DidNumber {
    @b_2("UG-DCO")
    private final String dco;
    @b_2("UG-OperationManager")
    private final String operationManager;
    @b_2("UG-ERCP")
    private final String ercp;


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

    /**
     * Dereferences all three fields without a null test and combines them in the order equals
     * compares them.
     */
    public int hashCode() {
        return (((getDco().hashCode() * 31) + getOperationManager().hashCode()) * 31) + getErcp().hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DIDNumberModel(dco=");
        builder.append(getDco());
        // operationManager is printed under the label operation_desk.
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
                if (!g_2.a(getDco(), didNumber.getDco()) || !g_2.a(getOperationManager(), didNumber.getOperationManager()) || !g_2.a(getErcp(), didNumber.getErcp())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
