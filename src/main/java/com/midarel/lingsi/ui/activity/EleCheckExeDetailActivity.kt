/*
 * Runs an inspection form: the user picks a normal or abnormal result, types an abnormal reason
 * and remarks, attaches images or videos, and submits. The activity acts as a passive view: it
 * forwards clicks and activity results to the presenter, and the presenter calls back updateName,
 * updateType, updateArea and updateIndexData to fill the screen. Every change to the radio choice,
 * the reason text or the media list re-runs updateSubmitState, so the submit button always matches
 * the current input. A global layout listener detects the soft keyboard and pads and scrolls the
 * content so the tapped field stays visible.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.EleCheckImageVideoEditListAdapter
import com.midarel.lingsi.databinding.ActivityEleCheckExeDetailBinding
import com.midarel.lingsi.ui.imainviews.IEleCheckExeDetailView
import com.midarel.lingsi.ui.presenter.EleCheckExeDetailPresenter

class EleCheckExeDetailActivity : BaseActivity<IEleCheckExeDetailView, EleCheckExeDetailPresenter, ActivityEleCheckExeDetailBinding>(), IEleCheckExeDetailView {
    /**
     * The grid adapter is given a maxCount of 8, and its add callback passes the adapter's
     * argument straight to the presenter.
     */
    private val mEleCheckImageVideoEditListAdapter = EleCheckImageVideoEditListAdapter().apply {
        maxCount = 8
        mAddListener = {
            mPresenter.doPicVideoAdd(it)
        }
        // The item leaves the adapter data before the submit check runs, so removing the last item
        // disables submit; only after that is the presenter told to delete it.
        mDelListener = { index, imageItem ->
            data.removeAt(index)
            updateSubmitState()
            mPresenter.deletePhoto(imageItem)
        }
    }
    /**
     * Last known keyboard state; the layout listener compares against it so margin and scroll work
     * runs only when the state flips.
     */
    var isKeyboardShow = false
    /**
     * Set only by showKeyboard and null until a field is tapped; while null, the visible rect
     * stays empty and no positive scroll is computed.
     */
    var mCurrentClickView: View? = null
    override fun initViewBinding(): ActivityEleCheckExeDetailBinding = ActivityEleCheckExeDetailBinding.inflate(layoutInflater)
    override fun createPresenter(): EleCheckExeDetailPresenter = EleCheckExeDetailPresenter()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The insert position must lie within 0..size of the adapter data, or the list insert throws.
     */
    override fun updateIndexData(imageItem: ImageVideoBean, mAddPicIndex: Int) {
        mEleCheckImageVideoEditListAdapter.data.add(mAddPicIndex, imageItem)
        mEleCheckImageVideoEditListAdapter.notifyDataSetChanged()
        updateSubmitState()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Presenter setup runs first, then the views are wired, then keyboard tracking is
        // registered.
        mPresenter.initData(this)
        initUI()
        setKeyboardChangedListener()
    }

    private fun initUI() {
        mBind.toolBar.toolbarBack.setOnClickListener {
            finishAc()
        }
        mBind.toolBar.toolbarTitle.text = "执行巡检"
        // Media items are laid out four per row.
        mBind.imageVideoRv.layoutManager = GridLayoutManager(this, 4)
        mBind.imageVideoRv.adapter = mEleCheckImageVideoEditListAdapter
        mBind.rg.setOnCheckedChangeListener { _, checkedId ->
            mBind.unNormalGp.visibleOrGone(checkedId == R.id.unnormalRb)
            updateSubmitState()
        }
        // Sets the button state once before any input so it starts disabled when no media exists.
        updateSubmitState()
        mBind.unnormalEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                // Shows the reason length against 20, for example "5/20" after five characters;
                // the counter only displays the count.
                mBind.reasonLengthTv.text = String.format("%d/%d", mBind.unnormalEt.text().length, 20)
            }

        })
        mBind.unnormalEt.setOnClickListener {
            showKeyboard(it)
        }
        mBind.submit.setOnClickListener {
            // Sends 1 when the normal button is checked and 2 otherwise; the reason and remarks
            // are sent in both cases.
            mPresenter.submitEleCheck(if (mBind.normalRb.isChecked) 1 else 2, mBind.unnormalEt.text(), mBind.remarksEt.text(), mEleCheckImageVideoEditListAdapter.data)
        }
        mBind.checkDesTv.setOnClickListener {
            mPresenter.doTypePage()
        }
        mBind.remarksEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBind.remarksLengthTv.text = String.format("%d/%d", mBind.remarksEt.text().length, 150)
            }

        })
        mBind.remarksEt.setOnClickListener {
            showKeyboard(it)
        }
    }

    private fun showKeyboard(view: View) {
        mCurrentClickView = view
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.findFocus()
        KeyboardManager.showKeyboard(view)
    }

    fun updateSubmitState() {
        // Enabled for normal, or for abnormal with a non-empty reason, and in both cases only with
        // at least one media item; abnormal with an empty reason and three photos stays disabled.
        mBind.submit.isEnabled = (mBind.normalRb.isChecked || (mBind.unnormalRb.isChecked && mBind.unnormalEt.text().isNotEmpty())) && mEleCheckImageVideoEditListAdapter.data.isNotEmpty()
    }

    override fun updateName(name: String) {
        mBind.tvName.text = name
    }

    /**
     * Chips are appended to typeFl and never cleared here, so repeated calls add more; an amount
     * of 3 adds a second chip "X3", while 0 or less adds only the name.
     */
    override fun updateType(typeName: String, amount: Int) {
        val textView1 = getTextView()
        textView1.text = typeName
        mBind.typeFl.addView(textView1)
        if (amount > 0) {
            val textView2 = getTextView()
            textView2.text = String.format("X%d", amount)
            mBind.typeFl.addView(textView2)
        }

    }

    /**
     * Builds one chip with 6dp horizontal and 2dp vertical padding, an 11sp text size and a
     * rounded background.
     */
    private fun getTextView(): TextView {
        val textView1 = TextView(this)
        textView1.background = R.drawable.shape_bg_solid_162b6de5_corner_2dp.toDrawable()
        textView1.setPadding(DensityUtil.dp2px(6f), DensityUtil.dp2px(2f), DensityUtil.dp2px(6f), DensityUtil.dp2px(2f))
        textView1.textSize = 11.0f
        textView1.setTextColor(R.color.c_0d1014.toColorInt())
        return textView1
    }

    override fun updateArea(spacePath: String) {
        // An empty path hides both the label and the value; otherwise only the value text is set.
        if (TextUtils.isEmpty(spacePath)) {
            mBind.areaTv.gone()
            mBind.tvArea.gone()
        } else {
            mBind.tvArea.text = spacePath
        }
    }

    override fun startAC(intent: Intent?) {
        // A null intent is ignored, so the presenter can pass null when there is nothing to open.
        if (intent != null) {
            mActivity.startActivity(intent)
        }
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    private fun setKeyboardChangedListener() {
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                // Measuring is posted so the visible frame is read after the current layout pass.
                window.decorView.post {
                    window.decorView.getWindowVisibleDisplayFrame(rect)
                    // A covered area taller than 200px is taken as the soft keyboard being shown
                    val keyboardHeight = window.decorView.height - (rect.bottom + rect.top)
                    val isShow = keyboardHeight > 200
                    if (isShow == isKeyboardShow) {
                        return@post
                    }
                    isKeyboardShow = isShow
                    if (isKeyboardShow) {
                        val mVisibleRect = Rect()
                        mCurrentClickView?.getGlobalVisibleRect(mVisibleRect)
                        // This is how far the tapped field's bottom lies below the visible frame;
                        // a field bottom at 1800 with a visible bottom at 1400 gives 400.
                        val scrollY = mVisibleRect.bottom - rect.bottom
                        // The bottom margin is the keyboard height plus the status bar height, so
                        // the scroll view ends above the keyboard.
                        mBind.contentNSL.setMarginBottom(keyboardHeight + StatusBarUtil.getStatusBarHeight(this@EleCheckExeDetailActivity))
                        if (scrollY > 0) {
                            // The 50ms delay lets the new margin be laid out before the scroll is
                            // applied.
                            mBind.contentNSL.postDelayed({
                                mBind.contentNSL.scrollBy(0, scrollY)
                            }, 50)
                        }
                    } else {
                        mBind.contentNSL.setMarginBottom(0)
                    }
                }
            }
        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
