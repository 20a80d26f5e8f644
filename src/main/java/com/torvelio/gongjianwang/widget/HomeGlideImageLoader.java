package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.widget.ImageView;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.yang.base.glide.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader of the home pages: each banner item is an ad bean, whose picture is loaded.
 */
public class HomeGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Every banner item must be an RsBean; any other type throws ClassCastException.
        GlideUtil.loadImg(context, ((SupplyCommodityBean.NewsAdBean.RsBean) path).getImg(), imageView);
    }
}
