package app.informed;

import java.util.ArrayList;

/**
 * Called with the chosen list. The raw type leaves its element type unchecked.
 */
public interface SelectionCallback {
    void onSelected(ArrayList scList);
}
