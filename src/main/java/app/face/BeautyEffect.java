/*
 * Lists the available filters and face-beauty options. Each constant carries a filter name, a
 * string resource, an icon resource and a category, either FILTER or FACE. The constructor derives
 * two more names from the filter name: metaFileName adds "_meta.json" to it, and sceneKey copies
 * it unchanged. The static block then indexes every constant by its filter name, so code holding
 * only the string can find the constant.
 */
package app.face;

import com.obbetra.bora.R;

import app.beauty.BeautyEffectType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BeautyEffect {

    // FILTER_GROUP
    NO_FILTER("nofilter", R.string.filter_name_original,
            R.drawable.img_beauty_original, BeautyEffectType.FILTER),
    BEAUTY("filter.beauty", R.string.filter_name_beauty,
            R.drawable.img_filter_thumbnail_beauty, BeautyEffectType.FILTER),
    PURE("filter.pure", R.string.filter_name_pure,
            R.drawable.img_filter_thumbnail_pure, BeautyEffectType.FILTER),
    LALA("filter.lala", R.string.filter_name_lala,
            R.drawable.img_filter_thumbnail_lala, BeautyEffectType.FILTER),
    SUMMER("filter.summer", R.string.filter_name_summer,
            R.drawable.img_filter_thumbnail_summer, BeautyEffectType.FILTER),
    FANCY("filter.fancy", R.string.filter_name_fancy,
            R.drawable.img_filter_thumbnail_fancy, BeautyEffectType.FILTER),
    GENIE("filter.genie", R.string.filter_name_genie,
            R.drawable.img_filter_thumbnail_genie, BeautyEffectType.FILTER),
    GRAY("filter.gray", R.string.filter_name_gray,
            R.drawable.img_filter_thumbnail_gray, BeautyEffectType.FILTER),

    // BEAUTY_GROUP
    ORIGINAL("original", R.string.beauty_name_original,
            R.drawable.img_beauty_original, BeautyEffectType.FACE),
    AUTO("auto", R.string.beauty_name_auto,
            R.drawable.img_beauty_auto, BeautyEffectType.FACE),
    EYE("eye", R.string.beauty_name_eye,
            R.drawable.img_beauty_eye, BeautyEffectType.FACE),
    CHEEK("cheek", R.string.beauty_name_cheek,
            R.drawable.img_beauty_cheek, BeautyEffectType.FACE),
    JAW("jaw", R.string.beauty_name_jaw,
            R.drawable.img_beauty_jaw, BeautyEffectType.FACE),
    CHIN("chin", R.string.beauty_name_chin,
            R.drawable.img_beauty_chin, BeautyEffectType.FACE);

    public static final Companion Companion = new Companion(null);
    /**
     * Maps filterName to its constant in declaration order, NO_FILTER first and CHIN last. Filled
     * in the static block after all constants exist.
     */
    public static final Map<String, BeautyEffect> byName;
    public final String filterName;
    public final int nameRes;
    public final int iconRes;
    public final BeautyEffectType category;
    /**
     * For example, "eye_meta.json" for EYE and "filter.gray_meta.json" for GRAY.
     */
    public final String metaFileName;
    // The scene's key, named like the scene's meta file (as "face_distortion" for
    // "face_distortion_meta.json").
    public final String sceneKey;

    static {
        BeautyEffect[] effects = values();
        // Capacity is the map capacity for the constant count, but never below 16.
        int capacity = MapsKt.mapCapacity(effects.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, BeautyEffect> map = new LinkedHashMap<>(initialCapacity);
        for (BeautyEffect effect : effects) {
            // Filter names must stay unique. A repeated name would replace the earlier constant in
            // byName, and that constant could no longer be found by name.
            map.put(effect.filterName, effect);
        }
        byName = map;
    }

    BeautyEffect(String filterName, int nameRes, int iconRes, BeautyEffectType category) {
        this.filterName = filterName;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.category = category;
        // Depends on filterName being assigned first, since it is read back from this.filterName.
        metaFileName = new StringBuilder().append(this.filterName).append("_meta.json").toString();
        sceneKey = this.filterName;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
