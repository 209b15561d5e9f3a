// Stand-in for the maker's commons library (com.mia.commons): image.ImageLoader, written from
// the app's callers. Glide does the loading; this only sets up what SimpleDraweeView needs.
package com.mia.commons.image;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Makes {@link SimpleDraweeView} creatable from code and layouts (no Fresco image pipeline).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void init(Context context) {
        SimpleDraweeView.initialize(new Supplier<AbstractDraweeControllerBuilder>() {
            @Override
            public AbstractDraweeControllerBuilder get() {
                return null;
            }
        });
    }
}
