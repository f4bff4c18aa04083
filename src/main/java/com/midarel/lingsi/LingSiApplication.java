/*
 * Sets up the application process: it registers itself as the push listener, configures the image
 * picker and video player in the main process only, and builds the location client when the base
 * class asks for one. Push messages come in through sendMessage, which passes each Message to the
 * base class and to the shared PushHandler. The handler forwards the text to whatever listener the
 * push manager holds, normally this object. onPushCallBack then parses the JSON payload and, only
 * while the app counts as paused, posts a notification whose tap target depends on the message
 * type.
 */
package com.midarel.lingsi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.midarel.common.base.BaseApplication;
import com.midarel.common.imagepicker.GlideImageLoader;
import com.midarel.common.imagepicker.ImagePicker;
import com.midarel.common.imagepicker.view.CropImageView;
import com.midarel.common.model.MidarelPushMessageModel;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.utils.AppUtils;
import com.midarel.common.utils.LogUtils;
import com.midarel.common.utils.RePauseHelper;
import com.midarel.lingsi.push.MidarelPushListener;
import com.midarel.lingsi.push.MidarelPushManager;
import com.midarel.lingsi.ui.activity.AccessControlPersonApproveDetailActivity;
import com.midarel.lingsi.ui.activity.AlarmDetailActivity;
import com.midarel.lingsi.ui.activity.MainActivity;
import com.midarel.lingsi.ui.activity.WorkOrderDetailActivity;
import com.midarel.lingsi.utils.NotificationUtils;
import com.midarel.videoplayer.config.PlayerConfig;
import com.midarel.videoplayer.player.IjkPlayer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LingSiApplication extends BaseApplication implements MidarelPushListener {
    /**
     * One static handler serves the whole process; sendMessage feeds it and it routes each message
     * by its what code.
     */
    private final static PushHandler pushHandler = new PushHandler();
    /**
     * Collects the text of every what-0 push message, each followed by a newline; nothing in this
     * file clears it, so it grows for the life of the process.
     */
    public static StringBuilder payloadData = new StringBuilder();

    /**
     * Built in a field initializer, so it holds this application before onCreate has run.
     */
    public final NotificationUtils mNotificationUtils = new NotificationUtils(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens before the process check, so every process of the app registers
        // this object as its push listener.
        MidarelPushManager.getInstance().registerMidarelPushListener(this);
        //只在主进程中初始化图片选择器和播放器
        if (AppUtils.isAppMainProcess(this, getPackageName())) {
            initImagePicker();
            initPlayer();
        }
    }

    /**
     * Any exception during setup is printed and swallowed, so the caller may get a client that is
     * only partly configured. If the constructor itself threw, the caller gets whatever
     * mLocationClient held before.
     */
    @Override
    public AMapLocationClient createMyAMapLocationClient() {
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // Only failures are handled here: a non-zero error code is logged with its
                    // info, while successful fixes and null results pass with no action.
                    if (amapLocation != null && amapLocation.getErrorCode() != 0) {
                        //定位失败
                        Log.e("地图错误", "定位失败, 错误码:" + amapLocation.getErrorCode() + ", 错误信息:"
                                + amapLocation.getErrorInfo());
                    }
                }
            });
            //声明AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //单位是毫秒
            mLocationOption.setHttpTimeOut(20000);
            //不允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置发送定位请求的时间间隔（毫秒）
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLocationClient;
    }

    /**
     * Configures the shared ImagePicker singleton, so these settings apply wherever getInstance is
     * used unless something changes them later.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    /**
     * Turns on the player's default network event producer first, then initialises the IJK player
     * with the application context.
     */
    private void initPlayer() {
        PlayerConfig.setUseDefaultNetworkEventProducer(true);
        IjkPlayer.init(this);
    }

    /**
     * Gives the base class implementation the message first, then queues the same Message on the
     * static PushHandler, whose handleMessage forwards it to the push listener.
     */
    @Override
    public void sendMessage(Message message) {
        super.sendMessage(message);
        pushHandler.sendMessage(message);
    }

    /**
     * Posts a notification only when RePauseHelper reports the app as paused; otherwise this
     * method does nothing with the payload.
     */
    @Override
    public void onPushCallBack(String payload) {
        boolean isAPPBack = RePauseHelper.isApplicationPaused();
        try {
            // Logging sits in its own try, so a failure there cannot stop the notification.
            LogUtils.loge("hcs", "pushNotification---isAPPBack = " + isAPPBack);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (isAPPBack) {
            // Default target: if parsing throws, for example because the payload is not JSON or
            // yields no model, the exception is caught and this MainActivity intent, with no flags
            // set, is what the notification opens.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            try {
                MidarelPushMessageModel pushMessageModel = GsonFactory.getGson().fromJson(payload, MidarelPushMessageModel.class);
                String type = pushMessageModel.getType();
                // Type matching ignores case, so "ALARM" and "alarm" both open AlarmDetailActivity
                // with the data ID under extra_alarm_id; a null type matches no branch and falls
                // to the final else.
                if ("alarm".equalsIgnoreCase(type)) {
                    intent = new Intent(getApplicationContext(), AlarmDetailActivity.class);
                    intent.putExtra("extra_alarm_id", pushMessageModel.getDataID());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("workOrder".equalsIgnoreCase(type)) {
                    intent = new Intent(getApplicationContext(), WorkOrderDetailActivity.class);
                    intent.putExtra("extra_work_order_id", pushMessageModel.getDataID());
                    intent.putExtra("extra_message_id",pushMessageModel.getMsgId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("dataAuth".equalsIgnoreCase(type)) {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "dataAuth");
                    intent.putExtra("dataID", pushMessageModel.getDataID());
                    intent.putExtra("msgId", pushMessageModel.getMsgId());
                    String dataReceiverRole = pushMessageModel.getDataReceiverRole();
                    if (!TextUtils.isEmpty(dataReceiverRole)) {
                        intent.putExtra("dataReceiverRole", dataReceiverRole);
                    }
                } else if ("registerApply".equalsIgnoreCase(type)) {
                    intent = new Intent(getApplicationContext(), AccessControlPersonApproveDetailActivity.class);
                    intent.putExtra("extra_access_register_id", pushMessageModel.getDataID());
                    intent.putExtra("extra_message_id",pushMessageModel.getMsgId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Reached whenever the app is paused, even after a parse failure, so the raw payload
            // string is always handed over with whichever intent was built.
            mNotificationUtils.sendNotification(payload, intent);
        }
    }

    /**
     * Returns null, so this application supplies no IWXAPI instance to the base class.
     */
    @Override
    public IWXAPI createMyIWXAPI() {
        return null;
    }

    /**
     * Empty body: pausing the app triggers nothing extra in this class.
     */
    @Override
    protected void onMyApplicationPaused() {

    }

    /**
     * Empty body: resuming the app triggers nothing extra in this class.
     */
    @Override
    protected void onMyApplicationResumed() {

    }


    /**
     * Static nested class that holds no reference to the application; it reaches the listener
     * through the push manager singleton each time a message arrives.
     */
    public static class PushHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Looked up per message, so a listener registered or replaced later is picked up; with
            // a null listener, a message is only recorded (what 0) or dropped (what 1).
            MidarelPushListener pushListener = MidarelPushManager.getInstance().getMidarelPushListener();
            switch (msg.what) {
                // what 0 requires obj to be a String: it is appended to payloadData with a
                // newline, and the listener gets the same text plus "\n", e.g. "abc" is stored and
                // delivered as "abc\n".
                case 0:
                    String cmdArg = (String) msg.obj;
                    payloadData.append(cmdArg);
                    payloadData.append("\n");
                    if (pushListener != null) {
                        pushListener.onPushCallBack(msg.obj + "\n");
                    }
                    break;
                // what 1 delivers the string unchanged and does not record it; any other what
                // value is ignored.
                case 1:
                    if (pushListener != null) {
                        pushListener.onPushCallBack((String) msg.obj);
                    }
                    break;
            }
        }
    }

}
