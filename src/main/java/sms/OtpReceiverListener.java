/*
 * The same two callbacks as the interface in the listener package, declared separately in this
 * package.
 */
package sms;

/** Told by the SMS receiver when the one-time password arrives, or when waiting for it times out. */
public interface OtpReceiverListener {

    void onOtpReceived(String otp);

    void onTimeout();
}
