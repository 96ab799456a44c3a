package app.odometer;

import app.tuple.Unit;

import uc.Function0;

import vc.Lambda;

/**
 * No-op callback given to the error sheet. It holds no state, so one shared instance serves all
 * uses.
 */
public final class ErrorDialogCancel extends Lambda implements Function0 {
    public static final ErrorDialogCancel INSTANCE = new ErrorDialogCancel();

    public ErrorDialogCancel() {
        super(0);
    }

    @Override // uc.Function0
    public final Object invoke() {
        return Unit.a;
    }
}
