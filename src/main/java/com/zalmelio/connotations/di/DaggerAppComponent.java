/*
 * Builds the app's dependency graph for dagger.android. The component caches five AppModule values
 * with DoubleCheck and holds six dispatching injectors. Only the activity and support-fragment
 * dispatchers have entries: 10 activity classes and 23 fragment classes, each with its own builder
 * class and graph class. inject(MyApplication) stores the dispatchers in the application. When a
 * screen is later injected, its runtime class picks a provider that returns a fresh builder, which
 * is seeded with the screen and built. The new graph asks its module for a Context, builds a
 * LoadingDialog and a presenter on it, and hands them, with screen values and shared providers, to
 * one members injector.
 */
package com.zalmelio.connotations.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.animation.Animation;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.MyApplicationMembersInjector;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.FoundFragment_MembersInjector;
import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragmentInjector;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragmentInjector;
import com.zalmelio.connotations.android.found.module.FollowTopicModule;
import com.zalmelio.connotations.android.found.module.FollowTopicModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicModule_ProvideDialogFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicModule_ProvideFollowTypeFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicModule_ProvideUserIdFactory;
import com.zalmelio.connotations.android.found.module.FoundModule;
import com.zalmelio.connotations.android.found.module.FoundModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.module.FoundModule_ProvideFollowTopicFragmentFactory;
import com.zalmelio.connotations.android.found.module.FoundModule_ProvideFragmentAdapterFactory;
import com.zalmelio.connotations.android.found.module.FoundModule_ProvideTopicFragmentFactory;
import com.zalmelio.connotations.android.found.module.TopicModule;
import com.zalmelio.connotations.android.found.module.TopicModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.found.module.BooleanProvider;
import com.zalmelio.connotations.android.found.module.ContextProvider;
import com.zalmelio.connotations.android.found.presenter.SimplePresenter;
import com.zalmelio.connotations.android.found.presenter.SimplePresenterFactory;
import com.zalmelio.connotations.android.found.presenter.TopicPresenter;
import com.zalmelio.connotations.android.found.presenter.TopicPresenterFactory;
import com.zalmelio.connotations.android.found.presenter.TopicPresenterMembersInjector;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.MainActivityMembersInjector;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivityMembersInjector;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivityMembersInjector;
import com.zalmelio.connotations.android.launch.module.MainFragmentManagerFactory;
import com.zalmelio.connotations.android.launch.module.TabIconSelectedFactory;
import com.zalmelio.connotations.android.launch.module.TabIconNormalFactory;
import com.zalmelio.connotations.android.launch.module.TabTitlesFactory;
import com.zalmelio.connotations.android.launch.module.ShareCardContextFactory;
import com.zalmelio.connotations.android.launch.module.ShareCardModule;
import com.zalmelio.connotations.android.launch.module.ShareCardNewsItemFactory;
import com.zalmelio.connotations.android.launch.module.ShareCardMediaFactory;
import com.zalmelio.connotations.android.launch.module.WelcomeContextFactory;
import com.zalmelio.connotations.android.launch.module.WelcomeModule;
import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter;
import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenterFactory;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenterFactory;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenterMembersInjector;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.adapter.FollowAdapter;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.adapter.KKRoomAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.adapter.UserAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragmentMembersInjector;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.MainFragmentMembersInjector;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragmentMembersInjector;
import com.zalmelio.connotations.android.main.fragment.PictureFragment;
import com.zalmelio.connotations.android.main.fragment.PictureFragmentMembersInjector;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragmentMembersInjector;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.fragment.SearchFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.TextFragment;
import com.zalmelio.connotations.android.main.fragment.TextFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragmentMembersInjector;
import com.zalmelio.connotations.android.main.di.ImageAdapterFactory;
import com.zalmelio.connotations.android.main.di.ImageCollectFactory;
import com.zalmelio.connotations.android.main.di.ImageCommentContextFactory;
import com.zalmelio.connotations.android.main.di.ImageCommentFlagOneFactory;
import com.zalmelio.connotations.android.main.di.ImageCommentFlagThreeFactory;
import com.zalmelio.connotations.android.main.di.ImageCommentFlagTwoFactory;
import com.zalmelio.connotations.android.main.di.ImageCommentItemFactory;
import com.zalmelio.connotations.android.main.di.ImageCommentModule;
import com.zalmelio.connotations.android.main.di.ContextInfoFactory;
import com.zalmelio.connotations.android.main.di.ImageIntArrayFactory;
import com.zalmelio.connotations.android.main.di.ImageIsCommentFactory;
import com.zalmelio.connotations.android.main.di.ImageNewsItemFactory;
import com.zalmelio.connotations.android.main.di.ImageViewAttrFactory;
import com.zalmelio.connotations.android.main.di.MainContextFactory;
import com.zalmelio.connotations.android.main.di.MainModule;
import com.zalmelio.connotations.android.main.di.MyNewsAdapterFactory;
import com.zalmelio.connotations.android.main.di.MyNewsCommentModule;
import com.zalmelio.connotations.android.main.di.MyNewsContextFactory;
import com.zalmelio.connotations.android.main.di.MyNewsDialogFactory;
import com.zalmelio.connotations.android.main.di.MyNewsUserIdFactory;
import com.zalmelio.connotations.android.main.di.PictureContextFactory;
import com.zalmelio.connotations.android.main.di.PictureModule;
import com.zalmelio.connotations.android.main.di.RecommendAdapterFactory;
import com.zalmelio.connotations.android.main.di.RecommendContextFactory;
import com.zalmelio.connotations.android.main.di.RecommendDialogFactory;
import com.zalmelio.connotations.android.main.di.RecommendIsSearchTopicFactory;
import com.zalmelio.connotations.android.main.di.RecommendIsFromMineCommentFactory;
import com.zalmelio.connotations.android.main.di.RecommendModule;
import com.zalmelio.connotations.android.main.di.RecommendNewsTypeFactory;
import com.zalmelio.connotations.android.main.di.RecommendShouldLoadDataFactory;
import com.zalmelio.connotations.android.main.di.RecommendStringFactory;
import com.zalmelio.connotations.android.main.di.RecommendIsFromMineHistoryFactory;
import com.zalmelio.connotations.android.main.di.RoomListAdapterFactory;
import com.zalmelio.connotations.android.main.di.RoomListContextFactory;
import com.zalmelio.connotations.android.main.di.RoomListModule;
import com.zalmelio.connotations.android.main.di.RotateAnimationFactory;
import com.zalmelio.connotations.android.main.di.SearchContextFactory;
import com.zalmelio.connotations.android.main.di.SearchDialogFactory;
import com.zalmelio.connotations.android.main.di.SearchModule;
import com.zalmelio.connotations.android.main.di.SearchResultAdapterFactory;
import com.zalmelio.connotations.android.main.di.SearchResultContextFactory;
import com.zalmelio.connotations.android.main.di.SearchResultKeyFactory;
import com.zalmelio.connotations.android.main.di.SearchResultModule;
import com.zalmelio.connotations.android.main.di.SearchResultTopicAdapterFactory;
import com.zalmelio.connotations.android.main.di.SearchResultUserAdapterFactory;
import com.zalmelio.connotations.android.main.di.TextContextFactory;
import com.zalmelio.connotations.android.main.di.TextModule;
import com.zalmelio.connotations.android.main.di.VideoCollectFactory;
import com.zalmelio.connotations.android.main.di.VideoAdapterFactory;
import com.zalmelio.connotations.android.main.di.VideoCommentItemFactory;
import com.zalmelio.connotations.android.main.di.VideoCommentModule;
import com.zalmelio.connotations.android.main.di.VideoContextFactory;
import com.zalmelio.connotations.android.main.di.ContextHelperFactory;
import com.zalmelio.connotations.android.main.di.VideoIntArrayFactory;
import com.zalmelio.connotations.android.main.di.VideoIsCommentFactory;
import com.zalmelio.connotations.android.main.di.VideoIsFavoriteFactory;
import com.zalmelio.connotations.android.main.di.VideoIsNeedLoadDataFactory;
import com.zalmelio.connotations.android.main.di.VideoIsOriginalFactory;
import com.zalmelio.connotations.android.main.di.VideoNewsItemFactory;
import com.zalmelio.connotations.android.main.di.VideoPositionFactory;
import com.zalmelio.connotations.android.main.di.VideoViewAttrFactory;
import com.zalmelio.connotations.android.main.presenter.CollectPresenter;
import com.zalmelio.connotations.android.main.presenter.CollectPresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.CollectPresenterProvider;
import com.zalmelio.connotations.android.main.presenter.ContentPresenter;
import com.zalmelio.connotations.android.main.presenter.ContentPresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.MorePresenterProvider;
import com.zalmelio.connotations.android.main.presenter.KKLivePresenter;
import com.zalmelio.connotations.android.main.presenter.KKLivePresenterFactory;
import com.zalmelio.connotations.android.main.presenter.ListPresenter;
import com.zalmelio.connotations.android.main.presenter.ListPresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.MainPresenter;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter2;
import com.zalmelio.connotations.android.main.presenter.MorePresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.HomePresenterFactory;
import com.zalmelio.connotations.android.main.presenter.HomePresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.SearchPresenter;
import com.zalmelio.connotations.android.main.presenter.SearchPresenterFactory;
import com.zalmelio.connotations.android.main.presenter.SearchPresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.MainPresenterMembersInjector;
import com.zalmelio.connotations.android.main.presenter.MainPresenterProvider;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.adapter.MessageAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragmentMembersInjector;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragmentMembersInjector;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;
import com.zalmelio.connotations.android.message.fragment.GoodListFragmentMembersInjector;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragmentMembersInjector;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModuleAdapterFactory;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModuleContextFactory;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModuleMessageTypeFactory;
import com.zalmelio.connotations.android.message.module.FollowMeModule;
import com.zalmelio.connotations.android.message.module.FollowMeModuleAdapterFactory;
import com.zalmelio.connotations.android.message.module.FollowMeModuleContextFactory;
import com.zalmelio.connotations.android.message.module.FollowMeModuleFollowTypeFactory;
import com.zalmelio.connotations.android.message.module.FollowMeModuleQueryUserIdFactory;
import com.zalmelio.connotations.android.message.module.GoodListContextFactory;
import com.zalmelio.connotations.android.message.module.GoodListModule;
import com.zalmelio.connotations.android.message.module.GoodListModuleAdapterFactory;
import com.zalmelio.connotations.android.message.module.GoodListModuleNewsItemFactory;
import com.zalmelio.connotations.android.message.module.GoodListStringFactory;
import com.zalmelio.connotations.android.message.module.MessageContextFactory;
import com.zalmelio.connotations.android.message.module.MessageModule;
import com.zalmelio.connotations.android.message.module.MessageAdapterFactory;
import com.zalmelio.connotations.android.message.presenter.FollowPresenterInjector;
import com.zalmelio.connotations.android.message.presenter.FollowPresenterContextInjector;
import com.zalmelio.connotations.android.message.presenter.MessageGroupUserPresenter;
import com.zalmelio.connotations.android.message.presenter.MessageGroupUserPresenterInjector;
import com.zalmelio.connotations.android.message.presenter.MessageGroupUserPresenterContextInjector;
import com.zalmelio.connotations.android.message.presenter.MessagePresenter;
import com.zalmelio.connotations.android.message.presenter.MessagePresenterInjector;
import com.zalmelio.connotations.android.message.presenter.NoReadMessagePresenter;
import com.zalmelio.connotations.android.message.presenter.NoReadMessagePresenterInjector;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity_MembersInjector;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity_MembersInjector;
import com.zalmelio.connotations.android.mine.collect.CollectAdapter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.android.mine.fragment.FollowFragmentMembersInjector;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragmentMembersInjector;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.android.mine.fragment.MineFragmentMembersInjector;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragmentMembersInjector;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.android.mine.fragment.SettingFragmentMembersInjector;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ProvideDialogFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_ProvideUserIdFactory;
import com.zalmelio.connotations.android.mine.module.LoginModule;
import com.zalmelio.connotations.android.mine.module.LoginModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailBooleanFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailContextFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailModule;
import com.zalmelio.connotations.android.mine.module.MineDetailModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailModule_ProvideIsClickCommentFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailStringFactory;
import com.zalmelio.connotations.android.mine.module.MineFragmentContextFactory;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentContextFactory;
import com.zalmelio.connotations.android.mine.module.SettingFragmentContextFactory;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter2;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenterFactory;
import com.zalmelio.connotations.android.mine.presenter.MineBasePresenter;
import com.zalmelio.connotations.android.mine.presenter.MineBasePresenterFactory;
import com.zalmelio.connotations.android.mine.presenter.NewsInteractionPresenter;
import com.zalmelio.connotations.android.mine.presenter.NewsInteractionPresenterFactory;
import com.zalmelio.connotations.android.mine.presenter.NewsInteractionPresenterMembersInjector;
import com.zalmelio.connotations.android.mine.presenter.ProfilePresenter;
import com.zalmelio.connotations.android.mine.presenter.ProfilePresenterFactory;
import com.zalmelio.connotations.android.mine.presenter.ProfileContextMembersInjector;
import com.zalmelio.connotations.android.mine.presenter.LoginFactory;
import com.zalmelio.connotations.android.mine.presenter.FeedbackPresenter;
import com.zalmelio.connotations.android.mine.presenter.FeedbackFactory;
import com.zalmelio.connotations.android.mine.presenter.UserQueryPresenter;
import com.zalmelio.connotations.android.mine.presenter.UserQueryFactory;
import com.zalmelio.connotations.android.mine.presenter.ContextMembersInjector;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivityMembersInjector;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivityMembersInjector;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivityMembersInjector;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivityMembersInjector;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivityMembersInjector;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.adapter.EditImageAdapter;
import com.zalmelio.connotations.android.publish.adapter.VideoAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.di.PublishEditAdapterFactory;
import com.zalmelio.connotations.android.publish.di.PublishEditSelectedVideoFactory;
import com.zalmelio.connotations.android.publish.di.PublishEditContextFactory;
import com.zalmelio.connotations.android.publish.di.PublishEditPicListFactory;
import com.zalmelio.connotations.android.publish.di.PublishEditModule;
import com.zalmelio.connotations.android.publish.di.PublishEditSelectedImageFactory;
import com.zalmelio.connotations.android.publish.di.PublishEditThumbnailPathFactory;
import com.zalmelio.connotations.android.publish.di.PublishEditVideoPathFactory;
import com.zalmelio.connotations.android.publish.di.SelectPicFromPublishFactory;
import com.zalmelio.connotations.android.publish.di.SelectPicContextFactory;
import com.zalmelio.connotations.android.publish.di.SelectPicCountFactory;
import com.zalmelio.connotations.android.publish.di.SelectPicModule;
import com.zalmelio.connotations.android.publish.di.SelectVideoAdapterFactory;
import com.zalmelio.connotations.android.publish.di.SelectVideoFromPublishFactory;
import com.zalmelio.connotations.android.publish.di.SelectVideoContextFactory;
import com.zalmelio.connotations.android.publish.di.SelectVideoListFactory;
import com.zalmelio.connotations.android.publish.di.SelectVideoModule;
import com.zalmelio.connotations.android.publish.di.BigImageAdapterFactory;
import com.zalmelio.connotations.android.publish.di.IsOnlyShowFactory;
import com.zalmelio.connotations.android.publish.di.ContextFactory;
import com.zalmelio.connotations.android.publish.di.ImageDirectoriesFactory;
import com.zalmelio.connotations.android.publish.di.BigImageWidthFactory;
import com.zalmelio.connotations.android.publish.di.BigImageCountFactory;
import com.zalmelio.connotations.android.publish.di.ImageModelListFactory;
import com.zalmelio.connotations.android.publish.di.ShowBigImageModule;
import com.zalmelio.connotations.android.publish.di.CurrentPositionFactory;
import com.zalmelio.connotations.android.publish.di.FilePathFactory;
import com.zalmelio.connotations.android.publish.di.PicListFactory;
import com.zalmelio.connotations.android.publish.di.BigImageIndexFactory;
import com.zalmelio.connotations.android.publish.di.TakeVideoContextFactory;
import com.zalmelio.connotations.android.publish.di.TakeVideoModule;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenter;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenterFactory;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenterMembersInjector;
import com.zalmelio.connotations.android.publish.presenter.ImageListPresenter;
import com.zalmelio.connotations.android.publish.presenter.ImageListPresenterFactory;
import com.zalmelio.connotations.android.publish.presenter.ImageListPresenterMembersInjector;
import com.zalmelio.connotations.android.publish.presenter.VideoListPresenter;
import com.zalmelio.connotations.android.publish.presenter.VideoListPresenterFactory;
import com.zalmelio.connotations.android.publish.presenter.PresenterMembersInjector;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenter2;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenterFactory2;
import com.zalmelio.connotations.android.publish.presenter.ThumbnailPresenter;
import com.zalmelio.connotations.android.publish.presenter.ThumbnailPresenterFactory;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialogFactory;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.dialog.PublishBottomDialog;
import com.zalmelio.connotations.dialog.PublishBottomDialogFactory;
import com.zalmelio.connotations.dialog.PublishPopupDialog;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MyApplicationComponent. The constructor is private and takes the Builder, so
 * builder() is the only way to get an instance. initialize() assigns every field during
 * construction. The nested graph classes are inner classes that read those fields through
 * DaggerAppComponent.this when they are built later.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements MyApplicationComponent {
  /**
   * Dispatcher for support-library fragments, over the 23-entry map built in initialize(). Every
   * fragment graph and every activity graph below passes this same provider to its members
   * injector. MyApplication receives it last of its six dispatchers.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  /**
   * MyApplication from the AppModule, wrapped in DoubleCheck so the first value obtained is
   * returned by every later get() on this component.
   */
  private Provider<MyApplication> applicationProvider;

  /**
   * One EventBus per component: DoubleCheck makes every get() return the first instance obtained.
   * Every fragment and activity graph passes this very provider, so all screens injected by one
   * component receive the same bus object.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Dispatcher for android.app fragments, built over an empty map, so it holds no factory for any
   * class. Activity graphs still pass it to their members injectors, right after
   * supportFragmentInjector.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;

  /**
   * Supplies the ActivityStack the AppModule provides, cached by DoubleCheck. Only the activity
   * graphs receive it; no fragment graph does.
   */
  private Provider<ActivityStack> appContextProvider;

  /**
   * Supplies a DatabaseHelper, cached by DoubleCheck so one instance serves the whole component.
   * It reaches MainActivity, SearchFragment and its SearchPresenter, SearchResultFragment, and
   * RecommendFragment and its NewsPresenter2.
   */
  private Provider<DatabaseHelper> imageLoaderProvider;

  /**
   * The ThreadPoolExecutor from the AppModule, cached by DoubleCheck. It goes to MineFragment's
   * members injector and to WelcomePresenter's members injector, so both receive one pool.
   */
  private Provider<ThreadPoolExecutor> threadPoolProvider;

  /**
   * Dispatcher over the 10-entry activity map; an activity whose class is not a key there cannot
   * be injected through it.
   */
  private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

  /**
   * Built over an empty map, so no Service class has a factory here.
   */
  private Provider<DispatchingAndroidInjector<Service>>
      serviceInjector;

  /**
   * Built over an empty map; no BroadcastReceiver class can be injected through it.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjector;

  /**
   * Built over an empty map; no ContentProvider class can be injected through it.
   */
  private Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjector;

  /**
   * Fills MyApplication's fields from the six dispatcher providers; inject(MyApplication) is its
   * only caller in this class.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;

  /**
   * Called only from Builder.build(), after both required inputs have been checked there. The
   * assert is evaluated only when the JVM runs with assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Start here: set the Application and the AppModule on the returned builder, then call build().
   * Each call yields an independent component with its own DoubleCheck caches and its own
   * dispatchers.
   */
  public static MyApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new WelcomeActivity builder from every get(). The factory field below is this same
   * object under another declared type.
   */
  private Provider<WelcomeActivityModule.WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilderProvider;

  /**
   * Same provider object as welcomeActivitySubcomponentBuilderProvider, typed as an injector
   * factory so it can be put in the activity map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      welcomeActivityInjectorFactoryProvider;

  /**
   * Yields MainActivity builders. Each holds the launch MainModule, unlike MainFragment's builder,
   * which holds the main one.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      mainActivityInjectorFactoryProvider;

  private Provider<ShareCardActivityModule.ShareCardActivitySubcomponent.Builder>
      shareCardActivitySubcomponentBuilderProvider;

  /**
   * Factory-typed view of shareCardActivitySubcomponentBuilderProvider; this is the value the
   * ShareCardActivity map key points at.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> shareCardActivityInjectorFactoryProvider;

  private Provider<SelectPicActivityModule.SelectPicActivitySubcomponent.Builder>
      selectPicActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> selectPicActivityInjectorFactoryProvider;

  private Provider<ShowBigImageActivityModule.ShowBigImageActivitySubcomponent.Builder>
      showBigImageActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> showBigImageActivityInjectorFactoryProvider;

  private Provider<SelectVideoActivityModule.SelectVideoActivitySubcomponent.Builder>
      selectVideoActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> selectVideoActivityInjectorFactoryProvider;

  private Provider<TakeVideoActivityModule.TakeVideoActivitySubcomponent.Builder>
      takeVideoActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> takeVideoActivityInjectorFactoryProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> loginActivityInjectorFactoryProvider;

  private Provider<EditUserInfoActivityModule.EditUserInfoActivitySubcomponent.Builder>
      editUserInfoActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> editUserInfoActivityInjectorFactoryProvider;

  private Provider<PublishEditActivityModule.PublishEditActivitySubcomponent.Builder>
      publishEditActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> publishEditActivityInjectorFactoryProvider;

  /**
   * Provider of the class-to-factory map that activityInjector searches. initialize() assigns it
   * only after all ten factory providers it lists.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorFactoriesProvider;

  private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  /**
   * Factory-typed view of mainFragmentSubcomponentBuilderProvider, used as the MainFragment map
   * value.
   */
  private Provider<AndroidInjector.Factory<? extends Fragment>> mainFragmentInjectorFactoryProvider;

  private Provider<RecommendFragmentModule.RecommendFragmentSubcomponent.Builder>
      recommendFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> recommendFragmentInjectorFactoryProvider;

  private Provider<PictureFragmentModule.PictureFragmentSubcomponent.Builder>
      pictureFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> pictureFragmentInjectorFactoryProvider;

  private Provider<TextFragmentModule.TextFragmentSubcomponent.Builder>
      textFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> textFragmentInjectorFactoryProvider;

  private Provider<ImageCommentFragmentModule.ImageCommentFragmentSubcomponent.Builder>
      imageCommentFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> imageCommentFragmentInjectorFactoryProvider;

  private Provider<VideoCommentFragmentModule.VideoCommentFragmentSubcomponent.Builder>
      videoCommentFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> videoCommentFragmentInjectorFactoryProvider;

  private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> searchFragmentInjectorFactoryProvider;

  private Provider<SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder>
      searchResultFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> searchResultFragmentInjectorFactoryProvider;

  private Provider<FoundFragmentModule.FoundFragmentSubcomponent.Builder>
      foundFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> foundFragmentInjectorFactoryProvider;

  private Provider<FollowTopicFragmentModule.FollowTopicFragmentSubcomponent.Builder>
      followTopicFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> followTopicFragmentInjectorFactoryProvider;

  private Provider<TopicFragmentModule.TopicFragmentSubcomponent.Builder>
      topicFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> topicFragmentInjectorFactoryProvider;

  private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> mineFragmentInjectorFactoryProvider;

  private Provider<MineDetailFragmentModule.MineDetailFragmentSubcomponent.Builder>
      mineDetailFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> mineDetailFragmentInjectorFactoryProvider;

  private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder>
      settingFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> settingFragmentInjectorFactoryProvider;

  private Provider<FollowFragmentModule.FollowFragmentSubcomponent.Builder>
      followFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> followFragmentInjectorFactoryProvider;

  private Provider<MessageFragmentModule.MessageFragmentSubcomponent.Builder>
      messageFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> messageFragmentInjectorFactoryProvider;

  private Provider<GoodListFragmentModule.GoodListFragmentSubcomponent.Builder>
      goodListFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> goodListFragmentInjectorFactoryProvider;

  private Provider<CommentAndReplyFragmentModule.CommentAndReplyFragmentSubcomponent.Builder>
      commentAndReplyFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> commentAndReplyFragmentInjectorFactoryProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
      registerFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> registerFragmentInjectorFactoryProvider;

  private Provider<FavoriteFragment2Module.FavoriteFragment2Subcomponent.Builder>
      favoriteFragment2SubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> favoriteFragment2InjectorFactoryProvider;

  private Provider<MyNewsCommentFragmentModule.MyNewsCommentFragmentSubcomponent.Builder>
      myNewsCommentFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> myNewsCommentFragmentInjectorFactoryProvider;

  private Provider<FollowMeFragmentModule.FollowMeFragmentSubcomponent.Builder>
      followMeFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> followMeFragmentInjectorFactoryProvider;

  private Provider<RoomListFragmentModule.RoomListFragmentSubcomponent.Builder>
      roomListFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> roomListFragmentInjectorFactoryProvider;

  /**
   * Provider of the class-to-factory map that supportFragmentInjector searches. Its 23 entries are
   * put only after the matching factory providers exist.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      fragmentInjectorFactoriesProvider;

  /**
   * Runs once from the constructor. Each create or put call receives the current value of a field,
   * not a live link to it, so a provider must be assigned before the first statement that takes
   * it. That is why builder providers come before their casts, casts before the maps, maps before
   * the dispatchers, and dispatchers before myApplicationMembersInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous provider that calls new on every get(). Each WelcomeActivity injection therefore
    // starts from an empty builder and, after build(), gets a new WelcomeModule and a new graph.
    this.welcomeActivitySubcomponentBuilderProvider =
        new Provider<WelcomeActivityModule.WelcomeActivitySubcomponent.Builder>() {
          @Override
          public WelcomeActivityModule.WelcomeActivitySubcomponent.Builder get() {
            return new WelcomeActivitySubcomponentBuilder();
          }
        };
    // Raw cast that reuses the provider above under the AndroidInjector.Factory type the map
    // needs. The dispatcher calls create(activity) on what this returns, and for a dagger.android
    // builder that runs seedInstance and then build. The builder class must therefore be such a
    // builder for the cast to hold at runtime.
    this.welcomeActivityInjectorFactoryProvider =
        (Provider) welcomeActivitySubcomponentBuilderProvider;
    // MainActivity builders, one per get(); the graph they build carries the launch MainModule.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // Same raw-cast reuse as for WelcomeActivity; the map entry for MainActivity points at this
    // provider.
    this.mainActivityInjectorFactoryProvider = (Provider) mainActivitySubcomponentBuilderProvider;
    // ShareCardActivity builders. The resulting graph supplies a NewsItemBean and a share-media
    // String, both read from the activity.
    this.shareCardActivitySubcomponentBuilderProvider =
        new Provider<ShareCardActivityModule.ShareCardActivitySubcomponent.Builder>() {
          @Override
          public ShareCardActivityModule.ShareCardActivitySubcomponent.Builder get() {
            return new ShareCardActivitySubcomponentBuilder();
          }
        };
    // The ShareCardActivity builder provider viewed as a factory for the activity map.
    this.shareCardActivityInjectorFactoryProvider = (Provider) shareCardActivitySubcomponentBuilderProvider;
    // SelectPicActivity builders, each building a graph with its own SelectPicModule.
    this.selectPicActivitySubcomponentBuilderProvider =
        new Provider<SelectPicActivityModule.SelectPicActivitySubcomponent.Builder>() {
          @Override
          public SelectPicActivityModule.SelectPicActivitySubcomponent.Builder get() {
            return new SelectPicActivitySubcomponentBuilder();
          }
        };
    this.selectPicActivityInjectorFactoryProvider = (Provider) selectPicActivitySubcomponentBuilderProvider;
    // ShowBigImageActivity builders. The graph they build has a members injector that takes
    // fifteen providers, the most of any activity here.
    this.showBigImageActivitySubcomponentBuilderProvider =
        new Provider<ShowBigImageActivityModule.ShowBigImageActivitySubcomponent.Builder>() {
          @Override
          public ShowBigImageActivityModule.ShowBigImageActivitySubcomponent.Builder get() {
            return new ShowBigImageActivitySubcomponentBuilder();
          }
        };
    this.showBigImageActivityInjectorFactoryProvider = (Provider) showBigImageActivitySubcomponentBuilderProvider;
    // SelectVideoActivity builders; each graph gets its own SelectVideoModule and with it its own
    // video list provider.
    this.selectVideoActivitySubcomponentBuilderProvider =
        new Provider<SelectVideoActivityModule.SelectVideoActivitySubcomponent.Builder>() {
          @Override
          public SelectVideoActivityModule.SelectVideoActivitySubcomponent.Builder get() {
            return new SelectVideoActivitySubcomponentBuilder();
          }
        };
    this.selectVideoActivityInjectorFactoryProvider = (Provider) selectVideoActivitySubcomponentBuilderProvider;
    // TakeVideoActivity builders, each building a graph with a new TakeVideoModule.
    this.takeVideoActivitySubcomponentBuilderProvider =
        new Provider<TakeVideoActivityModule.TakeVideoActivitySubcomponent.Builder>() {
          @Override
          public TakeVideoActivityModule.TakeVideoActivitySubcomponent.Builder get() {
            return new TakeVideoActivitySubcomponentBuilder();
          }
        };
    this.takeVideoActivityInjectorFactoryProvider = (Provider) takeVideoActivitySubcomponentBuilderProvider;
    // LoginActivity builders; the graph supplies LoginPresenter2 on top of the common activity
    // inputs.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.loginActivityInjectorFactoryProvider = (Provider) loginActivitySubcomponentBuilderProvider;
    // EditUserInfoActivity builders; the graph supplies a ProfilePresenter on top of the common
    // activity inputs.
    this.editUserInfoActivitySubcomponentBuilderProvider =
        new Provider<EditUserInfoActivityModule.EditUserInfoActivitySubcomponent.Builder>() {
          @Override
          public EditUserInfoActivityModule.EditUserInfoActivitySubcomponent.Builder get() {
            return new EditUserInfoActivitySubcomponentBuilder();
          }
        };
    this.editUserInfoActivityInjectorFactoryProvider = (Provider) editUserInfoActivitySubcomponentBuilderProvider;
    // PublishEditActivity builders; the graph reads a picture list, two Strings and two Booleans
    // from the seeded activity.
    this.publishEditActivitySubcomponentBuilderProvider =
        new Provider<PublishEditActivityModule.PublishEditActivitySubcomponent.Builder>() {
          @Override
          public PublishEditActivityModule.PublishEditActivitySubcomponent.Builder get() {
            return new PublishEditActivitySubcomponentBuilder();
          }
        };
    this.publishEditActivityInjectorFactoryProvider = (Provider) publishEditActivitySubcomponentBuilderProvider;
    // Ten entries, matching the size hint passed to builder(10). DispatchingAndroidInjector looks
    // up an instance by its runtime class, so only these exact classes resolve; a subclass of one
    // of them has no entry of its own.
    this.activityInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
            builder(10)
                .put(WelcomeActivity.class, welcomeActivityInjectorFactoryProvider)
                .put(MainActivity.class, mainActivityInjectorFactoryProvider)
                .put(ShareCardActivity.class, shareCardActivityInjectorFactoryProvider)
                .put(SelectPicActivity.class, selectPicActivityInjectorFactoryProvider)
                .put(ShowBigImageActivity.class, showBigImageActivityInjectorFactoryProvider)
                .put(SelectVideoActivity.class, selectVideoActivityInjectorFactoryProvider)
                .put(TakeVideoActivity.class, takeVideoActivityInjectorFactoryProvider)
                .put(LoginActivity.class, loginActivityInjectorFactoryProvider)
                .put(EditUserInfoActivity.class, editUserInfoActivityInjectorFactoryProvider)
                .put(PublishEditActivity.class, publishEditActivityInjectorFactoryProvider)
                .build();
    // Wraps the map provider assigned just above. Swapping these two statements would hand create
    // a null map provider.
    this.activityInjector =
        DispatchingAndroidInjector_Factory.create(activityInjectorFactoriesProvider);
    // Empty map: any request to inject a BroadcastReceiver through this dispatcher finds no
    // factory, which DispatchingAndroidInjector reports by throwing IllegalArgumentException.
    this.broadcastReceiverInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>
                empty());
    // Written as android.app.Fragment in full, because the imported simple name Fragment is the
    // support-library class. This map is empty too.
    this.frameworkFragmentInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory
                .<Class<? extends android.app.Fragment>, AndroidInjector.Factory<? extends android.app.Fragment>>
                    empty());
    // Empty map for services, built the same way as the receiver dispatcher.
    this.serviceInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>
                empty());
    // Empty map for content providers, the last of the four empty dispatchers.
    this.contentProviderInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>
                empty());
    // From here on, the 23 support-fragment builder providers follow the activity pattern: a new
    // builder per get(), reused under the factory type through a raw cast.
    this.mainFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentModule.MainFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentModule.MainFragmentSubcomponent.Builder get() {
            return new MainFragmentSubcomponentBuilder();
          }
        };
    // MainFragment's builder provider viewed as a factory; the MainFragment map key points here.
    this.mainFragmentInjectorFactoryProvider = (Provider) mainFragmentSubcomponentBuilderProvider;
    this.recommendFragmentSubcomponentBuilderProvider =
        new Provider<RecommendFragmentModule.RecommendFragmentSubcomponent.Builder>() {
          @Override
          public RecommendFragmentModule.RecommendFragmentSubcomponent.Builder get() {
            return new RecommendFragmentSubcomponentBuilder();
          }
        };
    this.recommendFragmentInjectorFactoryProvider = (Provider) recommendFragmentSubcomponentBuilderProvider;
    this.pictureFragmentSubcomponentBuilderProvider =
        new Provider<PictureFragmentModule.PictureFragmentSubcomponent.Builder>() {
          @Override
          public PictureFragmentModule.PictureFragmentSubcomponent.Builder get() {
            return new PictureFragmentSubcomponentBuilder();
          }
        };
    this.pictureFragmentInjectorFactoryProvider = (Provider) pictureFragmentSubcomponentBuilderProvider;
    this.textFragmentSubcomponentBuilderProvider =
        new Provider<TextFragmentModule.TextFragmentSubcomponent.Builder>() {
          @Override
          public TextFragmentModule.TextFragmentSubcomponent.Builder get() {
            return new TextFragmentSubcomponentBuilder();
          }
        };
    this.textFragmentInjectorFactoryProvider = (Provider) textFragmentSubcomponentBuilderProvider;
    this.imageCommentFragmentSubcomponentBuilderProvider =
        new Provider<ImageCommentFragmentModule.ImageCommentFragmentSubcomponent.Builder>() {
          @Override
          public ImageCommentFragmentModule.ImageCommentFragmentSubcomponent.Builder get() {
            return new ImageCommentFragmentSubcomponentBuilder();
          }
        };
    this.imageCommentFragmentInjectorFactoryProvider = (Provider) imageCommentFragmentSubcomponentBuilderProvider;
    this.videoCommentFragmentSubcomponentBuilderProvider =
        new Provider<VideoCommentFragmentModule.VideoCommentFragmentSubcomponent.Builder>() {
          @Override
          public VideoCommentFragmentModule.VideoCommentFragmentSubcomponent.Builder get() {
            return new VideoCommentFragmentSubcomponentBuilder();
          }
        };
    this.videoCommentFragmentInjectorFactoryProvider = (Provider) videoCommentFragmentSubcomponentBuilderProvider;
    this.searchFragmentSubcomponentBuilderProvider =
        new Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>() {
          @Override
          public SearchFragmentModule.SearchFragmentSubcomponent.Builder get() {
            return new SearchFragmentSubcomponentBuilder();
          }
        };
    this.searchFragmentInjectorFactoryProvider = (Provider) searchFragmentSubcomponentBuilderProvider;
    this.searchResultFragmentSubcomponentBuilderProvider =
        new Provider<SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder>() {
          @Override
          public SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder get() {
            return new SearchResultFragmentSubcomponentBuilder();
          }
        };
    this.searchResultFragmentInjectorFactoryProvider = (Provider) searchResultFragmentSubcomponentBuilderProvider;
    // FoundFragment builders. Their graph also provides the FollowTopicFragment and TopicFragment
    // children that its FragmentAdapter is built from.
    this.foundFragmentSubcomponentBuilderProvider =
        new Provider<FoundFragmentModule.FoundFragmentSubcomponent.Builder>() {
          @Override
          public FoundFragmentModule.FoundFragmentSubcomponent.Builder get() {
            return new FoundFragmentSubcomponentBuilder();
          }
        };
    this.foundFragmentInjectorFactoryProvider = (Provider) foundFragmentSubcomponentBuilderProvider;
    // FollowTopicFragment builders. This is a map entry of its own, separate from the
    // FollowTopicFragment child that FoundFragment's graph provides.
    this.followTopicFragmentSubcomponentBuilderProvider =
        new Provider<FollowTopicFragmentModule.FollowTopicFragmentSubcomponent.Builder>() {
          @Override
          public FollowTopicFragmentModule.FollowTopicFragmentSubcomponent.Builder get() {
            return new FollowTopicFragmentSubcomponentBuilder();
          }
        };
    this.followTopicFragmentInjectorFactoryProvider = (Provider) followTopicFragmentSubcomponentBuilderProvider;
    // TopicFragment builders; like FollowTopicFragment, it can be injected on its own through the
    // dispatcher.
    this.topicFragmentSubcomponentBuilderProvider =
        new Provider<TopicFragmentModule.TopicFragmentSubcomponent.Builder>() {
          @Override
          public TopicFragmentModule.TopicFragmentSubcomponent.Builder get() {
            return new TopicFragmentSubcomponentBuilder();
          }
        };
    this.topicFragmentInjectorFactoryProvider = (Provider) topicFragmentSubcomponentBuilderProvider;
    this.mineFragmentSubcomponentBuilderProvider =
        new Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
          @Override
          public MineFragmentModule.MineFragmentSubcomponent.Builder get() {
            return new MineFragmentSubcomponentBuilder();
          }
        };
    this.mineFragmentInjectorFactoryProvider = (Provider) mineFragmentSubcomponentBuilderProvider;
    // MineDetailFragment builders; their graph reads a user id and two Boolean flags from the
    // seeded fragment.
    this.mineDetailFragmentSubcomponentBuilderProvider =
        new Provider<MineDetailFragmentModule.MineDetailFragmentSubcomponent.Builder>() {
          @Override
          public MineDetailFragmentModule.MineDetailFragmentSubcomponent.Builder get() {
            return new MineDetailFragmentSubcomponentBuilder();
          }
        };
    this.mineDetailFragmentInjectorFactoryProvider = (Provider) mineDetailFragmentSubcomponentBuilderProvider;
    this.settingFragmentSubcomponentBuilderProvider =
        new Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder>() {
          @Override
          public SettingFragmentModule.SettingFragmentSubcomponent.Builder get() {
            return new SettingFragmentSubcomponentBuilder();
          }
        };
    this.settingFragmentInjectorFactoryProvider = (Provider) settingFragmentSubcomponentBuilderProvider;
    this.followFragmentSubcomponentBuilderProvider =
        new Provider<FollowFragmentModule.FollowFragmentSubcomponent.Builder>() {
          @Override
          public FollowFragmentModule.FollowFragmentSubcomponent.Builder get() {
            return new FollowFragmentSubcomponentBuilder();
          }
        };
    this.followFragmentInjectorFactoryProvider = (Provider) followFragmentSubcomponentBuilderProvider;
    this.messageFragmentSubcomponentBuilderProvider =
        new Provider<MessageFragmentModule.MessageFragmentSubcomponent.Builder>() {
          @Override
          public MessageFragmentModule.MessageFragmentSubcomponent.Builder get() {
            return new MessageFragmentSubcomponentBuilder();
          }
        };
    this.messageFragmentInjectorFactoryProvider = (Provider) messageFragmentSubcomponentBuilderProvider;
    this.goodListFragmentSubcomponentBuilderProvider =
        new Provider<GoodListFragmentModule.GoodListFragmentSubcomponent.Builder>() {
          @Override
          public GoodListFragmentModule.GoodListFragmentSubcomponent.Builder get() {
            return new GoodListFragmentSubcomponentBuilder();
          }
        };
    this.goodListFragmentInjectorFactoryProvider = (Provider) goodListFragmentSubcomponentBuilderProvider;
    this.commentAndReplyFragmentSubcomponentBuilderProvider =
        new Provider<CommentAndReplyFragmentModule.CommentAndReplyFragmentSubcomponent.Builder>() {
          @Override
          public CommentAndReplyFragmentModule.CommentAndReplyFragmentSubcomponent.Builder get() {
            return new CommentAndReplyFragmentSubcomponentBuilder();
          }
        };
    this.commentAndReplyFragmentInjectorFactoryProvider = (Provider) commentAndReplyFragmentSubcomponentBuilderProvider;
    this.registerFragmentSubcomponentBuilderProvider =
        new Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>() {
          @Override
          public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
            return new RegisterFragmentSubcomponentBuilder();
          }
        };
    this.registerFragmentInjectorFactoryProvider = (Provider) registerFragmentSubcomponentBuilderProvider;
    this.favoriteFragment2SubcomponentBuilderProvider =
        new Provider<FavoriteFragment2Module.FavoriteFragment2Subcomponent.Builder>() {
          @Override
          public FavoriteFragment2Module.FavoriteFragment2Subcomponent.Builder get() {
            return new FavoriteFragment2SubcomponentBuilder();
          }
        };
    this.favoriteFragment2InjectorFactoryProvider = (Provider) favoriteFragment2SubcomponentBuilderProvider;
    this.myNewsCommentFragmentSubcomponentBuilderProvider =
        new Provider<MyNewsCommentFragmentModule.MyNewsCommentFragmentSubcomponent.Builder>() {
          @Override
          public MyNewsCommentFragmentModule.MyNewsCommentFragmentSubcomponent.Builder get() {
            return new MyNewsCommentFragmentSubcomponentBuilder();
          }
        };
    this.myNewsCommentFragmentInjectorFactoryProvider = (Provider) myNewsCommentFragmentSubcomponentBuilderProvider;
    this.followMeFragmentSubcomponentBuilderProvider =
        new Provider<FollowMeFragmentModule.FollowMeFragmentSubcomponent.Builder>() {
          @Override
          public FollowMeFragmentModule.FollowMeFragmentSubcomponent.Builder get() {
            return new FollowMeFragmentSubcomponentBuilder();
          }
        };
    this.followMeFragmentInjectorFactoryProvider = (Provider) followMeFragmentSubcomponentBuilderProvider;
    // RoomListFragment builders, the last of the 23 fragment builder providers and the last entry
    // put in the map below.
    this.roomListFragmentSubcomponentBuilderProvider =
        new Provider<RoomListFragmentModule.RoomListFragmentSubcomponent.Builder>() {
          @Override
          public RoomListFragmentModule.RoomListFragmentSubcomponent.Builder get() {
            return new RoomListFragmentSubcomponentBuilder();
          }
        };
    this.roomListFragmentInjectorFactoryProvider = (Provider) roomListFragmentSubcomponentBuilderProvider;
    // Twenty-three entries, matching builder(23). A new support-fragment screen needs both a
    // builder provider above and an entry here; otherwise supportFragmentInjector has no factory
    // for its class.
    this.fragmentInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
            builder(23)
                .put(MainFragment.class, mainFragmentInjectorFactoryProvider)
                .put(RecommendFragment.class, recommendFragmentInjectorFactoryProvider)
                .put(PictureFragment.class, pictureFragmentInjectorFactoryProvider)
                .put(TextFragment.class, textFragmentInjectorFactoryProvider)
                .put(ImageCommentFragment.class, imageCommentFragmentInjectorFactoryProvider)
                .put(VideoCommentFragment.class, videoCommentFragmentInjectorFactoryProvider)
                .put(SearchFragment.class, searchFragmentInjectorFactoryProvider)
                .put(SearchResultFragment.class, searchResultFragmentInjectorFactoryProvider)
                .put(FoundFragment.class, foundFragmentInjectorFactoryProvider)
                .put(FollowTopicFragment.class, followTopicFragmentInjectorFactoryProvider)
                .put(TopicFragment.class, topicFragmentInjectorFactoryProvider)
                .put(MineFragment.class, mineFragmentInjectorFactoryProvider)
                .put(MineDetailFragment.class, mineDetailFragmentInjectorFactoryProvider)
                .put(SettingFragment.class, settingFragmentInjectorFactoryProvider)
                .put(FollowFragment.class, followFragmentInjectorFactoryProvider)
                .put(MessageFragment.class, messageFragmentInjectorFactoryProvider)
                .put(GoodListFragment.class, goodListFragmentInjectorFactoryProvider)
                .put(
                    CommentAndReplyFragment.class,
                    commentAndReplyFragmentInjectorFactoryProvider)
                .put(RegisterFragment.class, registerFragmentInjectorFactoryProvider)
                .put(
                    FavoriteFragment2.class,
                    favoriteFragment2InjectorFactoryProvider)
                .put(
                    MyNewsCommentFragment.class,
                    myNewsCommentFragmentInjectorFactoryProvider)
                .put(FollowMeFragment.class, followMeFragmentInjectorFactoryProvider)
                .put(RoomListFragment.class, roomListFragmentInjectorFactoryProvider)
                .build();
    // Fragment graphs read this field when they are built. That happens only through the
    // dispatchers, after the constructor returns, so they never see it unset even though more
    // fields are assigned below.
    this.supportFragmentInjector =
        DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesProvider);
    // Takes the six dispatchers in the order activity, broadcast receiver, framework fragment,
    // service, content provider, support fragment. That order must match
    // MyApplicationMembersInjector.create, since several parameters share a generic provider
    // shape.
    this.myApplicationMembersInjector =
        MyApplicationMembersInjector.create(
            activityInjector,
            broadcastReceiverInjector,
            frameworkFragmentInjector,
            serviceInjector,
            contentProviderInjector,
            supportFragmentInjector);
    // The five AppModule providers are wrapped in DoubleCheck. It calls the wrapped factory on the
    // first get(), returns that same value afterwards, and locks so that concurrent first calls
    // agree. Assigning them last works because only graph classes, built after construction, read
    // them.
    this.applicationProvider =
        DoubleCheck.provider(ProvideApplicationFactory.create(builder.appModule));
    // builder.appModule is non-null here, because Builder.build() refuses to construct the
    // component without it.
    this.appContextProvider = DoubleCheck.provider(ProvideBaseFactory.create(builder.appModule));
    this.eventBusProvider = DoubleCheck.provider(ProvideEventBusFactory.create(builder.appModule));
    this.threadPoolProvider = DoubleCheck.provider(ProvideExecutorFactory.create(builder.appModule));
    // Like the four above it, created from the same AppModule instance the Builder received.
    this.imageLoaderProvider = DoubleCheck.provider(ProvideStorageFactory.create(builder.appModule));
  }

  /**
   * Delegates to the members injector. Each call writes the dispatchers into the given
   * application, and the same dispatcher providers serve every call.
   */
  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Builder for RoomListFragment graphs. The dispatcher seeds it through create(fragment) and then
   * calls build(). No method here assigns module except build(), so a fresh builder always creates
   * a new RoomListModule.
   */
  private final class RoomListFragmentSubcomponentBuilder
      extends RoomListFragmentModule.RoomListFragmentSubcomponent.Builder {
    /**
     * Stays null until build(). Once set there it is kept, so a second build() on the same builder
     * would reuse it.
     */
    private RoomListModule module;

    /**
     * The fragment being injected; only seedInstance assigns it.
     */
    private RoomListFragment fragment;

    @Override
    public RoomListFragmentModule.RoomListFragmentSubcomponent build() {
      // The RoomListModule made here later supplies the graph's Context and its KKRoomAdapter.
      if (module == null) {
        this.module = new RoomListModule();
      }
      // Reached only if seedInstance was never called, since seedInstance rejects null itself. The
      // message is the fragment's canonical class name followed by "must be set".
      if (fragment == null) {
        throw new IllegalStateException(RoomListFragment.class.getCanonicalName() + " must be set");
      }
      // The graph reads module and fragment straight from this builder in its constructor, so both
      // are set before this call.
      return new RoomListFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. A later
     * call replaces the fragment stored earlier.
     */
    @Override
    public void seedInstance(RoomListFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for FollowMeFragment graphs. The FollowMeModule it creates supplies the graph's
   * context, FollowAdapter, follow type and query user id.
   */
  private final class FollowMeFragmentSubcomponentBuilder
      extends FollowMeFragmentModule.FollowMeFragmentSubcomponent.Builder {
    /**
     * Only build() assigns this; it stays null until then.
     */
    private FollowMeModule module;

    private FollowMeFragment fragment;

    @Override
    public FollowMeFragmentModule.FollowMeFragmentSubcomponent build() {
      // Defaults the module before checking the fragment, so a builder with no seeded fragment
      // still creates a module before it throws.
      if (module == null) {
        this.module = new FollowMeModule();
      }
      // The fragment is null only when seedInstance was skipped, since null is rejected on
      // seeding.
      if (fragment == null) {
        throw new IllegalStateException(FollowMeFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowMeFragmentSubcomponentImpl(this);
    }

    /**
     * The dispatcher calls this with the same FollowMeFragment that it later passes to inject.
     */
    @Override
    public void seedInstance(FollowMeFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for MyNewsCommentFragment graphs. Its MyNewsCommentModule later yields the context, a
   * CollectAdapter, the user id and a ClearCacheDialog.
   */
  private final class MyNewsCommentFragmentSubcomponentBuilder
      extends MyNewsCommentFragmentModule.MyNewsCommentFragmentSubcomponent.Builder {
    /**
     * Assigned only in build().
     */
    private MyNewsCommentModule module;

    private MyNewsCommentFragment fragment;

    @Override
    public MyNewsCommentFragmentModule.MyNewsCommentFragmentSubcomponent build() {
      if (module == null) {
        this.module = new MyNewsCommentModule();
      }
      // Guards against build() being called on a builder that never received a fragment.
      if (fragment == null) {
        throw new IllegalStateException(
            MyNewsCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new MyNewsCommentFragmentSubcomponentImpl(this);
    }

    /**
     * Stores a non-null fragment. A null argument throws NullPointerException here, before build()
     * is ever reached.
     */
    @Override
    public void seedInstance(MyNewsCommentFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for FavoriteFragment2 graphs; note that its module class is FavoriteFragmentModule,
   * with no 2 in the name.
   */
  private final class FavoriteFragment2SubcomponentBuilder
      extends FavoriteFragment2Module.FavoriteFragment2Subcomponent.Builder {
    /**
     * Becomes the source of the graph's context, CollectAdapter and ClearCacheDialog.
     */
    private FavoriteFragmentModule module;

    private FavoriteFragment2 fragment;

    @Override
    public FavoriteFragment2Module.FavoriteFragment2Subcomponent build() {
      if (module == null) {
        this.module = new FavoriteFragmentModule();
      }
      // Missing seed: the IllegalStateException names FavoriteFragment2's canonical class.
      if (fragment == null) {
        throw new IllegalStateException(
            FavoriteFragment2.class.getCanonicalName() + " must be set");
      }
      return new FavoriteFragment2SubcomponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull makes a null fragment fail immediately with NullPointerException.
     */
    @Override
    public void seedInstance(FavoriteFragment2 fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for the RegisterFragment graph. It creates a fresh mine RegisterFragmentModule on
   * build(), and the seeded fragment is required.
   */
  private final class RegisterFragmentSubcomponentBuilder
      extends RegisterFragmentModule.RegisterFragmentSubcomponent.Builder {
    /**
     * Written in full because the simple name RegisterFragmentModule in this file names the type
     * that declares the subcomponent; the module itself provides only the graph's context.
     */
    private com.zalmelio.connotations.android.mine.module.RegisterFragmentModule module;

    private RegisterFragment fragment;

    @Override
    public RegisterFragmentModule.RegisterFragmentSubcomponent build() {
      if (module == null) {
        this.module = new com.zalmelio.connotations.android.mine.module.RegisterFragmentModule();
      }
      // Reached only without a prior seedInstance call.
      if (fragment == null) {
        throw new IllegalStateException(RegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new RegisterFragmentSubcomponentImpl(this);
    }

    /**
     * The dispatcher's create(fragment) calls this before build().
     */
    @Override
    public void seedInstance(RegisterFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for CommentAndReplyFragment graphs. Its CommentAndReplyModule yields the context, a
   * MessageAdapter and a message-type String read from the fragment.
   */
  private final class CommentAndReplyFragmentSubcomponentBuilder
      extends CommentAndReplyFragmentModule.CommentAndReplyFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private CommentAndReplyModule module;

    private CommentAndReplyFragment fragment;

    @Override
    public CommentAndReplyFragmentModule.CommentAndReplyFragmentSubcomponent build() {
      if (module == null) {
        this.module = new CommentAndReplyModule();
      }
      // Fails with IllegalStateException if no fragment was seeded.
      if (fragment == null) {
        throw new IllegalStateException(
            CommentAndReplyFragment.class.getCanonicalName() + " must be set");
      }
      return new CommentAndReplyFragmentSubcomponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException.
     */
    @Override
    public void seedInstance(CommentAndReplyFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for GoodListFragment graphs. Its GoodListModule yields the context, a GoodListAdapter,
   * a message group id and a NewsItemBean, the last two read from the fragment.
   */
  private final class GoodListFragmentSubcomponentBuilder
      extends GoodListFragmentModule.GoodListFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private GoodListModule module;

    private GoodListFragment fragment;

    @Override
    public GoodListFragmentModule.GoodListFragmentSubcomponent build() {
      if (module == null) {
        this.module = new GoodListModule();
      }
      // Without a seeded fragment there is nothing for the module to read, so build() stops here.
      if (fragment == null) {
        throw new IllegalStateException(
            GoodListFragment.class.getCanonicalName() + " must be set");
      }
      return new GoodListFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the fragment for the graph; null throws NullPointerException.
     */
    @Override
    public void seedInstance(GoodListFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for MessageFragment graphs. Its MessageModule yields the context and a FragmentAdapter
   * built from the fragment.
   */
  private final class MessageFragmentSubcomponentBuilder
      extends MessageFragmentModule.MessageFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private MessageModule module;

    private MessageFragment fragment;

    @Override
    public MessageFragmentModule.MessageFragmentSubcomponent build() {
      if (module == null) {
        this.module = new MessageModule();
      }
      // Throws when no fragment was seeded.
      if (fragment == null) {
        throw new IllegalStateException(MessageFragment.class.getCanonicalName() + " must be set");
      }
      return new MessageFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null immediately.
     */
    @Override
    public void seedInstance(MessageFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for FollowFragment. Its module type is the mine FollowFragmentModule. It creates a
   * fresh one on build(), and the seeded fragment is required.
   */
  private final class FollowFragmentSubcomponentBuilder
      extends FollowFragmentModule.FollowFragmentSubcomponent.Builder {
    /**
     * Written in full because the simple name FollowFragmentModule here names the type that
     * declares the subcomponent. This module supplies context, user id and FragmentAdapter.
     */
    private com.zalmelio.connotations.android.mine.module.FollowFragmentModule module;

    private FollowFragment fragment;

    @Override
    public FollowFragmentModule.FollowFragmentSubcomponent build() {
      if (module == null) {
        this.module = new com.zalmelio.connotations.android.mine.module.FollowFragmentModule();
      }
      // Throws IllegalStateException naming FollowFragment when the fragment was never seeded.
      if (fragment == null) {
        throw new IllegalStateException(FollowFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowFragmentSubcomponentImpl(this);
    }

    /**
     * Null fragments fail here with NullPointerException.
     */
    @Override
    public void seedInstance(FollowFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for the SettingFragment graph. It creates a fresh mine SettingFragmentModule on
   * build(), and the seeded fragment is required.
   */
  private final class SettingFragmentSubcomponentBuilder
      extends SettingFragmentModule.SettingFragmentSubcomponent.Builder {
    /**
     * Written in full because the simple name SettingFragmentModule here names the type that
     * declares the subcomponent; this module provides only the graph's context.
     */
    private com.zalmelio.connotations.android.mine.module.SettingFragmentModule module;

    private SettingFragment fragment;

    @Override
    public SettingFragmentModule.SettingFragmentSubcomponent build() {
      if (module == null) {
        this.module = new com.zalmelio.connotations.android.mine.module.SettingFragmentModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the non-null fragment that the graph reads its context from.
     */
    @Override
    public void seedInstance(SettingFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for MineDetailFragment graphs. Its MineDetailModule yields the context, a user id, a
   * FragmentAdapter and two Boolean flags.
   */
  private final class MineDetailFragmentSubcomponentBuilder
      extends MineDetailFragmentModule.MineDetailFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private MineDetailModule module;

    private MineDetailFragment fragment;

    @Override
    public MineDetailFragmentModule.MineDetailFragmentSubcomponent build() {
      if (module == null) {
        this.module = new MineDetailModule();
      }
      // Without the fragment, none of the fragment-derived values can be read, so build() stops
      // here.
      if (fragment == null) {
        throw new IllegalStateException(
            MineDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new MineDetailFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(MineDetailFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for MineFragment. Its module type is the mine MineFragmentModule. It creates a fresh
   * one on build(), and the seeded fragment is required.
   */
  private final class MineFragmentSubcomponentBuilder
      extends MineFragmentModule.MineFragmentSubcomponent.Builder {
    /**
     * Written in full because the simple name MineFragmentModule here names the type that declares
     * the subcomponent; this module provides only the context.
     */
    private com.zalmelio.connotations.android.mine.module.MineFragmentModule module;

    private MineFragment fragment;

    @Override
    public MineFragmentModule.MineFragmentSubcomponent build() {
      if (module == null) {
        this.module = new com.zalmelio.connotations.android.mine.module.MineFragmentModule();
      }
      // Throws when no fragment was seeded.
      if (fragment == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the fragment; a null argument fails immediately.
     */
    @Override
    public void seedInstance(MineFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for TopicFragment graphs. Its TopicModule yields the context, a TopicAdapter and a
   * Boolean flag read from the fragment.
   */
  private final class TopicFragmentSubcomponentBuilder
      extends TopicFragmentModule.TopicFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private TopicModule module;

    private TopicFragment fragment;

    @Override
    public TopicFragmentModule.TopicFragmentSubcomponent build() {
      if (module == null) {
        this.module = new TopicModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(TopicFragment.class.getCanonicalName() + " must be set");
      }
      return new TopicFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(TopicFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for FollowTopicFragment graphs. Its FollowTopicModule yields the context, a
   * FollowTopicAdapter, a follow type, a user id and a ClearCacheDialog.
   */
  private final class FollowTopicFragmentSubcomponentBuilder
      extends FollowTopicFragmentModule.FollowTopicFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private FollowTopicModule module;

    private FollowTopicFragment fragment;

    @Override
    public FollowTopicFragmentModule.FollowTopicFragmentSubcomponent build() {
      if (module == null) {
        this.module = new FollowTopicModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(
            FollowTopicFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowTopicFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the fragment; null fails here.
     */
    @Override
    public void seedInstance(FollowTopicFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for FoundFragment graphs. Its FoundModule yields the context, the two child fragments
   * and the FragmentAdapter over them.
   */
  private final class FoundFragmentSubcomponentBuilder
      extends FoundFragmentModule.FoundFragmentSubcomponent.Builder {
    /**
     * Only build() sets it, and one module serves all three child-related providers of the graph.
     */
    private FoundModule module;

    private FoundFragment fragment;

    @Override
    public FoundFragmentModule.FoundFragmentSubcomponent build() {
      if (module == null) {
        this.module = new FoundModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(FoundFragment.class.getCanonicalName() + " must be set");
      }
      return new FoundFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(FoundFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for SearchResultFragment graphs. Its SearchResultModule yields the context, three
   * adapters and a keyword read from the fragment.
   */
  private final class SearchResultFragmentSubcomponentBuilder
      extends SearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private SearchResultModule module;

    private SearchResultFragment fragment;

    @Override
    public SearchResultFragmentModule.SearchResultFragmentSubcomponent build() {
      if (module == null) {
        this.module = new SearchResultModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(
            SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the fragment whose keyword the module reads.
     */
    @Override
    public void seedInstance(SearchResultFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for SearchFragment graphs. Its SearchModule yields the context and a ClearCacheDialog.
   */
  private final class SearchFragmentSubcomponentBuilder
      extends SearchFragmentModule.SearchFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private SearchModule module;

    private SearchFragment fragment;

    @Override
    public SearchFragmentModule.SearchFragmentSubcomponent build() {
      if (module == null) {
        this.module = new SearchModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(SearchFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for VideoCommentFragment graphs. Its VideoCommentModule supplies a dozen
   * fragment-derived values, among them beans, flags and a position.
   */
  private final class VideoCommentFragmentSubcomponentBuilder
      extends VideoCommentFragmentModule.VideoCommentFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private VideoCommentModule module;

    private VideoCommentFragment fragment;

    @Override
    public VideoCommentFragmentModule.VideoCommentFragmentSubcomponent build() {
      if (module == null) {
        this.module = new VideoCommentModule();
      }
      // Throws when nothing was seeded; every fragment-derived value depends on this fragment.
      if (fragment == null) {
        throw new IllegalStateException(
            VideoCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoCommentFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the fragment the module reads from.
     */
    @Override
    public void seedInstance(VideoCommentFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for ImageCommentFragment graphs, parallel to the video builder but with an
   * ImageCommentModule.
   */
  private final class ImageCommentFragmentSubcomponentBuilder
      extends ImageCommentFragmentModule.ImageCommentFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private ImageCommentModule module;

    private ImageCommentFragment fragment;

    @Override
    public ImageCommentFragmentModule.ImageCommentFragmentSubcomponent build() {
      if (module == null) {
        this.module = new ImageCommentModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(
            ImageCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new ImageCommentFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(ImageCommentFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for TextFragment graphs; its TextModule supplies only the context.
   */
  private final class TextFragmentSubcomponentBuilder
      extends TextFragmentModule.TextFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private TextModule module;

    private TextFragment fragment;

    @Override
    public TextFragmentModule.TextFragmentSubcomponent build() {
      if (module == null) {
        this.module = new TextModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(TextFragment.class.getCanonicalName() + " must be set");
      }
      return new TextFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the non-null fragment.
     */
    @Override
    public void seedInstance(TextFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for PictureFragment graphs; its PictureModule supplies only the context.
   */
  private final class PictureFragmentSubcomponentBuilder
      extends PictureFragmentModule.PictureFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private PictureModule module;

    private PictureFragment fragment;

    @Override
    public PictureFragmentModule.PictureFragmentSubcomponent build() {
      if (module == null) {
        this.module = new PictureModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(PictureFragment.class.getCanonicalName() + " must be set");
      }
      return new PictureFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(PictureFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for RecommendFragment graphs. Its RecommendModule yields the context, an adapter, a
   * dialog, and two Strings and four Booleans read from the fragment.
   */
  private final class RecommendFragmentSubcomponentBuilder
      extends RecommendFragmentModule.RecommendFragmentSubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private RecommendModule module;

    private RecommendFragment fragment;

    @Override
    public RecommendFragmentModule.RecommendFragmentSubcomponent build() {
      if (module == null) {
        this.module = new RecommendModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(RecommendFragment.class.getCanonicalName() + " must be set");
      }
      return new RecommendFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the fragment whose flags the module later reads.
     */
    @Override
    public void seedInstance(RecommendFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for MainFragment. Its module type is the main MainModule, not the launch MainModule,
   * which belongs to MainActivity. It creates a fresh module on build(), and the seeded fragment
   * is required.
   */
  private final class MainFragmentSubcomponentBuilder
      extends MainFragmentModule.MainFragmentSubcomponent.Builder {
    /**
     * Imported from the main di package; the launch MainModule is always written in full in this
     * file.
     */
    private MainModule module;

    private MainFragment fragment;

    @Override
    public MainFragmentModule.MainFragmentSubcomponent build() {
      if (module == null) {
        this.module = new MainModule();
      }
      // Throws when nothing was seeded.
      if (fragment == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(MainFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for PublishEditActivity graphs. Activity builders keep the seed in a field named
   * activity, but otherwise follow the fragment builders exactly.
   */
  private final class PublishEditActivitySubcomponentBuilder
      extends PublishEditActivityModule.PublishEditActivitySubcomponent.Builder {
    /**
     * Only build() sets it. It later supplies the context, an EditImageAdapter and five values
     * read from the activity.
     */
    private PublishEditModule module;

    private PublishEditActivity activity;

    @Override
    public PublishEditActivityModule.PublishEditActivitySubcomponent build() {
      if (module == null) {
        this.module = new PublishEditModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            PublishEditActivity.class.getCanonicalName() + " must be set");
      }
      return new PublishEditActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(PublishEditActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for EditUserInfoActivity graphs; its EditUserInfoModule supplies only the context.
   */
  private final class EditUserInfoActivitySubcomponentBuilder
      extends EditUserInfoActivityModule.EditUserInfoActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private EditUserInfoModule module;

    private EditUserInfoActivity activity;

    @Override
    public EditUserInfoActivityModule.EditUserInfoActivitySubcomponent build() {
      if (module == null) {
        this.module = new EditUserInfoModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            EditUserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new EditUserInfoActivitySubcomponentImpl(this);
    }

    /**
     * Stores the non-null activity.
     */
    @Override
    public void seedInstance(EditUserInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for LoginActivity graphs; its LoginModule supplies only the context.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private LoginModule module;

    private LoginActivity activity;

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (module == null) {
        this.module = new LoginModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(LoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for TakeVideoActivity graphs; its TakeVideoModule supplies only the context.
   */
  private final class TakeVideoActivitySubcomponentBuilder
      extends TakeVideoActivityModule.TakeVideoActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private TakeVideoModule module;

    private TakeVideoActivity activity;

    @Override
    public TakeVideoActivityModule.TakeVideoActivitySubcomponent build() {
      if (module == null) {
        this.module = new TakeVideoModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            TakeVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeVideoActivitySubcomponentImpl(this);
    }

    /**
     * Stores the non-null activity.
     */
    @Override
    public void seedInstance(TakeVideoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for SelectVideoActivity graphs. Its SelectVideoModule yields the context, a video
   * list, the adapter over that list and a Boolean from the activity.
   */
  private final class SelectVideoActivitySubcomponentBuilder
      extends SelectVideoActivityModule.SelectVideoActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private SelectVideoModule module;

    private SelectVideoActivity activity;

    @Override
    public SelectVideoActivityModule.SelectVideoActivitySubcomponent build() {
      if (module == null) {
        this.module = new SelectVideoModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            SelectVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectVideoActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(SelectVideoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for ShowBigImageActivity graphs. Its ShowBigImageModule reads most of the graph's
   * values from the activity.
   */
  private final class ShowBigImageActivitySubcomponentBuilder
      extends ShowBigImageActivityModule.ShowBigImageActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private ShowBigImageModule module;

    private ShowBigImageActivity activity;

    @Override
    public ShowBigImageActivityModule.ShowBigImageActivitySubcomponent build() {
      if (module == null) {
        this.module = new ShowBigImageModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            ShowBigImageActivity.class.getCanonicalName() + " must be set");
      }
      return new ShowBigImageActivitySubcomponentImpl(this);
    }

    /**
     * Stores the activity the module reads its lists and numbers from.
     */
    @Override
    public void seedInstance(ShowBigImageActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for SelectPicActivity graphs. Its SelectPicModule yields the context, a Boolean and an
   * Integer.
   */
  private final class SelectPicActivitySubcomponentBuilder
      extends SelectPicActivityModule.SelectPicActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private SelectPicModule module;

    private SelectPicActivity activity;

    @Override
    public SelectPicActivityModule.SelectPicActivitySubcomponent build() {
      if (module == null) {
        this.module = new SelectPicModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            SelectPicActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectPicActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(SelectPicActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for ShareCardActivity graphs. Its ShareCardModule yields the context, a NewsItemBean
   * and a share-media String.
   */
  private final class ShareCardActivitySubcomponentBuilder
      extends ShareCardActivityModule.ShareCardActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private ShareCardModule module;

    private ShareCardActivity activity;

    @Override
    public ShareCardActivityModule.ShareCardActivitySubcomponent build() {
      if (module == null) {
        this.module = new ShareCardModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            ShareCardActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareCardActivitySubcomponentImpl(this);
    }

    /**
     * Stores the non-null activity.
     */
    @Override
    public void seedInstance(ShareCardActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for MainActivity. Its module type is the launch MainModule. It creates a fresh one on
   * build(), and the seeded activity is required.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    /**
     * Written in full because the simple name MainModule in this file refers to the imported main
     * di class. This module supplies the context, tab arrays and a FragmentManager.
     */
    private com.zalmelio.connotations.android.launch.module.MainModule module;

    private MainActivity activity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (module == null) {
        this.module = new com.zalmelio.connotations.android.launch.module.MainModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for WelcomeActivity graphs; its WelcomeModule supplies only the context.
   */
  private final class WelcomeActivitySubcomponentBuilder
      extends WelcomeActivityModule.WelcomeActivitySubcomponent.Builder {
    /**
     * Only build() sets it.
     */
    private WelcomeModule module;

    private WelcomeActivity activity;

    @Override
    public WelcomeActivityModule.WelcomeActivitySubcomponent build() {
      if (module == null) {
        this.module = new WelcomeModule();
      }
      // Throws when no activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeActivitySubcomponentImpl(this);
    }

    /**
     * Stores the activity; null fails immediately.
     */
    @Override
    public void seedInstance(WelcomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * One graph per injected RoomListFragment. Beyond the context, LoadingDialog, dispatcher and
   * EventBus that every fragment graph passes, it supplies a KKLivePresenter and a KKRoomAdapter.
   */
  private final class RoomListFragmentSubcomponentImpl
      implements RoomListFragmentModule.RoomListFragmentSubcomponent {
    /**
     * Always returns the seeded fragment; the context factory reads it through this provider.
     */
    private Provider<RoomListFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<KKLivePresenter> kKLivePresenterProvider;

    private Provider<KKRoomAdapter> kKRoomAdapterProvider;

    /**
     * Applies all six providers to the fragment's injected members when inject runs.
     */
    private MembersInjector<RoomListFragment> roomListFragmentMembersInjector;

    private RoomListFragmentSubcomponentImpl(RoomListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Order matters: fragmentProvider feeds contextProvider, which feeds the dialog provider, and
     * all must be assigned before the members injector captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RoomListFragmentSubcomponentBuilder builder) {
      // builder.fragment is non-null here, because build() throws before creating this graph
      // otherwise.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // Asks the RoomListModule for a Context based on the fragment; the dialog below uses this
      // same provider.
      this.contextProvider = RoomListContextFactory.create(builder.module, fragmentProvider);
      // The no-op members injector means nothing is field-injected into the dialog; it is built
      // only from the context.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // This presenter takes no context; its factory gets only a no-op members injector.
      this.kKLivePresenterProvider =
          KKLivePresenterFactory.create(MembersInjectors.<KKLivePresenter>noOp());
      // The adapter comes from the module alone, with no fragment or context input.
      this.kKRoomAdapterProvider = RoomListAdapterFactory.create(builder.module);
      // Argument order must follow RoomListFragment_MembersInjector.create: the four shared
      // inputs, then presenter and adapter. supportFragmentInjector here is the outer component's
      // field, reached without the DaggerAppComponent.this prefix.
      this.roomListFragmentMembersInjector =
          RoomListFragment_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              kKLivePresenterProvider,
              kKRoomAdapterProvider);
    }

    /**
     * The dispatcher passes the same fragment it seeded, so providers built around that fragment
     * match the object being filled.
     */
    @Override
    public void inject(RoomListFragment fragment) {
      roomListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for FollowMeFragment. Its presenter is the message-package FollowPresenter, whose
   * members are injected from this graph's context; the module also reads a follow type and a
   * query user id from the fragment.
   */
  private final class FollowMeFragmentSubcomponentImpl
      implements FollowMeFragmentModule.FollowMeFragmentSubcomponent {
    private Provider<FollowMeFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * Written in full because this file uses four FollowPresenter classes from different packages
     * and imports none of them.
     */
    private MembersInjector<com.zalmelio.connotations.android.message.presenter.FollowPresenter>
        followMePresenterMembersInjector;

    private Provider<com.zalmelio.connotations.android.message.presenter.FollowPresenter>
        followMePresenterProvider;

    private Provider<FollowAdapter> followAdapterProvider;

    /**
     * Both this field and queryUserIdProvider are Provider<String>; only their position in the
     * injector call tells them apart.
     */
    private Provider<String> followTypeProvider;

    private Provider<String> queryUserIdProvider;

    private MembersInjector<FollowMeFragment> followMeFragmentMembersInjector;

    private FollowMeFragmentSubcomponentImpl(FollowMeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowMeFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The FollowMeModule derives the graph's Context from the fragment.
      this.contextProvider =
          FollowMeModuleContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // This create returns the MembersInjector<FollowPresenter> that gives the presenter this
      // graph's context provider.
      this.followMePresenterMembersInjector =
          FollowPresenterContextInjector.create(contextProvider);
      // This create returns the Provider<FollowPresenter>, which applies the injector above, so it
      // must come after that assignment.
      this.followMePresenterProvider =
          FollowPresenterInjector.create(followMePresenterMembersInjector);
      // Adapter built on the same context provider as the presenter and the dialog.
      this.followAdapterProvider =
          FollowMeModuleAdapterFactory.create(builder.module, contextProvider);
      // Read from the fragment by the module; it goes ahead of queryUserIdProvider in the injector
      // call below.
      this.followTypeProvider =
          FollowMeModuleFollowTypeFactory.create(builder.module, fragmentProvider);
      // Second String read from the fragment.
      this.queryUserIdProvider =
          FollowMeModuleQueryUserIdFactory.create(builder.module, fragmentProvider);
      // Eight providers: the shared four, then presenter, adapter, follow type and query user id.
      // Swapping the two String providers would still compile, and each value would land in the
      // other's field.
      this.followMeFragmentMembersInjector =
          FollowMeFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              followMePresenterProvider,
              followAdapterProvider,
              followTypeProvider,
              queryUserIdProvider);
    }

    /**
     * Fills the seeded fragment's members from the providers above.
     */
    @Override
    public void inject(FollowMeFragment fragment) {
      followMeFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for MyNewsCommentFragment: a CollectPresenter with this graph's context injected, a
   * CollectAdapter, a user id read from the fragment and a ClearCacheDialog.
   */
  private final class MyNewsCommentFragmentSubcomponentImpl
      implements MyNewsCommentFragmentModule.MyNewsCommentFragmentSubcomponent {
    private Provider<MyNewsCommentFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * Holds the value of CollectPresenterProvider.create, whose return type here is the members
     * injector.
     */
    private MembersInjector<CollectPresenter> collectPresenterMembersInjector;

    private Provider<CollectPresenter> collectPresenterProvider;

    private Provider<CollectAdapter> collectAdapterProvider;

    private Provider<String> userIdProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private MembersInjector<MyNewsCommentFragment> myNewsCommentFragmentMembersInjector;

    private MyNewsCommentFragmentSubcomponentImpl(MyNewsCommentFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyNewsCommentFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // MyNewsCommentModule derives the Context from the fragment.
      this.contextProvider = MyNewsContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // CollectPresenterProvider.create returns the MembersInjector<CollectPresenter>, built on
      // contextProvider.
      this.collectPresenterMembersInjector =
          CollectPresenterProvider.create(contextProvider);
      // CollectPresenterMembersInjector.create returns the Provider<CollectPresenter>, which
      // applies the injector just made.
      this.collectPresenterProvider =
          CollectPresenterMembersInjector.create(collectPresenterMembersInjector);
      // Adapter built on the context.
      this.collectAdapterProvider = MyNewsAdapterFactory.create(builder.module, contextProvider);
      // User id read from the fragment by the module.
      this.userIdProvider = MyNewsUserIdFactory.create(builder.module, fragmentProvider);
      // Dialog built on the context by the module, separate from the LoadingDialog.
      this.clearCacheDialogProvider =
          MyNewsDialogFactory.create(builder.module, contextProvider);
      // Order: shared four, presenter, adapter, user id, dialog.
      this.myNewsCommentFragmentMembersInjector =
          MyNewsCommentFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              collectPresenterProvider,
              collectAdapterProvider,
              userIdProvider,
              clearCacheDialogProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(MyNewsCommentFragment fragment) {
      myNewsCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for FavoriteFragment2: a NewsInteractionPresenter with the context injected, a
   * CollectAdapter and a ClearCacheDialog, all from one FavoriteFragmentModule.
   */
  private final class FavoriteFragment2SubcomponentImpl
      implements FavoriteFragment2Module.FavoriteFragment2Subcomponent {
    private Provider<FavoriteFragment2> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<NewsInteractionPresenter> newsInteractionPresenterMembersInjector;

    private Provider<NewsInteractionPresenter> newsInteractionPresenterProvider;

    private Provider<CollectAdapter> collectAdapterProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private MembersInjector<FavoriteFragment2> favoriteFragment2MembersInjector;

    private FavoriteFragment2SubcomponentImpl(FavoriteFragment2SubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FavoriteFragment2SubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // FavoriteFragmentModule derives the Context from the fragment.
      this.contextProvider =
          FavoriteFragmentModule_ProvideContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // Members injector that gives the presenter this graph's context provider.
      this.newsInteractionPresenterMembersInjector =
          NewsInteractionPresenterMembersInjector.create(contextProvider);
      // Presenter provider that applies the injector above to each presenter it creates.
      this.newsInteractionPresenterProvider =
          NewsInteractionPresenterFactory.create(
              newsInteractionPresenterMembersInjector);
      // Adapter built on the context.
      this.collectAdapterProvider =
          FavoriteFragmentModule_ProvideAdapterFactory.create(builder.module, contextProvider);
      // ClearCacheDialog built on the context.
      this.clearCacheDialogProvider =
          FavoriteFragmentModule_ProvideDialogFactory.create(builder.module, contextProvider);
      // Seven providers: shared four, presenter, adapter, dialog.
      this.favoriteFragment2MembersInjector =
          FavoriteFragment2MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              newsInteractionPresenterProvider,
              collectAdapterProvider,
              clearCacheDialogProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(FavoriteFragment2 fragment) {
      favoriteFragment2MembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Per-injection graph for one RegisterFragment: the common four plus a LoginPresenter.
   */
  private final class RegisterFragmentSubcomponentImpl
      implements RegisterFragmentModule.RegisterFragmentSubcomponent {
    /**
     * Always returns the seeded fragment.
     */
    private Provider<RegisterFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * The LoginPresenter provider that feeds the fragment's presenter member.
     */
    private Provider<LoginPresenter> registerPresenterProvider;

    private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

    private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterFragmentSubcomponentBuilder builder) {
      // builder.fragment is non-null, as build() guarantees.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The mine RegisterFragmentModule derives the Context from the fragment.
      this.contextProvider =
          RegisterFragmentContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // LoginPresenter has nothing to inject, so its factory gets a no-op members injector.
      this.registerPresenterProvider =
          LoginFactory.create(
              MembersInjectors.<LoginPresenter>noOp());
      // Five providers: shared four, then the LoginPresenter provider.
      this.registerFragmentMembersInjector =
          RegisterFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              registerPresenterProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(RegisterFragment fragment) {
      registerFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for CommentAndReplyFragment: a NoReadMessagePresenter, a MessageAdapter on the context,
   * and a message-type String the module reads from the fragment.
   */
  private final class CommentAndReplyFragmentSubcomponentImpl
      implements CommentAndReplyFragmentModule.CommentAndReplyFragmentSubcomponent {
    private Provider<CommentAndReplyFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<NoReadMessagePresenter> noReadMessagePresenterProvider;

    private Provider<MessageAdapter> messageAdapterProvider;

    private Provider<String> messageTypeProvider;

    private MembersInjector<CommentAndReplyFragment> commentAndReplyFragmentMembersInjector;

    private CommentAndReplyFragmentSubcomponentImpl(
        CommentAndReplyFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentAndReplyFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // CommentAndReplyModule derives the Context from the fragment.
      this.contextProvider =
          CommentAndReplyModuleContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // This create returns the presenter provider; with a no-op members injector, the presenter
      // gets no field injection.
      this.noReadMessagePresenterProvider =
          NoReadMessagePresenterInjector.create(
              MembersInjectors.<NoReadMessagePresenter>noOp());
      // Adapter built on the context.
      this.messageAdapterProvider =
          CommentAndReplyModuleAdapterFactory.create(builder.module, contextProvider);
      // Message type read from the fragment.
      this.messageTypeProvider =
          CommentAndReplyModuleMessageTypeFactory.create(
              builder.module, fragmentProvider);
      // Seven providers: shared four, presenter, adapter, message type.
      this.commentAndReplyFragmentMembersInjector =
          CommentAndReplyFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              noReadMessagePresenterProvider,
              messageAdapterProvider,
              messageTypeProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(CommentAndReplyFragment fragment) {
      commentAndReplyFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for GoodListFragment: a MessageGroupUserPresenter with the context injected, a
   * GoodListAdapter, and a message group id and NewsItemBean read from the fragment.
   */
  private final class GoodListFragmentSubcomponentImpl
      implements GoodListFragmentModule.GoodListFragmentSubcomponent {
    private Provider<GoodListFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<MessageGroupUserPresenter> messageGroupUserPresenterMembersInjector;

    private Provider<MessageGroupUserPresenter> messageGroupUserPresenterProvider;

    private Provider<GoodListAdapter> goodListAdapterProvider;

    private Provider<String> messageGroupIdProvider;

    private Provider<NewsItemBean> newsItemBeanProvider;

    private MembersInjector<GoodListFragment> goodListFragmentMembersInjector;

    private GoodListFragmentSubcomponentImpl(GoodListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoodListFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // GoodListModule derives the Context from the fragment.
      this.contextProvider = GoodListContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // Members injector that gives the presenter this graph's context provider.
      this.messageGroupUserPresenterMembersInjector =
          MessageGroupUserPresenterContextInjector.create(contextProvider);
      // Presenter provider that applies the injector above; it must follow that assignment.
      this.messageGroupUserPresenterProvider =
          MessageGroupUserPresenterInjector.create(
              messageGroupUserPresenterMembersInjector);
      // Adapter built on the context.
      this.goodListAdapterProvider =
          GoodListModuleAdapterFactory.create(builder.module, contextProvider);
      // Message group id, a String the module reads from the seeded fragment.
      this.messageGroupIdProvider = GoodListStringFactory.create(builder.module, fragmentProvider);
      // NewsItemBean, also read from the fragment.
      this.newsItemBeanProvider =
          GoodListModuleNewsItemFactory.create(builder.module, fragmentProvider);
      // Eight providers: shared four, presenter, adapter, group id, news item.
      this.goodListFragmentMembersInjector =
          GoodListFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              messageGroupUserPresenterProvider,
              goodListAdapterProvider,
              messageGroupIdProvider,
              newsItemBeanProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(GoodListFragment fragment) {
      goodListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for MessageFragment: a MessagePresenter without field injection and a FragmentAdapter
   * built from the fragment itself.
   */
  private final class MessageFragmentSubcomponentImpl
      implements MessageFragmentModule.MessageFragmentSubcomponent {
    private Provider<MessageFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MessagePresenter> messagePresenterProvider;

    private Provider<FragmentAdapter> pagerAdapterProvider;

    private MembersInjector<MessageFragment> messageFragmentMembersInjector;

    private MessageFragmentSubcomponentImpl(MessageFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // MessageModule derives the Context from the fragment.
      this.contextProvider = MessageContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // This create returns the presenter provider, fed a no-op members injector.
      this.messagePresenterProvider =
          MessagePresenterInjector.create(MembersInjectors.<MessagePresenter>noOp());
      // Unlike the list adapters in most graphs, this FragmentAdapter is created from
      // fragmentProvider, not from the context.
      this.pagerAdapterProvider =
          MessageAdapterFactory.create(builder.module, fragmentProvider);
      // Six providers: shared four, presenter, adapter.
      this.messageFragmentMembersInjector =
          MessageFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              messagePresenterProvider,
              pagerAdapterProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(MessageFragment fragment) {
      messageFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for FollowFragment: a MineBasePresenter, a user id read from the fragment, and a
   * FragmentAdapter that depends on that user id.
   */
  private final class FollowFragmentSubcomponentImpl
      implements FollowFragmentModule.FollowFragmentSubcomponent {
    private Provider<FollowFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MineBasePresenter> followPresenterProvider;

    private Provider<String> userIdProvider;

    private Provider<FragmentAdapter> adapterProvider;

    private MembersInjector<FollowFragment> followFragmentMembersInjector;

    private FollowFragmentSubcomponentImpl(FollowFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The mine FollowFragmentModule derives the Context from the fragment.
      this.contextProvider =
          FollowFragmentModule_ProvideContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // MineBasePresenter has nothing to inject, so its factory gets a no-op members injector.
      this.followPresenterProvider =
          MineBasePresenterFactory.create(
              MembersInjectors.<MineBasePresenter>noOp());
      // Must be assigned before adapterProvider, which takes it as an argument.
      this.userIdProvider =
          FollowFragmentModule_ProvideUserIdFactory.create(builder.module, fragmentProvider);
      // Adapter built from the fragment and the user id provider. The user id reaches the fragment
      // only through this adapter; it is not among the injector's arguments.
      this.adapterProvider =
          FollowFragmentModule_ProvideAdapterFactory.create(builder.module, fragmentProvider, userIdProvider);
      // Six providers: shared four, presenter, adapter.
      this.followFragmentMembersInjector =
          FollowFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              followPresenterProvider,
              adapterProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(FollowFragment fragment) {
      followFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Per-injection graph for one SettingFragment: the common four plus a FeedbackPresenter.
   */
  private final class SettingFragmentSubcomponentImpl
      implements SettingFragmentModule.SettingFragmentSubcomponent {
    /**
     * Always returns the seeded fragment.
     */
    private Provider<SettingFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * The FeedbackPresenter provider that feeds the fragment's presenter member.
     */
    private Provider<FeedbackPresenter> settingPresenterProvider;

    private MembersInjector<SettingFragment> settingFragmentMembersInjector;

    private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingFragmentSubcomponentBuilder builder) {
      // builder.fragment is non-null, as build() guarantees.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The mine SettingFragmentModule derives the Context from the fragment.
      this.contextProvider =
          SettingFragmentContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // FeedbackPresenter has nothing to inject, so its factory gets a no-op members injector.
      this.settingPresenterProvider =
          FeedbackFactory.create(
              MembersInjectors.<FeedbackPresenter>noOp());
      // Five providers: shared four, then the FeedbackPresenter provider.
      this.settingFragmentMembersInjector =
          SettingFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              settingPresenterProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(SettingFragment fragment) {
      settingFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for MineDetailFragment: the mine-package FollowPresenter with the context injected, a
   * user id, a FragmentAdapter built from the fragment and that id, and two Boolean flags read
   * from the fragment.
   */
  private final class MineDetailFragmentSubcomponentImpl
      implements MineDetailFragmentModule.MineDetailFragmentSubcomponent {
    private Provider<MineDetailFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * Written in full because this file uses four FollowPresenter classes from different packages.
     */
    private MembersInjector<com.zalmelio.connotations.android.mine.presenter.FollowPresenter>
        userQueryPresenterMembersInjector;

    private Provider<com.zalmelio.connotations.android.mine.presenter.FollowPresenter>
        userQueryPresenterProvider;

    private Provider<String> userIdProvider;

    private Provider<FragmentAdapter> adapterProvider;

    /**
     * Both this field and isClickCommentProvider are Provider<Boolean>; only their position in the
     * injector call tells them apart.
     */
    private Provider<Boolean> isCurrentUserProvider;

    private Provider<Boolean> isClickCommentProvider;

    private MembersInjector<MineDetailFragment> mineDetailFragmentMembersInjector;

    private MineDetailFragmentSubcomponentImpl(MineDetailFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineDetailFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // MineDetailModule derives the Context from the fragment.
      this.contextProvider =
          MineDetailContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // The mine FollowPresenter gets its fields from the same context provider as the fragment.
      this.userQueryPresenterMembersInjector =
          ContextMembersInjector.create(contextProvider);
      // Presenter provider that applies ContextMembersInjector's injector, created just above.
      this.userQueryPresenterProvider =
          com.zalmelio.connotations.android.mine.presenter.FollowPresenterFactory.create(
              userQueryPresenterMembersInjector);
      // User id read from the fragment; assigned before the adapter, which takes it.
      this.userIdProvider = MineDetailStringFactory.create(builder.module, fragmentProvider);
      // Adapter built from the fragment and the user id provider.
      this.adapterProvider =
          MineDetailModule_ProvideAdapterFactory.create(builder.module, fragmentProvider, userIdProvider);
      // First Boolean read from the fragment.
      this.isCurrentUserProvider = MineDetailBooleanFactory.create(builder.module, fragmentProvider);
      // Second Boolean read from the fragment.
      this.isClickCommentProvider =
          MineDetailModule_ProvideIsClickCommentFactory.create(
              builder.module, fragmentProvider);
      // Nine providers: shared four, presenter, adapter, the two Booleans in field order, and the
      // user id last. The id comes last here, even though the adapter factory takes it right after
      // the fragment.
      this.mineDetailFragmentMembersInjector =
          MineDetailFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              userQueryPresenterProvider,
              adapterProvider,
              isCurrentUserProvider,
              isClickCommentProvider,
              userIdProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(MineDetailFragment fragment) {
      mineDetailFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for MineFragment: a UserQueryPresenter and the component-wide ThreadPoolExecutor.
   */
  private final class MineFragmentSubcomponentImpl
      implements MineFragmentModule.MineFragmentSubcomponent {
    private Provider<MineFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<UserQueryPresenter> loginPresenterProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The mine MineFragmentModule derives the Context from the fragment.
      this.contextProvider = MineFragmentContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // UserQueryPresenter has nothing to inject, so its factory gets a no-op members injector. It is
      // distinct from LoginPresenter2, which LoginActivity uses.
      this.loginPresenterProvider =
          UserQueryFactory.create(MembersInjectors.<UserQueryPresenter>noOp());
      // Six providers: shared four, presenter, and the shared executor last.
      this.mineFragmentMembersInjector =
          MineFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              loginPresenterProvider,
              DaggerAppComponent.this.threadPoolProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(MineFragment fragment) {
      mineFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for TopicFragment: a TopicPresenter with the context injected, a TopicAdapter, and a
   * Boolean flag read from the fragment.
   */
  private final class TopicFragmentSubcomponentImpl
      implements TopicFragmentModule.TopicFragmentSubcomponent {
    private Provider<TopicFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<TopicPresenter> topicPresenterMembersInjector;

    private Provider<TopicPresenter> topicPresenterProvider;

    private Provider<TopicAdapter> topicAdapterProvider;

    private Provider<Boolean> isPublishAddProvider;

    private MembersInjector<TopicFragment> topicFragmentMembersInjector;

    private TopicFragmentSubcomponentImpl(TopicFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TopicFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // ContextProvider.create is the factory that asks the TopicModule for a Context from the
      // fragment.
      this.contextProvider = ContextProvider.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // Members injector that gives the presenter this graph's context provider.
      this.topicPresenterMembersInjector =
          TopicPresenterMembersInjector.create(contextProvider);
      // Presenter provider that applies the injector above.
      this.topicPresenterProvider = TopicPresenterFactory.create(topicPresenterMembersInjector);
      // Adapter built on the context.
      this.topicAdapterProvider = TopicModule_ProvideAdapterFactory.create(builder.module, contextProvider);
      // BooleanProvider.create returns the flag provider, which the module reads from the
      // fragment.
      this.isPublishAddProvider = BooleanProvider.create(builder.module, fragmentProvider);
      // Seven providers: shared four, presenter, adapter, flag.
      this.topicFragmentMembersInjector =
          TopicFragmentInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              topicPresenterProvider,
              topicAdapterProvider,
              isPublishAddProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(TopicFragment fragment) {
      topicFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for FollowTopicFragment: the found-package FollowPresenter with the context injected, a
   * FollowTopicAdapter, a follow type and user id from the fragment, and a ClearCacheDialog.
   */
  private final class FollowTopicFragmentSubcomponentImpl
      implements FollowTopicFragmentModule.FollowTopicFragmentSubcomponent {
    private Provider<FollowTopicFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * Written in full, like the other three FollowPresenter types in this file.
     */
    private MembersInjector<com.zalmelio.connotations.android.found.presenter.FollowPresenter>
        followTopicPresenterMembersInjector;

    private Provider<com.zalmelio.connotations.android.found.presenter.FollowPresenter>
        followTopicPresenterProvider;

    private Provider<FollowTopicAdapter> followTopicAdapterProvider;

    private Provider<String> followTypeProvider;

    private Provider<String> userIdProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private MembersInjector<FollowTopicFragment> followTopicFragmentMembersInjector;

    private FollowTopicFragmentSubcomponentImpl(FollowTopicFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowTopicFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // FollowTopicModule derives the Context from the fragment.
      this.contextProvider =
          FollowTopicModule_ProvideContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // The found FollowPresenter gets its fields from the same context provider as the fragment.
      this.followTopicPresenterMembersInjector =
          com.zalmelio.connotations.android.found.presenter.FollowPresenterMembersInjector.create(
              contextProvider);
      // Presenter provider that applies the injector above.
      this.followTopicPresenterProvider =
          com.zalmelio.connotations.android.found.presenter.FollowPresenterFactory.create(
              followTopicPresenterMembersInjector);
      // Adapter built on the context.
      this.followTopicAdapterProvider =
          FollowTopicModule_ProvideAdapterFactory.create(builder.module, contextProvider);
      // Follow type, a String read from the fragment; it goes ahead of the user id in the injector
      // call.
      this.followTypeProvider =
          FollowTopicModule_ProvideFollowTypeFactory.create(builder.module, fragmentProvider);
      // User id, a second String read from the fragment.
      this.userIdProvider =
          FollowTopicModule_ProvideUserIdFactory.create(builder.module, fragmentProvider);
      // Dialog built on the context.
      this.clearCacheDialogProvider =
          FollowTopicModule_ProvideDialogFactory.create(builder.module, contextProvider);
      // Nine providers: shared four, presenter, adapter, follow type, user id, dialog. The two
      // Strings are told apart only by position.
      this.followTopicFragmentMembersInjector =
          FollowTopicFragmentInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              followTopicPresenterProvider,
              followTopicAdapterProvider,
              followTypeProvider,
              userIdProvider,
              clearCacheDialogProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(FollowTopicFragment fragment) {
      followTopicFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for FoundFragment. Its module also provides a FollowTopicFragment and a TopicFragment,
   * and a FragmentAdapter over the seeded fragment and those two children.
   */
  private final class FoundFragmentSubcomponentImpl
      implements FoundFragmentModule.FoundFragmentSubcomponent {
    private Provider<FoundFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<SimplePresenter> foundPresenterProvider;

    /**
     * Child FollowTopicFragment provider, handed both to the adapter factory and to the fragment's
     * injector.
     */
    private Provider<FollowTopicFragment> provideFollowTopicFragmentProvider;

    private Provider<TopicFragment> provideTopicFragmentProvider;

    private Provider<FragmentAdapter> provideFragmentAdapterProvider;

    private MembersInjector<FoundFragment> foundFragmentMembersInjector;

    private FoundFragmentSubcomponentImpl(FoundFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoundFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // FoundModule derives the Context from the fragment.
      this.contextProvider = FoundModule_ProvideContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // SimplePresenter has nothing to inject, so its factory gets a no-op members injector.
      this.foundPresenterProvider =
          SimplePresenterFactory.create(MembersInjectors.<SimplePresenter>noOp());
      // Made from the module alone; it takes neither context nor fragment.
      this.provideFollowTopicFragmentProvider =
          FoundModule_ProvideFollowTopicFragmentFactory.create(builder.module);
      // Also made from the module alone.
      this.provideTopicFragmentProvider =
          FoundModule_ProvideTopicFragmentFactory.create(builder.module);
      // Takes the seeded fragment and both child providers, so those two must be assigned first.
      this.provideFragmentAdapterProvider =
          FoundModule_ProvideFragmentAdapterFactory.create(
              builder.module,
              fragmentProvider,
              provideFollowTopicFragmentProvider,
              provideTopicFragmentProvider);
      // The fragment's injector receives both child providers again, after the adapter provider;
      // nothing here wraps them in DoubleCheck.
      this.foundFragmentMembersInjector =
          FoundFragment_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              foundPresenterProvider,
              provideFragmentAdapterProvider,
              provideFollowTopicFragmentProvider,
              provideTopicFragmentProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(FoundFragment fragment) {
      foundFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for SearchResultFragment: a MainPresenter with the context injected, three adapters on
   * the context for news, users and topics, a keyword read from the fragment, and the shared
   * DatabaseHelper.
   */
  private final class SearchResultFragmentSubcomponentImpl
      implements SearchResultFragmentModule.SearchResultFragmentSubcomponent {
    private Provider<SearchResultFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<MainPresenter> searchResultPresenterMembersInjector;

    private Provider<MainPresenter> searchResultPresenterProvider;

    private Provider<NewsAdapter> newsAdapterProvider;

    private Provider<UserAdapter> userAdapterProvider;

    private Provider<TopicAdapter> topicAdapterProvider;

    private Provider<String> keywordProvider;

    private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

    private SearchResultFragmentSubcomponentImpl(SearchResultFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // SearchResultModule derives the Context from the fragment.
      this.contextProvider =
          SearchResultContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // MainPresenter gets its fields from the same context provider as the fragment.
      this.searchResultPresenterMembersInjector =
          MainPresenterProvider.create(contextProvider);
      // MainPresenterMembersInjector.create returns the Provider<MainPresenter>, which applies the
      // injector built just above.
      this.searchResultPresenterProvider =
          MainPresenterMembersInjector.create(searchResultPresenterMembersInjector);
      // News adapter built on the context.
      this.newsAdapterProvider = SearchResultAdapterFactory.create(builder.module, contextProvider);
      // User adapter built on the context.
      this.userAdapterProvider =
          SearchResultUserAdapterFactory.create(builder.module, contextProvider);
      // Topic adapter built on the context.
      this.topicAdapterProvider =
          SearchResultTopicAdapterFactory.create(builder.module, contextProvider);
      // Keyword, a String read from the fragment.
      this.keywordProvider = SearchResultKeyFactory.create(builder.module, fragmentProvider);
      // Ten providers: shared four, presenter, DatabaseHelper, then the news, user and topic
      // adapters, and the keyword last.
      this.searchResultFragmentMembersInjector =
          SearchResultFragment_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              searchResultPresenterProvider,
              DaggerAppComponent.this.imageLoaderProvider,
              newsAdapterProvider,
              userAdapterProvider,
              topicAdapterProvider,
              keywordProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(SearchResultFragment fragment) {
      searchResultFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for SearchFragment: a SearchPresenter whose injected members take both the context and
   * the shared DatabaseHelper, plus a ClearCacheDialog.
   */
  private final class SearchFragmentSubcomponentImpl
      implements SearchFragmentModule.SearchFragmentSubcomponent {
    private Provider<SearchFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // SearchModule derives the Context from the fragment.
      this.contextProvider = SearchContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // Context first, then the component-wide DatabaseHelper, matching the create signature.
      this.searchPresenterMembersInjector =
          SearchPresenterMembersInjector.create(
              contextProvider, DaggerAppComponent.this.imageLoaderProvider);
      // Presenter provider that applies the injector above.
      this.searchPresenterProvider =
          SearchPresenterFactory.create(searchPresenterMembersInjector);
      // ClearCacheDialog built on the context.
      this.clearCacheDialogProvider =
          SearchDialogFactory.create(builder.module, contextProvider);
      // Seven providers: shared four, presenter, dialog, and the DatabaseHelper again for the
      // fragment itself.
      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              searchPresenterProvider,
              clearCacheDialogProvider,
              DaggerAppComponent.this.imageLoaderProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for VideoCommentFragment, the largest fragment graph here, with seventeen injector
   * providers. The int array comes from the module alone and the popup dialog from the context;
   * the module reads every other screen value from the fragment.
   */
  private final class VideoCommentFragmentSubcomponentImpl
      implements VideoCommentFragmentModule.VideoCommentFragmentSubcomponent {
    private Provider<VideoCommentFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<NewsPresenter> contentPresenterMembersInjector;

    private Provider<NewsPresenter> contentPresenterProvider;

    private Provider<CommentAdapter> commentAdapterProvider;

    private Provider<ViewAttr> viewAttrProvider;

    /**
     * Provider of an int array that takes no fragment input.
     */
    private Provider<int[]> intArrayProvider;

    private Provider<NewsItemBean> newsItemBeanProvider;

    private Provider<CommentItemBean> commentItemBeanProvider;

    private Provider<CollectBean> collectBeanProvider;

    /**
     * One of four Provider<Boolean> fields; the injector tells them apart only by position.
     */
    private Provider<Boolean> booleanProvider;

    private Provider<Boolean> booleanProvider2;

    private Provider<Boolean> booleanProvider3;

    private Provider<Boolean> booleanProvider4;

    /**
     * Provider<Integer> filled by VideoPositionFactory; the image graph has no equivalent.
     */
    private Provider<Integer> integerProvider;

    private Provider<PublishPopupDialog> publishPopupDialogProvider;

    private MembersInjector<VideoCommentFragment> videoCommentFragmentMembersInjector;

    private VideoCommentFragmentSubcomponentImpl(VideoCommentFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoCommentFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // VideoCommentModule derives the Context from the fragment.
      this.contextProvider = VideoContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // NewsPresenter gets its fields from the same context provider as the fragment.
      // ImageCommentFragment wires it the same way.
      this.contentPresenterMembersInjector =
          MorePresenterProvider.create(contextProvider);
      // MorePresenterMembersInjector.create returns the Provider<NewsPresenter>, which applies the
      // injector above.
      this.contentPresenterProvider = MorePresenterMembersInjector.create(contentPresenterMembersInjector);
      // CommentAdapter built from the fragment, not from the context.
      this.commentAdapterProvider =
          VideoAdapterFactory.create(builder.module, fragmentProvider);
      // ViewAttr read from the fragment.
      this.viewAttrProvider = VideoViewAttrFactory.create(builder.module, fragmentProvider);
      // Int array from the module alone.
      this.intArrayProvider = VideoIntArrayFactory.create(builder.module);
      // NewsItemBean read from the fragment.
      this.newsItemBeanProvider = VideoNewsItemFactory.create(builder.module, fragmentProvider);
      // CommentItemBean read from the fragment.
      this.commentItemBeanProvider = VideoCommentItemFactory.create(builder.module, fragmentProvider);
      // CollectBean read from the fragment.
      this.collectBeanProvider = VideoCollectFactory.create(builder.module, fragmentProvider);
      // First of four Booleans, each from its own factory on the fragment; they are passed in the
      // order booleanProvider, 2, 3, 4.
      this.booleanProvider = VideoIsCommentFactory.create(builder.module, fragmentProvider);
      // Second Boolean.
      this.booleanProvider2 = VideoIsFavoriteFactory.create(builder.module, fragmentProvider);
      // Third Boolean.
      this.booleanProvider3 =
          VideoIsNeedLoadDataFactory.create(builder.module, fragmentProvider);
      // Fourth Boolean.
      this.booleanProvider4 = VideoIsOriginalFactory.create(builder.module, fragmentProvider);
      // Integer read from the fragment; it goes after the four Booleans in the injector call.
      this.integerProvider = VideoPositionFactory.create(builder.module, fragmentProvider);
      // ContextHelperFactory builds the PublishPopupDialog provider on the context.
      this.publishPopupDialogProvider =
          ContextHelperFactory.create(builder.module, contextProvider);
      // Seventeen providers in the field order above; the four Booleans and the Integer match
      // their fields only by position.
      this.videoCommentFragmentMembersInjector =
          VideoCommentFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              contentPresenterProvider,
              commentAdapterProvider,
              viewAttrProvider,
              intArrayProvider,
              newsItemBeanProvider,
              commentItemBeanProvider,
              collectBeanProvider,
              booleanProvider,
              booleanProvider2,
              booleanProvider3,
              booleanProvider4,
              integerProvider,
              publishPopupDialogProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(VideoCommentFragment fragment) {
      videoCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for ImageCommentFragment. It has the video graph's structure minus the Integer, so its
   * injector takes sixteen providers.
   */
  private final class ImageCommentFragmentSubcomponentImpl
      implements ImageCommentFragmentModule.ImageCommentFragmentSubcomponent {
    private Provider<ImageCommentFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<NewsPresenter> contentPresenterMembersInjector;

    private Provider<NewsPresenter> contentPresenterProvider;

    private Provider<CommentAdapter> commentAdapterProvider;

    private Provider<ViewAttr> viewAttrProvider;

    /**
     * Provider of an int array from the module alone.
     */
    private Provider<int[]> intArrayProvider;

    private Provider<NewsItemBean> newsItemBeanProvider;

    private Provider<CommentItemBean> commentItemBeanProvider;

    private Provider<CollectBean> collectBeanProvider;

    private Provider<Boolean> booleanProvider;

    private Provider<Boolean> booleanProvider2;

    private Provider<Boolean> booleanProvider3;

    private Provider<Boolean> booleanProvider4;

    private Provider<PublishPopupDialog> publishPopupDialogProvider;

    private MembersInjector<ImageCommentFragment> imageCommentFragmentMembersInjector;

    private ImageCommentFragmentSubcomponentImpl(ImageCommentFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageCommentFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // ImageCommentModule derives the Context from the fragment.
      this.contextProvider = ImageCommentContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // MorePresenterProvider.create returns the MembersInjector<NewsPresenter>, built on this
      // graph's context.
      this.contentPresenterMembersInjector =
          MorePresenterProvider.create(contextProvider);
      // Presenter provider that applies the injector above.
      this.contentPresenterProvider = MorePresenterMembersInjector.create(contentPresenterMembersInjector);
      // CommentAdapter built from the fragment.
      this.commentAdapterProvider = ImageAdapterFactory.create(builder.module, fragmentProvider);
      this.viewAttrProvider = ImageViewAttrFactory.create(builder.module, fragmentProvider);
      // Int array from the module alone.
      this.intArrayProvider = ImageIntArrayFactory.create(builder.module);
      // NewsItemBean read from the fragment.
      this.newsItemBeanProvider = ImageNewsItemFactory.create(builder.module, fragmentProvider);
      this.commentItemBeanProvider = ImageCommentItemFactory.create(builder.module, fragmentProvider);
      this.collectBeanProvider = ImageCollectFactory.create(builder.module, fragmentProvider);
      // First of four Booleans read from the fragment; the others come from the flag-one, flag-two
      // and flag-three factories in that order.
      this.booleanProvider = ImageIsCommentFactory.create(builder.module, fragmentProvider);
      this.booleanProvider2 =
          ImageCommentFlagOneFactory.create(builder.module, fragmentProvider);
      this.booleanProvider3 =
          ImageCommentFlagTwoFactory.create(builder.module, fragmentProvider);
      this.booleanProvider4 =
          ImageCommentFlagThreeFactory.create(builder.module, fragmentProvider);
      // ContextInfoFactory builds the PublishPopupDialog provider on the context.
      this.publishPopupDialogProvider =
          ContextInfoFactory.create(builder.module, contextProvider);
      // Sixteen providers, ending with the four Booleans and then the popup dialog.
      this.imageCommentFragmentMembersInjector =
          ImageCommentFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              contentPresenterProvider,
              commentAdapterProvider,
              viewAttrProvider,
              intArrayProvider,
              newsItemBeanProvider,
              commentItemBeanProvider,
              collectBeanProvider,
              booleanProvider,
              booleanProvider2,
              booleanProvider3,
              booleanProvider4,
              publishPopupDialogProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(ImageCommentFragment fragment) {
      imageCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Per-injection graph for one TextFragment: the common four plus ContentPresenter.
   */
  private final class TextFragmentSubcomponentImpl
      implements TextFragmentModule.TextFragmentSubcomponent {
    /**
     * Always returns the seeded fragment.
     */
    private Provider<TextFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * The ContentPresenter provider that feeds the fragment's presenter member.
     */
    private Provider<ContentPresenter> newsPresenter2Provider;

    private MembersInjector<TextFragment> textFragmentMembersInjector;

    private TextFragmentSubcomponentImpl(TextFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TextFragmentSubcomponentBuilder builder) {
      // builder.fragment is non-null, as build() guarantees.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // TextModule derives the Context from the fragment.
      this.contextProvider = TextContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // ContentPresenter has nothing to inject, so its factory gets a no-op members injector.
      this.newsPresenter2Provider =
          ContentPresenterMembersInjector.create(MembersInjectors.<ContentPresenter>noOp());
      // Five providers: shared four, then the ContentPresenter provider.
      this.textFragmentMembersInjector =
          TextFragment_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              newsPresenter2Provider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(TextFragment fragment) {
      textFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for PictureFragment; beyond the shared four it supplies only a ListPresenter.
   */
  private final class PictureFragmentSubcomponentImpl
      implements PictureFragmentModule.PictureFragmentSubcomponent {
    private Provider<PictureFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<ListPresenter> listPresenterProvider;

    private MembersInjector<PictureFragment> pictureFragmentMembersInjector;

    private PictureFragmentSubcomponentImpl(PictureFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PictureFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // PictureModule derives the Context from the fragment.
      this.contextProvider = PictureContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // ListPresenterMembersInjector.create returns the Provider<ListPresenter>, fed a no-op
      // injector, so the presenter gets no field injection.
      this.listPresenterProvider =
          ListPresenterMembersInjector.create(MembersInjectors.<ListPresenter>noOp());
      // Five providers: shared four, presenter.
      this.pictureFragmentMembersInjector =
          PictureFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              listPresenterProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(PictureFragment fragment) {
      pictureFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for RecommendFragment: a NewsPresenter2 whose members take the context and the
   * DatabaseHelper, a NewsAdapter, a ClearCacheDialog, and two Strings and four Booleans read from
   * the fragment.
   */
  private final class RecommendFragmentSubcomponentImpl
      implements RecommendFragmentModule.RecommendFragmentSubcomponent {
    private Provider<RecommendFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<NewsPresenter2> newsPresenterMembersInjector;

    private Provider<NewsPresenter2> presenterProvider;

    private Provider<NewsAdapter> adapterProvider;

    private Provider<String> newsTypeProvider;

    private Provider<Boolean> shouldLoadDataProvider;

    private Provider<Boolean> isSearchTopicProvider;

    private Provider<Boolean> isFromMineHistoryProvider;

    private Provider<String> userIdProvider;

    private Provider<Boolean> isFromMineCommentProvider;

    private Provider<ClearCacheDialog> dialogProvider;

    private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

    private RecommendFragmentSubcomponentImpl(RecommendFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecommendFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // RecommendModule derives the Context from the fragment.
      this.contextProvider = RecommendContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // NewsPresenter2's own fields take the context and the shared DatabaseHelper, in that order.
      this.newsPresenterMembersInjector =
          HomePresenterMembersInjector.create(
              contextProvider, DaggerAppComponent.this.imageLoaderProvider);
      // HomePresenterFactory.create returns the Provider<NewsPresenter2>, which applies the
      // injector above.
      this.presenterProvider = HomePresenterFactory.create(newsPresenterMembersInjector);
      // NewsAdapter built on the context.
      this.adapterProvider = RecommendAdapterFactory.create(builder.module, contextProvider);
      // News type, a String read from the fragment.
      this.newsTypeProvider = RecommendNewsTypeFactory.create(builder.module, fragmentProvider);
      // shouldLoadDataProvider, isSearchTopicProvider, isFromMineHistoryProvider and
      // isFromMineCommentProvider are all Provider<Boolean>, and newsTypeProvider and userIdProvider
      // are both Provider<String>.
      // All are read from the seeded fragment, and only argument order below distinguishes them.
      this.shouldLoadDataProvider =
          RecommendShouldLoadDataFactory.create(builder.module, fragmentProvider);
      // Boolean read from the fragment.
      this.isSearchTopicProvider = RecommendIsSearchTopicFactory.create(builder.module, fragmentProvider);
      // Boolean read from the fragment.
      this.isFromMineHistoryProvider =
          RecommendIsFromMineHistoryFactory.create(builder.module, fragmentProvider);
      // RecommendStringFactory yields the user id String.
      this.userIdProvider = RecommendStringFactory.create(builder.module, fragmentProvider);
      // Boolean read from the fragment.
      this.isFromMineCommentProvider =
          RecommendIsFromMineCommentFactory.create(builder.module, fragmentProvider);
      // ClearCacheDialog built on the context.
      this.dialogProvider = RecommendDialogFactory.create(builder.module, contextProvider);
      // Order after the common four: presenter, adapter, news type, shouldLoadData, isSearchTopic,
      // isFromMineHistory, user id, isFromMineComment, dialog, DatabaseHelper.
      this.recommendFragmentMembersInjector =
          RecommendFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              presenterProvider,
              adapterProvider,
              newsTypeProvider,
              shouldLoadDataProvider,
              isSearchTopicProvider,
              isFromMineHistoryProvider,
              userIdProvider,
              isFromMineCommentProvider,
              dialogProvider,
              DaggerAppComponent.this.imageLoaderProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(RecommendFragment fragment) {
      recommendFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for MainFragment: the main-package FollowPresenter and a rotate Animation built on the
   * context.
   */
  private final class MainFragmentSubcomponentImpl
      implements MainFragmentModule.MainFragmentSubcomponent {
    private Provider<MainFragment> fragmentProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * Written in full, like the other FollowPresenter types in this file.
     */
    private Provider<com.zalmelio.connotations.android.main.presenter.FollowPresenter> mainPresenterProvider;

    private Provider<Animation> rotateAnimationProvider;

    private MembersInjector<MainFragment> mainFragmentMembersInjector;

    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainFragmentSubcomponentBuilder builder) {
      // Always returns the seeded fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The imported main MainContextFactory derives the Context from the fragment.
      this.contextProvider = MainContextFactory.create(builder.module, fragmentProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // The main FollowPresenter has nothing to inject, so its factory gets a no-op members injector.
      this.mainPresenterProvider =
          com.zalmelio.connotations.android.main.presenter.FollowPresenterMembersInjector.create(
              MembersInjectors.<com.zalmelio.connotations.android.main.presenter.FollowPresenter>noOp());
      // The main MainModule builds the Animation from the context.
      this.rotateAnimationProvider =
          RotateAnimationFactory.create(builder.module, contextProvider);
      // Six providers: shared four, presenter, animation.
      this.mainFragmentMembersInjector =
          MainFragmentMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              supportFragmentInjector,
              DaggerAppComponent.this.eventBusProvider,
              mainPresenterProvider,
              rotateAnimationProvider);
    }

    /**
     * Fills the fragment's members.
     */
    @Override
    public void inject(MainFragment fragment) {
      mainFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for PublishEditActivity: a PublishPresenter with the context injected, an
   * EditImageAdapter, and a picture list, two Booleans and two Strings read from the activity.
   * Activity graphs pass six common inputs, with the EventBus third, unlike fragment graphs.
   */
  private final class PublishEditActivitySubcomponentImpl
      implements PublishEditActivityModule.PublishEditActivitySubcomponent {
    private Provider<PublishEditActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<PublishPresenter> publishPresenterMembersInjector;

    private Provider<PublishPresenter> publishPresenterProvider;

    private Provider<EditImageAdapter> editImageAdapterProvider;

    private Provider<ArrayList<String>> arrayListProvider;

    private Provider<Boolean> booleanProvider2;

    private Provider<String> stringProvider2;

    private Provider<String> stringProvider3;

    private Provider<Boolean> booleanProvider3;

    private MembersInjector<PublishEditActivity> publishEditActivityMembersInjector;

    private PublishEditActivitySubcomponentImpl(PublishEditActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublishEditActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // PublishEditModule derives the Context from the activity.
      this.contextProvider = PublishEditContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // Members injector that gives the presenter this graph's context provider.
      this.publishPresenterMembersInjector =
          PublishPresenterMembersInjector.create(contextProvider);
      // Presenter provider that applies the injector above.
      this.publishPresenterProvider =
          PublishPresenterFactory.create(publishPresenterMembersInjector);
      // Adapter built on the context.
      this.editImageAdapterProvider =
          PublishEditAdapterFactory.create(builder.module, contextProvider);
      // ArrayList<String> picture list read from the activity.
      this.arrayListProvider = PublishEditPicListFactory.create(builder.module, activityProvider);
      // Boolean from the selected-video factory.
      this.booleanProvider2 = PublishEditSelectedVideoFactory.create(builder.module, activityProvider);
      // String from the video-path factory.
      this.stringProvider2 = PublishEditVideoPathFactory.create(builder.module, activityProvider);
      // String from the thumbnail-path factory.
      this.stringProvider3 = PublishEditThumbnailPathFactory.create(builder.module, activityProvider);
      // Boolean from the selected-image factory.
      this.booleanProvider3 = PublishEditSelectedImageFactory.create(builder.module, activityProvider);
      // Order: context, dialog, EventBus, ActivityStack, support and framework fragment
      // dispatchers, then presenter, adapter, list, Boolean, two Strings, Boolean. Same-typed
      // providers are matched only by position.
      this.publishEditActivityMembersInjector =
          PublishEditActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              publishPresenterProvider,
              editImageAdapterProvider,
              arrayListProvider,
              booleanProvider2,
              stringProvider2,
              stringProvider3,
              booleanProvider3);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(PublishEditActivity activity) {
      publishEditActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for EditUserInfoActivity; beyond the common six it supplies only a ProfilePresenter with
   * the context injected.
   */
  private final class EditUserInfoActivitySubcomponentImpl
      implements EditUserInfoActivityModule.EditUserInfoActivitySubcomponent {
    private Provider<EditUserInfoActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<EditUserInfoActivity> editUserInfoActivityMembersInjector;

    private EditUserInfoActivitySubcomponentImpl(EditUserInfoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditUserInfoActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // EditUserInfoModule derives the Context from the activity.
      this.contextProvider =
          EditUserInfoModule_ProvideContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // ProfileContextMembersInjector.create returns the MembersInjector<ProfilePresenter>, built
      // on the context.
      this.profilePresenterMembersInjector =
          ProfileContextMembersInjector.create(contextProvider);
      // Presenter provider that applies the injector above.
      this.profilePresenterProvider =
          ProfilePresenterFactory.create(profilePresenterMembersInjector);
      // Seven providers: the common six, then the presenter.
      this.editUserInfoActivityMembersInjector =
          EditUserInfoActivity_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              profilePresenterProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(EditUserInfoActivity activity) {
      editUserInfoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for LoginActivity; beyond the common six it supplies only LoginPresenter2.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginActivityModule.LoginActivitySubcomponent {
    private Provider<LoginActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<LoginPresenter2> loginPresenter2Provider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // LoginModule derives the Context from the activity.
      this.contextProvider = LoginModule_ProvideContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // LoginPresenter2 has nothing to inject, so its factory gets a no-op members injector. The
      // factory class is LoginPresenterFactory.
      this.loginPresenter2Provider =
          LoginPresenterFactory.create(
              MembersInjectors.<LoginPresenter2>noOp());
      // Seven providers: the common six, then the presenter.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              loginPresenter2Provider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Per-injection graph for one TakeVideoActivity: the common six plus a ThumbnailPresenter.
   */
  private final class TakeVideoActivitySubcomponentImpl
      implements TakeVideoActivityModule.TakeVideoActivitySubcomponent {
    /**
     * Always returns the seeded activity.
     */
    private Provider<TakeVideoActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * The ThumbnailPresenter provider that feeds the activity's presenter member.
     */
    private Provider<ThumbnailPresenter> takeVideoPresenterProvider;

    private MembersInjector<TakeVideoActivity> takeVideoActivityMembersInjector;

    private TakeVideoActivitySubcomponentImpl(TakeVideoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TakeVideoActivitySubcomponentBuilder builder) {
      // builder.activity is non-null, as build() guarantees.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // TakeVideoModule derives the Context from the activity.
      this.contextProvider = TakeVideoContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // ThumbnailPresenter has nothing to inject, so its factory gets a no-op members injector.
      this.takeVideoPresenterProvider =
          ThumbnailPresenterFactory.create(MembersInjectors.<ThumbnailPresenter>noOp());
      // Seven providers: the common six, then the presenter.
      this.takeVideoActivityMembersInjector =
          TakeVideoActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              takeVideoPresenterProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(TakeVideoActivity activity) {
      takeVideoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for SelectVideoActivity: a VideoListPresenter with the context injected, a list of
   * VideoFileInfo, a VideoAdapter over that list, and a Boolean read from the activity.
   */
  private final class SelectVideoActivitySubcomponentImpl
      implements SelectVideoActivityModule.SelectVideoActivitySubcomponent {
    private Provider<SelectVideoActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<VideoListPresenter> selectVideoPresenterMembersInjector;

    private Provider<VideoListPresenter> selectVideoPresenterProvider;

    private Provider<List<VideoFileInfo>> listProvider;

    private Provider<VideoAdapter> videoAdapterProvider;

    private Provider<Boolean> booleanProvider;

    private MembersInjector<SelectVideoActivity> selectVideoActivityMembersInjector;

    private SelectVideoActivitySubcomponentImpl(SelectVideoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectVideoActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // SelectVideoModule derives the Context from the activity.
      this.contextProvider = SelectVideoContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // VideoListPresenter gets its fields from the same context provider as the activity.
      this.selectVideoPresenterMembersInjector =
          PresenterMembersInjector.create(contextProvider);
      // Presenter provider that applies the injector above.
      this.selectVideoPresenterProvider =
          VideoListPresenterFactory.create(selectVideoPresenterMembersInjector);
      // The list comes from the module alone, with no activity input.
      this.listProvider = SelectVideoListFactory.create(builder.module);
      // The adapter takes the list provider, so that provider must be assigned first.
      this.videoAdapterProvider =
          SelectVideoAdapterFactory.create(builder.module, contextProvider, listProvider);
      // Boolean read from the activity.
      this.booleanProvider = SelectVideoFromPublishFactory.create(builder.module, activityProvider);
      // The list provider is passed to the activity as well as to the adapter; it is not wrapped
      // in DoubleCheck here.
      this.selectVideoActivityMembersInjector =
          SelectVideoActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              selectVideoPresenterProvider,
              listProvider,
              videoAdapterProvider,
              booleanProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(SelectVideoActivity activity) {
      selectVideoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for ShowBigImageActivity: a PublishPresenter2, a BigImageAdapter over two lists, three
   * Integers, two String lists, a Boolean and a fourth Integer. Everything except the presenter,
   * the adapter and the dialog is read from the activity.
   */
  private final class ShowBigImageActivitySubcomponentImpl
      implements ShowBigImageActivityModule.ShowBigImageActivitySubcomponent {
    private Provider<ShowBigImageActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<PublishPresenter2> showBigImagePresenterProvider;

    private Provider<List<SingleImageModel>> listProvider;

    private Provider<List<SingleImageDirectories>> listProvider2;

    private Provider<BigImageAdapter> bigImageAdapterProvider;

    private Provider<Integer> integerProvider;

    private Provider<Integer> integerProvider2;

    private Provider<Integer> integerProvider3;

    private Provider<List<String>> listProvider3;

    private Provider<Boolean> booleanProvider2;

    private Provider<List<String>> listProvider4;

    private Provider<Integer> integerProvider4;

    private MembersInjector<ShowBigImageActivity> showBigImageActivityMembersInjector;

    private ShowBigImageActivitySubcomponentImpl(
        ShowBigImageActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShowBigImageActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The publish ContextFactory derives the Context from the activity.
      this.contextProvider = ContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // PublishPresenter2 has nothing to inject, so its factory gets a no-op members injector.
      this.showBigImagePresenterProvider =
          PublishPresenterFactory2.create(MembersInjectors.<PublishPresenter2>noOp());
      // SingleImageModel list read from the activity; the adapter below takes it.
      this.listProvider = ImageModelListFactory.create(builder.module, activityProvider);
      // SingleImageDirectories list read from the activity; the adapter takes it too.
      this.listProvider2 = ImageDirectoriesFactory.create(builder.module, activityProvider);
      // Needs both list providers, so it follows them. The two lists reach the activity only
      // through this adapter.
      this.bigImageAdapterProvider =
          BigImageAdapterFactory.create(builder.module, contextProvider, listProvider, listProvider2);
      // First Integer, from the count factory.
      this.integerProvider = BigImageCountFactory.create(builder.module, activityProvider);
      // Second Integer, from the current-position factory.
      this.integerProvider2 = CurrentPositionFactory.create(builder.module, activityProvider);
      // Third Integer, from the index factory.
      this.integerProvider3 = BigImageIndexFactory.create(builder.module, activityProvider);
      // List<String> from the pic-list factory.
      this.listProvider3 = PicListFactory.create(builder.module, activityProvider);
      // Boolean from the only-show factory.
      this.booleanProvider2 = IsOnlyShowFactory.create(builder.module, activityProvider);
      // Second List<String>, from the file-path factory.
      this.listProvider4 = FilePathFactory.create(builder.module, activityProvider);
      // Fourth Integer, from the width factory; it is passed last.
      this.integerProvider4 = BigImageWidthFactory.create(builder.module, activityProvider);
      // Fifteen providers: the common six, presenter, adapter, three Integers, a list, the
      // Boolean, another list, an Integer. Same-typed providers are matched only by position.
      this.showBigImageActivityMembersInjector =
          ShowBigImageActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              showBigImagePresenterProvider,
              bigImageAdapterProvider,
              integerProvider,
              integerProvider2,
              integerProvider3,
              listProvider3,
              booleanProvider2,
              listProvider4,
              integerProvider4);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(ShowBigImageActivity activity) {
      showBigImageActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for SelectPicActivity: an ImageListPresenter with the context injected, plus a Boolean
   * and an Integer read from the activity.
   */
  private final class SelectPicActivitySubcomponentImpl
      implements SelectPicActivityModule.SelectPicActivitySubcomponent {
    private Provider<SelectPicActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<ImageListPresenter> selectPicPresenterMembersInjector;

    private Provider<ImageListPresenter> selectPicPresenterProvider;

    private Provider<Boolean> booleanProvider2;

    private Provider<Integer> integerProvider;

    private MembersInjector<SelectPicActivity> selectPicActivityMembersInjector;

    private SelectPicActivitySubcomponentImpl(SelectPicActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectPicActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // SelectPicModule derives the Context from the activity.
      this.contextProvider = SelectPicContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // ImageListPresenter gets its fields from the same context provider as the activity.
      this.selectPicPresenterMembersInjector =
          ImageListPresenterMembersInjector.create(contextProvider);
      // Presenter provider that applies the injector above.
      this.selectPicPresenterProvider =
          ImageListPresenterFactory.create(selectPicPresenterMembersInjector);
      // Boolean read from the activity.
      this.booleanProvider2 = SelectPicFromPublishFactory.create(builder.module, activityProvider);
      // Integer read from the activity.
      this.integerProvider = SelectPicCountFactory.create(builder.module, activityProvider);
      // Nine providers: the common six, presenter, Boolean, Integer.
      this.selectPicActivityMembersInjector =
          SelectPicActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              selectPicPresenterProvider,
              booleanProvider2,
              integerProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(SelectPicActivity activity) {
      selectPicActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for ShareCardActivity: a ShareCardPresenter, and a NewsItemBean and share-media String
   * read from the activity.
   */
  private final class ShareCardActivitySubcomponentImpl
      implements ShareCardActivityModule.ShareCardActivitySubcomponent {
    private Provider<ShareCardActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<ShareCardPresenter> shareCardPresenterProvider;

    private Provider<NewsItemBean> newsItemBeanProvider;

    private Provider<String> shareMediaProvider;

    private MembersInjector<ShareCardActivity> shareCardActivityMembersInjector;

    private ShareCardActivitySubcomponentImpl(ShareCardActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareCardActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // ShareCardModule derives the Context from the activity.
      this.contextProvider = ShareCardContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // Presenter provider fed a no-op injector, so the presenter gets no field injection.
      this.shareCardPresenterProvider =
          ShareCardPresenterFactory.create(MembersInjectors.<ShareCardPresenter>noOp());
      // NewsItemBean read from the activity.
      this.newsItemBeanProvider = ShareCardNewsItemFactory.create(builder.module, activityProvider);
      // Share-media String read from the activity.
      this.shareMediaProvider = ShareCardMediaFactory.create(builder.module, activityProvider);
      // Nine providers: the common six, presenter, news item, media String.
      this.shareCardActivityMembersInjector =
          ShareCardActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              shareCardPresenterProvider,
              newsItemBeanProvider,
              shareMediaProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(ShareCardActivity activity) {
      shareCardActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for MainActivity, using the launch MainModule: the launch MainPresenter, two int arrays
   * and a String array from the module alone, a FragmentManager from the activity, a
   * PublishBottomDialog on the context, and the shared DatabaseHelper.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private Provider<MainActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * Written in full because the imported simple name MainPresenter is the main-package
     * presenter.
     */
    private Provider<com.zalmelio.connotations.android.launch.presenter.MainPresenter>
        mainActivityPresenterProvider;

    private Provider<int[]> intArrayOneProvider;

    private Provider<int[]> intArrayTwoProvider;

    private Provider<String[]> stringArrayProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<PublishBottomDialog> publishBottomDialogProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The launch MainContextFactory is written in full because the imported simple name belongs
      // to the main di package.
      this.contextProvider =
          com.zalmelio.connotations.android.launch.module.MainContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // The launch MainPresenter has nothing to inject, so its factory gets a no-op members injector.
      this.mainActivityPresenterProvider =
          com.zalmelio.connotations.android.launch.presenter.MainPresenterFactory.create(
              MembersInjectors.<com.zalmelio.connotations.android.launch.presenter.MainPresenter>noOp());
      // First int array, from the module alone; it goes ahead of the second array in the injector
      // call.
      this.intArrayOneProvider = TabIconSelectedFactory.create(builder.module);
      // Second int array; only its position distinguishes it from the first.
      this.intArrayTwoProvider = TabIconNormalFactory.create(builder.module);
      // String array from the module alone.
      this.stringArrayProvider = TabTitlesFactory.create(builder.module);
      // FragmentManager obtained by the module from the activity.
      this.fragmentManagerProvider = MainFragmentManagerFactory.create(builder.module, activityProvider);
      // Built like the LoadingDialog: a no-op members injector plus the context provider.
      this.publishBottomDialogProvider =
          PublishBottomDialogFactory.create(
              MembersInjectors.<PublishBottomDialog>noOp(), contextProvider);
      // Thirteen providers: the common six, presenter, the two int arrays, titles, DatabaseHelper,
      // FragmentManager, bottom dialog.
      this.mainActivityMembersInjector =
          MainActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              mainActivityPresenterProvider,
              intArrayOneProvider,
              intArrayTwoProvider,
              stringArrayProvider,
              DaggerAppComponent.this.imageLoaderProvider,
              fragmentManagerProvider,
              publishBottomDialogProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for WelcomeActivity: a WelcomePresenter whose injected members take the shared
   * ThreadPoolExecutor and this graph's context.
   */
  private final class WelcomeActivitySubcomponentImpl
      implements WelcomeActivityModule.WelcomeActivitySubcomponent {
    private Provider<WelcomeActivity> activityProvider;

    private Provider<Context> contextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

    private Provider<WelcomePresenter> welcomePresenterProvider;

    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeActivitySubcomponentBuilder builder) {
      // Always returns the seeded activity.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // WelcomeModule derives the Context from the activity.
      this.contextProvider = WelcomeContextFactory.create(builder.module, activityProvider);
      // Dialog built from the context with no field injection.
      this.loadingDialogProvider =
          LoadingDialogFactory.create(
              MembersInjectors.<LoadingDialog>noOp(), contextProvider);
      // The executor comes first and the context second, as the create signature expects.
      this.welcomePresenterMembersInjector =
          WelcomePresenterMembersInjector.create(
              DaggerAppComponent.this.threadPoolProvider, contextProvider);
      // Presenter provider that applies the injector above.
      this.welcomePresenterProvider =
          WelcomePresenterFactory.create(welcomePresenterMembersInjector);
      // Seven providers: the common six, then the presenter.
      this.welcomeActivityMembersInjector =
          WelcomeActivityMembersInjector.create(
              contextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.eventBusProvider,
              DaggerAppComponent.this.appContextProvider,
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              welcomePresenterProvider);
    }

    /**
     * Fills the activity's members.
     */
    @Override
    public void inject(WelcomeActivity activity) {
      welcomeActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Component builder returned by builder(); both setters must be called before build(), and both
   * reject null.
   */
  private static final class Builder implements MyApplicationComponent.Builder {
    /**
     * Handed to all five AppModule factories in initialize().
     */
    private AppModule appModule;

    /**
     * Checked in build() before the component is created.
     */
    private Application application;

    /**
     * Returns this for chaining; a second call replaces the stored application.
     */
    @Override
    public Builder setApplication(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on null, so build() sees null only
      // when this setter was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Returns this for chaining; a second call replaces the stored module.
     */
    @Override
    public Builder setModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks appModule before application, so when both are missing the message names AppModule.
     */
    @Override
    public MyApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component. Two builds from one builder share the module object but
      // keep separate DoubleCheck caches.
      return new DaggerAppComponent(this);
    }
  }
}
