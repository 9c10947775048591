/*
 * The screen-state callbacks every MVP view in the app implements: loading on and off, an error
 * message, a network error, and showing the content.
 */
package com.zalmelio.connotations.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * base view
 */
public interface BaseView extends MvpView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showNetworkError();

    void showContent();
}
