/*
 * Shows a list of image directories in a popup as wide as the screen, and passes the position the
 * user picks on to the caller's listener. The window builds a DirectoryAdapter over the given list
 * and registers itself as the adapter's selection listener. It then forwards each selection
 * unchanged through DirectorySelectListener.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.DirectoryAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.base.BasePopupWindow;
import com.zalmelio.connotations.binding.RecyclerBinding;

import java.util.List;

public class DirectoryPopupWindow extends BasePopupWindow<RecyclerBinding> implements DirectoryAdapter.OnDirectorySelectListener
{
	
    private DirectoryAdapter adapter;
    private List<SingleImageDirectories> directories;
    private DirectorySelectListener listener;
    
    public void setListener(DirectorySelectListener listener)
	{
		this.listener = listener;
	}

	public DirectoryPopupWindow(Context context, List<SingleImageDirectories> directories)
    {
        super(context);
		this.directories = directories;
		this.adapter = new DirectoryAdapter(context, this.directories);
		adapter.setListener(this);
		// binding can be used here because super(context) has already run. setHasFixedSize tells
		// the RecyclerView that changes in the adapter do not change its own size.
		binding.recycler.setLayoutManager(new LinearLayoutManager(context));
		binding.recycler.setHasFixedSize(true);
		binding.recycler.setAdapter(adapter);
    }
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.image_popupwindow;
	}
	
	@Override
	protected void initViews()
	{
		// The popup takes the display's full pixel width; for example, it is 1080 on a screen 1080
		// pixels wide.
		WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		setWidth(metrics.widthPixels);
	}

	@Override
	public void onDirectorySelected(int position)
	{
		// This call has no null check, so setListener must be called before the user can pick an
		// entry.
		listener.onDirectorySelected(position);
	}
	public interface DirectorySelectListener
	{
		void onDirectorySelected(int position);
	}
}
