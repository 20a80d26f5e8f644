/*
 * Declares the Retrofit contract for the app's backend. Each abstract method maps one HTTP call to
 * a relative path and named form or query parameters. Each nested interface holds the path and
 * parameter-key constants that a method's annotations read. Every call returns an RxJava
 * Observable of BaseBean wrapping the response type, so a caller subscribes to send the request
 * and reads the decoded bean. Every path except the upload one goes through api.php, with the
 * handler chosen by the m, c and a values fixed in the path. Several key groups are read by more
 * than one method, so editing one constant changes every call that names it.
 */
package com.torvelio.gongjianwang.api;

import com.torvelio.gongjianwang.ui.common.bean.EditInfoBean;
import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.common.bean.LinkageClassificationBean;
import com.torvelio.gongjianwang.ui.common.bean.NullBean;
import com.torvelio.gongjianwang.ui.common.bean.OnTheShelfBean;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.PriceBean;
import com.torvelio.gongjianwang.ui.common.bean.PublisherInformationBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseDetailsBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseSupplyDemandBean;
import com.torvelio.gongjianwang.ui.common.bean.ReportBean;
import com.torvelio.gongjianwang.ui.common.bean.UnitBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadVideoBean;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.torvelio.gongjianwang.ui.mine.bean.AuthenticationBean;
import com.torvelio.gongjianwang.ui.mine.bean.BackCashBean;
import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.BrowseRecordBean;
import com.torvelio.gongjianwang.ui.mine.bean.CommonBean;
import com.torvelio.gongjianwang.ui.mine.bean.DepositReasonBean;
import com.torvelio.gongjianwang.ui.mine.bean.GoldCoinRechargeMoneyBean;
import com.torvelio.gongjianwang.ui.mine.bean.LowerShelvesBean;
import com.torvelio.gongjianwang.ui.mine.bean.MineNumberTotalBean;
import com.torvelio.gongjianwang.ui.mine.bean.ModifyUserInfoBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyBalanceBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyCollectionBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyGoldBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyMembersBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyPurchaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyReleaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.MySignInRuleBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.torvelio.gongjianwang.ui.mine.bean.PurseDetailBean;
import com.torvelio.gongjianwang.ui.mine.bean.RechargeOfBalanceBean;
import com.torvelio.gongjianwang.ui.mine.bean.RefundProcessBean;
import com.torvelio.gongjianwang.ui.mine.bean.ServicePhoneBean;
import com.torvelio.gongjianwang.ui.mine.bean.SetReleaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.ShareBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.bean.SysMagBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTokenBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTypeBean;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeDetailsBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.CityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchDataBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchResultBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Every relative path below has no leading slash, so Retrofit resolves it under this path
     * rather than replacing it. For example, "api.php?m=Home&c=Member&a=dologin" becomes this
     * value followed by that text. Retrofit rejects a base URL that does not end in "/", so the
     * trailing slash must stay if this is used as the base URL.
     */
    String BASE_URL = "https://api.example/";

    //获取验证码
    @FormUrlEncoded
    @POST(GET_VERIFICATION_CODE.URL)
    Observable<BaseBean<String>> getVerificationCode(@Field(GET_VERIFICATION_CODE.MOBILE) String mobile);

    /**
     * getVerificationCode form-posts the single mobile field, and the reply's data is typed as a
     * plain String. The mobile number is sent exactly as the caller passes it; any format check
     * has to happen before the call.
     */
    interface GET_VERIFICATION_CODE {
        String URL = "api.php?m=Home&c=MessageCode&a=sendcode";
        /**
         * The key must match the server's parameter name exactly; Retrofit sends it verbatim as
         * the form field name.
         */
        String MOBILE = "mobile";
    }

    //会员注册
    @FormUrlEncoded
    @POST(REGISTER.URL)
    Observable<BaseBean<LoginBean>> register(@Field(REGISTER.MOBILE) String mobile,
                                             @Field(REGISTER.CODE) String code,
                                             @Field(REGISTER.PASSWORD) String password,
                                             @Field(REGISTER.REPASSWORD) String repassword
    );

    /**
     * register sends four form fields and decodes data as LoginBean, the same type that login,
     * authorizedLogin, bindPhone and getUserInfo return, so a caller can handle all of these
     * replies with one code path. password and repassword are both sent as typed; nothing here
     * compares them.
     */
    interface REGISTER {
        String URL = "api.php?m=Home&c=Member&a=doRegister";
        String MOBILE = "mobile";
        String CODE = "code";
        String PASSWORD = "password";
        String REPASSWORD = "repassword";
    }

    //登录
    @FormUrlEncoded
    @POST(LOGIN.URL)
    Observable<BaseBean<LoginBean>> login(@Field(LOGIN.MOBILE) String mobile,
                                          @Field(LOGIN.PASSWORD) String password,
                                          @Field(LOGIN.TYPE) String type,
                                          @Field(LOGIN.CODE) String code
    );

    interface LOGIN {
        String URL = "api.php?m=Home&c=Member&a=dologin";
        String MOBILE = "mobile";
        String PASSWORD = "password";
        String TYPE = "type";
        String CODE = "code";
    }

    //授权登录
    @GET(AUTHORIZED_LOGIN.URL)
    Observable<BaseBean<LoginBean>> authorizedLogin(@Query(AUTHORIZED_LOGIN.OPEN_ID) String openId,
                                                    @Query(AUTHORIZED_LOGIN.AUTH_TYPE) String authType
    );

    /**
     * authorizedLogin is a GET, so its two values are appended to the URL as query parameters
     * after the fixed m, c and a pairs. For openId "abc" and authType "2", the request path
     * becomes api.php?m=Home&c=Member&a=is_authen&openid=abc&authtype=2 under the base URL.
     */
    interface AUTHORIZED_LOGIN {
        String URL = "api.php?m=Home&c=Member&a=is_authen";
        String OPEN_ID = "openid";
        String AUTH_TYPE = "authtype";
    }

    //验证验证码
    @FormUrlEncoded
    @POST(CHECK_CODE.URL)
    Observable<BaseBean<String>> checkCode(@Field(CHECK_CODE.UID) String uid,
                                           @Field(CHECK_CODE.MOBILE) String mobile,
                                           @Field(CHECK_CODE.CODE) String code
    );

    /**
     * checkCode posts uid, mobile and code together and gets a String back, so a caller can
     * confirm a code before calling a method that needs it, such as modifyPhoneNumber.
     */
    interface CHECK_CODE {
        String URL = "api.php?m=Home&c=Member&a=verify";
        String UID = "uid";
        String MOBILE = "mobile";
        String CODE = "code";
    }

    //授权登录后绑定手机号
    @FormUrlEncoded
    @POST(BIND_PHONE.URL)
    Observable<BaseBean<LoginBean>> bindPhone(@Field(BIND_PHONE.OPENID) String openId,
                                              @Field(BIND_PHONE.MOBILE) String mobile,
                                              @Field(BIND_PHONE.PASSWORD) String password,
                                              @Field(BIND_PHONE.REPASSWORD) String rePassword,
                                              @Field(BIND_PHONE.AVATAR) String avatar,
                                              @Field(BIND_PHONE.NICKNAME) String nickName,
                                              @Field(BIND_PHONE.SEX) String sex,
                                              @Field(BIND_PHONE.AUTHTYPE) String authType
    );

    /**
     * bindPhone sends eight fields. The keys are declared here in a different order from the
     * method's parameters; the form body follows parameter order, so reordering these constants
     * changes nothing on the wire.
     */
    interface BIND_PHONE {
        /**
         * This path shares the Member controller with login and register but uses the authreg
         * action, so the openid and authtype from an authorized login travel in the form body here
         * instead of the query.
         */
        String URL = "api.php?m=Home&c=Member&a=authreg";
        String OPENID = "openid";
        String AUTHTYPE = "authtype";
        String AVATAR = "avatar";
        String NICKNAME = "nickname";
        String MOBILE = "mobile";
        String PASSWORD = "password";
        String REPASSWORD = "repassword";
        String SEX = "sex";
    }

    //密码找回
    @FormUrlEncoded
    @POST(PASSWORD_RECOVERY.URL)
    Observable<BaseBean<String>> passwordRecovery(@Field(PASSWORD_RECOVERY.MOBILE) String mobile,
                                                  @Field(PASSWORD_RECOVERY.CODE) String code,
                                                  @Field(PASSWORD_RECOVERY.PASSWORD) String password,
                                                  @Field(PASSWORD_RECOVERY.REPASSWORD) String rePassword
    );

    /**
     * passwordRecovery posts mobile, code and both password copies in one request. The
     * verification code and the new password are checked together by this single call rather than
     * by a separate checkCode step.
     */
    interface PASSWORD_RECOVERY {
        String URL = "api.php?m=Home&c=Member&a=doFindPassword";
        String MOBILE = "mobile";
        String CODE = "code";
        String PASSWORD = "password";
        String REPASSWORD = "repassword";
    }

    //获取用户资料
    @FormUrlEncoded
    @POST(GET_USER_INFO.URL)
    Observable<BaseBean<LoginBean>> getUserInfo(@Field(GET_USER_INFO.UID) String uid
    );

    /**
     * getUserInfo posts only uid, yet it decodes the same LoginBean as login. A caller can
     * therefore refresh stored profile data with the same mapping it used at sign-in.
     */
    interface GET_USER_INFO {
        String URL = "api.php?m=Home&c=Member&a=Profile";
        String UID = "uid";
    }

    //上传图片
    @POST(UPLOAD_IMG.URL)
    Observable<BaseBean<UploadImgBean>> uploadImage(@Body MultipartBody body);

    interface UPLOAD_IMG {
        String URL = "imagine/upload.php";
        String AVATAR = "avatar";             //头像
        /**
         * The same key text appears as IDCARD_JUST in REAL_NAME_AUTHENTICATION, where it names a
         * form field, not a multipart part.
         */
        String IDCARD_JUST = "idcard_just";     //身份证正面
        String IDCARD_BACK = "idcard_back";   //身份证反面
    }

    //编辑个人资料
    @FormUrlEncoded
    @POST(MODIFY_USER_INFO.URL)
    Observable<BaseBean<ModifyUserInfoBean>> modifyUserInfo(@Field(MODIFY_USER_INFO.UID) String uid,
                                                            @Field(MODIFY_USER_INFO.NICKNAME) String name,
                                                            @Field(MODIFY_USER_INFO.AVATAR) String iconUrl,
                                                            @Field(MODIFY_USER_INFO.SEX) String sex,
                                                            @Field(MODIFY_USER_INFO.BIRTHDAY) String birthday,
                                                            @Field(MODIFY_USER_INFO.ENTITY) String company,
                                                            @Field(MODIFY_USER_INFO.POSITION) String position,
                                                            @Field(MODIFY_USER_INFO.ADDRESS_DETAIL) String address
    );

    /**
     * modifyUserInfo's parameter names differ from the keys they fill. name goes under nickname,
     * iconUrl under avatar, company under entity, and address under address_detail. Renaming a
     * Java parameter changes nothing on the wire; only these constants decide the field names.
     */
    interface MODIFY_USER_INFO {
        String URL = "api.php?m=Home&c=Member&a=Person";
        String UID = "uid";
        String NICKNAME = "nickname";
        String AVATAR = "avatar";
        String SEX = "sex";
        String BIRTHDAY = "birthday";
        String ENTITY = "entity";
        String POSITION = "position";
        /**
         * The same key is used by UPLOAD_LOCATION_ADDRESS, but there it travels as a GET query
         * parameter rather than in a form body.
         */
        String ADDRESS_DETAIL = "address_detail";
    }

    //修改手机号
    @FormUrlEncoded
    @POST(MODIFY_PHONE_NUMBER.URL)
    Observable<BaseBean<String>> modifyPhoneNumber(@Field(MODIFY_PHONE_NUMBER.UID) String uid,
                                                   @Field(MODIFY_PHONE_NUMBER.MOBILE) String mobile,
                                                   @Field(MODIFY_PHONE_NUMBER.CODE) String code
    );

    /**
     * modifyPhoneNumber sends the new mobile together with its code in one request, keyed by the
     * user's uid; the reply is a plain String.
     */
    interface MODIFY_PHONE_NUMBER {
        String URL = "api.php?m=Home&c=Member&a=change";
        String UID = "uid";
        String MOBILE = "mobile";
        String CODE = "code";
    }

    //设置支付密码
    @FormUrlEncoded
    @POST(SET_PAY_PASSWORD.URL)
    Observable<BaseBean<String>> setPayPassword(@Field(SET_PAY_PASSWORD.UID) String uid,
                                                @Field(SET_PAY_PASSWORD.PWD) String pwd,
                                                @Field(SET_PAY_PASSWORD.CONFIRM_PWDF) String confirmPwd,
                                                @Field(SET_PAY_PASSWORD.TYPE) String type
    );

    /**
     * setPayPassword sends pwd and its confirmation plus a type field. The confirmation goes out
     * under CONFIRM_PWDF's key, so that exact spelling must be kept to match what the server
     * reads.
     */
    interface SET_PAY_PASSWORD {
        String URL = "api.php?m=Home&c=Member&a=SetPay";
        String UID = "uid";
        String PWD = "pwd";
        /**
         * Only this constant decides the confirmation's field name; the parameter name confirmPwd
         * does not.
         */
        String CONFIRM_PWDF = "confirm_pwdf";
        String TYPE = "type";
    }

    //修改密码
    @FormUrlEncoded
    @POST(MODIFY_PASSWORD.URL)
    Observable<BaseBean<String>> modifyPassword(@Field(MODIFY_PASSWORD.UID) String uid,
                                                @Field(MODIFY_PASSWORD.TYPE) String type,
                                                @Field(MODIFY_PASSWORD.NPWD) String password,
                                                @Field(MODIFY_PASSWORD.OPWD) String oldPassword,
                                                @Field(MODIFY_PASSWORD.CONFIRM_PASSWORD) String confirmPassword
    );

    /**
     * modifyPassword's parameter order is uid, type, new password, old password, confirmation. The
     * new value is sent under npwd and the old one under opwd. Swapping the two Java parameters at
     * a call site would send them under each other's keys without any compile error, since both
     * are Strings.
     */
    interface MODIFY_PASSWORD {
        String URL = "api.php?m=Home&c=Member&a=editPwd";
        String UID = "uid";
        String TYPE = "type";
        String NPWD = "npwd";
        String OPWD = "opwd";
        String CONFIRM_PASSWORD = "confirm_password";
    }

    //重置支付密码
    @FormUrlEncoded
    @POST(RESET_PAY_PASSWORD.URL)
    Observable<BaseBean<String>> resetPayPassword(@Field(RESET_PAY_PASSWORD.UID) String uid,
                                                  @Field(RESET_PAY_PASSWORD.PASSWORD) String password,
                                                  @Field(RESET_PAY_PASSWORD.REPASSWORD) String rePassword
    );

    /**
     * resetPayPassword sends no old password or code, only uid and the new pair, so any identity
     * check has to happen before this call.
     */
    interface RESET_PAY_PASSWORD {
        String URL = "api.php?m=Home&c=Member&a=findPay";
        String UID = "uid";
        String PASSWORD = "password";
        String REPASSWORD = "repassword";
    }

    //会员使用协议
    @GET(USER_PROTOCOL.URL)
    Observable<BaseBean<UserProtocolBean>> userProtocol();

    /**
     * userProtocol, commonProblem, platformIntroduction, memberShipInstructions, instructions,
     * balanceRechargeProtocol and goldRechargeProtocol are all parameterless GETs that decode into
     * UserProtocolBean. One screen can render any of these seven replies with the same bean.
     */
    interface USER_PROTOCOL {
        String URL = "api.php?m=Home&c=Member&a=agreement";
    }

    //常见问题
    @GET(COMMON_PROBLEM.URL)
    Observable<BaseBean<UserProtocolBean>> commonProblem();

    /**
     * With no parameters, the request URL is exactly this path under the base URL.
     */
    interface COMMON_PROBLEM {
        String URL = "api.php?m=Home&c=Member&a=question";
    }

    //意见反馈
    @FormUrlEncoded
    @POST(FEEDBACK.URL)
    Observable<BaseBean<String>> feedback(@Field(FEEDBACK.UID) String uid,
                                          @Field(FEEDBACK.CONTENT) String content
    );

    /**
     * feedback form-encodes content, so characters such as & or = in the user's text are
     * percent-encoded and cannot break into a separate field.
     */
    interface FEEDBACK {
        String URL = "api.php?m=Home&c=Member&a=feedback";
        String UID = "uid";
        String CONTENT = "content";
    }

    //平台介绍
    @GET(PLATFORM_INTRODUCTION.URL)
    Observable<BaseBean<UserProtocolBean>> platformIntroduction();

    /**
     * Another of the seven UserProtocolBean endpoints; only the a value in the path tells it
     * apart.
     */
    interface PLATFORM_INTRODUCTION {
        String URL = "api.php?m=Home&c=Member&a=details";
    }

    //会员等级说明
    @GET(MEMBER_SHIP_INSTRUCTIONS.URL)
    Observable<BaseBean<UserProtocolBean>> memberShipInstructions();

    /**
     * The controller here is MemberGrades, the same one SET_MY_MEMBERS and RECHARGE_MEMBERS use,
     * though this action takes no uid.
     */
    interface MEMBER_SHIP_INSTRUCTIONS {
        String URL = "api.php?m=Home&c=MemberGrades&a=detail";
    }

    //添加收货地址
    @FormUrlEncoded
    @POST(ADD_ADDRESS.URL)
    Observable<BaseBean<String>> addAddress(@Field(ADD_ADDRESS.UID) String uid,
                                            @Field(ADD_ADDRESS.TRUE_NAME) String trueName,
                                            @Field(ADD_ADDRESS.MOB_PHONE) String phone,
                                            @Field(ADD_ADDRESS.PROVINCE) String province,
                                            @Field(ADD_ADDRESS.CITY) String city,
                                            @Field(ADD_ADDRESS.AREA) String area,
                                            @Field(ADD_ADDRESS.ADDRESS) String address,
                                            @Field(ADD_ADDRESS.IS_DEFAULT) String isDefault
    );

    /**
     * addAddress sends eight fields. phone is sent under mob_phone and trueName under true_name.
     * is_default is passed as a String, so the caller decides its exact text; Retrofit adds
     * nothing.
     */
    interface ADD_ADDRESS {
        String URL = "api.php?m=Home&c=Buyer&a=newaddr";
        String UID = "uid";
        String TRUE_NAME = "true_name";
        String MOB_PHONE = "mob_phone";
        String PROVINCE = "province";
        String CITY = "city";
        String AREA = "area";
        String ADDRESS = "address";
        String IS_DEFAULT = "is_default";
    }

    //设为默认地址
    @GET(SET_DEFAULT_ADDRESS.URL)
    Observable<BaseBean<String>> setDefaultAddress(@Query(SET_DEFAULT_ADDRESS.UID) String uid,
                                                   @Query(SET_DEFAULT_ADDRESS.ID) String id
    );

    /**
     * setDefaultAddress is a GET, so uid and id are appended to the URL as query parameters rather
     * than sent in a body. For uid "7" and id "3", the path ends in &uid=7&id=3.
     */
    interface SET_DEFAULT_ADDRESS {
        String URL = "api.php?m=Home&c=Buyer&a=setDefaultaddress";
        String UID = "uid";
        String ID = "id";
    }

    //编辑收货地址
    @FormUrlEncoded
    @POST(EDIT_ADDRESS.URL)
    Observable<BaseBean<String>> editAddress(@Field(EDIT_ADDRESS.UID) String uid,
                                             @Field(EDIT_ADDRESS.ID) String id,
                                             @Field(EDIT_ADDRESS.TRUE_NAME) String trueName,
                                             @Field(EDIT_ADDRESS.MOB_PHONE) String phone,
                                             @Field(EDIT_ADDRESS.PROVINCE) String province,
                                             @Field(EDIT_ADDRESS.CITY) String city,
                                             @Field(EDIT_ADDRESS.AREA) String area,
                                             @Field(EDIT_ADDRESS.ADDRESS) String address,
                                             @Field(EDIT_ADDRESS.IS_DEFAULT) String isDefault
    );

    /**
     * editAddress uses the same nine keys as ADD_ADDRESS plus id, which selects the record to
     * change. The constants are duplicated rather than shared, so a key rename must be made in
     * both groups.
     */
    interface EDIT_ADDRESS {
        String URL = "api.php?m=Home&c=Buyer&a=editAddr";
        String UID = "uid";
        String ID = "id";
        String TRUE_NAME = "true_name";
        String MOB_PHONE = "mob_phone";
        String PROVINCE = "province";
        String CITY = "city";
        String AREA = "area";
        String ADDRESS = "address";
        String IS_DEFAULT = "is_default";
    }

    //删除地址
    @GET(DELETE_ADDRESS.URL)
    Observable<BaseBean<AddressBean>> deleteAddress(@Query(DELETE_ADDRESS.UID) String uid,
                                                    @Query(DELETE_ADDRESS.ID) String id
    );

    /**
     * deleteAddress sends uid and id as GET query parameters and decodes the reply as AddressBean,
     * the list type, not as a String.
     */
    interface DELETE_ADDRESS {
        String URL = "api.php?m=Home&c=Buyer&a=loadAddr";
        String UID = "uid";
        String ID = "id";
    }

    //地址列表
    @GET(GET_ADDRESS_LIST.URL)
    Observable<BaseBean<AddressBean>> getAddressList(@Query(GET_ADDRESS_LIST.UID) String uid
    );

    /**
     * getAddressList's only parameter is uid, sent as a query value; a null uid would be omitted
     * from the URL by Retrofit.
     */
    interface GET_ADDRESS_LIST {
        String URL = "api.php?m=Home&c=Buyer&a=loadAddr";
        String UID = "uid";
    }

    //获取实名认证信息
    @FormUrlEncoded
    @POST(GET_AUTHENTICATION_INFO.URL)
    Observable<BaseBean<AuthenticationBean>> getAuthenticationInfo(@Field(GET_AUTHENTICATION_INFO.UID) String uid
    );

    /**
     * Two methods post to this path with the same uid field. getAuthenticationInfo decodes data as
     * AuthenticationBean and getAuthenticationFail decodes it as a plain String. Editing URL or
     * UID here changes both calls.
     */
    interface GET_AUTHENTICATION_INFO {
        String URL = "api.php?m=Home&c=Approve&a=info";
        String UID = "uid";
    }

    //实名认证
    @FormUrlEncoded
    @POST(REAL_NAME_AUTHENTICATION.URL)
    Observable<BaseBean<String>> realNameAuthentication(@Field(REAL_NAME_AUTHENTICATION.UID) String uid,
                                                        @Field(REAL_NAME_AUTHENTICATION.NAME) String name,
                                                        @Field(REAL_NAME_AUTHENTICATION.MOBILE) String mobile,
                                                        @Field(REAL_NAME_AUTHENTICATION.IDCARD) String idCard,
                                                        @Field(REAL_NAME_AUTHENTICATION.IDCARD_JUST) String idCardForwardUrl,
                                                        @Field(REAL_NAME_AUTHENTICATION.IDCARD_BACK) String idCardBackUrl
    );

    /**
     * realNameAuthentication sends six fields. Its two image fields use the same key text,
     * idcard_just and idcard_back, as UPLOAD_IMG's constants, but here each value is a String the
     * caller supplies, not a file part.
     */
    interface REAL_NAME_AUTHENTICATION {
        String URL = "api.php?m=Home&c=Approve&a=index";
        String UID = "uid";
        String NAME = "name";
        String MOBILE = "mobile";
        String IDCARD = "idcard";
        String IDCARD_JUST = "idcard_just";
        String IDCARD_BACK = "idcard_back";
    }

    //获取实名认证错误原因
    @FormUrlEncoded
    @POST(GET_AUTHENTICATION_INFO.URL)
    Observable<BaseBean<String>> getAuthenticationFail(@Field(GET_AUTHENTICATION_INFO.UID) String uid
    );

    //我的余额
    @GET(MY_BALANCE.URL)
    Observable<BaseBean<MyBalanceBean>> myBalance(@Query(MY_BALANCE.UID) String uid
    );

    /**
     * myBalance and getBalanceList both name a balance controller and take uid as a query
     * parameter. The first returns a summary bean; the second returns a paged detail list.
     */
    interface MY_BALANCE {
        String URL = "api.php?m=Home&c=balance&a=index";
        String UID = "uid";
    }

    //我的金币
    @GET(MY_GOLD.URL)
    Observable<BaseBean<MyGoldBean>> myGold(@Query(MY_GOLD.UID) String uid
    );

    /**
     * myGold takes uid as a query parameter and decodes MyGoldBean; GET_GOLD_LIST reads from the
     * same point controller for paged details.
     */
    interface MY_GOLD {
        String URL = "api.php?m=Home&c=point&a=index";
        String UID = "uid";
    }

    //使用说明
    @GET(INSTRUCTIONS.URL)
    Observable<BaseBean<UserProtocolBean>> instructions();

    /**
     * One of the seven parameterless UserProtocolBean endpoints, reached through the Balance
     * controller.
     */
    interface INSTRUCTIONS {
        String URL = "api.php?m=Home&c=Balance&a=User";
    }

    //违约可提现金额
    @POST(GET_CASH.URL)
    Observable<BaseBean<String>> getCash();

    interface GET_CASH {
        String URL = "api.php?m=Home&c=PostMsg&a=getCashs";
    }

    //支付保证金
    @FormUrlEncoded
    @POST(PAY_DEPOSIT.URL)
    Observable<BaseBean<PayResultBean>> payDeposit(@Field(PAY_DEPOSIT.MEMBER_ID) String memberId,
                                                   @Field(PAY_DEPOSIT.PAY_TYPE) String payType,
                                                   @Field(PAY_DEPOSIT.PAY_MONEY) String payMoney,
                                                   @Field(PAY_DEPOSIT.PAY_PASSWORD) String payPassword
    );

    /**
     * payDeposit posts four fields and decodes a PayResultBean. Like the other PostMsg endpoints
     * that identify a user, it uses member_id, not uid. pay_type and pay_money are Strings, so the
     * caller's text is sent verbatim; "50.00" and "50" reach the server as different strings.
     */
    interface PAY_DEPOSIT {
        String URL = "api.php?m=Home&c=PostMsg&a=payCash";
        String MEMBER_ID = "member_id";
        String PAY_TYPE = "pay_type";
        String PAY_MONEY = "pay_money";
        String PAY_PASSWORD = "pay_password";
    }

    //钱包明细
    @GET(GET_BALANCE_LIST.URL)
    Observable<BaseBean<PurseDetailBean>> getBalanceList(@Query(GET_BALANCE_LIST.UID) String uid,
                                                         @Query(GET_BALANCE_LIST.PAGE) int page
    );

    /**
     * getBalanceList takes page as an int, and Retrofit turns it into text for the query. For uid
     * "7" and page 2, the path ends in &uid=7&page=2. The first page number is set by callers, not
     * here.
     */
    interface GET_BALANCE_LIST {
        String URL = "api.php?m=Home&c=balance&a=deatilList";
        String UID = "uid";
        String PAGE = "page";
    }

    //金币明细
    @GET(GET_GOLD_LIST.URL)
    Observable<BaseBean<PurseDetailBean>> getGoldList(@Query(GET_GOLD_LIST.UID) String uid,
                                                      @Query(GET_GOLD_LIST.PAGE) int page
    );

    /**
     * getGoldList is shaped like getBalanceList, with the same uid and page keys, but it hits the
     * point controller and decodes the same PurseDetailBean. One list adapter can therefore serve
     * both.
     */
    interface GET_GOLD_LIST {
        String URL = "api.php?m=Home&c=point&a=deatilLists";
        String UID = "uid";
        String PAGE = "page";
    }

    //余额充值协议
    @GET(BALANCE_RECHARGE_PROTOCOL.URL)
    Observable<BaseBean<UserProtocolBean>> balanceRechargeProtocol();

    /**
     * A parameterless GET decoded as UserProtocolBean; it differs from GOLD_RECHARGE_PROTOCOL only
     * in its controller name.
     */
    interface BALANCE_RECHARGE_PROTOCOL {
        String URL = "api.php?m=Home&c=balance&a=protocol";
    }

    //金币充值协议
    @GET(GOLD_RECHARGE_PROTOCOL.URL)
    Observable<BaseBean<UserProtocolBean>> goldRechargeProtocol();

    /**
     * Another of the seven UserProtocolBean GETs, reached through the Point controller.
     */
    interface GOLD_RECHARGE_PROTOCOL {
        String URL = "api.php?m=Home&c=Point&a=protocol";
    }

    //获取银行卡列表
    @GET(GET_BANK_CARD_LIST.URL)
    Observable<BaseBean<BankCardBean>> getBankCardList(@Query(GET_BANK_CARD_LIST.UID) String uid
    );

    /**
     * getBankCardList passes uid as a query value and decodes BankCardBean. Its id values are what
     * untieBankCard's id and putForward's bank_id expect, as the field names pair up.
     */
    interface GET_BANK_CARD_LIST {
        String URL = "api.php?m=Home&c=Member&a=lists";
        String UID = "uid";
    }

    //添加银行卡
    @FormUrlEncoded
    @POST(ADD_BANK_CARD.URL)
    Observable<BaseBean<String>> addBankCard(@Field(ADD_BANK_CARD.UID) String uid,
                                             @Field(ADD_BANK_CARD.BANK_DEPOSIT) String bankName,
                                             @Field(ADD_BANK_CARD.BANK_NAME) String bankBranch,
                                             @Field(ADD_BANK_CARD.BANK_USER) String bankUser,
                                             @Field(ADD_BANK_CARD.BANK_NO) String bankNo
    );

    /**
     * addBankCard maps its parameters across: bankName is sent under bank_deposit and bankBranch
     * under bank_name. A caller that matches parameters to keys by their names will put the values
     * in the wrong order.
     */
    interface ADD_BANK_CARD {
        String URL = "api.php?m=Home&c=Member&a=AddBank";
        String UID = "uid";
        String BANK_DEPOSIT = "bank_deposit";
        String BANK_NAME = "bank_name";
        String BANK_USER = "bank_user";
        String BANK_NO = "bank_no";
    }

    //获取开户银行
    @GET(GET_OPENING_BANK.URL)
    Observable<BaseBean<OpeningBankBean>> getOpeningBank();

    /**
     * getOpeningBank takes no parameters, so the request URL is exactly this path.
     */
    interface GET_OPENING_BANK {
        String URL = "api.php?m=Home&c=Member&a=getBanklist";
    }

    //解绑银行卡
    @FormUrlEncoded
    @POST(UNTIE_BANK_CARD.URL)
    Observable<BaseBean<String>> untieBankCard(@Field(UNTIE_BANK_CARD.UID) String uid,
                                               @Field(UNTIE_BANK_CARD.ID) String id
    );

    /**
     * untieBankCard identifies the card by id and the owner by uid in one form body, and returns a
     * plain String.
     */
    interface UNTIE_BANK_CARD {
        String URL = "api.php?m=Home&c=Member&a=deleteBank";
        String UID = "uid";
        String ID = "id";
    }

    //提现申请
    @FormUrlEncoded
    @POST(PUT_FORWARD.URL)
    Observable<BaseBean<String>> putForward(@Field(PUT_FORWARD.UID) String uid,
                                            @Field(PUT_FORWARD.BANK_ID) String bankId,
                                            @Field(PUT_FORWARD.AMOUNT) String amount
    );

    /**
     * putForward sends amount as a String, so the caller controls its format exactly. It needs a
     * bank_id from the bank card list and returns a String.
     */
    interface PUT_FORWARD {
        String URL = "api.php?m=Home&c=Balance&a=cash";
        String UID = "uid";
        String BANK_ID = "bank_id";
        String AMOUNT = "amount";
    }

    //联动分类接口
    @GET(LINKAGE_CLASSIFICATION.URL)
    Observable<BaseBean<LinkageClassificationBean>> linkageClassification();

    /**
     * linkageClassification takes no parameters and returns the whole linked category tree in one
     * LinkageClassificationBean.
     */
    interface LINKAGE_CLASSIFICATION {
        String URL = "api.php?m=Home&c=Category&a=get_category";
    }

    //发布供求信息
    @FormUrlEncoded
    @POST(RELEASE_SUPPLY_AND_DEMAND.URL)
    Observable<BaseBean<ReleaseSupplyDemandBean>> releaseSupplyAndDemand(@Field(RELEASE_SUPPLY_AND_DEMAND.MEMBER_ID) String memberId,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.TITLE) String title,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.TYPE) String type,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.CATE_ID) String cateId,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.PRICE) String price,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.PRICE_TYPE) String priceType,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.UNIT_ID) String unitId,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.NUMBER) String number,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.ADDRESS_ID) String addressId,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.DAY) String day,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.EXPLAIN) String explain,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.IMGS) String imgs,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.LNG) String lng,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.LAT) String lat,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.VIDEO) String video,
                                                                         @Field(RELEASE_SUPPLY_AND_DEMAND.NEWOLDTYPE) String newoldtype

    );

    /**
     * releaseSupplyAndDemand sends sixteen form fields in one body. imgs is a single String, so
     * several images have to be joined into one value by the caller; the joining format is not set
     * here. lng and lat go as text, so their precision is whatever the caller's string holds. Null
     * fields are dropped by Retrofit, which lets a caller leave out video when there is none.
     */
    interface RELEASE_SUPPLY_AND_DEMAND {
        String URL = "api.php?m=Home&c=PostMsg&a=postSupply";
        String MEMBER_ID = "member_id";
        String TITLE = "title";
        String TYPE = "type";
        String CATE_ID = "cate_id";
        String PRICE = "price";
        String PRICE_TYPE = "price_type";
        String UNIT_ID = "unit_id";
        String NUMBER = "number";
        String ADDRESS_ID = "address_id";
        String DAY = "day";
        String EXPLAIN = "explain";
        /**
         * The same key names the image field in EDITING_GOODS_ON_SHELVES and ON_THE_SHELF, so the
         * three forms expect the image value in the same shape.
         */
        String IMGS = "imgs";
        String LNG = "lng";
        String LAT = "lat";
        String VIDEO = "video";
        String NEWOLDTYPE = "newoldtype";
    }

    //单位接口
    @GET(GET_UNIT.URL)
    Observable<BaseBean<UnitBean>> getUnit(@Query(GET_UNIT.CATE_ID) String cateId
    );

    /**
     * getUnit sends cate_id as a query value, so the units returned depend on the category chosen;
     * RELEASE_SUPPLY_AND_DEMAND then sends the chosen unit back as unit_id.
     */
    interface GET_UNIT {
        String URL = "api.php?m=Home&c=CateUnit&a=getUnit";
        String CATE_ID = "cate_id";
    }

    //计算发布金额
    @FormUrlEncoded
    @POST(CALCULATE_ISSUING_AMOUNT.URL)
    Observable<BaseBean<PriceBean>> calculateIssuingAmount(@Field(CALCULATE_ISSUING_AMOUNT.DAY) String day
    );

    /**
     * calculateIssuingAmount posts just the day count and decodes PriceBean. The same day key is
     * later sent with releaseSupplyAndDemand, so the price is computed from the value the release
     * form uses.
     */
    interface CALCULATE_ISSUING_AMOUNT {
        String URL = "api.php?m=Home&c=PostMsg&a=isPay";
        String DAY = "day";
    }

    //供求统计数量
    @FormUrlEncoded
    @POST(SET_RELEASE.URL)
    Observable<BaseBean<SetReleaseBean>> setRelease(@Field(SET_RELEASE.MEMBER_ID) String memberId
    );

    /**
     * setRelease posts member_id and decodes SetReleaseBean, using the PostMsg member_id
     * convention rather than uid.
     */
    interface SET_RELEASE {
        String URL = "api.php?m=Home&c=PostMsg&a=intoPostPage";
        String MEMBER_ID = "member_id";
    }

    //支付发布费
    @FormUrlEncoded
    @POST(ISSUING_COST_PAYMENT.URL)
    Observable<BaseBean<PayResultBean>> issuingCostPayment(@Field(ISSUING_COST_PAYMENT.MEMBER_ID) String memberId,
                                                           @Field(ISSUING_COST_PAYMENT.POSTMSG_ID) String postMsgId,
                                                           @Field(ISSUING_COST_PAYMENT.PAY_TYPE) String payType,
                                                           @Field(ISSUING_COST_PAYMENT.PAY_MONEY) String payMoney
    );

    /**
     * The path is the same as RELEASE_SUPPLY_AND_DEMAND's; issuingCostPayment sends a different
     * field set, including postMsg_id, to that action. postMsg_id is mixed case, and the server's
     * key must match it exactly.
     */
    interface ISSUING_COST_PAYMENT {
        String URL = "api.php?m=Home&c=PostMsg&a=postSupply";
        String MEMBER_ID = "member_id";
        String POSTMSG_ID = "postMsg_id";
        String PAY_TYPE = "pay_type";
        String PAY_MONEY = "pay_money";
        String PAY_PASSWORD = "pay_password";
    }

    //联系电话
    @GET(GET_SERVICE_PHONE.URL)
    Observable<BaseBean<ServicePhoneBean>> getServicePhone();

    /**
     * getServicePhone is a parameterless GET decoded as ServicePhoneBean.
     */
    interface GET_SERVICE_PHONE {
        String URL = "api.php?m=Home&c=Member&a=phone";
    }

    //我的数量统计
    @FormUrlEncoded
    @POST(MINE_NUMBER_TOTAL.URL)
    Observable<BaseBean<MineNumberTotalBean>> mineNumberTotal(@Field(MINE_NUMBER_TOTAL.UID) String uid
    );

    /**
     * mineNumberTotal posts only uid and decodes MineNumberTotalBean.
     */
    interface MINE_NUMBER_TOTAL {
        String URL = "api.php?m=Home&c=Member&a=informat";
        String UID = "uid";
    }

    //获得供求列表
    @FormUrlEncoded
    @POST(GET_SUPPLY_DEMAND_LIST.URL)
    Observable<BaseBean<MyReleaseBean>> getSupplyDemandList(@Field(GET_SUPPLY_DEMAND_LIST.UID) String uid,
                                                            @Field(GET_SUPPLY_DEMAND_LIST.TYPE) String type,
                                                            @Field(GET_SUPPLY_DEMAND_LIST.PAGE) int page
    );

    /**
     * getSupplyDemandList posts uid, type and an int page. Retrofit writes the int as decimal text
     * in the form body, so page 3 becomes page=3.
     */
    interface GET_SUPPLY_DEMAND_LIST {
        String URL = "api.php?m=Home&c=Send&a=lists";
        String UID = "uid";
        String TYPE = "type";
        String PAGE = "page";
    }

    //获取供求详情
    @FormUrlEncoded
    @POST(GET_RELEASE_DETAILS.URL)
    Observable<BaseBean<ReleaseDetailsBean>> getReleaseDetails(@Field(GET_RELEASE_DETAILS.POST_ID) String postId,
                                                               @Field(GET_RELEASE_DETAILS.MEMBER_ID) String memberId
    );

    /**
     * getReleaseDetails sends the post's id and the viewer's member_id together, so a single reply
     * can carry post data and viewer-specific state.
     */
    interface GET_RELEASE_DETAILS {
        String URL = "api.php?m=Home&c=PostMsg&a=getPostDetail";
        String POST_ID = "post_id";
        String MEMBER_ID = "member_id";
    }

    //我的发布-删除
    @FormUrlEncoded
    @POST(MY_RELEASE_DELETE.URL)
    Observable<BaseBean<String>> myReleaseDelete(@Field(MY_RELEASE_DELETE.UID) String uid,
                                                 @Field(MY_RELEASE_DELETE.ID) String id
    );

    /**
     * myReleaseDelete, myReleaseLowerFrame and myReleaseReachDeal each post the same uid and id
     * pair to the send controller and differ only in the a value. Each returns a plain String.
     */
    interface MY_RELEASE_DELETE {
        String URL = "api.php?m=Home&c=send&a=delete";
        String UID = "uid";
        String ID = "id";
    }

    //我的发布-下架
    @FormUrlEncoded
    @POST(MY_RELEASE_LOWER_FRAME.URL)
    Observable<BaseBean<String>> myReleaseLowerFrame(@Field(MY_RELEASE_LOWER_FRAME.UID) String uid,
                                                     @Field(MY_RELEASE_LOWER_FRAME.ID) String id
    );

    /**
     * Same field pair as MY_RELEASE_DELETE; only the down action in the path sets it apart.
     */
    interface MY_RELEASE_LOWER_FRAME {
        String URL = "api.php?m=Home&c=send&a=down";
        String UID = "uid";
        String ID = "id";
    }

    //我的发布-达成交易
    @FormUrlEncoded
    @POST(MY_RELEASE_REACH_DEAL.URL)
    Observable<BaseBean<String>> myReleaseReachDeal(@Field(MY_RELEASE_REACH_DEAL.UID) String uid,
                                                    @Field(MY_RELEASE_REACH_DEAL.ID) String id
    );

    /**
     * Same field pair again; the reach action selects the third operation on one release.
     */
    interface MY_RELEASE_REACH_DEAL {
        String URL = "api.php?m=Home&c=send&a=reach";
        String UID = "uid";
        String ID = "id";
    }

    //浏览历史列表
    @FormUrlEncoded
    @POST(GET_BROWSE_RECORDS_LIST.URL)
    Observable<BaseBean<BrowseRecordBean>> getBrowseRecordsList(@Field(GET_BROWSE_RECORDS_LIST.UID) String uid,
                                                                @Field(GET_BROWSE_RECORDS_LIST.PAGE) int page
    );

    /**
     * getBrowseRecordsList posts uid and an int page to the ItemBrowse controller and decodes
     * BrowseRecordBean.
     */
    interface GET_BROWSE_RECORDS_LIST {
        String URL = "api.php?m=Home&c=ItemBrowse&a=browseList";
        String UID = "uid";
        String PAGE = "page";
    }

    //浏览历史删除
    @FormUrlEncoded
    @POST(DELETE_BROWSE_RECORDS.URL)
    Observable<BaseBean<String>> deleteBrowseRecords(@Field(DELETE_BROWSE_RECORDS.UID) String uid,
                                                     @Field(DELETE_BROWSE_RECORDS.ID) String id
    );

    /**
     * deleteBrowseRecords sends one id String. Whether several ids can be joined into it is
     * decided by the server, not here.
     */
    interface DELETE_BROWSE_RECORDS {
        String URL = "api.php?m=Home&c=ItemBrowse&a=delete";
        String UID = "uid";
        String ID = "id";
    }

    //编辑信息回显
    @FormUrlEncoded
    @POST(GET_EDIT_INFO.URL)
    Observable<BaseBean<EditInfoBean>> getEditInfo(@Field(GET_EDIT_INFO.UID) String uid,
                                                   @Field(GET_EDIT_INFO.ID) String id
    );

    /**
     * getEditInfo fetches an existing release by uid and id into EditInfoBean. Its fields line up
     * with the keys editingGoodsOnShelves sends back.
     */
    interface GET_EDIT_INFO {
        String URL = "api.php?m=Home&c=send&a=info";
        String UID = "uid";
        String ID = "id";
    }

    //下架列表
    @FormUrlEncoded
    @POST(GET_LOWER_SHELVES.URL)
    Observable<BaseBean<LowerShelvesBean>> getLowerShelves(@Field(GET_LOWER_SHELVES.UID) String uid,
                                                           @Field(GET_LOWER_SHELVES.TYPE) String type,
                                                           @Field(GET_LOWER_SHELVES.PAGE) int page
    );

    /**
     * getLowerShelves posts uid, type and page to the Sold controller and decodes
     * LowerShelvesBean.
     */
    interface GET_LOWER_SHELVES {
        String URL = "api.php?m=Home&c=Sold&a=lists";
        String UID = "uid";
        String TYPE = "type";
        String PAGE = "page";
    }

    //删除已下架
    @FormUrlEncoded
    @POST(DELETE_LOWER_SHELVES.URL)
    Observable<BaseBean<String>> deleteLowerShelves(@Field(DELETE_LOWER_SHELVES.UID) String uid,
                                                    @Field(DELETE_LOWER_SHELVES.ID) String id
    );

    /**
     * deleteLowerShelves posts uid and id and returns a plain String.
     */
    interface DELETE_LOWER_SHELVES {
        String URL = "api.php?m=Home&c=sold&a=delete";
        String UID = "uid";
        String ID = "id";
    }

    //编辑/保存
    @FormUrlEncoded
    @POST(EDITING_GOODS_ON_SHELVES.URL)
    Observable<BaseBean<CommonBean>> editingGoodsOnShelves(@Field(EDITING_GOODS_ON_SHELVES.UID) String uid,
                                                           @Field(EDITING_GOODS_ON_SHELVES.ID) String id,
                                                           @Field(EDITING_GOODS_ON_SHELVES.TITLE) String title,
                                                           @Field(EDITING_GOODS_ON_SHELVES.IMGS) String imgs,
                                                           @Field(EDITING_GOODS_ON_SHELVES.CATE_ID) String cateId,
                                                           @Field(EDITING_GOODS_ON_SHELVES.PRICE) String price,
                                                           @Field(EDITING_GOODS_ON_SHELVES.UNIT_ID) String unitId,
                                                           @Field(EDITING_GOODS_ON_SHELVES.NUMBER) String number,
                                                           @Field(EDITING_GOODS_ON_SHELVES.ADDRESS_ID) String addressId,
                                                           @Field(EDITING_GOODS_ON_SHELVES.EXPLAIN) String explain,
                                                           @Field(EDITING_GOODS_ON_SHELVES.PRICE_TYPE) String priceType,
                                                           @Field(EDITING_GOODS_ON_SHELVES.NEW_OLD_TYPE) String newOldType,
                                                           @Field(EDITING_GOODS_ON_SHELVES.LNG) String lng,
                                                           @Field(EDITING_GOODS_ON_SHELVES.LAT) String lat,
                                                           @Field(EDITING_GOODS_ON_SHELVES.DAY) String day,
                                                           @Field(EDITING_GOODS_ON_SHELVES.VIDEO) String video,
                                                           @Field(EDITING_GOODS_ON_SHELVES.EDIT_TYPE) String editType
    );

    /**
     * editingGoodsOnShelves sends seventeen fields, the release set plus id and edit_type. Its
     * parameter order differs from releaseSupplyAndDemand's (explain, price_type and newoldtype
     * come before lng, lat and day), so copying a call between the two must follow each signature,
     * not the key list.
     */
    interface EDITING_GOODS_ON_SHELVES {
        String URL = "api.php?m=Home&c=send&a=edit";
        String UID = "uid";
        String ID = "id";
        String TITLE = "title";
        String IMGS = "imgs";
        String CATE_ID = "cate_id";
        String PRICE = "price";
        String UNIT_ID = "unit_id";
        String NUMBER = "number";
        String ADDRESS_ID = "address_id";
        String EXPLAIN = "explain";
        String PRICE_TYPE = "price_type";
        /**
         * Same key text as RELEASE_SUPPLY_AND_DEMAND.NEWOLDTYPE and GET_HOME_LIST.NEWOLDTYPE under
         * a different constant name.
         */
        String NEW_OLD_TYPE = "newoldtype";
        String LNG = "lng";
        String LAT = "lat";
        String DAY = "day";
        String VIDEO = "video";
        String EDIT_TYPE = "edit_type";
    }

    //上架
    @FormUrlEncoded
    @POST(ON_THE_SHELF.URL)
    Observable<BaseBean<OnTheShelfBean>> onTheShelf(@Field(ON_THE_SHELF.UID) String uid,
                                                    @Field(ON_THE_SHELF.ID) String id,
                                                    @Field(ON_THE_SHELF.TITLE) String title,
                                                    @Field(ON_THE_SHELF.IMGS) String imgs,
                                                    @Field(ON_THE_SHELF.CATE_ID) String cateId,
                                                    @Field(ON_THE_SHELF.PRICE) String price,
                                                    @Field(ON_THE_SHELF.UNIT_ID) String unitId,
                                                    @Field(ON_THE_SHELF.NUMBER) String number,
                                                    @Field(ON_THE_SHELF.ADDRESS_ID) String addressId,
                                                    @Field(ON_THE_SHELF.DAY) String day,
                                                    @Field(ON_THE_SHELF.EXPLAIN) String explain,
                                                    @Field(ON_THE_SHELF.PRICE_TYPE) String priceType,
                                                    @Field(ON_THE_SHELF.NEWOLDTYPE) String newOldType
    );

    /**
     * onTheShelf sends thirteen fields and no lng, lat or video. The group also holds two extra
     * paths that onVideo and onVideoType read, both sending UID from this group as their only
     * field.
     */
    interface ON_THE_SHELF {
        String URL = "api.php?m=Home&c=sold&a=put";
        String UID = "uid";
        String ID = "id";
        String TITLE = "title";
        String IMGS = "imgs";
        String CATE_ID = "cate_id";
        String PRICE = "price";
        String UNIT_ID = "unit_id";
        String NUMBER = "number";
        String ADDRESS_ID = "address_id";
        String DAY = "day";
        String EXPLAIN = "explain";
        String PRICE_TYPE = "price_type";
        String NEWOLDTYPE = "newoldtype";
        String VIDEO_STATUS_URL = "api.php?m=Home&c=send&a=getStatus";
        /**
         * onVideo posts uid here and decodes VideoTokenBean, the token a client would need before
         * uploading video through the Qiniu controller named in the path.
         */
        String VIDEO_TOKEN_URL = "api.php?m=Home&c=Qiniu&a=getUploadToken";
    }

    //七牛云上传视频秘钥
    @FormUrlEncoded
    @POST(ON_THE_SHELF.VIDEO_TOKEN_URL)
    Observable<BaseBean<VideoTokenBean>> onVideo(@Field(ON_THE_SHELF.UID) String uid
    );

    //上传视频状态接口
    @FormUrlEncoded
    @POST(ON_THE_SHELF.VIDEO_STATUS_URL)
    Observable<BaseBean<VideoTypeBean>> onVideoType(@Field(ON_THE_SHELF.UID) String uid
    );

    //上传视频
    @POST(UPLOAD_IMG.URL)
    Observable<BaseBean<UploadVideoBean>> uploadVideo(@Body MultipartBody body);

    //上传位置信息
    @GET(UPLOAD_LOCATION_ADDRESS.URL)
    Observable<BaseBean<String>> uploadLocationAddress(@Query(UPLOAD_LOCATION_ADDRESS.UID) String uid,
                                                       @Query(UPLOAD_LOCATION_ADDRESS.ADDRESS_DETAIL) String addressDetail
    );

    /**
     * uploadLocationAddress is a GET, so address_detail travels in the URL. Retrofit
     * percent-encodes the value, so spaces and non-ASCII address text are escaped, not sent raw.
     */
    interface UPLOAD_LOCATION_ADDRESS {
        String URL = "api.php?m=Home&c=Member&a=address";
        String UID = "uid";
        String ADDRESS_DETAIL = "address_detail";
    }

    //获取供求商品首页列表
    @FormUrlEncoded
    @POST(GET_SUPPLY_COMMODITY_HOME_INFO.URL)
    Observable<BaseBean<SupplyCommodityBean>> getSupplyCommodityHomeInfo(@Field(GET_SUPPLY_COMMODITY_HOME_INFO.TYPE) String type
    );

    /**
     * getSupplyCommodityHomeInfo and twoLevelHome post to the same getHome path and both decode
     * SupplyCommodityBean. twoLevelHome adds parent_id to narrow the result.
     */
    interface GET_SUPPLY_COMMODITY_HOME_INFO {
        String URL = "api.php?m=Home&c=HomePage&a=getHome";
        String TYPE = "type";
    }

    //两级分类供求商品列表
    @FormUrlEncoded
    @POST(TWO_LEVEL_HOME.URL)
    Observable<BaseBean<SupplyCommodityBean>> twoLevelHome(@Field(TWO_LEVEL_HOME.PARENT_ID) String parentId,
                                                           @Field(TWO_LEVEL_HOME.TYPE) String type
    );

    /**
     * Same URL text as GET_SUPPLY_COMMODITY_HOME_INFO, kept as a separate constant; changing one
     * does not change the other.
     */
    interface TWO_LEVEL_HOME {
        String URL = "api.php?m=Home&c=HomePage&a=getHome";
        String PARENT_ID = "parent_id";
        String TYPE = "type";
    }

    //供求商品搜索列表
    @FormUrlEncoded
    @POST(GET_HOME_LIST.URL)
    Observable<BaseBean<SupplyCommoditySupplyAndDemandBean>> getHomeList(@Field(GET_HOME_LIST.CITY_NAME) String cityName,
                                                                         @Field(GET_HOME_LIST.AREAS_ID) String areasId,
                                                                         @Field(GET_HOME_LIST.TYPE) String type,
                                                                         @Field(GET_HOME_LIST.ORDER) String order,
                                                                         @Field(GET_HOME_LIST.ORDER_TYPE) String orderType,
                                                                         @Field(GET_HOME_LIST.PAGE) int page,
                                                                         @Field(GET_HOME_LIST.CATE_ID) String cateId,
                                                                         @Field(GET_HOME_LIST.LIKE_NAME) String likeName,
                                                                         @Field(GET_HOME_LIST.UID) String uid,
                                                                         @Field(GET_HOME_LIST.NEWOLDTYPE) String newoldtype
    );

    //首页供求列表
    @FormUrlEncoded
    @POST(GET_HOME_LIST.URL)
    Observable<BaseBean<SupplyCommoditySupplyAndDemandBean>> getHomeListNew(@Field(GET_HOME_LIST.IS_HOME) String isHome,
                                                                            @Field(GET_HOME_LIST.TYPE) String type,
                                                                            @Field(GET_HOME_LIST.CITY_NAME) String cityName,
                                                                            @Field(GET_HOME_LIST.PAGE) int page
    );

    /**
     * Both getHomeList and getHomeListNew read this group. getHomeList sends the full search set
     * of ten fields, while getHomeListNew sends only is_home, type, city_name and page. Retrofit
     * drops any null field, so fields a caller passes as null are left out of the body rather than
     * sent empty.
     */
    interface GET_HOME_LIST {
        /**
         * GET_TWO_LEVEL_LIST and GET_CATE_SEARCH_LIST hold the same path text, so four methods
         * across three groups reach one getPostByType action.
         */
        String URL = "api.php?m=Home&c=HomePage&a=getPostByType";
        String AREAS_ID = "areas_id";
        String CATE_ID = "cate_id";
        String CITY_NAME = "city_name";
        String IS_HOME = "is_home";
        String LIKE_NAME = "like_name";
        String NEWOLDTYPE = "newoldtype";
        String ORDER = "order";
        String ORDER_TYPE = "order_type";
        String PAGE = "page";
        String TYPE = "type";
        String UID = "uid";
    }

    //两级分类主页列表
    @FormUrlEncoded
    @POST(GET_TWO_LEVEL_LIST.URL)
    Observable<BaseBean<SupplyCommoditySupplyAndDemandBean>> getTwoLevelList(@Field(GET_TWO_LEVEL_LIST.IS_HOME) String isHome,
                                                                             @Field(GET_TWO_LEVEL_LIST.TYPE) String type,
                                                                             @Field(GET_TWO_LEVEL_LIST.PAGE) int page,
                                                                             @Field(GET_TWO_LEVEL_LIST.PARENT_ID) String parentId,
                                                                             @Field(GET_TWO_LEVEL_LIST.CITY_NAME) String cityName
    );

    /**
     * getTwoLevelList sends five fields to getPostByType, adding parent_id to the is_home paging
     * call, and decodes the same SupplyCommoditySupplyAndDemandBean as the home lists.
     */
    interface GET_TWO_LEVEL_LIST {
        String URL = "api.php?m=Home&c=HomePage&a=getPostByType";
        String PAGE = "page";
        String CITY_NAME = "city_name";
        String IS_HOME = "is_home";
        String PARENT_ID = "parent_id";
        String TYPE = "type";
    }

    //金币充值
    @FormUrlEncoded
    @POST(GOLD_COIN_RECHARGE.URL)
    Observable<BaseBean<PayResultBean>> goldCoinRecharge(@Field(GOLD_COIN_RECHARGE.UID) String uid,
                                                         @Field(GOLD_COIN_RECHARGE.AMOUNT) String amount,
                                                         @Field(GOLD_COIN_RECHARGE.TYPE) String type
    );

    /**
     * goldCoinRecharge posts uid, amount and type and decodes PayResultBean, the same result type
     * as payDeposit, issuingCostPayment, rechargeMembers and balanceRecharge.
     */
    interface GOLD_COIN_RECHARGE {
        String URL = "api.php?m=Home&c=Point&a=recharge";
        String UID = "uid";
        String AMOUNT = "amount";
        String TYPE = "type";
    }

    //金币充值充值金额及其金币
    @GET(GOLD_COIN_RECHARGE_MONEY.URL)
    Observable<BaseBean<GoldCoinRechargeMoneyBean>> goldCoinRechargeMoney();

    /**
     * goldCoinRechargeMoney is a parameterless GET returning the recharge choices as
     * GoldCoinRechargeMoneyBean.
     */
    interface GOLD_COIN_RECHARGE_MONEY {
        String URL = "api.php?m=Home&c=point&a=points";
    }

    //我的会员
    @GET(SET_MY_MEMBERS.URL)
    Observable<BaseBean<MyMembersBean>> setMyMembers(@Query(SET_MY_MEMBERS.UID) String uid
    );

    /**
     * setMyMembers is a GET with uid as a query value, decoded into MyMembersBean.
     */
    interface SET_MY_MEMBERS {
        String URL = "api.php?m=Home&c=MemberGrades&a=card";
        String UID = "uid";
    }

    //充值会员
    @FormUrlEncoded
    @POST(RECHARGE_MEMBERS.URL)
    Observable<BaseBean<PayResultBean>> rechargeMembers(@Field(RECHARGE_MEMBERS.UID) String uid,
                                                        @Field(RECHARGE_MEMBERS.COST) String cost,
                                                        @Field(RECHARGE_MEMBERS.PAYMENT_CODE) String paymentCode
    );

    /**
     * rechargeMembers sends three fields: uid, cost and payment_code, the last filled from its
     * paymentCode parameter.
     */
    interface RECHARGE_MEMBERS {
        String URL = "api.php?m=Home&c=MemberGrades&a=rechar";
        String UID = "uid";
        String COST = "cost";
        String PAYMENT_CODE = "payment_code";
        String PAY_PASSWORD = "pay_password";
    }

    //签到首页信息
    @FormUrlEncoded
    @POST(GET_SIGN_IN_INFO.URL)
    Observable<BaseBean<SignInInfoBean>> getSignInInfo(@Field(GET_SIGN_IN_INFO.UID) String uid
    );

    /**
     * getSignInInfo posts only uid and decodes SignInInfoBean.
     */
    interface GET_SIGN_IN_INFO {
        String URL = "api.php?m=Home&c=MemberSign&a=sign_info";
        String UID = "uid";
    }

    //签到
    @FormUrlEncoded
    @POST(SIGN_IN.URL)
    Observable<BaseBean<SignInBean>> signIn(@Field(SIGN_IN.UID) String uid
    );

    /**
     * signIn posts uid to signin. The same group also serves welcome, which posts uid, lng and lat
     * to BROWSE_URL, so this group's UID key is shared by two endpoints.
     */
    interface SIGN_IN {
        String URL = "api.php?m=Home&c=MemberSign&a=signin";
        String UID = "uid";
        /**
         * welcome reads this path; it is a HomePage action even though the constant sits in the
         * sign-in group.
         */
        String BROWSE_URL = "api.php?m=Home&c=HomePage&a=browse";
        String LNG="lng";
        String LAT="lat";
    }

    //签到规则
    @POST(SIGN_IN_RULE.URL)
    Observable<BaseBean<MySignInRuleBean>> signInRule();

    interface SIGN_IN_RULE {
        String URL = "api.php?m=Home&c=MemberSign&a=sign";
    }

    //分享
    @GET(SHARE.URL)
    Observable<BaseBean<ShareBean>> share();

    /**
     * share is a parameterless GET decoded into ShareBean.
     */
    interface SHARE {
        String URL = "api.php?m=Home&c=Member&a=shares";
    }

    //分享赠送积分
    @FormUrlEncoded
    @POST(SHARE_POINT.URL)
    Observable<BaseBean<String>> sharePoint(@Field(SHARE_POINT.UID) String uid
    );

    /**
     * sharePoint posts just uid and returns a plain String.
     */
    interface SHARE_POINT {
        String URL = "api.php?m=Home&c=Member&a=share_point";
        String UID = "uid";
    }

    //版本更新
    @GET(APP_UPDATE.URL)
    Observable<BaseBean<AppUpdateBean>> appUpdate();

    /**
     * appUpdate is a parameterless GET, so this path, fixed query included, is the entire request
     * URL under the base URL.
     */
    interface APP_UPDATE {
        String URL = "api.php?m=Home&c=Member&a=verison&tdsourcetag=s_pcqq_aiomsg";
    }

    //余额充值值
    @GET(RECHARGE_OF_BALANCE.URL)
    Observable<BaseBean<RechargeOfBalanceBean>> rechargeOfBalance(@Query(RECHARGE_OF_BALANCE.UID) String uid
    );

    /**
     * rechargeOfBalance passes uid as a query value and decodes RechargeOfBalanceBean.
     */
    interface RECHARGE_OF_BALANCE {
        String URL = "api.php?m=Home&c=Member&a=Amount";
        String UID = "uid";
    }

    //充值余额
    @FormUrlEncoded
    @POST(BALANCE_RECHARGE.URL)
    Observable<BaseBean<PayResultBean>> balanceRecharge(@Field(BALANCE_RECHARGE.UID) String uid,
                                                        @Field(BALANCE_RECHARGE.MONEY) String money,
                                                        @Field(BALANCE_RECHARGE.TYPE) String type
    );

    /**
     * balanceRecharge posts uid, money and type. Here the amount key is money, while
     * GOLD_COIN_RECHARGE uses amount, so the two recharge calls are not interchangeable.
     */
    interface BALANCE_RECHARGE {
        String URL = "api.php?m=Home&c=balance&a=recharge_qiu";
        String UID = "uid";
        String MONEY = "money";
        String TYPE = "type";
    }

    //获得商品分享详情地址
    @FormUrlEncoded
    @POST(GET_GOODS_DETAILS_SHAR_URL.URL)
    Observable<BaseBean<GoodsDetailsSharUrlBean>> getGoodsDetailsSharUrl(@Field(GET_GOODS_DETAILS_SHAR_URL.MEMBER_ID) String memberId,
                                                                         @Field(GET_GOODS_DETAILS_SHAR_URL.POST_ID) String postId
    );

    /**
     * getGoodsDetailsSharUrl posts member_id and post_id and decodes GoodsDetailsSharUrlBean, the
     * same type invitingFriends returns.
     */
    interface GET_GOODS_DETAILS_SHAR_URL {
        String URL = "api.php?m=Home&c=Other&a=toFirendPage";
        String MEMBER_ID = "member_id";
        String POST_ID = "post_id";
    }

    //邀请好友下载链接
    @FormUrlEncoded
    @POST(INVITING_FRIENDS.URL)
    Observable<BaseBean<GoodsDetailsSharUrlBean>> invitingFriends(@Field(INVITING_FRIENDS.MEMBER_ID) String memberId
    );

    /**
     * invitingFriends posts member_id only and reuses GoodsDetailsSharUrlBean for its reply.
     */
    interface INVITING_FRIENDS {
        String URL = "api.php?m=Home&c=Other&a=shareApp";
        String MEMBER_ID = "member_id";
    }

    //退款流程
    @FormUrlEncoded
    @POST(REFUND_PROCESS.URL)
    Observable<BaseBean<RefundProcessBean>> refundProcess(@Field(REFUND_PROCESS.MEMBER_ID) String memberId,
                                                          @Field(REFUND_PROCESS.AUDIT_ID) String auditId
    );

    /**
     * refundProcess sends member_id and audit_id and decodes RefundProcessBean.
     */
    interface REFUND_PROCESS {
        String URL = "api.php?m=Home&c=Cash&a=getBackCashAudit";
        String MEMBER_ID = "member_id";
        String AUDIT_ID = "audit_id";
    }

    //获取保证金和广告留言的原因
    @GET(GET_DEPOSIT_REASON.URL)
    Observable<BaseBean<DepositReasonBean>> getDepositReason();

    /**
     * getDepositReason is a parameterless GET. backCash later sends a chosen reason under case_id.
     */
    interface GET_DEPOSIT_REASON {
        String URL = "api.php?m=Home&c=Cash&a=getBackCase";
    }

    //保证金退回（广告留言）
    @FormUrlEncoded
    @POST(BACK_CASH.URL)
    Observable<BaseBean<BackCashBean>> backCash(@Field(BACK_CASH.MEMBER_ID) String memberId,
                                                @Field(BACK_CASH.CASE_ID) String caseId
    );

    /**
     * backCash posts member_id and case_id and decodes BackCashBean.
     */
    interface BACK_CASH {
        String URL = "api.php?m=Home&c=Cash&a=backCash";
        String MEMBER_ID = "member_id";
        String CASE_ID = "case_id";
    }

    //获取浏览历史和搜索历史
    @GET(GET_SEARCH_DATA.URL)
    Observable<BaseBean<SearchDataBean>> getSearchData(@Query(GET_SEARCH_DATA.UID) String uid,
                                                       @Query(GET_SEARCH_DATA.TYPE) String type
    );

    /**
     * getSearchData is a GET with uid and type as query values; deleteSearchData reuses the same
     * two key names under another action.
     */
    interface GET_SEARCH_DATA {
        String URL = "api.php?m=Home&c=item&a=getSearchData";
        String UID = "uid";
        String TYPE = "type";
    }

    //清除浏览历史和搜索历史
    @GET(DELETE_SEARCH_DATA.URL)
    Observable<BaseBean<String>> deleteSearchData(@Query(DELETE_SEARCH_DATA.UID) String uid,
                                                  @Query(DELETE_SEARCH_DATA.TYPE) String type
    );

    /**
     * deleteSearchData sends the same uid and type pair as GET_SEARCH_DATA, so passing the same
     * type to both targets one kind of history.
     */
    interface DELETE_SEARCH_DATA {
        String URL = "api.php?m=Home&c=item&a=deleteSerach";
        String UID = "uid";
        String TYPE = "type";
    }

    //获取城市分区列表
    @GET(GET_REGION_LIST.URL)
    Observable<BaseBean<RegionBean>> getRegionList();

    /**
     * getRegionList is a parameterless GET returning RegionBean.
     */
    interface GET_REGION_LIST {
        String URL = "api.php?m=Home&c=Areas&a=Index";
    }

    //获取分区-分类搜索列表
    @FormUrlEncoded
    @POST(GET_CATE_SEARCH_LIST.URL)
    Observable<BaseBean<SearchResultBean>> getCateSearchList(@Field(GET_CATE_SEARCH_LIST.AREAS_ID) String regionId,
                                                             @Field(GET_CATE_SEARCH_LIST.TYPE) String type,
                                                             @Field(GET_CATE_SEARCH_LIST.ORDER) String order,
                                                             @Field(GET_CATE_SEARCH_LIST.ORDER_TYPE) String orderType,
                                                             @Field(GET_CATE_SEARCH_LIST.PAGE) int page,
                                                             @Field(GET_CATE_SEARCH_LIST.CATE_ID) String classificationId,
                                                             @Field(GET_CATE_SEARCH_LIST.LIKE_NAME) String likeName,
                                                             @Field(GET_CATE_SEARCH_LIST.UID) String uid,
                                                             @Field(GET_CATE_SEARCH_LIST.NEW_OLD_TYPE) String newOldType
    );

    /**
     * getCateSearchList posts nine fields to getPostByType but decodes SearchResultBean, not the
     * SupplyCommoditySupplyAndDemandBean that getHomeList uses for a near-identical field set.
     * regionId is sent under areas_id and classificationId under cate_id.
     */
    interface GET_CATE_SEARCH_LIST {
        String URL = "api.php?m=Home&c=HomePage&a=getPostByType";
        String AREAS_ID = "areas_id";
        String TYPE = "type";
        String ORDER = "order";
        String ORDER_TYPE = "order_type";
        String PAGE = "page";
        String CATE_ID = "cate_id";
        String LIKE_NAME = "like_name";
        String UID = "uid";
        String NEW_OLD_TYPE = "newoldtype";
    }

    //获取一级分类
    @GET(GET_FIRST_CLASS_CLASSIFICATION.URL)
    Observable<BaseBean<MoreClassificationOneBean>> getFirstClassClassification();

    /**
     * getFirstClassClassification GETs this path with no parameters. GET_TWO_LEVEL_CLASSIFICATION
     * posts to the same path with cate_id and is_more, and the two calls decode into different
     * beans.
     */
    interface GET_FIRST_CLASS_CLASSIFICATION {
        String URL = "api.php?m=Home&c=Category&a=getCategory";
    }

    //获取二级分类
    @FormUrlEncoded
    @POST(GET_TWO_LEVEL_CLASSIFICATION.URL)
    Observable<BaseBean<MoreClassificationTwoBean>> getTwoLevelClassification(@Field(GET_TWO_LEVEL_CLASSIFICATION.CATE_ID) String parentCateId,
                                                                              @Field(GET_TWO_LEVEL_CLASSIFICATION.IS_MORE) String isMore
    );

    /**
     * getTwoLevelClassification sends its parentCateId parameter under cate_id, alongside is_more.
     */
    interface GET_TWO_LEVEL_CLASSIFICATION {
        String URL = "api.php?m=Home&c=Category&a=getCategory";
        String CATE_ID = "cate_id";
        String IS_MORE = "is_more";
    }

    //获取发布人信息
    @FormUrlEncoded
    @POST(GET_PUBLISHER_INFORMATION.URL)
    Observable<BaseBean<PublisherInformationBean>> getPublisherInformation(@Field(GET_PUBLISHER_INFORMATION.MEMBER_ID) String memberId,
                                                                           @Field(GET_PUBLISHER_INFORMATION.POST_ID) String postId
    );

    /**
     * getPublisherInformation and payPublisherInformation both decode PublisherInformationBean, so
     * a caller can show the contact data the same way whether it was read or bought.
     */
    interface GET_PUBLISHER_INFORMATION {
        String URL = "api.php?m=Home&c=PostlinkLog&a=getlink";
        String MEMBER_ID = "member_id";
        String POST_ID = "post_id";
    }

    //购买发布人信息
    @FormUrlEncoded
    @POST(PAY_PUBLISHER_INFORMATION.URL)
    Observable<BaseBean<PublisherInformationBean>> payPublisherInformation(@Field(PAY_PUBLISHER_INFORMATION.MEMBER_ID) String memberId,
                                                                           @Field(PAY_PUBLISHER_INFORMATION.PAY_PASSWORD) String payPassword,
                                                                           @Field(PAY_PUBLISHER_INFORMATION.POINTS) String points,
                                                                           @Field(PAY_PUBLISHER_INFORMATION.POST_ID) String postId
    );

    /**
     * payPublisherInformation posts four fields, including pay_password and points, and returns
     * the bought publisher data in the same bean as getPublisherInformation.
     */
    interface PAY_PUBLISHER_INFORMATION {
        String URL = "api.php?m=Home&c=PostlinkLog&a=buyPostLink";
        String MEMBER_ID = "member_id";
        String PAY_PASSWORD = "pay_password";
        String POINTS = "points";
        String POST_ID = "post_id";
    }

    //投诉
    @FormUrlEncoded
    @POST(SUBMIT_REPORT.URL)
    Observable<BaseBean<NullBean>> submitReport(@Field(SUBMIT_REPORT.MEMBER_ID) String memberId,
                                                @Field(SUBMIT_REPORT.POST_ID) String postId,
                                                @Field(SUBMIT_REPORT.CASE_ID) String caseId,
                                                @Field(SUBMIT_REPORT.DESC) String desc
    );

    /**
     * submitReport posts four fields and decodes NullBean; its case_id comes from a reason
     * returned by getReportReason.
     */
    interface SUBMIT_REPORT {
        String URL = "api.php?m=Home&c=PostMsg&a=complaint";
        String MEMBER_ID = "member_id";
        String POST_ID = "post_id";
        String CASE_ID = "case_id";
        String DESC = "desc";
    }

    //获取举报原因
    @GET(GET_REPORT_REASON.URL)
    Observable<BaseBean<ReportBean>> getReportReason();

    /**
     * getReportReason is a parameterless GET to the intoComplaint action and decodes ReportBean.
     */
    interface GET_REPORT_REASON {
        String URL = "api.php?m=Home&c=PostMsg&a=intoComplaint";
    }

    //浏览欢迎统计
    @FormUrlEncoded
    @POST(SIGN_IN.BROWSE_URL)
    Observable<BaseBean<String>> welcome(@Field(SIGN_IN.UID) String uid,
                                         @Field(SIGN_IN.LNG) String lng,
                                         @Field(SIGN_IN.LAT) String lat
    );

    //获取收藏列表
    @FormUrlEncoded
    @POST(GET_COLLECTION_LIST.URL)
    Observable<BaseBean<MyCollectionBean>> getCollectionList(@Field(GET_COLLECTION_LIST.UID) String uid,
                                                             @Field(GET_COLLECTION_LIST.TYPE) String type,
                                                             @Field(GET_COLLECTION_LIST.PAGE) int page
    );

    /**
     * getCollectionList posts uid, type and page and decodes MyCollectionBean.
     */
    interface GET_COLLECTION_LIST {
        String URL = "api.php?m=Home&c=Favorites&a=lists_qiu";
        String UID = "uid";
        String TYPE = "type";
        String PAGE = "page";
    }

    //取消收藏
    @FormUrlEncoded
    @POST(CANCEL_COLLECTION.URL)
    Observable<BaseBean<String>> cancelCollection(@Field(CANCEL_COLLECTION.UID) String uid,
                                                  @Field(CANCEL_COLLECTION.FAV_ID) String favId,
                                                  @Field(CANCEL_COLLECTION.TYPE) String type
    );

    /**
     * cancelCollection and collection send the same three keys, uid, fav_id and type, to two
     * actions of one controller.
     */
    interface CANCEL_COLLECTION {
        String URL = "api.php?m=Home&c=Favorites&a=delete";
        String UID = "uid";
        String FAV_ID = "fav_id";
        String TYPE = "type";
    }

    //收藏
    @FormUrlEncoded
    @POST(COLLECTION.URL)
    Observable<BaseBean<String>> collection(@Field(COLLECTION.UID) String uid,
                                            @Field(COLLECTION.FAV_ID) String favId,
                                            @Field(COLLECTION.TYPE) String type
    );

    /**
     * collection mirrors CANCEL_COLLECTION's keys, so one stored fav_id and type pair can add or
     * remove the same favourite.
     */
    interface COLLECTION {
        String URL = "api.php?m=Home&c=Favorites&a=collectGoods";
        String UID = "uid";
        String FAV_ID = "fav_id";
        String TYPE = "type";
    }

    //获取我的求购列表
    @FormUrlEncoded
    @POST(GET_MY_PURCHASE_LIST.URL)
    Observable<BaseBean<MyPurchaseBean>> getMyPurchaseList(@Field(GET_MY_PURCHASE_LIST.UID) String uid,
                                                           @Field(GET_MY_PURCHASE_LIST.TYPE) String type,
                                                           @Field(GET_MY_PURCHASE_LIST.PAGE) int page
    );

    /**
     * getMyPurchaseList uses uid, unlike getPublisherInformation and payPublisherInformation,
     * which use member_id on the same PostlinkLog controller.
     */
    interface GET_MY_PURCHASE_LIST {
        String URL = "api.php?m=Home&c=PostlinkLog&a=buyList";
        String UID = "uid";
        String TYPE = "type";
        String PAGE = "page";
    }

    //删除我的求购记录
    @FormUrlEncoded
    @POST(DELETE_MY_PURCHASE.URL)
    Observable<BaseBean<String>> deleteMyPurchase(@Field(DELETE_MY_PURCHASE.UID) String uid,
                                                  @Field(DELETE_MY_PURCHASE.ID) String id
    );

    /**
     * deleteMyPurchase posts uid and id and returns a plain String.
     */
    interface DELETE_MY_PURCHASE {
        String URL = "api.php?m=Home&c=PostlinkLog&a=deleteList";
        String UID = "uid";
        String ID = "id";
    }

    //获取系统消息列表
    @FormUrlEncoded
    @POST(GET_SYS_MAG_LIST.URL)
    Observable<BaseBean<SysMagBean>> getSysMagList(@Field(GET_SYS_MAG_LIST.UID) String uid,
                                                   @Field(GET_SYS_MAG_LIST.PAGE) int page
    );

    /**
     * getSysMagList posts uid and an int page and decodes SysMagBean.
     */
    interface GET_SYS_MAG_LIST {
        String URL = "api.php?m=Home&c=news&a=newsList_qiu";
        String UID = "uid";
        String PAGE = "page";
    }

    //清空系统消息
    @FormUrlEncoded
    @POST(CLEAR_SYS_MAG.URL)
    Observable<BaseBean<String>> clearSysMag(@Field(CLEAR_SYS_MAG.UID) String uid
    );

    /**
     * clearSysMag sends only uid and no id, so it targets that user's messages as a whole.
     */
    interface CLEAR_SYS_MAG {
        String URL = "api.php?m=Home&c=news&a=deletes";
        String UID = "uid";
    }

    //获取我订阅的首页
    @GET(MEMBER_SUBSCRIPTION.URL)
    Observable<BaseBean<String>> memberSubscription(@Query(MEMBER_SUBSCRIPTION.UID) String uid,
                                                    @Query(MEMBER_SUBSCRIPTION.CITY_AD_CODE) String cityAdCode,
                                                    @Query(MEMBER_SUBSCRIPTION.CATE_ID) String cateId
    );

    /**
     * memberSubscription is a GET with three query values, and its reply data is typed as a plain
     * String rather than a bean.
     */
    interface MEMBER_SUBSCRIPTION {
        String URL = "api.php?m=Home&c=Subscribe&a=index";
        String UID = "uid";
        String CITY_AD_CODE = "city_ad_code";
        String CATE_ID = "cate_id";
    }

    //获取订阅列表
    @FormUrlEncoded
    @POST(GET_SUBSCRIPTION_LIST.URL)
    Observable<BaseBean<SubscribeBean>> getSubscriptionList(@Field(GET_SUBSCRIPTION_LIST.UID) String uid,
                                                            @Field(GET_SUBSCRIPTION_LIST.PAGE) int page
    );

    /**
     * getSubscriptionList posts uid and an int page and decodes SubscribeBean.
     */
    interface GET_SUBSCRIPTION_LIST {
        String URL = "api.php?m=Home&c=Subscribe&a=lists";
        String UID = "uid";
        String PAGE = "page";
    }

    //删除订阅
    @FormUrlEncoded
    @POST(DELETE_SUBSCRIPTION.URL)
    Observable<BaseBean<String>> deleteSubscription(@Field(DELETE_SUBSCRIPTION.UID) String uid,
                                                    @Field(DELETE_SUBSCRIPTION.ID) String id
    );

    /**
     * deleteSubscription posts uid and id and returns a plain String.
     */
    interface DELETE_SUBSCRIPTION {
        String URL = "api.php?m=Home&c=Subscribe&a=deletes";
        String UID = "uid";
        String ID = "id";
    }


    //编辑订阅
    @FormUrlEncoded
    @POST(EDIT_SUBSCRIPTION.URL)
    Observable<BaseBean<String>> editSubscription(@Field(EDIT_SUBSCRIPTION.UID) String uid,
                                                  @Field(EDIT_SUBSCRIPTION.ID) String id,
                                                  @Field(EDIT_SUBSCRIPTION.CATE_ID) String cateId
    );

    /**
     * editSubscription sends uid, id and cate_id, changing only a subscription's category.
     */
    interface EDIT_SUBSCRIPTION {
        String URL = "api.php?m=Home&c=Subscribe&a=edit";
        String UID = "uid";
        String ID = "id";
        String CATE_ID = "cate_id";
    }

    //获取订阅详情
    @FormUrlEncoded
    @POST(GET_SUB_INFO.URL)
    Observable<BaseBean<SubscribeDetailsBean>> getSubInfo(@Field(GET_SUB_INFO.UID) String uid,
                                                          @Field(GET_SUB_INFO.ID) String id,
                                                          @Field(GET_SUB_INFO.PAGE) int page
    );

    /**
     * getSubInfo posts uid, id and an int page and decodes SubscribeDetailsBean.
     */
    interface GET_SUB_INFO {
        String URL = "api.php?m=Home&c=Subscribe&a=details";
        String UID = "uid";
        String ID = "id";
        String PAGE = "page";
    }

    //获取城市列表
    @POST(GET_ALL_CITY.URL)
    Observable<BaseBean<CityBean>> getAllCity();

    interface GET_ALL_CITY {
        String URL = "api.php?m=Home&c=index&a=Allares";
    }
}
