/*
 * Holds one option with an id and name from JSON, plus a selected flag that callers can toggle
 * through setSelected. The no-argument constructor creates an unselected entry with id -1 and an
 * empty name, and Gson then overwrites whichever keys the JSON contains.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ObviousDeathModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * This is a boxed Boolean, so it is null when the JSON sends null or setSelected(null) is
     * called. equals and hashCode both handle that null.
     */
    @SerializedName("selected")
    private Boolean selected;

    public ObviousDeathModel() {
        selected = false;
        id = -1;
        name = "";
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Boolean getSelected() {
        return selected;
    }

    public final void setSelected(Boolean mSeleted) {
        selected = mSeleted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ObviousDeathModel))
            return false;

        final ObviousDeathModel data = (ObviousDeathModel) other;

        if (this.id != data.id)
            return false;

        if (!Intrinsics.areEqual(this.name, data.name))
            return false;

        // Because selected takes part in equality, toggling it changes equals and hashCode. An
        // instance must not be toggled while it sits in a hash-based set or serves as a map key.
        if (!Intrinsics.areEqual(this.selected, data.selected))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.id);

        hashCode = 31 * hashCode + (this.name == null ? 0 : this.name.hashCode());

        hashCode = 31 * hashCode + (this.selected == null ? 0 : this.selected.hashCode());

        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder message = new StringBuilder();
        message.append("ObviousDeathModel(");
        message.append("id=").append(this.id);
        message.append(", name=").append(this.name);
        message.append(", isSelected=").append(this.selected);
        message.append(')');
        return message.toString();
    }
}
