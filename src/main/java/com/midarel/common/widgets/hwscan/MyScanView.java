/*
 * Hosts a Huawei scan-kit RemoteView camera preview with a MyScanBoxView overlay stacked on top,
 * both filling this layout. init fixes a square scan region centered on the screen, with a side
 * equal to the shorter screen dimension. Only the first non-empty decoded value is passed to the
 * ScanResultListener. The owning Activity must forward its lifecycle calls, and onCreate must come
 * before onResume because onCreate obtains the sensor manager and light sensor that onResume
 * registers with. While the view is resumed, ambient light readings toggle the overlay's dark
 * state.
 */
package com.midarel.common.widgets.hwscan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

public class MyScanView extends FrameLayout implements MyScanBoxView.ScanBoxClickListener {

    SensorManager mSensorManager;
    Sensor mSensor;
    private Activity mActivity;
    public MyScanBoxView mScanBoxView;
    private RemoteView remoteView;
    private int mScreenWidth;
    private int mScreenHeight;
    private int scanFrameSize;
    private ScanResultListener scanResultListener;
    /**
     * Threshold for the light reading: values at or below it count as dark, so 30 gives dark and
     * 31 does not.
     */
    private int lightLimit = 30;
    private SensorEventListener lightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // For a light sensor, values[0] holds the ambient light level.
                float light = event.values[0];
                mScanBoxView.setDark(light <= lightLimit);
                Log.e("onSensorChanged", "光线传感器得到的光线强度-->" + light);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public MyScanView(Activity activity) {
        super(activity);
        mActivity = activity;
        init();
    }

    private void init() {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();

        // The side is the shorter dimension so the square fits on screen, e.g. 1080x2340 gives
        // 1080.
        if (mScreenWidth < mScreenHeight) {
            scanFrameSize = mScreenWidth;
        } else {
            scanFrameSize = mScreenHeight;
        }

        // 以屏幕中心为中心的正方形扫描区域
        rect.left = mScreenWidth / 2 - scanFrameSize / 2;
        rect.right = mScreenWidth / 2 + scanFrameSize / 2;
        // Worked example for 1080x2340: left 0, right 1080, top 1170 - 540 = 630, bottom 1710.
        rect.top = mScreenHeight / 2 - scanFrameSize / 2;
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2;
        remoteView = new RemoteView.Builder().setContext(mActivity).setBoundingBox(rect).setFormat(0).build();
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {

            }
        });
        // 监听扫描结果回调事件
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码是否有结果返回
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    if (scanResultListener != null) {
                        scanResultListener.onScanSuccess(result[0].getOriginalValue());
                    }
                }
            }
        });
        mScanBoxView = new MyScanBoxView(mActivity);
        // Flash taps on the overlay go to this anonymous listener, which toggles the torch through
        // the RemoteView; the class's own onFlashLightClick receives none of them.
        mScanBoxView.setScanBoxClickListener(new MyScanBoxView.ScanBoxClickListener() {
            @Override
            public void onFlashLightClick() {
                remoteView.switchLight();
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added in this order so the overlay draws above the camera preview.
        addView(remoteView, layoutParams);
        addView(mScanBoxView, layoutParams);
    }

    public void onCreate(Bundle savedInstanceState) {
        remoteView.onCreate(savedInstanceState);
        mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    public void onStart() {
        remoteView.onStart();
    }

    public void onResume() {
        remoteView.onResume();
        mScanBoxView.startAnim();
        // SENSOR_DELAY_GAME gives frequent readings; this pairs with unregisterListener in
        // onPause, so readings stop while the view is paused.
        mSensorManager.registerListener(lightSensorListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onFlashLightClick() {

    }

    public void onPause() {
        remoteView.onPause();
        mSensorManager.unregisterListener(lightSensorListener);
    }

    public void onDestroy() {
        remoteView.onDestroy();
    }

    public void onStop() {
        remoteView.onStop();
    }

    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    public interface ScanResultListener {
        void onScanSuccess(String value);
    }

}
