package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.mapshow.placechoose.Utils;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.check.CheckUtil;

/**
 * Picks a detailed address at the device's position: the located place is the nearby list, a
 * search puts the typed place of the located city and district in the second list. Returns
 * "address", "lon" and "lat" (Strings) with RESULT_OK.
 */
public class AddressBaiduActivity extends BaseActivity {

    @BindView(R.id.loading_progressbar)
    ProgressBar mLoadingProgressbar;
    @BindView(R.id.loading_text)
    TextView mLoadingText;
    @BindView(R.id.loaging_layout)
    LinearLayout mLoagingLayout;
    @BindView(R.id.act_baidu_confirm)
    TextView mActBaiduConfirm;
    @BindView(R.id.act_baidu_edit_layout)
    LinearLayout mActBaiduEditLayout;
    @BindView(R.id.info_layout)
    RelativeLayout mInfoLayout;
    @BindView(R.id.Marker_img)
    ImageView mMarkerImg;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    @BindView(R.id.im_down)
    ImageView mImDown;
    @BindView(R.id.common_title_left)
    ImageButton mCommonTitleLeft;
    @BindView(R.id.act_baidu_edit)
    EditText act_baidu_edit;
    @BindView(R.id.act_baidu_search)
    TextView act_baidu_search;
    @BindView(R.id.act_baidu_back_start)
    ImageButton mActBaiduBackStart;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mListView2)
    ListView mListView2;

    private LocationClient mLocationClient;
    /**
     * The position of the last fix, and its city and district; null until the first fix.
     */
    private LatLng mLocatedLatLng;
    private String mCityDistrict;
    private String mChosenAddress;
    private BaseCommonAdapter<String> mNearbyAdapter;
    private BaseCommonAdapter<String> mSearchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_baidu;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mNearbyAdapter = newPlaceAdapter();
        mSearchAdapter = newPlaceAdapter();
        mListView.setAdapter(mNearbyAdapter);
        mListView2.setAdapter(mSearchAdapter);
        AdapterView.OnItemClickListener choose = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mChosenAddress = (String) parent.getItemAtPosition(position);
            }
        };
        mListView.setOnItemClickListener(choose);
        mListView2.setOnItemClickListener(choose);

        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLocationClient.stop();
                onLocated(location);
            }
        });
    }

    private BaseCommonAdapter<String> newPlaceAdapter() {
        return new BaseCommonAdapter<String>(mContext, R.layout.lv_address_baidu_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_address_baidu_item, item);
            }
        };
    }

    @Override
    public void requestData() {
        startLocation();
    }

    private void startLocation() {
        mLoagingLayout.setVisibility(View.VISIBLE);
        mLoadingProgressbar.setVisibility(View.VISIBLE);
        mLoadingText.setText("正在定位...");
        mLocationClient.start();
    }

    private void onLocated(BDLocation location) {
        if (CheckUtil.isEmpty(location.getCity())) {
            mLoadingProgressbar.setVisibility(View.GONE);
            mLoadingText.setText("定位失败，点击重试");
            return;
        }
        mLoagingLayout.setVisibility(View.GONE);
        showNearby();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // A new position replaces the nearby place; at the position already shown it stays.
        if (mLocatedLatLng == null || !Utils.isLatlngEqual(mLocatedLatLng, latLng)) {
            mLocatedLatLng = latLng;
            mCityDistrict = location.getCity() + location.getDistrict();
            mNearbyAdapter.clearData();
            mNearbyAdapter.addData(location.getProvince() + mCityDistrict);
        }
        mListView.setItemChecked(0, true);
        mChosenAddress = mNearbyAdapter.getDataByPosition(0);
    }

    private void showNearby() {
        mListView2.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * loading_text: after a failed fix, tapping it locates again.
     */
    @OnClick(R.id.loading_text)
    public void onViewClicked() {
        startLocation();
    }

    @OnClick({R.id.act_baidu_confirm, R.id.common_title_left, R.id.act_baidu_search, R.id.act_baidu_back_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            case R.id.act_baidu_search:
                String keyword = act_baidu_edit.getText().toString().trim();
                if (CheckUtil.isEmpty(keyword)) {
                    showToast("请输入要搜索的地址");
                    return;
                }
                if (mLocatedLatLng == null) {
                    showToast("正在定位，请稍后");
                    return;
                }
                // No place search service here: the result is the typed place in the located
                // city and district, at the located position.
                mSearchAdapter.clearData();
                mSearchAdapter.addData(mCityDistrict + keyword);
                mListView2.clearChoices();
                mListView.setVisibility(View.GONE);
                mListView2.setVisibility(View.VISIBLE);
                break;
            case R.id.act_baidu_back_start:
                act_baidu_edit.setText("");
                startLocation();
                break;
            case R.id.act_baidu_confirm:
                if (CheckUtil.isEmpty(mChosenAddress)) {
                    showToast("请选择地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", mChosenAddress);
                intent.putExtra("lon", String.valueOf(mLocatedLatLng.longitude));
                intent.putExtra("lat", String.valueOf(mLocatedLatLng.latitude));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }
}
