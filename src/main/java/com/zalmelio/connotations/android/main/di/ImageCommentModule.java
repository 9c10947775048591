/*
 * Turns an ImageCommentFragment's host and argument Bundle into the objects its screen needs: a
 * Context, a CommentAdapter, a PublishPopupDialog, a two-slot int array, three beans, a ViewAttr
 * and four flags. Each object read from the arguments falls back to a new empty instance when the
 * arguments are null or the key holds nothing. Each flag falls back to false in the same cases.
 * Every call builds or reads afresh, and nothing is cached between calls.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.dialog.PublishPopupDialog;

public class ImageCommentModule {

    /**
     * Null while the fragment is not attached to an activity.
     */
    public Context provideActivity(ImageCommentFragment fragment) {
        return fragment.getActivity();
    }

    public CommentAdapter provideCommentAdapter(ImageCommentFragment fragment) {
        // Uses getContext(), which is also null before the fragment is attached.
        return new CommentAdapter(fragment.getContext());
    }

    /**
     * Missing arguments or a missing key fall back to a new ViewAttr. Otherwise whatever
     * is stored under the key is returned.
     */
    public ViewAttr provideViewAttr(ImageCommentFragment fragment) {
        if (fragment.getArguments() != null && fragment.getArguments().getParcelable("argument_view_attr") != null) {
            return fragment.getArguments().getParcelable("argument_view_attr");
        }
        return new ViewAttr();
    }

    public int[] provideCachedSizes() {
        // Each call returns a separate array holding two zeros, so writes to one array are not
        // seen through an array from another call.
        return new int[2];
    }

    public NewsItemBean provideNewsItem(ImageCommentFragment fragment) {
        NewsItemBean newsItemBean = null;
        if (fragment.getArguments() != null && fragment.getArguments().getSerializable("argument_videoListItem") != null) {
            // The cast throws ClassCastException if the key holds a Serializable of another type;
            // an absent key leaves null, which the next check replaces with a new bean.
            newsItemBean = (NewsItemBean) fragment.getArguments().getSerializable("argument_videoListItem");
        }
        if (newsItemBean == null) {
            newsItemBean = new NewsItemBean();
        }
        return newsItemBean;
    }

    public CommentItemBean provideCommentItem(ImageCommentFragment fragment) {
        CommentItemBean commentItemBean = null;
        if (fragment.getArguments() != null && fragment.getArguments().getSerializable("argument_commentListItem") != null) {
            // Same lookup, cast and fallback as the news item, under a different key.
            commentItemBean = (CommentItemBean) fragment.getArguments().getSerializable("argument_commentListItem");
        }
        if (commentItemBean == null) {
            commentItemBean = new CommentItemBean();
        }
        return commentItemBean;
    }

    public CollectBean provideCollectItem(ImageCommentFragment fragment) {
        CollectBean collectBean = null;
        if (fragment.getArguments() != null && fragment.getArguments().getSerializable("argument_collectListItem") != null) {
            // Same pattern again; a missing argument Bundle and a missing key both end in a new
            // CollectBean.
            collectBean = (CollectBean) fragment.getArguments().getSerializable("argument_collectListItem");
        }
        if (collectBean == null) {
            collectBean = new CollectBean();
        }
        return collectBean;
    }

    public boolean provideIsComment(ImageCommentFragment fragment) {
        // The null check covers a fragment created without arguments, and the default of false
        // covers a Bundle that lacks the key.
        return fragment.getArguments() != null && fragment.getArguments().getBoolean("argument_is_comment", false);
    }

    public boolean provideNeedLoad(ImageCommentFragment fragment) {
        return fragment.getArguments() != null && fragment.getArguments().getBoolean("argument_is_need_load", false);
    }

    public boolean provideIsFavorite(ImageCommentFragment fragment) {
        return fragment.getArguments() != null && fragment.getArguments().getBoolean("argument_is_favorite", false);
    }

    public boolean provideIsOriginal(ImageCommentFragment fragment) {
        return fragment.getArguments() != null && fragment.getArguments().getBoolean("argument_is_original", false);
    }

    public PublishPopupDialog providePublishDialog(Context context) {
        // Builds a new dialog on each call from whatever Context is passed in.
        return new PublishPopupDialog(context);
    }
}
