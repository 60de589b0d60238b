/*
 * A set of loader states: Idle, Success, Loading, Refreshing and Empty are singletons, while
 * Failure carries a Throwable and is compared by it. Each state has a fixed retryable flag, true
 * for Success, Loading and Refreshing and false for Idle, Empty and Failure.
 */
package app.data;

public abstract class ResultState {
    /**
     * Subclasses pass their fixed retryable value, and every shown subclass passes null as the
     * second argument.
     */
    public ResultState(boolean retryable, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.retryable = retryable;
    }

    public final boolean retryable;

    public static final class Idle extends ResultState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(false, null);
        }
    }

    public static final class Success extends ResultState {
        public static final Success INSTANCE = new Success();

        public Success() {
            super(true, null);
        }
    }

    public static final class Loading extends ResultState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(true, null);
        }
    }

    public static final class Refreshing extends ResultState {
        public static final Refreshing INSTANCE = new Refreshing();

        public Refreshing() {
            super(true, null);
        }
    }

    public static final class Empty extends ResultState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(false, null);
        }
    }

    public static final class Failure extends ResultState {
        public Failure(Throwable throwable) {
            super(false, null);
            this.throwable = throwable;
        }

        public final Throwable throwable;

        /**
         * Failures are equal when their throwables are equal, and two null throwables count as
         * equal. Throwable does not override equals, so two distinct exceptions with the same
         * message compare unequal unless a subclass overrides it.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof Failure)) {
                    Failure failure = (Failure) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(throwable, failure.throwable)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Throwable throwable = this.throwable;
            return throwable != null ? throwable.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints as Error(t=...) using the throwable's toString, for example
            // Error(t=java.io.IOException) or Error(t=null).
            StringBuilder builder = new StringBuilder("Error(t=");
            builder.append(throwable);
            builder.append(")");
            return builder.toString();
        }
    }
}
