/*
 * Three lists of IncidentDetails, each starting empty so a new instance never gives null. The
 * getters return the lists themselves, so callers that change them change this object.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/** The crew's calls: the completed ones, the active ones, and the incidents of the completed-calls screen. */
public final class CompIncidentInfo {

    private List<IncidentDetails> welreTec = new ArrayList<>();
    private List<IncidentDetails> activeCalls = new ArrayList<>();
    private List<IncidentDetails> incidents = new ArrayList<>();

    public final List<IncidentDetails> getWelreTec() {
        return welreTec;
    }

    public final List<IncidentDetails> getActiveCalls() {
        return activeCalls;
    }

    public final List<IncidentDetails> getIncidents() {
        return incidents;
    }
}
