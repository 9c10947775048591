// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): pull to refresh and load more
// around its content, with the members the app calls under their shrunk names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

/**
 * Unlike the library's layout, which lays out a header and footer that the app can set and also
 * takes part in nested scrolling, this stub shows a plain progress bar at each end and follows
 * only raw touches and the scrolling of the first RecyclerView it finds inside itself.
 */
public class SmartRefreshLayout extends FrameLayout implements j {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int extent = com.scwang.smartrefresh.layout.c.b_2.a(56);
    private final int slop;
    private final ProgressBar header, footer;
    private d refreshListener;
    private b_2 loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true;
    private int state = IDLE;
    /** The pull in progress (REFRESHING down, LOADING up), IDLE when none. */
    private int pull = IDLE;
    private float downY, pulled;
    private RecyclerView list;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator(Gravity.TOP);
        footer = indicator(Gravity.BOTTOM);
    }

    private ProgressBar indicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = com.scwang.smartrefresh.layout.c.b_2.a(32);
        LayoutParams lp = new LayoutParams(size, size, gravity | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = lp.bottomMargin = (extent - size) / 2;
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    /** setOnRefreshListener */
    public void a(d listener) {
        refreshListener = listener;
    }

    /** setOnLoadMoreListener */
    public void a(b_2 listener) {
        loadMoreListener = listener;
    }

    /** setEnableLoadMore */
    public void b(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** setEnableRefresh */
    public void c(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** autoRefresh: false when refreshing is off or something is already running. */
    public boolean i() {
        return start(REFRESHING);
    }

    /** finishRefresh */
    public void g() {
        finish(REFRESHING);
    }

    /** finishRefresh(success); the stand-in shows no result text, so both outcomes just end it. */
    public void i(boolean success) {
        finish(REFRESHING);
    }

    /** finishLoadMore */
    public void h() {
        finish(LOADING);
    }

    /** finishLoadMore(success), as i(boolean). */
    public void h(boolean success) {
        finish(LOADING);
    }

    private boolean enabled(int kind) {
        return kind == REFRESHING ? refreshEnabled && refreshListener != null
                : loadMoreEnabled && loadMoreListener != null;
    }

    private boolean start(int kind) {
        if (state != IDLE || !enabled(kind)) {
            return false;
        }
        state = kind;
        (kind == REFRESHING ? header : footer).setVisibility(VISIBLE);
        moveContent(kind == REFRESHING ? extent : -extent);
        // Called after the current event, not inside a layout, touch or scroll callback.
        post(() -> {
            if (state == kind && kind == REFRESHING) {
                refreshListener.b(this);
            } else if (state == kind) {
                loadMoreListener.a(this);
            }
        });
        return true;
    }

    private void finish(int kind) {
        if (state == kind) {
            state = IDLE;
            settle();
        }
    }

    private void settle() {
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        moveContent(0);
    }

    private void moveContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.animate().translationY(y).setDuration(200).start();
            }
        }
    }

    private void dragContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.animate().cancel();
                child.setTranslationY(y);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return track(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN && (refreshEnabled || loadMoreEnabled);
    }

    /** Follows a vertical drag that the content can't scroll any further; true while it is ours. */
    private boolean track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pulled = 0;
                pull = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                int kind = dy > 0 ? REFRESHING : LOADING;
                if (pull == IDLE && state == IDLE && Math.abs(dy) > slop && enabled(kind)
                        && !canScroll(this, dy > 0 ? -1 : 1, e.getX(), e.getY())) {
                    pull = kind;
                    (kind == REFRESHING ? header : footer).setVisibility(VISIBLE);
                }
                if (pull != IDLE) {
                    pulled = Math.min(Math.max(0, (pull == REFRESHING ? dy : -dy) / 2), 2 * extent);
                    dragContent(pull == REFRESHING ? pulled : -pulled);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != IDLE) {
                    int pulling = pull;
                    pull = IDLE;
                    if (e.getActionMasked() == MotionEvent.ACTION_CANCEL || pulled < extent || !start(pulling)) {
                        settle();
                    }
                    return true;
                }
                break;
        }
        return pull != IDLE;
    }

    /** Whether a view under (x, y), in v's coordinates, can still scroll in that direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                float cx = x + group.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + group.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                        && canScroll(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (list == null) {
            list = findList(this);
            if (list != null) {
                // Scrolling a list to its end loads more.
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        if (dy > 0 && !view.canScrollVertically(1)) {
                            start(LOADING);
                        }
                    }
                });
            }
        }
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
