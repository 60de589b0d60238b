/*
 * Serves as an RxJava error callback through five shared instances, FIRST to FIFTH, whose kinds
 * are 0 to 4.
 */
package unnamed;

public final class TeamInviteErrorHandler<T> implements io.reactivex.functions.Consumer {
    public static final TeamInviteErrorHandler FIRST = new TeamInviteErrorHandler<>(0);
    public static final TeamInviteErrorHandler SECOND = new TeamInviteErrorHandler<>(1);
    public static final TeamInviteErrorHandler THIRD = new TeamInviteErrorHandler<>(2);
    public static final TeamInviteErrorHandler FOURTH = new TeamInviteErrorHandler<>(3);
    public static final TeamInviteErrorHandler FIFTH = new TeamInviteErrorHandler<>(4);
    public final int kind;

    public TeamInviteErrorHandler(int i) {
        this.kind = i;
    }

    public final void accept(Object obj) {
        int i = this.kind;
        // Kinds outside 0 to 4 throw on every call.
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            throw null;
        }
        // The error is only cast and the logger fetched; nothing is logged.
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // Only kind 4 builds a message, joining a fixed prefix with the throwable's toString.
        if (i == 4) {
            String message = "observeTeamInvitationInfoUpdate onError:" + th;
        }
    }
}
