/*
 * Defines three section constants: CONDITION, ISSUE and REPORT.
 */
package app.handover;

public enum HandoverSection {
    CONDITION,
    ISSUE,
    REPORT
}
