/*
 * Base type whose toString, equals and hashCode are built from three slots named modelName,
 * baseModel and modelType, all of which are null here. The static block creates two EnumMaps keyed
 * by ModelKind and keeps neither.
 */
package model;

import java.util.Arrays;
import java.util.EnumMap;

import modelkind.ModelKind;

import util.ToStringField;
import util.ToStringHelper;

import common.Equivalence;

public abstract class ModelDescriptor {

    static {
        new EnumMap<>(ModelKind.class);
        new EnumMap<>(ModelKind.class);
    }

    /**
     * Builds a linked chain of three ToStringField nodes after helper.tail and moves tail to the
     * last node before rendering, so each field prints with a null value.
     */
    public final String toString() {
        ToStringHelper helper = new ToStringHelper();
        ToStringField modelName = new ToStringField();
        helper.tail.next = modelName;
        modelName.value = null;
        modelName.name = "modelName";
        ToStringField baseModel = new ToStringField();
        modelName.next = baseModel;
        baseModel.value = null;
        baseModel.name = "baseModel";
        ToStringField modelType = new ToStringField();
        baseModel.next = modelType;
        helper.tail = modelType;
        modelType.value = null;
        modelType.name = "modelType";
        return helper.toString();
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ModelDescriptor)) return false;
        // The result depends only on the three Equivalence.equal calls, which all compare null
        // with null, so no field of o is read.
        return Equivalence.equal(null, null) && Equivalence.equal(null, null) && Equivalence.equal(null, null);
    }

    public final int hashCode() {
        // Arrays.hashCode of three nulls gives 31*(31*(31*1+0)+0)+0 = 29791 for every instance.
        return Arrays.hashCode(new Object[]{null, null, null});
    }
}
