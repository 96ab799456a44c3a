/*
 * Each construction runs a setup step while holding the CommonUtils class monitor. It checks that
 * two required property bits are set, creates the shared CommonUtils.instance as a
 * ViewModelSyncTask if none exists yet, and then executes a LoadClosureTask through that instance.
 * The result is cast to IssueCategorySelectCallback and then dropped.
 */
package app.analytics;

import shared.CommonUtils;
import shared.IssueCategorySelectCallback;
import shared.LoadClosureTask;
import shared.ViewModelSyncTask;

public final class TransportInitializer {
    public TransportInitializer() {
        Class<CommonUtils> lock;
        // Both locals refer to the same Class object, so the nested synchronized block re-enters a
        // monitor this thread already holds. Java monitors are reentrant, so the nested block does
        // not block.
        Class outerLock = lock = CommonUtils.class;
        synchronized (lock) {
            // Both required properties are always set, so this check never fails
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            LoadClosureTask loadClosureTask = new LoadClosureTask("common", true, 1);
            synchronized (outerLock) {
                // Because this runs under the class lock, two constructors running at once cannot
                // both see null here and each create an instance.
                if (CommonUtils.instance == null) {
                    CommonUtils.instance = new ViewModelSyncTask(0);
                }
                // The cast throws ClassCastException if execute returns some other type. The value
                // is never read.
                IssueCategorySelectCallback issueCategorySelectCallback = (IssueCategorySelectCallback) CommonUtils.instance.execute(loadClosureTask);
            }
        }
    }
}
