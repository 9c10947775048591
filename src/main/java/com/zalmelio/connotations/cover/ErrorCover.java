/*
 * Shows a retry panel and mirrors each change into the error_show key through i(). Any call to
 * b(int, Bundle) passes VISIBLE to b, calls d(-111, null) and sets error_show to true; event
 * -99001 hides the panel again. Event -99019 stores int_arg1 as errorCode, and the retry click
 * sends it back as int_data. O_ shows the panel immediately when
 * com.kk.taurus.playerbase.j.a_2.a(j()) is negative.
 */
package com.zalmelio.connotations.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.kk.taurus.playerbase.g.b_2;

public class ErrorCover extends b_2 {

    private TextView retryButton;
    /**
     * Zero until event -99019 arrives, and reset to zero by event -99001.
     */
    private int errorCode;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.cover_error, null);
    }

    @Override
    public void c() {
        super.c();
        retryButton = (TextView) a(R.id.cover_error_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = com.kk.taurus.playerbase.c.a_2.a();
                bundle.putInt("int_data", errorCode);

                // The panel is hidden and error_show cleared before the bundle is handed to d.
                b(View.GONE);

                i().a("error_show", false);
                d(bundle);
            }
        });
    }

    @Override
    public void a(int eventCode, Bundle bundle) {
        // player event codes
        switch (eventCode) {
            case -99019:
                // The bundle is read without a null check, so this event has to carry one.
                errorCode = bundle.getInt("int_arg1");
                break;
            case -99001:
                errorCode = 0;
                b(View.GONE);
                i().a("error_show", false);
                break;
        }
    }

    @Override
    public void b(int eventCode, Bundle bundle) {
        b(View.VISIBLE);

        d(-111, null);

        i().a("error_show", true);
    }

    @Override
    public void c(int eventCode, Bundle bundle) {
    }

    @Override
    protected void O_() {
        super.O_();
        if (com.kk.taurus.playerbase.j.a_2.a(j()) < 0) {
            d(-111, null);

            b(View.VISIBLE);
            i().a("error_show", true);
        }
    }

    @Override
    public int d() {
        return 32;
    }
}
