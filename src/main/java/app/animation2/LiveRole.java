/*
 * Fixed set of three roles: HOST, GUEST and LISTENER.
 */
package app.animation2;

public enum LiveRole {
    HOST, GUEST, LISTENER
}
