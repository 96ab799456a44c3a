package api;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;

import ge.a0_2;
import ge.e0_2;
import ge.f0_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Objects;

/**
 * Builds the single ApiService proxy when this class loads. RetrofitObject.retrofit must already
 * be set by then.
 */
public final class ApiProxy {

    public static ApiService api;

    static {

        f0_2 retrofit = RetrofitObject.retrofit;

        Objects.requireNonNull(retrofit);
        // Anything thrown here surfaces as ExceptionInInitializerError, and later uses of the
        // class then fail.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // This runs only when retrofit.f is set, and it passes each non-static declared method
        // that the platform check rejects to retrofit.b.
        if (retrofit.f) {
            a0_2 platform = a0_2.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }

        api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new e0_2(retrofit));
    }
}
