/*
 * Checks the strings UrlBuilder produces: trimming of the base, path segments in call order, and
 * the locale query placed ahead of added queries. It covers both a builder made directly and one
 * from WebPageType.RANKING.
 */
package app.login;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class UrlBuilderTest {

    @Test
    public void buildsBasePathsThenLocaleAndQueries() {
        // Locale.KOREA shows up as locale=ko_KR in the expected string.
        UrlBuilder builder = new UrlBuilder("https://webview.example//", null, Locale.KOREA, 0);
        builder.addPath("fan-board").addPath("post");
        builder.addQuery("type", "dia");
        // trailing slashes of the base are dropped; the locale query comes first
        assertEquals("https://webview.example/fan-board/post?locale=ko_KR&type=dia", builder.toString());
    }

    @Test
    public void pageUrlStartsAtItsPathOnTheWebHost() {
        // The page builder takes its locale from the default, so the default is set to US and put
        // back in finally for later tests.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            UrlBuilder ranking = WebPageType.RANKING.urlBuilder().addQuery("period", "weekly");
            assertEquals("https://webview.example/ranking?locale=en_US&period=weekly", ranking.toString());
        } finally {
            Locale.setDefault(saved);
        }
    }
}
