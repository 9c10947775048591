/*
 * Declares the injector type for MyNewsCommentFragment, whose Builder takes the fragment instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;

import dagger.android.AndroidInjector;

public abstract class MyNewsCommentFragmentModule {

    public interface MyNewsCommentFragmentSubcomponent extends AndroidInjector<MyNewsCommentFragment> {
        abstract class Builder extends AndroidInjector.Builder<MyNewsCommentFragment> {
        }
    }
}
