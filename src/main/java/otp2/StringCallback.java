/*
 * A WebView callback that casts the received value to String and then ignores it.
 */
package otp2;

import android.webkit.ValueCallback;

public final class StringCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
