/*
 * Static view helpers that each apply one value to the view passed first: throttled clicks,
 * WebView loading with auth cookies, visibility flags, Fresco image and flag loading, bullet text,
 * guideline offsets, sizes, margins, paddings, badge styling and RecyclerView setup. Most setters
 * return without touching the view when the value is null, so a null keeps the view's current
 * state. The size and margin setters compare against the current layout params and call
 * requestLayout only when a number actually changes.
 */
package app.data;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.BulletSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.login.WebPageType;
import app.main.roomlist.RoomSpacingDecoration;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.AnimatingDraweeView;

import shared.helper.android.data.format.common.util.FormatUtils;

public final class BindingAdapters {

    /**
     * Adapts a plain Java click listener to the Kotlin function type that
     * FormatUtils.setOnThrottleClickListener expects. The lambda casts its argument back to View
     * and must return Unit to satisfy that type. How clicks are throttled is decided inside
     * FormatUtils.
     */
    public static final void setThrottledClickListener(View v, final View.OnClickListener throttledOnClick) {
        FormatUtils.setOnThrottleClickListener(v, it -> {
            throttledOnClick.onClick((View) it);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Resolves the page's URL to a string and hands it to setAuthCookiesAndLoad, with the token in
     * str. A null page type gives a null URL, and then nothing is loaded.
     */
    public static final void loadAuthenticatedUrl(WebView v, WebPageType authenticatedUrl, String str) {
        String c2;
        if (authenticatedUrl == null || (c2 = authenticatedUrl.getUrl().toString()) == null) {
            c2 = null;
        }
        setAuthCookiesAndLoad(v, c2, str);
    }

    /**
     * Loads str in the WebView after making sure the site's cookies carry the token in str2. If
     * either argument is null it returns at once and the WebView is left as it was. Cookies are
     * written only when the stored cookie string for the origin lacks the token.
     */
    public static final void setAuthCookiesAndLoad(final WebView v, String str, String str2) {
        if (str2 == null) {
            return;
        }
        if (str == null) {
            return;
        }
        CookieManager instance = CookieManager.getInstance();
        Uri parse = Uri.parse(str);
        // Cookies are keyed by scheme and host only, so path, query and any port are dropped and
        // every page of one host shares them.
        String origin = parse.getScheme() + "://" + parse.getHost();
        String cookie = instance.getCookie(origin);
        // The check is a case-sensitive substring search over the whole cookie string, not a match
        // on the token cookie's value. A null cookie string means nothing is stored yet.
        if (cookie == null || !kotlin.text.StringsKt.contains(cookie, str2, false)) {
            instance.setCookie(origin, "token=" + str2);
            Context context = v.getContext();
            // The callback reloads the WebView once the cookie store reports the app_id write
            // done. The load started below is then fetched again with both cookies.
            instance.setCookie(origin, "app_id=" + context.getPackageName(), new ValueCallback<Boolean>() {
                @Override // android.webkit.ValueCallback
                public void onReceiveValue(Boolean bool) {
                    v.reload();
                }
            });
        }
        instance.getCookie(origin);
        v.loadUrl(str);
    }

    public static final void loadUrl(WebView v, String str) {
        v.loadUrl(str);
    }

    public static final void setActivated(View v, Boolean bool) {
        if (bool != null) {
            v.setActivated(bool.booleanValue());
        }
    }

    public static final void setSelected(View v, Boolean bool) {
        if (bool != null) {
            v.setSelected(bool.booleanValue());
        }
    }

    /**
     * Does nothing until the Fresco controller holds an animatable, that is, until an animated
     * image is set. True starts playback; false and null both stop it.
     */
    public static final void setAnimating(AnimatingDraweeView v, Boolean bool) {
        Animatable animatable;
        com.facebook.drawee.interfaces.DraweeController controller = v.getController();
        if (controller == null || (animatable = controller.getAnimatable()) == null) {
            return;
        }
        if (bool != null && bool.booleanValue()) {
            animatable.start();
            return;
        }
        animatable.stop();
        // After stopping, an animated drawable is rewound to its first frame and redrawn.
        if (animatable instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2) {
            com.facebook.fresco.animation.drawable.AnimatedDrawable2 animatedDrawable = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) animatable;
            animatedDrawable.jumpToFrame(0);
        }
    }

    /**
     * The size is truncated to an int and used for both width and height, so 48.9 becomes a 48 by
     * 48 request. A null size passes -1 for both, and a null URI string clears the image.
     */
    public static final void setImageUri(final SimpleDraweeView view, String str, Float f) {
        String message = "setActualImageUri, uriString = " + str + ", size = " + f;
        if (str == null) {
            view.setImageURI((Uri) null, null);
        } else {
            Uri parse = Uri.parse(str);
            FormatUtils.loadImage(view, parse, f != null ? (int) f.floatValue() : -1, f != null ? (int) f.floatValue() : -1);
        }
    }

    /**
     * Always requests -1 by -1, whatever f and f2 hold; a null URI string clears the image.
     */
    public static final void setImageUriDefaultSize(SimpleDraweeView view, String str, Float f, Float f2) {
        if (str == null) {
            view.setImageURI((Uri) null, null);
        } else {
            Uri parse = Uri.parse(str);
            FormatUtils.loadImage(view, parse, -1, -1);
        }
    }

    public static final void setAdapter(RecyclerView v, RecyclerView.Adapter<?> adapter) {
        v.setAdapter(adapter);
    }

    /**
     * The float is truncated to the bullet's gap width in pixels. The bullet takes the text color
     * the view has now, so a later color change does not recolor it.
     */
    public static final void setBulletText(TextView tv2, String text, float f) {
        BulletSpan span = new BulletSpan((int) f, tv2.getCurrentTextColor());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) text);
        // The builder starts empty, so the span covers the whole text.
        spannableStringBuilder.setSpan(span, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv2.setText(new SpannedString(spannableStringBuilder));
    }

    public static final void setGuidelineBegin(Guideline v, int i) {
        v.setGuidelineBegin(i);
    }

    /**
     * A null participant passes a null code, which FlagResolver maps to the default flag drawable.
     */
    public static final void setCountryFlag(SimpleDraweeView v, LiveRoomParticipantInfo liveRoomParticipantInfo) {
        v.setActualImageResource(FlagResolver.getFlagResId(v.getContext(), liveRoomParticipantInfo != null ? liveRoomParticipantInfo.getCountryCode() : null));
    }

    /**
     * Unlike setCountryFlag, a null or empty code keeps the current image instead of showing the
     * default flag.
     */
    public static final void setCountryFlagCode(SimpleDraweeView v, String str) {
        if (!(str == null || str.length() == 0)) {
            v.setActualImageResource(FlagResolver.getFlagResId(v.getContext(), str));
        }
    }

    /**
     * Width and height are set independently, and a null leaves that side unchanged. Layout is
     * requested at most once, and only if a value changed. The view must already have layout
     * params.
     */
    public static final void setSize(View view, Integer num, Integer num2) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean z = false;
        if (num != null) {
            int intValue = num.intValue();
            if (layoutParams.width != intValue) {
                layoutParams.width = intValue;
                z = true;
            }
        }
        if (num2 != null) {
            int intValue2 = num2.intValue();
            if (layoutParams.height != intValue2) {
                layoutParams.height = intValue2;
                z = true;
            }
        }
        if (z) {
            view.requestLayout();
        }
    }

    /**
     * The hash code only narrows the branch; equals then decides, so only the exact text matches.
     * FEMALE and OTHER get their own icons. MALE and any other non-null value get the male icon,
     * and a null gender sets no image.
     */
    public static final void setGenderIcon(ImageView v, String gender) {
        int i = R.drawable.ic_male_o;
        if (gender != null) {
            int hashCode = gender.hashCode();
            if (hashCode == 2070122316) {
                if (gender.equals("FEMALE")) {
                    i = R.drawable.ic_female_o;
                }
            } else if (hashCode != 75532016) {
                if (hashCode == 2358797 && gender.equals("MALE")) {
                    i = R.drawable.ic_male_o;
                }
            } else {
                if (gender.equals("OTHER")) {
                    i = R.drawable.ic_list_unspecified_small;
                }
            }
            v.setImageResource(i);
        }
    }

    /**
     * True sets View.GONE (8) and false sets View.VISIBLE (0); null leaves visibility alone.
     */
    public static final void setGoneWhen(View v, Boolean bool) {
        if (bool != null) {
            v.setVisibility(bool.booleanValue() ? 8 : 0);
        }
    }

    // The bindings' other names for setGoneWhen and setInvisibleWhen: each hides its view when the value is true.
    public static final void setVisible(View v, Boolean bool) { setGoneWhen(v, bool); }
    public static final void setGone(View v, Boolean bool) { setGoneWhen(v, bool); }
    public static final void setVisibleOrGone(View v, Boolean bool) { setGoneWhen(v, bool); }
    public static final void setVisibleIf(View v, Boolean bool) { setGoneWhen(v, bool); }
    public static final void setDisplayed(View v, Boolean bool) { setGoneWhen(v, bool); }
    public static final void setInvisible(View v, Boolean bool) { setInvisibleWhen(v, bool); }
    public static final void setVisibleOrInvisible(View v, Boolean bool) { setInvisibleWhen(v, bool); }

    public static final void setGuidelineBeginValue(Guideline guideline, Integer num) {
        if (num != null) {
            guideline.setGuidelineBegin(num);
        }
    }

    /**
     * Like setGoneWhen, but true gives View.INVISIBLE (4), so the view keeps its space in the
     * layout.
     */
    public static final void setInvisibleWhen(View v, Boolean bool) {
        if (bool != null) {
            v.setVisibility(bool.booleanValue() ? 4 : 0);
        }
    }

    /**
     * Both values are rounded to whole pixels, 7.5 becoming 8. Each call adds another decoration
     * rather than replacing one, so binding it again stacks the spacing.
     */
    public static final void addSpacingDecoration(RecyclerView v, float f, float f2) {
        v.addItemDecoration(new RoomSpacingDecoration(kotlin.math.MathKt.roundToInt(f), kotlin.math.MathKt.roundToInt(f2)));
    }

    static {
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BindingAdapters.class), "calendar", "getCalendar()Ljava/util/Calendar;"));
        kotlin.LazyKt.lazy(CalendarProvider.INSTANCE);
    }

    public static final void setBottomMarginDp(View v, float f) {
        setBottomMargin(v, kotlin.math.MathKt.roundToInt(f));
    }

    /**
     * Views whose layout params carry no margins are skipped without error. Layout is requested
     * only when the bottom margin actually changes.
     */
    public static final void setBottomMargin(View v, int i) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams == null || marginLayoutParams.bottomMargin == i) {
            return;
        }
        marginLayoutParams.bottomMargin = i;
        v.requestLayout();
    }

    /**
     * Writes the absolute right or left margin, chosen by the app's layout direction, rather than
     * the relative end margin, so the other side keeps its old value. Params without margins are
     * ignored.
     */
    public static final void setEndMargin(View v, int i) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            Context context = v.getContext();
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // Layout direction 0 is left-to-right, where the end margin is the right one
            if (configuration.getLayoutDirection() == 0) {
                if (marginLayoutParams.rightMargin != i) {
                    marginLayoutParams.rightMargin = i;
                    v.requestLayout();
                }
            } else if (marginLayoutParams.leftMargin != i) {
                marginLayoutParams.leftMargin = i;
                v.requestLayout();
            }
        }
    }

    /** The margin on the start side: the left one left-to-right, the right one right-to-left. */
    public static final void setMarginStart(View v, int i) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams.getMarginStart() != i) {
            marginLayoutParams.setMarginStart(i);
            v.requestLayout();
        }
    }

    public static final void setTopMargin(View v, int i) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams == null || marginLayoutParams.topMargin == i) {
            return;
        }
        marginLayoutParams.topMargin = i;
        v.requestLayout();
    }

    /**
     * Caps the layout at a fraction of the display height reported by system resources, truncated
     * to an int. A ratio of 0.6 on a 2000-pixel-tall display gives 1200. A null ratio keeps the
     * current cap.
     */
    public static final void setMaxHeightRatio(ConstraintLayout view, Float f) {
        if (f != null) {
            Resources system = Resources.getSystem();
            view.setMaxHeight((int) (system.getDisplayMetrics().heightPixels * f.floatValue()));
        }
    }

    /**
     * Arguments are start, top, end and bottom, in that order, and follow layout direction. A null
     * side becomes 0 rather than keeping its current padding.
     */
    public static final void setPaddings(View v, Integer num, Integer num2, Integer num3, Integer num4) {
        v.setPaddingRelative(num != null ? num.intValue() : 0, num2 != null ? num2.intValue() : 0, num3 != null ? num3.intValue() : 0, num4 != null ? num4.intValue() : 0);
    }

    /**
     * True styles a video badge and false a radio badge; each branch sets text, background, text
     * color and start-side icon together. Null leaves the badge untouched.
     */
    public static final void setLiveTypeBadge(TextView v, Boolean bool) {
        if (bool != null) {
            if (Boolean.TRUE.equals(bool)) {
                v.setText(R.string.badge_video);
                v.setBackgroundResource(R.drawable.bg_room_list_video_badge);
                v.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(v.getResources(), R.color.hakuna_red01, null));
                v.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_m, 0, 0, 0);
                return;
            }
            v.setText(R.string.badge_radio);
            v.setBackgroundResource(R.drawable.bg_room_list_radio_badge);
            v.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(v.getResources(), R.color.hakuna_blue01, null));
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_radio_m, 0, 0, 0);
        }
    }

    public static final void setChangeAnimationsEnabled(RecyclerView v, boolean z) {
        RecyclerView.ItemAnimator itemAnimator = v.getItemAnimator();
        // Only a SimpleItemAnimator takes the flag; any other is left alone.
        if (!(itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator)) {
            itemAnimator = null;
        }
        androidx.recyclerview.widget.SimpleItemAnimator simpleItemAnimator = (androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(z);
        }
    }
}
