/*
 * Hands out the recommendation page fragment by delegating to FoundModule.provideTopicFragment,
 * which takes no inputs.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundModule_ProvideTopicFragmentFactory implements Factory<TopicFragment> {
  private final FoundModule module;

  public FoundModule_ProvideTopicFragmentFactory(FoundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopicFragment get() {
    // Each get() calls provideTopicFragment again; a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTopicFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicFragment> create(FoundModule module) {
    return new FoundModule_ProvideTopicFragmentFactory(module);
  }
}
