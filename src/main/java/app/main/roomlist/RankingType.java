/*
 * Defines the three ranking categories. Each constant carries a string key plus the resources for
 * its banner background, its small list icon and its title.
 */
package app.main.roomlist;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.obbetra.bora.R;

public enum RankingType {
    STAR("star",
            R.drawable.bg_ranking_banner_star,
            R.drawable.ic_list_ranking_star_s,
            R.string.ranking_type_star
    ),

    DIA("diamond",
            R.drawable.bg_ranking_banner_dia,
            R.drawable.ic_list_ranking_dia_s,
            R.string.ranking_type_dia
    ),

    TEAM("team",
            R.drawable.bg_ranking_banner_team,
            R.drawable.ic_teampoint_12,
            R.string.ranking_type_team
    );

    /**
     * String identifier for each type: star, diamond or team.
     */
    public final String key;

    @DrawableRes
    public final int bannerResId;

    /**
     * TEAM uses a team-point icon rather than a ranking_*_s icon like the other two types.
     */
    @DrawableRes
    public final int iconResId;

    @StringRes
    public final int titleResId;

    RankingType(final String key, @DrawableRes final int bannerResId, @DrawableRes final int iconResId, @StringRes final int titleResId) {
        this.key = key;
        this.bannerResId = bannerResId;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }
}
