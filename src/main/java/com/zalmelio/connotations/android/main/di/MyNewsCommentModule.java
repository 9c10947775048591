/*
 * Supplies the comment-list screen's objects from a MyNewsCommentFragment: its activity as
 * Context, an adapter and a confirmation dialog built on that Context, and a user id read from the
 * fragment's arguments.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.mine.collect.CollectAdapter;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class MyNewsCommentModule {

    @Provides
    public Context provideActivity(MyNewsCommentFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public CollectAdapter provideAdapter(Context context){
        // Starts with an empty list, so items must be added after injection.
        return new CollectAdapter(new ArrayList<>(), context);
    }

    @Provides
    public String provideUserId(MyNewsCommentFragment fragment){
        // Returns an empty string both when the fragment has no arguments and when "userId" is
        // absent.
        if(fragment.getArguments() != null){
            return fragment.getArguments().getString("userId", "");
        }
        return "";
    }

    @Provides
    public ClearCacheDialog provideConfirmDialog(Context context){
        // A new dialog is created per call, with a fixed prompt about deleting a comment.
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        dialog.setMessage("确定删除该评论吗？");
        return dialog;
    }

}
