package app.login

import android.view.Gravity
import androidx.annotation.StringRes
import com.obbetra.bora.R

/**
 * The popup guide pages (shown by PopupWebPageDialogFragment): each has its address on the web
 * host (WebPageType.baseUrl(), system property "bora.web.url"), its button texts, whether the
 * cancel button is hidden, and the popup's size in dp and gravity.
 */
enum class GuideModel(
    path: String,
    @StringRes @JvmField val okTextRes: Int,
    @StringRes @JvmField val cancelTextRes: Int,
    @JvmField val cancelHidden: Boolean,
    @JvmField val width: Int = 320,
    @JvmField val height: Int = 480,
    @JvmField val gravity: Int = Gravity.CENTER
) {
    GUIDE("/guide", R.string.guide_ok, R.string.guide_close, true),
    MY_PAGE("/guide/my-page", R.string.guide_ok, R.string.guide_close, true),
    TEAM_GUIDE("/guide/team", R.string.guide_ok, R.string.guide_close, true),
    // The ok button of the ranking guide opens the ranking page.
    RANKING("/guide/ranking", R.string.guide_show_ranking, R.string.guide_close, false);

    @JvmField
    val url: String = UrlBuilder(WebPageType.baseUrl() + path, null, java.util.Locale.getDefault(), 0).toString()
}
