/*
 * Assembles the discovery screen's FragmentAdapter on each get(). It takes the host FoundFragment,
 * the follow page and the topic page from three providers and passes them to
 * FoundModule.provideFragmentAdapter, which places the pages on the host's child fragment manager.
 * The null check means callers receive either an adapter or a NullPointerException with the
 * message below.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoundModule_ProvideFragmentAdapterFactory implements Factory<FragmentAdapter> {

  private final FoundModule module;
  /**
   * The host fragment is needed only for its child fragment manager.
   */
  private final Provider<FoundFragment> foundFragmentProvider;
  private final Provider<FollowTopicFragment> followTopicFragmentProvider;
  private final Provider<TopicFragment> topicFragmentProvider;

  public FoundModule_ProvideFragmentAdapterFactory(
      FoundModule module,
      Provider<FoundFragment> foundFragmentProvider,
      Provider<FollowTopicFragment> followTopicFragmentProvider,
      Provider<TopicFragment> topicFragmentProvider) {
    assert module != null;
    this.module = module;
    assert foundFragmentProvider != null;
    this.foundFragmentProvider = foundFragmentProvider;
    assert followTopicFragmentProvider != null;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
    assert topicFragmentProvider != null;
    this.topicFragmentProvider = topicFragmentProvider;
  }

  @Override
  public FragmentAdapter get() {
    // All three providers are queried on every get(), in the order host fragment, follow page,
    // topic page, and their results go straight into provideFragmentAdapter. Whether these page
    // fragments are the same objects injected elsewhere depends on how the providers are scoped.
    return Preconditions.checkNotNull(
        module.provideFragmentAdapter(
            foundFragmentProvider.get(),
            followTopicFragmentProvider.get(),
            topicFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory on each call; the providers are stored and read again on every get().
   */
  public static Factory<FragmentAdapter> create(
      FoundModule module,
      Provider<FoundFragment> foundFragmentProvider,
      Provider<FollowTopicFragment> followTopicFragmentProvider,
      Provider<TopicFragment> topicFragmentProvider) {
    return new FoundModule_ProvideFragmentAdapterFactory(
        module, foundFragmentProvider, followTopicFragmentProvider, topicFragmentProvider);
  }
}
