/*
 * Listener that is handed the new ScreenState, INITIAL or ONGOING, each time onStateChanged is
 * called.
 */
package app.ui.listeners;

public interface StateCallback {

    void onStateChanged(ScreenState screenState);
}
