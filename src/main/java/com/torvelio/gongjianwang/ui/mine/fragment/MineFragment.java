/*
 * Shows the user's own page: a header with avatar, nickname, phone and badges, five count tiles, a
 * seven-cell entrance grid and a bottom share sheet, each switching between logged-in and
 * logged-out looks. initView builds the grid and the share dialog and asks the presenter once for
 * the service phone. onStart, requestData and EventBus events ask the presenter for user info,
 * counts and sign-in state. The replies come back through the *Suc callbacks, which write into
 * LoginUtils, shared preferences and the views. setData redraws the header from the stored
 * LoginBean, so getUserInfoSuc saves the bean before calling it. Login and logout events also
 * rebind the push alias.
 */
package com.torvelio.gongjianwang.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.activity.AuditActivity;
import com.torvelio.gongjianwang.ui.mine.activity.AuditFailureActivity;
import com.torvelio.gongjianwang.ui.mine.activity.BrowseRecordsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.ContactAddressActivity;
import com.torvelio.gongjianwang.ui.mine.activity.InvitingFriendsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyCollectionActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyGoldActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyMembersActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyPurchaseActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyReleaseActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MySignInActivity;
import com.torvelio.gongjianwang.ui.mine.activity.PersonalDataActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RealNameAuthenticationActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SettingActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SystemMessageActivity;
import com.torvelio.gongjianwang.ui.mine.bean.MineNumberTotalBean;
import com.torvelio.gongjianwang.ui.mine.bean.ServicePhoneBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.MineContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MinePresenter;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MineClassBean;
import com.torvelio.gongjianwang.util.AppUtil;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PhoneUtil;
import com.torvelio.gongjianwang.util.RvUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MineFragment extends BaseFragmentRefresh<MinePresenter, ScrollView> implements MineContract.View {

    /**
     * Grid of entrance cells; its item order is the position order that the click switch in
     * initAdapter relies on.
     */
    @BindView(R.id.rv_mine_entrance)
    RecyclerView mRvMineEntrance;
    private CommonAdapter<MineClassBean> commonAdapter;
    private List<MineClassBean> entranceBeans;
    /**
     * Titles of the grid cells, parallel to icon by index; reordering one array without the other,
     * or the click switch, mismatches labels, pictures and targets.
     */
    private String[] title = new String[]{"我的金币", "我的订阅", "联系地址", "实名认证", "邀请好友", "联系客服", "安全设置"};
    /**
     * Drawable ids matched to title by index; initAdapter indexes this array with title's indices,
     * so it must be at least as long as title.
     */
    private int[] icon = new int[]{R.mipmap.mine_gold, R.mipmap.mine_member, R.mipmap.mine_address, R.mipmap.mine_certification,
            R.mipmap.mine_invite_friends, R.mipmap.mine_customer_service, R.mipmap.mine_set};
    /**
     * Customer-service number from getServicePhoneSuc; it stays unset until that reply arrives,
     * and initCallPhone reads it at click time.
     */
    private String mServicePhone;
    @BindView(R.id.tv_mine_message_red_spot)
    TextView mTvMineMessageRedSpot;
    @BindView(R.id.iv_mine_head_icon)
    ImageView ivMineHeadIcon;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.tv_mine_perfect_information)
    TextView mTvMinePerfectInformation;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.ll_mine_login)
    LinearLayout llMineLogin;
    @BindView(R.id.tv_mine_no_login)
    TextView tvMineNoLogin;
    @BindView(R.id.tv_mine_my_collection_number)
    TextView tvMineMyCollectionNumber;
    @BindView(R.id.tv_mine_browse_records_number)
    TextView tvMineBrowseRecordsNumber;
    @BindView(R.id.tv_mine_my_purchase_number)
    TextView tvMineMyPurchaseNumber;
    @BindView(R.id.tv_mine_release_supply_number)
    TextView tvMineReleaseSupplyNumber;
    @BindView(R.id.tv_mine_issue_request_number)
    TextView tvMineIssueRequest;
    @BindView(R.id.tv_mine_member)
    TextView tvMineMember;
    /**
     * Share sheet built once in initDialog and reused on every share click.
     */
    private BaseDialog mShareDialog;
    /**
     * Link used as the shared web page in share(), filled together with mServicePhone by
     * getServicePhoneSuc.
     */
    private String shareUrl;
    @BindView(R.id.tv_my_sign_in)
    TextView tv_my_sign_in;

    @Override
    public MinePresenter initPresenter() {
        // The presenter gets this fragment as its MineContract.View, so its replies arrive in the
        // *Suc methods and showErrorMsg below.
        return new MinePresenter(this);
    }

    @Override
    public void initView() {
        // The page only refreshes from the top; requestData has no paged data to append.
        mRefreshLayout.setEnableLoadMore(false);
        // Requested once per view build, because both the call dialog and the share link depend on
        // this one reply.
        getPresenter().getServicePhone();
        RvUtil.solveNestQuestion(mRvMineEntrance);
        // The grid is filled before setData runs; setData only touches header and count views, so
        // the two can't clash.
        initAdapter();
        setData();
        initDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cached flag written by getSignInInfoSuc; reading it here draws the sign-in button at
        // once, before any network reply.
        boolean isSignIn = (boolean) SPUtil.get("is_sign_in_today", false);
        if (LoginUtils.getInstance().UserIsLogin()) {
            tv_my_sign_in.setVisibility(View.VISIBLE);
            if (isSignIn) {
                tv_my_sign_in.setBackgroundResource(R.drawable.bg_sign_in_btn);
                tv_my_sign_in.setText("已签到");
            } else {
                tv_my_sign_in.setBackgroundResource(R.drawable.bg_not_sign_in_btn);
                tv_my_sign_in.setText("签到");
            }
            // Refreshes the stored user each time the page becomes visible; the reply goes through
            // getUserInfoSuc, which saves it and redraws the header.
            getPresenter().getUserInfo(LoginUtils.getInstance().readUserInfo().getId());
        } else {
            tv_my_sign_in.setVisibility(View.GONE);
        }
        // Takes whatever nickname the header shows now, which may be the stored name or the
        // placeholder set by setData.
        String name = tvMineNickname.getText().toString().trim();
        // Empty text is skipped, so a blank view never overwrites the last saved name.
        if (CheckUtil.isNotEmpty(name)) {
            SPUtil.put(mContext, "User_name", name);
        }
    }

    /**
     * 根据登录状态更新数据
     */
    private void setData() {
        // Logged-in branch fills the header from the LoginBean kept by LoginUtils; the other
        // branch hides personal data and shows placeholders.
        if (LoginUtils.getInstance().UserIsLogin()) {
            LoginBean user = LoginUtils.getInstance().readUserInfo();
            tvMineNoLogin.setVisibility(View.GONE);
            llMineLogin.setVisibility(View.VISIBLE);
            GlideUtil.loadCircularImg(mContext, user.getAvatar(), ivMineHeadIcon);
            // An empty nickname shows a not-set placeholder instead of a blank line.
            if (CheckUtil.isEmpty(user.getNickname())) {
                tvMineNickname.setText("未设置");
            } else {
                tvMineNickname.setText(user.getNickname());
            }
            tvMinePhone.setText(user.getMobile());

            // Profile status "0" shows the complete-your-profile hint; any other value, null
            // included, hides it.
            if ("0".equals(user.getProfile_status())) {
                mTvMinePerfectInformation.setVisibility(View.VISIBLE);
            } else {
                mTvMinePerfectInformation.setVisibility(View.GONE);
            }

            // Grade "0" hides the member badge; any other grade, null included, shows it.
            if ("0".equals(LoginUtils.getInstance().readUserInfo().getGrade_id())) {
                tvMineMember.setVisibility(View.GONE);
            } else {
                tvMineMember.setVisibility(View.VISIBLE);
            }

            // A count of exactly "0" hides the red dot; null or any other string shows it.
            if ("0".equals(LoginUtils.getInstance().readUserInfo().getMessage_count())) {
                mTvMineMessageRedSpot.setVisibility(View.GONE);
                mTvMineMessageRedSpot.setText("");
            } else {
                mTvMineMessageRedSpot.setVisibility(View.VISIBLE);
                // Counts above 99 are capped on the badge: "150" shows "99+", while "7" is shown
                // as is; the null check keeps parseInt from running on null.
                if (LoginUtils.getInstance().readUserInfo().getMessage_count() != null && Integer.parseInt(LoginUtils.getInstance().readUserInfo().getMessage_count()) > 99) {
                    mTvMineMessageRedSpot.setText("99+");
                } else {
                    mTvMineMessageRedSpot.setText(LoginUtils.getInstance().readUserInfo().getMessage_count());
                }
            }

        } else {
            tvMineNoLogin.setVisibility(View.VISIBLE);//登录按钮
            llMineLogin.setVisibility(View.GONE);//修改头像，姓名等等

            // An empty image address is passed so the avatar view is reset instead of keeping the
            // last user's picture.
            GlideUtil.loadCircularImg(mContext, "", ivMineHeadIcon);
            // Count tiles show stars while logged out; mineNumberTotalSuc replaces them with real
            // numbers after login.
            tvMineMyCollectionNumber.setText("***");
            tvMineBrowseRecordsNumber.setText("***");
            tvMineMyPurchaseNumber.setText("***");
            tvMineReleaseSupplyNumber.setText("***");
            tvMineIssueRequest.setText("***");

            // The message dot is always hidden when logged out, whatever count was stored before.
            mTvMineMessageRedSpot.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new dialog on every click, so it shows the value mServicePhone holds at that
     * moment.
     */
    private void initCallPhone() {
        final PromptDialog promptDialog = new PromptDialog(mContext, "电话：" + mServicePhone);
        promptDialog.setBtnText("取消", "拨打");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL is the platform action that opens the dialer with the number filled
                // in, leaving the user to place the call.
                PhoneUtil.call(mContext, mServicePhone, Intent.ACTION_DIAL);//调起系统拨号
            }

            @Override
            public void onCancel() {
            }
        });
        promptDialog.show();
    }

    private void initAdapter() {
        // Cell beans are built by pairing title[i] with icon[i] for every title, seven in all.
        entranceBeans = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            entranceBeans.add(new MineClassBean(title[i], icon[i]));
        }
        // Binds one grid cell: sizes the icon, loads the drawable and sets the label.
        commonAdapter = new CommonAdapter<MineClassBean>(mContext, R.layout.rv_mine_entrance_item_layout) {
            @Override
            protected void convert(ViewHolder holder, MineClassBean bean, int i) {
                ImageView itemIcon = holder.getView(R.id.iv_mine_entrance_item_icon);
                // The cast needs the icon's parent in the item layout to be a LinearLayout.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) itemIcon.getLayoutParams(); //取图标当前的布局参数
                // Height scales with the screen: a 1920-pixel-tall screen gives 1920 / 24 = 80
                // pixels, so icons keep the same share of the screen on every device.
                linearParams.height = ScreenUtil.getScreenHeight() / 24;// 控件的高强制设成屏幕高度的1/24
                itemIcon.setLayoutParams(linearParams); //使设置好的布局参数应用到图标上
                GlideUtil.loadImg(mContext, Integer.valueOf(bean.getIcon()), itemIcon);
                holder.setText(R.id.tv_mine_entrance_item_name, bean.getTitle());
            }
        };
        // Four columns, so the seven cells fall into a row of four and a row of three.
        mRvMineEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvMineEntrance.setAdapter(commonAdapter);
        commonAdapter.addAllData(entranceBeans);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Positions follow the title array order; each branch except customer service
                // sends a logged-out user to LoginActivity instead.
                switch (position) {
                    case 0://我的金币
                        if (LoginUtils.getInstance().UserIsLogin()) {
                            gotoActivity(MyGoldActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 1://我的订阅
                        if (LoginUtils.getInstance().UserIsLogin()) {
                            gotoActivity(MyMembersActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 2://联系地址
                        if (LoginUtils.getInstance().UserIsLogin()) {
                            // The "mine" type is passed so the address screen knows it was opened
                            // from this page.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "mine");
                            gotoActivity(ContactAddressActivity.class, bundle);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 3://实名认证
                        if (LoginUtils.getInstance().UserIsLogin()) {
                            // The real-name status picks the screen: "0" and "1" open the same
                            // form with different keyType values, "2" opens the failure page, "3"
                            // the pending page, and any other value opens nothing.
                            String status = LoginUtils.getInstance().readUserInfo().getRe_status();
                            Bundle bundle = new Bundle();
                            switch (status) {
                                case "0":
                                    bundle.putString("keyType", "Authentication");
                                    gotoActivity(RealNameAuthenticationActivity.class, bundle);
                                    break;
                                case "1":
                                    bundle.putString("keyType", "typeSuc");
                                    gotoActivity(RealNameAuthenticationActivity.class, bundle);
                                    break;
                                case "2":
                                    gotoActivity(AuditFailureActivity.class);
                                    break;
                                case "3":
                                    gotoActivity(AuditActivity.class);
                                    break;
                            }
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 4://邀请好友
                        if (LoginUtils.getInstance().UserIsLogin()) {
                            gotoActivity(InvitingFriendsActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 5://联系客服
                        // Customer service needs no login; it only needs the service phone loaded
                        // in initView.
                        initCallPhone();
                        break;
                    case 6://安全设置
                        if (LoginUtils.getInstance().UserIsLogin()) {
                            gotoActivity(SettingActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Wires the bottom share sheet once; the buttons are looked up on the dialog itself before it
     * is ever shown.
     */
    private void initDialog() {
        mShareDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_share_layout;
            }
        };

        // Anchors the sheet to the bottom of the screen with a bottom slide style.
        mShareDialog.setGravity(Gravity.BOTTOM);
        mShareDialog.setAnimation(R.style.DialogBottomAnim);

        TextView cancel = (TextView) mShareDialog.findViewById(R.id.tv_dialog_cancel);

        TextView shareWx = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);

        TextView shareQq = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);

        TextView sharePyu = (TextView) mShareDialog.findViewById(R.id.tv_share_pyu);

        TextView shareQzero = (TextView) mShareDialog.findViewById(R.id.tv_share_qzero);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });

        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share button checks by package name that the matching app is installed
                // before calling share(), and shows a toast otherwise.
                boolean wx = AppUtil.isAppInstalled(mContext, "com.tencent.mm");
                if (wx) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    showToast("请先安装微信手机客户端");
                }
                // The sheet is dismissed in both branches, so a missing app never leaves it open.
                mShareDialog.dismiss();
            }
        });

        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean qq = AppUtil.isAppInstalled(mContext, "com.tencent.mobileqq");
                if (qq) {
                    share(SHARE_MEDIA.QQ);
                } else {
                    showToast("请先安装QQ手机客户端");
                }
                mShareDialog.dismiss();
            }
        });

        sharePyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moments sharing uses the same package check as the chat share, since both go
                // through the same app.
                boolean wx = AppUtil.isAppInstalled(mContext, "com.tencent.mm");
                if (wx) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    showToast("请先安装微信手机客户端");
                }
                mShareDialog.dismiss();
            }
        });

        shareQzero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zone sharing uses the same package check as the chat share, since both go
                // through the same app.
                boolean qq = AppUtil.isAppInstalled(mContext, "com.tencent.mobileqq");
                if (qq) {
                    share(SHARE_MEDIA.QZONE);
                } else {
                    showToast("请先安装QQ手机客户端");
                }
                mShareDialog.dismiss();
            }
        });
    }

    /* ======================== 网络请求 ======================== */

    @Override
    public void requestData() {
        // Three requests start in parallel; only getUserInfoSuc calls successAfter, so that reply
        // is the one that closes the refresh.
        if (LoginUtils.getInstance().UserIsLogin()) {
            getPresenter().getUserInfo(LoginUtils.getInstance().readUserInfo().getId());
            getPresenter().mineNumberTotal(LoginUtils.getInstance().readUserInfo().getId());
            getPresenter().getSignInInfo(LoginUtils.getInstance().readUserInfo().getId());
        } else {
            // With no user there is nothing to load, so this ends the refresh the same way
            // getUserInfoSuc does after a successful reply.
            successAfter(1);
        }
    }


    /* ======================== 其它辅助方法 ======================== */

    @OnClick({R.id.iv_mine_message, R.id.rcl_mine_head_icon, R.id.tv_mine_no_login, R.id.ll_mine_browse_records_number, R.id.ll_mine_my_purchase_number
            , R.id.ll_mine_issue_request_number, R.id.ll_mine_my_collection_number, R.id.ll_mine_release_supply_number, R.id.tv_mine_look_more
            , R.id.iv_mine_share, R.id.ll_mine_login, R.id.tv_my_sign_in})
    public void onViewClicked(View view) {
        // Every target except the login prompt and the share icon checks login first and opens
        // LoginActivity for a logged-out user.
        switch (view.getId()) {
            case R.id.tv_mine_no_login://去登录
                gotoActivity(LoginActivity.class);
                break;
            case R.id.rcl_mine_head_icon://个人信息
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(PersonalDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_my_collection_number://我的收藏
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(MyCollectionActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_browse_records_number://浏览记录
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(BrowseRecordsActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_my_purchase_number://我的求购
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(MyPurchaseActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_issue_request_number://发布需求
                if (LoginUtils.getInstance().UserIsLogin()) {
                    Bundle bundle = new Bundle();
                    // The same release list screen serves both tiles; the type string picks the
                    // demand list here and the supply list below.
                    bundle.putString("type", "seekCommodity");
                    gotoActivity(MyReleaseActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_release_supply_number: //供应闲置
                if (LoginUtils.getInstance().UserIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "SupplyCommodity");
                    gotoActivity(MyReleaseActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_mine_look_more://发布全部
                if (LoginUtils.getInstance().UserIsLogin()) {
                    // No bundle here, so the release screen opens without a type, the view-all
                    // case.
                    gotoActivity(MyReleaseActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_mine_share:
                // Opens the share sheet without a login check; the link comes from shareUrl, set
                // by getServicePhoneSuc.
                mShareDialog.show();
                break;
            case R.id.ll_mine_login:
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(PersonalDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_my_sign_in:
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(MySignInActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_mine_message:
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(SystemMessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because each branch touches views or starts presenter calls whose
     * replies update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean event) {//登录刷新
        // Flag 2 follows a login: reload info and counts, bind the push alias to the new user id,
        // then post flag 10 for other subscribers.
        if (2 == (event.getFlag())) {
            getPresenter().getUserInfo(LoginUtils.getInstance().readUserInfo().getId());
            getPresenter().mineNumberTotal(LoginUtils.getInstance().readUserInfo().getId());
            alias(LoginUtils.getInstance().readUserInfo().getId());
            EventBus.getDefault().post(new EventBean((byte) 10));
        }

        // Flag 1 follows a logout: setData draws the logged-out state and the push alias is reset
        // to "0".
        if (1 == (event.getFlag())) {//设置退出登录刷新
            setData();
            alias("0");
        }
        // Flag 3 reloads user info and sign-in state; both replies update the header and the
        // sign-in button.
        if (3 == (event.getFlag())) {
            getPresenter().getUserInfo(LoginUtils.getInstance().readUserInfo().getId());//刷新积分数量
            getPresenter().getSignInInfo(LoginUtils.getInstance().readUserInfo().getId());
        }
        // Flag 5 reloads only the count tiles.
        if (5 == (event.getFlag())) {
            getPresenter().mineNumberTotal(LoginUtils.getInstance().readUserInfo().getId());
        }
    }

    @Override
    public void getUserInfoSuc(LoginBean bean) {
        // Closes the refresh before the slower steps so the loading indicator stops even if saving
        // or redrawing takes time.
        successAfter(1);
        Log.e("tag", "getUserInfoSuc: " + bean.getMessage_count());
        // Must come before setData, which reads the user back from LoginUtils rather than from
        // this bean.
        LoginUtils.getInstance().saveUserInfo(bean);
        setData();
    }

    private void alias(String id) {
        // Registers the given id as this device's push alias; the callback only logs the result
        // code and alias.
        JPushInterface.setAlias(mContext, id, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.e("===alias", code + alias);
            }
        });
    }

    @Override
    public void getServicePhoneSuc(ServicePhoneBean bean) {
        // Both values are kept for later: the phone for the call dialog, the download link for
        // shared pages.
        mServicePhone = bean.getPhone();
        shareUrl = bean.getDownload_url();
    }

    @Override
    public void mineNumberTotalSuc(MineNumberTotalBean bean) {
        // Each count goes straight onto its tile, replacing the stars drawn while logged out.
        tvMineMyCollectionNumber.setText(bean.getCollect());
        tvMineBrowseRecordsNumber.setText(bean.getFoot());
        tvMineReleaseSupplyNumber.setText(bean.getSupply());
        tvMineIssueRequest.setText(bean.getSeek_goods());
        tvMineMyPurchaseNumber.setText(bean.getBuy());
    }

    @Override
    public void getSignInInfoSuc(SignInInfoBean bean) {
        // A false result means the user has already signed in today, so the stored flag is the
        // negation; onStart reads it back on the next visit.
        SPUtil.put("is_sign_in_today", !bean.isResult());
        // Same mapping as the stored flag: result false shows the signed-in style, result true the
        // sign-in prompt.
        if (!bean.isResult()) {
            tv_my_sign_in.setBackgroundResource(R.drawable.bg_sign_in_btn);
            tv_my_sign_in.setText("已签到");
        } else {
            tv_my_sign_in.setBackgroundResource(R.drawable.bg_not_sign_in_btn);
            tv_my_sign_in.setText("签到");
        }
    }

    @Override
    public void sharePointSuc() {
        // Reached after share() reports success and the presenter's sharePoint request returns.
        showToast("分享成功");
    }

    private void share(SHARE_MEDIA platform) {
        // The app logo is used as the thumbnail, encoded as PNG.
        UMImage image = new UMImage(getActivity(), R.mipmap.logo);//分享icon
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // The shared page is the download link from the service phone reply.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("工见网");//标题
        web.setDescription("买卖信息随手掌握，闲置物资即时发布，没有中间商，价格更透明");//描述
        web.setThumb(image);  //缩略图
        new ShareAction(getActivity()).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // A successful share reports the user id to the presenter; its reply lands in
                // sharePointSuc.
                getPresenter().sharePoint(LoginUtils.getInstance().readUserInfo().getId());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Failure and cancel only show a toast; neither contacts the presenter.
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("分享取消");
            }
        }).withMedia(web).share();
    }


    @Override
    public void showErrorMsg(String msg) {
        // Any failed request closes the refresh with failureAfter and shows the server message to
        // the user.
        failureAfter(1);
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.frg_mine;
    }
}
