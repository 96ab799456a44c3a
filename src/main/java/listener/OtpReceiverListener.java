/*
 * Callback for an OTP read from an SMS, or for the wait ending without one.
 */
package listener;

/**
 * Told by SmsReceiverBroadcast about the OTP read from an SMS, or that the retriever timed out.
 */
public interface OtpReceiverListener {
    void onOtpReceived(String otp);

    void onTimeout();
}
