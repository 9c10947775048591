/*
 * Callback that receives a clicked item together with its list position.
 */
package com.zalmelio.connotations.android.found.listener;

public interface ItemClickListener<T> {
    void onItemClick(T data,int position);
}
