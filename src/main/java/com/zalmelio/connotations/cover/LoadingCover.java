/*
 * Passes visibility to b from player event codes: five codes pass GONE, four pass VISIBLE, and any
 * call to b(int, Bundle) passes GONE. On O_ it reads the object returned by a(). Unless that
 * object's a() state is -2, -1, 0, 1 or 5, it follows that object's b(): true shows the view and
 * false hides it.
 */
package com.zalmelio.connotations.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalmelio.connotations.R;
import com.kk.taurus.playerbase.g.b_2;
import com.kk.taurus.playerbase.g.l;

public class LoadingCover extends b_2 {


    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.cover_loading, null);
    }

    @Override
    public void a(int eventCode, Bundle bundle) {
        // player event codes
        switch (eventCode) {
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                b(View.GONE);
                break;
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                b(View.VISIBLE);
                break;

        }
    }

    @Override
    public void b(int eventCode, Bundle bundle) {
        b(View.GONE);
    }

    @Override
    public void c(int eventCode, Bundle bundle) {
    }

    @Override
    protected void O_() {
        super.O_();
        l stateGetter = a();
        // When a() returns null or the state is one of the excluded values, the current visibility
        // is left as it is.
        if (stateGetter != null && shouldShowLoading(stateGetter)) {
            if (stateGetter.b()) {
                b(View.VISIBLE);
            } else {
                b(View.GONE);
            }
        }
    }

    /**
     * Example: state 3 is not in the list, so this returns true; state 5 returns false.
     */
    private boolean shouldShowLoading(l stateGetter) {
        int state = stateGetter.a();
        return state != -2 &&
                state != -1 &&
                state != 0 &&
                state != 1 &&
                state != 5;
    }

    @Override
    public int d() {
        return 0;
    }

}
