/*
 * Hides the controller fragment's L0 view (setVisibility 8 is View.GONE), logging the given reason
 * first, but only when the fragment exists and its g field is at least 7.
 */
package otp2;

import util.Coroutines;

public final class AssistHider implements Runnable {
    public final OtpController controller;
    public final String message;

    public AssistHider(OtpController controller, String message) {
        super();
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null fragment or a g below 7 makes the task do nothing.
        if(controller.fragment != null && controller.fragment.g >= 7) {
            Coroutines.log(this, "Show Log Called :Minimizing Assist:Reason = " + message);
            if(controller.fragment.L0 != null) {
                controller.fragment.L0.setVisibility(8);
            }
        }
    }
}
