/*
 * Drives the initial-configuration screen for an electrical sensor. It collects a rated current
 * and inbound/outbound wire lists through a three-level picker, derives a switch spec and a
 * recommended transformer list from them, and writes all results onto the shared
 * DeployCheckResultBean. doNext then pushes the configuration in one of two ways: over Bluetooth
 * for ALPHA deploy types whose device was scanned and has a BLE password, or as a server "config"
 * command whose outcome arrives later as an OperationMqttResult on EventBus, matched through
 * mScheduleNo. initData must run first, because it sets mActivity, mHandler, the bean and the
 * picker data that every other method reads; onDestroy undoes its registrations and clears all
 * handler callbacks. After a successful configuration on the deploy-sensor path,
 * DeploySensorDeviceCheckHelper runs a device check, and on success the bean is forwarded to the
 * detail activity.
 */
package com.midarel.lins_deploy.ui.presenter

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.midarel.common.analyzer.DeployConfigurationAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.BleObserver
import com.midarel.common.callback.OnConfigInfoObserver
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.EventData
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.model.RecommendedTransformerValueModel
import com.midarel.common.model.WireMaterialDiameterModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployControlSettingData
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.OptionsCMDResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.dialog.RecommendedTransformerDialogUtils
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.helper.DeploySensorDeviceCheckHelper
import com.midarel.lins_deploy.ui.iview.IInitialConfigurationActivityView

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handler callbacks run on the main looper and both EventBus subscribers use ThreadMode.MAIN.
 */
class InitialConfigurationActivityPresenter:BasePresenter<IInitialConfigurationActivityView>() {
    /**
     * Filled in initData from the launching bundle, which is expected to carry one. Every later
     * step reads and mutates this same object, and the whole object is serialized into the bundle
     * for the detail activity.
     */
    lateinit var deployCheckResultBean: DeployCheckResultBean
    private lateinit var mActivity: AppCompatActivity
    /**
     * Timestamp taken when a configuration succeeds over BLE or MQTT; it is passed to the check
     * helper as the check's start time.
     */
    private var currentTime:Long = 0

    /**
     * The current BLE connection; connectDevice disconnects any previous one before it opens a new
     * one.
     */
    var midarelDeviceConnection: MidarelDeviceConnection? = null
    /**
     * Timeout posted by the last connectDevice call, kept so that a new attempt can cancel it
     * first.
     */
    private var bleOverTimeRunnable: Runnable? = null
    /**
     * Built lazily with mActivity, so it must not be touched before initData. Outside taps do not
     * close it and its cancel listener does nothing.
     */
    private val mLoadingDialog: LoadingDialog  by lazy { LoadingDialog.Builder(mActivity).setCancelOutside(false).create().setLoadingMsg(R.string.configuring.toStringValue()).apply { setOnCancelListener(DialogInterface.OnCancelListener { }) } }
    lateinit var mHandler: Handler
    /**
     * Inclusive [min, max] rated current for the device type: index 0 is the lower bound and index
     * 1 the upper bound, as checked in handleRecommendTransformer.
     */
    private lateinit var mMinMaxValue: IntArray

    /**
     * Shared by the Bluetooth prompt and the retry prompt; each show call resets the title,
     * message, buttons and click listener.
     */
    private val dialog: ConfirmDialogUtils by lazy { ConfirmDialogUtils(mActivity).setTitleTextSize(20f).setMessageVisible(true).setCancelText(R.string.cancel.toStringValue()) }
    private lateinit var recommendedTransformerDialogUtils: RecommendedTransformerDialogUtils

    /**
     * Inbound and outbound wire entries. Material is "cu" or "al", diameter is a key of
     * MATERIAL_VALUE_MAP, and count is 1 to 10 when set through the picker.
     */
    private val mInLineList = ArrayList<WireMaterialDiameterModel>()
    private val mOutLineList = ArrayList<WireMaterialDiameterModel>()

    private lateinit var deploySensorDeviceCheckHelper: DeploySensorDeviceCheckHelper
    private lateinit var mPickerBuilder: OptionsPickerBuilder

    /**
     * Keeps bleDeviceMap in step with the scanner, keyed by serial number; null callbacks are
     * ignored.
     */
    private val bleDeviceListener: BLEDeviceListener<BLEDevice> = object : BLEDeviceListener<BLEDevice> {
        override fun onNewDevice(t: BLEDevice?) {
            if (t != null) {
                bleDeviceMap[t.sn] = t
            }
        }

        override fun onGoneDevice(t: BLEDevice?) {
            if (t != null) {
                bleDeviceMap.remove(t.sn)
            }
        }

        override fun onUpdateDevices(deviceList: ArrayList<BLEDevice>?) {
            if (deviceList != null) {
                for (bleDevice in deviceList) {
                    bleDeviceMap[bleDevice.sn] = bleDevice
                }
            }
        }
    }
    /**
     * Picker data. Level one holds the materials, level two holds the diameter keys for each
     * material, and level three holds the counts for each diameter, all as strings so that picker
     * indices map straight back to values.
     */
    private val options1Items = ArrayList<String>()
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList()
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    /**
     * startBleConfigTask only connects over BLE when the bean's sn is present here, that is, when
     * the device has been seen by a scan.
     */
    private val bleDeviceMap = HashMap<String, BLEDevice>()
    /**
     * Id of the pending server config operation. It is "" while the request is in flight, the
     * server id once accepted, and null after a timeout; only an MQTT result whose operationId
     * equals it is handled.
     */
    private var mScheduleNo:String? = null

    /**
     * Posted 30 s after the server accepts a config command. Nulling mScheduleNo makes any later
     * result with that operationId fail the match in onMessageEvent. The deploy path then offers a
     * retry, while the detail path only shows a toast.
     */
    private val deviceTaskOvertime = object  : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            mScheduleNo = null
            if (isAttachedView()) {
                mLoadingDialog.dismiss()
                when(deployCheckResultBean.originPath){
                    DeployInfoOrigin.DeploySensor->{
                        showRetryDialog()
                    }
                    DeployInfoOrigin.SensorDetail->{
                        getView().toastShort("初始配置${mActivity.getString(R.string.text_operation_time_out)}")
                    }
                    else->{}
                }
            }
        }
    }

    /**
     * On confirm, asks the system to turn Bluetooth on through ACTION_REQUEST_ENABLE; the result
     * comes back to the activity with request code 1001.
     */
    private fun showBleDialog(){
        dialog.setTitle(R.string.ble_disable_tip.toStringValue()).setMessage(R.string.ble_disable_msg.toStringValue()).setConfirmText(R.string.determine.toStringValue()).setClickListener(object : ConfirmDialogUtils.DialogClickListener{
            override fun onConfirmClick() {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                mActivity.startActivityForResult(enableBtIntent, 1001)
                dialog.dismiss()
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * Confirming runs doNext again, which re-chooses the BLE or server path from the bean.
     */
    private fun showRetryDialog() {
        dialog.setTitle("初始配置失败").setMessage("网络超时，请检查您的网络或硬件设备是否正常").setConfirmText("重试").setCancelable(true).setCancelText("取消").setClickListener(
            object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    dialog.dismiss()
                    doNext()
                }

                override fun onCancelClick() {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Order matters here. mActivity comes first because the helper and the lazy dialogs use it,
     * and mHandler must exist before registerBle posts to it. The bean must be set before the
     * deployType switch, and initPickerValue runs last because it reads bean.type.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity =  activity!!
        EventBus.getDefault().register(this)
        deploySensorDeviceCheckHelper  =  DeploySensorDeviceCheckHelper(mActivity)
        deploySensorDeviceCheckHelper.registerDeploySensorDeviceCheckHelper(this)
        mHandler  =  Handler(Looper.getMainLooper())
        val value = getBundleValue(mActivity, "extra_scan_deploy_result_data_bean")
        if (value is DeployCheckResultBean) {
            deployCheckResultBean = value
        }
        // TP deploy types show the transformer field, and ALPHA types also start BLE scanning; any
        // other type hides the field and does no scanning.
        when(deployCheckResultBean.deployType){
            "SENSOR_ELEC_TP_ALPHA"->{
                getView().setTransformerVisible(true)
                registerBle()
            }
            "SENSOR_ELEC_SP_2G"->{
                getView().setTransformerVisible(false)
            }
            "SENSOR_ELEC_TP_2G"->{
                getView().setTransformerVisible(true)
            }
            "SENSOR_ELEC_SP_ALPHA"->{
                getView().setTransformerVisible(false)
                registerBle()
            }
            else->{
                getView().setTransformerVisible(false)
            }
        }
        initPickerValue()
    }

    /**
     * Posts a runnable that reposts itself every 2000 ms until onDestroy removes all callbacks.
     * Each run starts the scan service only while Bluetooth is on, so scanning begins on its own
     * once the user enables it. Start errors are printed and the loop goes on.
     */
    private fun registerBle() {
        //每隔两秒开启一次扫描
        mHandler.post(object : Runnable {
            override fun run() {
                if (BaseApplication.getInstance().bleDeviceManager.isBluetoothEnabled) {
                    try {
                        BaseApplication.getInstance().bleDeviceManager.startService()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mHandler.postDelayed(this, 2000)
            }
        })
        // The enable prompt is shown at most once, here, and only when Bluetooth is off at
        // registration.
        if (!BaseApplication.getInstance().bleDeviceManager.isBluetoothEnabled) {
            showBleDialog()
        }
        BleObserver.getInstance().registerBleObserver(bleDeviceListener)
    }

    /**
     * Runs the same teardown for every deploy type. Clearing all handler messages stops the scan
     * loop and both pending timeouts.
     */
    override fun onDestroy() {
        deploySensorDeviceCheckHelper.unRegisterDeploySensorDeviceCheckHelper()
        EventBus.getDefault().unregister(this)
        BaseApplication.getInstance().bleDeviceManager.stopService()
        BleObserver.getInstance().unregisterBleObserver(bleDeviceListener)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Routing: DeploySensor with an ALPHA type tries BLE first and falls back to the server;
     * DeploySensor with a 2G type goes straight to the server; SensorDetail always uses the
     * server; any other origin does nothing.
     */
    fun doNext(){
        when(deployCheckResultBean.originPath){
            DeployInfoOrigin.DeploySensor->{
                when (deployCheckResultBean.deployType) {
                    "SENSOR_ELEC_SP_ALPHA", "SENSOR_ELEC_TP_ALPHA" -> {
                        startBleConfigTask()
                    }
                    "SENSOR_ELEC_TP_2G","SENSOR_ELEC_SP_2G" -> {
                        doConfigDownLoad()
                    }
                    else -> {
                        getView().setTransformerVisible(false)
                    }
                }
            }
            DeployInfoOrigin.SensorDetail->{
                doConfigDownLoad()
            }
            else->{

            }
        }
    }

    /**
     * Shows the list built by the last handleRecommendTransformer call; the list is empty if that
     * call stopped at validation.
     */
    fun doHuganqi(){
      recommendedTransformerDialogUtils.show(deployCheckResultBean.transformerValueList)
    }

    /**
     * Passing an existing model preselects its values and edits it in place, while addPickerParam
     * passes null to create a new entry.
     */
    fun editPickerParam(isInLine: Boolean, model: WireMaterialDiameterModel?,value:String){
         doPickerParam(isInLine,model,value)
    }
    fun addPickerParam(isInLine: Boolean, value:String){
        doPickerParam(isInLine,null,value)
    }

    private fun initPickerValue(){
        // Returns the [min, max] bounds for the device type; handleRecommendTransformer checks
        // against them and the view shows them.
        mMinMaxValue = DeployConfigurationAnalyzer.analyzeDeviceType(deployCheckResultBean.type)
        getView().setEnterValueRange(mMinMaxValue[0],mMinMaxValue[1])
        recommendedTransformerDialogUtils = RecommendedTransformerDialogUtils(mActivity)
        // Cancel recomputes without clearing the transformer. Choosing an item stores its value
        // first and also recomputes with false, so the choice survives and TP types can enable
        // Next.
        recommendedTransformerDialogUtils.setOnRecommendedTransformerDialogUtilsListener(object : RecommendedTransformerDialogUtils.OnRecommendedTransformerDialogUtilsListener{
            override fun onCancel() {
                recommendedTransformerDialogUtils.dismiss()
                if (isAttachedView()) {
                    handleRecommendTransformer(false)
                }
            }

            override fun onItemChose(recommendedTransformerValueModel: RecommendedTransformerValueModel?) {
                deployCheckResultBean.transformer = recommendedTransformerValueModel!!.value
                recommendedTransformerDialogUtils.dismiss()
                if (isAttachedView()) {
                    handleRecommendTransformer(false)
                    getView().setTransformer("${deployCheckResultBean.transformer} A")
                }
            }
        })
        // The order must match updateLineData, which maps index 1 to "al" and every other index to
        // "cu".
        options1Items.add("铜芯")
        options1Items.add("铝芯")
        for (i in options1Items.indices) {
            //选项二
            val options2Items_01: ArrayList<String> = ArrayList()
            //选项三
            val options3Items_01: ArrayList<ArrayList<String>> = ArrayList()
            // Every material gets the same diameter list, in the iteration order of
            // MATERIAL_VALUE_MAP's keys; doPickerParam finds diameters by indexOf into this list.
            for (item in ConfigConstants.MATERIAL_VALUE_MAP.keys) {
                val options3Items_01_01: ArrayList<String> = ArrayList()
                // Counts 1 to 10 are offered for each diameter, stored as strings so that
                // indexOf(count.toString()) in doPickerParam finds them.
                for (j in 1..10) {
                    if (i == 0) {
                        options3Items_01_01.add(j.toString())
                    }else{
                        options3Items_01_01.add(j.toString())
                    }
                }
                options2Items_01.add(item)
                options3Items_01.add(options3Items_01_01)
            }
            options2Items.add(options2Items_01)
            options3Items.add(options3Items_01)
        }
        // The builder is configured once and reused, and the view is rebuilt on each doPickerParam
        // call. Its cancel button acts as "delete" in doPickerParam.
        val view = mActivity.layoutInflater.inflate(R.layout.picker_inner_top, null)
        mPickerBuilder = OptionsPickerBuilder(mActivity).setCancelText("删除本地").setCancelColor(mActivity.resources.getColor(R.color.c_b4b8bf)).setSubmitText("确定")
                .setSubmitColor(mActivity.resources.getColor(R.color.c_2b6de5)).setSubCalSize(15).setOptionTitleViewVisible(true).setInnerView(view).setTitleText("每相进线")
                .setTitleColor(mActivity.resources.getColor(R.color.c_0d1014)).setTitleSize(16).setTextColorOut(mActivity.resources.getColor(R.color.c_b4b8bf))
                .setTextColorCenter(mActivity.resources.getColor(R.color.c_0d1014)).setLineSpacingMultiplier(2F).setDividerColor(Color.parseColor("#EAEBEE")).setContentTextSize(20)
    }

    /**
     * For an existing model, its diameter must be one of the picker's keys and its count 1 to 10,
     * because the indexOf results are used directly as indices. For example, "al", the second
     * diameter key and count 3 preselect (1, 1, 2).
     */
    private fun doPickerParam(isInLine: Boolean, txtModel: WireMaterialDiameterModel?,value:String){
        var index1 = 0
        var index2 = 0
        var index3 = 0
        if (txtModel != null) {
            index1 = if (txtModel.material == "al") 1 else 0
            index2 = options2Items[index1].indexOf(txtModel.diameter)
            index3 = options3Items[index1][index2].indexOf(txtModel.count.toString())
        }
        mPickerBuilder.setSelectOptions(index1, index2, index3)
        // Both listeners are set again on the shared builder on every call, so they capture this
        // call's isInLine and txtModel before build.
        mPickerBuilder.setOnOptionsSelectListener { options1, options2, options3, v ->
            if (isAttachedView()) {
                // Turns picker indices back into the diameter string (opt2) and the count string
                // (opt3); an empty level gives "".
                val opt2 = if (options2Items.size > 0 && options2Items[options1].size > 0) {
                    options2Items[options1][options2]
                } else {
                    ""
                }
                val opt3 =
                    if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0) {
                        options3Items[options1][options2][options3]
                    } else {
                        ""
                    }
                updateLineData(isInLine, txtModel, options1, opt3, opt2)
                // Passing true clears any chosen transformer, so after a wire change TP types must
                // pick one again before Next is enabled.
                handleRecommendTransformer(true)
            }
        }.setOnCancelClickListener {
            if (isAttachedView()) {
                if (isInLine) {
                    mInLineList.remove(txtModel)
                    getView().updateInLineData(mInLineList)
                } else {
                    mOutLineList.remove(txtModel)
                    getView().updateOutLineData(mOutLineList)
                }
                handleRecommendTransformer(true)
            }
        }
        val pvOptions: OptionsPickerView<Any> = mPickerBuilder.build<Any>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * A new entry is appended to the chosen list. An edit mutates the object already in the list,
     * so only the view needs refreshing.
     */
    private fun updateLineData(isInLine: Boolean, txtModel: WireMaterialDiameterModel?, options1: Int,opt3:String,opt2:String,) {
        if (txtModel == null) {
            val wireMaterialDiameterModel =
                WireMaterialDiameterModel()
            if (options1 == 1) {
                wireMaterialDiameterModel.material = "al"
            } else {
                wireMaterialDiameterModel.material = "cu"
            }
            wireMaterialDiameterModel.count = opt3.toInt()
            wireMaterialDiameterModel.diameter = opt2
            if (isInLine) {
                mInLineList.add(wireMaterialDiameterModel)
                if (isAttachedView()) {
                    getView().updateInLineData(mInLineList)
                }
            } else {
                mOutLineList.add(wireMaterialDiameterModel)
                if (isAttachedView()) {
                    getView().updateOutLineData(mOutLineList)
                }
            }
        } else {
            if (options1 == 1) {
                txtModel.material = "al"
            } else {
                txtModel.material = "cu"
            }
            txtModel.count = opt3.toInt()
            txtModel.diameter = opt2
            if (isInLine) {
                if (isAttachedView()) {
                    getView().updateInLineData(mInLineList)
                }
            } else {
                if (isAttachedView()) {
                    getView().updateOutLineData(mOutLineList)
                }
            }
        }
    }

    /**
     * Validates the rated current, sums wire capacity, computes switchSpec and the transformer
     * list, and enables Next only when the result is usable. Every early return disables Next.
     */
    fun handleRecommendTransformer( needClearTrans: Boolean){
         // Read before any clearing so the check uses the current input.
         val inputEp = getView().getValue()
        if (needClearTrans) {
            getView().setTransformer("")
            deployCheckResultBean.transformer = null
        }
        // Cleared on every call, even when validation then fails, so a stale recommendation is
        // never shown.
        deployCheckResultBean.transformerValueList.clear()
        // An empty input stops here, with the transformer list already empty.
        if (TextUtils.isEmpty(inputEp)) {
            getView().toastShort("请先输入额定电流值")
            getView().setNextEnable(false)
            return
        }
        var ep = 0
        try {
            ep = inputEp.toInt()
            // The bounds are inclusive: with [1, 1000], 1000 passes and 1001 is rejected.
            if (ep < mMinMaxValue[0] || ep > mMinMaxValue[1]) {
                getView().toastShort(R.string.empty_open_rated_current_is_out_of_range.toStringValue() + " " + mMinMaxValue[0] + "~" + mMinMaxValue[1] + "A")
                getView().setNextEnable(false)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getView().toastShort(R.string.please_enter_the_configuration_parameters_correctly.toStringValue())
            getView().setNextEnable(false)
            return
        }
        // Each entry adds (cuValue or alValue for its diameter) × count. The bean's input and
        // output wire lists are rebuilt in step so doConfigDownLoad sends the same entries.
        var inputCu = 0
        var outputCu = 0
        try {
            deployCheckResultBean.input.clear()
            for (item in mInLineList) {
                val wireMaterialDiameterValueModel =
                    ConfigConstants.MATERIAL_VALUE_MAP[item.diameter]
                if ("al" == item.material) {
                    inputCu += wireMaterialDiameterValueModel!!.alValue * item.count
                } else {
                    inputCu += wireMaterialDiameterValueModel!!.cuValue * item.count
                }
                val wireData = DeployControlSettingData.wireData()
                wireData.wireMaterial = item.material
                wireData.count = item.count
                wireData.wireDiameter = item.diameter
                deployCheckResultBean.input.add(wireData)
            }
            deployCheckResultBean.output.clear()
            for (item in mOutLineList) {
                val wireMaterialDiameterValueModel =
                    ConfigConstants.MATERIAL_VALUE_MAP[item.diameter]
                if ("al" == item.material) {
                    outputCu += wireMaterialDiameterValueModel!!.alValue * item.count
                } else {
                    outputCu += wireMaterialDiameterValueModel!!.cuValue * item.count
                }
                val wireData = DeployControlSettingData.wireData()
                wireData.wireMaterial = item.material
                wireData.count = item.count
                wireData.wireDiameter = item.diameter
                deployCheckResultBean.output.add(wireData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getView().toastShort(mActivity.getString(R.string.empty_open_rated_current_is_out_of_range))
            getView().setNextEnable(false)
            return
        }
        // Takes ep × 1.25 truncated, caps it at inputCu × 1.5 truncated, then at outputCu × 1.5,
        // and truncates the result. Example: ep 100, inputCu 80, outputCu 180 gives 125, then
        // min(125, 120) = 120, then min(120, 270) = 120. An empty wire list makes its sum 0, so
        // the result is 0.
        var defOpenCu = min(
            ((ep * 1.25f).toInt().toFloat().coerceAtMost(inputCu * 1.5f)).toInt().toFloat(),
            outputCu * 1.5f
        ).toInt()

        // The recommended value is the smallest of 120, 200, 250, 400, 600 and 1000 that is at
        // least ep; it is flagged isRecommend, stored in recommTrans and listed with all larger
        // values. Example: ep 230 gives 250, 400, 600, 1000. Any ep outside 1 to 1000 lands in the
        // last branch with just 1000.
        if (1 <= ep && 120 >= ep) {
           var value = RecommendedTransformerValueModel()
            value.value =120
            deployCheckResultBean.recommTrans = 120
            value.isRecommend = true
            var value2 = RecommendedTransformerValueModel()
            value2.value =200
            var value3 = RecommendedTransformerValueModel()
            value3.value =250
            var value4 = RecommendedTransformerValueModel()
            value4.value =400
            var value5 = RecommendedTransformerValueModel()
            value5.value =600
            var value6 = RecommendedTransformerValueModel()
            value6.value =1000
            deployCheckResultBean.transformerValueList.add(value)
            deployCheckResultBean.transformerValueList.add(value2)
            deployCheckResultBean.transformerValueList.add(value3)
            deployCheckResultBean.transformerValueList.add(value4)
            deployCheckResultBean.transformerValueList.add(value5)
            deployCheckResultBean.transformerValueList.add(value6)
        }
        else if (121 <= ep && 200 >= ep) {
           var value = RecommendedTransformerValueModel()
            value.value =200
            value.isRecommend = true
            deployCheckResultBean.recommTrans = 200
            var value2 = RecommendedTransformerValueModel()
            value2.value =250
            var value3 = RecommendedTransformerValueModel()
            value3.value =400
            var value4 = RecommendedTransformerValueModel()
            value4.value =600
            var value5 = RecommendedTransformerValueModel()
            value5.value =1000
            deployCheckResultBean.transformerValueList.add(value)
            deployCheckResultBean.transformerValueList.add(value2)
            deployCheckResultBean.transformerValueList.add(value3)
            deployCheckResultBean.transformerValueList.add(value4)
            deployCheckResultBean.transformerValueList.add(value5)
        }
        else if (201 <= ep && 250 >= ep) {
           var value = RecommendedTransformerValueModel()
            value.value =250
            value.isRecommend = true
            deployCheckResultBean.recommTrans = 250
            var value2 = RecommendedTransformerValueModel()
            value2.value =400
            var value3 = RecommendedTransformerValueModel()
            value3.value =600
            var value4 = RecommendedTransformerValueModel()
            value4.value =1000
            deployCheckResultBean.transformerValueList.add(value)
            deployCheckResultBean.transformerValueList.add(value2)
            deployCheckResultBean.transformerValueList.add(value3)
            deployCheckResultBean.transformerValueList.add(value4)
        }
        else if (251 <= ep && 400 >= ep) {
            var value = RecommendedTransformerValueModel()
            value.value =400
            value.isRecommend = true
            deployCheckResultBean.recommTrans = 400
            var value2 = RecommendedTransformerValueModel()
            value2.value =600
            var value3 = RecommendedTransformerValueModel()
            value3.value =1000
            deployCheckResultBean.transformerValueList.add(value)
            deployCheckResultBean.transformerValueList.add(value2)
            deployCheckResultBean.transformerValueList.add(value3)
        }
        else if (401 <= ep && 600 >= ep) {
            var value = RecommendedTransformerValueModel()
            value.value =600
            value.isRecommend = true
            deployCheckResultBean.recommTrans = 600
            var value2 = RecommendedTransformerValueModel()
            value2.value =1000
            deployCheckResultBean.transformerValueList.add(value)
            deployCheckResultBean.transformerValueList.add(value2)
        }
        else if (601 <= ep && 1000 >= ep) {
            var value = RecommendedTransformerValueModel()
            value.value =1000
            deployCheckResultBean.recommTrans = 1000
            value.isRecommend = true
            deployCheckResultBean.transformerValueList.add(value)
        }else{
            var value = RecommendedTransformerValueModel()
            value.value =1000
            deployCheckResultBean.recommTrans = 1000
            value.isRecommend = true
            deployCheckResultBean.transformerValueList.add(value)
        }
        // Stored even when zero, so doConfigDownLoad always sends the last computed values.
        deployCheckResultBean.switchSpec = defOpenCu
        deployCheckResultBean.inputValue = ep
        // A zero result comes from an empty inbound or outbound list or a tiny ep; it clears the
        // shown actual current and keeps Next disabled.
        if (defOpenCu == 0) {
            getView().setActualCurrentValue(null)
            getView().setNextEnable(false)
            return
        } else {
            getView().setActualCurrentValue(defOpenCu)
            // TP types also need a chosen transformer greater than 0; other types only need a
            // non-zero result.
            if("SENSOR_ELEC_TP_2G"==deployCheckResultBean.deployType || "SENSOR_ELEC_TP_ALPHA" ==deployCheckResultBean.deployType){
                val value = deployCheckResultBean.transformer
                if (value != null && value > 0) {
                    getView().setNextEnable(true)
                }else{
                    getView().setNextEnable(false)
                }
            }else {
                getView().setNextEnable(true)
            }
        }
    }

    /**
     * Callbacks from the device check. onReStart runs the check again, and onSuccess opens the
     * detail activity with the bean, setting isForceDeploy when the status is not "NORMAL".
     */
    private val deploySensorDeviceCheckHelperListener: DeploySensorDeviceCheckHelper.OnDeploySensorDeviceCheckHelperListener = object : DeploySensorDeviceCheckHelper.OnDeploySensorDeviceCheckHelperListener {
        override fun onStart() {
            if (isAttachedView()) {
                getView().showProgressDialog()
            }
        }

        override fun onReStart() {
            if (isAttachedView()) {
                getView().dismissProgressDialog()
                doDeployCheck()
            }
        }

        override fun onSuccess(currentStatus: String) {
            if (isAttachedView()) {
                deployCheckResultBean.status =currentStatus
                if ("NORMAL" != currentStatus) {
                    deployCheckResultBean.status = currentStatus
                    deployCheckResultBean.isForceDeploy = true
                }
                getView().dismissProgressDialog()
                val bundle = Bundle()
                bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean)
                startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorDetailActivity",bundle,mActivity)
            }
        }

        override fun onCancel() {
            if (isAttachedView()) {
                getView().dismissProgressDialog()
            }
        }
    }

    /**
     * Disconnects any old link and cancels the old timeout first, so only one attempt is live. The
     * new timeout fires after 15 s, disconnects and reports overtime to the observer. The MAC
     * comes from the scanned device with the bean's sn. If setup throws, the timeout is cancelled
     * and the observer gets a failure.
     */
    private fun connectDevice(observer: OnConfigInfoObserver<*>) {
        if (null != midarelDeviceConnection) {
            midarelDeviceConnection!!.disconnect()
        }
        bleOverTimeRunnable?.let { mHandler.removeCallbacks(it) }
        val overTimeRunnable = Runnable {
            if (isAttachedView()) {
                if (midarelDeviceConnection != null) {
                    midarelDeviceConnection!!.disconnect()
                }
                observer.onOverTime(R.string.init_config_over_time.toStringValue())
            }
        }
        try {
            observer.onStart(null)
            // The callback receives the presenter, this attempt's timeout runnable and the
            // observer.
            val midarelCallback: MidarelConnectionCallback = InitialConfigurationConnectionCallback(this, overTimeRunnable, observer)
            midarelDeviceConnection = MidarelDeviceConnection(mActivity, bleDeviceMap[deployCheckResultBean.sn]?.macAddress)
            midarelDeviceConnection?.connect(deployCheckResultBean.blePwd, midarelCallback)
            bleOverTimeRunnable = overTimeRunnable
            mHandler.postDelayed(overTimeRunnable, 15 * 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.removeCallbacks(overTimeRunnable)
            observer.onFailed(R.string.unknown_error.toStringValue())
        }
    }

    /**
     * BLE is tried only with a non-empty blePwd and a scanned device; otherwise it goes straight
     * to the server. A BLE failure or timeout also falls back to doConfigDownLoad, while success
     * records the time and starts the device check directly.
     */
    private fun startBleConfigTask() {
        if (!TextUtils.isEmpty(deployCheckResultBean.blePwd) && bleDeviceMap.containsKey(deployCheckResultBean.sn)) {
            val observer: OnConfigInfoObserver<*> = object : OnConfigInfoObserver<Any?> {
                override fun onStart(msg: String?) {
                    if (isAttachedView()) {
                        getView().showProgressDialog()
                    }
                }

                override fun onSuccess(t: Any?) {
                    currentTime = System.currentTimeMillis()
                    doDeployCheck()
                }

                override fun onFailed(errorMsg: String?) {
                   doConfigDownLoad()
                }

                override fun onOverTime(overTimeMsg:String?) {
                   doConfigDownLoad()
                }
            }
            connectDevice(observer)
        } else {
            doConfigDownLoad()
        }
    }

    /**
     * Closes this screen when any part of the deploy flow posts the finish tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_deploy_finish_tag" -> {
                finishAc(mActivity)
            }
            else -> {
            }
        }
    }



    /**
     * Ignores results unless the operationId is non-empty and equals mScheduleNo, so "" (request
     * in flight) and null (timed out) never match. A match cancels the 30 s timeout. On "success"
     * the deploy path runs the device check and the detail path finishes; any other status shows a
     * failure toast and stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: OperationMqttResult?) {
        if (isAttachedView()) {
            if (null != operation) {
                val operationInfo = operation.data
                if (null != operationInfo && !TextUtils.isEmpty(operationInfo.operationId) && TextUtils.equals(operationInfo.operationId, mScheduleNo)) {
                    mHandler.removeCallbacks(deviceTaskOvertime)
                    mLoadingDialog.dismiss()
                    if (TextUtils.equals(operationInfo.status, "success")) {
                        when(deployCheckResultBean.originPath){
                            DeployInfoOrigin.DeploySensor->{
                                currentTime = System.currentTimeMillis()
                                doDeployCheck()
                            }
                            DeployInfoOrigin.SensorDetail->{
                                getView().toastShort("初始配置${mActivity.getString(R.string.success)}")
                                finishAc(mActivity)
                            }
                            else->{}
                        }
                    } else {
                        getView().toastShort("初始配置${mActivity.getString(R.string.failed)}")
                    }
                }
            }
        }
    }

    /**
     * The request path and a retry can both call this; the check keeps show from being called on a
     * dialog that is already visible.
     */
    private fun showOperationTipLoadingDialog() {
        if (!mLoadingDialog.isShowing){
            mLoadingDialog.show()
        }
    }
    /**
     * Sends the values last computed by handleRecommendTransformer as a "config" command. The sn
     * list is empty when the bean has no sn.
     */
    private fun doConfigDownLoad() {
        showOperationTipLoadingDialog()
        val snList = ArrayList<String>()
        val params = HashMap<String, Any?>()
        params["inputValue"] = deployCheckResultBean.inputValue
        params["switchSpec"] = deployCheckResultBean.switchSpec
        params["input"] = deployCheckResultBean.input
        params["output"] = deployCheckResultBean.output
        params["transformer"] = deployCheckResultBean.transformer
        params["recommTrans"] = deployCheckResultBean.recommTrans
        if (deployCheckResultBean.sn != null) {
            snList.add(deployCheckResultBean.sn!!)
        }
        // Reset to "" so no MQTT result can match until the server returns the new id.
        mScheduleNo = ""
        RetrofitServiceHelper.getInstance().doSensorOperationCMD(snList, "config", params).compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<OptionsCMDResult>>(this) {
                override fun onCompleted(httpResult: HttpResult<OptionsCMDResult>) {
                    getView().dismissProgressDialog()
                    val bean = httpResult.data
                    // A response without an id leaves mScheduleNo as "", which is reported below
                    // as a schedule-number error with no timeout armed.
                    if (bean != null && bean.id != null) {
                        mScheduleNo = bean.id
                    }
                    if (TextUtils.isEmpty(mScheduleNo)) {
                        mLoadingDialog.dismiss()
                        getView().toastShort(mActivity.getString(R.string.monitor_point_operation_schedule_no_error))
                        return
                    }
                    // The old timeout is removed before re-posting, so only one 30 s timeout waits
                    // for the result.
                    mHandler.removeCallbacks(deviceTaskOvertime)
                    mHandler.postDelayed(deviceTaskOvertime, 30 * 1000L)
                }
                // mScheduleNo stays "", so no later MQTT result is handled for this request.
                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    mLoadingDialog.dismiss()
                    getView().dismissProgressDialog()
                    getView().toastShort(errorMsg)
                }
            })
    }

    /**
     * Passes the time recorded at the last successful configuration, along with the shared
     * listener that reacts to the check's outcome.
     */
    private fun doDeployCheck(){
        deploySensorDeviceCheckHelper.startCheckTask(deployCheckResultBean, currentTime, deploySensorDeviceCheckHelperListener)
    }
}
