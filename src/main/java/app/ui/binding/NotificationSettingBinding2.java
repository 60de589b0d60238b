/*
 * Binds the notification settings screen: a title include, a message text, four section headers
 * and sixteen included setting-item bindings, driven by a NotificationSettingsViewModel and a
 * ResultListener. Setters and observed-field callbacks record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits, computes enable and visibility
 * flags from the view model, and pushes the listener, the model, names and positions into the
 * items. It then runs each child's pending bindings. invalidateAll marks everything, including the
 * fixed names, so the first pass after construction fills every bound value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.notification.NotificationSettingsViewModel;
import app.ui.fullscreen.GalleryNavIcon;

import com.obbetra.bora.ui.notification.NotificationSettingActivity;

public class NotificationSettingBinding2 extends SettingBaseBinding {
  /**
   * Include table passed to mapBindings, so included layouts come back in the bindings array as
   * child bindings rather than plain views.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null, so no views are looked up by id; the array is filled from tagged views and includes.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // The table covers 24 binding slots, the same count the public constructor passes to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // Slot 0 is rootLayout. Its include lands at slot 7 and becomes titleLayout.
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {7},
        new int[] {com.obbetra.bora.R.layout.layout_title});
    // Slot 1 is settingsContainer. Its sixteen item includes fill slots 8 through 23, which the
    // private constructor casts into the named setting fields.
    sIncludes.setIncludes(1, 
        new String[] {"item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item","item_notification_setting_item"},
        new int[] {8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23},
        new int[] {com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item,com.obbetra.bora.R.layout.item_notification_setting_item});
    // No extra id lookups are needed, since every bound view is tagged or included.
    sViewsWithIds = null;
  }

  /**
   * Pending-change bits, read and cleared by executeBindings: 0x1 title changed, 0x2 view model
   * replaced or changed as a whole, 0x4 listener replaced, 0x8 view model field 166 changed, 0x10
   * field 172 changed, 0x20 full invalidation. It starts at -1, but the constructor's
   * invalidateAll overwrites it with 0x20. It is always read and written under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Slot 8. Unlike the other fifteen items, its enabled state depends only on the view model and
   * its network error. Its position 10001 is the id that the other items' enabled check looks for.
   */
  @Nullable
  public final NotificationSettingBinding optInSetting;

  /**
   * Slots 17 to 23 hold teamActivitySetting through dmSetting; slots 9 to 16 hold newPostSetting
   * through teamInviteSetting.
   */
  @Nullable
  public final NotificationSettingBinding teamActivitySetting;

  @Nullable
  public final NotificationSettingBinding levelSetting;

  @Nullable
  public final NotificationSettingBinding premiumSetting;

  @Nullable
  public final NotificationSettingBinding rankingSetting;

  @Nullable
  public final NotificationSettingBinding eventSetting;

  @Nullable
  public final NotificationSettingBinding giftSetting;

  @Nullable
  public final NotificationSettingBinding dmSetting;

  @Nullable
  public final NotificationSettingBinding newPostSetting;

  @Nullable
  public final NotificationSettingBinding commentOnPostSetting;

  @Nullable
  public final NotificationSettingBinding commentOnCommentSetting;

  @Nullable
  public final NotificationSettingBinding liveFollowingSetting;

  @Nullable
  public final NotificationSettingBinding privateLiveFollowingSetting;

  @Nullable
  public final NotificationSettingBinding invitationSetting;

  @Nullable
  public final NotificationSettingBinding followingHostSetting;

  @Nullable
  public final NotificationSettingBinding teamInviteSetting;

  /**
   * Slot 0, the outer layout that holds the title include.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Slot 1, the container the sixteen setting items are included into.
   */
  public final LinearLayout settingsContainer;

  /**
   * The section headers sit at slots 2 to 5 (A, B, C, D) and are all shown or hidden together by
   * settingsDisabled.
   */
  public final TextView sectionTextB;

  public final TextView sectionTextA;

  public final TextView sectionTextC;

  public final TextView sectionTextD;

  /**
   * Maps the inflated tree into 24 slots using the include table, then hands the array to the
   * private constructor, which casts each slot to its view or child binding type.
   */
  public NotificationSettingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24,
        sIncludes, sViewsWithIds));
  }

  private NotificationSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves id 0 for titleLayout and id 1 for the view model, matching the
    // onFieldChange switch. Slot 6 is the message textView and slot 7 the title include.
    super(bindingComponent, root, 2, (TextView) bindings[6], (app.ui.binding.TitleLayoutBinding) bindings[7]);
    // Clears the tag that marked the view for binding lookup, leaving the view's tag free.
    this.textView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.settingsContainer = (LinearLayout) bindings[1];
    this.settingsContainer.setTag(null);
    this.optInSetting = (NotificationSettingBinding) bindings[8];
    // Linking each child to this parent means child rebinds are driven from this binding's
    // executeBindings instead of being scheduled on their own.
    setContainedBinding(this.optInSetting);
    this.teamActivitySetting = (NotificationSettingBinding) bindings[17];
    setContainedBinding(this.teamActivitySetting);
    this.levelSetting = (NotificationSettingBinding) bindings[18];
    setContainedBinding(this.levelSetting);
    this.premiumSetting = (NotificationSettingBinding) bindings[19];
    setContainedBinding(this.premiumSetting);
    this.rankingSetting = (NotificationSettingBinding) bindings[20];
    setContainedBinding(this.rankingSetting);
    this.eventSetting = (NotificationSettingBinding) bindings[21];
    setContainedBinding(this.eventSetting);
    this.giftSetting = (NotificationSettingBinding) bindings[22];
    setContainedBinding(this.giftSetting);
    this.dmSetting = (NotificationSettingBinding) bindings[23];
    setContainedBinding(this.dmSetting);
    this.newPostSetting = (NotificationSettingBinding) bindings[9];
    setContainedBinding(this.newPostSetting);
    this.commentOnPostSetting = (NotificationSettingBinding) bindings[10];
    setContainedBinding(this.commentOnPostSetting);
    this.commentOnCommentSetting = (NotificationSettingBinding) bindings[11];
    setContainedBinding(this.commentOnCommentSetting);
    this.liveFollowingSetting = (NotificationSettingBinding) bindings[12];
    setContainedBinding(this.liveFollowingSetting);
    this.privateLiveFollowingSetting = (NotificationSettingBinding) bindings[13];
    setContainedBinding(this.privateLiveFollowingSetting);
    this.invitationSetting = (NotificationSettingBinding) bindings[14];
    setContainedBinding(this.invitationSetting);
    this.followingHostSetting = (NotificationSettingBinding) bindings[15];
    setContainedBinding(this.followingHostSetting);
    this.teamInviteSetting = (NotificationSettingBinding) bindings[16];
    setContainedBinding(this.teamInviteSetting);
    this.sectionTextA = (TextView) bindings[2];
    this.sectionTextA.setTag(null);
    this.sectionTextB = (TextView) bindings[3];
    this.sectionTextB.setTag(null);
    this.sectionTextC = (TextView) bindings[4];
    this.sectionTextC.setTag(null);
    this.sectionTextD = (TextView) bindings[5];
    this.sectionTextD.setTag(null);
    // Tagging the root lets DataBindingUtil find this binding from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first pass with every bit set, which fills names, positions and the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns 0x20 instead of OR-ing it, because 0x20 is part of every mask tested in
    // executeBindings, so other pending bits would add nothing. Each child is invalidated too, and
    // requestRebind schedules one pass.
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    titleLayout.invalidateAll();
    this.optInSetting.invalidateAll();
    this.newPostSetting.invalidateAll();
    this.commentOnPostSetting.invalidateAll();
    this.commentOnCommentSetting.invalidateAll();
    this.liveFollowingSetting.invalidateAll();
    this.privateLiveFollowingSetting.invalidateAll();
    this.invitationSetting.invalidateAll();
    this.followingHostSetting.invalidateAll();
    this.teamInviteSetting.invalidateAll();
    this.teamActivitySetting.invalidateAll();
    this.levelSetting.invalidateAll();
    this.premiumSetting.invalidateAll();
    this.rankingSetting.invalidateAll();
    this.eventSetting.invalidateAll();
    this.giftSetting.invalidateAll();
    this.dmSetting.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own-flag check runs under the lock. The title and the sixteen items are then checked
    // outside it, and the first child with pending work returns true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    if (this.optInSetting.hasPendingBindings()) {
        return true;
    }
    if (this.newPostSetting.hasPendingBindings()) {
        return true;
    }
    if (this.commentOnPostSetting.hasPendingBindings()) {
        return true;
    }
    if (this.commentOnCommentSetting.hasPendingBindings()) {
        return true;
    }
    if (this.liveFollowingSetting.hasPendingBindings()) {
        return true;
    }
    if (this.privateLiveFollowingSetting.hasPendingBindings()) {
        return true;
    }
    if (this.invitationSetting.hasPendingBindings()) {
        return true;
    }
    if (this.followingHostSetting.hasPendingBindings()) {
        return true;
    }
    if (this.teamInviteSetting.hasPendingBindings()) {
        return true;
    }
    if (this.teamActivitySetting.hasPendingBindings()) {
        return true;
    }
    if (this.levelSetting.hasPendingBindings()) {
        return true;
    }
    if (this.premiumSetting.hasPendingBindings()) {
        return true;
    }
    if (this.rankingSetting.hasPendingBindings()) {
        return true;
    }
    if (this.eventSetting.hasPendingBindings()) {
        return true;
    }
    if (this.giftSetting.hasPendingBindings()) {
        return true;
    }
    if (this.dmSetting.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (292 == variableId) {
      setViewModel((app.notification.NotificationSettingsViewModel) variable);
    }
    else if (17 == variableId) {
      setSettings((com.obbetra.bora.ui.notification.NotificationSettingActivity.ResultListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.notification.NotificationSettingsViewModel ViewModel) {
    // Registering under local field id 1 makes this binding observe the new model and stop
    // observing the previous one. Its change notifications then arrive in onFieldChange as
    // localFieldId 1.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 reruns both enable computations and pushes the model into all sixteen items.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners of this binding that variable 292 changed.
    notifyPropertyChanged(292);
    super.requestRebind();
  }

  @Override
  public void setSettings(@Nullable com.obbetra.bora.ui.notification.NotificationSettingActivity.ResultListener Settings) {
    // Unlike the view model, the listener is not registered for observation. Only replacing it
    // sets 0x4, which pushes it into the sixteen items through setSettingType.
    this.settings = Settings;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((app.ui.binding.TitleLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((app.notification.NotificationSettingsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(app.ui.binding.TitleLayoutBinding TitleLayout, int fieldId) {
    // Only field id 0 counts. Bit 0x1 is not part of any mask in executeBindings, so its effect is
    // the rebind pass, which ends by running the title's own pending bindings.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(app.notification.NotificationSettingsViewModel ViewModel, int fieldId) {
    // Field id 0 sets 0x2, doing the same work as replacing the model. Id 166 sets 0x8 and id 172
    // sets 0x10; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 166) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 172) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the bits under the lock. Changes that arrive while binding then set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into locals, so every step of this pass works on the same objects.
    NotificationSettingsViewModel viewModel = this.viewModel;
    NotificationSettingActivity.ResultListener settings = this.settings;
    boolean pendingRefresh;
    boolean notPendingRefresh;
    boolean settingsDisabled;

    // Mask 0x2a covers model replaced, field 166 and full invalidation; 0x32 covers model
    // replaced, field 172 and full invalidation. The false defaults in the else branches only give
    // the locals a value. Each use below is gated by the same mask that computed it, so a default
    // is never applied to a view.
    if ((dirtyFlags & 0x3aL) != 0) {
      if ((dirtyFlags & 0x2aL) != 0) {
        if (viewModel != null) {
          // pendingRefresh is true only when a view model is present and its networkError is
          // false; a null model counts like an error. Example: networkError true gives
          // pendingRefresh false and notPendingRefresh true, so the message text shows and the
          // opt-in item is disabled.
          pendingRefresh = !viewModel.networkError;
        } else {
          pendingRefresh = false;
        }
        notPendingRefresh = !pendingRefresh;
      } else {
        pendingRefresh = false;
        notPendingRefresh = false;
      }
      // settingsDisabled needs four things: a model, 10001 in getEnabledOptions (matching
      // setSettingPosition(10001) on optInSetting), notificationsEnabled, and no network error. A
      // null model short-circuits to false before any getter runs. Example: options containing
      // 10001, notifications on and no error gives true, which enables the other fifteen items and
      // shows the four headers.
      if ((dirtyFlags & 0x32L) != 0) {
        // 10001 is the id of the opt-in item
        settingsDisabled = viewModel != null && viewModel.getEnabledOptions().contains(10001)
            && viewModel.notificationsEnabled && !viewModel.networkError;
      } else {
        settingsDisabled = false;
      }
    } else {
      pendingRefresh = false;
      settingsDisabled = false;
      notPendingRefresh = false;
    }
    // Runs when the model or field 166 changed, or on full invalidation. The message text is
    // visible exactly when the opt-in item is disabled.
    if ((dirtyFlags & 0x2aL) != 0) {
      BindingAdapters.setVisible(this.textView, notPendingRefresh);
      this.optInSetting.setEnabled(pendingRefresh);
    }
    // Runs when the listener is replaced or on full invalidation. The same listener, including
    // null, goes to all sixteen items.
    if ((dirtyFlags & 0x24L) != 0) {
      this.optInSetting.setSettingType(settings);
      this.teamActivitySetting.setSettingType(settings);
      this.levelSetting.setSettingType(settings);
      this.premiumSetting.setSettingType(settings);
      this.rankingSetting.setSettingType(settings);
      this.eventSetting.setSettingType(settings);
      this.giftSetting.setSettingType(settings);
      this.dmSetting.setSettingType(settings);
      this.newPostSetting.setSettingType(settings);
      this.commentOnPostSetting.setSettingType(settings);
      this.commentOnCommentSetting.setSettingType(settings);
      this.liveFollowingSetting.setSettingType(settings);
      this.privateLiveFollowingSetting.setSettingType(settings);
      this.invitationSetting.setSettingType(settings);
      this.followingHostSetting.setSettingType(settings);
      this.teamInviteSetting.setSettingType(settings);
    }
    // Names and positions never change with the model, so they are set only on full invalidation,
    // not on each model change. Each item gets its own position number; opt-in must keep 10001 to
    // match the enabled check above.
    if ((dirtyFlags & 0x20L) != 0) {
      this.optInSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_opt_in));
      this.optInSetting.setSettingPosition(10001);
      this.teamActivitySetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_team_new_activity));
      this.teamActivitySetting.setSettingPosition(13002);
      this.levelSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_level));
      this.levelSetting.setSettingPosition(14001);
      this.premiumSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_hakuna_premium));
      this.premiumSetting.setSettingPosition(15001);
      this.rankingSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_ranking));
      this.rankingSetting.setSettingPosition(16001);
      this.eventSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_event));
      this.eventSetting.setSettingPosition(17001);
      this.giftSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_gift_received));
      this.giftSetting.setSettingPosition(18001);
      this.dmSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_dm));
      this.dmSetting.setSettingPosition(1001001);
      this.newPostSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_new_post));
      this.newPostSetting.setSettingPosition(11001);
      this.commentOnPostSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_new_comment_on_post));
      this.commentOnPostSetting.setSettingPosition(11002);
      this.commentOnCommentSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_new_comment_on_comment));
      this.commentOnCommentSetting.setSettingPosition(11003);
      this.liveFollowingSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_start_live_following));
      this.liveFollowingSetting.setSettingPosition(12001);
      this.privateLiveFollowingSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_start_private_live_following));
      this.privateLiveFollowingSetting.setSettingPosition(12002);
      this.invitationSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_invitation_live_room_by_following));
      this.invitationSetting.setSettingPosition(12004);
      this.followingHostSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_notice_following_host));
      this.followingHostSetting.setSettingPosition(12003);
      this.teamInviteSetting.setSettingName(getRoot().getResources().getString(com.obbetra.bora.R.string.noti_center_setting_title_team_invite));
      this.teamInviteSetting.setSettingPosition(13001);
      // The title include gets its text and a close navigation icon in the same one-time step.
      titleLayout.setTitle(getRoot().getResources().getString(com.obbetra.bora.R.string.my_page_item_notifications));
      titleLayout.setNavigationType(GalleryNavIcon.CLOSE);
    }
    // Each item receives the whole view model, again whenever the model is replaced or
    // invalidated.
    if ((dirtyFlags & 0x22L) != 0) {
      this.optInSetting.setSettingItem(viewModel);
      this.teamActivitySetting.setSettingItem(viewModel);
      this.levelSetting.setSettingItem(viewModel);
      this.premiumSetting.setSettingItem(viewModel);
      this.rankingSetting.setSettingItem(viewModel);
      this.eventSetting.setSettingItem(viewModel);
      this.giftSetting.setSettingItem(viewModel);
      this.dmSetting.setSettingItem(viewModel);
      this.newPostSetting.setSettingItem(viewModel);
      this.commentOnPostSetting.setSettingItem(viewModel);
      this.commentOnCommentSetting.setSettingItem(viewModel);
      this.liveFollowingSetting.setSettingItem(viewModel);
      this.privateLiveFollowingSetting.setSettingItem(viewModel);
      this.invitationSetting.setSettingItem(viewModel);
      this.followingHostSetting.setSettingItem(viewModel);
      this.teamInviteSetting.setSettingItem(viewModel);
    }
    // The fifteen items other than opt-in share one enabled flag, and the four headers share it as
    // visibility. A change to field 172 reruns this step without touching the opt-in item or the
    // message text.
    if ((dirtyFlags & 0x32L) != 0) {
      this.teamActivitySetting.setEnabled(settingsDisabled);
      this.levelSetting.setEnabled(settingsDisabled);
      this.premiumSetting.setEnabled(settingsDisabled);
      this.rankingSetting.setEnabled(settingsDisabled);
      this.eventSetting.setEnabled(settingsDisabled);
      this.giftSetting.setEnabled(settingsDisabled);
      this.dmSetting.setEnabled(settingsDisabled);
      this.newPostSetting.setEnabled(settingsDisabled);
      this.commentOnPostSetting.setEnabled(settingsDisabled);
      this.commentOnCommentSetting.setEnabled(settingsDisabled);
      this.liveFollowingSetting.setEnabled(settingsDisabled);
      this.privateLiveFollowingSetting.setEnabled(settingsDisabled);
      this.invitationSetting.setEnabled(settingsDisabled);
      this.followingHostSetting.setEnabled(settingsDisabled);
      this.teamInviteSetting.setEnabled(settingsDisabled);
      BindingAdapters.setVisible(this.sectionTextA, settingsDisabled);
      BindingAdapters.setVisible(this.sectionTextB, settingsDisabled);
      BindingAdapters.setVisible(this.sectionTextC, settingsDisabled);
      BindingAdapters.setVisible(this.sectionTextD, settingsDisabled);
    }
    // batch executePendingBindings
    executeBindingsOn(titleLayout);
    // Runs each child's pending bindings inside this pass, so values just pushed into the items
    // reach their views now rather than in a separately scheduled pass.
    executeBindingsOn(this.optInSetting);
    executeBindingsOn(this.newPostSetting);
    executeBindingsOn(this.commentOnPostSetting);
    executeBindingsOn(this.commentOnCommentSetting);
    executeBindingsOn(this.liveFollowingSetting);
    executeBindingsOn(this.privateLiveFollowingSetting);
    executeBindingsOn(this.invitationSetting);
    executeBindingsOn(this.followingHostSetting);
    executeBindingsOn(this.teamInviteSetting);
    executeBindingsOn(this.teamActivitySetting);
    executeBindingsOn(this.levelSetting);
    executeBindingsOn(this.premiumSetting);
    executeBindingsOn(this.rankingSetting);
    executeBindingsOn(this.eventSetting);
    executeBindingsOn(this.giftSetting);
    executeBindingsOn(this.dmSetting);
  }
}
