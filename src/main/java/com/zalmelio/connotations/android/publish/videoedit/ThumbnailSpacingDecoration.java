/*
 * Item decoration for the horizontal thumbnail strip. The first thumbnail is inset by edgeSpacing
 * on the left; when more than ten thumbnails are expected, the last one is inset by edgeSpacing on
 * the right. All others get no offset.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ThumbnailSpacingDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private int itemCount;

    public ThumbnailSpacingDecoration(int edgeSpacing, int itemCount) {
        this.edgeSpacing = edgeSpacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = (edgeSpacing);
            outRect.right = 0;
        } else {
            // itemCount is the count fixed at construction, not the adapter's live size, so
            // position itemCount - 1 is the planned last thumbnail.
            if (itemCount > 10) {
                if (position == itemCount - 1) {
                    outRect.left = 0;
                    outRect.right = (edgeSpacing);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }

        }
    }
}
