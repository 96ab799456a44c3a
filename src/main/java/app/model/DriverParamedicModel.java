/*
 * Holds two lists of ServerModel entries, read from the JSON keys "pilot" and "emt", and passes
 * them between Android components as a Parcelable. writeToParcel writes each list as a count
 * followed by that many ServerModel records, with pilot first. The nested creator reads them back
 * in the same order and hands each element to ServerModel.CREATOR. The constructor rejects null
 * for either list, and the no-argument constructor starts with empty lists.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DriverParamedicModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DriverParamedicModel> CREATOR = new DriverParamedicModelCreator();
    @SerializedName("pilot")
    private final List<ServerModel> pilot;
    @SerializedName("emt")
    private final List<ServerModel> emt;

    public static final class DriverParamedicModelCreator implements Parcelable.Creator<DriverParamedicModel> {
        @Override
        public final DriverParamedicModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The layout is pilot count, pilot records, emt count, emt records, and reading in any
            // other order misaligns every later value. For example, a parcel holding 2 pilots and
            // 1 emt has counts 2 and 1 around three ServerModel records.
            int pilotCount = parcel.readInt();
            ArrayList pilotList = new ArrayList(pilotCount);
            int i = 0;
            for (int j = 0; j != pilotCount; j++) {
                pilotList.add(ServerModel.CREATOR.createFromParcel(parcel));
            }
            int emtCount = parcel.readInt();
            ArrayList emtList = new ArrayList(emtCount);
            // The counter i is still 0 after the pilot loop and drives the emt loop.
            while (i != emtCount) {
                emtList.add(ServerModel.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new DriverParamedicModel(pilotList, emtList);
        }

        @Override
        public final DriverParamedicModel[] newArray(int size) {
            return new DriverParamedicModel[size];
        }
    }

    /**
     * Starts both lists empty, which passes the non-null checks of the main constructor.
     */
    public DriverParamedicModel() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public DriverParamedicModel(List<ServerModel> pilot, List<ServerModel> emt) {
        Intrinsics.checkNotNullParameter(pilot, "pilot");
        Intrinsics.checkNotNullParameter(emt, "emt");
        this.pilot = pilot;
        this.emt = emt;
    }

    public final List<ServerModel> getEmt() {
        return this.emt;
    }

    public final List<ServerModel> getPilot() {
        return this.pilot;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DriverParamedicModel) {
            DriverParamedicModel driverParamedicModel = (DriverParamedicModel) obj;
            if (Intrinsics.areEqual(this.pilot, driverParamedicModel.pilot) && Intrinsics.areEqual(this.emt, driverParamedicModel.emt)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as emt + 31 × pilot, so swapping the lists changes the
        // hash. For example, pilot hash 2 and emt hash 5 give 5 + 62 = 67.
        return this.emt.hashCode() + (this.pilot.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DriverParamedicModel(pilot=");
        sb.append(this.pilot);
        sb.append(", emt=");
        sb.append(this.emt);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<ServerModel> pilot = this.pilot;
        // Each size is written before its elements so the reader knows how many records to
        // consume.
        out.writeInt(pilot.size());
        Iterator<ServerModel> it = pilot.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
        List<ServerModel> emt = this.emt;
        out.writeInt(emt.size());
        Iterator<ServerModel> it2 = emt.iterator();
        while (it2.hasNext()) {
            it2.next().writeToParcel(out, flags);
        }
    }
}
