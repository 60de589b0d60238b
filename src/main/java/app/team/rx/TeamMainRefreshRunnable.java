/*
 * Runnable that starts the team main fragment's animation view, which it reaches through the
 * TeamPlusUpdateConsumer that posts it.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamMainFragment;

public final class TeamMainRefreshRunnable implements Runnable {
    public final TeamPlusUpdateConsumer holder;

    public TeamMainRefreshRunnable(TeamPlusUpdateConsumer teamPlusUpdateConsumer) {
        this.holder = teamPlusUpdateConsumer;
    }

    @Override
    public final void run() {
        this.holder.fragment.binding.animationView.playAnimation();
    }
}
