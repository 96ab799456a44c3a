/*
 * An immutable id and name pair. The three-argument constructor lets callers pick defaults through
 * a bit mask.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** An id and a name of one of the server's option lists (payment modes, remarks, pupils ...). */
public final class PaymentMode {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;

    public PaymentMode() {
        // Mask 3 sets both bits, so this gives id -1 and name "". The 0 and null passed here are
        // discarded.
        this(0, null, 3);
    }

    /** Each set bit of the mask replaces the matching argument with its default: 1 gives id -1, 2 gives name "". */
    public PaymentMode(int id, String name, int mask) {
        this.id = (mask & 1) != 0 ? -1 : id;
        this.name = (mask & 2) != 0 ? "" : name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
