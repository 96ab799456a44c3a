/*
 * The two states a screen can be in, INITIAL and ONGOING, reported through
 * StateCallback.onStateChanged.
 */
package app.ui.listeners;

public enum ScreenState {
    INITIAL,
    ONGOING
}
