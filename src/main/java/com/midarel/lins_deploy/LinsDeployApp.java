/*
 * Sets up process-wide services when the application starts. After the base class's own startup,
 * the main process alone configures the shared image-picker singleton and the video player
 * libraries. The base class is also given a location client that requests high-accuracy fixes
 * every two seconds and whose listener only logs failures. It is given null instead of an IWXAPI
 * instance.
 */
package com.midarel.lins_deploy;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.midarel.common.base.BaseApplication;
import com.midarel.common.imagepicker.GlideImageLoader;
import com.midarel.common.imagepicker.ImagePicker;
import com.midarel.common.imagepicker.view.CropImageView;
import com.midarel.common.utils.AppUtils;
import com.midarel.videoplayer.config.PlayerConfig;
import com.midarel.videoplayer.config.PlayerLibrary;
import com.midarel.videoplayer.player.IjkPlayer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LinsDeployApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Android creates an Application instance in every process of the app, so this check keeps
        // secondary processes from repeating the picker and player setup.
        if (AppUtils.isAppMainProcess(this, getPackageName())) {
            initImagePicker();
            initPlayer();
        }
    }

    @Override
    protected void onMyApplicationPaused() {

    }

    @Override
    protected void onMyApplicationResumed() {

    }

    @Override
    public AMapLocationClient createMyAMapLocationClient() {
        try {
            // The client is stored in the inherited mLocationClient field. If construction or any
            // later setup step throws, the catch only prints the stack trace and the method still
            // returns that field, which may then be null or only partly configured.
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only a non-null location with a nonzero error code is logged; successful
                    // fixes are ignored here, so this listener consumes no location data itself.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() != 0) {
                            Log.e("地图错误", "定位失败, " +
                                    "错误码:" + aMapLocation.getErrorCode() + ", " +
                                    "错误信息:" + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // Mock locations are not accepted for this client.
            option.setMockEnable(false);
            long interval = 2000L;
            option.setInterval(interval);
            //设置请求超时时间
            option.setHttpTimeOut(interval * 10);

            mLocationClient.setLocationOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLocationClient;
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);              //选中数量限制
        // Cropping is switched off above, so the crop frame shape, frame size and output size set
        // here only matter if setCrop is turned on.
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public IWXAPI createMyIWXAPI() {
        // No IWXAPI instance is created; the base class receives null from this method.
        return null;
    }

    private void initPlayer() {
        // The network-event flag is set before PlayerLibrary.init runs, so it is already in place
        // when the library initializes; IjkPlayer is then initialized with the same application
        // context.
        PlayerConfig.setUseDefaultNetworkEventProducer(true);
        PlayerLibrary.init(this);
        IjkPlayer.init(this);
    }
}
