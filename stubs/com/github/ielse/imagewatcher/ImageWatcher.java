// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): a full-screen pager of zoomable
// pictures laid over the activity, with the nested types the app uses under their shrunk names.
package com.github.ielse.imagewatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    /** States reported to k: the viewer is opening and shows, or it is closing. */
    private static final int STATE_SHOWING = 3, STATE_HIDING = 4;

    /** Fetches a picture for a page. */
    public interface Loader {
        void load(Context context, Uri uri, Callback callback);

        interface Callback {
            void onLoaded(Bitmap bitmap);

            void onFailed();
        }
    }

    /** Long press on a page. */
    public interface j {
        void a(SubsamplingScaleImageView view, Uri uri, int position);
    }

    /** State listener: a(.., progress, state) while the viewer fades in or out, a(.., state) on a change. */
    public interface k {
        void a(ImageWatcher watcher, SubsamplingScaleImageView view, int position, Uri uri, float progress, int state);

        void a(ImageWatcher watcher, int position, Uri uri, int state);
    }

    /** A hook the app hands to the helper; the app's one declares no members, so there is nothing to call. */
    public interface c {
    }

    final ViewPager pager;
    Loader loader;
    int errorRes;
    j longPressListener;
    final List<k> stateListeners = new ArrayList<>();
    private List<Uri> uris = new ArrayList<>();
    private boolean shown;
    private ValueAnimator animator;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens on the picture of the tapped view; group maps positions to the views of the list. */
    void show(ImageView tapped, SparseArray<ImageView> group, List<Uri> uris) {
        int index = group == null ? -1 : group.indexOfValue(tapped);
        this.uris = new ArrayList<>(uris);
        pager.setAdapter(new Pages());
        pager.setCurrentItem(index < 0 ? 0 : group.keyAt(index), false);
        shown = true;
        setVisibility(VISIBLE);
        bringToFront();
        fade(0, 1, STATE_SHOWING);
    }

    /** Closes the viewer; false when it was not showing. */
    boolean exit() {
        if (!shown) {
            return false;
        }
        shown = false;
        fade(1, 0, STATE_HIDING);
        return true;
    }

    private void fade(float from, float to, int state) {
        int position = pager.getCurrentItem();
        Uri uri = position < uris.size() ? uris.get(position) : null;
        for (k listener : stateListeners) {
            listener.a(this, position, uri, state);
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to).setDuration(200);
        animator.addUpdateListener(a -> {
            setAlpha((float) a.getAnimatedValue());
            SubsamplingScaleImageView page = pager.findViewWithTag(position);
            for (k listener : stateListeners) {
                listener.a(this, page, position, uri, a.getAnimatedFraction(), state);
            }
            if (a.getAnimatedFraction() == 1 && state == STATE_HIDING) {
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SubsamplingScaleImageView page = new SubsamplingScaleImageView(container.getContext());
            Uri uri = uris.get(position);
            page.setTag(position);
            page.setOnClickListener(v -> exit());
            page.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    longPressListener.a(page, uri, position);
                }
                return true;
            });
            container.addView(page);
            loader.load(container.getContext(), uri, new Loader.Callback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // cachedBitmap: the loader's cache keeps the bitmap, so the view must not recycle it.
                    page.setImage(ImageSource.cachedBitmap(bitmap));
                }

                @Override
                public void onFailed() {
                    if (errorRes != 0) {
                        page.setImage(ImageSource.resource(errorRes));
                    }
                }
            });
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((SubsamplingScaleImageView) object).recycle();
            container.removeView((View) object);
        }
    }
}
