/*
 * Pairs one recommendation with a mutable checked flag; equality, hash and string form cover both
 * fields.
 */
package app.follow;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedFollowerItem {
    public final FollowUserRecommendationInfo profileInfo;
    /**
     * Mutable and part of equals and hashCode, so an item's hash changes when it is toggled.
     */
    public boolean checked;

    public RecommendedFollowerItem(FollowUserRecommendationInfo profileInfo, boolean checked) {
        this.profileInfo = profileInfo;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean isItem = other instanceof RecommendedFollowerItem;
            return !isItem?false:Intrinsics.areEqual(this.profileInfo, ((RecommendedFollowerItem)other).profileInfo) && this.checked == ((RecommendedFollowerItem)other).checked;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        FollowUserRecommendationInfo info = this.profileInfo;
        // For a profile hash of 7, the code is 7 * 31 = 217, plus 1 when checked, giving 218; a
        // null profile contributes 0.
        int code = (info != null?info.hashCode():0) * 31;
        if(this.checked) {
            code += 1;
        }

        return code;
    }

    @Override
    public String toString() {
        return "RecommendedFollower(recommendedFollowerProfileInfo=" + profileInfo
                + ", isChecked=" + checked + ")";
    }
}
