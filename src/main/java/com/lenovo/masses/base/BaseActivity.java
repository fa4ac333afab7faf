/*
 * Serves as the shared base for the app's screens: it wraps each subclass layout in a common frame
 * with a top bar, content area and bottom bar, sends requests to a background service by
 * broadcast, and dispatches replies to a public method named in each message. onCreate builds the
 * frame before calling the subclass's initViews and initEvents, so a subclass's setContentView
 * calls inflate into the content area. The reply receiver is registered in onResume and removed in
 * onPause, so broadcasts with the UI action arrive only between those two calls. A static field
 * tracks the screen last created or resumed, and helpers cover screen launches, a single progress
 * dialog and resource lookup by name.
 */
package com.lenovo.masses.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.b.a.f;
import com.lenovo.masses.log.DebugLog;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.net.HttpService;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.LX_ChatQLActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisMainActivity;
import com.lenovo.masses.ui.LX_MainActivity;
import com.lenovo.masses.ui.LX_WebViewActivity;
import com.lenovo.masses.ui.LX_WelcomeActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.BottomBar;
import com.lenovo.masses.view.LX_ProgressDialog;
import com.lenovo.masses.view.TopBar;

import java.lang.reflect.Method;

/**
 * BaseActivity 基类
 */
public abstract class BaseActivity extends Activity {

    private LX_ProgressDialog progressDialog;
    public BottomBar mBottombar;
    public TopBar mTopBar;
    protected LinearLayout mBaseLayout;
    /**
     * Set by showProgressDialog and loading(), and cleared only by hideProgressDialog; while it is
     * true, showProgressDialog does nothing.
     */
    private volatile boolean isLoading;//判断进度框是否显示
    public Bundle currentSavedInstanceState;
    /**
     * Static and assigned in onCreate and onResume, so it holds the screen last created or
     * resumed; isLogin, receiveFromService and the logout dialog read it instead of this.
     */
    public static BaseActivity currentActivity;//当前活动的页面

    public enum ResourceType {
        id, layout, string, drawable, color,anim
    }

    protected abstract void initViews();// 初始化 view

    protected abstract void initEvents();// 初始化 事件

    private IntentFilter mInentFilter;

    /**
     * 接受广播的接收器，并且实现正确的回调方法
     */
    private BroadcastReceiver broadcastReceiverFromService = new UiReceiver(this);

    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentSavedInstanceState = savedInstanceState;
        // Must run before any content is set, which is why it comes before the setContentView call
        // in initBaseData.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 默认隐藏输入法
        currentActivity = this;
        BaseApp.getInstance().addActivity(this);
        String w = (String) getTitle();
        if (TextUtils.isEmpty(w)
                || getString(getIdByName("app_name", ResourceType.string)).equals(w)) {
            getClass().getSimpleName();
        }
        isFingerDown = false;
        registerCOBroadcastToUI();
        // The frame must exist before initViews, because the overridden setContentView inflates
        // into mBaseLayout; while that field is still null, a subclass layout would not be added
        // to the screen.
        initBaseData();

        initViews();
        initEvents();

    }

    private void initBaseData() {
        // 基类 View
        super.setContentView(getIdByName("base_activity", ResourceType.layout));
        mTopBar = (TopBar) this.findViewById(getIdByName("tbTop", ResourceType.id));
        // The button and the wider layout around it get the same click and long-click handlers, so
        // either target behaves the same.
        mTopBar.getLeftButton().setOnClickListener(new OnBackClickListener(this));
        mTopBar.getLeftButton().setOnLongClickListener(new OnMainLongClickListener(this));
        mTopBar.getLeftLayout().setOnClickListener(new OnBackClickListener(this));
        mTopBar.getLeftLayout().setOnLongClickListener(new OnMainLongClickListener(this));
        mTopBar.getRightButton().setOnClickListener(new OnBroadSideClickListener(this));
        mTopBar.getRightView().setOnClickListener(new OnBroadSideClickListener(this));
        mBaseLayout = (LinearLayout) findViewById(getIdByName("content", ResourceType.id));
        mBottombar = (BottomBar) findViewById(getIdByName("tbBottom", ResourceType.id));
    }
    public TopBar getTopBar(){
        if(mTopBar!=null){
            return mTopBar;
        }
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Passing mBaseLayout as the root attaches the inflated views to it, so a subclass layout
        // sits between the shared top and bottom bars.
        LayoutInflater.from(this).inflate(layoutResID, mBaseLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        // The filter is created in onCreate, so this registers on every resume; onPause
        // unregisters under the same condition, which keeps registration and unregistration
        // paired.
        if (mInentFilter != null && broadcastReceiverFromService != null) {
            // On API 33 and later the not-exported flag keeps other apps from delivering to the
            // receiver; earlier versions instead require senders to hold the HttpService
            // permission.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(broadcastReceiverFromService, mInentFilter,
                        Context.RECEIVER_NOT_EXPORTED);// 广播返回界面
            } else {
                registerReceiver(broadcastReceiverFromService, mInentFilter,
                        HttpService.permission_http_service, null);// 广播返回界面
            }
        }
        isLogin();
        String t = mTopBar.getTitle();
        if (!CommonUtils.isBlank(t)) {
            f.a(t);
        }
        f.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /* 断开广播 */
        if (mInentFilter != null && broadcastReceiverFromService != null) {
            unregisterReceiver(broadcastReceiverFromService);
        }
        String t = mTopBar.getTitle();
        if (!CommonUtils.isBlank(t)) {
            f.b(t);
        }
        f.a(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收到广播后的回调
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void receiveFromService(ThreadMessage message) {
        int errorCode = message.getErrorCode();
        // A positive error code is used as a string resource id for the toast. On the welcome
        // screen errors are not shown and fall through to the reflective callback, just as zero or
        // negative codes do.
        if (errorCode > 0 && !(currentActivity instanceof LX_WelcomeActivity)) {//请求出错,显示错误提示框
            // 需要特殊处理的错误
            if (!isOperateError(message)) {
                CommonUtils.showToast(getString(errorCode), false);
                hideProgressDialog();
            }
        } else {
            setMethod(message);
        }
    }

    /**
     * Resolves the callback by name with getMethod, which finds only public methods taking exactly
     * one ThreadMessage, inherited ones included; a name of getQuitFinished reaches the method
     * below. A missing method or a throwing callback is only logged, so the reply is dropped.
     */
    private void setMethod(ThreadMessage message) {
        Method method = null;
        String retunaMethodName = message.getRetunaMethodName();
        try {
            method = this.getClass().getMethod(retunaMethodName,
                    ThreadMessage.class);
        } catch (Exception e) {
            DebugLog.log("8" + ":获取getMethod失败!");
        }
        try {
            if (method != null) {
                DebugLog.log("7" + ":请求完成,进入回调方法");
                method.invoke(this, message);
            }
        } catch (Exception e) {
            DebugLog.log("8:invoke方法错误");
        }
    }

    /**
     * 判断患者是否登陆
     */
    private void isLogin() {
        // These two screens keep their own right-button image; every other screen shows the
        // logged-in or logged-out icon, depending on whether a patient is stored.
        if (currentActivity instanceof LX_IntelligentDiagnosisMainActivity
                || currentActivity instanceof LX_ChatQLActivity) {
        } else {
            if (HospitalDataStore.getPatient() == null) {
                mTopBar.getRightButton().setBackgroundResource(getIdByName("i_nologin", ResourceType.drawable));
            } else {
                mTopBar.getRightButton().setBackgroundResource(getIdByName("i_loginin", ResourceType.drawable));
            }
        }
    }

    /**
     * Reflective callback chosen by the message's int data: 1 clears the stored patient and shows
     * a dialog that closes only through its button, 2 opens the web screen with the URL from the
     * first string data, 3 opens the main screen, and any other value does nothing.
     */
    public void getQuitFinished(ThreadMessage message) {
        switch (message.getIntData()) {
            case 1:
                UserSession.clearPatientData();//清空存储
                // Built on currentActivity, the screen last resumed, rather than on this instance.
                AlertDialog alertDialog = new AlertDialog.Builder(
                        BaseActivity.currentActivity)
                        .setTitle("提示").setMessage("你的账号在另一台设备上登录!")
                        .setPositiveButton("确定", new OnLogoutConfirmListener(this)).create();
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                break;
            case 2:
                startCOActivity(LX_WebViewActivity.class, "WEB_HTTP_URL",
                        message.getStringData1());
                break;
            case 3:
                startCOActivity(LX_MainActivity.class);
                break;
        }
    }

    //----------------------------------------用于请求发动的---------------------------------------------//	
    public void sendToBackgroud(ThreadMessage message) {
        DebugLog.log("1" + ":请求开始:" + message.getRetunaMethodName());
        Intent startIntent = new Intent(HttpService.action_send_http_service);
        // Limiting the broadcast to this package keeps it inside the app; storing the message as
        // an extra requires ThreadMessage to be Parcelable or Serializable.
        startIntent.setPackage(getPackageName());
        startIntent.putExtra("intent_thread_message", message);
        startIntent.putExtra("current_time", System.currentTimeMillis());
        getApplicationContext().sendBroadcast(startIntent);
    }

    /**
     * 用于有些Activity需要那些自己的错误处理方式
     */
    protected boolean isOperateError(ThreadMessage message) {
        return false;
    }

    // 返回事件
    public void onClickBackBtn(View v) {
        this.finish();
    }

    // 页面跳转
    public void startCOActivity(Class<?> class1) {
        Intent intent = new Intent(this, class1);
        this.startActivity(intent);
    }

    /**
     * 页面跳转
     */
    public void startCOActivity(Class<?> cls, String key, int value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        this.startActivity(intent);
    }

    /**
     * 页面跳转
     */
    public void startCOActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        this.startActivity(intent);
    }

    public void startCOActivity(Class<?> cls, Bundle pBundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(pBundle);
        this.startActivity(intent);
    }

    // 对手指是否按下的判断
    private volatile boolean isFingerDown;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so only the first finger's down and the last finger's up events
        // change the flag; other pointer actions leave it as it is.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                this.isFingerDown = true;
                break;
            case MotionEvent.ACTION_UP:// 抬起
                this.isFingerDown = false;
                break;
        }
        // The flag is updated before delegation, so child views that call isFingerDown see the new
        // value while they handle the same event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * 注册intentfilter
     */
    public void registerCOBroadcastToUI() {
        // 广播接收动作
        this.mInentFilter = new IntentFilter();
        this.mInentFilter.addAction(HttpService.action_send_ui);

    }

    public boolean isFingerDown() {
        return isFingerDown;
    }

    /**
     * 显示进度提示框
     */
    public void showProgressDialog(int resId) {
        // Only one dialog is shown at a time: a call while one is showing, or after loading(), is
        // ignored. The hide call beforehand clears any leftover dialog reference.
        if (!isLoading) {// 只显示一个
            hideProgressDialog();
            isLoading = true;
            progressDialog = new LX_ProgressDialog(getString(resId));
            progressDialog.show();
        }
    }

    /**
     * Marks the screen busy without showing a dialog, which also blocks showProgressDialog until
     * hideProgressDialog runs.
     */
    public void loading() {
        isLoading = true;
    }

    /**
     * @return true:正在显示,false:没有显示
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 隐藏进度提示框
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            // A failed dismiss is ignored, so the reference and the flag are still reset.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
            progressDialog = null;
        }
        isLoading = false;
    }

    /***
     * 根据id名获取id
     *
     * @param name 资源名称
     * @param type 资源类型
     */

    public static int getIdByName(String name, ResourceType type) {
        int id = 0;

        String packageName = BaseApp.AppContext.getPackageName();
        String _type = "";
        switch (type) {
            case id:
                _type = "id";
                break;
            case layout:
                _type = "layout";
                break;
            case string:
                _type = "string";
                break;
            case drawable:
                _type = "drawable";
                break;
            case color:
                _type = "color";
                break;
            case anim:
                _type = "anim";
                break;
        }
        try {
            // R's nested classes have binary names such as package.R$layout, so splitting at the
            // dollar sign and taking the second part gives the type; for example, base_activity
            // with type layout reads the field R$layout.base_activity.
            Class<?> rClass = Class.forName(packageName + ".R");
            Class<?>[] classes = rClass.getClasses();
            Class<?> desireClass = null;

            for (int i = 0; i < classes.length; ++i) {
                if (classes[i].getName().split("\\$")[1].equals(_type)) {
                    desireClass = classes[i];
                    break;
                }
            }

            if (desireClass != null)
                id = desireClass.getField(name).getInt(desireClass);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }
}
