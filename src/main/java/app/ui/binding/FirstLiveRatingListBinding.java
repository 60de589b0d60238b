/*
 * Binds a score model to a title view and five included rating rows, all reached through fields
 * inherited from SectionListBinding. Setting the model, a change on a row, or a tracked model
 * property sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and pushes only the values the bits call for. A full invalidate gives
 * each row a fixed index, a new model is handed to all five rows as their status, and the title is
 * enabled only while the score is above zero. The rows' own bindings always run last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

import app.profile.score.ScoreViewModel;

/**
 * Binding for the first live rating list, built from a section model and five included
 * item_first_live_rating rows. Dirty bits: 0x01 firstImage, 0x02 thirdImage, 0x04 fifthImage, 0x08 fourthImage, 0x20
 * secondImage, 0x10 a new model, 0x40 model field 218, 0x80 full invalidate.
 */
public class FirstLiveRatingListBinding extends SectionListBinding  {

    /**
     * Declares the five included rows: each is an item_first_live_rating layout placed inside the
     * view at bindings slot 1 and stored at slots 3 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts FIELD_BINDINGS;

    /**
     * Lets mapBindings find the title and description views by id, since they carry no binding
     * tag, and put them at slots 8 and 9.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * The outer layout, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Pending-change bits, read and written only inside synchronized (this) so setters on other
     * threads and executeBindings do not lose bits.
     */
    public long dirtyFlags;

    static {
        // The bindings array has ten slots, 0 to 9, matching the count passed to mapBindings.
        FIELD_BINDINGS = new ViewDataBinding.IncludedLayouts(
                10);
        // The order of the three arrays must match slots 3 to 7, because the constructor casts
        // those slots to the row bindings.
        FIELD_BINDINGS.setIncludes(
                1, new String[]{"item_first_live_rating", "item_first_live_rating", "item_first_live_rating", "item_first_live_rating", "item_first_live_rating"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.item_first_live_rating, R.layout.item_first_live_rating, R.layout.item_first_live_rating, R.layout.item_first_live_rating, R.layout.item_first_live_rating});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.obbetra.bora.R.id.title, 8);
        VIEW_ID_MAP.put(R.id.description, 9);
    }

    public FirstLiveRatingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Scans root once to fill a ten-slot array of views and included bindings, then hands it
        // to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, FIELD_BINDINGS, VIEW_ID_MAP));
    }

    private FirstLiveRatingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 covers ids 0 to 5 in onFieldChange: five rows plus the model at 4.
        // The ids are not in row order, since firstImage uses 0 and secondImage uses 5.
        super(bindingComponent, root, 6

                , (LinearLayout) bindings[1]

                , (TextView) bindings[9]

                , (IndexedImageBinding) bindings[7]

                , (IndexedImageBinding) bindings[6]

                , (TextView) bindings[2]

                , (IndexedImageBinding) bindings[3]

                , (IndexedImageBinding) bindings[5]

                , (TextView) bindings[8]

                , (IndexedImageBinding) bindings[4]
        );
        // Sets every bit before any field is used; invalidateAll at the end then narrows it to
        // 0x80.
        this.dirtyFlags = -1;
        // Clears the layout tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the data binding tag key, so the library can
        // find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x80 is part of every mask in executeBindings, so the first pass pushes all values once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the rows are asked outside it, and the first row
        // with pending work ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (thirdImage.hasPendingBindings()) {
            return true;
        }
        if (fifthImage.hasPendingBindings()) {
            return true;
        }
        if (fourthImage.hasPendingBindings()) {
            return true;
        }
        if (secondImage.hasPendingBindings()) {
            return true;
        }
        if (firstImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x80 alone is enough, since every check in
                // executeBindings includes it.
                dirtyFlags = 128;
        }
        // Each row is invalidated as well, so its own bindings rerun when executeBindingsOn
        // reaches it.
        thirdImage.invalidateAll();
        fifthImage.invalidateAll();
        fourthImage.invalidateAll();
        secondImage.invalidateAll();
        firstImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (292 == variableId) {
                setSectionModel((ScoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered under; slot 4 is the model registered
        // in setSectionModel. Each handler returns true only for field ids it tracks, which tells
        // the library to rebind.
        switch (localFieldId) {
            case 0 :
                return item5((IndexedImageBinding) object, fieldId);
            case 1 :
                return item1((IndexedImageBinding) object, fieldId);
            case 2 :
                return item2((IndexedImageBinding) object, fieldId);
            case 3 :
                return item3((IndexedImageBinding) object, fieldId);
            case 4 :
                return onSectionModelChange((ScoreViewModel) object, fieldId);
            case 5 :
                return item4((IndexedImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole row changed. Bit 0x01 is in no mask that executeBindings reads,
     * so it only keeps hasPendingBindings true until the rows are rerun at the end of the pass.
     */
    private boolean item5(IndexedImageBinding Item5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean item1(IndexedImageBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean item2(IndexedImageBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean item3(IndexedImageBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets 0x10, the same bit as a new model. Field 218 sets 0x40, which is inside the
     * score mask 0xd0 but not the status mask 0x90, so it refreshes the title's enabled state
     * without resending the rows' status.
     */
    private boolean onSectionModelChange(ScoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized (this) {
                    dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }
    private boolean item4(IndexedImageBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSectionModel(ScoreViewModel SectionModel) {
        // Registers the model at local slot 4 so its property changes arrive in onFieldChange.
        updateRegistration(4, SectionModel);
        this.viewModel = SectionModel;
        synchronized (this) {
                dirtyFlags |= 16;
        }
        // Notifies observers of this binding that variable 292 changed, then schedules the rebind.
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step, so changes that arrive during the rest of
        // this pass set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScoreViewModel sectionModel = this.viewModel;
        boolean sectionModelScoreGreater0 = false;
        // 0xd0 is 0x80 | 0x40 | 0x10: full invalidate, model field 218, or a new model.
        long scoreDirtyFlags = dirtyFlags & 0xd0L;

        // A null model counts as score 0. Example: score 3 gives true and enables the title; score
        // 0 or -1 leaves it false and disables it.
        if (scoreDirtyFlags != 0 && (sectionModel != null ? sectionModel.getScore() : 0) > 0) {
            sectionModelScoreGreater0 = true;
        }
        // The indexes never change, so they are set only on a full invalidate; they do not follow
        // the row field order.
        if ((dirtyFlags & 0x80L) != 0) {
                this.firstImage.setIndex(5);
                this.secondImage.setIndex(4);
                this.thirdImage.setIndex(1);
                this.fourthImage.setIndex(3);
                this.fifthImage.setIndex(2);
        }
        // 0x90 covers a full invalidate or a new model; field 218 alone does not resend the
        // status.
        if ((dirtyFlags & 0x90L) != 0) {
                this.firstImage.setStatus(sectionModel);
                this.secondImage.setStatus(sectionModel);
                this.thirdImage.setStatus(sectionModel);
                this.fourthImage.setStatus(sectionModel);
                this.fifthImage.setStatus(sectionModel);
        }
        if (scoreDirtyFlags != 0) {
            this.titleView.setEnabled(sectionModelScoreGreater0);
        }
        // Rows run after this binding's own values are set, in the same order hasPendingBindings
        // checks them.
        executeBindingsOn(thirdImage);
        executeBindingsOn(fifthImage);
        executeBindingsOn(fourthImage);
        executeBindingsOn(secondImage);
        executeBindingsOn(firstImage);
    }

}
