/*
 * Three constants, declared in the order applied, accepted, rejected.
 */
package app.team.callback.status;

public enum ApplicationStatus {
    APPLIED,
    ACCEPTED,
    REJECTED
}
