package app.model;

public final class ObviousDeathModel {

    @y7.b_2("id")
    private int id;

    @y7.b_2("name")
    private String name;

    @y7.b_2("selected")
    private Boolean selected;

    /**
     * These defaults stand until the fields are filled: id -1, an empty name, not selected.
     */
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

    /**
     * Null is accepted, and equals and hashCode treat it as a value of its own.
     */
    public final void setSelected(Boolean mSeleted) {
        selected = mSeleted;
    }

    /**
     * selected takes part in equality and the hash, so toggling it changes both. An instance
     * toggled while held in a hash-based set or map may no longer be found there.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ObviousDeathModel))
            return false;

        final ObviousDeathModel data = (ObviousDeathModel) other;

        if (this.id != data.id)
            return false;

        if (!vc.g_2.a(this.name, data.name))
            return false;

        if (!vc.g_2.a(this.selected, data.selected))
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
