/*
 * A second shared row-tap listener, used the same way as the dispatch listener. An adapter passes
 * itself, the bound position and a kind code. onClick casts the owner to the matching adapter and
 * updates selection state, invokes callbacks or refreshes. Codes 0 to 9 each name one adapter, and
 * every other value goes to MaintenanceRecyclerAdapter. A code that does not match the owner's
 * type fails with ClassCastException.
 */
package app.maintenance.filling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.handover.ObviousDeathAdapter;
import app.incident.patient.OtherReasonAdapter;
import app.leave.list.LeaveRequestAdapter;
import app.leave.list.SimpleLeaveAdapter;
import app.maintenance.selection.RadioSelectionAdapter;
import app.maintenance2.MaintenanceRecyclerAdapter;
import app.model.HospitalDetails;
import app.model.PatientAvailability;
import app.stock.StockRequestAdapter;
import app.stock.StockRequestListAdapter;
import hospital.HospitalAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; $kind selects which adapter owns the clicked row
public final class RequestClickListener implements View.OnClickListener {
    /**
     * UserPickAdapter passes 0. The code must match the owner's class for the cast to succeed.
     */
    public final int $kind;
    public final RecyclerView.Adapter<?> owner;
    /**
     * This is the bind-time position, used as a list index. It must still be within the list when
     * the row is tapped.
     */
    public final int position;

    public RequestClickListener(final RecyclerView.Adapter<?> owner, final int position, final int $kind) {
        this.$kind = $kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch ($kind) {
            case 0: {
                final UserPickAdapter this$0 = (UserPickAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The selection is updated before the callback and the refresh, so the check mark
                // moves to this row on redraw.
                this$0.selected = this$0.items.get(position);
                this$0.onSelect.invoke(this$0.items.get(position));
                this$0.notifyDataSetChanged();
                break;
            }
            case 1: {
                final StockRequestAdapter this$2 = (StockRequestAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final Function1 onItemClick = this$2.onItemClick;
                // Cases 1, 2 and the default check the item for null before invoking onItemClick,
                // so a null entry fails with the label instead of reaching the callback.
                final Object item = this$2.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "stockList[position]");
                onItemClick.invoke(item);
                break;
            }
            case 2: {
                final StockRequestListAdapter this$3 = (StockRequestListAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                final Function1 onItemClick = this$3.onItemClick;
                final Object item = this$3.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "stockList[position]");
                onItemClick.invoke(item);
                break;
            }
            case 3: {
                final RadioSelectionAdapter this$4 = (RadioSelectionAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                this$4.selectedLevel = this$4.items.get(position);
                this$4.onSelect.invoke(this$4.items.get(position));
                this$4.notifyDataSetChanged();
                break;
            }
            case 4: {
                // This branch uses the fully qualified name because it shares its simple name with
                // the imported RadioSelectionAdapter used in case 3.
                final app.assessment.RadioSelectionAdapter this$5 = (app.assessment.RadioSelectionAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                // The tapped item's id, not its position, becomes selectedPosition. The whole item
                // is still passed to onItemClick.
                this$5.selectedPosition = this$5.items.get(position).getId();
                this$5.onItemClick.invoke(this$5.items.get(position));
                this$5.notifyDataSetChanged();
                break;
            }
            case 5: {
                final ObviousDeathAdapter this$6 = (ObviousDeathAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$6, "this$0");
                // This clears the flag that DispatchClickListener's case 6 sets to TRUE on the
                // same adapter type.
                this$6.items.get(position).setSelected(Boolean.FALSE);
                this$6.notifyDataSetChanged();
                break;
            }
            case 6: {
                final HospitalAdapter this$7 = (HospitalAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$7, "this$0");
                this$7.selectedIndex = position;
                // Unlike DispatchClickListener's case 7, the stored hospital comes from fixed
                // arguments rather than the list. No selection callback fires here.
                this$7.selectedHospital = new HospitalDetails(null, Boolean.TRUE, 6143);
                this$7.notifyDataSetChanged();
                break;
            }
            case 7: {
                final OtherReasonAdapter this$8 = (OtherReasonAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$8, "this$0");
                this$8.selectedPosition = position;
                // The value is built from the tapped reason's id and name. validityCallback then
                // reports TRUE, which DispatchClickListener's case 9 does not do.
                this$8.selectedValue = new PatientAvailability(this$8.reasons.get(position).getId(), this$8.reasons.get(position).getName(), Boolean.FALSE, null, 20);
                this$8.validityCallback.invoke(Boolean.TRUE);
                this$8.notifyDataSetChanged();
                break;
            }
            case 8: {
                final LeaveRequestAdapter this$9 = (LeaveRequestAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$9, "this$0");
                // This sets leaveAction to 2 on LeaveRequestAdapter and 1 on SimpleLeaveAdapter in
                // case 9, the reverse of DispatchClickListener's cases 10 and 11. The flag and the
                // action are set before onItemClick reads the item.
                this$9.leaves.get(position).leaveAction = 2;
                this$9.isUpdating = true;
                this$9.onItemClick.invoke(this$9.leaves.get(position));
                break;
            }
            case 9: {
                final SimpleLeaveAdapter this$10 = (SimpleLeaveAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$10, "this$0");
                this$10.isUpdating = true;
                this$10.leaves.get(position).leaveAction = 1;
                this$10.onItemClick.invoke(this$10.leaves.get(position));
                break;
            }
            default: {
                final MaintenanceRecyclerAdapter this$11 = (MaintenanceRecyclerAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$11, "this$0");
                final Function1 onItemClick = this$11.onItemClick;
                final Object item = this$11.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "requestList[position]");
                onItemClick.invoke(item);
                break;
            }
        }
    }
}
