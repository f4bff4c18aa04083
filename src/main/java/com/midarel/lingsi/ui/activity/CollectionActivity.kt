/*
 * Hosts one collection list whose kind is chosen by the presenter, and forwards touches to it. The
 * toolbar is styled first, and then mPresenter.initData runs. The presenter calls changeType with
 * a CollectionTypeModel, which sets the title and swaps a face, shot or alarm fragment into
 * fragment_container. The current fragment is kept in `fragment`, so dispatchTouchEvent can pass
 * each touch to it before normal dispatch.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.MotionEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCollectiongListBinding
import com.midarel.lingsi.model.CollectionTypeModel
import com.midarel.lingsi.ui.fragment.CollectionAlarmFragment
import com.midarel.lingsi.ui.fragment.CollectionFaceFragment
import com.midarel.lingsi.ui.fragment.CollectionImageFragment
import com.midarel.lingsi.ui.imainviews.ICollectionActivityView
import com.midarel.lingsi.ui.presenter.CollectionActivityPresenter

class CollectionActivity :
    BaseActivity<ICollectionActivityView,
            CollectionActivityPresenter,
            ActivityCollectiongListBinding>(),
    ICollectionActivityView {

    override fun initViewBinding(): ActivityCollectiongListBinding =
        ActivityCollectiongListBinding.inflate(layoutInflater)


    override fun createPresenter(): CollectionActivityPresenter {
        return CollectionActivityPresenter()
    }

    /**
     * Null until the first changeType; after that it holds the fragment most recently chosen.
     */
    var fragment: Fragment? = null

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initToolbar()
        mPresenter.initData(this)
    }

    private fun initToolbar() {
        mBind.toolbar.root.setBackgroundColor(R.color.white.toColorInt())

        mBind.toolbar.toolbarBack.apply {
            // mutate keeps this tint from reaching other views that share the same drawable state.
            drawable.mutate().setTint(
                R.color.c_0d1014.toColorInt()
            )
            setOnClickListener {
                finish()
            }
        }
        mBind.toolbar.toolbarRightIv.apply {
            setImageResource(R.drawable.ic_vector_warn_search)
            setOnClickListener {
                // The search icon only delegates to the presenter.
                mPresenter.doSearch()
            }
        }

        mBind.toolbar.toolbarTitle.apply {
            setTextColor(R.color.c_0d1014.toColorInt())
        }

    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The matching fragment sees each event first. The activity's normal dispatch then runs
        // regardless of how the fragment handled it.
        when (fragment) {
            is CollectionFaceFragment -> {
                (fragment as CollectionFaceFragment).dispatchTouchEvent(ev)
            }
            is CollectionImageFragment -> {
                (fragment as CollectionImageFragment).dispatchTouchEvent(ev)
            }
            is CollectionAlarmFragment -> {
                (fragment as CollectionAlarmFragment).dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun changeType(info: CollectionTypeModel) {
        mBind.toolbar.toolbarTitle.text = info.title
        // An unrecognized type leaves `fragment` at its previous value, while the title has
        // already changed.
        when (info.type) {
            "face" -> {
                fragment = CollectionFaceFragment()
            }
            "shot" -> {
                fragment = CollectionImageFragment()
            }
            "alarm" -> {
                fragment = CollectionAlarmFragment()
            }
        }
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // replace removes whatever the container held and shows the new fragment with a fade
            // transition.
            transaction.replace(
                R.id.fragment_container, it
            ).commit()
        }
    }

    /**
     * Only the loading progress is dismissed and the base implementation is not called;
     * showProgressDialog below works the same way.
     */
    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }
}
