/*
 * Base RecyclerView adapter for a list of items, where each row is a data-bound layout.
 * onCreateViewHolder inflates the layout chosen by getLayoutId for the view type and keeps only
 * the root view in the holder. onBindViewHolder gets the binding back from that root and passes
 * it, with the item and its position, to bindItem.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter基类
 */
public abstract class BaseRecyclerAdapter<M,B extends ViewDataBinding>
        extends RecyclerView.Adapter{
    protected Context context;
    protected List<M> items;
    public BaseRecyclerAdapter(Context context, List<M> items) {
        this.context=context;
        // The caller's list is kept as is, not copied, so setData also changes the list the caller
        // passed in.
        this.items=items;
    }

    /**
     * 刷新数据
     * @param data 数据
     */
    public void setData(List<M> data){
        items.clear();
        // If data is the same list object as items, clear empties it first and the adapter ends up
        // with no items; a null items list makes clear throw.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public List<M> getData(){
        // For a null items list, a new empty list is returned, so anything added to it is not kept
        // by the adapter.
        return items==null?new ArrayList<>():items;
    }
    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),getLayoutId(viewType), parent, false);
        // The holder stores only the root view; the binding is looked up again from that view in
        // onBindViewHolder.
        return new BindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding that was attached to this root when DataBindingUtil.inflate
        // created it.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        // 绑定项目
        bindItem(binding,items.get(position),position);
    }

    @LayoutRes
    protected abstract int getLayoutId(int viewType);
    /**
     * 绑定子项
     */
    protected abstract void bindItem(B binding, M item, int count);

}
