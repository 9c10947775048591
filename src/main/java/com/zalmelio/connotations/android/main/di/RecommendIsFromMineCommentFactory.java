/*
 * Supplies a Boolean flag for a RecommendFragment by passing the fragment from its provider to the
 * RecommendModule's mine-comment method on every get().
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendIsFromMineCommentFactory implements Factory<Boolean> {
  /**
   * Constant true, so neither null check in the constructor ever throws; a null argument surfaces
   * at the first get().
   */
  private static final boolean $assertionsOff = true;

  private final RecommendModule module;

  private final Provider<RecommendFragment> provider;

  public RecommendIsFromMineCommentFactory(RecommendModule module, Provider<RecommendFragment> provider) {  
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Boolean get() {  
    // The module's answer is returned unchanged unless it is null, in which case checkNotNull
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideIsFromMineComment(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RecommendModule module, Provider<RecommendFragment> provider) {  
    return new RecommendIsFromMineCommentFactory(module, provider);
  }
}
