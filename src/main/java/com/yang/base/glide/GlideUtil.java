package com.yang.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.yang.base.R;

/**
 * Image loading through Glide with the application context, so loads are not tied to a screen's
 * lifecycle.
 */
public class GlideUtil {

    /**
     * model: a url or file path String, or a drawable resource id.
     */
    public static void loadImg(Context context, Object model, ImageView imageView) {
        // Only the application context is used, so the load outlives the screen that started it.
        Glide.with(context.getApplicationContext()).load(model).into(imageView);
    }

    /**
     * Round avatar; the default avatar shows while loading and when there is no image (e.g. "").
     * No cross-fade, because rounded ImageViews do not draw a fading drawable.
     */
    public static void loadCircularImg(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url)
                .placeholder(R.mipmap.base_default_avatar)
                .error(R.mipmap.base_default_avatar)
                .transform(new CircleTransform(context.getApplicationContext()))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Home category icon (a url String or a drawable resource id) into a RoundImageView: no
     * cross-fade, as above.
     */
    public static void loadHomeImg(Context context, Object model, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(model).dontAnimate().into(imageView);
    }

    /**
     * Crops the centre square of the bitmap into a circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 300x200 bitmap gives size 200, x 50 and y 0, the middle 200x200 square.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            // Android returns the source itself when the square already covers the whole bitmap.
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap of this size is reused when one is free; otherwise a new one is
            // made. ARGB_8888 keeps the corners outside the circle transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // The circle spans the whole square; outWidth and outHeight are not used, so the
            // result is as large as the source's shorter side.
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Cache key: every CircleTransform counts as the same transform, so Glide shares its
            // cached circles across calls.
            return CircleTransform.class.getName();
        }
    }
}
