/*
 * Error consumer with five shared instances, kinds 0 to 4, each casting the incoming value to
 * Throwable and fetching Timber's tree before returning. The cast means a value that is not a
 * Throwable throws ClassCastException. Kinds outside 0 to 4 throw a NullPointerException.
 */
package unnamed;

public final class TeamInvitationErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static final TeamInvitationErrorConsumer<Throwable> CASE_0 = new TeamInvitationErrorConsumer<>(0);
    public static final TeamInvitationErrorConsumer<Throwable> CASE_1 = new TeamInvitationErrorConsumer<>(1);
    public static final TeamInvitationErrorConsumer<Throwable> CASE_2 = new TeamInvitationErrorConsumer<>(2);
    public static final TeamInvitationErrorConsumer<Throwable> CASE_3 = new TeamInvitationErrorConsumer<>(3);
    public static final TeamInvitationErrorConsumer<Throwable> CASE_4 = new TeamInvitationErrorConsumer<>(4);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                return;
            case 1:
                Throwable it2 = (Throwable) obj;
                timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
                // The throwable's toString follows the colon with no space between. An
                // IllegalStateException("x") gives "observeTeamInvitationInfoUpdate
                // onError:java.lang.IllegalStateException: x".
                String message = "observeTeamInvitationInfoUpdate onError:" + it2;
                return;
            case 2:
                Throwable it3 = (Throwable) obj;
                timber.log.Timber.Tree logger3 = timber.log.Timber.asTree();
                return;
            case 3:
                Throwable it4 = (Throwable) obj;
                timber.log.Timber.Tree logger4 = timber.log.Timber.asTree();
                return;
            case 4:
                Throwable it5 = (Throwable) obj;
                timber.log.Timber.Tree logger5 = timber.log.Timber.asTree();
                return;
            default:
                throw null;
        }
    }

    public TeamInvitationErrorConsumer(int i) {
        this.kind = i;
    }
}
