package app.informed;

import java.util.ArrayList;

/**
 * Called with the paths of the images picked so far.
 */
public interface SelectionCallback {
    void onImagesSelected(ArrayList<String> selectedImgsPath);
}
