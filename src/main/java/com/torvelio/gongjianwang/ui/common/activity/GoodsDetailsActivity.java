/*
 * Shows the details of one supply or demand post and lets the viewer act on it. initView reads the
 * post id and launch type from the Intent extras, builds the adapters and reusable dialogs, and
 * requestData asks GoodsDetailsPresenter for the details. The presenter answers through the ...Suc
 * and ...Fail callbacks, which fill the banner, texts and related-post list, and choose the
 * owner's action buttons. Showing the publisher's phone or address is a chain of steps: fetch the
 * publisher info, then, if it is not yet unlocked, ask the user to set a payment password or pay
 * coins before the info is cached. Successful owner actions post EventBean flags, set RESULT_OK
 * and close the screen.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.common.bean.OtherPostBean;
import com.torvelio.gongjianwang.ui.common.bean.PublisherInformationBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseDetailsBean;
import com.torvelio.gongjianwang.ui.common.contract.GoodsDetailsContract;
import com.torvelio.gongjianwang.ui.common.presenter.GoodsDetailsPresenter;
import com.torvelio.gongjianwang.ui.mine.activity.RetrievePaymentPasswordStepOneActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SetPaymentPasswordActivity;
import com.torvelio.gongjianwang.util.AppUtil;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PhoneUtil;
import com.torvelio.gongjianwang.util.PopupWindowUtil;
import com.torvelio.gongjianwang.widget.BtnLinearLayout;
import com.torvelio.gongjianwang.widget.GlideImageLoader;
import com.torvelio.gongjianwang.widget.Keyboard;
import com.torvelio.gongjianwang.widget.PayEditText;
import com.luck.picture.lib.PictureSelector;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.RoundImageView;
import com.yang.base.widgets.StatusBarView;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of GoodsDetailsContract: every presenter request made here returns
 * through one of the callback methods below. It also listens to the outer NestedScrollView so that
 * the title bar fades in while the page scrolls. Refresh is its main-thread EventBus subscriber.
 */
@BindEventBus
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View, NestedScrollView.OnScrollChangeListener {

    /**
     * Values read under KEY_TYPE. Only TYPE_LOWER_FRAME changes behaviour here: it sets the
     * initial button bar, the delete prompt text and which delete request is sent. TYPE_HOME and
     * TYPE_MY_RELEASE fall through with no setup of their own.
     */
    public static final String TYPE_LOWER_FRAME = "lowerFrame";
    public static final String TYPE_MY_RELEASE = "myRelease";
    public static final String TYPE_HOME = "home";
    /**
     * Extra keys read in initView. The related-post list on this screen uses the same keys to open
     * another details screen.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    /**
     * Labels for the 12 keypad cells, row by row. Index 0–8 are digits 1–9, index 9 is blank,
     * index 10 is 0 and index 11 is backspace. onKeyClick in initPassword depends on these exact
     * positions.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
    /**
     * Request code used only for the edit screen. onActivityResult reloads the details when that
     * screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    @BindView(R.id.rv_goods_details)
    RecyclerView mRvGoodsDetails;
    @BindView(R.id.tv_goods_details_title)
    TextView mTvGoodsDetailsTitle;
    @BindView(R.id.tv_goods_details_address_and_name)
    TextView mTvGoodsDetailsAddressAndName;
    @BindView(R.id.tv_goods_details_category)
    TextView mTvGoodsDetailsCategory;
    @BindView(R.id.tv_goods_details_type)
    TextView mTvGoodsDetailsType;
    @BindView(R.id.tv_goods_details_price)
    TextView mTvGoodsDetailsPrice;
    @BindView(R.id.tv_goods_details_price_type)
    TextView mTvGoodsDetailsPriceType;
    @BindView(R.id.tv_goods_details_number)
    TextView mTvGoodsDetailsNumber;
    @BindView(R.id.tv_goods_details)
    TextView mTvGoodsDetails;
    @BindView(R.id.tv_goods_details_time)
    TextView mTvGoodsDetailsTime;
    @BindView(R.id.riv_goods_details_user_icon)
    RoundImageView mRivGoodsDetailsUserIcon;
    @BindView(R.id.tv_goods_details_user_name)
    TextView mTvGoodsDetailsUserName;
    @BindView(R.id.tv_goods_details_user_real)
    TextView mTvGoodsDetailsUserReal;
    @BindView(R.id.tv_goods_details_user_phone)
    TextView mTvGoodsDetailsUserPhone;
    @BindView(R.id.bll_goods_details_supply_demand)
    BtnLinearLayout mBllGoodsDetailsSupplyDemand;
    @BindView(R.id.sv_goods_details)
    NestedScrollView mSvGoodsDetails;
    @BindView(R.id.cb_goods_details_home_collect)
    CheckBox mCbGoodsDetailsHomeCollect;
    @BindView(R.id.ll_goods_details_home)
    LinearLayout mLlGoodsDetailsHome;
    @BindView(R.id.iv_goods_details_return)
    ImageView mIvGoodsDetailsReturn;
    @BindView(R.id.iv_goods_details_report)
    ImageView mIvGoodsDetailsReport;
    @BindView(R.id.banner_goods_details)
    Banner mBannerGoodsDetails;
    @BindView(R.id.rl_goods_details_title)
    RelativeLayout mRlGoodsDetailsTitle;
    @BindView(R.id.sbv_goods_details)
    StatusBarView mSbvGoodsDetails;
    @BindView(R.id.lvs_goods_details)
    ListViewScroll mLvsGoodsDetails;
    @BindView(R.id.iv_goods_details_share)
    ImageView mIvGoodsDetailsShare;
    @BindView(R.id.banner_goods_det_paly)
    ImageView iv_paly;
    /**
     * Backs the ListViewScroll under the details and receives the same entries as the banner, so a
     * video URL also appears here as its first item.
     */
    private BaseCommonAdapter<String> stringBaseCommonAdapter;
    private BaseDialog mPasswordDialog;
    private PayEditText payEditText;
    /**
     * Holds "1" or "2", copied from the loaded post's type. It stays null until such a post loads.
     * While it is null the collect tap sends nothing, and the edit and shelf bundles carry only
     * the id.
     */
    String mReleaseType;
    /**
     * Text view inside mAddressDialog. The publisher-info callbacks fill it before the dialog is
     * shown.
     */
    TextView tvDialogGoodsDetailsAddress;
    /**
     * Set to "1" by the look-address tap and "2" by the call tap. getPublisherInformationSuc reads
     * it to decide which dialog to open once the contact data arrives.
     */
    private String mOperationType;
    private String type;
    private String id;
    /**
     * Cached contact data from publisher info. While a value is empty, the matching tap fetches it
     * first instead of showing its dialog.
     */
    private String mPhone;
    private String mAddress;
    /**
     * Bottom sheet with one button per share platform. It opens only after the share URL has been
     * fetched.
     */
    private BaseDialog mShareDialog;
    private CommonAdapter<OtherPostBean> beanCommonAdapter;
    private PromptDialog mDeleteDialog;
    private PromptDialog mLowerFrameDialog;
    private PromptDialog mReachDealDialog;
    private PromptDialog mSetPasswordDialog;
    /**
     * Second step of the payment chain: mMoneyDialog confirm opens it, and its pay button opens
     * the password dialog.
     */
    private BaseDialog mPaymentDialog;
    private TextView mTvDialogPaymentPrice;
    private TextView mTvDialogPaymentAccountNumber;
    /**
     * First step of the payment chain, telling the user how many coins are needed.
     */
    private PromptDialog mMoneyDialog;
    /**
     * Coin amount sent with the payment request. The initial "5" only goes into the first text of
     * mMoneyDialog. getPublisherInformationSuc replaces both the value and the text with
     * need_points before that dialog is shown.
     */
    private String money = "5";
    private BaseDialog mAddressDialog;
    /**
     * Filled by getGoodsDetailsSharUrlSuc just before the share dialog opens. share() uses it as
     * the web link.
     */
    private String mShareUrl;
    /**
     * Banner entries for the current load: the video URL first when there is one, then the images.
     * It is also the source of the image list and the share thumbnail.
     */
    List<String> BannerStrings;
    private int typeVideo = 0;//0图片 1视频

    @Override
    public GoodsDetailsPresenter initPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // The RecyclerView sits inside mSvGoodsDetails. Turning off its own nested scrolling
        // leaves all scrolling to the outer view. setHasFixedSize(false) lets its height follow
        // the number of related posts.
        mRvGoodsDetails.setNestedScrollingEnabled(false);
        mRvGoodsDetails.setHasFixedSize(false);

        // Scroll events drive the title-bar fade in onScrollChange.
        mSvGoodsDetails.setOnScrollChangeListener(this);

        // Without extras, type and id stay null, so the empty check below finishes the screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
            id = bundle.getString(KEY_ID);
        }
        if (CheckUtil.isNotEmpty(type)) {
            switch (type) {
                case TYPE_HOME:
                    break;
                case TYPE_MY_RELEASE:
                    break;
                // Hidden posts start with delete and shelve buttons. If the loaded post belongs to
                // the user, getReleaseDetailsSuc later replaces them according to its status.
                case TYPE_LOWER_FRAME:
                    mBllGoodsDetailsSupplyDemand.setVisibility(View.VISIBLE);
                    mBllGoodsDetailsSupplyDemand.removeAllViews();
                    mBllGoodsDetailsSupplyDemand.addBtnByTitle("删除", 14);
                    mBllGoodsDetailsSupplyDemand.addBtnByTitle("上架", 14);
                    break;
                default:
                    break;
            }
        } else {
            // finish() does not return from initView, so the setup below still runs before the
            // activity closes.
            finish();
        }
        // Dispatches on the button title text, so each case string must match exactly what
        // addBtnByTitle was given.
        mBllGoodsDetailsSupplyDemand.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String title) {
                switch (title) {
                    case "编辑":
                        Bundle bundle1 = new Bundle();
                        // The edit screen is told whether to edit a supply ("1") or a demand ("2")
                        // post.
                        if ("1".equals(mReleaseType)) {
                            //提供
                            bundle1.putString("type", "SupplyEdit");
                        } else if ("2".equals(mReleaseType)) {
                            //找货
                            bundle1.putString("type", "goodsEdit");
                        }
                        bundle1.putString("id", id);
                        // Started for a result, so a RESULT_OK return reloads this screen through
                        // onActivityResult.
                        gotoActivity(ReleaseActivity.class, bundle1, REQUEST_CODE_EDIT);
                        break;
                    case "上架":
                        Bundle bundle2 = new Bundle();
                        if ("1".equals(mReleaseType)) {
                            bundle2.putString("type", "SupplyEditShelf");
                        } else if ("2".equals(mReleaseType)) {
                            bundle2.putString("type", "goodsShelf");
                        }
                        bundle2.putString("id", id);
                        // Started without a request code, so returning from it does not reload
                        // here.
                        gotoActivity(ReleaseActivity.class, bundle2);
                        break;
                    case "下架":
                        mLowerFrameDialog.show();
                        break;
                    case "删除":
                        // A hidden post gets its own prompt text. The confirm handler in
                        // initDialog checks the same type to choose the delete request.
                        if (type.equals(TYPE_LOWER_FRAME)) {
                            mDeleteDialog.setContent("确定删除该下架货品吗？");
                        }
                        mDeleteDialog.show();
                        break;
                    case "达成交易":
                        mReachDealDialog.show();
                        break;
                }
            }
        });
        // Must exist before the details load, because getReleaseDetailsSuc clears and refills it.
        BannerStrings = new ArrayList<>();
        initAdapter();
        // Builds every reusable dialog now, so the click handlers and callbacks find them
        // non-null.
        initDialog();

        //轮播监听
        initBannerListeners();
    }

    /**
     * Ties the banner's page and click events to the video entry. A video is always added first,
     * so it sits at position 0 whenever typeVideo is 1.
     */
    private void initBannerListeners() {
        mBannerGoodsDetails.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play icon is shown only on the video page. For example, a video with two
                // images shows it at position 0 and hides it at 1 and 2.
                if (typeVideo == 1) {
                    if (iv_paly != null) {
                        if (position == 0) {
                            iv_paly.setVisibility(View.VISIBLE);
                        } else {
                            iv_paly.setVisibility(View.GONE);
                        }
                    }
                }
                // Logs every selected page position, whether or not there is a video.
                LogUtil.e("走了:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBannerGoodsDetails.setOnBannerListener(new OnBannerListener() {//点击监听
            @Override
            public void OnBannerClick(int position) {
                // Only a click on the video entry does anything. It passes the video URL to the
                // picture library's external video player, and clicks on images are ignored.
                if (typeVideo == 1) {
                    if (position == 0) {
                        PictureSelector.create(GoodsDetailsActivity.this).externalPictureVideo(BannerStrings.get(position));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放轮播播放器
        if (mBannerGoodsDetails != null) {
            // Releases the banner's resources. The null check covers the case where views were
            // never bound.
            mBannerGoodsDetails.releaseBanner();
        }
    }

    /**
     * Builds a new bottom password dialog on each call and opens it. Entered digits go into the
     * PayEditText, and a full entry submits the payment.
     */
    private void initPassword() {
        mPasswordDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_recharge;
            }
        };
        mPasswordDialog.setAnimation(R.style.DialogBottomAnim);
        mPasswordDialog.setGravity(Gravity.BOTTOM);
        ((TextView) mPasswordDialog.findViewById(R.id.tv_forgetPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RetrievePaymentPasswordStepOneActivity.class);
            }
        });
        ((ImageView) mPasswordDialog.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordDialog.dismiss();
            }
        });
        payEditText = (PayEditText) mPasswordDialog.findViewById(R.id.PayEditText_pay);
        Keyboard keyboardView = (Keyboard) mPasswordDialog.findViewById(R.id.KeyboardView_pay);
        // The keypad gets the 12 KEY labels, which fixes the positions checked in onKeyClick.
        keyboardView.setKeyboardKeys(KEY);//传入数字键盘参数
        keyboardView.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {//点击监听
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0–8 and 10 add their digit, position 11 removes the last one, and the
                // blank cell at 9 does nothing. For example, tapping positions 0, 10, 11 leaves
                // "1".
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 11) {
                    payEditText.remove();
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {//密码输入监听
            @Override
            public void onInputFinished(String password) {
                // Sends the logged-in user id, the entered password, the current money and the
                // post id. The answer arrives through payPublisherInformationSuc or
                // payPublisherInformationFail.
                getPresenter().payPublisherInformation(LoginUtils.getInstance().readUserInfo().getId(), password, money, id);
            }
        });

        mPasswordDialog.show();
    }

    /**
     * Shows a prompt with the cached phone number. Confirm passes it to PhoneUtil.call with
     * Intent.ACTION_DIAL, and cancel does nothing.
     */
    private void initCallPhone() {
        PromptDialog promptDialog = new PromptDialog(mContext, "电话：" + mPhone, "如您拨打电话后信息不存在请您\n及时点击“反馈”按钮");
        promptDialog.setBtnText("取消", "拨打");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PhoneUtil.call(mContext, mPhone, Intent.ACTION_DIAL);
            }
        });
        promptDialog.show();
    }

    /**
     * Creates the dialogs that are reused across taps. The coin prompt leads to the payment sheet,
     * which leads to initPassword. Delete, hide and deal prompts each send one presenter request
     * with the user id and post id.
     */
    private void initDialog() {


        // Shown instead of the payment chain when the user's pay_password field is "0".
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

        //付款弹框
        mPaymentDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_payment_layout;
            }
        };
        mPaymentDialog.setGravity(Gravity.BOTTOM);
        mPaymentDialog.setAnimation(R.style.DialogBottomAnim);
        // The payment sheet takes 60% of the screen height.
        mPaymentDialog.setHeightPercent(0.6f);
        Button btnDialogPayment = mPaymentDialog.findViewById(R.id.btn_dialog_payment);
        mTvDialogPaymentPrice = mPaymentDialog.findViewById(R.id.tv_dialog_payment_price);
        mTvDialogPaymentAccountNumber = mPaymentDialog.findViewById(R.id.tv_dialog_payment_account_number);
        btnDialogPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password step first and then dismisses the payment sheet.
                initPassword();
                mPaymentDialog.dismiss();
            }
        });
        ((ImageView) mPaymentDialog.findViewById(R.id.iv_dialog_payment_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentDialog.dismiss();
            }
        });

        // Built with the default money. getPublisherInformationSuc resets its text to the server's
        // amount before each show.
        mMoneyDialog = new PromptDialog(mContext, "亲，首次需支付" + money + "个金币哦");
        mMoneyDialog.setBtnText("取消", "去支付");
        mMoneyDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                mPaymentDialog.show();
            }
        });

        mDeleteDialog = new PromptDialog(mContext, "确认删除该发布货品吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {

            @Override
            public void onConfirm() {
                //删除
                if (!type.equals(TYPE_LOWER_FRAME)) {
                    getPresenter().myReleaseDelete(LoginUtils.getInstance().readUserInfo().getId(), id);
                } else if (type.equals(TYPE_LOWER_FRAME)) {
                    getPresenter().deleteLowerShelves(LoginUtils.getInstance().readUserInfo().getId(), id);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Confirming hides the post. myReleaseLowerFrameSuc then closes the screen.
        mLowerFrameDialog = new PromptDialog(mContext, "确认下架该发布货品吗？");
        mLowerFrameDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                getPresenter().myReleaseLowerFrame(LoginUtils.getInstance().readUserInfo().getId(), id);
            }
        });

        // Confirming marks the post as dealt. myReleaseReachDealSuc then closes the screen.
        mReachDealDialog = new PromptDialog(mContext, "确认该货品达成交易吗？");
        mReachDealDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                getPresenter().myReleaseReachDeal(LoginUtils.getInstance().readUserInfo().getId(), id);
            }
        });
        // Each platform button checks by package name that the matching client app is installed.
        // It shares to that platform or shows a toast, and dismisses the sheet either way.
        mShareDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_share_layout;
            }
        };
        mShareDialog.setGravity(Gravity.BOTTOM);
        mShareDialog.setAnimation(R.style.DialogBottomAnim);
        ((TextView) mShareDialog.findViewById(R.id.tv_dialog_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        (mShareDialog.findViewById(R.id.tv_share_wx)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isAppInstalled(mContext, "com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    showToast("请先安装微信客户端");
                }
                mShareDialog.dismiss();
            }
        });
        (mShareDialog.findViewById(R.id.tv_share_qq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                    share(SHARE_MEDIA.QQ);
                } else {
                    showToast("请先安装QQ客户端");
                }
                mShareDialog.dismiss();
            }
        });
        (mShareDialog.findViewById(R.id.tv_share_pyu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isAppInstalled(mContext, "com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    showToast("请先安装微信客户端");
                }
                mShareDialog.dismiss();
            }
        });
        (mShareDialog.findViewById(R.id.tv_share_qzero)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isAppInstalled(mContext, "com.tencent.mobileqq")) {
                    share(SHARE_MEDIA.QZONE);
                } else {
                    showToast("请先安装QQ客户端");
                }
                mShareDialog.dismiss();
            }
        });
        // Centred dialog showing the publisher's address. Its select button passes mAddress to
        // PopupWindowUtil.initNavigation, with every other text argument empty.
        mAddressDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_goods_details_address_layout;
            }
        };
        ImageView ivDialogGoodsDetailsAddressClose = mAddressDialog.findViewById(R.id.iv_dialog_goods_details_address_close);
        tvDialogGoodsDetailsAddress = mAddressDialog.findViewById(R.id.tv_dialog_goods_details_address);
        TextView tvSelectAddress = mAddressDialog.findViewById(R.id.tv_select_address);
        ivDialogGoodsDetailsAddressClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressDialog.dismiss();
            }
        });
        tvSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowUtil.initNavigation(mContext, 1, "", "", "", "", "", mAddress);
                mAddressDialog.dismiss();
            }
        });
        // Cancelling is turned off, so the dialog closes through its own close or select buttons.
        mAddressDialog.setCanCancel(false);
        mAddressDialog.setGravity(Gravity.CENTER);
        mAddressDialog.setAnimation(R.style.DialogCentreAnim);
        mAddressDialog.setWidthPercent(0.85f);
    }

    /**
     * Sets up two lists: the image list under the details, which shows each banner entry through
     * Glide, and the related-post RecyclerView.
     */
    private void initAdapter() {
        stringBaseCommonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.gv_goods_details_img_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                ImageView imageView = holder.getView(R.id.iv_goods_details_img_item);
                GlideUtil.loadImg(mContext, item, imageView);
            }
        };
        mLvsGoodsDetails.setAdapter(stringBaseCommonAdapter);
        beanCommonAdapter = new CommonAdapter<OtherPostBean>(mContext, R.layout.rv_supply_commodity_supply_and_demand_item_layout) {
            @Override
            protected void convert(ViewHolder holder, OtherPostBean item, int position) {
                ImageView ivSupplyAndDemandItemIcon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, item.getImgs(), ivSupplyAndDemandItemIcon);
                holder.setText(R.id.tv_supply_and_demand_item_title, item.getTitle());
                // Address and contact name are joined by a full-width space.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, item.getAddress() + "　" + item.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, item.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, item.getPrice());
                // Shows the price unit after a fixed currency word. For example, unit name "t"
                // gives "元/t".
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", item.getUnit_name()));
                holder.setText(R.id.tv_supply_and_demand_item_time, item.getTime());
                TextView tvTypeName = holder.getView(R.id.tv_supply_and_demand_item_type_name);
                // The condition tag is hidden when empty. Text containing "二手" gets the
                // shop_two_bg background, and any other text gets shop_one_bg.
                if (CheckUtil.isNotEmpty(item.getNewoldtype())) {
                    tvTypeName.setVisibility(View.VISIBLE);
                    if (item.getNewoldtype().contains("二手")) {
                        tvTypeName.setBackgroundResource(R.drawable.shop_two_bg);
                    } else {
                        tvTypeName.setBackgroundResource(R.drawable.shop_one_bg);
                    }
                    tvTypeName.setText(item.getNewoldtype());
                } else {
                    tvTypeName.setVisibility(View.GONE);
                }
            }
        };
        mRvGoodsDetails.setLayoutManager(new LinearLayoutManager(mContext));
        mRvGoodsDetails.setAdapter(beanCommonAdapter);
        // Tapping a related post opens a new details screen for it as TYPE_HOME, stacked on top of
        // this one.
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString(GoodsDetailsActivity.KEY_TYPE, GoodsDetailsActivity.TYPE_HOME);
                bundle.putString(GoodsDetailsActivity.KEY_ID, beanCommonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Loads the post. A logged-out user sends an empty user id instead of skipping the request.
     */
    @Override
    public void requestData() {
        if (LoginUtils.getInstance().UserIsLogin()) {
            getPresenter().getReleaseDetails(id, LoginUtils.getInstance().readUserInfo().getId());
        } else {
            getPresenter().getReleaseDetails(id, "");
        }
    }

    /**
     * Every action except return requires login and sends logged-out users to LoginActivity. Phone
     * and address are fetched on first use, and the share URL is fetched before its dialog opens.
     */
    @OnClick({R.id.tv_goods_details_call_phone, R.id.cbll_goods_details_home_collect, R.id.tv_goods_details_look_address, R.id.iv_goods_details_return, R.id.iv_goods_details_report, R.id.iv_goods_details_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_details_call_phone:
                // Records the pending action before a fetch, so the publisher-info callback opens
                // the phone prompt.
                mOperationType = "2";
                if (LoginUtils.getInstance().UserIsLogin()) {
                    if (CheckUtil.isEmpty(mPhone)) {
                        getPresenter().getPublisherInformation(LoginUtils.getInstance().readUserInfo().getId(), id);
                    } else {
                        initCallPhone();
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_goods_details_look_address:
                // Records the pending action before a fetch, so the publisher-info callback opens
                // the address dialog.
                mOperationType = "1";
                if (LoginUtils.getInstance().UserIsLogin()) {
                    if (CheckUtil.isEmpty(mAddress)) {
                        getPresenter().getPublisherInformation(LoginUtils.getInstance().readUserInfo().getId(), id);
                    } else {
                        mAddressDialog.show();
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.cbll_goods_details_home_collect:
                if (LoginUtils.getInstance().UserIsLogin()) {
                    // The checkbox shows the current collected state. A checked box sends cancel,
                    // an unchecked one sends collect, and the box is flipped only in the success
                    // callbacks.
                    if (mCbGoodsDetailsHomeCollect.isChecked()) {
                        // The kind string is "goods" for type "1" and "good" for type "2". Any
                        // other type sends nothing.
                        if ("1".equals(mReleaseType)) {
                            //提供
                            getPresenter().cancelCollection(LoginUtils.getInstance().readUserInfo().getId(), id, "goods");
                        } else if ("2".equals(mReleaseType)) {
                            //找货
                            getPresenter().cancelCollection(LoginUtils.getInstance().readUserInfo().getId(), id, "good");
                        }
                    } else {
                        if ("1".equals(mReleaseType)) {
                            //提供
                            getPresenter().collection(LoginUtils.getInstance().readUserInfo().getId(), id, "goods");
                        } else if ("2".equals(mReleaseType)) {
                            //找货
                            getPresenter().collection(LoginUtils.getInstance().readUserInfo().getId(), id, "good");
                        }
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_goods_details_return:
                finish();
                break;
            case R.id.iv_goods_details_report:
                if (LoginUtils.getInstance().UserIsLogin()) {
                    Bundle bundle = new Bundle();
                    // The report screen gets the post id under "post_id".
                    bundle.putString("post_id", id);
                    gotoActivity(ReportActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_goods_details_share:
                if (LoginUtils.getInstance().UserIsLogin()) {
                    // Only fetches the share URL. getGoodsDetailsSharUrlSuc stores it and then
                    // opens the share sheet.
                    getPresenter().getGoodsDetailsSharUrl(LoginUtils.getInstance().readUserInfo().getId(), id);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getReleaseDetailsSuc(ReleaseDetailsBean releaseDetailsBean) {
        //刷新首页登录后数据
        if (LoginUtils.getInstance().UserIsLogin()) {
            EventBus.getDefault().post(new EventBean((byte) 5));
        }
        // The collected state comes from the server on every load.
        mCbGoodsDetailsHomeCollect.setChecked(releaseDetailsBean.isIs_fav());
        // Without post_detail, only the collected state is updated and the rest of the screen
        // keeps its old content.
        if (releaseDetailsBean.getPost_detail() != null) {
            BannerStrings.clear();
            // A reload starts without a video; the banner's first page shows the play icon again when it has one.
            typeVideo = 0;
            iv_paly.setVisibility(View.GONE);
            // A non-empty video URL goes in first and switches typeVideo on, so banner position 0
            // is always the video.
            String video = releaseDetailsBean.getPost_detail().getVideo();
            if (CheckUtil.isNotEmpty(video)) {
                BannerStrings.add(video);
                typeVideo = 1;
            }
            ReleaseDetailsBean.PostDetailBean postDetailBean = releaseDetailsBean.getPost_detail();
            List<String> imgs = postDetailBean.getImgs();
            if (imgs != null && imgs.size() > 0) {
                BannerStrings.addAll(imgs);
            }
            // The banner restarts with the merged list on every load, with the library's indicator
            // style 2 and gravity 7.
            mBannerGoodsDetails
                    .setImages(BannerStrings)//传图，要求 imageUrl 或 imageResId 的list集合
                    .setImageLoader(new GlideImageLoader())//设置图片加载器 必写
                    .setBannerStyle(2)//指示器
                    .setIndicatorGravity(7)//指示器位置
                    .start();
            // The image list is replaced with the same entries as the banner.
            stringBaseCommonAdapter.clearData();
            stringBaseCommonAdapter.addAllData(BannerStrings);
            // Resolves each img src in the title HTML as a resource id. Only the icon below is
            // markup: the post's own title is escaped, so its text shows as typed.
            Html.ImageGetter imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // The src value is parsed as an int and looked up as a drawable. Its intrinsic
                    // size becomes its bounds, so it is drawn at natural size inside the text.
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = mContext.getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            };
            // The title is HTML-escaped and followed by an en-quad space and the type icon. Only
            // type "1" or "2" sets the title and mReleaseType, so any other type leaves both as
            // they were.
            if ("1".equals(postDetailBean.getType())) {
                //供
                mTvGoodsDetailsTitle.setText(Html.fromHtml(TextUtils.htmlEncode(postDetailBean.getTitle()) + "\u2000<img src=\"2131558462\">", imageGetter, null));
                mReleaseType = "1";
            } else if ("2".equals(postDetailBean.getType())) {
                //求
                mTvGoodsDetailsTitle.setText(Html.fromHtml(TextUtils.htmlEncode(postDetailBean.getTitle()) + "\u2000<img src=\"2131558463\">", imageGetter, null));
                mReleaseType = "2";
            }
            mTvGoodsDetailsAddressAndName.setText(postDetailBean.getAddress() + "\u2000" + postDetailBean.getLinkname());
            // The category path shows as "parent>child" only when both levels exist. Otherwise the
            // text keeps its previous value.
            if (postDetailBean.getCate_url() != null && postDetailBean.getCate_url().getChild() != null) {
                mTvGoodsDetailsType.setText(postDetailBean.getCate_url().getName() + ">" + postDetailBean.getCate_url().getChild().getName());
            }
            // Price and unit join into one label. For example, price "120" with unit "t" shows
            // "120元/t".
            mTvGoodsDetailsPrice.setText(String.format("%s元/%s", postDetailBean.getPrice(), postDetailBean.getUnit_name()));
            // Price type "1" shows 一口价 and "2" shows 可议价. Any other value leaves the text
            // unchanged.
            if ("1".equals(postDetailBean.getPrice_type())) {
                //一口价
                mTvGoodsDetailsPriceType.setText("一口价");
            } else if ("2".equals(postDetailBean.getPrice_type())) {
                //可议价
                mTvGoodsDetailsPriceType.setText("可议价");
            }
            // Quantity follows a fixed label and an en-quad space. For example, number "30" with
            // unit "t" shows "货物数量 30t".
            mTvGoodsDetailsNumber.setText(String.format("货物数量\u2000%s%s", postDetailBean.getNumber(), postDetailBean.getUnit_name()));
            mTvGoodsDetailsTime.setText(postDetailBean.getTime());
            if (postDetailBean.getMemberInfo() != null) {
                ReleaseDetailsBean.PostDetailBean.MemberInfoBean memberInfo = releaseDetailsBean.getPost_detail().getMemberInfo();
                GlideUtil.loadCircularImg(mContext, memberInfo.getImg(), mRivGoodsDetailsUserIcon);
                mTvGoodsDetailsUserName.setText(memberInfo.getNickname());
                // Real-name status "1" gets the selected badge and anything else gets the normal
                // one. Bounds are set so setCompoundDrawables can draw the badge.
                if ("1".equals(memberInfo.getIs_realname())) {
                    Drawable left = getResources().getDrawable(R.mipmap.details_real_name_selected);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                    mTvGoodsDetailsUserReal.setCompoundDrawables(left, null, null, null);
                } else {
                    Drawable left = getResources().getDrawable(R.mipmap.details_real_name_normal);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                    mTvGoodsDetailsUserReal.setCompoundDrawables(left, null, null, null);
                }
                if (LoginUtils.getInstance().UserIsLogin()) {
                    // The post is the user's own when its member id equals the logged-in user's
                    // id.
                    if (memberInfo.getId().equals(LoginUtils.getInstance().readUserInfo().getId())) {
                        //自己
                        if ("1".equals(postDetailBean.getStatus())) {
                            //发布中 删除 下架 编辑 达成交易
                            mBllGoodsDetailsSupplyDemand.setVisibility(View.VISIBLE);
                            mBllGoodsDetailsSupplyDemand.removeAllViews();
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("删除", 14);
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("下架", 14);
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("编辑", 14);
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("达成交易", R.drawable.bg_theme_frame_5dp, 14);
                        } else if ("3".equals(postDetailBean.getStatus())) {
                            //已完成 删除
                            mBllGoodsDetailsSupplyDemand.setVisibility(View.VISIBLE);
                            mBllGoodsDetailsSupplyDemand.removeAllViews();
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("删除", 14);
                        } else if ("2".equals(postDetailBean.getStatus())) {
                            //已下架 删除 上架
                            mBllGoodsDetailsSupplyDemand.setVisibility(View.VISIBLE);
                            mBllGoodsDetailsSupplyDemand.removeAllViews();
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("上架", 14);
                            mBllGoodsDetailsSupplyDemand.addBtnByTitle("删除", 14);
                        }
                    } else {
                        //他人
                        mIvGoodsDetailsReport.setVisibility(View.VISIBLE);
                        mLlGoodsDetailsHome.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvGoodsDetailsReport.setVisibility(View.VISIBLE);
                    mLlGoodsDetailsHome.setVisibility(View.VISIBLE);
                }
            }
            //详情
            mTvGoodsDetails.setText(postDetailBean.getExplain());
            // Other posts replace the rows of the previous load.
            beanCommonAdapter.clearData();
            // A null other_post leaves the related list empty after the clear above.
            if (releaseDetailsBean.getOther_post() != null) {
                beanCommonAdapter.addAllData(releaseDetailsBean.getOther_post());
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * RESULT_OK lets a caller that started this screen for a result refresh its list.
     */
    @Override
    public void myReleaseDeleteSuc() {
        showToast("删除成功");
        //刷新首页已发布
        EventBus.getDefault().post(new EventBean((byte) 5));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void myReleaseLowerFrameSuc() {
        showToast("下架成功");
        setResult(RESULT_OK);
        // A hidden post posts flag 7 instead of flag 5.
        EventBus.getDefault().post(new EventBean((byte) 7));
        finish();
    }

    @Override
    public void myReleaseReachDealSuc() {
        showToast("已达成该交易");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteLowerShelvesSuc() {
        showToast("删除成功");
        EventBus.getDefault().post(new EventBean((byte) 5));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void collectionSuc() {
        // Flips the checkbox that onViewClicked read before sending collect, so it now shows the
        // collected state.
        mCbGoodsDetailsHomeCollect.setChecked(!mCbGoodsDetailsHomeCollect.isChecked());
        showToast("收藏成功");
        //刷新首页已发布
        EventBus.getDefault().post(new EventBean((byte) 5));
    }

    @Override
    public void cancelCollectionSuc() {
        // Flips the box back after the server confirms the cancel.
        mCbGoodsDetailsHomeCollect.setChecked(!mCbGoodsDetailsHomeCollect.isChecked());
        showToast("取消收藏成功");
        EventBus.getDefault().post(new EventBean((byte) 5));
    }

    /**
     * With has_link, the contact data is cached and the pending dialog opens. Otherwise the user
     * must pay: they are first asked to set a payment password if pay_password is "0", or else the
     * coin prompt opens with the server's amount.
     */
    @Override
    public void getPublisherInformationSuc(PublisherInformationBean publisherInformationBean) {
        if (publisherInformationBean.isHas_link()) {
            if (publisherInformationBean.getData() != null) {
                // Caching both values lets later taps open their dialog without another request.
                mAddress = publisherInformationBean.getData().getAddress();
                tvDialogGoodsDetailsAddress.setText(mAddress);
                mPhone = publisherInformationBean.getData().getLink_phone();
                if ("1".equals(mOperationType)) {
                    mAddressDialog.show();
                } else if ("2".equals(mOperationType)) {
                    initCallPhone();
                }
            }
        } else {
            if ("0".equals(LoginUtils.getInstance().readUserInfo().getPay_password())) {
                //没有密码
                mSetPasswordDialog.show();
            } else {
                //支付
                money = publisherInformationBean.getNeed_points();
                mTvDialogPaymentPrice.setText(money);
                // Masks the username by keeping the first three characters and everything from
                // index 7 onward. For example, "abcdefghijk" shows as "abc****hijk".
                String username = publisherInformationBean.getUsername();
                String head = username.substring(0, 3);
                String tail = username.substring(7, username.length());
                mTvDialogPaymentAccountNumber.setText(head + "****" + tail);
                mMoneyDialog.setContent("亲，需支付" + money + "个金币哦");
                mMoneyDialog.show();
            }
        }
    }

    /**
     * After payment the contact data is cached, so the next call or address tap opens its dialog
     * directly. The password dialog is closed and the payment-success screen is opened.
     */
    @Override
    public void payPublisherInformationSuc(PublisherInformationBean publisherInformationBean) {
        if (publisherInformationBean.getData() != null) {
            mAddress = publisherInformationBean.getData().getAddress();
            tvDialogGoodsDetailsAddress.setText(mAddress);
            mPhone = publisherInformationBean.getData().getLink_phone();
        }
        mPasswordDialog.dismiss();
        //刷新首页已发布
        EventBus.getDefault().post(new EventBean((byte) 5));

        gotoActivity(GoodsDetailsPaySuccessActivity.class);

    }

    @Override
    public void payPublisherInformationFail(String msg) {
        showToast(msg);
        // Clears the entered digits so the user can try the password again in the same dialog.
        payEditText.removeAll();
    }

    @Override
    public void getGoodsDetailsSharUrlSuc(GoodsDetailsSharUrlBean goodsDetailsSharUrlBean) {
        mShareUrl = goodsDetailsSharUrlBean.getUrl();
        mShareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen reloads the details.
        if (RESULT_OK == resultCode && REQUEST_CODE_EDIT == requestCode) {
            requestData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean mEventBean) {
        // Flag values 6 and 2 both reload the details. Any other flag is ignored.
        if (6 == mEventBean.getFlag()) {
            requestData();
        }
        if (2 == mEventBean.getFlag()) {
            //重新刷新
            requestData();
        }
    }

    /**
     * Shares the post as a web link. The title and description come from the shown texts, with
     * fixed fallbacks when they are empty.
     */
    private void share(SHARE_MEDIA share_media) {
        // Reads the title as rendered in the TextView, including its type icon span.
        String tvGoodsTitle = mTvGoodsDetailsTitle.getText().toString().trim();
        String goodDet = mTvGoodsDetails.getText().toString().trim();
        // Uses the first banner entry as the thumbnail. With a video present this entry is the
        // video URL. A post without images or video has no thumbnail URL.
        String thumbUrl = BannerStrings.isEmpty() ? "" : BannerStrings.get(0);
        UMImage image = new UMImage(GoodsDetailsActivity.this, thumbUrl);
        // The thumbnail is set to PNG compression.
        image.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb(mShareUrl);
        web.setTitle(CheckUtil.isEmpty(tvGoodsTitle) ? "工见网" : tvGoodsTitle);//标题
        web.setThumb(image);
        web.setDescription(CheckUtil.isEmpty(goodDet) ? "点击查看详情" : goodDet);//描述

        // Sends the web media to the chosen platform through the share library.
        new ShareAction(GoodsDetailsActivity.this)
                .setPlatform(share_media)
                .withMedia(web)
                .share();
    }

    /**
     * Fades the title bar and status bar from transparent white to opaque white over the first 400
     * px of scroll.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the top of the page both bars are fully transparent.
        if (Math.abs(scrollY) <= 0) {
            LogUtil.eSuper("111111111111111111111111111");
            mRlGoodsDetailsTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mSbvGoodsDetails.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (Math.abs(scrollY) <= 400) {
            LogUtil.eSuper("222222222222222222222222");
            // Alpha grows linearly with scroll. For example, scrollY 200 gives 200/400 = 0.5, and
            // 0.5 × 255 truncates to 127.
            float scale = Math.abs(scrollY);
            float min = scale / 400;
            // 透明度值从0 到 255
            int i = (int) (min * 255);

            mRlGoodsDetailsTitle.setBackgroundColor(Color.argb(i, 255, 255, 255));
            mSbvGoodsDetails.setBackgroundColor(Color.argb(i, 255, 255, 255));
        } else {
            LogUtil.eSuper("333333333333333333333333333");
            // Past 400 px both bars stay fully opaque.
            mRlGoodsDetailsTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mSbvGoodsDetails.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
