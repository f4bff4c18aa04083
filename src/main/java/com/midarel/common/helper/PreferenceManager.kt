/*
 * Keeps the app's saved settings and cached server data in MMKV's default instance, which is
 * fetched lazily on first use. The stored data covers session values such as the token and client
 * id, user and merchant profiles and device or alarm configuration saved as Gson JSON, boolean
 * flags, base URLs and short recent-use lists. Every getter reads from MMKV at call time and
 * parses JSON anew, so there is no in-memory copy to keep in sync, and each returned object or map
 * is new. Camera capture labels come in through saveCameraCapturesConfig, which splits one server
 * result into one key per attribute. They go out through one getter per key, which turns the
 * stored bean list into an ordered value-to-name map. MMKV itself has to be initialized before the
 * first member here is called, since the handle is fetched on that call.
 */
package com.midarel.common.helper

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.midarel.common.R
import com.midarel.common.model.WifiInfo
import com.midarel.common.server.GsonFactory
import com.midarel.common.server.bean.AlarmConfigInfo
import com.midarel.common.server.bean.CameraCapturesConfigBean
import com.midarel.common.server.bean.CameraCapturesConfigResult
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeployPicInfo
import com.midarel.common.server.bean.DeviceConfigBean
import com.midarel.common.server.bean.MerchantInfo
import com.midarel.common.server.bean.UserInfo
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.ParameterizedTypeImpl
import com.midarel.common.utils.toJson
import com.midarel.common.utils.toStringValue
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

object PreferenceManager {


    /**
     * Key shared by getSaveVersionCode and saveCurrentVersionCode; changing it makes the stored
     * code read as -1 until it is saved again.
     */
    private const val SAVED_VERSION_CODE = "preference_key_version_code"


    /**
     * Deferred handle to MMKV's default instance. MMKV.defaultMMKV() runs once, on the first
     * access through mmkv, and every later call reuses the result. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create it only once.
     */
    private val mmkvDelegate = lazy { MMKV.defaultMMKV() }

    /**
     * Refuses a null or empty token with false and leaves any token already stored untouched, so
     * an empty value cannot log the user out; clearToken does that. Otherwise it returns MMKV's
     * encode result, or null when there is no MMKV handle.
     */
    fun saveToken(token: String?): Boolean? {
        return if (TextUtils.isEmpty(token)) {
            false
        } else mmkv?.encode("sp_key_token", token)
    }

    /**
     * Reads with an empty-string fallback, so a missing token comes back as "" rather than null,
     * and callers should test for emptiness, not only for null.
     */
    @JvmStatic
    fun getToken(): String? {
        return mmkv?.decodeString("sp_key_token", "")
    }

    /**
     * Same rule as saveToken: an empty id returns false and keeps the old value, and clearClientId
     * is the only member that removes it.
     */
    fun saveClientId(clientId: String): Boolean? {
        return if (TextUtils.isEmpty(clientId)) {
            false
        } else mmkv?.encode("sp_key_client_id", clientId)
    }

    @JvmStatic
    fun getClientId(): String? {
        return mmkv?.decodeString("sp_key_client_id", "")
    }

    /**
     * After removal, getClientId falls back to an empty string.
     */
    @JvmStatic
    fun clearClientId() {
        mmkv?.removeValueForKey("sp_key_client_id")
    }

    @JvmStatic
    fun clearToken() {
        mmkv?.removeValueForKey("sp_key_token")
    }

    /**
     * Removes only the is_finger_change entry. The sp_key_finger_identify flag read by
     * isFingerEnable and the sp_key_finger_identify_alert tag are separate keys and stay set.
     */
    @JvmStatic
    fun clearFinger() {
        mmkv?.removeValueForKey("is_finger_change")
    }

    /**
     * Stores the profile as Gson JSON under sp_key_user_info, replacing any earlier one;
     * getUserInfo parses it back into a new UserInfo on each call.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        mmkv?.encode("sp_key_user_info", GsonFactory.getGson().toJson(userInfo))
    }

    fun saveServiceInfo(tel: String) {
        mmkv?.encode("sp_key_service_tel_info", tel)

    }

    fun removeServiceInfo() {
        mmkv?.removeValueForKey("sp_key_service_tel_info")
    }

    /**
     * Returns the saved service number. It falls back to the text_service_phone string resource
     * both when nothing was saved and when the MMKV handle or the decoded value is null, so the
     * result is never null. removeServiceInfo brings this fallback back.
     */
    fun getServiceInfo(): String {
        return mmkv?.decodeString("sp_key_service_tel_info", R.string.text_service_phone.toStringValue())
            ?: R.string.text_service_phone.toStringValue()
    }

    /**
     * After this call, getMerchantInfo returns null until saveMerchantInfo runs again.
     */
    @JvmStatic
    fun clearMerchantInfo() {
        mmkv?.removeValueForKey("sp_key_merchant_info")
    }

    fun saveMerchantInfo(merchantInfo: MerchantInfo) {
        mmkv?.encode("sp_key_merchant_info", GsonFactory.getGson().toJson(merchantInfo))
    }

    /**
     * Returns null when no profile has been saved; otherwise it parses the stored JSON, and
     * because nothing here catches exceptions, a Gson parse failure reaches the caller.
     */
    fun getUserInfo(): UserInfo? {
        var userInfo: UserInfo? = null
        val userJson = mmkv?.decodeString("sp_key_user_info", null)
        if (userJson != null) {
            userInfo = GsonFactory.getGson().fromJson(userJson, UserInfo::class.java)
        }
        return userInfo
    }

    /**
     * Same scheme as getUserInfo, applied to the sp_key_merchant_info entry written by
     * saveMerchantInfo.
     */
    fun getMerchantInfo(): MerchantInfo? {
        var merchantInfo: MerchantInfo? = null
        val merchantJson = mmkv?.decodeString("sp_key_merchant_info", null)
        if (merchantJson != null) {
            merchantInfo = GsonFactory.getGson().fromJson(merchantJson, MerchantInfo::class.java)
        }
        return merchantInfo
    }

    ////面容
    fun isFingerEnable(): Boolean {
        // False both when the flag was never saved and when there is no MMKV handle, so the
        // feature starts off.
        return mmkv?.decodeBool("sp_key_finger_identify", false) ?: false
    }

    fun setFingerEnable(enable: Boolean) {
        mmkv?.encode("sp_key_finger_identify", enable)
    }

    ////多级查看
    fun isMultiLevelView(): Boolean {
        // Same false default; the isMultiLevelView and multiLevelView properties near the end both
        // read this key.
        return mmkv?.decodeBool("sp_key_multi_level_view", false) ?: false
    }

    fun setMultiLevelView(isMultiLevelView: Boolean) {
        mmkv?.encode("sp_key_multi_level_view", isMultiLevelView)
    }


    /**
     * Returns -1 when no code was saved, when there is no MMKV handle, or when decoding throws, so
     * callers can treat -1 as no earlier version recorded. An exception is printed and then
     * swallowed.
     */
    fun getSaveVersionCode(): Int {
        return try {
            mmkv?.decodeInt(SAVED_VERSION_CODE, -1) ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Overwrites the stored code, so getSaveVersionCode returns this value instead of -1 from then
     * on.
     */
    fun saveCurrentVersionCode(code: Int) {
        mmkv?.encode(SAVED_VERSION_CODE, code)
    }

    //系统LOGO
    fun getSystemLogoUrl(): String? {
        // Both system image URLs fall back to an empty string when unset. The banner key is
        // spelled sp_key_system_bannar in both its getter and its saver, and the two must keep
        // that same spelling.
        return mmkv?.decodeString("sp_key_system_logo", "")
    }

    //系统BANNER
    fun getSystemBannerUrl(): String? {
        return mmkv?.decodeString("sp_key_system_bannar", "")
    }

    fun saveSystemLogoUrl(logoUrl: String?) {
        mmkv?.encode("sp_key_system_logo", logoUrl)
    }

    fun saveSystemBannerUrl(bannerUrl: String?) {
        mmkv?.encode("sp_key_system_bannar", bannerUrl)
    }

    /**
     * Merchant images are stored per pair of user and merchant, so one device keeps separate URLs
     * for several accounts; the result is an empty string when that pair has none.
     */
    fun getMerchantLogoUrl(userId: String?, merchantId: String?): String? {
        return mmkv?.decodeString(getMerchantLogoKey(userId, merchantId), "")
    }

    fun getMerchantBannerUrl(userId: String?, merchantId: String?): String? {
        return mmkv?.decodeString(getMerchantBannerKey(userId, merchantId), "")
    }


    fun saveMerchantLogoUrl(userId: String?, merchantId: String?, logoUrl: String?) {
        mmkv?.encode(getMerchantLogoKey(userId, merchantId), logoUrl)
    }

    fun saveMerchantBannerUrl(userId: String?, merchantId: String?, bannerUrl: String?) {
        mmkv?.encode(getMerchantBannerKey(userId, merchantId), bannerUrl)
    }


    /**
     * Builds the key from both ids: user u1 and merchant m2 give u1_m2_sp_key_merchant_logo. A
     * null id becomes the text null, as in null_m2_sp_key_merchant_logo, because Kotlin string
     * templates print null that way.
     */
    private fun getMerchantLogoKey(userId: String?, merchantId: String?): String {
        return "${userId}_$merchantId" + "_sp_key_merchant_logo"
    }

    /**
     * Same layout as the logo key but with a _sp_key_merchant_banner suffix, so the logo and the
     * banner of one pair never share an entry.
     */
    private fun getMerchantBannerKey(userId: String?, merchantId: String?): String {
        return "${userId}_$merchantId" + "_sp_key_merchant_banner"
    }


    /**
     * Flag read by hasAdminIdentity, which returns false when nothing was saved or there is no
     * MMKV handle.
     */
    fun saveAdminIdentity(hasAdminIdentity: Boolean) {
        mmkv?.encode("sp_key_has_admin_identify", hasAdminIdentity)
    }


    fun hasAdminIdentity(): Boolean {
        return mmkv?.decodeBool("sp_key_has_admin_identify", false) ?: false
    }

    /**
     * Returns null when no config was saved. The JSON is parsed on every call, and
     * getConfigDeviceDeployPic and getConfigDeviceDeployInstallGuideUrl each repeat that parse per
     * lookup.
     */
    fun getSensorDeviceConfig(): DeviceConfigBean? {
        var sensorConfig: DeviceConfigBean? = null
        val sensorConfigText = mmkv?.decodeString("sp_key_sensor_device_config", null)
        if (sensorConfigText != null) {
            sensorConfig = GsonFactory.getGson().fromJson(sensorConfigText, DeviceConfigBean::class.java)
        }
        return sensorConfig
    }

    /**
     * Accepts null: Gson writes a null bean as the JSON text null, and getSensorDeviceConfig
     * parses that back to null, so saving null makes the config read as absent. Returns MMKV's
     * encode result, or null without a handle.
     */
    fun saveSensorDeviceConfig(deviceConfigBean: DeviceConfigBean?): Boolean? {
        return mmkv?.encode("sp_key_sensor_device_config", GsonFactory.getGson().toJson(deviceConfigBean))
    }

    /**
     * Stored under sp_key_alarm_config and read back by getAlarmConfig, which returns null until
     * the first save.
     */
    fun saveAlarmConfig(alarmConfigInfo: AlarmConfigInfo): Boolean? {
        return mmkv?.encode("sp_key_alarm_config", GsonFactory.getGson().toJson(alarmConfigInfo))
    }

    fun getAlarmConfig(): AlarmConfigInfo? {
        var alarmConfig: AlarmConfigInfo? = null
        val alarmConfigText = mmkv?.decodeString("sp_key_alarm_config", null)
        if (alarmConfigText != null) {
            alarmConfig = GsonFactory.getGson().fromJson(alarmConfigText, AlarmConfigInfo::class.java)
        }
        return alarmConfig
    }

    /**
     * No fallback: returns null until saveMyBaseUrl has stored a non-empty URL.
     */
    fun getMyBaseUrl(): String? {
        return mmkv?.decodeString("preference_key_my_base_url", null)
    }

    /**
     * A null or empty URL returns false and leaves the previous URL stored, so this method cannot
     * clear it.
     */
    fun saveMyBaseUrl(url: String?): Boolean? {
        return if (TextUtils.isEmpty(url)) {
            false
        } else mmkv?.encode("preference_key_my_base_url", url)
    }

    /**
     * Integer kept under the plain key url, 0 when never set; it is stored separately from the URL
     * text that saveMyBaseUrl writes.
     */
    fun getBaseUrlType(): Int {
        return mmkv?.decodeInt("url", 0) ?: 0
    }

    fun saveBaseUrlType(urlType: Int) {
        mmkv?.encode("url", urlType)
    }

    /**
     * Returns an empty list when nothing is stored. Otherwise Gson parses the JSON with
     * ParameterizedTypeImpl(WifiInfo::class.java) as the target type, the same pattern that
     * getContactHistory, getVehicleTypeConfig and getRecentPlaceData use.
     */
    fun getSavedWifiList(): List<WifiInfo> {
        val value = mmkv?.decodeString("sp_key_wifi_saved", null)
        return if (value != null) {
            GsonFactory.getGson().fromJson(value, ParameterizedTypeImpl(WifiInfo::class.java))
        } else {
            listOf<WifiInfo>()
        }

    }

    /**
     * Writes with the toJson extension while getSavedWifiList reads with GsonFactory's Gson, so
     * the two must agree on the JSON shape of WifiInfo.
     */
    fun saveWifiList(list: List<WifiInfo>) {
        mmkv?.encode("sp_key_wifi_saved", list.toJson())
    }

    /**
     * The new list replaces the previous one whole; unlike saveContactHistory, nothing is
     * deduplicated or capped.
     */
    fun saveRecentTagList(list: List<String>) {
        mmkv?.encode("sp_key_deploy_tag_recent", GsonFactory.getGson().toJson(list))
    }

    /**
     * Returns null, not an empty list, when nothing was saved, so callers need a null check here,
     * unlike with getRecentPlaceData.
     */
    fun getRecentTagList(): ArrayList<String>? {
        var list: ArrayList<String>? = null
        // The anonymous TypeToken subclass keeps the ArrayList<String> generic type at run time,
        // which Gson needs in order to build a typed list.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val recent = mmkv?.decodeString("sp_key_deploy_tag_recent", null)
        if (recent != null) {
            list = GsonFactory.getGson().fromJson(recent, type)
        }
        return list
    }

    //获取配置的照片
    fun getConfigDeviceDeployPic(deviceType: String): List<DeployPicInfo>? {
        var picInfos: List<DeployPicInfo>? = null
        // Parses the whole sensor config, then looks up deviceType in its deviceCategory map. The
        // result is null when no config is saved, when the map is null, or when the type has no
        // entry in it. Otherwise it is that entry's deployPicConfig, which may itself be null.
        val sensorDeviceConfig = getSensorDeviceConfig()
        sensorDeviceConfig?.deviceCategory?.let {
            it[deviceType]?.let { sensorCategoryConfig ->
                picInfos = sensorCategoryConfig.deployPicConfig
            }
        }
        return picInfos
    }

    fun getConfigDeviceDeployInstallGuideUrl(deviceType: String): String? {
        var installGuideUrl: String? = null
        // Same lookup as getConfigDeviceDeployPic, but it returns the entry's installGuideUrl
        // instead.
        val sensorDeviceConfig = getSensorDeviceConfig()
        sensorDeviceConfig?.deviceCategory?.let {
            it[deviceType]?.let { sensorCategoryConfig ->
                installGuideUrl = sensorCategoryConfig.installGuideUrl
            }
        }
        return installGuideUrl
    }

    fun saveDeployExamplePicTimestamp(key: String?) {
        // Stores the current time as text formatted by DateUtil.getStrTime_yymmdd, not as raw
        // milliseconds, under a key the caller chooses.
        mmkv?.encode(key, DateUtil.getStrTime_yymmdd(System.currentTimeMillis()))

    }

    fun getDeployExamplePicTimestamp(key: String?): String? {
        // Returns the text saved under that key, or an empty string when nothing is stored there.
        return mmkv?.decodeString(key, "")

    }

    /**
     * Returns an empty list when there is no history. saveContactHistory is the writer, so a list
     * stored through it holds at most 10 entries.
     */
    fun getContactHistory(): List<Contact> {
        val value = mmkv?.decodeString("sp_key_deploy_contact_history", null)
        return if (value != null) {
            GsonFactory.getGson().fromJson(value, ParameterizedTypeImpl(Contact::class.java))
        } else {
            listOf<Contact>()
        }

    }

    fun saveContactHistory(templist: List<Contact>) {
        val halfList: List<Contact>
        // An empty input writes nothing and leaves the stored history as it was. An input whose
        // entries are all blank still reaches the encode below and replaces the history with an
        // empty list.
        if (templist.isNotEmpty()) {
            val datas = templist.toMutableList()

            // Drops entries whose contact text is null, empty or whitespace before deduplication,
            // so blank entries never count toward the limit.
            datas.removeAll { it.contact.isNullOrBlank() }

            // LinkedHashSet removes duplicates by Contact's equals and hashCode and keeps each
            // first occurrence in input order, so entries nearer the front of the input win.
            val set = LinkedHashSet<Contact>(datas)
            val currentList = ArrayList<Contact>()
            currentList.addAll(set)
            // Keeps only the first 10. For example, 15 entries with 1 blank and 2 duplicates leave
            // 12 unique entries, of which the first 10 are stored; 8 unique entries would be
            // stored whole.
            halfList = if (currentList.size > 10) {
                currentList.subList(0, 10)
            } else {
                currentList
            }
            mmkv?.encode("sp_key_deploy_contact_history", halfList.toJson())
        }
    }

    fun getFingerAlertedTag(): Boolean {
        // Separate boolean under sp_key_finger_identify_alert, false until set; setting it does
        // not change isFingerEnable.
        return mmkv?.decodeBool("sp_key_finger_identify_alert", false) ?: false
    }

    fun setFingerAlertedTag(enable: Boolean) {
        mmkv?.encode("sp_key_finger_identify_alert", enable)
    }

    fun isUse4GEnable(): Boolean {
        return true
    }

    fun setUse4GEnable(enable: Boolean) {
        mmkv?.encode("preference_key_my_use_4g_enable", enable)
    }

    // Gender       性别
    fun getGenderConfig(): LinkedHashMap<String, String> {

        // The label getters below share one scheme: a new LinkedHashMap is filled from the stored
        // list of CameraCapturesConfigBean, keyed by each bean's value with its name as the entry.
        // The map stays empty when there is no MMKV handle, when nothing was stored, or when the
        // stored JSON is null. This one reads the face gender list saved from face.gender.
        val genderConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_gender_config", null)
            if (value != null) {
                // Gson throws on malformed stored JSON, and in this and every other label getter
                // the exception leaves the method.
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                // Entries follow the order of the stored list. A repeated value keeps its first
                // position but takes the later name: beans (1,A), (2,B), (1,C) give {1=C, 2=B}.
                resPonse?.forEach {
                    genderConfig[it.value] = it.name
                }
            }

        }
        return genderConfig
    }

    /**
     * Body   人体
     * ---------------------------------------------Appendix
     */
    fun getCameraCapturesConfigAppendix(): LinkedHashMap<String, String> {

        // Reads preference_key_body_bag, which saveCameraCapturesConfig fills from body.appendix,
        // so the key does not match the method name.
        val bagConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_bag", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    bagConfig[it.value] = it.name
                }

            }

        }
        return bagConfig
    }

    //---------------------------------------------AgeRange
    fun getCameraCapturesConfigAgeRange(): LinkedHashMap<String, String> {

        // Reads the list that saveCameraCapturesConfig saves from body.ageRange.
        val ageRangeConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_age_range_config", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    ageRangeConfig[it.value] = it.name
                }

            }

        }
        return ageRangeConfig
    }

    //---------------------------------------------HumanBodyGender
    fun getCameraCapturesConfigHumanBodyGender(): LinkedHashMap<String, String> {

        // Reads the list saved from body.humanBodyGender, which is kept apart from the face gender
        // and non-vehicle gender keys.
        val humanBodyGenderConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_body_head_human_body_gender", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    humanBodyGenderConfig[it.value] = it.name
                }

            }

        }
        return humanBodyGenderConfig
    }

    //---------------------------------------------HeadWear
    fun getCameraCapturesConfigHeadWear(): LinkedHashMap<String, String> {

        // Reads preference_key_body_head_wear, saved from body.headwear; non-vehicle headwear has
        // its own key.
        val headWearConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_wear", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    headWearConfig[it.value] = it.name
                }

            }

        }
        return headWearConfig
    }

    //---------------------------------------------UpperTexture
    fun getCameraCapturesConfigUpperTexture(): LinkedHashMap<String, String> {

        // Reads the list saved from body.upperTexture.
        val upperTextureConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_upper_texture", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    upperTextureConfig[it.value] = it.name
                }

            }

        }
        return upperTextureConfig
    }

    //---------------------------------------------UpperColor
    fun getCameraCapturesConfigUpperColor(): LinkedHashMap<String, String> {

        // Reads the list saved from body.upperColor; non-vehicle upper color is stored under a
        // different key.
        val upperColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_upper_color", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    upperColorConfig[it.value] = it.name
                }

            }

        }
        return upperColorConfig
    }

    //---------------------------------------------LowerType
    fun getCameraCapturesConfigLowerType(): LinkedHashMap<String, String> {

        // Reads the list saved from body.lowerType.
        val lowerTypeConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_lower_type", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    lowerTypeConfig[it.value] = it.name
                }

            }

        }
        return lowerTypeConfig
    }

    //---------------------------------------------LowerColor
    fun getCameraCapturesConfigLowerColor(): LinkedHashMap<String, String> {

        // Reads the list saved from body.lowerColor.
        val lowerColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_lower_color", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    lowerColorConfig[it.value] = it.name
                }

            }

        }
        return lowerColorConfig
    }

    //---------------------------------------------HairStyle
    fun getCameraCapturesConfigHairStyle(): LinkedHashMap<String, String> {

        // Reads the list saved from body.hairStyle.
        val hairStyleConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_hair_style", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    hairStyleConfig[it.value] = it.name
                }

            }

        }
        return hairStyleConfig
    }

    //---------------------------------------------SleeveStyle
    fun getCameraCapturesConfigSleeveStyle(): LinkedHashMap<String, String> {

        // Reads the list saved from body.sleeveStyle.
        val sleeveStyleConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_sleeve_style", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    sleeveStyleConfig[it.value] = it.name
                }

            }

        }
        return sleeveStyleConfig
    }

    //---------------------------------------------ShoesStyle
    fun getCameraCapturesConfigShoesStyle(): LinkedHashMap<String, String> {

        // Reads the list saved from body.shoesStyle.
        val shoesStyleConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_shoes_style", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    shoesStyleConfig[it.value] = it.name
                }

            }

        }
        return shoesStyleConfig
    }

    //---------------------------------------------ShoesColor
    fun getCameraCapturesConfigShoesColor(): LinkedHashMap<String, String> {

        // Reads the list saved from body.shoesColor.
        val shoesColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_body_head_shoes_color", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    shoesColorConfig[it.value] = it.name
                }

            }

        }
        return shoesColorConfig
    }

    /**
     * Vehicle       机动车
     */
    //---------------------------------------------VehicleVehicleHead
    fun getCameraCapturesConfigVehicleVehicleHead(): LinkedHashMap<String, String> {

        // Reads the list saved from vehicle.vehicleHead; the non-vehicle head list is stored
        // separately.
        val vehicleHeadConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_vehicle_vehicle_head", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    vehicleHeadConfig[it.value] = it.name
                }

            }

        }
        return vehicleHeadConfig
    }

    //---------------------------------------------VehicleTypeConfig
    fun getVehicleTypeConfig(): List<String> {
        // Unlike the label getters, this returns a plain list of names, which
        // saveCameraCapturesConfig takes from vehicle.vehicleClass, so vehicle types carry no
        // value-to-name mapping. The list is empty when nothing is stored.
        val value = mmkv?.decodeString("preference_key_vehicle_type_config", null)
        return if (value != null) {
            GsonFactory.getGson().fromJson(value, ParameterizedTypeImpl(String::class.java))
        } else {
            listOf<String>()
        }

    }

    //---------------------------------------------VehicleVehicleColor
    fun getVehicleColorConfig(): LinkedHashMap<String, String> {

        // Reads the list saved from vehicle.vehicleColor.
        val vehicleColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_vehicle_color_config", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    vehicleColorConfig[it.value] = it.name
                }

            }

        }
        return vehicleColorConfig
    }

    //---------------------------------------------SpecialVehicle
    fun getCameraCapturesConfigVehicleSpecialVehicle(): LinkedHashMap<String, String> {

        // Reads the list saved from vehicle.specialVehicle.
        val specialVehicleConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_vehicle_special_vehicle", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    specialVehicleConfig[it.value] = it.name
                }

            }

        }
        return specialVehicleConfig
    }

    //---------------------------------------------HitMarkInfo
    fun getCameraCapturesConfigVehicleHitMarkInfo(): LinkedHashMap<String, String> {

        // Reads the list saved from vehicle.hitMarkInfo.
        val hitMarkInfoConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_vehicle_hit_mark_info", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    hitMarkInfoConfig[it.value] = it.name
                }

            }

        }
        return hitMarkInfoConfig
    }

    //---------------------------------------------PlateClass
    fun getCameraCapturesConfigVehiclePlateClass(): LinkedHashMap<String, String> {

        // Reads the list saved from vehicle.plateClass.
        val plateClassConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_vehicle_plate_class", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    plateClassConfig[it.value] = it.name
                }

            }

        }
        return plateClassConfig
    }

    //---------------------------------------------VehiclePlateColorConfig
    fun getVehiclePlateColorConfig(): LinkedHashMap<String, String> {

        // Reads the list saved from vehicle.plateColor.
        val vehiclePlateColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_vehicle_plate_color_config", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    vehiclePlateColorConfig[it.value] = it.name
                }

            }

        }
        return vehiclePlateColorConfig
    }

    /**
     * NonVehicle       非机动车
     */
    //---------------------------------------------VehicleVehicleHead
    fun getNonVehicleConfigVehicleHead(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.vehicleHead.
        val nonVehicleHeadConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_non_vehicle_vehicle_head", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    nonVehicleHeadConfig[it.value] = it.name
                }

            }

        }
        return nonVehicleHeadConfig
    }

    //---------------------------------------------Gender
    fun getNonVehicleConfigGender(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.gender, which is separate from the face gender list
        // behind getGenderConfig.
        val genderConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_non_vehicle_gender", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    genderConfig[it.value] = it.name
                }

            }

        }
        return genderConfig
    }

    //---------------------------------------------HeadWear
    fun getNonVehicleConfigHeadWear(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.headwear.
        val headWearConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value = mmkv?.decodeString("preference_key_non_vehicle_head_wear", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    headWearConfig[it.value] = it.name
                }

            }

        }
        return headWearConfig
    }

    //---------------------------------------------UpperStyle
    fun getNonVehicleConfigUpperStyle(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.upperStyle.
        val upperStyleConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_non_vehicle_upper_style", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    upperStyleConfig[it.value] = it.name
                }

            }

        }
        return upperStyleConfig
    }

    //---------------------------------------------UpperColor
    fun getNonVehicleConfigUpperColor(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.upperColor.
        val upperColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_non_vehicle_upper_color", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    upperColorConfig[it.value] = it.name
                }

            }

        }
        return upperColorConfig
    }

    //---------------------------------------------VehicleType
    fun getNonVehicleConfigVehicleType(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.vehicleType, returned as a value-to-name map,
        // unlike the name list from getVehicleTypeConfig.
        val vehicleTypeConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_non_vehicle_vehicle_type", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    vehicleTypeConfig[it.value] = it.name
                }

            }

        }
        return vehicleTypeConfig
    }

    //---------------------------------------------VehicleColor
    fun getNonVehicleConfigVehicleColor(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.vehicleColor.
        val vehicleColorConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_non_vehicle_vehicle_color", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    vehicleColorConfig[it.value] = it.name
                }

            }

        }
        return vehicleColorConfig
    }

    //---------------------------------------------IllegalPassenger
    fun getNonVehicleConfigIllegalPassenger(): LinkedHashMap<String, String> {

        // Reads the list saved from nonVehicle.illegalPassenger.
        val illegalPassengerConfig = LinkedHashMap<String, String>()
        mmkv?.let {
            val value =
                mmkv?.decodeString("preference_key_non_vehicle_illegal_passenger", null)
            if (value != null) {
                val resPonse = GsonFactory.getGson().fromJson<List<CameraCapturesConfigBean>>(
                    value, ParameterizedTypeImpl(CameraCapturesConfigBean::class.java)
                )
                resPonse?.forEach {
                    illegalPassengerConfig[it.value] = it.name
                }

            }

        }
        return illegalPassengerConfig
    }

    /**
     * Splits one server result into the per-attribute keys read by the getters above. A field is
     * written only when both it and its section are non-null, so a missing field keeps its
     * previously stored list, and the stored data can mix old and new results. Each label getter
     * parses its key as a list of CameraCapturesConfigBean, so every field saved here must
     * serialize to that shape, except vehicleClass.
     */
    fun saveCameraCapturesConfig(cameraCapturesConfigResult: CameraCapturesConfigResult) {
        cameraCapturesConfigResult.vehicle?.vehicleHead?.let {
            mmkv?.encode("preference_key_vehicle_vehicle_head", it.toJson())
        }
        // Only the name of each vehicleClass entry is kept, stored as a string list for
        // getVehicleTypeConfig; entries named A and B are saved as the list A, B, and everything
        // else on them is dropped.
        cameraCapturesConfigResult.vehicle?.vehicleClass?.let {
            val typeCodeList = it.map { vehicleClassBean ->
                vehicleClassBean.name
            }
            mmkv?.encode("preference_key_vehicle_type_config", typeCodeList.toJson())
        }
        cameraCapturesConfigResult.vehicle?.vehicleColor?.let {
            mmkv?.encode("preference_key_vehicle_color_config", it.toJson())
        }
        cameraCapturesConfigResult.vehicle?.specialVehicle?.let {
            mmkv?.encode("preference_key_vehicle_special_vehicle", it.toJson())
        }
        cameraCapturesConfigResult.vehicle?.hitMarkInfo?.let {
            mmkv?.encode("preference_key_vehicle_hit_mark_info", it.toJson())
        }
        cameraCapturesConfigResult.vehicle?.plateClass?.let {
            mmkv?.encode("preference_key_vehicle_plate_class", it.toJson())
        }
        cameraCapturesConfigResult.vehicle?.plateColor?.let {
            mmkv?.encode("preference_key_vehicle_plate_color_config", it.toJson())
        }

        // Body attributes: body.appendix goes to preference_key_body_bag and body.headwear to
        // preference_key_body_head_wear, which are the keys their getters read.
        cameraCapturesConfigResult.body?.ageRange?.let {
            mmkv?.encode("preference_key_age_range_config", it.toJson())
        }
        cameraCapturesConfigResult.body?.appendix?.let {
            mmkv?.encode("preference_key_body_bag", it.toJson())
        }
        cameraCapturesConfigResult.body?.headwear?.let {
            mmkv?.encode("preference_key_body_head_wear", it.toJson())
        }
        cameraCapturesConfigResult.body?.upperColor?.let {
            mmkv?.encode("preference_key_body_head_upper_color", it.toJson())
        }
        cameraCapturesConfigResult.body?.lowerColor?.let {
            mmkv?.encode("preference_key_body_head_lower_color", it.toJson())
        }
        cameraCapturesConfigResult.body?.upperTexture?.let {
            mmkv?.encode("preference_key_body_head_upper_texture", it.toJson())
        }
        cameraCapturesConfigResult.body?.lowerType?.let {
            mmkv?.encode("preference_key_body_head_lower_type", it.toJson())
        }
        cameraCapturesConfigResult.body?.humanBodyGender?.let {
            mmkv?.encode("preference_key_body_head_human_body_gender", it.toJson())
        }
        cameraCapturesConfigResult.body?.hairStyle?.let {
            mmkv?.encode("preference_key_body_head_hair_style", it.toJson())
        }
        cameraCapturesConfigResult.body?.sleeveStyle?.let {
            mmkv?.encode("preference_key_body_head_sleeve_style", it.toJson())
        }
        cameraCapturesConfigResult.body?.shoesStyle?.let {
            mmkv?.encode("preference_key_body_head_shoes_style", it.toJson())
        }
        cameraCapturesConfigResult.body?.shoesColor?.let {
            mmkv?.encode("preference_key_body_head_shoes_color", it.toJson())
        }
        // face.gender is the only face field saved here, and getGenderConfig reads it back.
        cameraCapturesConfigResult.face?.gender?.let {
            mmkv?.encode("preference_key_gender_config", it.toJson())
        }

        // Non-vehicle keys all start with preference_key_non_vehicle_, which keeps them apart from
        // the vehicle and body keys of similar names.
        cameraCapturesConfigResult.nonVehicle?.vehicleHead?.let {
            mmkv?.encode("preference_key_non_vehicle_vehicle_head", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.gender?.let {
            mmkv?.encode("preference_key_non_vehicle_gender", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.headwear?.let {
            mmkv?.encode("preference_key_non_vehicle_head_wear", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.upperStyle?.let {
            mmkv?.encode("preference_key_non_vehicle_upper_style", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.upperColor?.let {
            mmkv?.encode("preference_key_non_vehicle_upper_color", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.vehicleType?.let {
            mmkv?.encode("preference_key_non_vehicle_vehicle_type", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.vehicleColor?.let {
            mmkv?.encode("preference_key_non_vehicle_vehicle_color", it.toJson())
        }
        cameraCapturesConfigResult.nonVehicle?.illegalPassenger?.let {
            mmkv?.encode("preference_key_non_vehicle_illegal_passenger", it.toJson())
        }
    }

    //保存当前登录用户名
    fun saveLoginUserName(name: String?) {
        // Overwrites the saved name, which getLoginUserName reads back.
        mmkv?.encode("preference_key_login_user_name", name)
    }

    fun getLoginUserName(): String? {
        // Uses the one-argument decodeString, so no fallback text is supplied when no name was
        // ever saved.
        return mmkv?.decodeString("preference_key_login_user_name")
    }


    fun saveRecentPlaceData(spaceIdsList: ArrayList<String>) {
        // Replaces the stored list whole, with no deduplication or cap, under
        // sp_key_deploy_pace_recent.
        mmkv?.encode("sp_key_deploy_pace_recent", spaceIdsList.toJson())

    }

    fun getRecentPlaceData(): List<String> {
        // Returns an empty list when nothing is stored. The writer uses toJson and this reader
        // uses GsonFactory's Gson, so both must agree on a JSON list of strings.
        val value = mmkv?.decodeString("sp_key_deploy_pace_recent", null)
        return if (value != null) {
            GsonFactory.getGson().fromJson(value, ParameterizedTypeImpl(String::class.java))
        } else {
            listOf<String>()
        }
    }

    fun isAgreePrivacyAgreement(): Boolean {
        // False until setAgreePrivacyAgreement(true) has run, and also false when there is no MMKV
        // handle.
        return mmkv?.decodeBool("preference_key_is_agree_privacy_agreement", false) ?: false
    }

    //是否选中了用户协议
    fun setAgreePrivacyAgreement(isAgree: Boolean) {
        mmkv?.encode("preference_key_is_agree_privacy_agreement", isAgree)
    }



    // Property forms of the getters and setters above, for the callers that read them as
    // PreferenceManager.userInfo, PreferenceManager.isFingerEnable = ... and so on. The JVM names
    // keep them apart from the functions, which Java callers use.
    val token: String? @JvmName("tokenValue") get() = getToken()
    /**
     * Every property read calls its function again, so values are re-read from MMKV and JSON is
     * parsed again on each access. The maps and objects returned are new each time, and changing
     * them does not change what is stored.
     */
    val clientId: String? @JvmName("clientIdValue") get() = getClientId()
    val merchantInfo: MerchantInfo? @JvmName("merchantInfoValue") get() = getMerchantInfo()
    val userInfo: UserInfo? @JvmName("userInfoValue") get() = getUserInfo()
    val sensorDeviceConfig: DeviceConfigBean? @JvmName("sensorDeviceConfigValue") get() = getSensorDeviceConfig()
    val serviceInfo: String @JvmName("serviceInfoValue") get() = getServiceInfo()
    val systemLogoUrl: String? @JvmName("systemLogoUrlValue") get() = getSystemLogoUrl()
    val contactHistory: List<Contact> @JvmName("contactHistoryValue") get() = getContactHistory()
    val savedWifiList: List<WifiInfo> @JvmName("savedWifiListValue") get() = getSavedWifiList()
    val vehicleTypeConfig: List<String> @JvmName("vehicleTypeConfigValue") get() = getVehicleTypeConfig()
    val cameraCapturesConfigAgeRange: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigAgeRangeValue") get() = getCameraCapturesConfigAgeRange()
    val cameraCapturesConfigAppendix: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigAppendixValue") get() = getCameraCapturesConfigAppendix()
    val cameraCapturesConfigHairStyle: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigHairStyleValue") get() = getCameraCapturesConfigHairStyle()
    val cameraCapturesConfigHeadWear: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigHeadWearValue") get() = getCameraCapturesConfigHeadWear()
    val cameraCapturesConfigHumanBodyGender: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigHumanBodyGenderValue") get() = getCameraCapturesConfigHumanBodyGender()
    val cameraCapturesConfigLowerColor: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigLowerColorValue") get() = getCameraCapturesConfigLowerColor()
    val cameraCapturesConfigLowerType: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigLowerTypeValue") get() = getCameraCapturesConfigLowerType()
    val cameraCapturesConfigShoesColor: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigShoesColorValue") get() = getCameraCapturesConfigShoesColor()
    val cameraCapturesConfigShoesStyle: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigShoesStyleValue") get() = getCameraCapturesConfigShoesStyle()
    val cameraCapturesConfigSleeveStyle: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigSleeveStyleValue") get() = getCameraCapturesConfigSleeveStyle()
    val cameraCapturesConfigUpperColor: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigUpperColorValue") get() = getCameraCapturesConfigUpperColor()
    val cameraCapturesConfigUpperTexture: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigUpperTextureValue") get() = getCameraCapturesConfigUpperTexture()
    val cameraCapturesConfigVehicleHitMarkInfo: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigVehicleHitMarkInfoValue") get() = getCameraCapturesConfigVehicleHitMarkInfo()
    val cameraCapturesConfigVehiclePlateClass: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigVehiclePlateClassValue") get() = getCameraCapturesConfigVehiclePlateClass()
    val cameraCapturesConfigVehicleSpecialVehicle: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigVehicleSpecialVehicleValue") get() = getCameraCapturesConfigVehicleSpecialVehicle()
    val cameraCapturesConfigVehicleVehicleHead: LinkedHashMap<String, String> @JvmName("cameraCapturesConfigVehicleVehicleHeadValue") get() = getCameraCapturesConfigVehicleVehicleHead()
    val nonVehicleConfigGender: LinkedHashMap<String, String> @JvmName("nonVehicleConfigGenderValue") get() = getNonVehicleConfigGender()
    val nonVehicleConfigHeadWear: LinkedHashMap<String, String> @JvmName("nonVehicleConfigHeadWearValue") get() = getNonVehicleConfigHeadWear()
    val nonVehicleConfigIllegalPassenger: LinkedHashMap<String, String> @JvmName("nonVehicleConfigIllegalPassengerValue") get() = getNonVehicleConfigIllegalPassenger()
    val nonVehicleConfigUpperColor: LinkedHashMap<String, String> @JvmName("nonVehicleConfigUpperColorValue") get() = getNonVehicleConfigUpperColor()
    val nonVehicleConfigUpperStyle: LinkedHashMap<String, String> @JvmName("nonVehicleConfigUpperStyleValue") get() = getNonVehicleConfigUpperStyle()
    val nonVehicleConfigVehicleColor: LinkedHashMap<String, String> @JvmName("nonVehicleConfigVehicleColorValue") get() = getNonVehicleConfigVehicleColor()
    val nonVehicleConfigVehicleHead: LinkedHashMap<String, String> @JvmName("nonVehicleConfigVehicleHeadValue") get() = getNonVehicleConfigVehicleHead()
    val nonVehicleConfigVehicleType: LinkedHashMap<String, String> @JvmName("nonVehicleConfigVehicleTypeValue") get() = getNonVehicleConfigVehicleType()
    val vehicleColorConfig: LinkedHashMap<String, String> @JvmName("vehicleColorConfigValue") get() = getVehicleColorConfig()
    val vehiclePlateColorConfig: LinkedHashMap<String, String> @JvmName("vehiclePlateColorConfigValue") get() = getVehiclePlateColorConfig()
    /**
     * Read-only twin of multiLevelView below. Both read sp_key_multi_level_view, and only
     * multiLevelView can assign it.
     */
    val isMultiLevelView: Boolean @JvmName("isMultiLevelViewValue") get() = isMultiLevelView()
    /**
     * Assigning writes through setFingerEnable at once, so the next read sees the new value.
     */
    var isFingerEnable: Boolean
        @JvmName("isFingerEnableValue") get() = isFingerEnable()
        @JvmName("setFingerEnableValue") set(value) = setFingerEnable(value)
    var multiLevelView: Boolean
        @JvmName("multiLevelViewValue") get() = isMultiLevelView()
        @JvmName("setMultiLevelViewValue") set(value) = setMultiLevelView(value)
    var isAgreePrivacyAgreement: Boolean
        @JvmName("isAgreePrivacyAgreementValue") get() = isAgreePrivacyAgreement()
        @JvmName("setAgreePrivacyAgreementValue") set(value) = setAgreePrivacyAgreement(value)
    var isUse4GEnable: Boolean
        @JvmName("isUse4GEnableValue") get() = isUse4GEnable()
        @JvmName("setUse4GEnableValue") set(value) = setUse4GEnable(value)

    /**
     * Declared last but used by every function above. This works because its delegate field is
     * filled from mmkvDelegate while the object initializes, which happens in declaration order,
     * so mmkvDelegate must stay declared above this line. The MMKV handle itself is created on the
     * first read.
     */
    private val mmkv by mmkvDelegate


}
