package com.galmeto.meshow.goldtask;

/**
 * The logic behind a gold-task page; the page releases it when it is destroyed.
 */
public interface TaskPresenter {
    void release();
}
