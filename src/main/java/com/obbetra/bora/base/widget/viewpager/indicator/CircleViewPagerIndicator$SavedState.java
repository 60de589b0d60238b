/*
 * Keeps a view pager indicator's current page across view state save and restore by appending it
 * after the base view state in a parcel.
 */
package com.obbetra.bora.base.widget.viewpager.indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of the circle view pager indicator, holding the current page number.
 */
public class CircleViewPagerIndicator$SavedState extends View.BaseSavedState {
    public int currentPage;

    /**
     * Rebuilds saved states from a parcel when the view state is restored.
     */
    public static final Parcelable.Creator<CircleViewPagerIndicator$SavedState> CREATOR
            = new Parcelable.Creator<CircleViewPagerIndicator$SavedState>() {
        public CircleViewPagerIndicator$SavedState createFromParcel(Parcel in) {
            return new CircleViewPagerIndicator$SavedState(in);
        }

        public CircleViewPagerIndicator$SavedState[] newArray(int size) {
            return new CircleViewPagerIndicator$SavedState[size];
        }
    };

    CircleViewPagerIndicator$SavedState(Parcel source) {
        super(source);
        // The page is read after the superclass state, in the same order writeToParcel writes it;
        // any other order would misread the parcel.
        currentPage = source.readInt();
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(currentPage);
    }
}
