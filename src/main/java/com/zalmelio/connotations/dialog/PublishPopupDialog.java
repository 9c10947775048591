/*
 * Bottom input panel for composing a post with text plus either images or a single video. Media
 * picking is handed to the listener, and the host sends the results back through showMediaList for
 * images or showSingleMedia for a video. Both fill the adapter shown in the horizontal list and
 * selectedPaths, which is what the host later reads. For images, a background thread builds .webp
 * paths in a thumbnail folder beside each file and appends them to selectedPaths; processing stays
 * true until it finishes. If notifyWhenReady is set, the handler then calls onReadyToSend with the
 * trimmed input.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.publish.adapter.EditImageAdapter;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.binding.PublishBinding;
import com.zalmelio.connotations.util.RxView;
import com.hct.libcore.Core;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PublishPopupDialog extends BaseDialog<PublishBinding> {
    /**
     * Synchronized because the background thread appends to it while the UI thread may read or
     * clear it.
     */
    private List<String> selectedPaths = Collections.synchronizedList(new ArrayList<>());
    private EditImageAdapter adapter ;
    private PublishPopupListener listener;
    private PublishPopupHandler handler ;
    private boolean hasText;
    /**
     * Set by the icon clicks and checked there to keep images and a video from being mixed.
     */
    private String mediaType;//媒体类型image,video
    private String mediaPath ;
    private String thumbnailPath;
    /**
     * True while the background thread runs; a send click during that time does not reach the
     * listener.
     */
    private boolean processing ;
    /**
     * When true, the end of background processing triggers onReadyToSend through the handler.
     */
    private boolean notifyWhenReady ;

    public PublishPopupDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme2);
        adapter = new EditImageAdapter(context);
        // Handler's no-argument constructor binds to the current thread's Looper, so the dialog
        // must be built on a Looper thread for messages to run there.
        handler = new PublishPopupHandler( this );
    }

    public void setListener(PublishPopupListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publish_popupwindow;
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = null;
        if( window != null ){
            window.setGravity(Gravity.BOTTOM);
            params = window.getAttributes();
        }
        if( params != null ){
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(  params );
        }
        initRecyclerView();
        bindClickListeners();

        binding.ivVideoIcon.setEnabled( true );
        binding.ivImageIcon.setEnabled( true );
        // Send starts disabled until text or media appears.
        binding.publicText.setEnabled( false );

       binding.commentInput.requestFocus();
    }

    private void initRecyclerView(){
        binding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        adapter.setListener(new EditImageAdapter.OnEditImageListener() {
            @Override
            public void onAddClick() {
                if ( listener != null ) {
                    listener.onImageClicked(binding.ivImageIcon );
                }
            }

            @Override
            public void onImageClick(int position) {
            }

            @Override
            public void onImageRemove(int position) {
                // The index is bounds-checked because selectedPaths and the adapter's list are
                // filled separately and can differ in length.
                if (selectedPaths.size() > position) {
                    selectedPaths.remove(position);
                }
                updateSendButton();
            }
        });
    }

    private void bindClickListeners() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // opens one picker.
        RxView.clicks(binding.ivVideoIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Checked before the general count check so a user with, say, two images sees
                    // the mixing message rather than the one-video message.
                    if( "image".equals( mediaType ) && getMediaCount() > 0 ){
                        Toast.makeText( context ,"不能同时选择视频和照片" ,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if( getMediaCount() > 0 ){
                        Toast.makeText( context ,"只能选择一个视频" ,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mediaType = "video";//选择视频
                    if ( listener != null ) {
                        listener.onVideoClicked(binding.ivVideoIcon);
                    }
                });

        RxView.clicks(binding.ivImageIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Only a present video blocks images, so more images can be added to an
                    // existing image selection.
                    if( "video".equals( mediaType ) && getMediaCount() > 0 ){
                        Toast.makeText( context ,"不能同时选择视频和照片" ,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mediaType = "image";
                    if ( listener != null ) {
                        listener.onImageClicked(binding.ivImageIcon);
                    }
                });

        RxView.clicks(binding.publicText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if( processing ){
                        Toast.makeText( context ,"" ,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (listener != null) {
                        listener.onSendClicked(binding.commentInput.getText().toString().trim());
                    }
                });

        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as no text.
                hasText = editable.toString().trim().length() > 0;
                updateSendButton();
            }
        });
    }

    // 显示选中的图片
    public void showMediaList(List<String> medias) {
        // Appends to the adapter's current paths rather than replacing them; the list is hidden
        // when the adapter ends up empty.
        if( adapter != null && medias != null ){
            adapter.setEditable( false );
            adapter.getPaths().addAll( medias );
            adapter.notifyDataSetChanged();

            binding.recycler.setVisibility( adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE );
            updateSendButton();
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException.
            generateThumbnails((ArrayList<String>) medias );
        }
    }

    /*** 展示选中的视频 */
    public void showSingleMedia(String path,String thumbnailPath ){
        if( adapter != null && !TextUtils.isEmpty( path ) ){
            this.mediaPath = path;
            this.thumbnailPath = thumbnailPath;
            // Replaces any earlier selection, so selectedPaths ends as [thumbnailPath, path], for
            // example the thumbnail first and then the video file; the adapter shows only the
            // thumbnail.
            selectedPaths.clear();
            selectedPaths.add( path );
            selectedPaths.add( 0 , thumbnailPath );
            adapter.setEditable( true );
            adapter.getPaths().clear();
            adapter.getPaths().add( thumbnailPath );
            adapter.notifyDataSetChanged();
            updateSendButton();
        }
    }

    public AppCompatEditText getInputView(){
        return binding.commentInput;
    }

    /**
     * 获取选中的文件路径列表*/
    public List<String> getSelectedPaths(){
        // Returns the live list, not a copy; for images it holds only the .webp paths the
        // background thread appended, so it can keep growing after this call.
        return selectedPaths;
    }

    public String getMediaType() {
        return mediaType;
    }

    //清空输入框
    public void clearInput(){
        // Clears the text, selected paths and adapter items; mediaType is kept.
        binding.commentInput.setText("");
        selectedPaths.clear();
        adapter.getPaths().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts adapter items, which is what both media-type checks compare against.
     */
    public int getMediaCount(){
        if( adapter != null ){
            return adapter.getItemCount();
        }
        return 0;
    }

    public void updateSendButton(){
        // Enabled when there is non-blank text or at least one adapter path.
        if( hasText || ( adapter.getPaths() != null && adapter.getPaths().size() != 0 )){
            binding.publicText.setEnabled(true);
            binding.publicText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            binding.publicText.setEnabled(false);
            binding.publicText.setTextColor(context.getResources().getColor(R.color.color_c2c2c2));
        }
    }

    /**
     * 设置评论的提示文档*/
    public void setCommentHint(CommentItemBean commentBean ){
        if( commentBean != null ){
            // Hint reads "userName:contents"; a null comment clears the hint.
            binding.commentInput.setHint(
                    "" + commentBean.getUserName() + ":" + commentBean.getContents());
        } else {
            binding.commentInput.setHint("");
        }
    }

    /** 生成缩略图
     * 缩略图名称和原文件名称相同*/
    private void generateThumbnails( ArrayList<String> paths ){
        // A null list is ignored and processing stays unchanged.
        if( paths == null ){
            return;
        }
        processing = true;
        new Thread(()->{
            for( String path : paths ){
                // Example: "/sdcard/DCIM/a.jpg" gives dir "/sdcard/DCIM", thumbnailDir
                // "/sdcard/DCIM/thumbnail", fileName "a" (only the last extension is removed), and
                // thumbnail "/sdcard/DCIM/thumbnail/a.webp"; every path must contain "/".
                String dir = path.substring( 0 , path.lastIndexOf("/"));
                String thumbnailDir = dir + "/thumbnail" ;
                String fileName = path.substring( path.lastIndexOf("/")+1 ).replaceFirst( "\\.[^.]*$" , "" );
                // mkdir creates only the last folder level, which is enough because its parent is
                // the image's own folder.
                if( !new File(thumbnailDir).exists() ){
                    new File( thumbnailDir ).mkdir();
                }
                String thumbnailPath = thumbnailDir + File.separator + fileName + ".webp";
                // An existing .webp file is reused; the result of Core.b is only logged, and the
                // path is appended either way.
                if( !new File( thumbnailPath ).exists() ){
                    /*生成缩略图*/
                    Log.e("" ,"" + Core.b( path ,thumbnailPath ));
                }
                selectedPaths.add( thumbnailPath );
            }
            // Thumbnail paths are appended in input order before processing clears.
            processing = false;
            // Posting through the handler moves the listener call off this worker thread onto the
            // handler's thread.
            if( notifyWhenReady ){
                handler.sendEmptyMessage( 0 );
            }
        }).start();
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setNotifyWhenReady(boolean notifyWhenReady) {
        this.notifyWhenReady = notifyWhenReady;
    }

    public interface PublishPopupListener{
        void onVideoClicked(View view);
        void onSendClicked( String text );
        void onImageClicked(View view);
        void onReadyToSend( String text );
    }

    /**
     * Static with a weak reference, so a pending message does not keep a dismissed dialog
     * reachable.
     */
    public static class PublishPopupHandler extends Handler{
        WeakReference<PublishPopupDialog> dialogRef;

        public PublishPopupHandler(PublishPopupDialog dialog) {
            this.dialogRef = new WeakReference<>( dialog );
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PublishPopupDialog dialog = dialogRef.get();
            // notifyWhenReady is read again at delivery, so clearing it after the worker posts
            // still suppresses the callback.
            if( dialog != null && dialog.notifyWhenReady && dialog.listener != null ){
                dialog.listener.onReadyToSend( dialog.binding.commentInput.getText().toString().trim() );
            }
        }
    }
}
