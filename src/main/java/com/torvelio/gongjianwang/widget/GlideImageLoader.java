package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.widget.ImageView;

import com.yang.base.glide.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: each banner item is the image's URL (or path), loaded with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed through unchanged, so any source GlideUtil.loadImg accepts works.
        GlideUtil.loadImg(context, path, imageView);
    }
}
