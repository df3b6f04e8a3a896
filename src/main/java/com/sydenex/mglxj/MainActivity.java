/*
 * Hosts the game's web page in a full-screen WebView and connects it to a native game SDK and a
 * reward-video ad SDK. onCreate initialises the game SDK and loads the login page only after that
 * succeeds. It also installs a client that hands payment schemes to external apps and starts
 * preloading a reward ad. The activity answers the page by loading javascript: URLs that call
 * userInfo, payCallBack, verifyInfo and videook, with each argument passed through escapeJsString.
 * Ad results arrive as TTRewardViderAdBackEvent over EventBus, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.sydenex.mglxj;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sydenex.mglxj.bean.GameRoleInfo;
import com.sydenex.mglxj.bean.SDKVerifyInfo;
import com.sydenex.mglxj.event.LoadingEventBean;
import com.sydenex.mglxj.event.TTRewardViderAdBackEvent;
import com.sydenex.mglxj.global.GolbalContants;
import com.sydenex.mglxj.js_interface.MyJsInterface;
import com.sydenex.mglxj.view.MyWebView;
import com.sydenex.qhlibrary.bean.GameRoleBean;
import com.sydenex.qhlibrary.bean.LoginCallBean;
import com.sydenex.qhlibrary.bean.PayBean;
import com.sydenex.qhlibrary.call.GameSdkLogic;
import com.sydenex.qhlibrary.callback.LogoutNotifier;
import com.sydenex.qhlibrary.callback.SdkCallbackListener;
import com.sydenex.qhlibrary.view.floating_view.FloatingView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.clRootView)
    ConstraintLayout clRootView;
    @BindView(R.id.tbsWebView)
    MyWebView webView;
    @BindView(R.id.fl_contant)
    FrameLayout flContant;
    /**
     * rlView and view together cover the WebView while the first page loads; onPageFinished hides
     * both, and nothing here shows them again.
     */
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    @BindView(R.id.view)
    View view;

    /**
     * Time of the last back press that did not exit. It starts at 0, so the first press always
     * takes the toast branch, because the current time minus 0 is far above WAIT_TIME. WAIT_TIME
     * also sets the minimum time the loading cover stays up and the delay before login().
     */
    private long TOUCH_TIME = 0;

    //最短等待时间（毫秒）
    private static final long WAIT_TIME = 2000L;

    private TTAdManager ttAdManager;
    private TTAdNative mTTAdNative;
    /**
     * True from a successful load until a reward is verified, the video is skipped or a load
     * fails. It is public so other code can check it before calling showTTAd.
     */
    public boolean adTTLoaded;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Built lazily by postAd and reused for every later load.
     */
    public AdSlot adSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView. These window flags are applied only
        // on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //隐藏标题栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            //隐藏状态栏（全屏显示）
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Registered before initAD starts a load, so an early load error posted as an event still
        // reaches ttRewardVideoBack.
        EventBus.getDefault().register(this);//订阅
        setContentView(R.layout.activity_main);
        // Fills every @BindView field, so webView and the overlay views can only be used after
        // this line.
        ButterKnife.bind(this);
        // Lets the WebView subclass follow this activity's lifecycle events.
        getLifecycle().addObserver(webView);
        // The page reaches the app as window.android.
        webView.addJavascriptInterface(new MyJsInterface(this), "android");
        // The URL is captured by the init callback and loaded only on success. A failed init is
        // only logged, so the WebView stays empty behind the loading cover.
        String url = "https://m.game-portal.example/unionapp/gamelogin.html?gid=" + GolbalContants.GID;
        //SDK初始化，成功后加载游戏页
        GameSdkLogic.getInstance().sdkInit(this, false, GolbalContants.GID, new SdkCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                webView.loadUrl(url);
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.e(message);
            }
        });
        // When the SDK reports a completed logout, a fresh sdkLogin runs, and its result reaches
        // the page again through userInfo.
        GameSdkLogic.getInstance().setLogOutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                sdkLogin();
            }

            @Override
            public void onCancel() {

            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // On an SSL error this only switches mixed content to compatibility mode, on API 21
            // and above.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Both timestamps live on this one client instance. If a second page starts before the
            // first finishes, startTime is overwritten and the span is measured from the later
            // start.
            private long startTime;
            private long endTime;

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                startTime = TimeUtils.getNowMills();
            }

            @Override
            public void onPageFinished(WebView webView, String tag) {
                super.onPageFinished(webView, tag);
                LogUtils.e("onPageFinished");
                webView.getSettings().setBlockNetworkImage(false);//允许加载网络图片
                endTime = TimeUtils.getNowMills();
                // The span is endTime minus startTime in milliseconds, and the cover stays up for
                // at least WAIT_TIME in total. If the load took 500 ms, the delay is 2000 − 500 =
                // 1500 ms. If it took 3000 ms, the delay is 0 and the cover hides at once.
                long timeSpan = TimeUtils.getTimeSpan(endTime, startTime, TimeConstants.MSEC);
                //加载页至少显示WAIT_TIME后再隐藏
                long delayTime = timeSpan > WAIT_TIME ? 0 : WAIT_TIME - timeSpan;
                // Observable.timer emits on RxJava's computation scheduler by default, so
                // onComplete runs off the main thread, and the view changes below are posted back
                // with runOnUiThread.
                Observable.timer(delayTime, TimeUnit.MILLISECONDS)
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.setVisibility(View.GONE);
                                        rlView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });

            }

            // Every branch returns true, so the WebView never navigates by itself. http and https
            // pages are reloaded by hand so the extra headers can be attached.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //设置重定向的链接地址
                Map<String, String> extraHeaders = new HashMap<>();

                // startActivity throws when no installed app handles the alipay scheme. The catch
                // turns that into a dialog whose positive button opens the Alipay download page in
                // a browser.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }

                // WeChat pay links go straight to an external VIEW intent and are never loaded in
                // the WebView.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // This is a substring test, so any URL containing "qq.com" anywhere, including in
                // its query, is loaded without the Referer header.
                if (!url.contains("qq.com")) {
                    extraHeaders.put("Referer", "http://m.game-portal.example");
                }

                // "https" URLs also start with "http", so the first test alone already matches
                // both.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                // Any other scheme is swallowed: nothing is loaded and no intent is started.
                return true;
            }

        });
        initAD();
    }

    /**
     * The manager and the native ad loader are created once and kept. Later calls reuse them and
     * go straight to postAd.
     */
    private void initAD() {
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        }
        postAd();
    }


    private void postAd() {
        // The AdSlot is built once and reused, so the user id is read from "sydenex_id" only on the
        // first call.
        if (adSlot == null) {
            adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId("945747271")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    //奖励名称
                    .setRewardName("桃心翻倍")
                    //奖励数量
                    .setRewardAmount(1)
                    //用户id
                    .setUserID(SPUtils.getInstance().getString("sydenex_id"))
                    //设置orientation 1为竖屏
                    .setOrientation(1)
                    .build();
        }
        // Each call requests a fresh reward ad. It is called again after a video completes, fails
        // or is skipped, so the next ad is already loading before the next show.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                adTTLoaded = false;
                EventBus.getDefault().post(new TTRewardViderAdBackEvent("2," + i, s, false));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                adTTLoaded = true;
                // The interaction listener is attached to each newly loaded ad, so every ad
                // reports its own completion, skip and reward.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //广告展示
                    @Override
                    public void onAdShow() {
                    }

                    //广告条点击
                    @Override
                    public void onAdVideoBarClick() {
                    }

                    //广告关闭
                    @Override
                    public void onAdClose() {
                        LogUtils.e("onAdClose");
                    }

                    //视频播放完毕
                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("onVideoComplete");
                        // Completion posts no event itself; the page learns the result from
                        // onRewardVerify. This call only starts loading the next ad.
                        postAd();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.e("onVideoError");
                        EventBus.getDefault().post(new TTRewardViderAdBackEvent("2,501", "播放广告失败,请重试", false));
                        //播放失败重新加载
                        postAd();
                    }

                    //奖励验证
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        LogUtils.e("onRewardVerify");
                        // A verified reward posts the success event, which ttRewardVideoBack turns
                        // into videook('1'). A failed verification shows a toast and sends code
                        // 2,500 instead.
                        if (rewardVerify) {
                            //验证成功
                            adTTLoaded = false;
                            EventBus.getDefault().post(new TTRewardViderAdBackEvent("2,1", "adSuccess", true));
                        } else {
                            //验证失败
                            ToastUtils.showShort("未能获得激励");
                            EventBus.getDefault().post(new TTRewardViderAdBackEvent("2,500", "未达到广告激励要求", false));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("onSkippedVideo");
                        // A skipped ad is spent and never completes, so the next one loads here.
                        adTTLoaded = false;
                        postAd();
                    }

                });


            }

            // Caching needs no action, because adTTLoaded is already set true in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {

            }

        });

    }

    /**
     * mttRewardVideoAd stays null until the first load succeeds, so callers check adTTLoaded, which
     * tells whether an ad is ready, first.
     */
    public void showTTAd() {
        // Showing must happen on the UI thread, so callers on other threads can still use this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mttRewardVideoAd.showRewardVideoAd(MainActivity.this);
            }
        });
    }

    /**
     * 隐藏底部虚拟按键
     */
    @SuppressLint("NewApi")
    private void hideSystemNavigationBar() {
        // On API 12 to 18 only the navigation bar is hidden, and it comes back on the next touch.
        // From API 19 on, the sticky immersive flags hide both bars and let them slide back hidden
        // after a swipe.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume so the bars stay hidden after the user returns from
        // another screen, such as an external payment app.
        hideSystemNavigationBar();
    }

    public void login() {

        // Waits WAIT_TIME, 2000 ms, before logging in. The timer completes on a background thread,
        // which sdkLogin handles by posting its work to the UI thread.
        Observable.timer(WAIT_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        sdkLogin();
                    }
                });

    }

    private void sdkLogin() {
        // The SDK login runs on the UI thread. Each callback posts again before touching webView,
        // because the callback thread is not known here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSdkLogic.getInstance().sdkLogin(MainActivity.this, GolbalContants.GID, new SdkCallbackListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e("sdkLogin = onSuccess" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //登录成功
                                LoginCallBean sdkUserInfo = GsonUtils.fromJson(result, LoginCallBean.class);
                                LoadingEventBean<LoginCallBean> eventBean = new LoadingEventBean<>();
                                eventBean.setCode("200");
                                eventBean.setMsg("登陆成功");
                                String uid = sdkUserInfo.getUid();
                                String xid = sdkUserInfo.getXid();
                                // When xid is empty, both fields hold uid. Otherwise the two are
                                // swapped: uid "a" with xid "b" becomes uid "b" and xid "a". The
                                // page therefore always receives the preferred id in uid.
                                if (StringUtils.isEmpty(sdkUserInfo.getXid())) {
                                    sdkUserInfo.setUid(uid);
                                    sdkUserInfo.setXid(uid);
                                } else {
                                    sdkUserInfo.setUid(xid);
                                    sdkUserInfo.setXid(uid);
                                }
                                eventBean.setData(sdkUserInfo);
                                // This saved value persists in SharedPreferences across launches
                                // and is read back by loginRole and creatRole when role data is
                                // reported.
                                SPUtils.getInstance().put("uid", "" + sdkUserInfo.getUid());
                                LogUtils.e("eventBean =" + GsonUtils.toJson(eventBean));
                                // The JSON contains double quotes and may contain apostrophes.
                                // Escaping keeps them from ending the single-quoted JavaScript
                                // string literal.
                                webView.loadUrl("javascript:userInfo('" + escapeJsString(GsonUtils.toJson(eventBean)) + "')");
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        LogUtils.e("sdkLogin = onFailure" + message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //登录失败
                                LoadingEventBean<String> eventBean = new LoadingEventBean<>();
                                // On failure the page receives the SDK error code as a string, the
                                // SDK message and an empty data field, in the same shape as a
                                // success.
                                eventBean.setCode(code + "");
                                eventBean.setMsg(message);
                                eventBean.setData("");
                                webView.loadUrl("javascript:userInfo('" + escapeJsString(GsonUtils.toJson(eventBean)) + "')");
                            }
                        });
                    }
                });
            }
        });

    }


    public void pay(String dataStr) {
        // dataStr is JSON whose fields are mapped onto PayBean by Gson.
        PayBean payBean = GsonUtils.fromJson(dataStr, PayBean.class);
        GameSdkLogic.getInstance().sdkPay(this, payBean, new SdkCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                //支付成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(result);
                        // Success and failure both call payCallBack. The page can only tell them
                        // apart by the content: the raw SDK result on success, the error message
                        // on failure.
                        webView.loadUrl("javascript:payCallBack('" + escapeJsString(result) + "')");
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                //支付失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:payCallBack('" + escapeJsString(message) + "')");
                    }
                });
            }
        });
    }

    public void verify(String uid) {
        // The uid is passed to the SDK as given; nothing here checks it against the uid saved at
        // login.
        GameSdkLogic.getInstance().sdkVerify(this, uid, new SdkCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                //实名认证成功
                SDKVerifyInfo sdkUserInfo = GsonUtils.fromJson(result, SDKVerifyInfo.class);
                // The event bean is built on the callback's own thread, and only the WebView call
                // is posted to the UI thread.
                LoadingEventBean<SDKVerifyInfo> eventBean = new LoadingEventBean<>();
                eventBean.setCode("200");
                eventBean.setMsg("实名认证");
                eventBean.setData(sdkUserInfo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:verifyInfo('" + escapeJsString(GsonUtils.toJson(eventBean)) + "')");
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                //实名认证失败
                LoadingEventBean<String> eventBean = new LoadingEventBean<>();
                eventBean.setCode(code + "");
                eventBean.setMsg(message);
                eventBean.setData("");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:verifyInfo('" + escapeJsString(GsonUtils.toJson(eventBean)) + "')");
                    }
                });
            }
        });
    }

    /**
     * 显示浮窗入口
     */
    @Override
    protected void onStart() {
        super.onStart();
        //显示浮窗
        FloatingView.get().attach(this);
    }

    /**
     * 隐藏浮窗入口
     */
    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event of the back key is handled here; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With a press at 10000 ms, TOUCH_TIME becomes 10000 and a toast appears. A second
            // press at 11500 gives 1500 < 2000 and finishes the activity. A press at 12500 instead
            // gives 2500, which shows the toast again and resets TOUCH_TIME.
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                finish();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                ToastUtils.showShort("再按一次推出");

            }
            // The key is consumed even on the first press, so the WebView never gets a back
            // navigation from it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both entry points post to the UI thread. upData reports with act 2, newData with act 1;
     * otherwise the reports are built the same way.
     */
    public void upData(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginRole(info);
            }
        });
    }

    public void newData(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                creatRole(info);
            }
        });
    }

    private void loginRole(String info) {
        LogUtils.e("QHSDK = loginRole", info);

        // info is the role JSON, mapped onto GameRoleInfo by Gson. The server, name, id, level and
        // power are copied field by field into the SDK bean.
        GameRoleInfo gameRoleInfo = GsonUtils.fromJson(info, GameRoleInfo.class);

        GameRoleBean gameRoleBean = new GameRoleBean();
        gameRoleBean.setServerid(gameRoleInfo.getServerID());
        // Reads the uid saved by the last successful login, which may come from an earlier launch
        // if no login has finished in this one.
        gameRoleBean.setUid(SPUtils.getInstance().getString("uid"));
        gameRoleBean.setRolename(gameRoleInfo.getGameRoleName());
        gameRoleBean.setRoleid(gameRoleInfo.getGameRoleID());
        // Act 2 is the only field that differs from creatRole, which sends act 1.
        gameRoleBean.setAct(2);
        gameRoleBean.setGid(GolbalContants.GID);


        gameRoleBean.setLevel(gameRoleInfo.getGameRoleLevel());
        //战力
        gameRoleBean.setPower(gameRoleInfo.getGameRolePower());
        GameSdkLogic.getInstance().sdkGameRoleInfo(gameRoleBean);
    }

    private void creatRole(String info) {
        LogUtils.e("QHSDK = creatRole", info);

        GameRoleInfo gameRoleInfo = GsonUtils.fromJson(info, GameRoleInfo.class);

        GameRoleBean gameRoleBean = new GameRoleBean();
        gameRoleBean.setServerid(gameRoleInfo.getServerID());
        gameRoleBean.setUid(SPUtils.getInstance().getString("uid"));
        gameRoleBean.setRolename(gameRoleInfo.getGameRoleName());
        gameRoleBean.setRoleid(gameRoleInfo.getGameRoleID());
        // Act 1 marks this report apart from loginRole's act 2. The uid again comes from the value
        // saved at login.
        gameRoleBean.setAct(1);
        gameRoleBean.setGid(GolbalContants.GID);
        gameRoleBean.setLevel(gameRoleInfo.getGameRoleLevel());
        //战力
        gameRoleBean.setPower(gameRoleInfo.getGameRolePower());
        GameSdkLogic.getInstance().sdkGameRoleInfo(gameRoleBean);

    }


    /**
     * 穿山甲广告回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttRewardVideoBack(TTRewardViderAdBackEvent messageEvent) {
        LogUtils.e("messageEvent" + messageEvent.getMsg());

        // ThreadMode.MAIN delivers this event on the main thread, so webView is used directly. A
        // failed event arrives as code plus message: a video error reaches the page as
        // videook('2,501,<message>').
        if (messageEvent.isSuccess()) {
            webView.loadUrl("javascript:videook('1')");
        } else {
            webView.loadUrl("javascript:videook('" + escapeJsString(messageEvent.getCode() + "," + messageEvent.getMsg()) + "')");

        }

    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here, and EventBus is unregistered, so no later ad event
        // reaches this finished activity.
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }

}
