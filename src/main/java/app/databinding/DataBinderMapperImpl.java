/*
 * Picks the binding class to construct for an inflated layout, checks the root view's tag before
 * building it, and also answers the reverse question of which layout a tag string names. A
 * single-view request goes through the layoutIds table to a local number. getDataBinder(View) then
 * splits that number into blocks of fifty: it switches on the first two blocks itself and hands
 * the third and fourth to getThirdGroupBinding and getFourthGroupBinding, passing the tag it has
 * already read. getDataBinder(View[]) uses the same table but handles only the two layouts whose
 * bindings are built from several root views. getLayoutId reads the separate
 * LayoutNameLookup.layoutNameToId map, so the two static tables, the case labels and the tag
 * literals must be kept in agreement by hand. Both tables are filled once in static initializers,
 * and the methods here only read them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

import app.ui.binding.AnnouncementBannerBinding;
import app.ui.binding.ApplicationTitleBinding;
import app.ui.binding.AudienceAvatarBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.BeautyEffectBinding;
import app.ui.binding.BeautyEffectBindingImpl;
import app.ui.binding.CancelButtonBindingImpl;
import app.ui.binding.ChannelListBinding;
import app.ui.binding.ChatBubbleBinding;
import app.ui.binding.ChatMessageBinding;
import app.ui.binding.CheckBoxBinding;
import app.ui.binding.ChoiceItemBinding;
import app.ui.binding.ComingItemBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ContentBindingImpl;
import app.ui.binding.CropImageBindingImpl;
import app.ui.binding.DeactivateBinding;
import app.ui.binding.DialogFragmentLiveInviteFollowerBinding;
import app.ui.binding.DialogFragmentPollOptionBinding;
import app.ui.binding.DiceOptionBinding;
import app.ui.binding.DiceOptionFeeBindingImpl;
import app.ui.binding.ErrorListBinding;
import app.ui.binding.FanItemBinding;
import app.ui.binding.FeeInputBinding;
import app.ui.binding.FirstLiveRatingListBinding;
import app.ui.binding.FollowRecommendationBinding;
import app.ui.binding.FollowUserItemBindingImpl;
import app.ui.binding.FollowerInviteItemBinding;
import app.ui.binding.FollowingListBinding;
import app.ui.binding.FragmentContainerBinding;
import app.ui.binding.FragmentLiveBinding;
import app.ui.binding.FrameBinding2;
import app.ui.binding.FriendItemBinding2;
import app.ui.binding.GiftDialogBindingImpl;
import app.ui.binding.GiftMessageBinding;
import app.ui.binding.GiftProductBinding2;
import app.ui.binding.GuestModeBindingImpl;
import app.ui.binding.HelpCenterBinding;
import app.ui.binding.HeroOverlayBinding;
import app.ui.binding.IconTextItemBindingImpl;
import app.ui.binding.ImageBinding2;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ImageSelectBinding;
import app.ui.binding.InviteGuestBinding;
import app.ui.binding.InviteGuestSlotBinding;
import app.ui.binding.InviteSearchBinding;
import app.ui.binding.ItemListBindingImpl;
import app.ui.binding.ItemNotificationSettingItemBinding;
import app.ui.binding.ItemTeamApplicationListBinding;
import app.ui.binding.KeywordItemBinding;
import app.ui.binding.LegalMenuBinding;
import app.ui.binding.LiveBoostPopupBinding;
import app.ui.binding.LiveRoomFrameBindingImpl;
import app.ui.binding.LiveRoomItemBinding;
import app.ui.binding.LiveRoomItemBinding2;
import app.ui.binding.LiveRoomItemBinding3;
import app.ui.binding.LiveRoomParticipantBinding2;
import app.ui.binding.LiveRoomSlotBinding2;
import app.ui.binding.LoginBinding2;
import app.ui.binding.MainFrameBinding;
import app.ui.binding.MemberActionsBinding;
import app.ui.binding.ModifyProfileBinding;
import app.ui.binding.MyPageBinding;
import app.ui.binding.MyPageLayoutBindingImpl;
import app.ui.binding.MyPageSettingsBinding;
import app.ui.binding.NotificationItemBinding2;
import app.ui.binding.NotificationSettingBinding2;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.OptionItemBinding;
import app.ui.binding.OtherSettingsBindingImpl;
import app.ui.binding.PagerIndicatorBinding;
import app.ui.binding.ParticipantBinding;
import app.ui.binding.ParticipantItemBinding;
import app.ui.binding.ParticipantProfileBinding;
import app.ui.binding.ParticipantsBinding;
import app.ui.binding.PermissionNoticeBindingImpl;
import app.ui.binding.PermissionNoticeBindingImpl2;
import app.ui.binding.PhotoCardBinding;
import app.ui.binding.PlayCenterBinding;
import app.ui.binding.PlayItemBinding2;
import app.ui.binding.PollBinding2;
import app.ui.binding.PollCellBinding;
import app.ui.binding.PollDetailBinding;
import app.ui.binding.PollInputBinding2;
import app.ui.binding.PollOptionBinding3;
import app.ui.binding.PollOptionBinding5;
import app.ui.binding.PollOptionItemBinding;
import app.ui.binding.PollResultBinding;
import app.ui.binding.PollResultWinBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ProfilePopupBinding;
import app.ui.binding.ProgressActionBinding;
import app.ui.binding.RankingItemBinding;
import app.ui.binding.RankingTopBinding;
import app.ui.binding.RecommendationBinding;
import app.ui.binding.RecyclerItemBinding;
import app.ui.binding.RegionSelectBinding;
import app.ui.binding.RemoveTeamMemberBinding;
import app.ui.binding.RoomDetailDialogBinding2;
import app.ui.binding.RoomFilterBinding;
import app.ui.binding.RoomFilterBinding2;
import app.ui.binding.RoomListFragmentBinding;
import app.ui.binding.RouletteBinding2;
import app.ui.binding.RouletteOptionBinding;
import app.ui.binding.RouletteOptionFeeBinding;
import app.ui.binding.SearchBarBinding2;
import app.ui.binding.SearchListBinding2;
import app.ui.binding.SearchTabsBinding;
import app.ui.binding.ServerSelectBinding;
import app.ui.binding.SettingsTermsBinding;
import app.ui.binding.SignUpInfoBindingImpl;
import app.ui.binding.SignUpProfileBinding;
import app.ui.binding.SimpleLayoutBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.SingleViewBinding;
import app.ui.binding.SpanTextBinding2;
import app.ui.binding.SpanTextItemBinding;
import app.ui.binding.KunaAnimBindingImpl;
import app.ui.binding.StartLiveBinding;
import app.ui.binding.StoreWebViewBinding;
import app.ui.binding.SubscriptionDetailBinding;
import app.ui.binding.SwitchSettingBinding;
import app.ui.binding.TabLayoutBindingImpl;
import app.ui.binding.TeamActivityItemBinding;
import app.ui.binding.TeamDetailBinding;
import app.ui.binding.TeamEditBinding;
import app.ui.binding.TeamInvitationBinding3;
import app.ui.binding.TeamInviteButtonBinding;
import app.ui.binding.TeamMemberItemBinding;
import app.ui.binding.TeamMemberItemBindingImpl;
import app.ui.binding.TeamMembersBinding2;
import app.ui.binding.TeamPlusBinding;
import app.ui.binding.TeamPlusPopupBinding;
import app.ui.binding.TeamSymbolItemBinding;
import app.ui.binding.TeamSymbolListBinding;
import app.ui.binding.TeamTimelineBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.ThumbnailBinding;
import app.ui.binding.TierBadgeBinding;
import app.ui.binding.TitleDescriptionBinding;
import app.ui.binding.TitleIconBinding;
import app.ui.binding.TitleListBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.TitledListBinding;
import app.ui.binding.ToggleIconBinding;
import app.ui.binding.TopRankingBinding;
import app.ui.binding.UserItemBinding;
import app.ui.binding.VideoSplashBinding;
import app.ui.binding.ViewDiceBinding;
import app.ui.binding.ViewGuestBackgroundBinding;
import app.ui.binding.WebErrorStubBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.WebPageBinding2;
import app.ui.binding.WebPageBinding3;
import app.ui.binding.WebPageBinding5;
import app.ui.binding.WebReloadBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Turns a layout resource id and an inflated view into a binding object. layoutIds translates the
 * R.layout id into a local number, and that number picks a case. The view's tag must then equal
 * the expected "layout/<name>_0" literal before the binding is constructed. getLayoutId() goes the other
 * way, from such a tag string back to the R.layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by the R.layout constant and valued by the local number that the switches use.
   * SparseIntArray.get answers 0 for a key it does not hold, so 0 already means "not a layout of
   * this module" and the numbering has to start at 1. A layout mapped to 0 here would look
   * unknown, and getDataBinder would return null for it without any exception. The constructor
   * argument only sizes the backing arrays up front, one slot per entry below, and does not cap
   * how many entries can be added.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(157);

  static {
    // Local numbers run from 1 to 157 without gaps. The case labels in getDataBinder(View), getDataBinder(View[]),
    // getThirdGroupBinding and getFourthGroupBinding use these numbers, so renumbering an entry
    // means moving its case too, possibly into another group.
    layoutIds.put(R.layout.activity_blocked_list, 1);
    // The entries are in alphabetical order of layout name and numbered consecutively. Adding a
    // layout at its alphabetical position therefore renumbers every later entry and every later
    // case label, possibly moving some cases across a block boundary. Appending it after 157
    // renumbers nothing.
    layoutIds.put(R.layout.activity_deactivate_account, 2);
    layoutIds.put(R.layout.activity_device_blocked, 3);
    layoutIds.put(R.layout.activity_direct_message_web_view, 4);
    layoutIds.put(R.layout.activity_edit_image, 5);
    layoutIds.put(R.layout.activity_friend_list, 6);
    layoutIds.put(R.layout.activity_item_store_web_view, 7);
    layoutIds.put(R.layout.activity_legal, 8);
    layoutIds.put(R.layout.activity_main, 9);
    layoutIds.put(R.layout.activity_modify_profile, 10);
    layoutIds.put(R.layout.activity_notification_center, 11);
    layoutIds.put(R.layout.activity_notification_setting, 12);
    layoutIds.put(R.layout.activity_other_settings, 13);
    layoutIds.put(R.layout.activity_permission_request, 14);
    layoutIds.put(R.layout.activity_preferences, 15);
    layoutIds.put(R.layout.activity_premium, 16);
    layoutIds.put(R.layout.activity_private_audience_select, 17);
    layoutIds.put(R.layout.activity_referral_web_view, 18);
    layoutIds.put(R.layout.activity_search, 19);
    layoutIds.put(R.layout.activity_sign_up, 20);
    layoutIds.put(R.layout.activity_simple_web_view, 21);
    layoutIds.put(R.layout.activity_store_web_view, 22);
    layoutIds.put(R.layout.activity_team, 23);
    layoutIds.put(R.layout.bottom_sheet_dialog_items, 24);
    // Local number 25 is one of the two layouts whose binding takes a View array. It is matched
    // both in the first inline switch of getDataBinder(View) and in getDataBinder(View[]), so
    // changing this number means editing both switches.
    layoutIds.put(R.layout.button_login, 25);
    layoutIds.put(R.layout.dialog_fragment_beauty_effect, 26);
    layoutIds.put(R.layout.dialog_fragment_bottom_follow_recommend, 27);
    layoutIds.put(R.layout.dialog_fragment_dev_mode_custom_view, 28);
    layoutIds.put(R.layout.dialog_fragment_dice_option, 29);
    layoutIds.put(R.layout.dialog_fragment_direct_message_setting, 30);
    layoutIds.put(R.layout.dialog_fragment_first_live_rating, 31);
    layoutIds.put(R.layout.dialog_fragment_full_screen_image, 32);
    layoutIds.put(R.layout.dialog_fragment_full_screen_web_page, 33);
    layoutIds.put(R.layout.dialog_fragment_gift_list, 34);
    layoutIds.put(R.layout.dialog_fragment_invite_guest, 35);
    layoutIds.put(R.layout.dialog_fragment_live_boost, 36);
    layoutIds.put(R.layout.dialog_fragment_live_guest_setting, 37);
    layoutIds.put(R.layout.dialog_fragment_live_invite_follower, 38);
    layoutIds.put(R.layout.dialog_fragment_live_option, 39);
    layoutIds.put(R.layout.dialog_fragment_notice, 40);
    layoutIds.put(R.layout.dialog_fragment_playcenter, 41);
    layoutIds.put(R.layout.dialog_fragment_poll_option, 42);
    layoutIds.put(R.layout.dialog_fragment_popup_web_page, 43);
    layoutIds.put(R.layout.dialog_fragment_profile_popup, 44);
    layoutIds.put(R.layout.dialog_fragment_room_detail, 45);
    layoutIds.put(R.layout.dialog_fragment_room_list_filter, 46);
    layoutIds.put(R.layout.dialog_fragment_roulette_option, 47);
    layoutIds.put(R.layout.dialog_fragment_select_keyword, 48);
    layoutIds.put(R.layout.dialog_fragment_select_region, 49);
    // Number 50 is the last one in the first block: (50 - 1) / 50 is 0, so it stays with the first
    // inline switch for 1 to 50.
    layoutIds.put(R.layout.dialog_fragment_sign_up_confirm, 50);
    // Number 51 opens the second block because (51 - 1) / 50 is exactly 1. Any renumbering that
    // moves an entry across this boundary also means moving its case into the other inline switch.
    layoutIds.put(R.layout.dialog_fragment_team_confirm, 51);
    layoutIds.put(R.layout.dialog_fragment_team_plus, 52);
    layoutIds.put(R.layout.dialog_fragment_viewer_list, 53);
    layoutIds.put(R.layout.fragment_follow_recommend, 54);
    layoutIds.put(R.layout.fragment_live, 55);
    layoutIds.put(R.layout.fragment_live_room_thumbnail, 56);
    layoutIds.put(R.layout.fragment_login, 57);
    layoutIds.put(R.layout.fragment_main_tab, 58);
    layoutIds.put(R.layout.fragment_my_page, 59);
    layoutIds.put(R.layout.fragment_region_selection, 60);
    layoutIds.put(R.layout.fragment_room_list, 61);
    layoutIds.put(R.layout.fragment_room_list_tab, 62);
    layoutIds.put(R.layout.fragment_sign_up_info, 63);
    layoutIds.put(R.layout.fragment_start_live, 64);
    layoutIds.put(R.layout.fragment_symbol_list, 65);
    layoutIds.put(R.layout.fragment_team_application_list, 66);
    layoutIds.put(R.layout.fragment_team_invite, 67);
    layoutIds.put(R.layout.fragment_team_main, 68);
    layoutIds.put(R.layout.fragment_team_member_manage, 69);
    layoutIds.put(R.layout.fragment_team_timeline, 70);
    layoutIds.put(R.layout.fragment_terms_and_conditions, 71);
    layoutIds.put(R.layout.fragment_update_team, 72);
    layoutIds.put(R.layout.fragment_user_search_result, 73);
    layoutIds.put(R.layout.item_beauty_effect, 74);
    layoutIds.put(R.layout.item_bottom_follow_recommend, 75);
    layoutIds.put(R.layout.item_bottom_sheet_list, 76);
    layoutIds.put(R.layout.item_dice_option_item, 77);
    layoutIds.put(R.layout.item_event_banner, 78);
    layoutIds.put(R.layout.item_event_banner_item, 79);
    layoutIds.put(R.layout.item_first_live_rating, 80);
    layoutIds.put(R.layout.item_follow_user, 81);
    layoutIds.put(R.layout.item_friend_selected, 82);
    layoutIds.put(R.layout.item_gift_list, 83);
    layoutIds.put(R.layout.item_invite_guest, 84);
    layoutIds.put(R.layout.item_keyword_select, 85);
    layoutIds.put(R.layout.item_live_chat, 86);
    layoutIds.put(R.layout.item_live_gift_chat, 87);
    layoutIds.put(R.layout.item_live_invite_follower, 88);
    layoutIds.put(R.layout.item_live_play_item_chat, 89);
    layoutIds.put(R.layout.item_live_welcome_chat, 90);
    layoutIds.put(R.layout.item_notification_center, 91);
    layoutIds.put(R.layout.item_notification_setting_item, 92);
    layoutIds.put(R.layout.item_other_setting, 93);
    layoutIds.put(R.layout.item_participant_tip_message, 94);
    layoutIds.put(R.layout.item_play_center_item, 95);
    layoutIds.put(R.layout.item_poll_cell, 96);
    layoutIds.put(R.layout.item_poll_option_item, 97);
    layoutIds.put(R.layout.item_poll_result_sub, 98);
    layoutIds.put(R.layout.item_poll_result_win, 99);
    // Number 100 closes the second block: (100 - 1) / 50 is 1, while 101 gives 2.
    layoutIds.put(R.layout.item_private_audience, 100);
    // From 101 on, getDataBinder(View) no longer switches inline but calls getThirdGroupBinding.
    // For item_room_list, (101 - 1) / 50 = 2 selects that helper.
    layoutIds.put(R.layout.item_room_list, 101);
    layoutIds.put(R.layout.item_room_list_featured, 102);
    layoutIds.put(R.layout.item_room_list_featured_item, 103);
    layoutIds.put(R.layout.item_room_list_following, 104);
    layoutIds.put(R.layout.item_room_list_following_item, 105);
    layoutIds.put(R.layout.item_room_list_live_now_header, 106);
    layoutIds.put(R.layout.item_room_list_live_now_tab, 107);
    layoutIds.put(R.layout.item_room_list_loading, 108);
    layoutIds.put(R.layout.item_room_list_top_ranking, 109);
    layoutIds.put(R.layout.item_room_list_top_ranking_item, 110);
    layoutIds.put(R.layout.item_roulette_option_item, 111);
    layoutIds.put(R.layout.item_select_region, 112);
    layoutIds.put(R.layout.item_subscription, 113);
    layoutIds.put(R.layout.item_symbol_list, 114);
    layoutIds.put(R.layout.item_system_message, 115);
    layoutIds.put(R.layout.item_team_application_list, 116);
    layoutIds.put(R.layout.item_team_application_summary, 117);
    layoutIds.put(R.layout.item_team_candidate_list, 118);
    layoutIds.put(R.layout.item_team_main_member, 119);
    layoutIds.put(R.layout.item_team_main_member_add, 120);
    layoutIds.put(R.layout.item_team_member_list, 121);
    layoutIds.put(R.layout.item_team_timeline_activity, 122);
    layoutIds.put(R.layout.item_team_timeline_invitation, 123);
    layoutIds.put(R.layout.item_thumbnail_list, 124);
    layoutIds.put(R.layout.item_user_list, 125);
    layoutIds.put(R.layout.item_viewer_list, 126);
    layoutIds.put(R.layout.layout_beauty_effect_pager, 127);
    layoutIds.put(R.layout.layout_deactivate_agreement, 128);
    layoutIds.put(R.layout.layout_deactivate_agreement_detail, 129);
    layoutIds.put(R.layout.layout_error_page, 130);
    layoutIds.put(R.layout.layout_gift_target, 131);
    layoutIds.put(R.layout.layout_roulette_text, 132);
    layoutIds.put(R.layout.layout_splash_logged_in, 133);
    layoutIds.put(R.layout.layout_title, 134);
    layoutIds.put(R.layout.layout_title_dialog, 135);
    layoutIds.put(R.layout.layout_user_name_tag, 136);
    layoutIds.put(R.layout.partial_dev_login_layout, 137);
    layoutIds.put(R.layout.partial_web_view_error, 138);
    layoutIds.put(R.layout.view_dice, 139);
    layoutIds.put(R.layout.view_entrance_effect_profile, 140);
    // view_fan_profile at 141 is the second layout whose binding takes an array. Its single-view
    // case sits in getThirdGroupBinding because (141 - 1) / 50 is 2, and its array case sits in
    // getDataBinder(View[]).
    layoutIds.put(R.layout.view_fan_profile, 141);
    layoutIds.put(R.layout.view_guest_background, 142);
    layoutIds.put(R.layout.view_host_background, 143);
    layoutIds.put(R.layout.view_invite_guest_slot, 144);
    layoutIds.put(R.layout.view_length_checkable_edit_text, 145);
    layoutIds.put(R.layout.view_live_announcement, 146);
    layoutIds.put(R.layout.view_notice, 147);
    layoutIds.put(R.layout.view_permission_notice, 148);
    layoutIds.put(R.layout.view_play_item_option_fee, 149);
    // 150 is the last number sent to getThirdGroupBinding: (150 - 1) / 50 is 2.
    layoutIds.put(R.layout.view_poll, 150);
    // 151 gives (151 - 1) / 50 = 3, so this entry and the ones after it are resolved by
    // getFourthGroupBinding.
    layoutIds.put(R.layout.view_poll_cell, 151);
    layoutIds.put(R.layout.view_poll_result, 152);
    layoutIds.put(R.layout.view_profile_image, 153);
    layoutIds.put(R.layout.view_roulette, 154);
    layoutIds.put(R.layout.view_sent_gift, 155);
    layoutIds.put(R.layout.view_team_member_profile, 156);
    // 157 is the highest number in use. A new entry 158 would still compute block 3 and reach
    // getFourthGroupBinding, which would need a matching case. A number of 201 or more computes
    // block 4 or higher; getDataBinder(View) has no branch for those and returns null.
    layoutIds.put(R.layout.view_team_rank, 157);
  }

  /**
   * Each call builds a new one-element list holding a new instance of the base adapters' DataBinderMapperImpl. Nothing is
   * cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency listed is a new instance of the data binding library's base-adapters
    // mapper. For any layout missing from layoutIds, this class itself only ever returns null.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The layout id is translated through layoutIds, the tag
   * must be non-null, and the local number picks an inline switch or a helper. A matching tag
   * yields a new binding. A layout id not in the table yields null. A null tag throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException. Example:
   * R.layout.fragment_live gives 55, the block is (55 - 1) / 50 = 1, and the tag
   * "layout/fragment_live_0" yields a new FragmentLiveBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout value that is absent from the table comes back as 0, the SparseIntArray default,
    // instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers belong to this module. A result of 0 skips the tag read and falls
    // through to the final null, so a layout that is not listed never raises the tag exceptions
    // below.
    if(localizedLayoutId > 0) {
      // Read once here and handed unchanged to the cases and to both helper methods, so none of
      // them calls getTag itself.
      final Object tag = view.getTag();
      // A null tag fails with a plain RuntimeException before any case runs. Every later
      // comparison on this path therefore sees a non-null tag, including those in the helpers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Integer division maps 1–50 to 0, 51–100 to 1, 101–150 to 2 and 151–200 to 3. Subtracting 1
      // first keeps multiples of fifty in the lower block, so 50 gives 0 rather than 1 and 100
      // gives 1 rather than 2.
      if(groupIndex == 0) {
        // Each case below either returns a new binding or throws, so no case falls through into
        // the next one.
        switch(localizedLayoutId) {
          // 1 is the smallest number layoutIds hands out, because 0 already stands for an absent
          // layout.
          case 1: {
            // equals is called on the literal, not on the tag, so a tag of another type simply
            // fails the match instead of raising a ClassCastException.
            if ("layout/activity_blocked_list_0".equals(tag)) {
              return new ContentBindingImpl(component, view);
            }
            // The message embeds the received tag by string concatenation, so a tag that is not a
            // String shows up through its toString. The layout named in the message is the one
            // whose literal was expected, not the one the view came from.
            throw new IllegalArgumentException("The tag for activity_blocked_list is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_deactivate_account_0".equals(tag)) {
              return new DeactivateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_deactivate_account is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_device_blocked_0".equals(tag)) {
              return new HelpCenterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_device_blocked is invalid. Received: " + tag);
          }
          // Layouts 4, 16, 18 and 21 each construct a different class from the WebPageBinding
          // family: WebPageBinding2, WebPageBinding, WebPageBinding3 and WebPageBinding5. Only the
          // matching case decides the concrete type, so moving a tag literal between these cases
          // changes the type a caller receives.
          case 4: {
            if ("layout/activity_direct_message_web_view_0".equals(tag)) {
              return new WebPageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_direct_message_web_view is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/activity_edit_image_0".equals(tag)) {
              return new CropImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_friend_list_0".equals(tag)) {
              return new TitleListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_item_store_web_view_0".equals(tag)) {
              return new WebErrorStubBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_item_store_web_view is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_legal_0".equals(tag)) {
              return new LegalMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_legal is invalid. Received: " + tag);
          }
          // Binding class names do not follow layout names in this table; activity_main, for
          // instance, constructs VideoSplashBinding. To find the class a layout yields, read its
          // case rather than inferring it from the name.
          case 9: {
            if ("layout/activity_main_0".equals(tag)) {
              return new VideoSplashBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/activity_modify_profile_0".equals(tag)) {
              return new ModifyProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_modify_profile is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/activity_notification_center_0".equals(tag)) {
              return new MyPageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notification_center is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/activity_notification_setting_0".equals(tag)) {
              return new NotificationSettingBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/activity_other_settings_0".equals(tag)) {
              return new OtherSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_other_settings is invalid. Received: " + tag);
          }
          // Number 14 builds PermissionNoticeBindingImpl, whereas 148 in getThirdGroupBinding
          // builds PermissionNoticeBindingImpl2. They are separate classes, and each belongs only
          // to its own case.
          case 14: {
            if ("layout/activity_permission_request_0".equals(tag)) {
              return new PermissionNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_permission_request is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/activity_preferences_0".equals(tag)) {
              return new MyPageSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/activity_premium_0".equals(tag)) {
              return new WebPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/activity_private_audience_select_0".equals(tag)) {
              return new SearchListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_private_audience_select is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/activity_referral_web_view_0".equals(tag)) {
              return new WebPageBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_referral_web_view is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/activity_search_0".equals(tag)) {
              return new SearchTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/activity_sign_up_0".equals(tag)) {
              return new FrameBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/activity_simple_web_view_0".equals(tag)) {
              return new WebPageBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_simple_web_view is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/activity_store_web_view_0".equals(tag)) {
              return new StoreWebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_store_web_view is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/activity_team_0".equals(tag)) {
              return new FragmentContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/bottom_sheet_dialog_items_0".equals(tag)) {
              return new ItemListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_dialog_items is invalid. Received: " + tag);
          }
          // button_login maps to 25, and (25 - 1) / 50 = 0 keeps it in this first inline switch.
          // view_fan_profile, the other layout with an array-taking binding, lands in the third
          // block instead.
          case 25: {
            if ("layout/button_login_0".equals(tag)) {
              // This binding's constructor takes a View array, so the single view is wrapped in a
              // one-element array. getDataBinder(View[]) builds the same class from every root view it is given, and
              // the tag literal here must stay identical to the one in getDataBinder(View[]).
              return new SingleViewBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for button_login is invalid. Received: " + tag);
          }
          // Number 26 constructs BeautyEffectBindingImpl, while number 28 below constructs
          // BeautyEffectBinding. Each case names its own concrete class, so swapping the two
          // literals would swap the types produced for these layouts.
          case 26: {
            if ("layout/dialog_fragment_beauty_effect_0".equals(tag)) {
              return new BeautyEffectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_beauty_effect is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/dialog_fragment_bottom_follow_recommend_0".equals(tag)) {
              return new TitleDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_bottom_follow_recommend is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/dialog_fragment_dev_mode_custom_view_0".equals(tag)) {
              return new BeautyEffectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_dev_mode_custom_view is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/dialog_fragment_dice_option_0".equals(tag)) {
              return new DiceOptionFeeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_dice_option is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/dialog_fragment_direct_message_setting_0".equals(tag)) {
              return new NotificationSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_direct_message_setting is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/dialog_fragment_first_live_rating_0".equals(tag)) {
              return new FirstLiveRatingListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_first_live_rating is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/dialog_fragment_full_screen_image_0".equals(tag)) {
              return new ImageCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_image is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/dialog_fragment_full_screen_web_page_0".equals(tag)) {
              return new WebReloadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_web_page is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/dialog_fragment_gift_list_0".equals(tag)) {
              return new GiftDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_gift_list is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/dialog_fragment_invite_guest_0".equals(tag)) {
              return new InviteGuestBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_invite_guest is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/dialog_fragment_live_boost_0".equals(tag)) {
              return new LiveBoostPopupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_live_boost is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/dialog_fragment_live_guest_setting_0".equals(tag)) {
              return new GuestModeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_live_guest_setting is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/dialog_fragment_live_invite_follower_0".equals(tag)) {
              return new DialogFragmentLiveInviteFollowerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_live_invite_follower is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/dialog_fragment_live_option_0".equals(tag)) {
              return new LiveRoomFrameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_live_option is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/dialog_fragment_notice_0".equals(tag)) {
              return new ConfirmDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_notice is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/dialog_fragment_playcenter_0".equals(tag)) {
              return new PlayCenterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_playcenter is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/dialog_fragment_poll_option_0".equals(tag)) {
              return new DialogFragmentPollOptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_poll_option is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/dialog_fragment_popup_web_page_0".equals(tag)) {
              return new ProgressActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_popup_web_page is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/dialog_fragment_profile_popup_0".equals(tag)) {
              return new ProfilePopupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_profile_popup is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/dialog_fragment_room_detail_0".equals(tag)) {
              return new RoomDetailDialogBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_room_detail is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/dialog_fragment_room_list_filter_0".equals(tag)) {
              return new RoomFilterBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_room_list_filter is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/dialog_fragment_roulette_option_0".equals(tag)) {
              return new RouletteOptionFeeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_roulette_option is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/dialog_fragment_select_keyword_0".equals(tag)) {
              return new KeywordItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_select_keyword is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/dialog_fragment_select_region_0".equals(tag)) {
              return new TitledListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_select_region is invalid. Received: " + tag);
          }
          // 50 is the last case of this switch: (50 - 1) / 50 = 0. Number 51 computes block 1 and
          // is handled by the next switch.
          case 50: {
            if ("layout/dialog_fragment_sign_up_confirm_0".equals(tag)) {
              return new SignUpInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_sign_up_confirm is invalid. Received: " + tag);
          }
        }
        // Every number from 1 to 50 has a case that returns or throws, so this null is reachable
        // only if a number in that range lost its case.
        return null;
      }
      // Block 1 holds numbers 51 to 100, switched on inline in the same way as block 0.
      if(groupIndex == 1) {
        switch(localizedLayoutId) {
          // 51 is the first number for which (n - 1) / 50 reaches 1.
          case 51: {
            if ("layout/dialog_fragment_team_confirm_0".equals(tag)) {
              return new PhotoCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_team_confirm is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/dialog_fragment_team_plus_0".equals(tag)) {
              return new TeamPlusPopupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_team_plus is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/dialog_fragment_viewer_list_0".equals(tag)) {
              return new ParticipantsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_viewer_list is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/fragment_follow_recommend_0".equals(tag)) {
              return new RecommendationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_follow_recommend is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/fragment_live_0".equals(tag)) {
              return new FragmentLiveBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/fragment_live_room_thumbnail_0".equals(tag)) {
              return new ThumbnailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_room_thumbnail is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new LoginBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/fragment_main_tab_0".equals(tag)) {
              return new MainFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_tab is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/fragment_my_page_0".equals(tag)) {
              return new MyPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/fragment_region_selection_0".equals(tag)) {
              return new RegionSelectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_region_selection is invalid. Received: " + tag);
          }
          // Adjacent numbers with similar layout names build unrelated classes here: 61 gives
          // RoomListFragmentBinding and 62 gives ErrorListBinding. An off-by-one change in
          // layoutIds would therefore pair a view with the wrong class, and it would show up as a
          // tag mismatch.
          case 61: {
            if ("layout/fragment_room_list_0".equals(tag)) {
              return new RoomListFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/fragment_room_list_tab_0".equals(tag)) {
              return new ErrorListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_room_list_tab is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/fragment_sign_up_info_0".equals(tag)) {
              return new SignUpProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sign_up_info is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/fragment_start_live_0".equals(tag)) {
              return new StartLiveBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_start_live is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/fragment_symbol_list_0".equals(tag)) {
              return new TeamSymbolListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_symbol_list is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/fragment_team_application_list_0".equals(tag)) {
              return new TeamPlusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team_application_list is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/fragment_team_invite_0".equals(tag)) {
              return new InviteSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team_invite is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/fragment_team_main_0".equals(tag)) {
              return new TeamDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team_main is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/fragment_team_member_manage_0".equals(tag)) {
              return new RemoveTeamMemberBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team_member_manage is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/fragment_team_timeline_0".equals(tag)) {
              return new TeamTimelineBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team_timeline is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
              return new SettingsTermsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/fragment_update_team_0".equals(tag)) {
              return new TeamEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_update_team is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/fragment_user_search_result_0".equals(tag)) {
              return new ChannelListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_search_result is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/item_beauty_effect_0".equals(tag)) {
              return new TitleIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_beauty_effect is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/item_bottom_follow_recommend_0".equals(tag)) {
              return new FollowRecommendationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bottom_follow_recommend is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/item_bottom_sheet_list_0".equals(tag)) {
              return new TitleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bottom_sheet_list is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/item_dice_option_item_0".equals(tag)) {
              return new DiceOptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dice_option_item is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/item_event_banner_0".equals(tag)) {
              return new BannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_event_banner is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/item_event_banner_item_0".equals(tag)) {
              return new ImageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_event_banner_item is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/item_first_live_rating_0".equals(tag)) {
              return new ImageSelectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_first_live_rating is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/item_follow_user_0".equals(tag)) {
              return new FollowUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_follow_user is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/item_friend_selected_0".equals(tag)) {
              return new FriendItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_friend_selected is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/item_gift_list_0".equals(tag)) {
              return new GiftProductBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gift_list is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/item_invite_guest_0".equals(tag)) {
              return new ParticipantBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invite_guest is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/item_keyword_select_0".equals(tag)) {
              return new SimpleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_keyword_select is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/item_live_chat_0".equals(tag)) {
              return new ChatBubbleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_chat is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/item_live_gift_chat_0".equals(tag)) {
              return new GiftMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_gift_chat is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/item_live_invite_follower_0".equals(tag)) {
              return new FollowerInviteItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_invite_follower is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/item_live_play_item_chat_0".equals(tag)) {
              return new ChatMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_play_item_chat is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/item_live_welcome_chat_0".equals(tag)) {
              return new SpanTextItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_welcome_chat is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/item_notification_center_0".equals(tag)) {
              return new NotificationItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notification_center is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/item_notification_setting_item_0".equals(tag)) {
              return new ItemNotificationSettingItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notification_setting_item is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/item_other_setting_0".equals(tag)) {
              return new SwitchSettingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_other_setting is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/item_participant_tip_message_0".equals(tag)) {
              return new IconTextItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_participant_tip_message is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/item_play_center_item_0".equals(tag)) {
              return new PlayItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_play_center_item is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/item_poll_cell_0".equals(tag)) {
              return new PollCellBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_poll_cell is invalid. Received: " + tag);
          }
          // Classes named after polls appear at several numbers: 96 PollCellBinding, 97
          // PollInputBinding2, 98 PollOptionBinding3, 99 PollResultWinBinding, 112
          // PollOptionBinding5, 150 PollBinding2, 151 PollOptionItemBinding and 152
          // PollResultBinding. These are separate types, each tied to one case.
          case 97: {
            if ("layout/item_poll_option_item_0".equals(tag)) {
              return new PollInputBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_poll_option_item is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/item_poll_result_sub_0".equals(tag)) {
              return new PollOptionBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_poll_result_sub is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/item_poll_result_win_0".equals(tag)) {
              return new PollResultWinBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_poll_result_win is invalid. Received: " + tag);
          }
          // 100 is the last number of block 1: (100 - 1) / 50 = 1.
          case 100: {
            if ("layout/item_private_audience_0".equals(tag)) {
              return new AudienceAvatarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_private_audience is invalid. Received: " + tag);
          }
        }
        // As in the first block, every number from 51 to 100 has a case, so this null is reached
        // only if one of them were removed.
        return null;
      }
      // Block 2 (101 to 150) goes to getThirdGroupBinding with the tag already read and checked
      // for null.
      if(groupIndex == 2) {
        return getThirdGroupBinding(component, view, localizedLayoutId, tag);
      }
      // Block 3 covers 151 to 200, although only 151 to 157 have cases in getFourthGroupBinding.
      if(groupIndex == 3) {
        return getFourthGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is missing from layoutIds, which gives 0, and for local numbers
    // of 201 or more, whose block index of 4 or higher has no branch above.
    return null;
  }

  /**
   * Builds a binding for a layout with several root views, passed as an array. Only local numbers
   * 25 and 141 construct anything. Any other layout returns null here instead of throwing, even
   * when it is listed in layoutIds. Only the first view's tag decides whether construction goes
   * ahead. A null tag throws RuntimeException and a wrong tag throws IllegalArgumentException, as
   * in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout table is consulted, so views[0] below
    // is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in getDataBinder(View): an id missing from layoutIds gives 0, and the method returns
    // null without reading any tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A positive number other than 25 or 141 passes this check. It still needs a non-null tag on
    // the first view, and then leaves the switch unmatched and reaches the final null.
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the tags of views[1] onward are never compared
      // here.
      final Object tag = views[0].getTag();
      // A null tag on the first view throws here even when the layout is one the switch below does
      // not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases here use the layoutIds numbers directly, with no division into blocks, since only
      // two numbers are handled.
      switch(localizedLayoutId) {
        // Only local numbers 25 and 141 are handled for several root views. They are also the only
        // cases in getDataBinder(View) that wrap their view in an array, so the two methods must agree on which
        // layouts take arrays.
        case 25: {
          // The caller's array goes to the constructor as it is, so every root view reaches the
          // binding. The single-view path instead wraps its one view.
          if ("layout/button_login_0".equals(tag)) {
            return new SingleViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for button_login is invalid. Received: " + tag);
        }
        case 141: {
          // Here view_fan_profile matches 141 directly. getDataBinder(View) sends the same number
          // through (141 - 1) / 50 = 2 to getThirdGroupBinding.
          if ("layout/view_fan_profile_0".equals(tag)) {
            return new FanItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_fan_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in layoutIds and for every listed layout other than 25 and 141.
    return null;
  }

  /**
   * Turns a tag string back into an R.layout value, the same kind of id that getDataBinder takes,
   * not a local number. The lookup is an exact string match on keys such as "layout/view_dice_0".
   * A null tag, or any string that is not a key, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap lookups accept a null key, so this guard only short-circuits. It also returns before
    // LayoutNameLookup is touched at all.
    if (tag == null) {
      return 0;
    }
    // "layout/view_dice_0" yields R.layout.view_dice. "layout/view_dice_1" and "view_dice_0"
    // without the prefix are not keys and give null.
    Integer tmpVal = LayoutNameLookup.layoutNameToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing-key case becomes 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No BR name table is kept for this module's variables, so every id answers null (unknown).
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Covers local numbers 101 to 150. It is public, so it can be called with any number: one
   * outside 101 to 150 returns null. A null tag matches no literal, so it throws
   * IllegalArgumentException with "Received: null", not the RuntimeException that getDataBinder(View) raises.
   */
  public final ViewDataBinding getThirdGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case below returns a new binding or throws, with no fall-through between cases.
    switch(localizedLayoutId) {
      // item_room_list gives 101, the lowest number routed here: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/item_room_list_0".equals(tag)) {
          // Three room-list layouts build three distinct classes: 101 LiveRoomItemBinding2, 103
          // LiveRoomItemBinding3 and 105 LiveRoomItemBinding. The numeric suffix does not follow
          // the local number, so each pairing has to be read from its case.
          return new LiveRoomItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_room_list_featured_0".equals(tag)) {
          return new PagerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_featured is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_room_list_featured_item_0".equals(tag)) {
          return new LiveRoomItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_featured_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_room_list_following_0".equals(tag)) {
          return new FollowingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_following is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_room_list_following_item_0".equals(tag)) {
          return new LiveRoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_following_item is invalid. Received: " + tag);
      }
      // Number 106 builds RoomFilterBinding, whereas 46 in the first block builds
      // RoomFilterBinding2. They are separate classes tied to different layouts.
      case 106: {
        if ("layout/item_room_list_live_now_header_0".equals(tag)) {
          return new RoomFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_live_now_header is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_room_list_live_now_tab_0".equals(tag)) {
          return new TabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_live_now_tab is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_room_list_loading_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_loading is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_room_list_top_ranking_0".equals(tag)) {
          return new TopRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_top_ranking is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_room_list_top_ranking_item_0".equals(tag)) {
          return new RankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list_top_ranking_item is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_roulette_option_item_0".equals(tag)) {
          return new RouletteOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roulette_option_item is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_select_region_0".equals(tag)) {
          return new PollOptionBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_region is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new SubscriptionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_symbol_list_0".equals(tag)) {
          return new TeamSymbolItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_symbol_list is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_system_message_0".equals(tag)) {
          return new SpanTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_team_application_list_0".equals(tag)) {
          return new ItemTeamApplicationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_application_list is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_team_application_summary_0".equals(tag)) {
          return new ApplicationTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_application_summary is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_team_candidate_list_0".equals(tag)) {
          return new TeamInviteButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_candidate_list is invalid. Received: " + tag);
      }
      // Number 119 builds TeamMemberItemBindingImpl, whereas 121 builds TeamMemberItemBinding. The
      // two differ only by the Impl suffix and are constructed by separate cases.
      case 119: {
        if ("layout/item_team_main_member_0".equals(tag)) {
          return new TeamMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_main_member is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_team_main_member_add_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_main_member_add is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_team_member_list_0".equals(tag)) {
          return new TeamMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_member_list is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_team_timeline_activity_0".equals(tag)) {
          return new TeamActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_timeline_activity is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_team_timeline_invitation_0".equals(tag)) {
          return new TeamInvitationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_timeline_invitation is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_thumbnail_list_0".equals(tag)) {
          return new ParticipantProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail_list is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_user_list_0".equals(tag)) {
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_viewer_list_0".equals(tag)) {
          return new ParticipantItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewer_list is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/layout_beauty_effect_pager_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_beauty_effect_pager is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/layout_deactivate_agreement_0".equals(tag)) {
          return new CheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deactivate_agreement is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/layout_deactivate_agreement_detail_0".equals(tag)) {
          return new ToggleIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deactivate_agreement_detail is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/layout_error_page_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_page is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/layout_gift_target_0".equals(tag)) {
          return new LiveRoomParticipantBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_target is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/layout_roulette_text_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roulette_text is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/layout_splash_logged_in_0".equals(tag)) {
          return new KunaAnimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_splash_logged_in is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/layout_title_0".equals(tag)) {
          return new ChoiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_title_dialog_0".equals(tag)) {
          return new CancelButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_dialog is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_user_name_tag_0".equals(tag)) {
          return new LiveRoomSlotBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_name_tag is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/partial_dev_login_layout_0".equals(tag)) {
          return new ServerSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_dev_login_layout is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/partial_web_view_error_0".equals(tag)) {
          return new PollDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_web_view_error is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/view_dice_0".equals(tag)) {
          return new ViewDiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dice is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_entrance_effect_profile_0".equals(tag)) {
          return new ComingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_entrance_effect_profile is invalid. Received: " + tag);
      }
      // Through getDataBinder(View), view_fan_profile reaches this case because its number 141
      // gives (141 - 1) / 50 = 2.
      case 141: {
        if ("layout/view_fan_profile_0".equals(tag)) {
          // As with case 25, the single view is wrapped in a one-element array because this
          // binding is built from a View array. getDataBinder(View[]) handles the same layout with the full array
          // and the same tag literal.
          return new FanItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_fan_profile is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/view_guest_background_0".equals(tag)) {
          return new ViewGuestBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_background is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/view_host_background_0".equals(tag)) {
          return new HeroOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_background is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/view_invite_guest_slot_0".equals(tag)) {
          return new InviteGuestSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_guest_slot is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/view_length_checkable_edit_text_0".equals(tag)) {
          return new SearchBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_length_checkable_edit_text is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/view_live_announcement_0".equals(tag)) {
          return new AnnouncementBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_announcement is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/view_notice_0".equals(tag)) {
          return new MemberActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notice is invalid. Received: " + tag);
      }
      // This case builds PermissionNoticeBindingImpl2; the similarly named
      // PermissionNoticeBindingImpl is built by case 14 in the first block.
      case 148: {
        if ("layout/view_permission_notice_0".equals(tag)) {
          return new PermissionNoticeBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_notice is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/view_play_item_option_fee_0".equals(tag)) {
          return new FeeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_item_option_fee is invalid. Received: " + tag);
      }
      // 150 is the last number for this helper: (150 - 1) / 50 = 2, while 151 gives 3.
      case 150: {
        if ("layout/view_poll_0".equals(tag)) {
          return new PollBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_poll is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 150, which getDataBinder(View) never passes here.
    return null;
  }

  /**
   * Covers local numbers 151 to 157. getDataBinder(View) would also send 158 to 200 here, and without a case those
   * return null. A null tag behaves as in getThirdGroupBinding.
   */
  public final ViewDataBinding getFourthGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // As in the third group, each case either returns a new binding or throws.
    switch(localizedLayoutId) {
      // 151 is the lowest number routed here: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/view_poll_cell_0".equals(tag)) {
          return new PollOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_poll_cell is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/view_poll_result_0".equals(tag)) {
          return new PollResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_poll_result is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_profile_image_0".equals(tag)) {
          return new TierBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_image is invalid. Received: " + tag);
      }
      // Layouts with roulette in their names build different classes at different numbers: 47
      // RouletteOptionFeeBinding, 111 RouletteOptionBinding, 132 TextItemBinding and 154
      // RouletteBinding2. Only this case produces RouletteBinding2.
      case 154: {
        if ("layout/view_roulette_0".equals(tag)) {
          return new RouletteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_roulette is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/view_sent_gift_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sent_gift is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/view_team_member_profile_0".equals(tag)) {
          return new TeamMembersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_member_profile is invalid. Received: " + tag);
      }
      // 157, the highest number in layoutIds, is the last case. Its tag key is also the last one
      // put into layoutNameToId.
      case 157: {
        if ("layout/view_team_rank_0".equals(tag)) {
          return new RankingTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_rank is invalid. Received: " + tag);
      }
    }
    // Reached for numbers outside 151 to 157. getDataBinder(View) sends every number from 151 to 200 here, so a
    // new local number above 157 needs a case in this switch.
    return null;
  }

  /**
   * Holds the tag-string map. Its static block runs no later than the first call to getLayoutId(), which
   * reads layoutNameToId.
   */
  public static class LayoutNameLookup {

    /**
     * Keyed by the full tag literal, including the "layout/" prefix and "_0" suffix, and valued by
     * the R.layout constant, the same kind of id that layoutIds uses as keys. The constructor
     * argument is only an initial capacity and does not limit the number of entries.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(157);

    static {
      // Each key is the same literal that the matching case in getDataBinder(View) or getDataBinder(View[]) compares the view tag
      // against. Renaming a layout means changing the key here and the literal in its case
      // together.
      layoutNameToId.put("layout/activity_blocked_list_0", R.layout.activity_blocked_list);
      // Values here are R.layout constants, not local numbers. Passing this value to getDataBinder
      // looks it up in layoutIds, which gives 2, and block (2 - 1) / 50 = 0 then reaches the case
      // that checks this same literal.
      layoutNameToId.put("layout/activity_deactivate_account_0", R.layout.activity_deactivate_account);
      layoutNameToId.put("layout/activity_device_blocked_0", R.layout.activity_device_blocked);
      layoutNameToId.put("layout/activity_direct_message_web_view_0", R.layout.activity_direct_message_web_view);
      layoutNameToId.put("layout/activity_edit_image_0", R.layout.activity_edit_image);
      layoutNameToId.put("layout/activity_friend_list_0", R.layout.activity_friend_list);
      layoutNameToId.put("layout/activity_item_store_web_view_0", R.layout.activity_item_store_web_view);
      layoutNameToId.put("layout/activity_legal_0", R.layout.activity_legal);
      layoutNameToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutNameToId.put("layout/activity_modify_profile_0", R.layout.activity_modify_profile);
      layoutNameToId.put("layout/activity_notification_center_0", R.layout.activity_notification_center);
      layoutNameToId.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      layoutNameToId.put("layout/activity_other_settings_0", R.layout.activity_other_settings);
      layoutNameToId.put("layout/activity_permission_request_0", R.layout.activity_permission_request);
      layoutNameToId.put("layout/activity_preferences_0", R.layout.activity_preferences);
      layoutNameToId.put("layout/activity_premium_0", R.layout.activity_premium);
      layoutNameToId.put("layout/activity_private_audience_select_0", R.layout.activity_private_audience_select);
      layoutNameToId.put("layout/activity_referral_web_view_0", R.layout.activity_referral_web_view);
      layoutNameToId.put("layout/activity_search_0", R.layout.activity_search);
      layoutNameToId.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      layoutNameToId.put("layout/activity_simple_web_view_0", R.layout.activity_simple_web_view);
      layoutNameToId.put("layout/activity_store_web_view_0", R.layout.activity_store_web_view);
      layoutNameToId.put("layout/activity_team_0", R.layout.activity_team);
      layoutNameToId.put("layout/bottom_sheet_dialog_items_0", R.layout.bottom_sheet_dialog_items);
      // This key serves both getDataBinder overloads, since both compare the view tag against this
      // exact literal for local number 25.
      layoutNameToId.put("layout/button_login_0", R.layout.button_login);
      layoutNameToId.put("layout/dialog_fragment_beauty_effect_0", R.layout.dialog_fragment_beauty_effect);
      layoutNameToId.put("layout/dialog_fragment_bottom_follow_recommend_0", R.layout.dialog_fragment_bottom_follow_recommend);
      layoutNameToId.put("layout/dialog_fragment_dev_mode_custom_view_0", R.layout.dialog_fragment_dev_mode_custom_view);
      layoutNameToId.put("layout/dialog_fragment_dice_option_0", R.layout.dialog_fragment_dice_option);
      layoutNameToId.put("layout/dialog_fragment_direct_message_setting_0", R.layout.dialog_fragment_direct_message_setting);
      layoutNameToId.put("layout/dialog_fragment_first_live_rating_0", R.layout.dialog_fragment_first_live_rating);
      layoutNameToId.put("layout/dialog_fragment_full_screen_image_0", R.layout.dialog_fragment_full_screen_image);
      layoutNameToId.put("layout/dialog_fragment_full_screen_web_page_0", R.layout.dialog_fragment_full_screen_web_page);
      layoutNameToId.put("layout/dialog_fragment_gift_list_0", R.layout.dialog_fragment_gift_list);
      layoutNameToId.put("layout/dialog_fragment_invite_guest_0", R.layout.dialog_fragment_invite_guest);
      layoutNameToId.put("layout/dialog_fragment_live_boost_0", R.layout.dialog_fragment_live_boost);
      layoutNameToId.put("layout/dialog_fragment_live_guest_setting_0", R.layout.dialog_fragment_live_guest_setting);
      layoutNameToId.put("layout/dialog_fragment_live_invite_follower_0", R.layout.dialog_fragment_live_invite_follower);
      layoutNameToId.put("layout/dialog_fragment_live_option_0", R.layout.dialog_fragment_live_option);
      layoutNameToId.put("layout/dialog_fragment_notice_0", R.layout.dialog_fragment_notice);
      layoutNameToId.put("layout/dialog_fragment_playcenter_0", R.layout.dialog_fragment_playcenter);
      layoutNameToId.put("layout/dialog_fragment_poll_option_0", R.layout.dialog_fragment_poll_option);
      layoutNameToId.put("layout/dialog_fragment_popup_web_page_0", R.layout.dialog_fragment_popup_web_page);
      layoutNameToId.put("layout/dialog_fragment_profile_popup_0", R.layout.dialog_fragment_profile_popup);
      layoutNameToId.put("layout/dialog_fragment_room_detail_0", R.layout.dialog_fragment_room_detail);
      layoutNameToId.put("layout/dialog_fragment_room_list_filter_0", R.layout.dialog_fragment_room_list_filter);
      layoutNameToId.put("layout/dialog_fragment_roulette_option_0", R.layout.dialog_fragment_roulette_option);
      layoutNameToId.put("layout/dialog_fragment_select_keyword_0", R.layout.dialog_fragment_select_keyword);
      layoutNameToId.put("layout/dialog_fragment_select_region_0", R.layout.dialog_fragment_select_region);
      layoutNameToId.put("layout/dialog_fragment_sign_up_confirm_0", R.layout.dialog_fragment_sign_up_confirm);
      layoutNameToId.put("layout/dialog_fragment_team_confirm_0", R.layout.dialog_fragment_team_confirm);
      layoutNameToId.put("layout/dialog_fragment_team_plus_0", R.layout.dialog_fragment_team_plus);
      layoutNameToId.put("layout/dialog_fragment_viewer_list_0", R.layout.dialog_fragment_viewer_list);
      layoutNameToId.put("layout/fragment_follow_recommend_0", R.layout.fragment_follow_recommend);
      layoutNameToId.put("layout/fragment_live_0", R.layout.fragment_live);
      layoutNameToId.put("layout/fragment_live_room_thumbnail_0", R.layout.fragment_live_room_thumbnail);
      layoutNameToId.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutNameToId.put("layout/fragment_main_tab_0", R.layout.fragment_main_tab);
      layoutNameToId.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      layoutNameToId.put("layout/fragment_region_selection_0", R.layout.fragment_region_selection);
      layoutNameToId.put("layout/fragment_room_list_0", R.layout.fragment_room_list);
      layoutNameToId.put("layout/fragment_room_list_tab_0", R.layout.fragment_room_list_tab);
      layoutNameToId.put("layout/fragment_sign_up_info_0", R.layout.fragment_sign_up_info);
      layoutNameToId.put("layout/fragment_start_live_0", R.layout.fragment_start_live);
      layoutNameToId.put("layout/fragment_symbol_list_0", R.layout.fragment_symbol_list);
      layoutNameToId.put("layout/fragment_team_application_list_0", R.layout.fragment_team_application_list);
      layoutNameToId.put("layout/fragment_team_invite_0", R.layout.fragment_team_invite);
      layoutNameToId.put("layout/fragment_team_main_0", R.layout.fragment_team_main);
      layoutNameToId.put("layout/fragment_team_member_manage_0", R.layout.fragment_team_member_manage);
      layoutNameToId.put("layout/fragment_team_timeline_0", R.layout.fragment_team_timeline);
      layoutNameToId.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      layoutNameToId.put("layout/fragment_update_team_0", R.layout.fragment_update_team);
      layoutNameToId.put("layout/fragment_user_search_result_0", R.layout.fragment_user_search_result);
      layoutNameToId.put("layout/item_beauty_effect_0", R.layout.item_beauty_effect);
      layoutNameToId.put("layout/item_bottom_follow_recommend_0", R.layout.item_bottom_follow_recommend);
      layoutNameToId.put("layout/item_bottom_sheet_list_0", R.layout.item_bottom_sheet_list);
      layoutNameToId.put("layout/item_dice_option_item_0", R.layout.item_dice_option_item);
      layoutNameToId.put("layout/item_event_banner_0", R.layout.item_event_banner);
      layoutNameToId.put("layout/item_event_banner_item_0", R.layout.item_event_banner_item);
      layoutNameToId.put("layout/item_first_live_rating_0", R.layout.item_first_live_rating);
      layoutNameToId.put("layout/item_follow_user_0", R.layout.item_follow_user);
      layoutNameToId.put("layout/item_friend_selected_0", R.layout.item_friend_selected);
      layoutNameToId.put("layout/item_gift_list_0", R.layout.item_gift_list);
      layoutNameToId.put("layout/item_invite_guest_0", R.layout.item_invite_guest);
      layoutNameToId.put("layout/item_keyword_select_0", R.layout.item_keyword_select);
      layoutNameToId.put("layout/item_live_chat_0", R.layout.item_live_chat);
      layoutNameToId.put("layout/item_live_gift_chat_0", R.layout.item_live_gift_chat);
      layoutNameToId.put("layout/item_live_invite_follower_0", R.layout.item_live_invite_follower);
      layoutNameToId.put("layout/item_live_play_item_chat_0", R.layout.item_live_play_item_chat);
      layoutNameToId.put("layout/item_live_welcome_chat_0", R.layout.item_live_welcome_chat);
      layoutNameToId.put("layout/item_notification_center_0", R.layout.item_notification_center);
      layoutNameToId.put("layout/item_notification_setting_item_0", R.layout.item_notification_setting_item);
      layoutNameToId.put("layout/item_other_setting_0", R.layout.item_other_setting);
      layoutNameToId.put("layout/item_participant_tip_message_0", R.layout.item_participant_tip_message);
      layoutNameToId.put("layout/item_play_center_item_0", R.layout.item_play_center_item);
      layoutNameToId.put("layout/item_poll_cell_0", R.layout.item_poll_cell);
      layoutNameToId.put("layout/item_poll_option_item_0", R.layout.item_poll_option_item);
      layoutNameToId.put("layout/item_poll_result_sub_0", R.layout.item_poll_result_sub);
      layoutNameToId.put("layout/item_poll_result_win_0", R.layout.item_poll_result_win);
      layoutNameToId.put("layout/item_private_audience_0", R.layout.item_private_audience);
      // item_room_list resolves to local number 101 in layoutIds, the first number handled by
      // getThirdGroupBinding.
      layoutNameToId.put("layout/item_room_list_0", R.layout.item_room_list);
      layoutNameToId.put("layout/item_room_list_featured_0", R.layout.item_room_list_featured);
      layoutNameToId.put("layout/item_room_list_featured_item_0", R.layout.item_room_list_featured_item);
      layoutNameToId.put("layout/item_room_list_following_0", R.layout.item_room_list_following);
      layoutNameToId.put("layout/item_room_list_following_item_0", R.layout.item_room_list_following_item);
      layoutNameToId.put("layout/item_room_list_live_now_header_0", R.layout.item_room_list_live_now_header);
      layoutNameToId.put("layout/item_room_list_live_now_tab_0", R.layout.item_room_list_live_now_tab);
      layoutNameToId.put("layout/item_room_list_loading_0", R.layout.item_room_list_loading);
      layoutNameToId.put("layout/item_room_list_top_ranking_0", R.layout.item_room_list_top_ranking);
      layoutNameToId.put("layout/item_room_list_top_ranking_item_0", R.layout.item_room_list_top_ranking_item);
      layoutNameToId.put("layout/item_roulette_option_item_0", R.layout.item_roulette_option_item);
      layoutNameToId.put("layout/item_select_region_0", R.layout.item_select_region);
      layoutNameToId.put("layout/item_subscription_0", R.layout.item_subscription);
      layoutNameToId.put("layout/item_symbol_list_0", R.layout.item_symbol_list);
      layoutNameToId.put("layout/item_system_message_0", R.layout.item_system_message);
      layoutNameToId.put("layout/item_team_application_list_0", R.layout.item_team_application_list);
      layoutNameToId.put("layout/item_team_application_summary_0", R.layout.item_team_application_summary);
      layoutNameToId.put("layout/item_team_candidate_list_0", R.layout.item_team_candidate_list);
      layoutNameToId.put("layout/item_team_main_member_0", R.layout.item_team_main_member);
      layoutNameToId.put("layout/item_team_main_member_add_0", R.layout.item_team_main_member_add);
      layoutNameToId.put("layout/item_team_member_list_0", R.layout.item_team_member_list);
      layoutNameToId.put("layout/item_team_timeline_activity_0", R.layout.item_team_timeline_activity);
      layoutNameToId.put("layout/item_team_timeline_invitation_0", R.layout.item_team_timeline_invitation);
      layoutNameToId.put("layout/item_thumbnail_list_0", R.layout.item_thumbnail_list);
      layoutNameToId.put("layout/item_user_list_0", R.layout.item_user_list);
      layoutNameToId.put("layout/item_viewer_list_0", R.layout.item_viewer_list);
      layoutNameToId.put("layout/layout_beauty_effect_pager_0", R.layout.layout_beauty_effect_pager);
      layoutNameToId.put("layout/layout_deactivate_agreement_0", R.layout.layout_deactivate_agreement);
      layoutNameToId.put("layout/layout_deactivate_agreement_detail_0", R.layout.layout_deactivate_agreement_detail);
      layoutNameToId.put("layout/layout_error_page_0", R.layout.layout_error_page);
      layoutNameToId.put("layout/layout_gift_target_0", R.layout.layout_gift_target);
      layoutNameToId.put("layout/layout_roulette_text_0", R.layout.layout_roulette_text);
      layoutNameToId.put("layout/layout_splash_logged_in_0", R.layout.layout_splash_logged_in);
      layoutNameToId.put("layout/layout_title_0", R.layout.layout_title);
      layoutNameToId.put("layout/layout_title_dialog_0", R.layout.layout_title_dialog);
      layoutNameToId.put("layout/layout_user_name_tag_0", R.layout.layout_user_name_tag);
      layoutNameToId.put("layout/partial_dev_login_layout_0", R.layout.partial_dev_login_layout);
      layoutNameToId.put("layout/partial_web_view_error_0", R.layout.partial_web_view_error);
      // A full round trip: "layout/view_dice_0" gives R.layout.view_dice here, and layoutIds turns
      // that into 139. (139 - 1) / 50 = 2 sends it to getThirdGroupBinding, where the same literal
      // constructs ViewDiceBinding.
      layoutNameToId.put("layout/view_dice_0", R.layout.view_dice);
      layoutNameToId.put("layout/view_entrance_effect_profile_0", R.layout.view_entrance_effect_profile);
      // This key is compared in both getThirdGroupBinding and getDataBinder(View[]). Renaming it
      // means updating three places together: this key and both case literals.
      layoutNameToId.put("layout/view_fan_profile_0", R.layout.view_fan_profile);
      layoutNameToId.put("layout/view_guest_background_0", R.layout.view_guest_background);
      layoutNameToId.put("layout/view_host_background_0", R.layout.view_host_background);
      layoutNameToId.put("layout/view_invite_guest_slot_0", R.layout.view_invite_guest_slot);
      layoutNameToId.put("layout/view_length_checkable_edit_text_0", R.layout.view_length_checkable_edit_text);
      layoutNameToId.put("layout/view_live_announcement_0", R.layout.view_live_announcement);
      layoutNameToId.put("layout/view_notice_0", R.layout.view_notice);
      layoutNameToId.put("layout/view_permission_notice_0", R.layout.view_permission_notice);
      layoutNameToId.put("layout/view_play_item_option_fee_0", R.layout.view_play_item_option_fee);
      layoutNameToId.put("layout/view_poll_0", R.layout.view_poll);
      layoutNameToId.put("layout/view_poll_cell_0", R.layout.view_poll_cell);
      layoutNameToId.put("layout/view_poll_result_0", R.layout.view_poll_result);
      layoutNameToId.put("layout/view_profile_image_0", R.layout.view_profile_image);
      layoutNameToId.put("layout/view_roulette_0", R.layout.view_roulette);
      layoutNameToId.put("layout/view_sent_gift_0", R.layout.view_sent_gift);
      // This entry and the next one belong to the last two local numbers, 156 and 157, which
      // getFourthGroupBinding handles.
      layoutNameToId.put("layout/view_team_member_profile_0", R.layout.view_team_member_profile);
      // These 157 keys correspond one to one with the 157 entries of layoutIds. A layout listed
      // here but not in layoutIds is never dispatched by getDataBinder(View). One listed there but not here makes
      // getLayoutId() return 0 for its tag.
      layoutNameToId.put("layout/view_team_rank_0", R.layout.view_team_rank);
    }
  }
}
