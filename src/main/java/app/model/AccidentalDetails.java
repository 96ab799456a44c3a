package app.model;

/** The details of one accidental maintenance request, as getAccidentalMaintenanceRequestDetails answers them. */
public final class AccidentalDetails {
}
