/*
 * Declares the injector type for ImageCommentFragment, whose Builder takes the fragment instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.android.AndroidInjector;

public abstract class ImageCommentFragmentModule {
    public interface ImageCommentFragmentSubcomponent extends AndroidInjector<ImageCommentFragment> {
        abstract class Builder extends AndroidInjector.Builder<ImageCommentFragment> {
        }
    }
}
