/*
 * Handles the response for one human-body capture record. From the first list entry it stores the
 * favorite id and scene image on the presenter. It maps each attribute key to a display name
 * through the matching config map in PreferenceManager and appends label and name rows to the
 * shared dataList. It then pushes the cover image, rows and favorite state to the presenter's view
 * and ends the loading UI, while onErrorMsg ends the loading UI and picks an error page or a toast
 * by code.
 */
package com.midarel.lingsi.ui.presenter

import android.text.TextUtils
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

/**
 * Same flow as the non-vehicle handler, but for human-body capture records, with its own config
 * maps and a longer attribute list.
 */
class HumanBodyCaptureResultObserver internal constructor(
    private val presenter: IdentificationRecordSimpleActivityPresenter,
    private val dataList: ArrayList<TemplateModel>,
    basePresenter: BasePresenter<*>
) : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(basePresenter) {
    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
        // Only the first record is read. With no record, rows are not added but the view is still
        // refreshed and the loading state is cleared.
        t?.data?.list?.firstOrNull()?.let {
            // A null favoriteId is stored as well, and the record then shows as not collected.
            presenter.myFavoriteId = it.favoriteId
            // Keeps the earlier coverImage when sceneUrl is null.
            it.sceneUrl?.let { url ->
                presenter.coverImage = url
            }
            // Every attribute follows the same pattern. A null key, or a key missing from its
            // config map, adds no row, and a mapped name equal to either of the two names compared
            // below is skipped too. For example, an appendix key that maps to one of those names
            // produces nothing.
            it.attribute?.let { attributesBean ->
                attributesBean.appendix?.let { appendixKey ->
                    PreferenceManager.cameraCapturesConfigAppendix.get(appendixKey)?.let { appendix ->
                        if (appendix != "其他" && appendix != "未知") {
                            dataList.add(TemplateModel("随身物品", appendix))
                        }
                    }
                }
                attributesBean.humanBodyGender?.let { humanBodyGenderKey ->
                    PreferenceManager.cameraCapturesConfigHumanBodyGender.get(humanBodyGenderKey)?.let { humanBodyGender ->
                        if (humanBodyGender != "其他" && humanBodyGender != "未知") {
                            dataList.add(TemplateModel("性别", humanBodyGender))
                        }
                    }
                }
                // Headwear is a list, so its mapped names are merged into one row separated by
                // commas rather than one row per item.
                if (!attributesBean.headwear.isNullOrEmpty()) {
                    // headwear is non-null at this point because of the isNullOrEmpty check above.
                    val size = attributesBean.headwear?.size!!
                    val stringBuilder = StringBuilder()
                    // Only the final index is written without a comma. A filtered-out last item
                    // therefore leaves a trailing comma on the previous name.
                    attributesBean.headwear?.forEachIndexed { index, s ->
                        if (index == size - 1) {
                            // The last item is appended without a comma; for example, keys that
                            // map to A, B and C give "A,B,C".
                            PreferenceManager.cameraCapturesConfigHeadWear.get(s)?.let { headWear ->
                                if (headWear != "其他" && headWear != "未知") {
                                    stringBuilder.append(headWear)
                                }
                            }
                        } else {
                            // Earlier items carry a trailing comma, and an item with no mapping or
                            // an excluded name is left out together with its comma, so [A,
                            // unmapped, C] gives "A,C".
                            PreferenceManager.cameraCapturesConfigHeadWear.get(s)?.let { headWear ->
                                if (headWear != "其他" && headWear != "未知") {
                                    stringBuilder.append(headWear).append(",")
                                }
                            }
                        }
                    }
                    val string = stringBuilder.toString()
                    // If no headwear item survives the lookup and filtering, the builder stays
                    // empty and the row is skipped.
                    if (string.isNotBlank()) {
                        dataList.add(TemplateModel("头部标志物", string))
                    }
                }
                // Rows are appended in this fixed order, which is the order the adapter receives
                // them.
                attributesBean.ageRange?.let { ageRangeKey ->
                    PreferenceManager.cameraCapturesConfigAgeRange.get(ageRangeKey)?.let { ageRange ->
                        if (ageRange != "其他" && ageRange != "未知") {
                            dataList.add(TemplateModel("年龄段", ageRange))
                        }
                    }
                }
                // Upper and lower garments each add up to two rows, type or texture and then
                // colour, and each row is dropped on its own when its key fails the lookup.
                attributesBean.upperTexture?.let { upperTextureKey ->
                    PreferenceManager.cameraCapturesConfigUpperTexture.get(upperTextureKey)?.let { upperTexture ->
                        if (upperTexture != "其他" && upperTexture != "未知") {
                            dataList.add(TemplateModel("上身类别", upperTexture))
                        }
                    }
                }
                attributesBean.upperColor?.let { upperColorKey ->
                    PreferenceManager.cameraCapturesConfigUpperColor.get(upperColorKey)?.let { upperColor ->
                        if (upperColor != "其他" && upperColor != "未知") {
                            dataList.add(TemplateModel("上身颜色", upperColor))
                        }
                    }
                }
                attributesBean.lowerType?.let { lowerTypeKey ->
                    PreferenceManager.cameraCapturesConfigLowerType.get(lowerTypeKey)?.let { lowerType ->
                        if (lowerType != "其他" && lowerType != "未知") {
                            dataList.add(TemplateModel("下身类别", lowerType))
                        }
                    }
                }
                attributesBean.lowerColor?.let { lowerColorKey ->
                    PreferenceManager.cameraCapturesConfigLowerColor.get(lowerColorKey)?.let { lowerColor ->
                        if (lowerColor != "其他" && lowerColor != "未知") {
                            dataList.add(TemplateModel("下身颜色", lowerColor))
                        }
                    }
                }
                attributesBean.hairStyle?.let { hairStyleKey ->
                    PreferenceManager.cameraCapturesConfigHairStyle.get(hairStyleKey)?.let { hairStyle ->
                        if (hairStyle != "其他" && hairStyle != "未知") {
                            dataList.add(TemplateModel("发型", hairStyle))
                        }
                    }
                }
                attributesBean.sleeveStyle?.let { sleeveStyleKey ->
                    PreferenceManager.cameraCapturesConfigSleeveStyle.get(sleeveStyleKey)?.let { sleeveStyle ->
                        if (sleeveStyle != "其他" && sleeveStyle != "未知") {
                            dataList.add(TemplateModel("衣服", sleeveStyle))
                        }
                    }
                }
                // Shoes add up to two rows, style and then colour, and each is dropped
                // independently.
                attributesBean.shoesStyle?.let { shoesStyleKey ->
                    PreferenceManager.cameraCapturesConfigShoesStyle.get(shoesStyleKey)?.let { shoesStyle ->
                        if (shoesStyle != "其他" && shoesStyle != "未知") {
                            dataList.add(TemplateModel("鞋子", shoesStyle))
                        }
                    }
                }
                attributesBean.shoesColor?.let { shoesColorKey ->
                    PreferenceManager.cameraCapturesConfigShoesColor.get(shoesColorKey)?.let { shoesColor ->
                        if (shoesColor != "其他" && shoesColor != "未知") {
                            dataList.add(TemplateModel("鞋子颜色", shoesColor))
                        }
                    }
                }
            }
        }
        // Runs after any successful response, so the page always leaves its loading state.
        presenter.view.run {
            // 场景图
            updateScenePhoto(presenter.coverImage, presenter.playUrl)
            // dataList is not cleared here, so the rows from this response follow whatever the
            // list already holds, and the whole list goes to the adapter.
            updateTemplateContentAdapter(dataList)
            // 收藏状态
            setCollectStatus(!TextUtils.isEmpty(presenter.myFavoriteId))
            // The loading dialog, refresh state and page state are reset only after the content is
            // in place.
            dismissProgressDialog()
            finishFresh()
            showPageNormal()
        }
    }

    /**
     * The progress dialog and refresh are always ended first. -4097 and -4098 get dedicated error
     * pages, and any other code shows the server message as a toast.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        // On error no rows are added and dataList is left untouched.
        presenter.view.run {
            dismissProgressDialog()
            finishFresh()
            // An unrecognised code never opens an error page.
            when (errorCode) {
                // 网络错误
                CityObserver.ERR_CODE_NET -> {
                    showNetError()
                }
                // 请求失败
                CityObserver.ERR_CODE_FAIL -> {
                    showFailError()
                }
                else -> {
                    // Any other code shows errorMsg, which may be null, as a short toast and
                    // leaves the page state unchanged.
                    toastShort(errorMsg)
                }
            }
        }
    }
}
