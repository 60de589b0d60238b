package unnamed;

/**
 * Every kind casts its argument to Throwable, so anything else throws ClassCastException. Kind 1
 * is the one tied to observeTeamInvitationInfoUpdate.
 */
public final class TeamInvitationErrorConsumer<T> implements q3.a.d0.f {
    public static final TeamInvitationErrorConsumer CASE_0 = new TeamInvitationErrorConsumer<>(0);
    public static final TeamInvitationErrorConsumer CASE_1 = new TeamInvitationErrorConsumer<>(1);
    public static final TeamInvitationErrorConsumer CASE_2 = new TeamInvitationErrorConsumer<>(2);
    public static final TeamInvitationErrorConsumer CASE_3 = new TeamInvitationErrorConsumer<>(3);
    public static final TeamInvitationErrorConsumer CASE_4 = new TeamInvitationErrorConsumer<>(4);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                w3.a.a.a_2 logger = w3.a.a.c;
                return;
            case 1:
                Throwable it2 = (Throwable) obj;
                w3.a.a.a_2 logger2 = w3.a.a.c;
                String message = "observeTeamInvitationInfoUpdate onError:" + it2;
                return;
            case 2:
                Throwable it3 = (Throwable) obj;
                w3.a.a.a_2 logger3 = w3.a.a.c;
                return;
            case 3:
                Throwable it4 = (Throwable) obj;
                w3.a.a.a_2 logger4 = w3.a.a.c;
                return;
            case 4:
                Throwable it5 = (Throwable) obj;
                w3.a.a.a_2 logger5 = w3.a.a.c;
                return;
            default:
                throw null;
        }
    }

    public TeamInvitationErrorConsumer(int i) {
        this.kind = i;
    }
}
