/*
 * Resolves a bound layout to the object that binds it, and a layout tag back to its layout id.
 * getDataBinder switches on the layout id and, before building a binding, passes the root view to
 * checkTag. checkTag reads the view's tag, maps it through getLayoutId and throws unless the tag
 * names that same layout. Because of this, both switches must list the same layouts, and today
 * each holds the same 60 entries sorted by file name. convertBrIdToString turns a variable number
 * into its name through a fixed table, and no other state is shared between calls.
 */
package android.databinding;

import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.binding.AlbumItemBinding;
import com.zalmelio.connotations.binding.CameraBinding;
import com.zalmelio.connotations.binding.CommentDetailBinding;
import com.zalmelio.connotations.binding.CommentPicturesBinding;
import com.zalmelio.connotations.binding.CommentVideoBinding;
import com.zalmelio.connotations.binding.DynamicItemBinding;
import com.zalmelio.connotations.binding.EditProfileBinding;
import com.zalmelio.connotations.binding.EmptyStateBinding;
import com.zalmelio.connotations.binding.EmptyViewBinding;
import com.zalmelio.connotations.binding.FeedItemBinding;
import com.zalmelio.connotations.binding.FollowItemBinding;
import com.zalmelio.connotations.binding.LinearContainerBinding;
import com.zalmelio.connotations.binding.LinearContainerBinding2;
import com.zalmelio.connotations.binding.LoadingBinding;
import com.zalmelio.connotations.binding.LoginBinding;
import com.zalmelio.connotations.binding.MediaItemBinding;
import com.zalmelio.connotations.binding.MessageItemBinding;
import com.zalmelio.connotations.binding.NoReadMessageItemBinding;
import com.zalmelio.connotations.binding.PhoneVerifyBinding;
import com.zalmelio.connotations.binding.PhotoPickerBinding;
import com.zalmelio.connotations.binding.PhotoPreviewBinding;
import com.zalmelio.connotations.binding.PublishActivityBinding;
import com.zalmelio.connotations.binding.PublishBinding;
import com.zalmelio.connotations.binding.PublishBottomBarBinding;
import com.zalmelio.connotations.binding.RecyclerBinding;
import com.zalmelio.connotations.binding.RecyclerPageBinding;
import com.zalmelio.connotations.binding.RecyclerRefreshBinding;
import com.zalmelio.connotations.binding.RegisterBinding;
import com.zalmelio.connotations.binding.SdvCheckBinding;
import com.zalmelio.connotations.binding.SearchBinding;
import com.zalmelio.connotations.binding.SearchTabBinding;
import com.zalmelio.connotations.binding.SettingsBinding;
import com.zalmelio.connotations.binding.ShareDetailBinding;
import com.zalmelio.connotations.binding.SplashBinding;
import com.zalmelio.connotations.binding.SwipeRecyclerBinding;
import com.zalmelio.connotations.binding.SwipeRecyclerListBinding;
import com.zalmelio.connotations.binding.SynthesizeTabBinding;
import com.zalmelio.connotations.binding.TabPagerBackBinding;
import com.zalmelio.connotations.binding.TabPagerBinding;
import com.zalmelio.connotations.binding.TabViewPagerBinding;
import com.zalmelio.connotations.binding.TagListBinding;
import com.zalmelio.connotations.binding.TitleBarBinding;
import com.zalmelio.connotations.binding.TitleConfirmBinding;
import com.zalmelio.connotations.binding.TopicCreateBinding;
import com.zalmelio.connotations.binding.TopicFollowItemBinding;
import com.zalmelio.connotations.binding.UserInfoItemBinding;
import com.zalmelio.connotations.binding.UserProfileBinding;
import com.zalmelio.connotations.binding.UserVideoItemBinding;
import com.zalmelio.connotations.binding.VideoCardBinding;
import com.zalmelio.connotations.binding.VideoCommentBinding;
import com.zalmelio.connotations.binding.VideoCommentBinding2;
import com.zalmelio.connotations.binding.VideoEditBinding;
import com.zalmelio.connotations.binding.VideoListBinding;
import com.zalmelio.connotations.binding.VideoListBinding2;
import com.zalmelio.connotations.binding.VideoListFragmentBinding;
import com.zalmelio.connotations.binding.VideoListItemBinding;
import com.zalmelio.connotations.binding.VideoListTitleBinding;
import com.zalmelio.connotations.binding.VideoPlayerBinding;
import com.zalmelio.connotations.binding.VideoReferenceBinding;
import com.zalmelio.connotations.binding.WebViewBinding;

/**
 * Stands in for the class that a data-binding build generates (library 1.3.1): it gives each bound
 * layout its binding class. A bound layout's root carries the tag "layout/<name>_0".
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * Nothing to set up: every lookup runs off the two switch statements and the static name
     * table, so one instance serves any number of calls.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and builds it on the root view once checkTag has
     * confirmed that the view's tag names the same layout. Example: a root tagged layout/camera_0,
     * passed with the camera layout id, passes the check and gets a CameraBinding. The same root
     * passed with the video_edit id throws a RuntimeException instead. An id that no case lists, 0
     * included, skips both steps and returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Cases pair a layout file with a class, and the class need not echo the file name:
            // activity_base is bound by TitleBarBinding and activity_main by
            // PublishBottomBarBinding. To change which class binds a layout, edit only its case
            // here; the tag switch below keys on the file name and stays as it is.
            case R.layout.activity_base:
                return new TitleBarBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_edit_user_info:
                return new EditProfileBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_framed_video:
                return new VideoPlayerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_login:
                return new LoginBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_main:
                return new PublishBottomBarBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_publish_edit:
                return new PublishActivityBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_select_pic:
                return new PhotoPickerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_share_card:
                return new ShareDetailBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_webview:
                return new WebViewBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_welcome:
                return new SplashBinding(bindingComponent, checkTag(view, layoutId));
            // Each case passes bindingComponent through unchanged. Because checkTag runs inside
            // the argument list, the constructor is never reached for a root whose tag is wrong.
            case R.layout.adapter_collect:
                return new FeedItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_comment:
                return new CommentVideoBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_comment_head:
                return new CommentPicturesBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_follow_me:
                return new TopicCreateBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_followed:
                return new FollowItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_good_list:
                return new UserVideoItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_message:
                return new NoReadMessageItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_news:
                return new DynamicItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_public_edit_image:
                return new VideoListItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_topic:
                return new TopicFollowItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.adapter_user:
                return new UserInfoItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.camera:
                return new CameraBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.dialog_bottom_layout:
                return new VideoCardBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.dialog_clear_cache:
                return new TitleConfirmBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.dialog_loading:
                return new LoadingBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.empty_state:
                return new EmptyStateBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_base:
                return new EmptyViewBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_comment:
                return new VideoCommentBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_favorite:
                return new VideoListBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_follow:
                return new TabPagerBackBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_follow_topic:
                return new RecyclerRefreshBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_found:
                return new TabViewPagerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_main:
                return new SearchTabBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_mine:
                return new UserProfileBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_mine_detail:
                return new CommentDetailBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_my_news_comment:
                return new VideoListBinding2(bindingComponent, checkTag(view, layoutId));
            // fragment_picture and fragment_text get two separate classes, LinearContainerBinding
            // and LinearContainerBinding2. checkTag keeps a root tagged for one of these layouts
            // from reaching the other's class.
            case R.layout.fragment_picture:
                return new LinearContainerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_recommend:
                return new VideoListTitleBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_register:
                return new RegisterBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_room_list:
                return new TagListBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_search:
                return new SearchBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_search_result:
                return new SynthesizeTabBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_setting:
                return new SettingsBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_text:
                return new LinearContainerBinding2(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_topic:
                return new RecyclerPageBinding(bindingComponent, checkTag(view, layoutId));
            // fragment_comment and fragment_video_comment likewise map to VideoCommentBinding and
            // VideoCommentBinding2, and fragment_favorite and fragment_my_news_comment map to
            // VideoListBinding and VideoListBinding2. The numbered names only tell apart classes
            // bound to different layouts.
            case R.layout.fragment_video_comment:
                return new VideoCommentBinding2(bindingComponent, checkTag(view, layoutId));
            case R.layout.image_popupwindow:
                return new RecyclerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.item_image_adapter:
                return new SdvCheckBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.item_select_popupwindow:
                return new AlbumItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.item_select_video:
                return new MediaItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.photo_preview:
                return new PhotoPreviewBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.publish_popupwindow:
                return new PublishBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.swipe_recycler:
                return new SwipeRecyclerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.swipe_recycler_list:
                return new SwipeRecyclerListBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.tab_item:
                return new MessageItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.tab_pager:
                return new TabPagerBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.verify_code_dialog:
                return new PhoneVerifyBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.video_edit:
                return new VideoEditBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.video_list_fragment:
                return new VideoListFragmentBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.video_reference:
                return new VideoReferenceBinding(bindingComponent, checkTag(view, layoutId));
        }
        // Reached only for ids that no case lists; returning null rather than throwing leaves the
        // caller to decide how to treat an unbound layout.
        return null;
    }

    /**
     * Takes the several roots that a merge-rooted layout inflates into. It returns null for every
     * id, so only the single-view overload above ever produces a binding.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // no bound layout has a merge root
        return null;
    }

    int getLayoutId(String tag) {
        // A String switch on null would throw NullPointerException, so a view without a tag is
        // answered with 0 here, before the switch is reached.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive: Java compares the string's hash and then calls
        // equals. There is no prefix or pattern matching, and a tag with a trailing space also
        // misses.
        switch (tag) {
            // Every entry wraps the layout file's name as layout/<name>_0. If a layout file is
            // renamed, its tag string here must be renamed too; otherwise its root stops resolving
            // and getDataBinder throws for it.
            case "layout/activity_base_0":
                return R.layout.activity_base;
            case "layout/activity_edit_user_info_0":
                return R.layout.activity_edit_user_info;
            case "layout/activity_framed_video_0":
                return R.layout.activity_framed_video;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_publish_edit_0":
                return R.layout.activity_publish_edit;
            case "layout/activity_select_pic_0":
                return R.layout.activity_select_pic;
            case "layout/activity_share_card_0":
                return R.layout.activity_share_card;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/activity_welcome_0":
                return R.layout.activity_welcome;
            case "layout/adapter_collect_0":
                return R.layout.adapter_collect;
            case "layout/adapter_comment_0":
                return R.layout.adapter_comment;
            case "layout/adapter_comment_head_0":
                return R.layout.adapter_comment_head;
            case "layout/adapter_follow_me_0":
                return R.layout.adapter_follow_me;
            case "layout/adapter_followed_0":
                return R.layout.adapter_followed;
            case "layout/adapter_good_list_0":
                return R.layout.adapter_good_list;
            case "layout/adapter_message_0":
                return R.layout.adapter_message;
            case "layout/adapter_news_0":
                return R.layout.adapter_news;
            case "layout/adapter_public_edit_image_0":
                return R.layout.adapter_public_edit_image;
            case "layout/adapter_topic_0":
                return R.layout.adapter_topic;
            case "layout/adapter_user_0":
                return R.layout.adapter_user;
            case "layout/camera_0":
                return R.layout.camera;
            case "layout/dialog_bottom_layout_0":
                return R.layout.dialog_bottom_layout;
            case "layout/dialog_clear_cache_0":
                return R.layout.dialog_clear_cache;
            case "layout/dialog_loading_0":
                return R.layout.dialog_loading;
            case "layout/empty_state_0":
                return R.layout.empty_state;
            case "layout/fragment_base_0":
                return R.layout.fragment_base;
            case "layout/fragment_comment_0":
                return R.layout.fragment_comment;
            case "layout/fragment_favorite_0":
                return R.layout.fragment_favorite;
            case "layout/fragment_follow_0":
                return R.layout.fragment_follow;
            case "layout/fragment_follow_topic_0":
                return R.layout.fragment_follow_topic;
            case "layout/fragment_found_0":
                return R.layout.fragment_found;
            case "layout/fragment_main_0":
                return R.layout.fragment_main;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/fragment_mine_detail_0":
                return R.layout.fragment_mine_detail;
            case "layout/fragment_my_news_comment_0":
                return R.layout.fragment_my_news_comment;
            case "layout/fragment_picture_0":
                return R.layout.fragment_picture;
            case "layout/fragment_recommend_0":
                return R.layout.fragment_recommend;
            case "layout/fragment_register_0":
                return R.layout.fragment_register;
            case "layout/fragment_room_list_0":
                return R.layout.fragment_room_list;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/fragment_search_result_0":
                return R.layout.fragment_search_result;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/fragment_text_0":
                return R.layout.fragment_text;
            case "layout/fragment_topic_0":
                return R.layout.fragment_topic;
            case "layout/fragment_video_comment_0":
                return R.layout.fragment_video_comment;
            case "layout/image_popupwindow_0":
                return R.layout.image_popupwindow;
            case "layout/item_image_adapter_0":
                return R.layout.item_image_adapter;
            case "layout/item_select_popupwindow_0":
                return R.layout.item_select_popupwindow;
            case "layout/item_select_video_0":
                return R.layout.item_select_video;
            case "layout/photo_preview_0":
                return R.layout.photo_preview;
            case "layout/publish_popupwindow_0":
                return R.layout.publish_popupwindow;
            case "layout/swipe_recycler_0":
                return R.layout.swipe_recycler;
            case "layout/swipe_recycler_list_0":
                return R.layout.swipe_recycler_list;
            case "layout/tab_item_0":
                return R.layout.tab_item;
            case "layout/tab_pager_0":
                return R.layout.tab_pager;
            case "layout/verify_code_dialog_0":
                return R.layout.verify_code_dialog;
            case "layout/video_edit_0":
                return R.layout.video_edit;
            case "layout/video_list_fragment_0":
                return R.layout.video_list_fragment;
            case "layout/video_reference_0":
                return R.layout.video_reference;
        }
        // Unlisted tags fall through to 0, the same answer a null tag gets.
        return 0;
    }

    /**
     * Looks a variable number up in InnerBrLookup.sKeys by index. Example: 0 gives "_all", 1 gives
     * "follow" and 4 gives "user", while 5 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        // The range check comes first so that an out-of-range id yields null rather than an
        // ArrayIndexOutOfBoundsException. The upper bound follows the table's length, so adding a
        // name widens it.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /** As a generated binding's bind(View) does: the root must carry the tag of its own layout. */
    private View checkTag(View view, int layoutId) {
        // getTag can return null or any kind of object, so the tag is tested for String before it
        // is looked up.
        Object tag = view.getTag();
        // instanceof is false for null, so a missing tag is rejected here as well. The view passes
        // only when its tag maps to exactly this layoutId. Example: a root tagged layout/camera_0,
        // offered with the video_edit id, maps to the camera id; the two ids differ, so the call
        // throws.
        if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
            // The message carries the tag as found, printing null when the view had none, which
            // shows whether the tag was missing or named another layout.
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // Returns the very view it was given, so the check can sit inline as a constructor
        // argument in getDataBinder.
        return view;
    }

    /**
     * Kept in a nested class so the array is built only when convertBrIdToString first reads it,
     * since Java initializes a class on first use. An id is a position in sKeys, so inserting a
     * name shifts every id after it.
     */
    private static class InnerBrLookup {
        // the variables of the bound layouts, as BR numbers them: "_all", then by name
        static String[] sKeys = new String[]{"_all", "follow", "noReadMessage", "topic", "user"};
    }
}
