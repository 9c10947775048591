/*
 * Builds a task page lazily: the presenter is made in the constructor, but the root view and its
 * holder are only made on the first getView call. The active flag is kept even before a holder
 * exists and is pushed to the holder when it is created. Lifecycle calls reach the holder only
 * once it exists. Destroy releases the presenter before destroying the holder.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class GoldTaskBasePresenter<T extends TaskPresenter, K extends BaseTaskHolder> implements GoldTaskView {
    public Context context;
    public LayoutInflater inflater;
    public View rootView;
    public K holder;
    public T presenter;

    private boolean active;
    private boolean paused;
    protected boolean ready = false;

    public GoldTaskBasePresenter(Context ctx) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(context);
        // This runs inside the superclass constructor, so subclass fields are not yet initialised
        // when createPresenter is called.
        this.presenter = createPresenter();
    }

    @Override
    public View getView() {
        if (rootView == null) {
            rootView = createView(inflater);
            holder = createHolder(rootView);

            // Applies an active state that was set before the view existed.
            holder.setVisible(active);
        }
        return rootView;
    }

    @Override
    public void setActive(boolean active, boolean animate) {
        this.active = active;
        if (holder != null) {
            holder.setVisible(this.active);
        }
    }

    @Override
    public void onResume() {
        paused = false;
        if (holder != null) {
            holder.onResume();
        }
    }

    @Override
    public void onPause() {
        paused = true;
        if (holder != null) {
            holder.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        if (holder != null) {
            holder.onDestroy();
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void refresh() {
        onRefresh();
    }

    protected abstract View createView(LayoutInflater inflater);

    protected abstract K createHolder(View rootView);

    protected abstract T createPresenter();
}
