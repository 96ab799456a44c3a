/*
 * A single click-listener class handles row taps for many RecyclerView adapters. An adapter
 * creates one in onBindViewHolder, passing itself, the bound row position and a kind code. onClick
 * casts the owner to the adapter type that matches the code. It then does some mix of three
 * things: updates that adapter's selection fields, invokes its callback with the tapped item, and
 * calls notifyDataSetChanged so the rows redraw. The code and the owner's runtime type must agree,
 * or the cast throws ClassCastException. Every code outside 0 to 15 falls through to the
 * VisitorsAdapter branch.
 */
package app.maintenance.filling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.document.DocumentAdapter;
import app.melveren.TrainingAdapter;
import app.handover.ObviousDeathAdapter;
import app.incident.patient.LevelSelectionAdapter;
import app.incident.patient.OtherReasonAdapter;
import app.leave.list.LeaveRequestAdapter;
import app.leave.list.SimpleLeaveAdapter;
import app.maintenance2.MaintenanceAdapter;
import app.maintenance2.MaintenanceRecyclerAdapter;
import app.model.PatientAvailability;
import app.complaint.callbacks.ReplacementSelectAdapter;
import app.stock.StockRequestVehicleAdapter;
import app.visitors.VisitorsAdapter;
import bottomsheet.BottomSheetAdapter;
import hospital.HospitalAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; $kind selects which adapter owns the clicked row
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 15 each pick one adapter class, and any other value means VisitorsAdapter.
     * UserSelectAdapter in this package passes 0.
     */
    public final int $kind;
    public final RecyclerView.Adapter<?> owner;
    /**
     * This is the position at bind time, used directly as a list index. If the list shrank without
     * a rebind, get throws IndexOutOfBoundsException.
     */
    public final int position;
    
    public DispatchClickListener(final RecyclerView.Adapter<?> owner, final int position, final int $kind) {
        this.$kind = $kind;
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.$kind) {
            case 0: {
                // The item is stored as selected before onSelect runs, so the callback sees the
                // new choice. The full refresh then lets onBindViewHolder move the check mark to
                // this row and hide it everywhere else.
                final UserSelectAdapter this$0 = (UserSelectAdapter)this.owner;
                // This fails at once if the owner is null, before any field is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.selected = this$0.items.get(position);
                this$0.onSelect.invoke(this$0.items.get(position));
                this$0.notifyDataSetChanged();
                break;
            }
            case 1: {
                // This branch uses the fully qualified name because this class shares its simple
                // name with UserSelectAdapter in this package.
                final app.complaint.callbacks.UserSelectAdapter this$2 = (app.complaint.callbacks.UserSelectAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.selectedValue = this$2.items.get(position);
                this$2.onSelect.invoke(this$2.items.get(position));
                this$2.notifyDataSetChanged();
                break;
            }
            case 2: {
                final ReplacementSelectAdapter this$3 = (ReplacementSelectAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                this$3.selectedValue = this$3.items.get(position);
                this$3.onSelect.invoke(this$3.items.get(position));
                this$3.notifyDataSetChanged();
                break;
            }
            case 3: {
                // Only the index is recorded and the callback fired. There is no refresh here, so
                // other rows are not redrawn by this branch.
                final DocumentAdapter this$4 = (DocumentAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                this$4.selectedPosition = position;
                this$4.onDocumentClick.invoke(this$4.documents.get(position));
                break;
            }
            case 4: {
                final StockRequestVehicleAdapter this$5 = (StockRequestVehicleAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                // Cases 4 and 14 check the item for null before invoking the callback, so a null
                // entry fails with the given label instead of reaching the callback.
                final Function1 onItemClick = this$5.onItemClick;
                final Object item = this$5.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "stockList[position]");
                onItemClick.invoke(item);
                break;
            }
            case 5: {
                final assessment.RadioAdapter this$6 = (assessment.RadioAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$6, "this$0");
                // Unlike most branches, this stores the item's id rather than its position. For
                // example, tapping position 2 whose item has id 7 sets selectedIndex to 7.
                this$6.selectedIndex = this$6.items.get(position).getId();
                this$6.onItemSelected.invoke(this$6.items.get(position).getId());
                this$6.notifyDataSetChanged();
                break;
            }
            case 6: {
                final ObviousDeathAdapter this$7 = (ObviousDeathAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$7, "this$0");
                // This marks the tapped item as selected. RequestClickListener's case 5 sets the
                // same flag to false on the same adapter type.
                this$7.items.get(position).setSelected(Boolean.TRUE);
                this$7.notifyDataSetChanged();
                break;
            }
            case 7: {
                final HospitalAdapter this$8 = (HospitalAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$8, "this$0");
                // Both the index and the hospital object are kept, and the callback gets only
                // TRUE, not the hospital.
                this$8.selectedIndex = position;
                this$8.selectedHospital = this$8.hospitals.get(position);
                this$8.onSelectionChanged.invoke(Boolean.TRUE);
                this$8.notifyDataSetChanged();
                break;
            }
            case 8: {
                final LevelSelectionAdapter this$9 = (LevelSelectionAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$9, "this$0");
                this$9.selectedLevel = this$9.levels.get(position);
                this$9.onLevelSelected.invoke(this$9.levels.get(position));
                this$9.notifyDataSetChanged();
                break;
            }
            case 9: {
                final OtherReasonAdapter this$10 = (OtherReasonAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$10, "this$0");
                this$10.selectedPosition = position;
                // The new selectedValue is built from fixed arguments, not from the tapped row's
                // reason. Only selectedPosition identifies which row was tapped.
                this$10.selectedValue = new PatientAvailability(0, null, Boolean.TRUE, "", 7);
                this$10.notifyDataSetChanged();
                break;
            }
            case 10: {
                final LeaveRequestAdapter this$11 = (LeaveRequestAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$11, "this$0");
                // The update flag is raised before the callback so the handler sees it. This sets
                // leaveAction to 1 on LeaveRequestAdapter, while case 11 sets 2 on
                // SimpleLeaveAdapter. RequestClickListener assigns the reverse values to the same
                // two adapters.
                this$11.isUpdating = true;
                this$11.leaves.get(position).leaveAction = 1;
                this$11.onItemClick.invoke(this$11.leaves.get(position));
                break;
            }
            case 11: {
                final SimpleLeaveAdapter this$12 = (SimpleLeaveAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$12, "this$0");
                this$12.leaves.get(position).leaveAction = 2;
                this$12.isUpdating = true;
                this$12.onItemClick.invoke(this$12.leaves.get(position));
                break;
            }
            case 12: {
                final BottomSheetAdapter this$13 = (BottomSheetAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$13, "this$0");
                this$13.selected = this$13.items.get(position);
                this$13.onItemClick.invoke(this$13.items.get(position));
                this$13.notifyDataSetChanged();
                break;
            }
            case 13: {
                final MaintenanceAdapter this$14 = (MaintenanceAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$14, "this$0");
                // Cases 13, 15 and the default keep no selection state and do not refresh. They
                // only forward the tapped item to onItemClick.
                this$14.onItemClick.invoke(this$14.items.get(position));
                break;
            }
            case 14: {
                final MaintenanceRecyclerAdapter this$15 = (MaintenanceRecyclerAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$15, "this$0");
                final Function1 onItemClick = this$15.onItemClick;
                final Object item = this$15.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "requestList[position]");
                onItemClick.invoke(item);
                break;
            }
            case 15: {
                final TrainingAdapter this$16 = (TrainingAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$16, "this$0");
                this$16.onItemClick.invoke(this$16.items.get(position));
                break;
            }
            default: {
                final VisitorsAdapter this$17 = (VisitorsAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$17, "this$0");
                this$17.onItemClick.invoke(this$17.visitors.get(position));
                break;
            }
        }
    }
}
