/*
 * Lets the user edit the initial wiring configuration of a deployed electrical sensor and sends it
 * to the device as a "config" operation. Wire rows are picked from a three-level
 * material/diameter/count picker. Each change reruns handleRecommendTransformer, which rebuilds
 * the bean's input/output, computes switchSpec, fills the transformer choice list and decides
 * whether Next is enabled. doConfigDownLoad posts the settings and keeps the returned operation id
 * in mScheduleNo. An EventBus MQTT result with that id, or a timeout runnable on the main-thread
 * handler, ends the wait.
 */
package com.midarel.lins_deploy.ui.presenter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.midarel.common.analyzer.DeployConfigurationAnalyzer
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.CodeConst
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.EventData
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.model.RecommendedTransformerValueModel
import com.midarel.common.model.WireMaterialDiameterModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployControlSettingData
import com.midarel.common.server.bean.OptionsCMDResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.dialog.RecommendedTransformerDialogUtils
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.IInitialConfigurationActivityView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds all screen state in DeployCheckResultBean and the two row lists; initData must run before
 * any other method, because most fields are lateinit and set there.
 */
class InitialConfigurationModifyActivityPresenter : BasePresenter<IInitialConfigurationActivityView>() {

    /**
     * Inbound and outbound wire rows shown by the view; these lists, not the bean, are the source
     * that handleRecommendTransformer copies back into deployCheckResultBean.input and output.
     */
    private val mInLineList = ArrayList<WireMaterialDiameterModel>()
    private val mOutLineList = ArrayList<WireMaterialDiameterModel>()
    private lateinit var mActivity: AppCompatActivity
    private lateinit var mHandler: Handler
    /**
     * Taken from the launching intent and edited in place; doConfigDownLoad reads the finished
     * values from it.
     */
    private lateinit var deployCheckResultBean: DeployCheckResultBean
    /**
     * Two-element array, index 0 the lowest and index 1 the highest allowed rated current, used
     * for both the view hint and validation.
     */
    private lateinit var mMinMaxValue: IntArray

    private lateinit var recommendedTransformerDialogUtils: RecommendedTransformerDialogUtils
    /**
     * Lazy, so it is built on first use, which needs mActivity and therefore only works after
     * initData.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog.Builder(mActivity)
                .setCancelOutside(false)
                .create()
                .setLoadingMsg(toStringValue(R.string.configuring)).apply {
                    setOnCancelListener {
                    }
                }
    }

    /**
     * Operation id of the pending config command: null when there is none or after a timeout, ""
     * between sending and the server reply, then the id returned by the server.
     */
    private var mScheduleNo: String? = null
    /**
     * Set only when the intent extra is a String; onMessageEvent sends it with the success event.
     */
    private lateinit var deviceSN: String

    /**
     * Order matters: the bean and view visibility first, then initPickerValue (sets mMinMaxValue
     * and the dialog helper), then initView, whose handleRecommendTransformer call reads both.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        mHandler = Handler(Looper.getMainLooper())
        // Extras are looked up by fixed keys; both fields are assigned only when the object has
        // the expected type.
        val resultBeanObj = getBundleValue(mActivity, "extra_scan_deploy_result_data_bean")
        val deviceSNObj = getBundleValue(mActivity, "extra_device_sn")
        if (deviceSNObj is String) {
            deviceSN = deviceSNObj
        }
        if (resultBeanObj is DeployCheckResultBean) {
            deployCheckResultBean = resultBeanObj
        }
        // Only the two TP deploy types show the transformer field; the same two types are the ones
        // that require a transformer before Next is enabled at the end of
        // handleRecommendTransformer.
        when (deployCheckResultBean.deployType) {
            "SENSOR_ELEC_SP_2G" -> {
                getView().setTransformerVisible(false)
            }
            "SENSOR_ELEC_SP_ALPHA" -> {
                getView().setTransformerVisible(false)
            }
            "SENSOR_ELEC_TP_2G" -> {
                getView().setTransformerVisible(true)
            }
            "SENSOR_ELEC_TP_ALPHA" -> {
                getView().setTransformerVisible(true)
            }
            else -> {
                getView().setTransformerVisible(false)
            }
        }
        initPickerValue()
        initView()
    }

    /**
     * Copies the saved wire data into editable row models and pushes the saved rated current and
     * transformer to the view; empty or null input/output leaves the row lists as they are.
     */
    private fun initView() {
        deployCheckResultBean.input?.let {
            if (it.isNotEmpty()) {
                mInLineList.clear()
                for (data in deployCheckResultBean.input!!) {
                    val wireMaterialDiameterModel = WireMaterialDiameterModel()
                    wireMaterialDiameterModel.count = data.count
                    // Diameter is kept as a String because picker labels and MATERIAL_VALUE_MAP
                    // keys are strings and are matched by equality.
                    wireMaterialDiameterModel.diameter = data.wireDiameter.toString()
                    wireMaterialDiameterModel.material = data.wireMaterial
                    mInLineList.add(wireMaterialDiameterModel)
                }
                getView().updateInLineData(mInLineList)
            }
        }

        deployCheckResultBean.output?.let {
            if (it.isNotEmpty()) {
                mOutLineList.clear()
                for (data in deployCheckResultBean.output!!) {
                    val wireMaterialDiameterModel = WireMaterialDiameterModel()
                    wireMaterialDiameterModel.count = data.count
                    wireMaterialDiameterModel.diameter = data.wireDiameter.toString()
                    wireMaterialDiameterModel.material = data.wireMaterial
                    mOutLineList.add(wireMaterialDiameterModel)
                }
                getView().updateOutLineData(mOutLineList)
            }
        }
        // Read into locals so each nullable value is checked once before display.
        val transformer: Int? = deployCheckResultBean.transformer
        val inputValue: Int? = deployCheckResultBean.inputValue
        if (inputValue != null) {
            getView().setInputRated(inputValue.toString())
        }
        if (transformer != null) {
            getView().setTransformer(transformer.toString() + " A")
            deployCheckResultBean.transformer = transformer
            // false keeps the saved transformer while the recommendation list and switchSpec are
            // recomputed from the loaded rows.
            handleRecommendTransformer(false)
        }
    }

    /**
     * Unregisters from EventBus and drops a pending timeout so the runnable cannot fire after the
     * screen is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends the configuration as it stands; it relies on the last handleRecommendTransformer run
     * having filled the bean.
     */
    fun doNext() {
        doConfigDownLoad()
    }

    /**
     * Shows the choice list built by the last handleRecommendTransformer run; that list is cleared
     * at the start of every run, so it is empty if that run stopped early.
     */
    fun doHuganqi() {
        recommendedTransformerDialogUtils.show(deployCheckResultBean.transformerValueList)
    }

    /**
     * wireMaterial : 线材(cu,al)
     */
    fun editPickerParam(isInLine: Boolean, model: WireMaterialDiameterModel?, value: String) {
        // A non-null model opens the picker on that row's current values, and a confirmed pick
        // changes the row in place.
        doPickerParam(isInLine, model, value)
    }

    /**
     * Passing null makes a confirmed pick append a new row instead of editing one.
     */
    fun addPickerParam(isInLine: Boolean, value: String) {
        doPickerParam(isInLine, null, value)
    }

    /**
     * Cascading picker data: level 1 holds the two material labels, level 2 holds the
     * MATERIAL_VALUE_MAP keys for each material, and level 3 holds the counts "1".."10" for each
     * diameter. Index positions here are the ones doPickerParam and onOptionsSelect use.
     */
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * One builder is shared by every picker opening; doPickerParam resets the selection and both
     * listeners each time before building.
     */
    private lateinit var mPickerBuilder: OptionsPickerBuilder


    /**
     * Runs once from initData; calling it again would append a second set of picker options, since
     * the option lists are never cleared.
     */
    private fun initPickerValue() {

        // The range depends on the bean's device type; handleRecommendTransformer rejects rated
        // currents outside it.
        mMinMaxValue = DeployConfigurationAnalyzer.analyzeDeviceType(deployCheckResultBean.type)
        getView().setEnterValueRange(mMinMaxValue[0], mMinMaxValue[1])
        recommendedTransformerDialogUtils = RecommendedTransformerDialogUtils(mActivity)
        recommendedTransformerDialogUtils.setOnRecommendedTransformerDialogUtilsListener(object : RecommendedTransformerDialogUtils.OnRecommendedTransformerDialogUtilsListener {
            override fun onCancel() {
                recommendedTransformerDialogUtils.dismiss()
                // Cancelling the dialog only recomputes and keeps the current transformer (false),
                // so Next can still be enabled for TP types.
                if (isAttachedView) {
                    handleRecommendTransformer(false)
                }
            }

            override fun onItemChose(recommendedTransformerValueModel: RecommendedTransformerValueModel?) {
                // The chosen value is stored before the recompute, so the TP check at the end of
                // handleRecommendTransformer sees it and can enable Next.
                deployCheckResultBean.transformer = recommendedTransformerValueModel!!.value
                if (isAttachedView) {
                    handleRecommendTransformer(false)
                    getView().setTransformer(deployCheckResultBean.transformer.toString() + " A")
                }
                recommendedTransformerDialogUtils.dismiss()
            }
        })

        // Label order fixes the mapping used elsewhere: index 0 stands for "cu" and index 1 for
        // "al".
        options1Items.add("铜芯")
        options1Items.add("铝芯")
        for (i in 0 until options1Items.size) {
            val options2Items = ArrayList<String>()
            val options3Items = ArrayList<ArrayList<String>>()
            for (k in ConfigConstants.MATERIAL_VALUE_MAP.keys) {
                val options3Item = ArrayList<String>()
                // Counts 1 to 10 are offered for every diameter, and both materials get the same
                // values.
                for (j in 1..10) {
                    if (i == 0) {
                        val cuValue = j;
                        options3Item.add(cuValue.toString())
                    } else {
                        val cuValue = j;
                        options3Item.add(cuValue.toString())
                    }
                }
                options2Items.add(k)
                options3Items.add(options3Item)
            }
            this.options2Items.add(options2Items)
            this.options3Items.add(options3Items)
        }
        // The cancel button is labelled as a local delete, and doPickerParam's cancel listener
        // removes the edited row rather than just closing.
        mPickerBuilder = OptionsPickerBuilder(mActivity)
                .setCancelText("删除本地")//取消按钮文字
                .setCancelColor(mActivity.resources.getColor(R.color.c_b4b8bf)) //取消按钮文字颜色
                .setSubmitText("确定") //确认按钮文字
                .setSubmitColor(mActivity.resources.getColor(R.color.c_2b6de5))//确定按钮文字颜色
                .setSubCalSize(15)
                .setOptionTitleViewVisible(true)
                .setOptionTitle("线材", "线径/m㎡", "数量/根")
                .setTitleText("每相进线")//标题文字
                .setTitleColor(mActivity.resources.getColor(R.color.c_0d1014))//标题文字颜色
                .setTitleSize(16)//标题文字大小
                .setTextColorOut(mActivity.resources.getColor(R.color.c_b4b8bf))//滚轮区最远面文本颜色
                .setTextColorCenter(mActivity.resources.getColor(R.color.c_0d1014))//滚轮区中间文本颜色
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#EAEBEE"))//设置分割线的颜色
                .setContentTextSize(20)
    }

    /**
     * Builds and shows a fresh picker whose confirm and cancel actions target either the inbound
     * or outbound list, chosen by isInLine.
     */
    private fun doPickerParam(isInLine: Boolean, model: WireMaterialDiameterModel?, value: String) {
        var options1Index = 0
        var options2Index = 0
        var options3Index = 0
        if (model != null) {
            // Any material other than "al" is shown as the first option.
            options1Index = if (model.material == "al") {
                1
            } else {
                0
            }
            // Level-2 and level-3 positions are found by string match, so a row's diameter and
            // count must be spelled exactly as in the option lists.
            options2Index = options2Items[options1Index].indexOf(model.diameter)
            options3Index = options3Items[options1Index][options2Index].indexOf(model.count.toString())
        }

        mPickerBuilder.setSelectOptions(options1Index, options2Index, options3Index)
        mPickerBuilder.setOnOptionsSelectListener(object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                if (isAttachedView) {
                    //返回的分别是三个级别的选中位置
                    val diameter: String = if (options2Items.size > 0
                            && options2Items[options1].size > 0)
                        options2Items[options1][options2]
                    else ""

                    val count: String = if (options2Items.size > 0
                            && options3Items[options1].size > 0
                            && options3Items[options1][options2].size > 0)
                        options3Items[options1][options2][options3]
                    else ""
                    // options1 is passed as an index and turned back into "cu"/"al" inside
                    // updateLineData.
                    updateLineData(isInLine, model, options1, count, diameter)
                    // true clears the chosen transformer, because new wiring can change the
                    // recommendation and the user has to choose again.
                    handleRecommendTransformer(true)
                }
            }
        }).setOnCancelClickListener(object : View.OnClickListener {
            // Deletes the row being edited; when adding (model null) remove finds nothing, so the
            // list is unchanged and only the recompute runs.
            override fun onClick(v: View?) {
                if (isAttachedView) {
                    if (isInLine) {
                        mInLineList.remove(model)
                        getView().updateInLineData(mInLineList)
                    } else {
                        mOutLineList.remove(model)
                        getView().updateOutLineData(mOutLineList)
                    }
                    handleRecommendTransformer(true)
                }
            }
        })
        // A new picker view is built on each call, so the listeners set just above are the ones it
        // uses.
        val pvOptions: OptionsPickerView<Any> = mPickerBuilder.build()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * For a new row it creates and appends a model; for an existing row it edits the object in
     * place, and because the list holds that same object, a view refresh is enough.
     */
    private fun updateLineData(isInLine: Boolean, model: WireMaterialDiameterModel?, options1: Int, opt3: String, opt2: String) {
        if (model == null) {
            val model = WireMaterialDiameterModel()
            if (options1 == 1) {
                model.material = "al"
            } else {
                model.material = "cu"
            }
            // Level-3 labels are the numbers 1..10, so toInt turns the chosen label back into the
            // wire count.
            model.count = opt3.toInt()
            model.diameter = opt2
            if (isInLine) {
                mInLineList.add(model)
                if (isAttachedView) {
                    getView().updateInLineData(mInLineList)
                }
            } else {
                mOutLineList.add(model)
                if (isAttachedView) {
                    getView().updateOutLineData(mOutLineList)
                }
            }
        } else {
            if (options1 == 1) {
                model.material = "al"
            } else {
                model.material = "cu"
            }
            model.count = opt3.toInt()
            model.diameter = opt2
            if (isInLine) {
                if (isAttachedView) {
                    getView().updateInLineData(mInLineList)
                }
            } else {
                if (isAttachedView) {
                    getView().updateOutLineData(mOutLineList)
                }
            }
        }
    }

    /**
     * Central recompute used after every edit: it validates the rated current typed in the view,
     * rebuilds the bean's input/output from the row lists, derives switchSpec, rebuilds the
     * transformer choices and sets the Next button. Any early return leaves Next disabled.
     */
    fun handleRecommendTransformer(needClearTrans: Boolean) {
        // The rated current is read from the view on each run, not from the bean.
        val value = getView().getValue()
        if (needClearTrans) {
            getView().setTransformer("")
            deployCheckResultBean.transformer = null
        }
        // Cleared before validation, so a failed run leaves no stale transformer choices for
        // doHuganqi.
        deployCheckResultBean.transformerValueList.clear()
        if (TextUtils.isEmpty(value)) {
            getView().toastShort("请先输入额定电流值")
            getView().setNextEnable(false)
            return
        }
        var inputValue = 0
        try {
            // A non-numeric entry throws here and is handled by the catch below with the generic
            // input message.
            inputValue = value.toInt()
            if (inputValue < mMinMaxValue[0] || inputValue > mMinMaxValue[1]) {
                getView().toastShort("${toStringValue(R.string.empty_open_rated_current_is_out_of_range)} ${mMinMaxValue[0]}~${mMinMaxValue[1]}A")
                getView().setNextEnable(false)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getView().toastShort(toStringValue(R.string.please_enter_the_configuration_parameters_correctly))
            getView().setNextEnable(false)
            return
        }
        var inNum = 0
        var outNum = 0
        try {
            // The bean's input and output are rebuilt from the row lists on each run, so deleted
            // rows drop out of what is later sent.
            deployCheckResultBean.input.clear()
            for ((_, k: WireMaterialDiameterModel) in mInLineList.withIndex()) {
                // A diameter missing from MATERIAL_VALUE_MAP yields null, and the !! throw is
                // caught below, which shows the out-of-range message.
                val materialValueModel = ConfigConstants.MATERIAL_VALUE_MAP[k.diameter]
                val capacity = if (k.material == "al") {
                    materialValueModel!!.alValue
                } else {
                    materialValueModel!!.cuValue
                }
                // inNum is the sum of capacity × count; for example, two copper rows whose map
                // cuValue is 30 add 60.
                inNum += capacity * k.count
                val wireData = DeployControlSettingData.wireData()
                wireData.wireMaterial = k.material
                wireData.count = k.count
                wireData.wireDiameter = k.diameter
                deployCheckResultBean.input.add(wireData)
            }

            deployCheckResultBean.output.clear()
            // Same accumulation for outbound rows into outNum.
            for ((_, k: WireMaterialDiameterModel) in mOutLineList.withIndex()) {
                val materialValueModel = ConfigConstants.MATERIAL_VALUE_MAP[k.diameter]
                val capacity = if (k.material == "al") {
                    materialValueModel!!.alValue
                } else {
                    materialValueModel!!.cuValue
                }
                outNum += capacity * k.count
                val wireData = DeployControlSettingData.wireData()
                wireData.wireMaterial = k.material
                wireData.count = k.count
                wireData.wireDiameter = k.diameter
                deployCheckResultBean.output.add(wireData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getView().toastShort(mActivity.getString(R.string.empty_open_rated_current_is_out_of_range))
            getView().setNextEnable(false)
            return
        }

        // switchSpec = min(min(trunc(inputValue×1.25), inNum×1.5), outNum×1.5). Example:
        // inputValue 100, inNum 60, outNum 80 gives min(125, 90) = 90, then min(90, 120) = 90.
        // With 101, 101×1.25 = 126.25 is cut to 126 before the comparison.
        val calNum1 = (inputValue * 1.25f).toInt().toFloat().coerceAtMost(inNum * 1.5f)
        val calNum2 = outNum * 1.5f
        val switchSpec = (Math.min(calNum1, calNum2)).toInt()

        // Transformer choices depend on the rated current only, not on switchSpec: the smallest
        // step covering inputValue is marked recommended and stored as recommTrans, followed by
        // each larger step up to 1000. For example, 150 gives 200 (recommended), 250, 400, 600,
        // 1000.
        when (inputValue) {
            in 1..120 -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 120
                deployCheckResultBean.recommTrans = 120
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
                val recommendedTransformerValueModel200: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel200.value = 200
                val recommendedTransformerValueModel250: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel250.value = 250
                val recommendedTransformerValueModel400: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel400.value = 400
                val recommendedTransformerValueModel600: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel600.value = 600
                val recommendedTransformerValueModel1000: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel1000.value = 1000
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel200)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel250)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel400)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel600)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel1000)
            }
            in 121..200 -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 200
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.recommTrans = 200
                val recommendedTransformerValueModel250: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel250.value = 250
                val recommendedTransformerValueModel400: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel400.value = 400
                val recommendedTransformerValueModel600: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel600.value = 600
                val recommendedTransformerValueModel1000: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel1000.value = 1000
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel250)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel400)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel600)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel1000)
            }
            in 201..250 -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 250
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.recommTrans = 250
                val recommendedTransformerValueModel400: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel400.value = 400
                val recommendedTransformerValueModel600: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel600.value = 600
                val recommendedTransformerValueModel1000: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel1000.value = 1000
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel400)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel600)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel1000)
            }
            in 251..400 -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 400
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.recommTrans = 400
                val recommendedTransformerValueModel600: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel600.value = 600
                val recommendedTransformerValueModel1000: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel1000.value = 1000
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel600)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel1000)
            }
            in 401..600 -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 600
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.recommTrans = 600
                val recommendedTransformerValueModel1000: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel1000.value = 1000
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel1000)
            }
            in 601..1000 -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 1000
                deployCheckResultBean.recommTrans = 1000
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
            }
            else -> {
                val recommendedTransformerValueModel: RecommendedTransformerValueModel = RecommendedTransformerValueModel()
                recommendedTransformerValueModel.value = 1000
                deployCheckResultBean.recommTrans = 1000
                recommendedTransformerValueModel.isRecommend = true
                deployCheckResultBean.transformerValueList.add(recommendedTransformerValueModel)
            }
        }

        // Saved only after validation passes, so doConfigDownLoad sends the values of the last
        // successful run.
        deployCheckResultBean.switchSpec = switchSpec
        deployCheckResultBean.inputValue = inputValue

        // switchSpec is 0 when either row list is empty or the truncated result falls below 1, and
        // Next stays disabled.
        if (switchSpec == 0) {
            getView().setActualCurrentValue(null)
            getView().setNextEnable(false)
        } else {
            getView().setActualCurrentValue(switchSpec)
            // The TP deploy types also need a positive transformer; a run with needClearTrans true
            // has just set it to null, so Next stays off until one is picked in the dialog.
            if ("SENSOR_ELEC_TP_2G" == deployCheckResultBean.deployType || "SENSOR_ELEC_TP_ALPHA" == deployCheckResultBean.deployType) {
                if (deployCheckResultBean.transformer != null && deployCheckResultBean.transformer!! > 0) {
                    getView().setNextEnable(true)
                } else {
                    getView().setNextEnable(false)
                }
            } else {
                getView().setNextEnable(true)
            }
        }
    }

    /**
     * Called on the main thread for MQTT operation results; only a result whose operationId equals
     * mScheduleNo ends the wait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operationMqttResult: OperationMqttResult?) {
        if (isAttachedView && operationMqttResult != null) {
            val data = operationMqttResult.data
            if (data != null) {
                val optionsId = data.operationId
                if (!optionsId.isNullOrEmpty()) {
                    // The id check ignores results for other operations, and also results that
                    // arrive after a timeout has reset mScheduleNo to null.
                    if (TextUtils.equals(optionsId, mScheduleNo)) {
                        mHandler.removeCallbacks(deviceTaskOvertime)
                        mLoadingDialog.dismiss()
                        // On success it notifies other screens with the device SN under a fixed
                        // event code and closes this activity; any other status only shows a
                        // failure toast, so the user can retry.
                        if (data.status == "success") {
                            getView().toastShort("修改初始配置" + mActivity.getString(R.string.success))
                            val eventData = EventData()
                            eventData.code = "event_deploy_info_modify_result"
                            eventData.data = deviceSN
                            EventBus.getDefault().post(eventData)
                            finishAc(mActivity)
                        } else {
                            getView().toastShort("修改初始配置" + mActivity.getString(R.string.failed))
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted after the server accepts the command; when it fires with no matching result, it
     * forgets the operation id so a late result is ignored.
     */
    private val deviceTaskOvertime: Runnable = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            mScheduleNo = null
            if (isAttachedView) {
                mLoadingDialog.dismiss()
                getView().toastShort("修改初始配置" + mActivity.getString(R.string.text_operation_time_out))
            }
        }
    }

    /**
     * Avoids showing the same dialog twice when Next is pressed again.
     */
    private fun showOperationTipLoadingDialog() {
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    /**
     * Sends the bean's current settings for the device as a "config" operation, then waits for
     * either the MQTT result or the timeout.
     */
    private fun doConfigDownLoad() {
        showOperationTipLoadingDialog()
        val list = ArrayList<String>()
        // Keys are the parameter names in the request body; values are taken from the bean as the
        // last handleRecommendTransformer run left them.
        val paramsMap = HashMap<String, Any?>() //inputValue switchSpec input output transformer recommTrans
        paramsMap["inputValue"] = deployCheckResultBean.inputValue
        paramsMap["switchSpec"] = deployCheckResultBean.switchSpec
        paramsMap["input"] = deployCheckResultBean.input
        paramsMap["output"] = deployCheckResultBean.output
        paramsMap["transformer"] = deployCheckResultBean.transformer
        paramsMap["recommTrans"] = deployCheckResultBean.recommTrans
        // The target SN comes from the bean, not from the deviceSN field; a null SN leaves the
        // target list empty.
        val deviceSN = deployCheckResultBean.sn
        if (deviceSN != null)
            list.add(deviceSN)
        // Set to "" before the request, so results for an earlier operation no longer match while
        // this one is pending.
        mScheduleNo = ""

        RetrofitServiceHelper.getInstance().doSensorOperationCMD(list, "config", paramsMap)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<OptionsCMDResult>>(this) {
                    // The server reply carries the operation id; only with an id does the timeout
                    // start, otherwise the dialog closes with an error.
                    override fun onCompleted(t: HttpResult<OptionsCMDResult>) {
                        getView().dismissProgressDialog()
                        t.data?.let {
                            if (it.id != null) {
                                mScheduleNo = it.id
                            }
                        }
                        if (TextUtils.isEmpty(mScheduleNo)) {
                            mLoadingDialog.dismiss()
                            getView().toastShort(mActivity.getString(R.string.monitor_point_operation_schedule_no_error))
                        } else {
                            //重新计时
                            mHandler.removeCallbacks(deviceTaskOvertime)
                            // Removing the old callback first makes a repeated send restart the
                            // timeout instead of adding a second one.
                            mHandler.postDelayed(deviceTaskOvertime, CodeConst.OPERATION_TIME_OUT)
                        }
                    }

                    // Request failures close both loading indicators and show the server message;
                    // mScheduleNo stays "", which matches no MQTT result.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        mLoadingDialog.dismiss()
                        getView().dismissProgressDialog()
                        getView().toastShort(errorMsg)
                    }
                })
    }


}
