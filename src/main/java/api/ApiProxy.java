package api;

import com.brisazo.ambulanceapp.business.networking.RetrofitObject;

/**
 * The single ApiService proxy every repository calls, built from RetrofitObject.retrofit when
 * this class loads.
 */
public final class ApiProxy {

    public static final ApiService api = RetrofitObject.retrofit.create(ApiService.class);
}
