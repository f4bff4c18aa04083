/*
 * Collects a device's basic deployment details (name, place, tags, contacts, install method, lens
 * orientation and access direction) before moving to the next step. The presenter is initialised
 * before any view setup, and it holds the chosen values and device type. Clicks are handed to the
 * presenter, which pushes results back through the view setters below. The next-step button checks
 * only the fields the current device type shows, then passes the entered name to the presenter.
 */
package com.midarel.lins_deploy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.adapter.DeviceTagListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.text
import com.midarel.common.utils.toStringValue
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.ContactAdapter
import com.midarel.lins_deploy.databinding.ActivityCameraDeployBaseConfigBinding
import com.midarel.lins_deploy.ui.iview.ICameraDeployBaseConfigView
import com.midarel.lins_deploy.ui.presenter.CameraDeployBaseConfigViewPresenter

class CameraDeployBaseConfigActivity : BaseActivity<ICameraDeployBaseConfigView, CameraDeployBaseConfigViewPresenter, ActivityCameraDeployBaseConfigBinding>(), ICameraDeployBaseConfigView {
    /**
     * Created lazily on first use, so the tag grid and its click listener share this one instance.
     */
    private val mTagListAdapter: DeviceTagListAdapter by lazy {
        DeviceTagListAdapter()
    }
    private val mContactAdapter: ContactAdapter by lazy {
        ContactAdapter()
    }

    override fun initViewBinding(): ActivityCameraDeployBaseConfigBinding {
        return ActivityCameraDeployBaseConfigBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraDeployBaseConfigViewPresenter {
        return CameraDeployBaseConfigViewPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initToolbar()
        initView()
    }

    private fun initToolbar() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            finishAc()
        }
        findViewById<TextView>(R.id.toolbar_title).text = R.string.camera_deploy_base_info_title.toStringValue()
    }

    private fun initView() {
        mTagListAdapter.mode = 1
        mTagListAdapter.onTagClickListener = object : DeviceTagListAdapter.OnTagClickListener {
            override fun onTagDeleteClick(position: Int, tag: String?) {
                // The tag list is copied and rebuilt rather than edited in place; for example,
                // deleting position 1 from [a, b, c] hands [a, c] to the adapter.
                val newData = arrayListOf<Any>()
                newData.addAll(mTagListAdapter.data)
                newData.removeAt(position)
                mTagListAdapter.updateAdapterDataList(newData)
            }

            override fun onTagAddClick() {
                val intent = Intent(this@CameraDeployBaseConfigActivity, DeployTagAddActivity::class.java)
                // The current tags go to the add screen under "extra_tags"; startAC uses a plain
                // startActivity, so no onActivityResult comes back from this launch.
                intent.fillIntentArguments(
                    "extra_tags" to mTagListAdapter.data,
                )
                startAC(intent)
            }

        }

        // The name field becomes focusable only when clicked, then takes focus and opens the soft
        // keyboard.
        mBind.deviceNameEt.setOnClickListener { v: View ->
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            v.requestFocus()
            v.findFocus()
            KeyboardManager.showKeyboard(v)
        }
        mBind.placeTv.increaseClickArea(50, 0, 20, 0)
        mBind.placeTv.setOnClickListener {
            mPresenter.goDeviceSettingSpaceActivity()
        }
        // Tags are laid out three per row.
        mBind.tagRv.layoutManager = GridLayoutManager(mActivity, 3)
        mBind.tagRv.adapter = mTagListAdapter
        mBind.rvContact.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvContact.adapter = mContactAdapter
        mContactAdapter.setOnContactAddAdapterListener(object : ContactAdapter.OnContactAddAdapterListener {
            override fun onContactEdit(position: Int) {
                mPresenter.doContactEdit(position)
            }

            override fun onContactDel(position: Int) {
                mPresenter.doContactDel(position)
            }
        })
        mBind.llContactAdd.setOnClickListener {
            mPresenter.doAddContact()
        }

        mBind.installCl.setOnClickListener {
            mPresenter.selectInstallMethod()
        }

        mBind.lenOrientationCl.setOnClickListener {
            mPresenter.selectLenOrientation()
        }
        mBind.accessDirectionCl.setOnClickListener {
            mPresenter.selectAccessDirection()
        }
        mBind.preStepTv.setOnClickListener {
            finishAc()
        }
        // Checks run in order (name, install method, lens orientation, access direction), and the
        // first empty field shows its toast and stops. For example, a lock with a name and install
        // method but no access direction gets the access-direction toast.
        mBind.nextStepTv.setOnClickListener {
            if (mBind.deviceNameEt.text().length == 0) {
                toastShort(R.string.please_input_device_name_warn.toStringValue())
                return@setOnClickListener
            }
            if (mBind.installMethodTv.text.isEmpty()) {
                toastShort(R.string.please_select_install_method.toStringValue())
                return@setOnClickListener
            }
            // AI boxes skip both checks; locks only need an access direction
            if (!mPresenter.isDeployAiBox()) {
                if (!mPresenter.isDeployLock()) {
                    if (mBind.lenOrientationTv.text.isEmpty()) {
                        toastShort(R.string.please_select_len_orientation.toStringValue())
                        return@setOnClickListener
                    }
                }
                if (mBind.accessDirectionTv.text.isEmpty()) {
                    toastShort(R.string.please_select_access_direction.toStringValue())
                    return@setOnClickListener
                }
            }
            // Reached only when every check that applies to the device type has passed.
            mPresenter.toNextStep(mBind.deviceNameEt.text())
        }
    }

    /**
     * A null intent is silently ignored.
     */
    override fun startAC(intent: Intent?) {
        intent?.run {
            mActivity.startActivity(this)
        }
    }

    override fun finishAc() {
        // The base-class handling runs first, then this activity is closed.
        super.finishAc()
        mActivity.finish()
    }

    override fun startACForResult(intent: Intent, requestCode: Int) {
        super.startACForResult(intent, requestCode)
        // The base-class call runs first, then the launch is made from mActivity with the given
        // request code.
        mActivity.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the presenter, which decides how to handle each request
        // code.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setInstallMethod(stringExtra: String?) {
        // A null value clears the label, so the next-step check treats the install method as
        // unselected again.
        mBind.installMethodTv.text = stringExtra
    }

    override fun setLenOrientation(stringExtra: String?) {
        mBind.lenOrientationTv.text = stringExtra
    }

    override fun setAccessDirection(stringExtra: String?) {
        mBind.accessDirectionTv.text = stringExtra
    }

    override fun updateTagList(tags: ArrayList<String>?) {
        // A null list leaves the current tags unchanged.
        tags?.apply {
            mTagListAdapter.updateAdapterDataList(this)
        }
    }

    override fun updatePlaceInfo(place: String) {
        mBind.placeTv.text = place
    }

    override fun updateContactList(list: ArrayList<Contact>) {
        // Hide the add entry once ten contacts are present
        if (list.size >= 10) {
            // With ten or more contacts the add entry is hidden: ten gives GONE, nine gives
            // VISIBLE.
            mBind.llContactAdd.visibility = View.GONE
        } else {
            mBind.llContactAdd.visibility = View.VISIBLE
        }
        // The adapter gets the list only after the add entry's visibility is set.
        mContactAdapter.updateAdapterDataList(list)
    }

    override fun setDeployAiBoxState() {
        // This hides the same fields the next-step checks skip for AI boxes, so hidden rows never
        // block the user.
        mBind.accessDirectionCl.gone()
        mBind.lenOrientationCl.gone()
        mBind.gpContact.gone()
    }

    override fun setDeployLockState() {
        // Access direction stays visible because the next-step check still requires it for locks.
        mBind.lenOrientationCl.gone()
        mBind.gpContact.gone()
    }
}
