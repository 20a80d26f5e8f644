/*
 * Shows a swipeable three-page introduction and a button that opens MainActivity from the last
 * page. initView sets the button's width, builds one stretched ImageView per entry in guides, and
 * hands the list to VpAdapter. A page-change listener writes the selected position into index,
 * which the button reads on each tap. If the listener were not registered, index would stay 0 and
 * the button would never act.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.system.ScreenUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.btn_guide)
    Button mBtnGuide;

    /**
     * Page images in display order; the length of this array sets the page count.
     */
    private int[] guides = new int[]{R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
    private ArrayList<ImageView> imageViews;
    private VpAdapter mVpAdapter;
    /**
     * Zero-based position of the selected page; starts at the first page.
     */
    private int index = 0;

    /**
     * Pages the prebuilt ImageViews. instantiateItem adds the cached view for a position and
     * returns that view as the page key, which is why isViewFromObject compares by identity.
     * destroyItem removes the same view so it can be added again later.
     */
    public class VpAdapter extends PagerAdapter {

        private ArrayList<ImageView> imageViews;

        public VpAdapter(ArrayList<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(imageViews.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBtnGuide.getLayoutParams();
        // The button takes half the width ScreenUtil reports; for example, 1080 px gives 540.
        layoutParams.width = ScreenUtil.getScreenWidth() / 2;
        mBtnGuide.setLayoutParams(layoutParams);
        imageViews = new ArrayList<>();
        // A single params instance is shared by every page view.
        ViewGroup.LayoutParams mLayoutParams = new ViewPager.LayoutParams();
        for (int mGuide : guides) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(mLayoutParams);
            mImageView.setImageResource(mGuide);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(mImageView);
        }
        mVpAdapter = new VpAdapter(imageViews);
        mVpGuide.setAdapter(mVpAdapter);
        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mBtnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the third and last of the three guides, so taps on the first two
                // pages do nothing.
                if (index == 2){
                    gotoActivity(MainActivity.class);
                }
            }
        });
    }

    @Override
    public void requestData() {

    }


}
