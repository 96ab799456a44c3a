/*
 * Copies the headers stored in RetrofitObject.extraHeaders, such as the cookie header that
 * CookieCaptureInterceptor captures, onto each outgoing request, printing only their names first.
 * The shared map is read fresh on every call, so a capture made from an earlier response applies
 * to all later requests.
 */
package api;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        StringBuilder message = new StringBuilder("BM CHECK POST :: ");
        Map<String, String> extraHeaders = RetrofitObject.extraHeaders;
        String headerText;
        if (extraHeaders != null) {
            ArrayList<String> entries = new ArrayList<>(extraHeaders.size());
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                // header values carry the session cookie, so only the names are logged
                entries.add(entry.getKey() + " : ***");
            }
            headerText = CollectionsKt.joinToString(entries, ", ", "", "", -1, "...", EntryStringTransform.INSTANCE);
        } else {
            headerText = null;
        }
        // With no stored headers, StringBuilder.append(null) adds the text "null", so the log
        // reads "BM CHECK POST :: null".
        System.out.println((Object) message.append(headerText).toString());

        Map<String, String> extraHeaders2 = RetrofitObject.extraHeaders;
        if (extraHeaders2 != null) {
            for (Map.Entry<String, String> entry : extraHeaders2.entrySet()) {
                String value = entry.getValue();
                if (value != null) {
                    // addHeader appends rather than replaces, so a request that already has the
                    // same header name ends up with both values; entries with a null value are
                    // skipped.
                    builder.addHeader(entry.getKey(), value);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
