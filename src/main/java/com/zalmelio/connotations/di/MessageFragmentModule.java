/*
 * Declares the injector type for MessageFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import dagger.android.AndroidInjector;

public abstract class MessageFragmentModule {
    public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
        abstract class Builder extends AndroidInjector.Builder<MessageFragment> {
        }
    }
}
