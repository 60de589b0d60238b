package standin.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Locale;

/**
 * Stand-in for the app's own server: RegionApi (the regions the service runs in, and those a new
 * member may pick after signing up).
 */
public final class RegionApiRoutes {
    private RegionApiRoutes() {}

    /** Region codes the service runs in, in display order. */
    static final String[] REGIONS = {"KR", "JP", "US", "TW", "ID", "TH", "VN", "PH", "MY", "SG"};

    static void register(Router router) {
        router.get("regions", req -> {
            ArrayNode out = Json.arr();
            for (String r : REGIONS) out.add(r);
            return out;
        });
        // RegionListInfo {myRegion, regions}, names in the caller's language (Accept-Language).
        router.get("regions/selectable-after-registration", req -> {
            State.User caller = req.requireMember();
            Locale locale = localeOf(req.header("Accept-Language"));
            ArrayNode regions = Json.arr();
            for (String r : REGIONS) regions.add(regionInfo(r, locale));
            ObjectNode o = Json.obj();
            o.set("myRegion", regionInfo(caller.region, locale));
            o.set("regions", regions);
            return o;
        });
    }

    static boolean known(String region) {
        for (String r : REGIONS) if (r.equals(region)) return true;
        return false;
    }

    /** RegionInfo {localizedName, name}. */
    static ObjectNode regionInfo(String region, Locale locale) {
        String localized = new Locale("", region).getDisplayCountry(locale);
        return Json.obj().put("localizedName", localized.isEmpty() ? region : localized).put("name", region);
    }

    /** "ja-JP,en;q=0.8" -> ja_JP; none -> English. */
    static Locale localeOf(String acceptLanguage) {
        if (acceptLanguage == null || acceptLanguage.trim().isEmpty()) return Locale.ENGLISH;
        return Locale.forLanguageTag(acceptLanguage.split(",")[0].split(";")[0].trim());
    }
}
