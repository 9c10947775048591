/*
 * Declares the injector type for CommentAndReplyFragment, whose Builder takes the fragment
 * instance and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import dagger.android.AndroidInjector;

public abstract class CommentAndReplyFragmentModule {
    public interface CommentAndReplyFragmentSubcomponent extends AndroidInjector<CommentAndReplyFragment> {
        abstract class Builder extends AndroidInjector.Builder<CommentAndReplyFragment> {
        }
    }
}
