/*
 * A stateless no-argument callback whose invoke returns Unit and changes nothing, so one shared
 * INSTANCE serves every sheet that needs an empty action.
 */
package app.fuel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A button of the fuel form's message sheets that only closes the sheet.
 */
public final class IncidentClosureNewViewModel extends Lambda implements Function0 {
    public static final IncidentClosureNewViewModel INSTANCE = new IncidentClosureNewViewModel();

    public IncidentClosureNewViewModel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
