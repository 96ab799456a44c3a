/*
 * Callback invoked with the HandoverSection that was selected.
 */
package app.handover;

public interface IssueListener {
    void onItemSelected(HandoverSection handoverSection);
}
