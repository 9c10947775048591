/*
 * Binds Context to the PictureFragment's host activity; PictureContextFactory rejects a null
 * result.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.PictureFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PictureModule {

    @Provides
    public Context provideActivity(PictureFragment fragment){
        return fragment.getActivity();
    }
}
