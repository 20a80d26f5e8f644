/*
 * Runs the screen for publishing, editing and re-listing supply or demand posts. The intent's
 * "type" extra picks one of six modes, which set the labels and decide which server calls are
 * made. Form fields, an image grid, a one-video grid (each ending in a "" add cell) and several
 * pick dialogs feed commit(), which validates the form and sends the post through
 * ReleasePresenter. A video picked on this screen is uploaded before commit() runs, and picked
 * images are uploaded before the post is sent from uploadImgSuc. When the server asks for a fee, a
 * confirm dialog leads to a payment sheet; ReleaseContract.View callbacks report each result, post
 * EventBus events and finish the screen.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.bean.EditInfoBean;
import com.torvelio.gongjianwang.ui.common.bean.LinkageClassificationBean;
import com.torvelio.gongjianwang.ui.common.bean.OnTheShelfBean;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.PriceBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseSupplyDemandBean;
import com.torvelio.gongjianwang.ui.common.bean.UnitBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadVideoBean;
import com.torvelio.gongjianwang.ui.common.contract.ReleaseContract;
import com.torvelio.gongjianwang.ui.common.presenter.ReleasePresenter;
import com.torvelio.gongjianwang.ui.mine.activity.AddressBaiduActivity;
import com.torvelio.gongjianwang.ui.mine.activity.ContactAddressActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SetPaymentPasswordActivity;
import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.torvelio.gongjianwang.ui.mine.bean.CommonBean;
import com.torvelio.gongjianwang.ui.mine.bean.SetReleaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTokenBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTypeBean;
import com.torvelio.gongjianwang.util.AppUtil;
import com.torvelio.gongjianwang.util.CashierInputFilter;
import com.torvelio.gongjianwang.util.CauseBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PickViewUtils;
import com.torvelio.gongjianwang.util.UploadUtil;
import com.torvelio.gongjianwang.widget.PayEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.constant.ConstantUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * description：发布供应求货
 */

public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements PickViewUtils.OnCauseSelectCallBack, ReleaseContract.View, TextWatcher {

    /**
     * Mode values read from KEY_TYPE: TYPE_SUPPLY and TYPE_GOODS publish new posts, the *_EDIT
     * modes update an existing post, and the *_SHELF modes re-list one; both of these take the
     * post id from the KEY_RELEASE_ID extra.
     */
    public static final String TYPE_SUPPLY = "Supply";
    public static final String TYPE_GOODS = "goods";
    public static final String TYPE_GOODS_EDIT = "goodsEdit";
    public static final String TYPE_SUPPLY_EDIT = "SupplyEdit";
    public static final String TYPE_SUPPLY_SHELF = "SupplyEditShelf";
    public static final String TYPE_GOODS_SHELF = "goodsShelf";
    public static final String KEY_RELEASE_ID = "id";
    public static final String KEY_TYPE = "type";
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "<<"};
    @BindView(R.id.et_release_title)
    EditText mEtReleaseTitle;
    @BindView(R.id.tv_release_type)
    TextView mTvReleaseType;
    @BindView(R.id.tv_release_attributes)
    TextView tvReleaseAttributes;
    @BindView(R.id.tv_negotiable_price)
    TextView mTvNegotiablePrice;
    @BindView(R.id.tv_release_price)
    TextView mTvReleasePrice;
    @BindView(R.id.tv_release_address)
    TextView mTvReleaseAddress;
    @BindView(R.id.et_release_price)
    EditText mEtReleasePrice;
    @BindView(R.id.ll_release_price_type)
    LinearLayout mLlReleasePriceType;
    @BindView(R.id.et_release_number)
    EditText mEtReleaseNumber;
    @BindView(R.id.tv_release_company)
    TextView mTvReleaseCompany;
    @BindView(R.id.tv_release_price_title)
    TextView mTvReleasePriceTitle;
    @BindView(R.id.tv_release_number_title)
    TextView mTvReleaseNumberTitle;
    @BindView(R.id.tv_release_number_company)
    TextView mTvReleaseNumberCompany;
    @BindView(R.id.tv_release_explain_title)
    TextView mTvReleaseExplainTitle;
    @BindView(R.id.rt_release_explain)
    EditText mRtReleaseExplain;
    @BindView(R.id.et_release_time)
    EditText mEtReleaseTime;
    @BindView(R.id.tv_release_explain)
    TextView mTvReleaseExplain;
    @BindView(R.id.gvs_release)
    GridViewScroll mGvsRelease;
    @BindView(R.id.tv_release_address_info)
    TextView tv_address_info;
    @BindView(R.id.gvs_release_video)
    GridViewScroll mVideoRelease;

    /**
     * Parallel lists for the two-level category picker: entry i of causeBeanTwoArrayList holds the
     * children of entry i of causeBeanArrayList. Both are filled by linkageClassificationSuc.
     */
    private ArrayList<CauseBean> causeBeanArrayList = new ArrayList<>();
    private ArrayList<ArrayList<CauseBean>> causeBeanTwoArrayList = new ArrayList<>();
    /**
     * Comma-separated image path string sent to the server. commit() empties it, then it is
     * rebuilt from mImgs and the upload results, e.g. "a.jpg,b.jpg".
     */
    private StringBuilder imgs;
    private String type;
    private String cate_id;
    /**
     * Either "1" or "2". It is switched by the tv_release_price and tv_negotiable_price buttons
     * and by getEditInfoSuc.
     */
    private String mPriceType = "1";
    private String unitId;
    /**
     * Row of the unit dialog drawn in the theme color; reset to 0 whenever a new unit list
     * arrives.
     */
    private int index = 0;
    private BaseCommonAdapter<String> commonAdapter;
    private String addressId;

    public final static int REQUEST_CODE_ADDRESS = 2;
    private BaseCommonAdapter<UnitBean.ListBean> unitAdapter;
    /**
     * Image paths of the post already on the server (edit and shelf modes). They fill the first
     * cells of the image grid and are joined ahead of newly uploaded paths.
     */
    private List<String> mImgs;
    private TextView mTvDialogMyDepositPrice;
    private PayEditText payEditText;
    /**
     * Method code sent with issuingCostPayment: "4" for the balance row, "2" for the wx row, "3"
     * for the zfb row. Only the balance row is visible, so "4" is what gets sent.
     */
    private String payType = "4";
    /**
     * Id of the post the fee is paid for: taken from the release response, or from mReleaseId when
     * re-listing.
     */
    private String postMsgId;
    /**
     * Media returned by the picker. In new modes it mirrors the grid without its "" cell; in edit
     * and shelf modes it holds only images picked on this screen.
     */
    private List<LocalMedia> selectImgList;
    private List<LocalMedia> selectVideoList;
    /**
     * Built once in initDialog. mBaseDialog is the payment sheet, opened from the confirm button
     * of initPayDialog.
     */
    private BaseDialog mCompanyDialog;
    private PromptDialog mSetPasswordDialog;
    private BaseDialog mBaseDialog;
    private String mReleaseId;
    private static final int SDK_PAY_FLAG = 0x0001;
    /**
     * Request code for AddressBaiduActivity; onActivityResult handles it after the switch.
     */
    private static final int ADDRESS_BAIDU = 18;
    private MyHandler myHandler;
    /**
     * Attribute label captured on submit. New posts send it as shown ("全新商品"/"二手商品"), while the
     * edit and shelf calls send the short form "全新"/"二手".
     */
    private String newoldtype;
    public static final int REQUEST_CODE_VIDEO = 3;
    public static final int REQUEST_CODE_IMG = 1;
    private BaseCommonAdapter<String> commonAdapterOfVideo;
    private StringBuilder videos;
    /**
     * Coordinates from AddressBaiduActivity or from the edit data; they stay empty until one of
     * these sets them.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Local path of a video picked on this screen. When it is non-empty, submit uploads the video
     * before commit().
     */
    private String videoUrl = "";
    /**
     * Server path of the post's video, sent with every release or edit call. It is set from the
     * edit data or an upload and cleared when the video cell is deleted.
     */
    private String  videoUpdate = "";
    /**
     * Sent with editingGoodsOnShelves. It stays "1" unless a video is picked or deleted in a
     * non-new mode, which sets it to "2".
     */
    private String  edit_type = "1";

    @Override
    public ReleasePresenter initPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initView() {
        mEtReleasePrice.setFilters(new InputFilter[]{new CashierInputFilter()});
        imgs = new StringBuilder();
        // The mode comes from the KEY_TYPE extra. Edit and shelf modes also read the post id,
        // which requestData needs for getEditInfo.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
        }
        if (TYPE_SUPPLY.equals(type)) {
            setTitleBar("发布供应");
            title_bar_right_tv.setText("发布");
            supplySetting();
            mTvReleaseExplain.setVisibility(View.VISIBLE);
        } else if (TYPE_GOODS.equals(type)) {
            setTitleBar("发布求货");
            title_bar_right_tv.setText("发布");
            goodsSetting();
            mTvReleaseExplain.setVisibility(View.VISIBLE);
        } else if (TYPE_SUPPLY_EDIT.equals(type)) {
            // 先显示上次保存在 SPUtil 中的 "attributes"；getEditInfoSuc 会换成这条信息自己的新旧属性。
            String attributes = (String) SPUtil.get("attributes", "");
            tvReleaseAttributes.setText(attributes );
            setTitleBar("编辑供应");
            title_bar_right_tv.setText("保存");
            supplySetting();
            if (extras != null) {
                mReleaseId = extras.getString(KEY_RELEASE_ID);

            }
        } else if (TYPE_GOODS_EDIT.equals(type)) {
            String attributes = (String) SPUtil.get("attributes", "");
            tvReleaseAttributes.setText(attributes );
            setTitleBar("编辑求货");
            title_bar_right_tv.setText("保存");
            goodsSetting();

            if (extras != null) {
                mReleaseId = extras.getString(KEY_RELEASE_ID);

            }
        } else if (TYPE_SUPPLY_SHELF.equals(type)) {
            // Re-listing needs a new duration, so the notice says so. getEditInfoSuc leaves the
            // time field empty in shelf modes.
            setTitleBar("上架供应");
            title_bar_right_tv.setText("发布");
            supplySetting();
            mTvReleaseExplain.setVisibility(View.VISIBLE);
            mTvReleaseExplain.setText("您需重新填写发布时长");
            if (extras != null) {
                mReleaseId = extras.getString(KEY_RELEASE_ID);
            }
        } else if (TYPE_GOODS_SHELF.equals(type)) {
            setTitleBar("上架求货");
            title_bar_right_tv.setText("发布");
            goodsSetting();
            mTvReleaseExplain.setVisibility(View.VISIBLE);
            mTvReleaseExplain.setText("您需重新填写发布时长");
            if (extras != null) {
                mReleaseId = extras.getString(KEY_RELEASE_ID);
            }
        }

        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        // Submit handler. The video grid always keeps its "" add cell, so the first check really
        // asks whether a local video was picked here (videoUrl). If one was, the form is validated
        // here and onVideoType starts an upload chain that ends in commit(); otherwise commit()
        // validates and sends at once, reusing any videoUpdate loaded from the server.
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发布
                if (commonAdapterOfVideo.getCount() > 0 && CheckUtil.isNotEmpty(videoUrl)){
                    String title = mEtReleaseTitle.getText().toString().trim();
                    String price = mEtReleasePrice.getText().toString().trim();
                    String number = mEtReleaseNumber.getText().toString().trim();
                    String time = mEtReleaseTime.getText().toString().trim();
                    String explain = mRtReleaseExplain.getText().toString().trim();
                    String att = tvReleaseAttributes.getText().toString().trim();
                    String info = tv_address_info.getText().toString().trim();
                    // The label is saved to newoldtype and to SPUtil before validation, so it is
                    // stored even when a later check stops the submit.
                    newoldtype = att;
                    SPUtil.put("attributes",att);
                    if (CheckUtil.isEmpty(title)) {
                        showToast("请填写您需要发布的标题");
                        return;
                    }
                    if (CheckUtil.isEmpty(cate_id)) {
                        showToast("请选择您的货品分类");
                        return;
                    }
                    if (CheckUtil.isEmpty(price)) {
                        showToast("货品价格不能为空");
                        return;
                    }
                    if (CheckUtil.isEmpty(number)) {
                        showToast("货品数量不能为空");
                        return;
                    }
                    if (CheckUtil.isEmpty(addressId)) {
                        showToast("请选择联系地址");
                        return;
                    }

                    if (CheckUtil.isEmpty(time)) {
                        showToast("请输入发布时长");
                        return;
                    }
                    if (CheckUtil.isEmpty(att)) {
                        showToast("请选择货品属性");
                        return;
                    }if (CheckUtil.isEmpty(info)) {
                        showToast("请选择详细地址");
                        return;
                    }

                    // The loading dialog stays up across the upload and commit(). uploadVideoSuc,
                    // the callbacks in uploadVideo and showErrorMsg dismiss it.
                    showLoadingDialog();
                    getPresenter().onVideoType();

                } else {
                    commit();

                }

            }
        });

        causeBeanArrayList = new ArrayList<>();
        causeBeanTwoArrayList = new ArrayList<>();
        initAdapter();
        initAdapterOfVideo();
        initDialog();

        // Attached last because afterTextChanged writes to mTvDialogMyDepositPrice, which
        // initDialog has just created.
        mEtReleaseTime.addTextChangedListener(this);
    }

    /**
     * Checks the fields in a fixed order and shows only the first missing one as a toast. It then
     * takes one of three paths: upload picked images first (finished in uploadImgSuc), publish a
     * new post with no images, or send an edit or re-list using only the server's existing image
     * paths.
     */
    private void commit() {
        String title = mEtReleaseTitle.getText().toString().trim();
        String price = mEtReleasePrice.getText().toString().trim();
        String number = mEtReleaseNumber.getText().toString().trim();
        String time = mEtReleaseTime.getText().toString().trim();
        String explain = mRtReleaseExplain.getText().toString().trim();
        String att = tvReleaseAttributes.getText().toString().trim();
        String info = tv_address_info.getText().toString().trim();
        newoldtype = att;
        SPUtil.put("attributes",att);
        if (CheckUtil.isEmpty(title)) {
            showToast("请填写您需要发布的标题");
            return;
        }
        if (CheckUtil.isEmpty(cate_id)) {
            showToast("请选择您的货品分类");
            return;
        }
        if (CheckUtil.isEmpty(price)) {
            showToast("货品价格不能为空");
            return;
        }
        if (CheckUtil.isEmpty(number)) {
            showToast("货品数量不能为空");
            return;
        }
        if (CheckUtil.isEmpty(addressId)) {
            showToast("请选择联系地址");
            return;
        }

        if (CheckUtil.isEmpty(time)) {
            showToast("请输入发布时长");
            return;
        }
        if (CheckUtil.isEmpty(att)) {
            showToast("请选择货品属性");
            return;
        }if (CheckUtil.isEmpty(info)) {
            showToast("请选择详细地址");
            return;
        }

        // 每次提交都重新拼图片串，失败后重试不会重复拼接上次的路径。
        imgs.setLength(0);
        // Any picked image forces an upload. New modes read the files from the grid, skipping its
        // last "" entry; edit and shelf modes use only the compressed paths of newly picked media,
        // since server images need no upload.
        if (selectImgList.size() > 0) {
            List<File> list = new ArrayList<>();
            if (TYPE_SUPPLY.equals(type) || TYPE_GOODS.equals(type)) {
                for (int i = 0; i < commonAdapter.getAllData().size(); i++) {
                    if (i != commonAdapter.getAllData().size() - 1) {
                        list.add(new File(commonAdapter.getAllData().get(i)));
                    }
                }
            } else {
                for (int i = 0; i < selectImgList.size(); i++) {
                    list.add(new File(selectImgList.get(i).getCompressPath()));
                }
            }
            getPresenter().uploadImg(list);
        } else if (TYPE_GOODS.equals(type)) {
            getPresenter().releaseSupplyAndDemand(LoginUtils.getInstance().readUserInfo().getId(), title, "2", cate_id, price, mPriceType, unitId, number, addressId, time, explain, "",longitude,latitude,videoUpdate, newoldtype);
        } else if (TYPE_SUPPLY.equals(type)) {
            getPresenter().releaseSupplyAndDemand(LoginUtils.getInstance().readUserInfo().getId(), title, "1", cate_id, price, mPriceType, unitId, number, addressId, time, explain, "",longitude,latitude,videoUpdate, newoldtype);
        } else {
            // Edit or shelf with nothing newly picked: only the server paths are sent. They are
            // joined as "a.jpg,b.jpg", with a comma before every path except the first.
            if (mImgs != null && mImgs.size() > 0) {
                for (String imgPath : mImgs) {
                    if (CheckUtil.isEmpty(imgs.toString())) {
                        imgs.append(imgPath);
                    } else {
                        imgs.append(",").append(imgPath);
                    }
                }
            }
            if (TYPE_GOODS_EDIT.equals(type) || TYPE_SUPPLY_EDIT.equals(type)) {
                 // The attribute label is shortened: "全新商品" gives "全新" and any other label gives
                 // "二手".
                 getPresenter().editingGoodsOnShelves(LoginUtils.getInstance().readUserInfo().getId(), mReleaseId, title, imgs.toString(), cate_id, price, unitId, number, addressId, explain, mPriceType,att.equals("全新商品") ? "全新" : "二手",longitude,latitude,time,videoUpdate, edit_type);

            } else if (TYPE_GOODS_SHELF.equals(type)||TYPE_SUPPLY_SHELF.equals(type)) {
                getPresenter().onTheShelf(LoginUtils.getInstance().readUserInfo().getId(), mReleaseId, title, imgs.toString(), cate_id, price, unitId, number, addressId, time, explain, mPriceType, att.equals("全新商品") ? "全新" : "二手");//status 0 或者 pay_price(需要支付的价格) 1
            }
        }

    }

    /**
     * Asks the user to confirm paying the amount currently shown in mTvDialogMyDepositPrice; the
     * caller writes that amount just before. Confirming opens the payment sheet, and cancelling
     * does nothing.
     */
    private void initPayDialog() {
        String depositPrice = mTvDialogMyDepositPrice.getText().toString();
        PromptDialog dialog = new PromptDialog(mContext, "亲，本次需要支付" + depositPrice + "个金币哦");
        dialog.setBtnText("取消", "去支付");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                mBaseDialog.show();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Creates the password prompt, the bottom unit picker and the bottom payment sheet once. Their
     * child views are looked up here and captured by the listeners.
     */
    private void initDialog() {
        mSetPasswordDialog = new PromptDialog(mContext, "您还未设置支付密码哦");
        mSetPasswordDialog.setBtnText("取消", "去设置");
        mSetPasswordDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                mSetPasswordDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                gotoActivity(SetPaymentPasswordActivity.class);
            }
        });

        mCompanyDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_company_layout;
            }
        };
        mCompanyDialog.setGravity(Gravity.BOTTOM);
        mCompanyDialog.setAnimation(R.style.DialogBottomAnim);
        mCompanyDialog.setHeightPercent(0.5f);
        ImageView dialogCompanyClose = (ImageView) mCompanyDialog.findViewById(R.id.dialog_company_close);
        dialogCompanyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyDialog.dismiss();
            }
        });
        ListView lvDialogCompany = (ListView) mCompanyDialog.findViewById(R.id.lv_dialog_company);
        unitAdapter = new BaseCommonAdapter<UnitBean.ListBean>(mContext, R.layout.lv_release_company_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, UnitBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_release_company_item_title, listBean.getName());
                if (index == position) {
                    holder.setTextColorRes(R.id.tv_release_company_item_title, R.color.theme_color);
                } else {
                    holder.setTextColorRes(R.id.tv_release_company_item_title, R.color.light_black);
                }
            }
        };
        lvDialogCompany.setAdapter(unitAdapter);
        // Picking a unit moves the highlight, stores its id in unitId and shows its name in both
        // unit labels. For example, a unit named 箱 shows "元/箱" beside the price.
        lvDialogCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                unitAdapter.notifyDataSetChanged();
                unitId = unitAdapter.getAllData().get(position).getId();
                mTvReleaseNumberCompany.setText(unitAdapter.getAllData().get(position).getName());
                mTvReleaseCompany.setText(String.format("元/%s", unitAdapter.getAllData().get(position).getName()));
                mCompanyDialog.dismiss();
            }
        });

        mBaseDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_my_deposit_layout;
            }
        };
        mBaseDialog.setGravity(Gravity.BOTTOM);
        mBaseDialog.setAnimation(R.style.DialogBottomAnim);
        mBaseDialog.setHeightPercent(0.6f);
        mTvDialogMyDepositPrice = (TextView) mBaseDialog.findViewById(R.id.tv_dialog_my_deposit_price);
        LinearLayout llDialogMyDepositPayBalance = (LinearLayout) mBaseDialog.findViewById(R.id.ll_dialog_my_deposit_pay_balance);
        CheckBox cbDialogMyDepositPayBalance = (CheckBox) mBaseDialog.findViewById(R.id.cb_dialog_my_deposit_pay_balance);
        LinearLayout llDialogMyDepositPayWx = (LinearLayout) mBaseDialog.findViewById(R.id.ll_dialog_my_deposit_pay_wx);
        // The wx and zfb rows are hidden, so the balance row, with payType "4", is the only choice
        // the sheet offers.
        llDialogMyDepositPayWx.setVisibility(View.GONE);
        CheckBox cbDialogMyDepositPayWx = (CheckBox) mBaseDialog.findViewById(R.id.cb_dialog_my_deposit_pay_wx);
        LinearLayout llDialogMyDepositPayZfb = (LinearLayout) mBaseDialog.findViewById(R.id.ll_dialog_my_deposit_pay_zfb);
        llDialogMyDepositPayZfb.setVisibility(View.GONE);
        CheckBox cbDialogMyDepositPayZfb = (CheckBox) mBaseDialog.findViewById(R.id.cb_dialog_my_deposit_pay_zfb);
        ImageView ivDialogMyDepositClose = (ImageView) mBaseDialog.findViewById(R.id.iv_dialog_my_deposit_close);
        ivDialogMyDepositClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();

            }
        });
        Button btnDialogMyDeposit = (Button) mBaseDialog.findViewById(R.id.btn_dialog_my_deposit);
        // Pays the fee for postMsgId with the selected method and the amount shown in the sheet.
        // The result comes back in issuingCostPaymentSuc or issuingCostPaymentFail.
        btnDialogMyDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType.equals("4")) {
                    getPresenter().issuingCostPayment(LoginUtils.getInstance().readUserInfo().getId(), postMsgId, payType, mTvDialogMyDepositPrice.getText().toString());
                } else {
                    getPresenter().issuingCostPayment(LoginUtils.getInstance().readUserInfo().getId(), postMsgId, payType, mTvDialogMyDepositPrice.getText().toString());
                }
                mBaseDialog.dismiss();
            }
        });
        // The three rows act as a radio group: each click checks its own box, unchecks the other
        // two and sets payType.
        llDialogMyDepositPayBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbDialogMyDepositPayBalance.setChecked(true);
                cbDialogMyDepositPayWx.setChecked(false);
                cbDialogMyDepositPayZfb.setChecked(false);
                payType = "4";

            }
        });
        llDialogMyDepositPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbDialogMyDepositPayBalance.setChecked(false);
                cbDialogMyDepositPayWx.setChecked(true);
                cbDialogMyDepositPayZfb.setChecked(false);
                payType = "2";


            }
        });
        llDialogMyDepositPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbDialogMyDepositPayBalance.setChecked(false);
                cbDialogMyDepositPayWx.setChecked(false);
                cbDialogMyDepositPayZfb.setChecked(true);
                payType = "3";
            }
        });

    }

    /**
     * Supply modes show the price-type row and use supply wording. goodsSetting changes only the
     * texts and leaves the price-type row as the layout defines it.
     */
    private void supplySetting() {
        mLlReleasePriceType.setVisibility(View.VISIBLE);
        mTvReleasePriceTitle.setText("货品价格");
        mEtReleasePrice.setHint("请输入货品价格");
        mTvReleaseNumberTitle.setText("货品供应量");
        mEtReleaseNumber.setHint("请输入货品供应量");
        mTvReleaseExplainTitle.setText("供货说明");
    }

    private void goodsSetting() {
        mTvReleasePriceTitle.setText("求货价格");
        mEtReleasePrice.setHint("请输入求货价格");
        mTvReleaseNumberTitle.setText("求货需求量");
        mEtReleaseNumber.setHint("请输入求货需求量");
        mTvReleaseExplainTitle.setText("求货说明");

    }

    /**
     * Sets up the image grid. Its data is the image paths followed by one "" entry, which is drawn
     * as the add button. Deleting keeps the grid and its backing lists in step; tapping the last
     * cell opens the picker, and any other cell opens the full-size viewer.
     */
    private void initAdapter() {
        selectImgList = new ArrayList<>();
        commonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.adapter_gridview) {
            @Override
            protected void convert(BaseViewHolder holder, final String s, final int position) {
                ImageView imageView = holder.getView(R.id.adapter_gridview_image);
                LinearLayout deleteView = holder.getView(R.id.adapter_gridview_delete);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Cells are square, each side a quarter of the screen width minus 50 dp. With a
                // 1080 px screen and dp2px(50) = 150, that is (1080 - 150) / 4 = 232 px after
                // integer division.
                layoutParams.height = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(50)) / 4;
                layoutParams.width = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(50)) / 4;
                imageView.setLayoutParams(layoutParams);
                if (CheckUtil.isEmpty(s)) {
                    deleteView.setVisibility(View.GONE);
                    GlideUtil.loadImg(mContext, R.mipmap.publish_photo, imageView);
                } else {
                    deleteView.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, s, imageView);
                }

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In new modes, grid positions match selectImgList one to one. In edit
                        // modes the first mImgs.size() positions are server images and the rest
                        // are picked ones. With two server images and the grid
                        // ["u1","u2","p1",""], deleting position 2 removes selectImgList[0].
                        if (TYPE_GOODS.equals(type) || TYPE_SUPPLY.equals(type)) {
                            selectImgList.remove(position);
                            getAllData().remove(position);
                        } else {
                            if (position <= mImgs.size() - 1) {

                                mImgs.remove(position);
                            } else {
                                selectImgList.remove(position - mImgs.size());
                            }
                            getAllData().remove(position);
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mGvsRelease.setAdapter(commonAdapter);
        commonAdapter.addData("");
        mGvsRelease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                // The "" cell is always last. New modes reopen the picker with the current
                // selection, for at most 9 in total. Other modes append: 3 images plus "" give
                // size 4 and allow 10 - 4 = 6 more, and size 10 means 9 are already there.
                if (clickPosition == commonAdapter.getAllData().size() - 1) {
                    if (type.equals(TYPE_GOODS) || type.equals(TYPE_SUPPLY)) {
                        selectPic(9);
                    } else {
                        if (commonAdapter.getAllData().size() >= 10) {
                            showToast("最多只能选择9张图片");
                        } else {
                            //判断是否已到图片上限
                            selectPic(10 - commonAdapter.getAllData().size());
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The viewer gets a copy without the trailing "", so clickPosition points at
                    // the same image.
                    ArrayList<String> listData = new ArrayList<>(commonAdapter.getAllData());
                    listData.remove(listData.size() - 1);
                    bundle.putInt("TouchImagePosition", clickPosition);
                    bundle.putStringArrayList("TouchImageList", listData);
                    gotoActivity(ShowLargerActivity.class, bundle);
                }
            }
        });
    }

    /**
     * @method Description:开启相机和图库,选择图片
     */

    private void selectPic(int number) {
        // New modes pass selectImgList as the preselection, so the picker returns the whole new
        // set and onActivityResult replaces the grid. Other modes start empty, and the result is
        // appended.
        if (TYPE_GOODS.equals(type) || TYPE_SUPPLY.equals(type)) {

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(number) //最大图片选择数量 int
                    .compress(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .selectionMedia(selectImgList)
                    .forResult(REQUEST_CODE_IMG);

        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(number) //最大图片选择数量 int
                    .compress(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .forResult(REQUEST_CODE_IMG);
        }
    }

    /**
     * @method Description:开启相机和图库,选择视频
     */

    private void selectVideo(int number) {
        // Both variants cap clips at 120 seconds. As in selectPic, only new modes preselect the
        // current list.
        if (TYPE_GOODS.equals(type) || TYPE_SUPPLY.equals(type)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(number) //最大视频选择数量 int
                    .videoMaxSecond(120)
                    .previewVideo(true)
                    .enableCrop(false)
                    .selectionMedia(selectVideoList)
                    .forResult(REQUEST_CODE_VIDEO);

        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(number) //最大视频选择数量 int
                    .previewVideo(true)
                    .videoMaxSecond(120)
                    .enableCrop(false)
                    .forResult(REQUEST_CODE_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker or screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMG:
                    if (TYPE_GOODS.equals(type) || TYPE_SUPPLY.equals(type)) {
                        // The picker returned the whole selection, so the list and the grid are
                        // rebuilt from it rather than added to.
                        selectImgList.clear();
                        selectImgList.addAll(PictureSelector.obtainMultipleResult(data));
                        //添加新图片之前，先清空原有数据(含末尾的"")
                        commonAdapter.getAllData().clear();
                        for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                            commonAdapter.getAllData().add(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                        }
                        //最后把原来的""添加上+
                        commonAdapter.getAllData().add("");
                        commonAdapter.notifyDataSetChanged();

                    } else {
                        // 编辑模式下结果只包含本次新选的图片：先移除 ""，再追加，保留已有图片和之前选的图片。
                        selectImgList.addAll(PictureSelector.obtainMultipleResult(data));
                        //添加新图片之前，先删除末尾的""
                        commonAdapter.getAllData().remove(commonAdapter.getAllData().size() - 1);
                        for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                            commonAdapter.getAllData().add(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                        }
                        //最后把原来的""添加上+
                        commonAdapter.getAllData().add("");
                        commonAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_CODE_ADDRESS:
                    // The contact address screen returns an AddressBean.ListBean under
                    // "resultData". Its id becomes addressId, which submit requires, and its area
                    // plus street form the label.
                    AddressBean.ListBean listBean = data.getParcelableExtra("resultData");
                    String areaInfo = listBean.getArea_info();
                    String address = listBean.getAddress();
                    addressId = listBean.getId();
                    mTvReleaseAddress.setText(areaInfo + address);
                    tv_address_info.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                    break;
                case REQUEST_CODE_VIDEO:

                    // New modes replace the single video. videoUrl ends up as the last returned
                    // path, which tells submit to upload the video first.
                    if (TYPE_GOODS.equals(type) || TYPE_SUPPLY.equals(type)) {
                        selectVideoList.clear();
                        selectVideoList.addAll(PictureSelector.obtainMultipleResult(data));
                        //添加新视频之前，先清空原有数据(含末尾的"")
                        commonAdapterOfVideo.getAllData().clear();
                        for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                            commonAdapterOfVideo.getAllData().add(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                            videoUrl = PictureSelector.obtainMultipleResult(data).get(i).getPath();
                            LogUtil.e("视频地址:" + videoUrl);
                        }
                        //最后把原来的""添加上+
                        commonAdapterOfVideo.getAllData().add("");
                        commonAdapterOfVideo.notifyDataSetChanged();

                    } else {
                        // Non-new modes append after removing the "" cell, and edit_type becomes
                        // "2", so editingGoodsOnShelves is sent "2" instead of the default "1".
                        selectVideoList.clear();
                        selectVideoList.addAll(PictureSelector.obtainMultipleResult(data));
                        //添加新视频之前，先删除末尾的""
                        commonAdapterOfVideo.getAllData().remove(commonAdapterOfVideo.getAllData().size() - 1);
                        for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                            commonAdapterOfVideo.getAllData().add(PictureSelector.obtainMultipleResult(data).get(i).getPath());
                            videoUrl = PictureSelector.obtainMultipleResult(data).get(i).getPath();
                        }
                        edit_type = "2";

                        //最后把原来的""添加上+
                        commonAdapterOfVideo.getAllData().add("");
                        commonAdapterOfVideo.notifyDataSetChanged();
                    }

                    break;
            }
            // ADDRESS_BAIDU is not handled in the switch, so it is checked here. Its result gives
            // the detailed address text and the lon/lat strings that go out with the post.
            if (requestCode==ADDRESS_BAIDU){
                String address = data.getStringExtra("address");
                longitude = data.getStringExtra("lon");
                latitude = data.getStringExtra("lat");
                tv_address_info.setText(address);
                tv_address_info.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
            }
        }
    }

    @Override
    public void requestData() {
        // Loads categories and the units for "0" in every mode. New modes also fetch the user's
        // default address through setRelease; edit and shelf modes fetch the post, and
        // getEditInfoSuc uses it to fill the form.
        getPresenter().linkageClassification();
        getPresenter().getUnit("0");
        if (type.equals(TYPE_SUPPLY) || type.equals(TYPE_GOODS)) {
            getPresenter().setRelease(LoginUtils.getInstance().readUserInfo().getId());

        }
        if (TYPE_GOODS_EDIT.equals(type) || TYPE_SUPPLY_EDIT.equals(type) || TYPE_GOODS_SHELF.equals(type) || TYPE_SUPPLY_SHELF.equals(type)) {
            getPresenter().getEditInfo(LoginUtils.getInstance().readUserInfo().getId(), mReleaseId);
        }
    }

    @OnClick({R.id.ll_release_type, R.id.tv_negotiable_price, R.id.tv_release_price, R.id.tv_release_company, R.id.ll_release_address,R.id.ll_release_address_info,R.id.ll_release_attributes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_release_attributes:
                 showAttributesDialog();
                break;
            case R.id.ll_release_type:
                AppUtil.hideKeyBoard(ReleaseActivity.this);
                PickViewUtils.setOnCauseSelect(mContext, "货品分类", causeBeanArrayList, causeBeanTwoArrayList, this);
                break;
            case R.id.tv_negotiable_price:
                // tv_negotiable_price selects price type "2" and tv_release_price selects type
                // "1". The selected button gets the theme background and white text, and the other
                // one turns gray.
                mPriceType = "2";
                mTvNegotiablePrice.setBackgroundResource(R.color.theme_color);
                mTvReleasePrice.setBackgroundResource(R.color.app_gray_bg);
                mTvReleasePrice.setTextColor(ContextCompat.getColor(mContext, R.color.app_gray_text));
                mTvNegotiablePrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case R.id.tv_release_price:
                mPriceType = "1";
                mTvNegotiablePrice.setBackgroundResource(R.color.app_gray_bg);
                mTvReleasePrice.setBackgroundResource(R.color.theme_color);
                mTvNegotiablePrice.setTextColor(ContextCompat.getColor(mContext, R.color.app_gray_text));
                mTvReleasePrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case R.id.tv_release_company:
                mCompanyDialog.show();
                break;
            case R.id.ll_release_address:
                Bundle bundle = new Bundle();
                bundle.putString("type", "select");
                // Opened for a result with "type" = "select"; the reply arrives under
                // REQUEST_CODE_ADDRESS.
                gotoActivity(ContactAddressActivity.class, bundle, REQUEST_CODE_ADDRESS);
                break;
            case R.id.ll_release_address_info:
                gotoActivity(AddressBaiduActivity.class,ADDRESS_BAIDU);
                break;
        }
    }


    /**
     * Shows the picked category path, stores the second value from the picker as cate_id and
     * reloads units for it. getUnitSuc then preselects the first unit.
     */
    @Override
    public void onCauseSelect(int oneIndex, int twoIndex, String result) {
        mTvReleaseType.setText(result);
        cate_id = String.valueOf(twoIndex);
        getPresenter().getUnit(String.valueOf(twoIndex));
    }

    /**
     * Only the two-level callback above carries a selection on this screen; this one does nothing.
     */
    @Override
    public void onCauseSelect(int oneIndex, String result) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Prices the duration field in every mode except edit. More than 7 days asks the server, and
     * calculateIssuingAmountSuc fills the text and amount. 7 or fewer shows the free notice and
     * clears the amount, so "8" requests a price and "7" does not. In shelf modes an empty field
     * shows the re-enter notice instead.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!type.equals(TYPE_SUPPLY_EDIT) && !type.equals(TYPE_GOODS_EDIT)) {
            if (!CheckUtil.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 7) {
                getPresenter().calculateIssuingAmount(s.toString());
            } else {
                if (type.equals(TYPE_GOODS_SHELF) || type.equals(TYPE_SUPPLY_SHELF)) {
                    if (CheckUtil.isEmpty(s.toString())) {
                        mTvReleaseExplain.setText("您需重新填写发布时长");
                        mTvDialogMyDepositPrice.setText("");
                    } else {
                        mTvReleaseExplain.setText("7天内免费发布，到期自动下架");
                        mTvDialogMyDepositPrice.setText("");
                    }
                } else {
                    mTvReleaseExplain.setText("7天内免费发布，到期自动下架");
                    mTvDialogMyDepositPrice.setText("");
                }
            }
        }
    }


    /**
     * For each top category it appends one CauseBean, with the id parsed as an int, and appends a
     * list of its children at the same index. The picker relies on both lists having the same
     * order and length.
     */
    @Override
    public void linkageClassificationSuc(LinkageClassificationBean data) {
        if (data.getList() != null && data.getList().size() > 0) {
            for (LinkageClassificationBean.ListBean listBean : data.getList()) {
                causeBeanArrayList.add(new CauseBean(Integer.parseInt(listBean.getId()), listBean.getName()));
                ArrayList<CauseBean> childList = new ArrayList<>();
                for (int i = 0; i < listBean.get_child().size(); i++) {
                    childList.add(new CauseBean(Integer.parseInt(listBean.get_child().get(i).getId()), listBean.get_child().get(i).getName()));
                }
                causeBeanTwoArrayList.add(childList);
            }
        }
    }

    /**
     * Finishes commit() once the picked images are on the server. commit() emptied imgs, so edit
     * and shelf modes first add the existing mImgs, then each uploaded save_path + save_name. For
     * example, mImgs ["a.jpg"] and an upload of "up/" + "c.jpg" give "a.jpg,up/c.jpg". The post is
     * then sent by the call that matches the mode.
     */
    @Override
    public void uploadImgSuc(UploadImgBean result) {
        String title = mEtReleaseTitle.getText().toString().trim();
        String price = mEtReleasePrice.getText().toString().trim();
        String number = mEtReleaseNumber.getText().toString().trim();
        String time = mEtReleaseTime.getText().toString().trim();
        String explain = mRtReleaseExplain.getText().toString().trim();
        if (TYPE_GOODS_EDIT.equals(type) || TYPE_SUPPLY_EDIT.equals(type) || TYPE_SUPPLY_SHELF.equals(type) || TYPE_GOODS_SHELF.equals(type)) {
            for (String imgPath : mImgs) {
                if (CheckUtil.isEmpty(imgs.toString())) {
                    imgs.append(imgPath);
                } else {
                    imgs.append(",").append(imgPath);
                }
            }
        }
        if (result.getResult() != null && result.getResult().size() > 0) {
            for (UploadImgBean.ResultBean resultBean : result.getResult()) {
                String imagePath = resultBean.getSave_path() + resultBean.getSave_name();
                if (CheckUtil.isEmpty(imgs.toString())) {
                    imgs.append(imagePath);
                } else {
                    imgs.append(",").append(imagePath);
                }
            }
        }
        if (TYPE_GOODS.equals(type)) {
            getPresenter().releaseSupplyAndDemand(LoginUtils.getInstance().readUserInfo().getId(), title, "2", cate_id, price, mPriceType, unitId, number, addressId, time, explain, imgs.toString(),longitude,latitude,videoUpdate, newoldtype);
        } else if (TYPE_SUPPLY.equals(type)) {
            getPresenter().releaseSupplyAndDemand(LoginUtils.getInstance().readUserInfo().getId(), title, "1", cate_id, price, mPriceType, unitId, number, addressId, time, explain, imgs.toString(),longitude,latitude,videoUpdate, newoldtype);
        } else if (TYPE_SUPPLY_EDIT.equals(type) || TYPE_GOODS_EDIT.equals(type)) {
            // Only "全新商品" maps to "全新"; any other label gives "二手".
            String att = tvReleaseAttributes.getText().toString().trim();
            String att_type ;
            if (att.equals("全新商品")){
                att_type = "全新";
            }else {
                att_type = "二手";
            }
            getPresenter().editingGoodsOnShelves(LoginUtils.getInstance().readUserInfo().getId(), mReleaseId, title, imgs.toString(), cate_id, price, unitId, number, addressId, explain, mPriceType,att_type,longitude,latitude,time,videoUpdate, edit_type);

        } else if (TYPE_GOODS_SHELF.equals(type) || TYPE_SUPPLY_SHELF.equals(type)) {
            //上架的时候需传属性参数
            String att = tvReleaseAttributes.getText().toString().trim();
            String att_type ;
            if (att.equals("全新商品")){
                att_type = "全新";
            }else {
                att_type = "二手";
            }
            getPresenter().onTheShelf(LoginUtils.getInstance().readUserInfo().getId(), mReleaseId, title, imgs.toString(), cate_id, price, unitId, number, addressId, time, explain, mPriceType, att_type);
        }
    }

    /**
     * Result of the presenter upload, used when video_status is "1". The first result's save_path
     * + save_name becomes videoUpdate, and commit() runs again with that server path.
     */
    @Override
    public void uploadVideoSuc(UploadVideoBean data) {
        if (data !=null && CheckUtil.isListNotEmpty(data.getResult())
                && data.getResult().size()>0){
            videoUpdate = data.getResult().get(0).getSave_path()+data.getResult().get(0).getSave_name();
            dismissLoadingDialog();
            // commit() does not look at videoUrl, so it sends videoUpdate without uploading the
            // video again.
            commit();
        }
        dismissLoadingDialog();
    }

    /**
     * Shows the daily cost and the total for the entered duration, and puts need_pay into the
     * payment sheet's amount, which initPayDialog and the pay button read.
     */
    @Override
    public void calculateIssuingAmountSuc(PriceBean result) {
        mTvReleaseExplain.setText("发布时长超过免费时长,一天需支付" + result.getDay_cost() + "金币，您需要支付" + result.getNeed_pay() + "金币");
        mTvDialogMyDepositPrice.setText(result.getNeed_pay());
    }

    @Override
    public void getUnitSuc(UnitBean data) {
        // The adapter is cleared first. If the new list is empty, the dialog stays empty while
        // unitId and the labels keep their earlier values.
        unitAdapter.clearData();
        // 切换分类后默认选中第一个单位，高亮也回到第一项。
        if (data != null && data.getList().size() > 0) {
            index = 0;
            unitAdapter.addAllData(data.getList());
            unitId = unitAdapter.getAllData().get(0).getId();
            mTvReleaseNumberCompany.setText(unitAdapter.getAllData().get(0).getName());
            mTvReleaseCompany.setText(String.format("元/%s", unitAdapter.getAllData().get(0).getName()));
        }
    }

    /**
     * If payment is required, it keeps the returned post id and amount and asks the user to
     * confirm. Otherwise it posts an EventBean with code 5 and closes.
     */
    @Override
    public void releaseSupplyAndDemandSuc(ReleaseSupplyDemandBean result) {
        if (result.isIs_pay()) {
            postMsgId = result.getPostMsg_id();
            mTvDialogMyDepositPrice.setText(result.getBe_pay_money());
            initPayDialog();
        } else {
            EventBus.getDefault().post(new EventBean((byte) 5));
            showToast("发布成功");
            finish();
        }
    }

    @Override
    public void releaseSupplyAndDemandFail(String errMsg) {
        // 清空本次拼好的图片串；重试时 commit 会重新拼接。
        imgs.setLength(0);
    }

    /**
     * The payment sheet is reached only from the new and shelf flows, and each posts its own event
     * code (5 or 6) before the screen closes.
     */
    @Override
    public void issuingCostPaymentSuc(PayResultBean data) {
        if (TYPE_SUPPLY.equals(type) || TYPE_GOODS.equals(type)) {
            EventBus.getDefault().post(new EventBean((byte) 5));
            showToast("发布成功");
        } else if (TYPE_SUPPLY_SHELF.equals(type) || TYPE_GOODS_SHELF.equals(type)) {
            EventBus.getDefault().post(new EventBean((byte) 6));
            showToast("上架成功");
        }
        finish();
    }

    /**
     * Runs Alipay's PayTask.payV2 with the server's order string on a new thread, because the call
     * blocks until payment ends. The result map goes to MyHandler, which was created on the
     * calling thread and handles the result there.
     */
    private void regToZFB(PayResultBean param) {
        myHandler = new MyHandler(ReleaseActivity.this);
        //orderResult=返回的阿里订单参数
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ReleaseActivity.this);
            Map<String, String> result = alipay.payV2(param.getData().getResult(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };
        //启动线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat PayReq from the server's prepay fields when the WeChat app is installed. The
     * type argument, not the field, picks extData; a value outside the new and shelf modes leaves
     * extData unset.
     */
    private void regToWx(PayResultBean bean, String type) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);//1、初始化微信api
        if (wxapi.isWXAppInstalled()) {

            wxapi.registerApp("YOUR_WECHAT_APP_ID");//2、注册APPID

            PayReq req = new PayReq();
            req.appId = bean.getData().getAppid();
            req.partnerId = bean.getData().getPartnerid();
            req.prepayId = bean.getData().getPrepayid();
            req.nonceStr = bean.getData().getNoncestr();
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            req.packageValue = bean.getData().getPackageX();
            req.sign = bean.getData().getSign();
            if (TYPE_SUPPLY.equals(type) || TYPE_GOODS.equals(type)) {
                req.extData = "type_supply";
            } else if (TYPE_SUPPLY_SHELF.equals(type) || TYPE_GOODS_SHELF.equals(type)) {
                req.extData = "type_supply_shelf";
            }
            wxapi.sendReq(req);
        } else {
            showToast("请安装微信");
        }
    }

    @Override
    public void issuingCostPaymentFail(String errMsg) {
        showToast(errMsg);
    }

    /**
     * Prefills the contact address for new posts when the user has one; spaces are removed from
     * the label.
     */
    @Override
    public void setReleaseSuc(SetReleaseBean data) {
        if (data.isHas_address()) {
            addressId = data.getAddress().getId();
            mTvReleaseAddress.setText(data.getAddress().getAddress().replace(" ", ""));
        }
    }

    /**
     * Fills the form from a stored post. The grid shows getImges(), minus a leading entry
     * containing "default_icon", plus the "" cell, while mImgs comes from splitting getImgs() on
     * commas. Deletion and commit assume mImgs lists the same images, in the same order, as the
     * grid's first cells.
     */
    @Override
    public void getEditInfoSuc(EditInfoBean data) {
        mEtReleaseTitle.setText(data.getTitle());
        mEtReleaseTitle.setSelection(mEtReleaseTitle.getText().toString().length());
        commonAdapter.clearData();
        List<String> list = new ArrayList<>();
        list.addAll(data.getImges());
        if (list.size() > 0) {
            if (list.get(0).contains("default_icon")) {
                list.remove(0);
            }
            commonAdapter.addAllData(list);
        }
        commonAdapterOfVideo.clearData();
        latitude = data.getLat();
        longitude = data.getLng();
        List<String> video = new ArrayList<>();
        // A stored video becomes the first cell, and videoUpdate is set to its path, so submitting
        // without changes sends it again. videoUrl stays empty, so no upload happens.
        if (CheckUtil.isNotEmpty(data.getVideo())){
            video.add(data.getVideo());
            video.add("");
            videoUpdate = data.getVideo();
            commonAdapterOfVideo.addAllData(video);
        }else {
            commonAdapterOfVideo.addData("");
        }
        tv_address_info.setText(data.getAddress_detail());
        commonAdapter.addData("");
        // Copied into an ArrayList because grid deletion removes from mImgs, and the fixed-size
        // list from Arrays.asList would reject that.
        mImgs = new ArrayList<>(Arrays.asList(data.getImgs().split(",")));
        String typeResult = data.getCate_parent() + ">" + data.getCate_name();
        mTvReleaseType.setText(typeResult);
        cate_id = data.getCate_id();
        // Any newoldtype containing "二手" shows "二手商品". Everything else, including a null value
        // that String.valueOf turns into "null", shows "全新商品".
        tvReleaseAttributes.setText(String.valueOf(data.getNewoldtype()).contains("二手") ? "二手商品" : "全新商品");
        mTvReleaseCompany.setText(String.format("元/%s", data.getUnit_name()));
        mTvReleaseNumberCompany.setText(data.getUnit_name());
        unitId = data.getUnit_id();
        mEtReleasePrice.setText(data.getPrice());
        if ("1".equals(data.getPrice_type())) {
            mPriceType = "1";
            mTvNegotiablePrice.setBackgroundResource(R.color.app_gray_bg);
            mTvReleasePrice.setBackgroundResource(R.color.theme_color);
            mTvNegotiablePrice.setTextColor(ContextCompat.getColor(mContext, R.color.app_gray_text));
            mTvReleasePrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if ("2".equals(data.getPrice_type())) {
            mPriceType = "2";
            mTvNegotiablePrice.setBackgroundResource(R.color.theme_color);
            mTvReleasePrice.setBackgroundResource(R.color.app_gray_bg);
            mTvReleasePrice.setTextColor(ContextCompat.getColor(mContext, R.color.app_gray_text));
            mTvNegotiablePrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        mEtReleaseNumber.setText(data.getNumber());
        mTvReleaseAddress.setText(data.getAddress());
        addressId = data.getAddress_id();
        // Only edit modes restore the duration. afterTextChanged ignores edit modes, so this does
        // not start a fee request; shelf modes leave the field empty for the user to fill in
        // again.
        if (TYPE_SUPPLY_EDIT.equals(type) || TYPE_GOODS_EDIT.equals(type)) {
            mEtReleaseTime.setText(data.getDay());
        }
        mRtReleaseExplain.setText(data.getExplain());

    }

    /**
     * Reports RESULT_OK to the activity that started this screen, then closes.
     */
    @Override
    public void editingGoodsOnShelvesSuc(CommonBean data) {
        showToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Status "0" posts event code 6 and closes. Status "1" sets mReleaseId as the post to pay for,
     * puts pay_price into the sheet and asks for confirmation. Any other status does nothing.
     */
    @Override
    public void onTheShelfSuc(OnTheShelfBean data) {
        if ("0".equals(data.getStatus())) {
            showToast("上架成功");
            EventBus.getDefault().post(new EventBean((byte) 6));
            finish();
        } else if ("1".equals(data.getStatus())) {
            postMsgId = mReleaseId;
            mTvDialogMyDepositPrice.setText(data.getPay_price());
            initPayDialog();
        }

    }

    /**
     * Second upload route: the string from data.getData() is passed to uploadVideo as the upload
     * key.
     */
    @Override
    public void onVideoToken(VideoTokenBean data) {
        if (data !=null){
            uploadVideo(data.getData());
        }
    }

    /**
     * Chooses how the picked video is uploaded. Status "1" sends the file through the presenter
     * (then uploadVideoSuc); any other status requests a key and uploads with UploadUtil (then
     * onVideoToken and uploadVideo).
     */
    @Override
    public void onVideoType(VideoTypeBean data) {
        if (data !=null){
            if ("1".equals(data.getVideo_status())){
                List<File> file = new ArrayList<>();
                file.add(new File(videoUrl));
                getPresenter().uploadVideo(file);
            }else {
                getPresenter().onVideoToken();
            }
        }

    }

    /**
     * Shared failure path for presenter calls. It also closes the loading dialog opened on submit.
     */
    @Override
    public void showErrorMsg(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }


    /**
     * Bottom dialog for the new or used attribute. Each choice sets the label and stores it under
     * "attributes" in SPUtil, which is the value initView shows first in edit modes.
     */
    public void showAttributesDialog(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_new_old,null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(null);
        Display dm = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is set to the display width in pixels, so the dialog spans the screen.
        lp.width = dm.getWidth();
        dialog.getWindow().setAttributes(lp);
        TextView tv_new = (TextView) window.findViewById(R.id.select_new_tv);
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvReleaseAttributes.setText("全新商品");
                SPUtil.put("attributes",tvReleaseAttributes.getText().toString().trim());

                dialog.dismiss();
            }
        });
        TextView tv_old = (TextView) window.findViewById(R.id.select_old_tv);
        tv_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvReleaseAttributes.setText("二手商品");
                SPUtil.put("attributes",tvReleaseAttributes.getText().toString().trim());

                dialog.dismiss();
            }
        });
        TextView tv_cancel= (TextView) window.findViewById(R.id.select_cancel_tv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

    }

    /**
     * Sets up the one-video grid the same way as the image grid: a path cell with a play icon and
     * a delete button, followed by the "" add cell.
     */
    public void initAdapterOfVideo() {
        selectVideoList = new ArrayList<>();
        commonAdapterOfVideo = new BaseCommonAdapter<String>(mContext, R.layout.adapter_gridview) {
            @Override
            protected void convert(BaseViewHolder holder, final String s, final int position) {
                ImageView imageView = holder.getView(R.id.adapter_gridview_image);
                LinearLayout deleteView = holder.getView(R.id.adapter_gridview_delete);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                ImageView centerIv = holder.getView(R.id.adapter_gridview_center_iv);
                centerIv.setImageResource(R.mipmap.b_play);
                if (CheckUtil.isEmpty(s)){
                    centerIv.setVisibility(View.GONE);
                }else {
                    centerIv.setVisibility(View.VISIBLE);

                }
                layoutParams.height = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(50)) / 4;
                layoutParams.width = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(50)) / 4;
                imageView.setLayoutParams(layoutParams);
                if (CheckUtil.isEmpty(s)) {
                    deleteView.setVisibility(View.GONE);
                    GlideUtil.loadImg(mContext, R.mipmap.postimageicon, imageView);
                } else {
                    deleteView.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, s, imageView);
                }

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting clears both videoUrl and videoUpdate, so the next submit sends
                        // no video. Non-new modes also set edit_type to "2".
                        if (TYPE_GOODS.equals(type) || TYPE_SUPPLY.equals(type)) {
                            videoUpdate = "";
                            videoUrl = "";
                            selectVideoList.remove(position);
                            getAllData().remove(position);
                        } else {
                            edit_type = "2";
                            videoUpdate = "";
                            videoUrl = "";
                            getAllData().remove(position);
                        }
                        commonAdapterOfVideo.notifyDataSetChanged();
                    }
                });
            }
        };
        mVideoRelease.setAdapter(commonAdapterOfVideo);
        commonAdapterOfVideo.addData("");
        mVideoRelease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                // At most one video: size 2 means a video plus the "" cell. Otherwise one clip is
                // requested (2 - 1 = 1 in non-new modes).
                if (clickPosition == commonAdapterOfVideo.getAllData().size() - 1) {
                    if (type.equals(TYPE_GOODS) || type.equals(TYPE_SUPPLY)) {
                        if (commonAdapterOfVideo.getAllData().size() >= 2) {
                            showToast("最多只能选择1个视频");
                        } else {
                            selectVideo(1);
                        }
                    } else {
                        if (commonAdapterOfVideo.getAllData().size() >= 2) {
                            showToast("最多只能选择1个视频");
                        } else {
                            //判断是否已到视频上限
                            selectVideo(2 - commonAdapterOfVideo.getAllData().size());
                        }
                    }
                } else {
                    //预览视频
                    if (commonAdapterOfVideo.getCount() >0){
                        // Other cells play their stored path, local or server, through
                        // PictureSelector's external video player.
                        PictureSelector.create(ReleaseActivity.this).externalPictureVideo(commonAdapterOfVideo.getDataByPosition(clickPosition));
                    }


                }
            }
        });
    }

    /**
     * Uploads videoUrl with UploadUtil using the key from onVideoToken. On success the returned
     * URL goes into videoUpdate and commit() runs again. On failure a toast appears and the form
     * stays as it is, so the user can submit again.
     */
    private void uploadVideo(String key){
        LogUtil.e("视频地址:" + videoUrl);
        showLoadingDialog("上传中...");
        int index = new Random().nextInt(ConstantUtil.bottomName.length);
        String value = ConstantUtil.bottomName[index];
        UploadUtil.uploadFile(videoUrl, key, new UploadUtil.UploadCallBack() {
            @Override
            public void success(String url) {
                LogUtil.e("上传成功"+url);
                videoUpdate = url;
                dismissLoadingDialog();
                commit();
            }

            @Override
            public void fail(String picturePath, ResponseInfo info) {
                dismissLoadingDialog();
                showToast("上传失败");
                LogUtil.e("上传失败"+info.error);
            }
        });
    }

    /**
     * Receives the Alipay result on the thread the handler was created on. Being a static class
     * that holds the activity weakly, it lets a closed screen be collected while payment is still
     * running, and it skips the work when the activity is gone.
     */
    public static class MyHandler extends Handler {
        private WeakReference<Activity> activityWeakReference;

        MyHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReleaseActivity activity = (ReleaseActivity) activityWeakReference.get();
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            String resultStatus = "";
            // Only the "resultStatus" entry is read. If it is missing, the status stays "" and
            // counts as not successful.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().equals("resultStatus")) {
                    resultStatus = entry.getValue();
                    break;
                }
            }
            // Only "9000" leads to the success path. New modes post codes 5 and 11, shelf modes
            // post 6, then the screen closes; any other status leaves the screen open.
            if ("9000".equals(resultStatus)) {
                if (null != activity) {
                    if (TYPE_SUPPLY.equals(activity.type) || TYPE_GOODS.equals(activity.type)) {
                        EventBus.getDefault().post(new EventBean((byte) 5));
                        EventBus.getDefault().post(new EventBean((byte) 11));
                        activity.showToast("发布成功");
                    } else if (TYPE_SUPPLY_SHELF.equals(activity.type) || TYPE_GOODS_SHELF.equals(activity.type)) {
                        EventBus.getDefault().post(new EventBean((byte) 6));
                        activity.showToast("上架成功");
                    }
                    activity.finish();
                }

            }
        }
    }

}
