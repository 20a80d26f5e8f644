/*
 * Shows how many coins each share earns and the invite rules, and shares the member's invite link
 * through the UMeng share library. requestData sends two requests. share fills the reward text and
 * the rules list, and invitingFriends stores the invite URL that share() wraps in a UMWeb card.
 * The bottom share dialog is built once in initView with one button per platform; each button
 * checks for the matching client app before sharing, then closes the dialog. The invite button
 * opens that dialog only after an invite URL has arrived.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.mine.bean.ShareBean;
import com.torvelio.gongjianwang.ui.mine.contract.InvitingFriendsContract;
import com.torvelio.gongjianwang.ui.mine.presenter.InvitingFriendsPresenter;
import com.torvelio.gongjianwang.util.AppUtil;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;

/**
 * 邀请好友: the invite rules and reward, and sharing the member's invite link.
 */
public class InvitingFriendsActivity extends BaseActivity<InvitingFriendsPresenter> implements InvitingFriendsContract.View {

    @BindView(R.id.tv_inviting_friends_point)
    TextView mTvInvitingFriendsPoint;
    @BindView(R.id.lvs_inviting_friends_rule)
    ListViewScroll mLvsInvitingFriendsRule;
    private BaseCommonAdapter<String> mRuleAdapter;
    private BaseDialog mShareDialog;
    /**
     * Set by invitingFriendsSuc; empty until that answer arrives, which onViewClicked checks
     * before opening the dialog.
     */
    private String mInviteUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inviting_friends;
    }

    @Override
    public InvitingFriendsPresenter initPresenter() {
        return new InvitingFriendsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("邀请好友");
        mRuleAdapter = new BaseCommonAdapter<String>(mContext, R.layout.lv_inviting_friends_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String itemInfo, int position) {
                holder.setText(R.id.tv_inviting_friends, itemInfo);
            }
        };
        mLvsInvitingFriendsRule.setAdapter(mRuleAdapter);
        initDialog();
    }

    private void initDialog() {
        mShareDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_share_layout;
            }
        };
        mShareDialog.setGravity(Gravity.BOTTOM);
        mShareDialog.setAnimation(R.style.DialogBottomAnim);
        TextView cancel = mShareDialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        // The four buttons map to the two WEIXIN targets and the two QQ targets; setShareClick
        // decides which client to check by the group the platform is in.
        setShareClick(mShareDialog.<TextView>findViewById(R.id.tv_share_wx), SHARE_MEDIA.WEIXIN);
        setShareClick(mShareDialog.<TextView>findViewById(R.id.tv_share_pyu), SHARE_MEDIA.WEIXIN_CIRCLE);
        setShareClick(mShareDialog.<TextView>findViewById(R.id.tv_share_qq), SHARE_MEDIA.QQ);
        setShareClick(mShareDialog.<TextView>findViewById(R.id.tv_share_qzero), SHARE_MEDIA.QZONE);
    }

    private void setShareClick(TextView button, final SHARE_MEDIA platform) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WEIXIN and WEIXIN_CIRCLE are checked against the "com.tencent.mm" package; the
                // other two here, QQ and QZONE, are checked against the QQ client package.
                boolean wx = platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
                if (AppUtil.isAppInstalled(mContext, wx ? "com.tencent.mm" : "com.tencent.mobileqq")) {
                    share(platform);
                } else {
                    showToast(wx ? "请先安装微信手机客户端" : "请先安装QQ手机客户端");
                }
                // The dialog closes whether or not sharing started.
                mShareDialog.dismiss();
            }
        });
    }

    private void share(SHARE_MEDIA platform) {
        // The app logo resource becomes the card's thumbnail, compressed as PNG.
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(mInviteUrl);
        web.setTitle(getString(R.string.app_name));
        web.setDescription("买卖信息随手掌握，闲置物资即时发布，没有中间商，价格更透明");
        web.setThumb(image);
        // Each share outcome shows its own toast; onStart shows nothing.
        new ShareAction(this).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("分享取消");
            }
        }).withMedia(web).share();
    }

    @Override
    public void requestData() {
        // Two separate requests, each answered through its own callback: shareSuc gets the rules
        // and reward, and invitingFriendsSuc gets the link.
        getPresenter().share();
        getPresenter().invitingFriends(LoginUtils.getInstance().readUserInfo().getId());
    }

    @OnClick(R.id.btn_inviting_friends)
    public void onViewClicked() {
        // The invite link comes with invitingFriends; without it there is nothing to share yet.
        if (CheckUtil.isEmpty(mInviteUrl)) {
            getPresenter().invitingFriends(LoginUtils.getInstance().readUserInfo().getId());
            return;
        }
        mShareDialog.show();
    }

    @Override
    public void shareSuc(ShareBean shareBean) {
        // share_point is inserted as given; e.g. "10" gives 每次分享可获得10金币.
        mTvInvitingFriendsPoint.setText(String.format("每次分享可获得%s金币", shareBean.getShare_point()));
        mRuleAdapter.clearData();
        // The rules come as one text, one rule per ";".
        for (String rule : shareBean.getShare().split(";")) {
            if (CheckUtil.isNotEmpty(rule.trim())) {
                mRuleAdapter.addData(rule.trim());
            }
        }
    }

    @Override
    public void invitingFriendsSuc(GoodsDetailsSharUrlBean goodsDetailsSharUrlBean) {
        // A null or empty URL keeps onViewClicked requesting it again instead of opening the
        // dialog.
        mInviteUrl = goodsDetailsSharUrlBean.getUrl();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
