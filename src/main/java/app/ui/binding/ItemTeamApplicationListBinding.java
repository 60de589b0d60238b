/*
 * Binds one applicant row to two variables, the applicant's info and the application's status, and
 * redraws each half of the row on its own. Each setter stores its value, sets its own dirty bit,
 * notifies its property id and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and redraws only the halves whose bit, or the full-rebind bit, is set. The info
 * half fills the name, picture, crown decorator and date; the status half chooses between the two
 * buttons and the outcome text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.BindingAdapters;
import app.data.DateFormatter;
import app.team.callback.status.ApplicationStatus;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;

/**
 * One team applicant row (item_team_application_list): the applicant's picture, name and
 * application date; accept and reject buttons while the application is pending, and the outcome
 * text once it is accepted or rejected. Dirty bits: 0x1 applicantInfo, 0x2 applicantModel,
 * 0x4 full rebind.
 */
public class ItemTeamApplicationListBinding extends TeamApplicantBinding {

  /**
   * Maps the ids of the views that carry no binding expressions to their slots in the bindings
   * array; the slot numbers must match the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The buttons and the picture have ids (the adapter sets their click listeners).
    sViewsWithIds.put(R.id.accept, 1);
    sViewsWithIds.put(R.id.reject, 4);
    sViewsWithIds.put(R.id.profile, 3);
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  public ItemTeamApplicationListBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, the three views with ids at 1, 3 and 4, and the three bound text
    // views at 2, 5 and 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemTeamApplicationListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2],
        (ProfileImageView) bindings[3], (Button) bindings[4], (TextView) bindings[5],
        (TextView) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.levelText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial all-ones value with only the full-rebind bit, which both masks in
    // executeBindings include, so the first pass fills both halves.
    invalidateAll();
  }

  @Override
  public void setApplicantInfo(TeamApplicantInfo applicantInfo) {
    this.mApplicantInfo = applicantInfo;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Ids 5 and 6 are the ones setVariable accepts, so a layout variable and a direct setter call
    // take the same path.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setApplicantModel(ApplicationStatus applicantModel) {
    this.mApplicantModel = applicantModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 5:
        setApplicantInfo((TeamApplicantInfo) variable);
        return true;
      case 6:
        setApplicantModel((ApplicationStatus) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // The bits are swapped to zero under the lock, so a setter that runs during this pass sets
      // its bit again and gets a pass of its own.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    TeamApplicantInfo info = this.mApplicantInfo;
    ApplicationStatus status = this.mApplicantModel;
    // 0x5 is the info bit or the full-rebind bit, so a status-only change (0x2) does not reload
    // the picture or the date.
    if ((flags & 0x5L) != 0L) {
      // A null applicant shows no name or picture and the date of 0.
      TextViewBindingAdapter.setText(this.nameText, info != null ? info.getDisplayName() : null);
      this.profileImage.setImageUri(info != null ? info.getProfileImageUrl() : null);
      this.profileImage.setDecorator(info != null ? info.getCrownImageUrl() : null);
      TextViewBindingAdapter.setText(this.subtitleText,
          DateFormatter.toUiString(getRoot().getContext(), info != null ? info.getCreatedAt() : 0L));
    }
    if ((flags & 0x6L) != 0L) {
      // A null status counts as pending.
      boolean pending = status == null || status == ApplicationStatus.APPLIED;
      BindingAdapters.setGoneWhen(this.acceptButton, !pending);
      BindingAdapters.setGoneWhen(this.rejectButton, !pending);
      BindingAdapters.setGoneWhen(this.levelText, pending);
      TextViewBindingAdapter.setText(this.levelText, pending ? null
          : getRoot().getResources().getString(status == ApplicationStatus.ACCEPTED
              ? R.string.team_timeline_accepted : R.string.team_timeline_rejected));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
