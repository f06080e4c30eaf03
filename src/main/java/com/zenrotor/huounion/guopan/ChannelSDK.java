/*
 * Adapts one channel's IGPApi SDK to the HuoUnion SDK: each public entry point checks that the
 * HuoUnion main Activity and the API object exist, turns HuoUnion data into the channel's request
 * objects, and maps the channel's numeric result codes back onto HuoUnionAppFetcher,
 * HuoUnionUserFetcher and HuoUnionPayFetcher callbacks. sdkInitWrapper must run first, because it
 * registers this object as HuoUnion's activity listener and obtains the IGPApi asynchronously;
 * until that callback stores mIGPApi, the guarded methods return early or report failure. Login
 * fills the shared globalMem from the channel account and runs a real-name certification query,
 * and possibly a certification window, before reporting it; logout and re-initialisation clear it.
 * Activity lifecycle events arrive through IActivityListener and are forwarded to the API with the
 * main Activity.
 */
package com.zenrotor.huounion.guopan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPOpenCertWindowResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPOpenCertWindowObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance; its three fields are mutable state shared
 * between the entry points and the channel callbacks, which may run after the calling method has
 * returned.
 */
public class ChannelSDK implements IActivityListener {

    /**
     * Forwarded unchanged as the third argument of every accountResult failure report in this
     * class; setSwitchAccount is its only writer.
     */
    private boolean isSwitchAccount = false; //是否点击的是切换账号
    /**
     * Null until the callback passed to GPApiFactory in sdkInitWrapper fires; each public method
     * that uses it tests it first, so calls arriving earlier are turned away instead of throwing
     * NullPointerException.
     */
    private IGPApi mIGPApi = null;
    /**
     * Account of the current session: filled by sdkLogin and handed to accountSuccess, set back to
     * null by sdkInit and logout.
     */
    protected Mem globalMem = null;

    /**
     * Returns the instance held by SingletonHolder; JVM class initialisation runs once, so
     * concurrent first calls still get the same object.
     */
    public static ChannelSDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Asks the channel to run its re-login flow; the callback may fire after this returns. Unlike
     * sdkLogin, success builds a fresh Mem instead of updating globalMem and skips the
     * certification query, so the reported Mem carries no sdkExt. Code 1 and any other code give
     * the same login failure, code 1 also being logged.
     */
    private void channelSdkLogout(Activity activity) {
        mIGPApi.reLogin(activity, result -> {
            LogUtils.i("reLogin_onFinish" + result);
            switch (result.mErrCode) {
                case 0:
                    // Account name, channel user id and token are read back from the API at
                    // callback time, after the re-login has finished.
                    Mem mem = new Mem();
                    mem.setHUsername(mIGPApi.getAccountName());
                    mem.setSdkMemId(mIGPApi.getLoginUin());
                    mem.setSdkToken(mIGPApi.getLoginToken());

                    HuoUnionUserFetcher.accountSuccess(mem);
                    break;
                case 1:
                    LogUtils.e(result.mErrCode);
                    HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                    break;
                default:
                    HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                    break;
            }
        });
    }

    /**
     * 初始化
     */
    private void sdkInit() {
        // Reached only from the IGPApi factory callback in sdkInitWrapper, so mIGPApi is normally
        // set; the check still catches a missing main Activity.
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        // Drops any account from an earlier session so a stale Mem is not reported after
        // re-initialisation.
        this.globalMem = null;
        try {
            // If either parameter lookup throws, the catch below turns it into the same -1 init
            // result as a missing Activity.
            String appId = HuoUnionSDK.getInstance().getSDKParams().getString("APP_ID");
            String appKey = HuoUnionSDK.getInstance().getSDKParams().getString("APP_KEY");
            // The init outcome arrives later in onInitFinish; the try only covers the synchronous
            // part of this call.
            mIGPApi.initSdk(mainActivity, appId, appKey, new IGPSDKInitObsv() {
                @Override
                public void onInitFinish(GPSDKInitResult initResult) {
                    LogUtils.i("sdk_guopan GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
                    // Code 0 becomes HuoUnion result 1; codes 1, 2 and 3 each become -1 with the
                    // matching message.
                    switch (initResult.mInitErrCode) {
                        case 0:
                            HuoUnionAppFetcher.onResult(1, "初始化成功");
                            break;
                        case 1:
                            LogUtils.e("初始化回调:初始化网络错误");
                            HuoUnionAppFetcher.onResult(-1, "初始化回调:初始化网络错误");
                            break;
                        case 2:
                            LogUtils.e("初始化回调:初始化配置错误");
                            HuoUnionAppFetcher.onResult(-1, "初始化回调:初始化配置错误");
                            break;
                        case 3:
                            LogUtils.e("初始化回调:游戏需要更新");
                            HuoUnionAppFetcher.onResult(-1, "初始化回调:游戏需要更新");
                            break;
                    }
                }
            });
        } catch (Exception ex) {
            LogUtils.e("sdk_guopan sdkInit Exception:" + ex.getMessage());
            ex.printStackTrace();
            //初始化失败时回调onResult
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        }
    }

    /**
     * appInit
     */
    public void appInit(Application application) {

    }

    /**
     * 退出
     */
    public void exitGame() {
        // Before initialisation this returns without any callback, unlike logout, which reports
        // -1.
        if (HuoUnionSDK.getInstance().getContext() == null || mIGPApi == null) return;
        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult gpExitResult) {
                // Code 1 reports success and then ends the process with System.exit(0), so nothing
                // after it runs; 6 reports failure; 7 (exit window closed) only logs, so the game
                // keeps running and HuoUnion gets no exit result.
                switch (gpExitResult.mResultCode) {
                    case 1:
                        LogUtils.i("sdk_guopan exitGame ExitSuccess:" + gpExitResult.toString());
                        HuoUnionAppFetcher.onExistResult(1);
                        System.exit(0);
                        break;
                    case 6:
                        LogUtils.e("sdk_guopan exitGame fail:" + gpExitResult.toString());
                        HuoUnionAppFetcher.onExistResult(-1);
                        break;
                    case 7:
                        LogUtils.e("sdk_guopan exitGame GPSDKExitResultCodeCloseWindow");
                        break;
                }
            }
        });
    }

    /**
     * 隐藏悬浮窗按钮
     */
    public void hideFloatButton() {

    }

    /**
     * 注销
     */
    public void logout() {
        // Before initialisation the logout is reported as failed (-1); otherwise the channel
        // logout is requested and success (0) is reported at once, since logout takes no callback,
        // and only then is globalMem cleared.
        if (HuoUnionSDK.getInstance().getContext() == null || mIGPApi == null) {
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }
        mIGPApi.logout();
        HuoUnionUserFetcher.onLogoutFinished(0);
        this.globalMem = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to the channel together with HuoUnion's main Activity; results
        // arriving before the API exists are dropped.
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onActivityResult(mainActivity, requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to mark the back press as handled because exitGame opens the channel's exit
        // flow; before initialisation it returns false and leaves the press unhandled.
        if (HuoUnionSDK.getInstance().getContext() == null || mIGPApi == null) {
            return false;
        }
        exitGame();
        return true;
    }

    @Override
    public void onDestroy() {
        // The lifecycle forwarders share one pattern: look up the main Activity, drop the event if
        // it or the API is missing, else pass the Activity to the IGPApi method of the same name.
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onDestroy(mainActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only the Activity is passed on; the new Intent itself is not given to the channel.
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onNewIntent(mainActivity);
    }

    @Override
    public void onPause() {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onPause(mainActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // Permission results are only logged and never reach the channel.
        LogUtils.i("onRequestPermissionsResult requestCode=" + requestCode);
    }

    @Override
    public void onRestart() {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onRestart(mainActivity);
    }

    @Override
    public void onResume() {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onResume(mainActivity);
    }

    @Override
    public void onStart() {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onStart(mainActivity);
    }

    @Override
    public void onStop() {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null || mIGPApi == null) {
            return;
        }
        mIGPApi.onStop(mainActivity);
    }

    /**
     * 支付
     */
    public void pay(final PayInfoWrapper wrapper, final String paramsJson, UserToken userToken) {
        LogUtils.i("sdk_guopan pay");
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        // A missing Activity or API is reported through HuoUnionAppFetcher as an init failure, not
        // through HuoUnionPayFetcher, so pay listeners get no result in that case.
        if (mainActivity == null || mIGPApi == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        try {
            // Null or empty paramsJson ends the payment with a pay failure before any JSON
            // parsing.
            if (TextUtils.isEmpty(paramsJson)) {
                HuoUnionPayFetcher.onChannelPayResult(-1, "获取支付参数失败");
                return;
            }
            // Every field below uses a strict getter, so a missing key, or a non-numeric price,
            // count or rate, throws JSONException, which the catch turns into the generic pay
            // failure; all thirteen keys must be present.
            final JSONObject param = new JSONObject(paramsJson);
            final GPSDKGamePayment payParam = new GPSDKGamePayment();
            //平台订单号
            final String orderId = wrapper.orderInfo.getOrderId();
            payParam.mPlayerId = param.getString("mPlayerId");
            payParam.mPlayerNickName = param.getString("mPlayerNickName");
            payParam.mServerId = param.getString("mServerId");
            payParam.mServerName = param.getString("mServerName");
            payParam.mItemName = param.getString("mItemName");
            payParam.mPaymentDes = param.getString("mPaymentDes");
            // Prices and rate are parsed as double and narrowed to float, so a value such as 6.0
            // stays 6.0f while long fractions are rounded to float precision.
            payParam.mItemPrice = (float) param.getDouble("mItemPrice");
            payParam.mItemOrigPrice = (float) param.getDouble("mItemOrigPrice");
            payParam.mItemCount = param.getInt("mItemCount");
            payParam.mSerialNumber = param.getString("mSerialNumber");
            payParam.mItemId = param.getString("mItemId");
            payParam.mReserved = param.getString("mReserved");
            payParam.mRate = (float) param.getDouble("mRate");
            payParam.mCurrentActivity = mainActivity;

            LogUtils.i("sdk_guopan pay param\n" + payParam.toString());
            // buy is posted to the UI thread, so pay returns before the purchase starts, and
            // exceptions thrown inside run() are not caught by the surrounding try.
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIGPApi.buy(payParam, new IGPPayObsv() {
                        @Override
                        public void onPayFinish(GPPayResult gpPayResult) {
                            LogUtils.i("sdk_guopan pay result:" + gpPayResult.toString());
                            // Codes 0, 6 and 7 all go to onChannelPaySuccess with the HuoUnion
                            // order id; each other listed code maps to -1 with its own message,
                            // and unlisted codes get the unknown-error message plus the raw result
                            // text.
                            switch (gpPayResult.mErrCode) {
                                case 0:
                                case 6:
                                case 7:
                                    //不能作为充值成功的标准
                                    HuoUnionPayFetcher.onChannelPaySuccess(orderId);
                                    break;
                                case 1:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "用户被限制");
                                    break;
                                case 2:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "余额不足");
                                    break;
                                case 3:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "该订单已经完成");
                                    break;
                                case 4:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "用户取消");
                                    break;
                                case 5:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "服务器错误");
                                    break;
                                case 8:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败后台购买超时");
                                    break;
                                case 9:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "登录态失效");
                                    break;
                                case -1:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "无登陆");
                                    break;
                                case -2:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "参数错误");
                                    break;
                                case 1000:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "其他错误");
                                    break;
                                default:
                                    HuoUnionPayFetcher.onChannelPayResult(-1, "未知错误" + gpPayResult.toString());
                                    break;
                            }

                        }
                    });
                }
            });

        } catch (Exception ex) {
            LogUtils.i("sdk_guopan pay Exception errorMsg:" + ex.getMessage());
            ex.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }
    }

    /**
     * 获取渠道SDK实例，完成后调用sdkInit()初始化
     */
    public void sdkInitWrapper() {
        // Registered before the API exists, so lifecycle events reach the forwarders right away;
        // they return early until mIGPApi is set.
        HuoUnionSDK.getInstance().setActivityListener(this);
        final Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        // The API arrives asynchronously in onCallBack; onCreate and the inner-event observer are
        // set up on it before sdkInit runs.
        GPApiFactory.getGPApiForMarshmellow(mainActivity, new Callback() {

            @Override
            public void onCallBack(IGPApi api) {
                mIGPApi = api;
                // Only the channel's own logging is switched off; the LogUtils calls in this class
                // are unaffected.
                mIGPApi.setLogOpen(false);
                mIGPApi.onCreate(mainActivity);
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkLogout() {
                        // A logout started inside the channel's own UI is reported to HuoUnion
                        // with code 0, the same code logout() sends on success.
                        LogUtils.e("sdk内部登出了，游戏应该回到登录界面，然后重新调用登陆");
                        HuoUnionUserFetcher.onLogoutFinished(0);
                    }

                    @Override
                    public void onSdkSwitchAccount() {
                        // Only logs; a switch inside the channel produces no HuoUnion callback
                        // here.
                        LogUtils.e("新版这个回调废弃 sdk切换回调:登录成功");
                    }
                });
                sdkInit(); //渠道初始化
            }
        });
    }

    /**
     * 登录
     */
    public void sdkLogin() {
        LogUtils.i("sdk_guopan on sdkLogin");
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        // Before initialisation the failure goes to HuoUnionAppFetcher; with no network it is a
        // login failure carrying isSwitchAccount, and in both cases the channel login is never
        // opened.
        if (mainActivity == null || mIGPApi == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
            return;
        }

        // Login has two stages: the channel login must return code 0, then a certification query
        // decides what is added to globalMem before it goes to accountSuccess.
        mIGPApi.login(mainActivity, new IGPUserObsv() {
            @Override
            public void onFinish(GPUserResult result) {
                switch (result.mErrCode) {
                    case 0:
                        //登录成功
                        globalMem = new Mem();
                        // globalMem is replaced rather than updated, so sdkExt from an earlier
                        // login does not carry over.
                        globalMem.setHUsername(mIGPApi.getAccountName());
                        globalMem.setSdkMemId(mIGPApi.getLoginUin());
                        globalMem.setSdkToken(mIGPApi.getLoginToken());
                        //查询认证信息，判断是否需要打开窗口
                        mIGPApi.queryCertInfo(new IGPQueryCertInfoObsv() {
                            @Override
                            public void onQueryCertInfoFinish(GPQueryCertResult gpQueryCertResult, GPQueryCertInfo gpQueryCertInfo) {
                                // A successful query with a certified user attaches sdkExt; a
                                // failed query still reports success, but without sdkExt.
                                if (gpQueryCertResult.mErrCode == 0) {
                                    //是否认证，在此判断
                                    if (gpQueryCertInfo.mHasCertified) {
                                        //允许游戏逻辑流程进行
                                        Map<String, Object> extMap = new HashMap<String, Object>();
                                        // sdkExt is the Gson JSON of this map, e.g. age 20 gives
                                        // an object holding mAge 20, version and channel_name; key
                                        // order follows HashMap iteration and is not fixed.
                                        extMap.put("mAge", gpQueryCertInfo.mAge);
                                        extMap.put("version",mIGPApi.getVersion());
                                        extMap.put("channel_name",mIGPApi.getChannelName());

                                        globalMem.setSdkExt(new Gson().toJson(extMap));
                                        LogUtils.e("sdk_guopan 已认证 gpQueryCertResult:" + gpQueryCertResult.toString() + " gpQueryCertInfo:" + gpQueryCertInfo.toString());
                                        HuoUnionUserFetcher.accountSuccess(globalMem);
                                    } else {
                                        //未认证，打开实名认证窗口
                                        mIGPApi.openCertWindow(new IGPOpenCertWindowObsv() {
                                            @Override
                                            public void onOpenCertWindowFinish(GPOpenCertWindowResult gpOpenCertWindowResult) {
                                                // Window results 0 and 1 report success at once
                                                // without sdkExt; result 2 queries again and reports
                                                // success either way, adding sdkExt only when the
                                                // second query confirms certification.
                                                switch (gpOpenCertWindowResult.mErrCode) {
                                                    case 0:
                                                        LogUtils.e("sdk_guopan 调起实名弹窗失败，请勿在此重复调起 gpOpenCertWindowResult:" + gpQueryCertResult.toString());
                                                        HuoUnionUserFetcher.accountSuccess(globalMem);
                                                        break;
                                                    case 1:
                                                        LogUtils.e("sdk_guopan 玩家本次取消实名认证 gpOpenCertWindowResult:" + gpOpenCertWindowResult.toString());
                                                        HuoUnionUserFetcher.accountSuccess(globalMem);
                                                        break;
                                                    case 2:
                                                        //进行一次查询操作，确保认证状态的情况下，进行登录回调
                                                        mIGPApi.queryCertInfo(new IGPQueryCertInfoObsv() {
                                                            @Override
                                                            public void onQueryCertInfoFinish(GPQueryCertResult gpQueryCertResult, GPQueryCertInfo gpQueryCertInfo) {
                                                                if (gpQueryCertResult.mErrCode == 0 && gpQueryCertInfo.mHasCertified) {
                                                                    //允许游戏逻辑流程进行
                                                                    Map<String, Object> extMap = new HashMap<String, Object>();
                                                                    extMap.put("mAge", gpQueryCertInfo.mAge);
                                                                    extMap.put("version",mIGPApi.getVersion());
                                                                    extMap.put("channel_name",mIGPApi.getChannelName());

                                                                    globalMem.setSdkExt(new Gson().toJson(extMap));
                                                                    LogUtils.e("sdk_guopan 走认证失败逻辑，请注意不要循环嵌套使用查询跟弹窗接口 gpOpenCertWindowResult:" + gpOpenCertWindowResult.toString());
                                                                    HuoUnionUserFetcher.accountSuccess(globalMem);
                                                                } else {
                                                                    LogUtils.e("sdk_guopan 走认证失败逻辑，请注意不要循环嵌套使用查询跟弹窗接口 gpOpenCertWindowResult:" + gpOpenCertWindowResult.toString());
                                                                    HuoUnionUserFetcher.accountSuccess(globalMem);
                                                                }
                                                            }
                                                        });
                                                        break;
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    //查询认证信息失败，直接走登陆成功逻辑
                                    LogUtils.e("sdk_guopan 查询认证信息失败，可能是未登录、未初始化等原因 gpQueryCertResult:" + gpQueryCertResult.toString() + " gpQueryCertInfo:" + gpQueryCertInfo.toString());
                                    HuoUnionUserFetcher.accountSuccess(globalMem);
                                }
                            }
                        });
                        break;
                    // Code 1 and any other failure both report the same login failure with
                    // isSwitchAccount; they differ only in what is logged.
                    case 1:
                        LogUtils.e(result.mErrCode);
                        HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                        break;
                    default:
                        LogUtils.e("sdk_guopan LOGIN_ERROR 登录失败 errorMsg" + result.toString());
                        HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                        break;
                }
            }
        });
    }

    /**
     * Nothing here resets the flag, so it keeps its value for all later login failure reports
     * until set again.
     */
    public void setSwitchAccount(boolean switchAccount) {
        isSwitchAccount = switchAccount;
    }

    /**
     * 显示账号中心
     */
    public void showAccountCenter() {
        showFloatButton();
    }

    /**
     * 显示悬浮按钮
     */
    public void showFloatButton() {

    }

    /**
     * 同步角色信息
     */
    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        LogUtils.i("sdk_guopan submitRoleEvent");
        if (HuoUnionSDK.getInstance().getContext() == null || mIGPApi == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }

        // Balance is always sent as 0 and party name as empty, whatever the role holds.
        final GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
        // Level and VIP go through String.valueOf, so e.g. level 35 is sent as the string 35.
        playerInfo.mGameLevel = String.valueOf(userInfo.getRoleLevel());
        playerInfo.mPlayerId = userInfo.getRoleId();
        playerInfo.mPlayerNickName = userInfo.getRoleName();
        playerInfo.mServerId = userInfo.getServerId();
        playerInfo.mServerName = userInfo.getServerName();
        playerInfo.mBalance = 0.0f;
        playerInfo.mGameVipLevel = String.valueOf(userInfo.getRoleVip());
        playerInfo.mPartyName = "";
        // Event strings pick the channel report type: 2 gives 102, 3 gives 101, and anything else,
        // null included, gives 100; e.g. event 3 is sent as type 101.
        if ("2".equals(userInfo.getEvent())) {
            playerInfo.mType = 102;
        } else if ("3".equals(userInfo.getEvent())) {
            playerInfo.mType = 101;
        } else {
            playerInfo.mType = 100;
        }
        try {
            // mExt is set only for non-empty combat power, e.g. 12000 becomes
            // {"fighting_power":"12000"}; otherwise it keeps its default.
            if (!TextUtils.isEmpty(userInfo.getCombatNum())) {
                JSONObject object = new JSONObject();
                object.put("fighting_power", userInfo.getCombatNum());
                playerInfo.mExt = object.toString();
            }
            LogUtils.i("sdk_guopan submitRoleEvent param\n" + playerInfo.toString());
            mIGPApi.uploadPlayerInfo(playerInfo, new IGPUploadPlayerInfoObsv() {

                @Override
                public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
                    // Only upload result 0 counts as success; every other code reports -1.
                    if (gpUploadPlayerInfoResult.mResultCode == 0) {
                        HuoUnionUserFetcher.onSubmitRoleEventResult(1, "提交成功");
                    } else {
                        HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "上传失败");
                    }
                }
            });
        } catch (Exception ex) {
            // A JSON error while building mExt, or an exception thrown synchronously by
            // uploadPlayerInfo, is reported as a failed upload.
            LogUtils.i("sdk_guopan submitRoleEvent Exception errorMsg:" + ex.getMessage());
            ex.printStackTrace();
            HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "上传失败");
        }
    }

    /**
     * 切换帐号
     */
    public void switchAccount() {
        LogUtils.i("sdk_guopan on switchAccount");
        if (HuoUnionSDK.getInstance().getContext() == null || mIGPApi == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
        }
        // Switching is a channel logout followed by onLogoutFinished with code 1, not the 0 that
        // logout() sends; this method does not open a login itself.
        mIGPApi.logout();
        HuoUnionUserFetcher.onLogoutFinished(1);
    }

    /**
     * Lazy-holder singleton: instance is created when this nested class is first initialised,
     * which getInstance triggers.
     */
    public static class SingletonHolder {

        private static ChannelSDK instance = new ChannelSDK();

    }

}
