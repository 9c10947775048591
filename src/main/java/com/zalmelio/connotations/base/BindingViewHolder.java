/*
 * Plain RecyclerView holder used by BaseRecyclerAdapter, which gets the row binding from itemView
 * and not from the holder.
 */
package com.zalmelio.connotations.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
