/*
 * Replaces LocationServices' fused-client factory under Robolectric so every location lookup
 * answers one fixed fix. The client handed back is a dynamic proxy: getCurrentLocation returns an
 * already completed task holding that location, and every other client method returns null.
 */
package com.brisazo.ambulanceapp.modules.incident.details;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow: with no Play services under Robolectric, the fused location client answers a fix at the scene (Shivajinagar, Pune). */
@Implements(LocationServices.class)
public class FixAtScene {
    /**
     * Public so tests can compare the stored step locations with these coordinates.
     */
    public static final double LAT = 18.5308, LNG = 73.8475;

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        Location fix = new Location("fused");
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> method.getName().equals("getCurrentLocation") ? Tasks.forResult(fix) : null);
    }
}
