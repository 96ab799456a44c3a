/*
 * Captures the session cookies from the first HTTP 200 response and stores them as a single
 * "cookie" entry in the shared RetrofitObject.extraHeaders map, which HeaderInterceptor copies
 * onto later requests. Once that map is non-null, later responses pass through untouched, so the
 * first captured set stays in use. Only the cookie names reach the log.
 */
package api;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CookieCaptureInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        // isSuccessful accepts any 2xx code, and the extra check narrows capture to exactly 200,
        // so a 201 or 204 response never sets the cookies.
        if (response.isSuccessful() && response.code() == 200) {
            if (RetrofitObject.extraHeaders == null) {
                HashMap hashMap = new HashMap();
                List<String> headers = response.headers("Set-Cookie");
                ArrayList cookies = new ArrayList(CollectionsKt.collectionSizeOrDefault(headers, 10));
                for (String header : headers) {
                    List parts = StringsKt.split(header, new String[]{";"}, false, 0);
                    // only the "name=value" part before the first ';' is kept
                    cookies.add((String) CollectionsKt.first(parts));
                }
                // Example: the headers "A=1; Path=/" and "B=2; HttpOnly" become "A=1;B=2". With no
                // Set-Cookie headers the map still gets "cookie" mapped to an empty string, which
                // also stops any later capture.
                hashMap.put("cookie", CollectionsKt.joinToString(cookies, ";", "", "", -1, "...", null));
                Map<String, String> extraHeaders = RetrofitObject.extraHeaders;
                RetrofitObject.extraHeaders = MapsKt.toMutableMap(hashMap);
                StringBuilder sb = new StringBuilder("BM CHECK LOGIN :: ");
                List<String> headers1 = response.headers("Set-Cookie");
                System.out.println((Object) sb.append(headers1 != null ? CollectionsKt.joinToString(cookieNames(headers1), ", ", "", "", -1, "...", HeaderStringTransform.INSTANCE) : null).toString());
            }
        }
        return response;
    }

    // Set-Cookie values are session secrets, so only the cookie names are logged
    private static List<String> cookieNames(List<String> setCookieHeaders) {
        ArrayList<String> names = new ArrayList<>(setCookieHeaders.size());
        for (String header : setCookieHeaders) {
            // Keeps everything before the first '=', so "SESSION=abc; Path=/" is logged as
            // "SESSION", and a header with no '=' is logged whole.
            int separator = header.indexOf('=');
            names.add(separator >= 0 ? header.substring(0, separator) : header);
        }
        return names;
    }
}
