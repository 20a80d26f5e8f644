package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.UpdateCityEvent;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.CityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.CityPickerContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.presenter.CityPickerPresenter;
import com.torvelio.gongjianwang.widget.SideBar;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists every city grouped by pinyin initial, with the located city on top and a letter index.
 * Picking a city posts UpdateCityEvent (name and ad code) and closes the screen.
 */
public class CityPickerActivity extends BaseActivity<CityPickerPresenter> implements CityPickerContract.View {
    @BindView(R.id.tv_city_picker_location)
    TextView mTvCityPickerLocation;
    @BindView(R.id.lv_city_picker)
    ListView mLvCityPicker;
    @BindView(R.id.side_bar_city_picker)
    SideBar mSideBarCityPicker;

    private BaseCommonAdapter<CityBean.ListBean> mCityAdapter;
    /**
     * The city last located by LocationService, "" when none is known yet.
     */
    private String mLocationCity;

    @Override
    public CityPickerPresenter initPresenter() {
        return new CityPickerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initView() {
        setTitleBar("选择城市");
        // The key "cityName" defaults to "". Empty means no city has been located yet, and the
        // header tap is then ignored.
        mLocationCity = (String) SPUtil.get("cityName", "");
        if (CheckUtil.isEmpty(mLocationCity)) {
            mTvCityPickerLocation.setText("暂未获取到定位城市");
        } else {
            mTvCityPickerLocation.setText("当前定位：" + mLocationCity);
        }
        mCityAdapter = new BaseCommonAdapter<CityBean.ListBean>(mContext, R.layout.lv_city_picker_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, CityBean.ListBean item, int position) {
                // The letter heads its group: it shows on the first city of each letter only.
                boolean first = position == 0 || !item.getLetter().equals(getAllData().get(position - 1).getLetter());
                holder.setVisible(R.id.tv_city_picker_item_letter, first);
                holder.setText(R.id.tv_city_picker_item_letter, item.getLetter());
                holder.setText(R.id.tv_city_picker_item_name, item.getName());
            }
        };
        mLvCityPicker.setAdapter(mCityAdapter);
        mLvCityPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter data directly. This is valid only while the list
                // has no header views.
                CityBean.ListBean city = mCityAdapter.getAllData().get(position);
                pickCity(city.getName(), city.getAd_code());
            }
        });
        mSideBarCityPicker.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Jumps to the first city of the letter; a letter without cities leaves the list
                // where it was.
                for (int i = 0; i < mCityAdapter.getAllData().size(); i++) {
                    // The scan runs from the top, so with sorted data the first match is the head
                    // of the group.
                    if (mCityAdapter.getAllData().get(i).getLetter().equals(selectStr)) {
                        mLvCityPicker.setSelection(i);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getAllCity();
    }

    @OnClick(R.id.tv_city_picker_location)
    public void onViewClicked() {
        if (CheckUtil.isEmpty(mLocationCity)) {
            return;
        }
        // The located city's ad code is taken from the loaded list; it stays "" if the list does
        // not hold the city.
        String code = "";
        // Before the city list loads, the loop finds nothing, so the event carries an empty ad
        // code.
        for (CityBean.ListBean city : mCityAdapter.getAllData()) {
            if (city.getName().equals(mLocationCity)) {
                code = city.getAd_code();
                break;
            }
        }
        pickCity(mLocationCity, code);
    }

    private void pickCity(String name, String code) {
        // The event goes to the default bus and is posted before finish(), so a receiver
        // registered elsewhere still gets it.
        EventBus.getDefault().post(new UpdateCityEvent(name, code));
        finish();
    }

    @Override
    public void getAllCitySuc(CityBean bean) {
        // A null list keeps the rows already shown, while an empty list clears them.
        if (bean.getList() != null) {
            mCityAdapter.clearData();
            mCityAdapter.addAllData(bean.getList());
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
