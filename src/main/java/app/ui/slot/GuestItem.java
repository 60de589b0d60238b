/*
 * Immutable guest record holding ranking type, image URL, name, duration and a featured flag; the
 * main constructor rejects a null type, imageUrl or displayName, and a mask constructor fills in
 * defaults.
 */
package app.ui.slot;

import app.main.roomlist.RankingType;

import kotlin.jvm.internal.Intrinsics;

public final class GuestItem {
    public final RankingType type;
    public final String imageUrl;
    public final String displayName;
    public final long durationMillis;
    public final boolean featured;

    public GuestItem(RankingType type, String imageUrl, String displayName, long durationMillis, boolean featured) {
        // Each null check throws, so the fields are assigned only when all three references are
        // non-null.
        if(type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        } else if(imageUrl == null) {
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            throw null;
        } else if(displayName == null) {
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            throw null;
        } else {
            this.type = type;
            this.imageUrl = imageUrl;
            this.displayName = displayName;
            this.durationMillis = durationMillis;
            this.featured = featured;
        }
    }


    // Applies default values for the arguments flagged in defaultsMask.
    public GuestItem(RankingType type, String imageUrl, String displayName, long durationMillis, boolean featured, int defaultsMask) {
        // Bits 2, 4, 8 and 16 select defaults for imageUrl, displayName, durationMillis and
        // featured; type has no default, so mask 6 gives an empty image and name only.
        this(type,
                (defaultsMask & 2) != 0 ? "" : imageUrl,
                (defaultsMask & 4) != 0 ? "" : displayName,
                (defaultsMask & 8) != 0 ? 0L : durationMillis,
                (defaultsMask & 16) != 0 ? false : featured);
    }

}
