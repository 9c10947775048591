/*
 * Declares the injector type for VideoCommentFragment, whose Builder takes the fragment instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.android.AndroidInjector;

public abstract class VideoCommentFragmentModule {
    public interface VideoCommentFragmentSubcomponent extends AndroidInjector<VideoCommentFragment> {
        abstract class Builder extends AndroidInjector.Builder<VideoCommentFragment> {
        }
    }
}
