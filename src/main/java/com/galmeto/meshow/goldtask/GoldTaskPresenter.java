package com.galmeto.meshow.goldtask;

/**
 * The gold-task pages' presenter: the data is fetched by GoldTaskDataManager, so it holds nothing
 * to release.
 */
public class GoldTaskPresenter implements TaskPresenter {
    @Override
    public void release() {
    }
}
