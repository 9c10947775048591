/*
 * Derives the objects a video comment screen needs from its VideoCommentFragment, mostly by
 * reading entries from the fragment's arguments Bundle. Video factories in this package call these
 * methods with the fragment from their provider and null-check the result. Methods that read
 * arguments first test getArguments() for null, then fall back to a default: a new bean, false or
 * 0. The module holds no state, so calls may come in any order and each one builds or reads its
 * value afresh.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.dialog.PublishPopupDialog;

public class VideoCommentModule {

    /**
     * getActivity() returns null while the fragment is not attached to an activity, and
     * VideoContextFactory then throws on that null result.
     */
    public Context provideActivity(VideoCommentFragment fragment) {
        return fragment.getActivity();
    }

    public CommentAdapter provideAdapter(VideoCommentFragment fragment){
        return new CommentAdapter(fragment.getContext());
    }

    /**
     * When arguments exist but hold no ViewAttr under argViewAttr, getParcelable returns null and
     * VideoViewAttrFactory throws. The new ViewAttr is used only when there is no arguments Bundle
     * at all.
     */
    public ViewAttr provideViewAttr(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null)
            return fragment.getArguments().getParcelable(VideoCommentFragment.argViewAttr);
        return new ViewAttr();
    }

    /**
     * Every call returns a new two-element array with both elements 0, so no two injections share
     * it.
     */
    public int[] provideIntArray(){
        return new int[2];
    }

    public NewsItemBean provideNewsItem(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null){
            NewsItemBean itemBean = (NewsItemBean) fragment.getArguments().getSerializable(VideoCommentFragment.argVideoListItem);
            return itemBean==null?new NewsItemBean():itemBean;
        }
        return new NewsItemBean();
    }

    public CommentItemBean provideCommentItem(VideoCommentFragment fragment) {
        if (fragment.getArguments() != null) {
            CommentItemBean commentItem = (CommentItemBean) fragment.getArguments().getSerializable(VideoCommentFragment.argCommentListItem);
            return commentItem == null ? new CommentItemBean() : commentItem;
        }

        return new CommentItemBean();
    }

    public PublishPopupDialog provideContextHelper(Context context) {
        return new PublishPopupDialog(context);
    }

    /**
     * The entry is read twice, once to test for null and once to return it. A non-CollectBean
     * value under the key throws a ClassCastException.
     */
    public CollectBean provideCollect(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null
                && fragment.getArguments().getSerializable("argument_collectListItem")!=null)
            return (CollectBean)fragment.getArguments().getSerializable("argument_collectListItem");

        return new CollectBean();
    }

    public boolean provideIsComment(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null)
            return fragment.getArguments().getBoolean("argument_is_comment", false);
        return false;
    }

    /**
     * Like the other flag methods, a missing Bundle and a missing key both give false, so the two
     * cases cannot be told apart from the result.
     */
    public boolean provideIsNeedLoadData(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null)
            return fragment.getArguments().getBoolean("argument_is_need_loadData", false);
        return false;
    }

    public boolean provideIsFavorite(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null)
            return fragment.getArguments().getBoolean("argument_is_favorite", false);
        return false;
    }

    public boolean provideIsOriginal(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null)
            return fragment.getArguments().getBoolean("argument_is_original", false);
        return false;
    }

    public int providePosition(VideoCommentFragment fragment){
        if(fragment.getArguments()!=null)
            return fragment.getArguments().getInt("position", 0);
        return 0;
    }
}
