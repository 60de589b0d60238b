/*
 * Tracks which live-room keyword the user picked. The keyword id lives in the default
 * SharedPreferences, while the keyword list comes from a ManualCache loaded through
 * LiveRoomApi.getLiveRoomKeywords. observeSelectedKeyword joins the stored id with the loaded list
 * and resolves it to a LocalizedKeyword through KeywordSelectionMapper. saveSelectedKeyword writes
 * or removes the id that this stream reads.
 */
package app.feature.streams;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.App;

import app.main.core.util.preferences.PreferenceFlows;
import app.data.optional.Optional;
import app.api.ApiClient;
import app.cache.ManualCache;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeywordSelectionStore {
    public static final KeywordSelectionStore INSTANCE = null;
    public static final ManualCache<List<LocalizedKeyword>> keywordsStream = new ManualCache<>((Function1) LiveRoomKeywordsLoader.INSTANCE);

    public static final void saveSelectedKeyword(LocalizedKeyword selected) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getInstance());

        SharedPreferences.Editor editor = pref.edit();

        // Null clears the selection by removing the key. apply updates the in-memory preferences
        // at once and writes to disk in the background.
        if (selected == null) {
            editor.remove("live_room_selected_keyword_id");
        } else {
            editor.putString("live_room_selected_keyword_id", selected.getKeywordId());
        }
        editor.apply();
    }

    public static final class KeywordSelectionMapper<T, R> implements Function<T, R> {
        public static final KeywordSelectionMapper INSTANCE = new KeywordSelectionMapper();

        // Resolves the stored keyword id against the loaded keyword list.
        @Override
        public R apply(T obj) {
            Pair pair = (Pair) obj;
            Optional selectedKeywordId = (Optional) pair.getFirst();
            List list = (List) pair.getSecond();
            // A present id is matched by a linear scan that stops at the first keyword with the
            // same id; for example, a stored k2 against ids k1, k2, k3 picks the second element.
            // If nothing matches, found stays null and that is what ofNullable receives. An absent
            // id returns Optional.EMPTY without scanning.
            Object value = selectedKeywordId.value;
            if (value != null) {
                String keywordId = (String) value;
                Object found = null;
                for (Object element : list) {
                    if (Intrinsics.areEqual(((LocalizedKeyword) element).getKeywordId(), keywordId)) {
                        found = element;
                        break;
                    }
                }
                return (R) Optional.Companion.ofNullable((LocalizedKeyword) found);
            }
            return (R) Optional.EMPTY;
        }
    }

    public static final Observable<Optional<LocalizedKeyword>> observeSelectedKeyword() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getInstance());

        // combineLatest emits only after both the preference stream and the keyword loader have
        // produced a value. It emits again whenever either changes, so a newly saved id is
        // resolved against the latest list.
        Observable _isPresent = io.reactivex.rxkotlin.Observables.INSTANCE.combineLatest(PreferenceFlows.observeString(pref, "live_room_selected_keyword_id"),
                keywordsStream.observeLoader()).map(KeywordSelectionMapper.INSTANCE);
        return _isPresent;
    }

    public static final class LiveRoomKeywordsLoader extends Lambda<Observable<List<? extends LocalizedKeyword>>> implements Function1<Boolean, Observable<List<? extends LocalizedKeyword>>> {
        public static final LiveRoomKeywordsLoader INSTANCE = new LiveRoomKeywordsLoader();

        public LiveRoomKeywordsLoader() {
            super(1);
        }

        @Override
        public Observable<List<? extends LocalizedKeyword>> invoke(Boolean bool) {
            return (Observable) ApiClient.createApi(LiveRoomApi.class).getLiveRoomKeywords().toObservable();
        }
    }
}
