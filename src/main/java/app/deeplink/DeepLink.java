/*
 * Turns deep-link URIs into DeepLink subclasses, which callers inspect to join a room or user,
 * start a stream, launch an Intent, show a dialog fragment, or open a chat room or team. fromUri
 * rejects URIs with the wrong scheme and switches on the host. It then reads the last path segment
 * or query parameters, and returns null for an unknown host or a missing required part.
 * IntentProvider lets callers treat the intent-carrying kinds alike. PremiumDeepLink adds
 * resolveIntent, which picks its target asynchronously from the cached profile.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;
import com.obbetra.bora.ui.store.PremiumWebViewActivity;
import com.obbetra.bora.ui.store.StoreWebViewActivity;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;
import com.obbetra.bora.ui.webview.SimpleWebViewActivity;

import app.data.optional.OptionalValueUnwrapper;
import app.data.optional.PresentFilter;
import app.feature.streams.ProfileCache;
import app.login.UrlBuilder;
import app.login.WebPageType;
import app.ui.common.MainTab;

import io.reactivex.Maybe;
import shared.helper.android.data.format.common.util.FormatUtils;
import timber.log.Timber;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class DeepLink {

	/* classes */

	public interface IntentProvider {
		/**
		 * Both implementations return the Intent passed to their constructor.
		 */
		Intent getIntent();

		/**
		 * Launch flags, or null when the link sets none; fromUri passes 8192 for the diamond store
		 * and 1 for premium.
		 */
		Integer getFlags();
	}

	/**
	 * fromUri builds this only when the last path segment parses as a long.
	 */
	public static final class JoinRoomDeepLink extends DeepLink {
		public final long roomId;

		public JoinRoomDeepLink(long roomId) {
			this.roomId = roomId;
		}
	}

	public static final class JoinUserDeepLink extends DeepLink {
		/**
		 * The last path segment exactly as given; fromUri does not check its format.
		 */
		public final String userId;

		public JoinUserDeepLink(String userId) {
			this.userId = userId;
		}
	}

	public static final class LiveStartDeepLink extends DeepLink {
		/**
		 * The class holds no state, so fromUri returns this one shared instance for every
		 * live-start link.
		 */
		public static final LiveStartDeepLink INSTANCE = new LiveStartDeepLink();
	}

	public static final class EmptyDeepLink extends DeepLink {}

	public static final class IntentDeepLink extends DeepLink implements IntentProvider {
		public final Intent intent;
		public final Integer flags;
		/**
		 * Tab tied to the link, or null; fromUri sets MY_PAGE for the diamond store, star wallet
		 * and legal pages.
		 */
		@Nullable
		public final MainTab page;

		public IntentDeepLink(@NonNull Intent intent,
		                      Integer flags,
		                      @Nullable MainTab page) {
			this.intent = intent;
			this.flags = flags;
			this.page = page;
		}

		@Override
		public Intent getIntent() {
			return intent;
		}

		@Override
		public Integer getFlags() {
			return flags;
		}
	}

	public static final class ChatRoomDeepLink extends DeepLink {
		public final String roomId;
		public final String title;

		public ChatRoomDeepLink(String roomId, String title) {
			this.roomId = roomId;
			this.title = title;
		}
	}

	public static final class PremiumDeepLink extends DeepLink implements IntentProvider {
		public final Intent intent;
		public final Integer flags;
		@Nullable
		public final MainTab page;

		public PremiumDeepLink(@NonNull Intent intent,
		                       Integer flags,
		                       @Nullable MainTab page) {
			this.intent = intent;
			this.flags = flags;
			this.page = page;
		}

		@Override
		public Integer getFlags() {
			return flags;
		}

		/**
		 * Takes only the first profile emission, then passes it through PresentFilter and
		 * OptionalValueUnwrapper; if the filter drops it, the returned Maybe completes empty and
		 * no intent is emitted.
		 */
		public Maybe<Intent> resolveIntent(Context context) {
			Maybe<ProfileResponse> profile = ProfileCache.INSTANCE.observeProfile(false).firstElement().filter(PresentFilter.INSTANCE).map(OptionalValueUnwrapper.INSTANCE);
			return profile
					.flatMap(profileResponse -> {
						Maybe<Intent> intent;

						// Objects.equals lets a null status through without throwing; null and
						// every other status fall to the else branch.
						String premiumStatus = profileResponse.getPremium().getStatus();
						if (Objects.equals(premiumStatus, "PREMIUM_STATUS_TEMPORARILY_INACTIVE")) {
							// On hold: the store's subscription page, where the payment can be fixed.
							intent = Maybe.just(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.getPackageName())));
						} else {
							// Any other status keeps the premium web page intent that fromUri
							// built.
							intent = Maybe.just(this.intent);
						}

						return intent;
					});
		}

		@Override
		public Intent getIntent() {
			return intent;
		}

	}

	public static final class TeamDeepLink extends DeepLink {
		/**
		 * Null when the last path segment is absent or not a number; fromUri still returns a
		 * TeamDeepLink in that case.
		 */
		public final Long teamId;

		public TeamDeepLink(Long teamId) {
			this.teamId = teamId;
		}
	}

	public static final class FragmentDeepLink extends DeepLink {
		public final BaseDialogFragment fragment;
		/**
		 * Tag to show the fragment under; fromUri uses "FSWPDF" for web pages and
		 * "profilepopupdialog" for the profile popup.
		 */
		public final String tag;

		public FragmentDeepLink(BaseDialogFragment fragment, String tag) {
			this.fragment = fragment;
			this.tag = tag;
		}
	}

	@Nullable
	public static DeepLink fromUri(@NonNull Uri uri, @NonNull Context context) {
		Intent intent;

		DeepLink deepLink = null;

		// Scheme comparison ignores case, and a URI with no scheme fails it and yields null.
		if (!StringsKt.equals("hakuna", uri.getScheme(), true)) {
			return null;
		}

		String host = uri.getHost();
		if (host != null) {
			switch (host) {
				case "item-inventory": {
					// "gift" may be any path segment, so both .../gift and .../gift/x open the
					// gift box; any other path opens the inventory.
					if (uri.getPathSegments().contains("gift")) {
						intent = ItemStoreWebViewActivity.Companion.newGiftBoxIntent(context);
						return new IntentDeepLink(intent, null, null);
					}
					intent = ItemStoreWebViewActivity.Companion.newInventoryIntent(context);
					return new IntentDeepLink(intent, null, null);
				}
				case "diamond-store": {
					intent = StoreWebViewActivity.Companion.createDiamondStoreIntent(context, null);
					return new IntentDeepLink(intent, 8192, MainTab.MY_PAGE);
				}
				case "joinroom": {
					String lastPathSegment = uri.getLastPathSegment();
					if (lastPathSegment != null) {
						// For example, joinroom/123 gives room 123, while joinroom/abc gives null,
						// so the method returns null.
						Long roomId = StringsKt.toLongOrNull(lastPathSegment);
						if (roomId != null) {
							return new JoinRoomDeepLink(roomId);
						}
					}
					return deepLink;
				}
				case "joinuser": {
					String lastPathSegment = uri.getLastPathSegment();
					if (lastPathSegment != null) {
						deepLink = new JoinUserDeepLink(lastPathSegment);
					}
					return deepLink;
				}
				case "premium": {
					String lastPathSegment = uri.getLastPathSegment();
					WebPageType pageType;
					if ("history".equals(lastPathSegment)) {
						pageType = WebPageType.PREMIUM_HISTORY;
					} else if ("join".equals(lastPathSegment)) {
						pageType = WebPageType.PREMIUM;
					} else if ("detail".equals(lastPathSegment)) {
						pageType = WebPageType.PREMIUM_DETAIL;
					} else {
						// An unknown or missing segment still yields a PremiumDeepLink, with a
						// null page type passed to buildIntent.
						pageType = null;
					}
					intent = PremiumWebViewActivity.Companion.buildIntent(context, pageType, null);
					return new PremiumDeepLink(intent, 1, MainTab.MY_PAGE);
				}
				case "live-start":
					return LiveStartDeepLink.INSTANCE;
				case "team": {
					String lastPathSegment = uri.getLastPathSegment();
					Long teamId = lastPathSegment != null
							? StringsKt.toLongOrNull(lastPathSegment)
							: null;
					return new TeamDeepLink(teamId);
				}
				case "legal": {
					String lastPathSegment = uri.getLastPathSegment();
					WebPageType pageType;
					if ("privacy-policy".equals(lastPathSegment)) {
						pageType = WebPageType.PP;
					} else if ("terms-of-use".equals(lastPathSegment)) {
						pageType = WebPageType.TOS;
					} else {
						pageType = null;
					}
					// An unrecognised legal page leaves deepLink null, so nothing opens.
					if (pageType != null) {
						intent = SimpleWebViewActivity.Companion.createIntent(context, pageType);
						deepLink = new IntentDeepLink(intent, null, MainTab.MY_PAGE);
					}
					return deepLink;
				}
				case "level": {
					String lastPathSegment = uri.getLastPathSegment();
					// Any last segment other than "benefit", including none, shows the level
					// status page.
					return new FragmentDeepLink("benefit".equals(lastPathSegment)
							? FullScreenWebPageDialogFragment.Factory.createFromInfo(WebPageType.LEVEL_BENEFIT)
							: FullScreenWebPageDialogFragment.Factory.createFromInfo(WebPageType.LEVEL_STATUS), "FSWPDF");
				}
				case "star-wallet": {
					intent = StoreWebViewActivity.Companion.createStarWalletIntent(context);
					return new IntentDeepLink(intent, null, MainTab.MY_PAGE);
				}
				case "item-store": {
					intent = ItemStoreWebViewActivity.Companion.newItemStoreIntent(context);
					return new IntentDeepLink(intent, null, null);
				}
				case "ranking": {
					UrlBuilder urlBuilder = WebPageType.RANKING.urlBuilder();
					Iterable<String> keys = CollectionsKt.listOf("type", "period");
					List<Pair<String, String>> rangePairs = new ArrayList<>();
					// For ?type=Daily&period=WEEK this adds type=daily and period=week; a missing
					// key is skipped and not added empty.
					for (String key : keys) {
						String value = uri.getQueryParameter(key);

						Pair<String, String> pair;
						if (value != null) {
							Locale locale = Locale.US;
							// Locale.US keeps the lowercasing free of locale-specific case rules
							// such as the Turkish dotted I.
							value = value.toLowerCase(locale);
							pair = new Pair<>(key, value);
						} else pair = null;

						if (pair != null) rangePairs.add(pair);
					}

					for (Pair<String, String> pair : rangePairs)
						urlBuilder.getQueries().put(pair.component1(), pair.component2());

					return new FragmentDeepLink(FullScreenWebPageDialogFragment.Factory.newInstance(
							urlBuilder.toString(), WebPageType.RANKING.titleRes
					), "FSWPDF");
				}
				case "webview": {
					String url = uri.getQueryParameter("url");
					if (url != null) {
						String decodedUrl;
						try {
							// UTF-8 is always supported, so the catch does not run in practice;
							// rethrow keeps the method free of a throws clause.
							decodedUrl = URLDecoder.decode(url, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							throw rethrow(e);
						}
						Uri target = Uri.parse(decodedUrl);
						Uri trusted = Uri.parse(WebPageType.RANKING.urlBuilder().toString());
						// The decoded URL is accepted only when it has a host and its scheme and
						// host equal those of the ranking page URL, ignoring case; any other host
						// leaves the result null.
						if (target.getHost() != null
								&& StringsKt.equals(trusted.getScheme(), target.getScheme(), true)
								&& StringsKt.equals(trusted.getHost(), target.getHost(), true)) {
							deepLink = new FragmentDeepLink(FullScreenWebPageDialogFragment.Factory.newInstance(decodedUrl, R.string.title_notice), "FSWPDF");
						}
					}
					return deepLink;
				}
				case "mini-profile": {
					String lastPathSegment = uri.getLastPathSegment();
					if (lastPathSegment != null) {
						// The last segment becomes the user info for the popup; no other profile
						// data is read from the URI.
						deepLink = new FragmentDeepLink(
								ProfilePopupDialogFragment.create(
										FormatUtils.fromSimpleUserInfo(FormatUtils.simpleUserInfoOf(lastPathSegment))
								), "profilepopupdialog"
						);
					}
					return deepLink;
				}
				case "chat-room": {
					List<String> pathSegments = uri.getPathSegments();
					String roomId = CollectionsKt.lastOrNull(pathSegments);
					// Both the last path segment and a title query parameter are required,
					// otherwise null.
					if (roomId != null) {
						String title = uri.getQueryParameter("title");
						if (title != null) {
							return new ChatRoomDeepLink(roomId, title);
						}
					}
					return null;
				}
				case "fan-board": {
					UrlBuilder urlBuilder;
					// "posts" anywhere selects the post page, so fan-board/42/posts/7 appends 7;
					// any other non-empty path appends its last segment to the board page; an
					// empty path returns null.
					if (uri.getPathSegments().contains("posts")) {
						urlBuilder = WebPageType.FAN_BOARD_POST.urlBuilder();
						urlBuilder.addPath(uri.getLastPathSegment());
					} else if (!uri.getPathSegments().isEmpty()) {
						urlBuilder = WebPageType.FAN_BOARD.urlBuilder();
						urlBuilder.addPath(uri.getLastPathSegment());
					} else {
						urlBuilder = null;
					}
					if (urlBuilder != null) {
						// The title is the fan board title for both the board page and the post
						// page.
						deepLink = new FragmentDeepLink(FullScreenWebPageDialogFragment.Factory.newInstance(
								urlBuilder.toString(), WebPageType.FAN_BOARD.titleRes), "FSWPDF");
					}
					return deepLink;
				}
				default:
					break;
			}
		}

		// Only a null or unknown host reaches this log; cases that fail return from inside the
		// switch without logging.
		Timber.d("unknown deeplink uri:%s", uri);
		return deepLink;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the checked exception is thrown unchanged; the return
		// type lets callers write throw rethrow(e) as a terminal statement.
		throw (T) thrown;
	}

}
