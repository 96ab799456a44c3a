/*
 * Applies a chosen ServerModel as the late-at-scene remark. It first shows the item's name on
 * screen. Then, if the activity has a view model, it stores the item as atSceneTimeRemark,
 * publishes it through selectedAtSceneRemark, and asks refreshClosureEnabled to recompute the view
 * model's state.
 */
package app.incident.closure;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LateAtSceneSelectionHandler extends Lambda implements Function1 {
        public final IncidentClosureActivity activity;

        public LateAtSceneSelectionHandler(IncidentClosureActivity $receiver) {
            super(1);
            this.activity = $receiver;
        }

        @Override
        public final Object invoke(Object o) {
            ServerModel it = (ServerModel) o;
            Intrinsics.checkNotNullParameter(it, "it");
            ((TextView) this.activity.findCachedView(IdResources.txtSelectLateAtScene)).setText(it.getName());
            IncidentClosureViewModel incidentClosureViewModel = this.activity.viewModel;
            // The text view is updated even when there is no view model, and only the stored state
            // is skipped.
            if (incidentClosureViewModel != null) {
                incidentClosureViewModel.atSceneTimeRemark = it;
                incidentClosureViewModel.selectedAtSceneRemark.setValue(it);
                incidentClosureViewModel.refreshClosureEnabled();
            }
            return Unit.INSTANCE;
        }
    }
