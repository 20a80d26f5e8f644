/*
 * Reads a list of image paths or URLs and a start index from the launching intent, then shows the
 * images as full-screen pages of a ViewPager. The list lives in a field that the anonymous
 * PagerAdapter reads for its page count and for each page's image. Pages are built lazily as
 * ImageViews loaded through GlideUtil, and each one is removed from the container when the pager
 * drops it.
 */
package com.yang.base.widgets.photopicker;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yang.base.R;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;

/**
 * Full-screen pager over the images in the extra "TouchImageList" (local paths or URLs), opened
 * at "TouchImagePosition".
 */
public class ShowLargerActivity extends AppCompatActivity {

    private ArrayList<String> mImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.base_activity_show_larger);

        // A missing extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on size().
        mImageList = getIntent().getStringArrayListExtra("TouchImageList");
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("TouchImagePosition", 0);

        ViewPager viewPager = findViewById(R.id.base_show_larger_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's ImageView itself as the key object, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowLargerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideUtil.loadImg(ShowLargerActivity.this, mImageList.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This must follow setAdapter, because the start index is applied to the pages the adapter
        // now reports.
        viewPager.setCurrentItem(position);
    }
}
