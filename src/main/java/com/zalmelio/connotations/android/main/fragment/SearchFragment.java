/*
 * Shows saved search keywords as tags in a flow layout; tapping a tag passes its keyword to the
 * hosting SearchActivity. The delete icon opens a confirm dialog, and confirming clears the
 * in-memory list, the adapter and the stored history. History is loaded through the presenter once
 * the view exists, and again each time DatabaseHelper fires the callback registered under
 * SearchDBBean's simple name. onDestroy unregisters that callback.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.SearchActivity;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.android.main.contract.SearchHistoryView;
import com.zalmelio.connotations.android.main.presenter.SearchPresenter;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.binding.SearchBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchHistoryView {

    SearchPresenter presenter;

    Context context;

    ClearCacheDialog clearDialog;

    DatabaseHelper historyBus;

    private TagAdapter<String> historyAdapter;
    /**
     * The adapter is built on this list and tag clicks index into it, so it is changed in place
     * with clear and add rather than reassigned.
     */
    List<String> keywords = new ArrayList<>();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflateView(R.layout.fragment_search, container, context);
        // The flow layout is set up first because the confirm listener uses historyAdapter without
        // a null check.
        setupFlowLayout();
        setupListeners();
        return root;
    }

    private void setupListeners() {
        clearDialog.setConfirmListener(() -> {
            // The in-memory list is cleared before the adapter call, and the stored history is
            // cleared last.
            keywords.clear();
            historyAdapter.c();
            historyBus.clearSearchHistory();
        });
        ((SearchBinding) binding).deleteIcon.setOnClickListener(v -> {
            // The dialog opens only when historyAdapter exists and its b() returns more than zero.
            if (historyAdapter != null && historyAdapter.b() > 0) {
                clearDialog.show();
            }
        });
        // The same key is passed to unregisterCallback in onDestroy; each time the callback fires,
        // the list is reloaded from the presenter.
        historyBus.registerCallback(SearchDBBean.class.getSimpleName(), () -> loadHistory());
    }

    private void setupFlowLayout() {
        historyAdapter = new TagAdapter<String>(keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Passing the flow layout as parent with attachToRoot false gives the view its
                // layout params without adding it; the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_tv, ((SearchBinding) binding).flowLayout, false);
                tv.setText(tag);
                return tv;
            }
        };
        ((SearchBinding) binding).flowLayout.setOnTagClickListener((view, position, parent) -> {
            ((SearchActivity) getActivity()).searchKeyword(keywords.get(position));
            // Returning true marks the click as handled.
            return true;
        });
        ((SearchBinding) binding).flowLayout.setAdapter(historyAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadHistory();
    }

    private void loadHistory() {
        presenter.loadSearchHistory();
    }

    @Override
    protected void initContentView(int resId) {

    }

    @NonNull
    public SearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSearchHistoryLoaded(List<SearchDBBean> keywords) {
        // A null result keeps the current tags, while an empty list clears them all.
        if (keywords != null) {
            this.keywords.clear();
            for (SearchDBBean key : keywords) {
                // Only each bean's key text is kept, in the order the presenter returned them.
                this.keywords.add(key.getKey());
            }
            historyAdapter.c();//刷新
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed with the same key used at registration so later history changes do not reload
        // this fragment.
        historyBus.unregisterCallback(SearchDBBean.class.getSimpleName());
        presenter = null;
    }
}
