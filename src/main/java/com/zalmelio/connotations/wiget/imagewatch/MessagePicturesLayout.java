/*
 * Lays out a grid of thumbnails with its own onMeasure and onLayout and reports taps to a
 * callback. Nine ImageViews are made once in the constructor. setPictures shows the first ones and
 * hides the rest. visibleViews then holds exactly the shown views, keyed 0 to count − 1, and
 * measuring, layout and the callback all read it.
 */
package com.zalmelio.connotations.wiget.imagewatch;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a post or a comment: up to nine thumbnails, three to a row (one picture
 * alone is larger). A tap hands the tapped view, all the grid's views and the originals to the
 * callback, which opens them in the picture viewer.
 */
public class MessagePicturesLayout extends FrameLayout implements View.OnClickListener {

    public interface OnPictureClickListener {
        void onPictureClick(ImageView clickedView, SparseArray<ImageView> imageViews, List<Uri> originals);
    }

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    /**
     * Gap between cells in pixels, set to 4 dp, which is 8 px at density 2.
     */
    private final float spacing;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final SparseArray<ImageView> visibleViews = new SparseArray<>();
    private List<Uri> originals = new ArrayList<>();
    private OnPictureClickListener callback;

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = 4 * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(this);
            addView(imageView);
            imageViews.add(imageView);
        }
    }

    public void setCallback(OnPictureClickListener callback) {
        this.callback = callback;
    }

    public void setPictures(List<Uri> thumbnails, List<Uri> originals) {
        // The list is kept as passed, or an empty one for null, and handed to the callback on each
        // tap.
        this.originals = originals == null ? new ArrayList<>() : originals;
        visibleViews.clear();
        // Thumbnails past the ninth are not shown.
        int count = thumbnails == null ? 0 : Math.min(MAX_COUNT, thumbnails.size());
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView imageView = imageViews.get(i);
            if (i < count) {
                imageView.setVisibility(VISIBLE);
                visibleViews.put(i, imageView);
                Glide.with(getContext()).load(thumbnails.get(i)).centerCrop().into(imageView);
            } else {
                imageView.setVisibility(GONE);
                // Clearing the image of a hidden view keeps an old picture from showing when the
                // view is reused for a later list.
                imageView.setImageDrawable(null);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = visibleViews.size();
        int columns = count == 1 ? 1 : COLUMNS;
        // With width 1080 and 8 px spacing, each cell is (1080 − 16) / 3 = 354 px. A single
        // picture gets two thirds of the width, 720 px, in one column.
        int cell = count == 1 ? width * 2 / 3 : (int) ((width - spacing * (COLUMNS - 1)) / COLUMNS);
        int rows = (count + columns - 1) / columns;
        int exact = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            visibleViews.valueAt(i).measure(exact, exact);
        }
        // Five pictures make 2 rows, so the height is 2 · 354 + 8 = 716. With no pictures the
        // height is 0.
        setMeasuredDimension(width, rows == 0 ? 0 : (int) (rows * cell + (rows - 1) * spacing));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = visibleViews.size();
        int columns = count == 1 ? 1 : COLUMNS;
        for (int i = 0; i < count; i++) {
            View child = visibleViews.valueAt(i);
            int cell = child.getMeasuredWidth();
            // Because the keys run 0 to count − 1, valueAt(i) is picture i. With 354 px cells,
            // picture 4 sits at x = 362, y = 362.
            int x = (int) ((i % columns) * (cell + spacing));
            int y = (int) ((i / columns) * (cell + spacing));
            child.layout(x, y, x + cell, y + cell);
        }
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onPictureClick((ImageView) v, visibleViews, originals);
        }
    }
}
