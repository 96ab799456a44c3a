/*
 * One static, mutable list shared app-wide; the class cannot be instantiated.
 */
package constants;

import java.util.ArrayList;

public final class Constants {

    public static final ArrayList<Object> list = new ArrayList<>();

    private Constants() {
    }
}
