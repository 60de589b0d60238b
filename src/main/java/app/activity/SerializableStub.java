/*
 * Empty serializable marker; StartActivityCall only checks it for null when choosing whether to
 * suppress the transition.
 */
package app.activity;

import java.io.Serializable;

public final class SerializableStub implements Serializable {
}
