/*
 * Checks that data binding produces binding classes for the splash and follow-item layouts. bind()
 * on an inflated view exposes its views as fields, and a FollowBean set on the item binding
 * reaches its two text views.
 */
package com.zalmelio.connotations.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void aBoundLayoutGetsItsBindingWithItsViews() {
        SplashBinding splash = DataBindingUtil.bind(inflater.inflate(R.layout.activity_welcome, null));
        assertNotNull(splash.version);
        assertNotNull(splash.adsRl);

        // With no parent and attachToParent false, inflate returns the binding without adding its
        // root to any view group.
        FollowItemBinding item = DataBindingUtil.inflate(inflater, R.layout.adapter_followed, null, false);
        FollowBean follow = new FollowBean();
        follow.setFollowName("Alice");
        follow.setFollowDesc("likes cats");
        item.setFollow(follow);
        // Bindings are applied on a later frame; executePendingBindings applies them now, so the
        // texts can be read at once.
        item.executePendingBindings();
        assertEquals("Alice", item.followName.getText().toString());
        assertEquals("likes cats", item.followDesc.getText().toString());
    }
}
