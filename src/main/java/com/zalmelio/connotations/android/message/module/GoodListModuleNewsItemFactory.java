/*
 * Supplies the NewsItemBean for a GoodListFragment on each get(), which the module reads from the
 * fragment's arguments.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodListModuleNewsItemFactory implements Factory<NewsItemBean> {

  private final GoodListModule module;

  private final Provider<GoodListFragment> fragmentProvider;

  public GoodListModuleNewsItemFactory(
      GoodListModule module, Provider<GoodListFragment> fragmentProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewsItemBean get() {
    // provideNewsItem substitutes an empty NewsItemBean for any missing value, so this null check
    // does not fire through the shown module code.
    return Preconditions.checkNotNull(
        module.provideNewsItem(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemBean> create(
      GoodListModule module, Provider<GoodListFragment> fragmentProvider) {
    return new GoodListModuleNewsItemFactory(module, fragmentProvider);
  }
}
