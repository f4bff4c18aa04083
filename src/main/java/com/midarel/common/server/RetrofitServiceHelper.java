/*
 * Holds one process-wide Retrofit service and turns each screen request into a call on it,
 * returning an Observable that works on the io pool and answers on the main thread. getBaseUrlType
 * reads the stored address and broker and rebuilds the service when the address changes. Every
 * public call fetches that service through service(), under the same lock. The private helpers
 * body, query, join, time and emptyToNull decide what is sent, dropping empty values and
 * comma-joining lists for queries. A few calls do more: fingerprint login signs its fields with
 * HMAC-SHA256, firmware download writes a file, and uploads build multipart or base64 bodies.
 */
package com.midarel.common.server;

import android.text.TextUtils;
import android.util.Base64;

import com.midarel.common.base.ContextUtils;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.model.ProjectFilterModel;
import com.midarel.common.server.bean.AccessControlListInfo;
import com.midarel.common.server.bean.AccessControlRecordListBean;
import com.midarel.common.server.bean.AccessControlRegisterDetailInfo;
import com.midarel.common.server.bean.AddFavoritePicturesReq;
import com.midarel.common.server.bean.AddVisitorReq;
import com.midarel.common.server.bean.AdminDataAuthData;
import com.midarel.common.server.bean.AlarmCameras;
import com.midarel.common.server.bean.AlarmConfigInfo;
import com.midarel.common.server.bean.AlarmDetailInfo;
import com.midarel.common.server.bean.AlarmListItem;
import com.midarel.common.server.bean.AlarmReq;
import com.midarel.common.server.bean.AlarmSimpleRecordResult;
import com.midarel.common.server.bean.AlarmStatisticsInfo;
import com.midarel.common.server.bean.AlarmTimeLineInfo;
import com.midarel.common.server.bean.AlarmTypeCountBean;
import com.midarel.common.server.bean.AppListMenu;
import com.midarel.common.server.bean.ApproveListInfo;
import com.midarel.common.server.bean.AreaListItem;
import com.midarel.common.server.bean.AudioCallParamsInfo;
import com.midarel.common.server.bean.AuthApproveDetailInfo;
import com.midarel.common.server.bean.AuthDataQueryInfo;
import com.midarel.common.server.bean.CameraCapturesConfigResult;
import com.midarel.common.server.bean.CameraConfigDetailInfo;
import com.midarel.common.server.bean.CameraDetailInfo;
import com.midarel.common.server.bean.CameraDeviceCountBean;
import com.midarel.common.server.bean.CameraFaceListBean;
import com.midarel.common.server.bean.CameraListInfo;
import com.midarel.common.server.bean.CameraMqttInfo;
import com.midarel.common.server.bean.CameraStatisticsCountBean;
import com.midarel.common.server.bean.CameraStorage;
import com.midarel.common.server.bean.CameraTotalInfo;
import com.midarel.common.server.bean.CarSnapshotSettingCmd;
import com.midarel.common.server.bean.CarePersonInfo;
import com.midarel.common.server.bean.CityDeviceEventStatisticsInfo;
import com.midarel.common.server.bean.CityDeviceListInfo;
import com.midarel.common.server.bean.CityDeviceListReq;
import com.midarel.common.server.bean.CityDeviceNetStatisticsInfo;
import com.midarel.common.server.bean.CollectStatisticInfo;
import com.midarel.common.server.bean.CollectionBean;
import com.midarel.common.server.bean.Contact;
import com.midarel.common.server.bean.CreateWorkOrderReq;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployRecordItem;
import com.midarel.common.server.bean.DeployResultBean;
import com.midarel.common.server.bean.DeviceConfigBean;
import com.midarel.common.server.bean.DeviceCountDomainBean;
import com.midarel.common.server.bean.DeviceEventResult;
import com.midarel.common.server.bean.DeviceHistoryItemBean;
import com.midarel.common.server.bean.DeviceInfoBean;
import com.midarel.common.server.bean.DeviceScanResult;
import com.midarel.common.server.bean.EleCheckListItem;
import com.midarel.common.server.bean.EleCheckPointIntroduce;
import com.midarel.common.server.bean.EleCheckPointResult;
import com.midarel.common.server.bean.EleCheckTaskDetail;
import com.midarel.common.server.bean.EleCheckTaskPoint;
import com.midarel.common.server.bean.FaceImageDetectRsp;
import com.midarel.common.server.bean.FirmwareVersionData;
import com.midarel.common.server.bean.HiddenDangerCount;
import com.midarel.common.server.bean.HiddenDangerDetailInfo;
import com.midarel.common.server.bean.HiddenDangerListBean;
import com.midarel.common.server.bean.HiddenDangerTemplateDetailInfo;
import com.midarel.common.server.bean.HiddenDangerTimeLineItem;
import com.midarel.common.server.bean.HiddenDangerTypeCount;
import com.midarel.common.server.bean.HiddenDangerTypeListBean;
import com.midarel.common.server.bean.HomeOverViewData;
import com.midarel.common.server.bean.ImageUploadReq;
import com.midarel.common.server.bean.IndentifyCountInfo;
import com.midarel.common.server.bean.LoginRsp;
import com.midarel.common.server.bean.MaterialDetail;
import com.midarel.common.server.bean.MaterialManagementListBean;
import com.midarel.common.server.bean.MaterialTypeBean;
import com.midarel.common.server.bean.MerchantInfoRsp;
import com.midarel.common.server.bean.MessageCountBean;
import com.midarel.common.server.bean.MessageListBean;
import com.midarel.common.server.bean.NationalCameraChannelInfo;
import com.midarel.common.server.bean.NationalCameraListInfo;
import com.midarel.common.server.bean.OSD;
import com.midarel.common.server.bean.OptionsCMDResult;
import com.midarel.common.server.bean.OrderMerchantInfo;
import com.midarel.common.server.bean.OrderMerchantListInfo;
import com.midarel.common.server.bean.OrderWorkerListInfo;
import com.midarel.common.server.bean.Other;
import com.midarel.common.server.bean.PassRecordResult;
import com.midarel.common.server.bean.PersonFilesListInfo;
import com.midarel.common.server.bean.PersonalFileInfo;
import com.midarel.common.server.bean.PersonalFileTraceBean;
import com.midarel.common.server.bean.PersonalTagConfig;
import com.midarel.common.server.bean.PlaybackCalendarRsp;
import com.midarel.common.server.bean.PlaybackRsp;
import com.midarel.common.server.bean.ProtectionAreaDetailInfo;
import com.midarel.common.server.bean.ProtectionAreaRelationDevice;
import com.midarel.common.server.bean.ProtectionRelationCameraInfo;
import com.midarel.common.server.bean.ResetAndRebootCmd;
import com.midarel.common.server.bean.RoomInfoMonitorResult;
import com.midarel.common.server.bean.ServiceDayModel;
import com.midarel.common.server.bean.ServiceDutyPeopleResult;
import com.midarel.common.server.bean.ServiceExpertInfo;
import com.midarel.common.server.bean.ServiceListModel;
import com.midarel.common.server.bean.SimpleMerchantInfo;
import com.midarel.common.server.bean.SmartLockAccessLog;
import com.midarel.common.server.bean.SmartLockApprovalListBean;
import com.midarel.common.server.bean.SmartLockListBean;
import com.midarel.common.server.bean.SmartLockVerifyCountData;
import com.midarel.common.server.bean.SnapshotSettingCmd;
import com.midarel.common.server.bean.SpaceDetailBean;
import com.midarel.common.server.bean.SpaceItem;
import com.midarel.common.server.bean.SpaceListResult;
import com.midarel.common.server.bean.SystemBannerModel;
import com.midarel.common.server.bean.TogetherCameraFaceListBean;
import com.midarel.common.server.bean.TogetherListBean;
import com.midarel.common.server.bean.UploadResult;
import com.midarel.common.server.bean.UserMerchantRsp;
import com.midarel.common.server.bean.VehicleIdentifyRecordDetailInfo;
import com.midarel.common.server.bean.VehicleSearchDetailInfo;
import com.midarel.common.server.bean.VehicleSearchListInfo;
import com.midarel.common.server.bean.VehicleTagsInfo;
import com.midarel.common.server.bean.VideoAndAudio;
import com.midarel.common.server.bean.VisitorListInfo;
import com.midarel.common.server.bean.WeatherDetailInfo;
import com.midarel.common.server.bean.WeatherNoticeInfo;
import com.midarel.common.server.bean.WeatherRecordHistoryInfo;
import com.midarel.common.server.bean.WeatherStationListBean;
import com.midarel.common.server.bean.WorkOrderFileBean;
import com.midarel.common.server.bean.WorkOrderListBean;
import com.midarel.common.server.bean.WorkOrderTimeLine;
import com.midarel.common.server.response.CaptureFavoriteRsp;
import com.midarel.common.server.response.CmdRsp;
import com.midarel.common.server.response.HttpResult;
import com.midarel.common.server.response.ImageUploadRsp;
import com.midarel.common.server.response.ResponseListBase;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to the platform: every call the screens make, over RetrofitService with
 * OKHttpClientFactory's client, at the address the user stored (the hidden domain switch on the
 * login screen, saveBaseUrlType).
 * <p>
 * Each call returns a cold Observable that does its network work on the io pool and answers on
 * the main thread, so screens may subscribe to it directly or compose their own schedulers on
 * top. Arguments the screens hand over as lists and filters are turned here into the query maps
 * and JSON bodies RetrofitService takes; a null or empty filter is left out.
 */
public class RetrofitServiceHelper {

    /**
     * Base URL type 0: the platform's own servers (RetrofitService.SCOPE_MASTER /
     * MQTT_URL_MASTER).
     */
    public static final int BASE_URL_TYPE_MASTER = 0;

    /**
     * Base URL type 1: the address the user typed into the domain switch, stored under
     * SpConst.PREFERENCE_KEY_MY_BASE_URL.
     */
    public static final int BASE_URL_TYPE_MY = 1;

    /**
     * MMKV key of the MQTT broker address that goes with a stored base URL ("tcp://host:port" or
     * "ssl://host:port"). Without it the platform's broker (MQTT_URL_MASTER) is used.
     */
    public static final String PREFERENCE_KEY_MY_MQTT_URL = "preference_key_my_mqtt_url";

    /**
     * Content type of every body built by json(). It names UTF-8, so OkHttp encodes the serialised
     * String in UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Declared on every file part that filePart builds, whatever the file's real format.
     * uploadImageWithFaceDetect does not use it and declares image/jpeg instead.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * The address every call goes to; always ends with "/".
     */
    public String BASE_URL;

    /**
     * The broker MqttManager connects to.
     */
    public String MQTT_URL;

    /**
     * Built and replaced only inside getBaseUrlType and read only through service(). Both hold the
     * instance lock, so a caller never sees a half-switched reference. Each public call takes the
     * service that is current when it is invoked. An Observable created before a switch therefore
     * still goes to the old address when it is subscribed later.
     */
    private RetrofitService retrofitService;

    /**
     * Builds the first service during construction, so service() has a value before any public
     * call can reach it. MMKV.defaultMMKV needs MMKV to be initialised already, so getInstance
     * must not be called before that.
     */
    private RetrofitServiceHelper() {
        getBaseUrlType();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call. Class
     * initialisation makes that creation thread-safe without any extra locking.
     */
    private static final class Holder {
        private static final RetrofitServiceHelper INSTANCE = new RetrofitServiceHelper();
    }

    /**
     * Every caller shares this one instance, and so one service, one BASE_URL and one MQTT_URL.
     */
    public static RetrofitServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Reads the stored base URL type and address and points every later call at them (rebuilding
     * the service only when the address changed), so a switch made on the login screen or by a
     * run takes effect at the next screen that asks.
     *
     * @return BASE_URL_TYPE_MASTER or BASE_URL_TYPE_MY
     */
    public synchronized int getBaseUrlType() {
        // Any type other than BASE_URL_TYPE_MY, including an unknown value, leaves url null, and
        // the empty check below then picks the platform address. The stored type is still what the
        // method returns, even when the address falls back.
        int type = PreferenceManager.INSTANCE.getBaseUrlType();
        String url = null;
        if (type == BASE_URL_TYPE_MY) {
            url = PreferenceManager.INSTANCE.getMyBaseUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = RetrofitService.SCOPE_MASTER;
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended here.
        // For example, a stored address ending in /api becomes /api/, and relative endpoints then
        // resolve under it rather than replacing its last segment.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // The broker key is read whatever the base URL type is. A broker stored while on a custom
        // address therefore stays in force after switching back to BASE_URL_TYPE_MASTER; only an
        // empty or missing value selects MQTT_URL_MASTER. MQTT_URL is refreshed on every call,
        // even when the Retrofit service is reused.
        String mqttUrl = MMKV.defaultMMKV().decodeString(PREFERENCE_KEY_MY_MQTT_URL, null);
        MQTT_URL = TextUtils.isEmpty(mqttUrl) ? RetrofitService.MQTT_URL_MASTER : mqttUrl;
        // The rebuild is skipped when the address is unchanged, so repeated calls from screens
        // cost only the preference reads. The first call always builds, because retrofitService
        // starts null. Each rebuild asks OKHttpClientFactory for its client and uses GsonFactory's
        // Gson, so request and response JSON follow that shared configuration.
        if (retrofitService == null || !url.equals(BASE_URL)) {
            BASE_URL = url;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(OKHttpClientFactory.getMyClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitService = retrofit.create(RetrofitService.class);
        }
        return type;
    }

    /**
     * Stores the base URL type and, for BASE_URL_TYPE_MY, the address (an empty one keeps the
     * stored address), then switches to them at once.
     */
    public void saveBaseUrlType(int type, String url) {
        // The type is stored first and the reload runs last, so getBaseUrlType sees both values.
        // For BASE_URL_TYPE_MASTER the custom address is not written. Nothing here touches the
        // MQTT broker key.
        PreferenceManager.INSTANCE.saveBaseUrlType(type);
        if (type == BASE_URL_TYPE_MY) {
            PreferenceManager.INSTANCE.saveMyBaseUrl(url);
        }
        getBaseUrlType();
    }

    /**
     * Synchronized on the same lock as getBaseUrlType, so a call made during a switch waits and
     * then gets the new service instead of a stale reference.
     */
    private synchronized RetrofitService service() {
        return retrofitService;
    }

    /**
     * subscribeOn moves the HTTP call onto the io pool, together with any map or fromCallable work
     * placed before it. observeOn delivers onNext, onError and onComplete on the main thread.
     * Nothing is sent until a subscriber arrives, and Retrofit's Rx adapter runs a fresh request
     * for each subscription.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serialises with the app's shared Gson, so field naming and null handling follow GsonFactory.
     * A map from body() is written in its insertion order. The JSON string is produced now, at
     * call time, so later changes to the source object do not alter the request.
     */
    private static RequestBody json(Object body) {
        return RequestBody.create(GsonFactory.getGson().toJson(body), JSON);
    }

    /**
     * A map for a JSON body or a query: null values, empty strings and empty lists are left out,
     * and for queries lists are joined with commas.
     */
    private static Map<String, Object> body(Object... keysAndValues) {
        // LinkedHashMap keeps the argument order, so the JSON or query lists keys as the caller
        // wrote them. A key given twice keeps its first position but takes the later value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments are read as key/value pairs. With an odd count the last key has no value and
        // is ignored. Example: body("a", null, "b", "", "c", 3, "d") yields {c=3}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // Only null, empty Strings and empty Collections are dropped. Empty maps, arrays, zero
            // and Boolean.FALSE are all kept. That is why deployDevice turns an empty photo map
            // into null itself, and why submitEleCheckResult boxes its array into a list first.
            if (value == null || (value instanceof String && ((String) value).isEmpty())
                    || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
                continue;
            }
            // Keys must be Strings. Any other object in a key position throws ClassCastException
            // while the map is built, before any request exists.
            map.put((String) keysAndValues[i], value);
        }
        return map;
    }

    private static Map<String, String> query(Object... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Filtering happens before joining. A list holding only nulls is therefore kept and sent
        // as an empty string, while an empty list is left out. Example: query("ids", ["a", null,
        // "b"], "page", 2) gives {ids="a,b", page="2"}.
        for (Map.Entry<String, Object> entry : body(keysAndValues).entrySet()) {
            map.put(entry.getKey(), join(entry.getValue()));
        }
        return map;
    }

    /**
     * Turns a filter value into its query text. Null stays null, so callers can pass the result on
     * as absent. Collections become a comma list without spaces, and anything else goes through
     * String.valueOf.
     */
    private static String join(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Collection) {
            StringBuilder builder = new StringBuilder();
            for (Object item : (Collection<?>) value) {
                // Null items are skipped, and a comma is added only between written items. So
                // [null, "x", null, "y"] gives "x,y", with no leading or doubled comma.
                if (item == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(item);
            }
            return builder.toString();
        }
        return String.valueOf(value);
    }

    /**
     * A time bound of 0 or less means "not set" on the screens.
     */
    private static Long time(Long millis) {
        // Examples: null, 0 and -5 all become null, while 1700 stays 1700. Calls that pass times
        // straight through, such as getDeviceEventInfo or getCameraStatisticsCount, send 0 as a
        // real bound instead.
        return millis == null || millis <= 0 ? null : millis;
    }

    private static MultipartBody.Part filePart(File file) {
        // RequestBody.create(File, ...) reads the file when the request is written, not now, so
        // the file must still exist when the Observable is subscribed. The form field is always
        // named file and carries the file's own name.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, OCTET_STREAM));
    }

    /**
     * The metadata part of an upload names the app area the file belongs to ("avatar",
     * "screenshot", ...), so the server can file it.
     */
    private static MultipartBody.Part metaPart(String appName, File file) {
        // Sent as a plain form field holding a small JSON object with appName and fileName. A null
        // or empty appName drops that key through body(), leaving only the file name.
        return MultipartBody.Part.createFormData("metaData",
                GsonFactory.getGson().toJson(body("appName", appName, "fileName", file.getName())));
    }

    // ---------------------------------------------------------------- account and session

    public Observable<HttpResult<Object>> getVerityCode(String mobile, String region) {
        return io(service().getVerityCode(mobile, region));
    }

    public Observable<HttpResult<LoginRsp>> login(String mobile, String code, String clientId) {
        // mobile and code are put even when they are null. Only clientId is checked, and it is
        // left out when null or empty, unlike the body() helpers, which drop every empty value.
        Map<String, String> request = new HashMap<>();
        request.put("mobile", mobile);
        request.put("code", code);
        if (!TextUtils.isEmpty(clientId)) {
            request.put("clientId", clientId);
        }
        return io(service().login(request));
    }

    /**
     * @param authorization "Bearer " and the token login answered with
     */
    public Observable<HttpResult<SimpleMerchantInfo>> selectMerchant(String authorization) {
        return io(service().selectMerchant(authorization));
    }

    /**
     * Fingerprint login: the account and merchant of the last session, signed with that session's
     * token (HMAC-SHA256 over "mobile:merchantId:clientId", hex), under the app's package name as
     * app key.
     */
    public Observable<HttpResult<LoginRsp>> loginByBio(String mobile, String merchantId, String clientId) {
        // The app key is the installed package name, so builds with different application ids sign
        // in under different app keys.
        String appKey = ContextUtils.getContext().getPackageName();
        // The token saved by the previous login is the HMAC key, so this call depends on that
        // token still being stored. A null token becomes an empty key, which sign() turns into a
        // one-space key.
        String token = PreferenceManager.INSTANCE.getToken();
        // String concatenation writes null as "null". So mobile "m", merchant "7" and a null
        // clientId are signed as the text "m:7:null".
        String signature = sign(token == null ? "" : token, mobile + ":" + merchantId + ":" + clientId);
        return io(service().loginByBio(appKey, mobile, merchantId, clientId, signature));
    }

    /**
     * Runs synchronously on the calling thread, before any Observable exists. A failure here is
     * therefore thrown from loginByBio itself rather than delivered to the subscriber's onError.
     */
    private static String sign(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // SecretKeySpec refuses an empty key array, so an empty key is swapped for a single
            // space. Otherwise the key bytes are the UTF-8 encoding of the token.
            mac.init(new SecretKeySpec((key.isEmpty() ? " " : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // %02x prints each byte as two lower-case hex digits and treats negative bytes as
                // unsigned, so byte -1 becomes ff. The 32-byte SHA-256 MAC therefore always yields
                // 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // GeneralSecurityException covers an unavailable HmacSHA256 or a rejected key. It is
            // rethrown unchecked, so loginByBio declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    public Observable<HttpResult<Object>> doLoginOut() {
        return io(service().doLoginOut());
    }

    public Observable<HttpResult<UserMerchantRsp>> getUserMerchantInfo() {
        return io(service().getUserMerchantInfo());
    }

    public Observable<HttpResult<DeviceConfigBean>> getSensorDeviceConfig() {
        return io(service().getSensorDeviceConfig());
    }

    public Observable<HttpResult<CameraCapturesConfigResult>> getCameraCapturesConfig() {
        return io(service().getCameraCapturesConfig());
    }

    public Observable<HttpResult<AlarmConfigInfo>> getAlarmConfig() {
        return io(service().getAlarmConfig());
    }

    public Observable<HttpResult<SystemBannerModel>> getSystemBannerInfo() {
        return io(service().getSystemBannerInfo());
    }

    public Observable<HttpResult<MerchantInfoRsp>> getMineMerchants(String name, Integer page, Integer size) {
        // Name and paging go as a query map. A null page or size is not sent, and an empty name
        // counts as no filter.
        return io(service().getMineMerchants(query("name", name, "page", page, "size", size)));
    }

    public Observable<HttpResult<MerchantInfoRsp>> getAllMerchants(String name, Integer page, Integer size) {
        return io(service().getAllMerchants(query("name", name, "page", page, "size", size)));
    }

    public Observable<HttpResult<SimpleMerchantInfo>> switchMineMerchant(String merchantId) {
        return io(service().switchMineMerchant(merchantId));
    }

    /**
     * Changes the user's avatar (an uploaded address) or nickname; the one left null stays.
     */
    public Observable<HttpResult<Object>> changeLogName(String avatar, String nickname) {
        // A null or empty value is dropped by body(), so passing only a nickname sends just that
        // key. With both null the body is {}.
        return io(service().changeLogName(json(body("avatar", avatar, "nickname", nickname))));
    }

    public Observable<HttpResult<ResponseListBase<AppListMenu>>> getAppList() {
        return io(service().getAppList());
    }

    public Observable<HttpResult<ResponseListBase<ProjectFilterModel>>> getMerchantTreeList() {
        return io(service().getMerchantTreeList());
    }

    public Observable<HttpResult<HomeOverViewData>> getOverviewData(String type) {
        return io(service().getOverviewData(type));
    }

    // ---------------------------------------------------------------- messages

    /**
     * @param searchAfter the last message's cursor, null for the newest page
     */
    public Observable<HttpResult<ResponseListBase<MessageListBean>>> getMessageList(Long searchAfter, Integer size) {
        // The cursor and size go through unchanged, without time(), so a cursor of 0 is sent as 0
        // rather than left out.
        return io(service().getMessageList(searchAfter, size));
    }

    public Observable<HttpResult<MessageCountBean>> getMessageReadCount() {
        return io(service().getMessageReadCount());
    }

    /**
     * @param messageIds the messages now read, or null for all of them
     */
    public Observable<HttpResult<Object>> putMessageHaveRead(List<String> messageIds) {
        // There are three outcomes. Null sends {"all":true}. A non-empty list sends only the ids
        // array. An empty list loses ids to body() while all stays null, so the body is {}.
        return io(service().putMessageHaveRead(json(body("ids", messageIds, "all", messageIds == null ? Boolean.TRUE : null))));
    }

    // ---------------------------------------------------------------- deploy

    public Observable<HttpResult<ResponseListBase<DeployRecordItem>>> getDeployRecordList(String category, String startTime, String endTime,
                                                                                        String search, Integer page, Integer size) {
        // The dates are Strings and are passed as given; they do not go through time().
        return io(service().getDeployRecordList(category, startTime, endTime, search, page, size));
    }

    public Observable<HttpResult<ResponseListBase<WorkOrderListBean>>> getDeployWorkOrderList(Integer page, Integer size, String search, String tab,
                                                                                            List<String> status, Long startTime, Long endTime) {
        // Statuses become one comma string, such as "1,3". An empty list becomes null through
        // emptyToNull, and non-positive times become null through time(), so each is passed on as
        // unset.
        return io(service().getDeployWorkOrderList(page, size, search, tab, join(emptyToNull(status)), time(startTime), time(endTime)));
    }

    /**
     * join(null) returns null, so wrapping a list here turns both null and empty into a null
     * argument. join alone would turn an empty list into an empty string.
     */
    private static <T> List<T> emptyToNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list;
    }

    public Observable<HttpResult<WorkOrderListBean>> getDeployAppWorkOrderDetail(String ticketId) {
        return io(service().getDeployAppWorkOrderDetail(ticketId));
    }

    /**
     * Asks whether a scanned device may be deployed here.
     *
     * @param code what the QR code held besides the serial number, if anything
     */
    public Observable<HttpResult<DeployCheckResultBean>> doDeployCheck(String sn, String code) {
        // sn and code travel as JSON. A null or empty code is dropped, so a bare serial number
        // sends only the sn key.
        return io(service().doDeployCheck(json(body("sn", sn, "code", code))));
    }

    /**
     * Deploys the device with everything the deploy form collected in the bean.
     */
    public Observable<HttpResult<DeployResultBean>> deployDevice(DeployCheckResultBean bean) {
        // All getters are read and serialised now, so editing the bean after this call does not
        // change the request. body() keeps empty maps, so an empty photo map is turned into null
        // here to leave images out; getPicResultMap() must not return null. With force deploy off,
        // forceDeploy and its reason are both null and dropped, so neither false nor a reason is
        // sent. With it on, an empty reason is still dropped.
        Map<String, Object> request = body(
                "sn", bean.getSn(),
                "name", bean.getDeviceName(),
                "type", bean.getType(),
                "category", bean.getCategory(),
                "subsystemName", bean.getSubsystemName(),
                "deployType", bean.getDeployType(),
                "spaceIds", bean.getSpaceIdList(),
                "location", bean.getLocation(),
                "lnglat", bean.getLnglat(),
                "tags", bean.getTags(),
                "contacts", bean.getContacts(),
                "images", bean.getPicResultMap().isEmpty() ? null : bean.getPicResultMap(),
                "otherImages", bean.getOtherPicResultList(),
                "networkType", bean.getNetworkType(),
                "installationMethod", bean.getInstallationMethod(),
                "installationDirection", bean.getInstallationDirection(),
                "installationOrientation", bean.getInstallationOrientation(),
                "transformer", bean.getTransformer(),
                "switchSpec", bean.getSwitchSpec(),
                "inputValue", bean.getInputValue(),
                "input", bean.getInput(),
                "output", bean.getOutput(),
                "forceDeploy", bean.isForceDeploy() ? Boolean.TRUE : null,
                "forceDeployReason", bean.isForceDeploy() ? bean.getForceDeployReasonStr() : null);
        return io(service().deployDevice(json(request)));
    }

    /**
     * Changes the deploy information of a deployed device; only the fields given are changed.
     *
     * @param lnglat   longitude, latitude
     * @param config   a camera's install settings (install method, direction, lens ...)
     * @param images   deploy photos by slot type
     */
    public Observable<HttpResult<Object>> modifyDeployInfo(String sn, String name, List<String> tags, List<Double> lnglat, String location,
                                                           List<Contact> contacts, Map<String, String> config,
                                                           Map<String, String> images, List<String> otherImages) {
        // Only non-null, non-empty fields reach the JSON, so null means leave unchanged. An empty
        // tags or contacts list is dropped too, so it cannot be sent as an empty list. Empty
        // config or images maps, however, are sent as {}.
        return io(service().modifyDeployInfo(sn, json(body("name", name, "tags", tags, "lnglat", lnglat, "location", location,
                "contacts", contacts, "config", config, "images", images, "otherImages", otherImages))));
    }

    /**
     * The contacts form: one contact added, one deleted (by its position in the list) or one
     * changed (at its idx).
     */
    public Observable<HttpResult<Object>> modifyDeployInfo(String sn, String name, List<String> tags, List<Double> lnglat, String location,
                                                           List<Contact> contactsAdd, List<Integer> contactsDelete, List<Contact> contactsUpdate,
                                                           Map<String, String> config, Map<String, String> images, List<String> otherImages) {
        // Same path and filtering as the other overload. Contacts are sent here as three separate
        // change lists instead of one whole list, and an empty change list is left out.
        return io(service().modifyDeployInfo(sn, json(body("name", name, "tags", tags, "lnglat", lnglat, "location", location,
                "contactsAdd", contactsAdd, "contactsDelete", contactsDelete, "contactsUpdate", contactsUpdate,
                "config", config, "images", images, "otherImages", otherImages))));
    }

    /**
     * Moves devices to other spaces.
     *
     * @param sns          the devices
     * @param oldSpaceIds  the space path they were in
     * @param spaceIds     the space path they go to
     * @param resourceType what kind of resource the sns are ("device")
     */
    public Observable<HttpResult<Object>> modifyDeploySpace(List<String> sns, List<String> oldSpaceIds, List<String> spaceIds, String resourceType) {
        return io(service().modifyDeploySpace(json(body("sns", sns, "oldSpaceIds", oldSpaceIds, "spaceIds", spaceIds,
                "resourceType", resourceType))));
    }

    public Observable<HttpResult<SpaceListResult>> getSpaceTree(String parentId) {
        return io(service().getSpaceTree(parentId));
    }

    public Observable<HttpResult<ResponseListBase<SpaceItem>>> checkSpaces(List<String> spaceIds) {
        // A null or empty id list leaves ids out, so the body sent is {}.
        return io(service().checkSpaces(json(body("ids", spaceIds))));
    }

    public Observable<HttpResult<ResponseListBase<SpaceDetailBean>>> getManySpaces(List<String> spaceIds) {
        return io(service().getManySpaces(json(body("ids", spaceIds))));
    }

    /**
     * Tells the server a camera finished its network setup and may be deployed.
     */
    public Observable<HttpResult<Object>> checkDeviceDeployReady(String sn, String token, Integer networkType, String subsystemName) {
        // The map goes to the service as it is rather than through json(), so RetrofitService
        // decides how it is encoded. Null or empty values are already absent from it.
        return io(service().checkDeviceDeployReady(body("sn", sn, "token", token, "networkType", networkType,
                "subsystemName", subsystemName)));
    }

    public Observable<HttpResult<Object>> checkSssPairReady(String sn) {
        return io(service().checkSssPairReady(sn));
    }

    /**
     * Reports which step of the smart lock deploy guide the installer reached.
     */
    public Observable<HttpResult<Object>> sendLockDeployStep(String sn, String step) {
        // Built as a HashMap without body(), so a null sn or step stays in the map as a null entry
        // instead of being left out.
        Map<String, String> request = new HashMap<>();
        request.put("sn", sn);
        request.put("step", step);
        return io(service().sendLockDeployStep(request));
    }

    public Observable<HttpResult<DeviceInfoBean>> getSensorStatus(String sn) {
        return io(service().getSensorStatus(sn));
    }

    // ---------------------------------------------------------------- sensor devices

    public Observable<HttpResult<DeviceInfoBean>> getDeviceDetail(String sn) {
        return io(service().getDeviceDetail(sn));
    }

    public Observable<HttpResult<DeviceEventResult>> getDeviceEventInfo(String sn, Long startTime, Long endTime) {
        // Times are passed straight through without time(), so 0 or negative values are sent as
        // they are.
        return io(service().getDeviceEventInfo(sn, startTime, endTime));
    }

    public Observable<HttpResult<ResponseListBase<DeviceInfoBean>>> getRelationDevices(String sn, Integer page, Integer size, String search) {
        return io(service().getRelationDevices(sn, page, size, search));
    }

    public Observable<HttpResult<ResponseListBase<DeviceHistoryItemBean>>> getDeviceHistoryList(String sn, Integer page, Integer size,
                                                                                              Long startTime, Long endTime) {
        // Unlike getDeviceEventInfo, this call turns non-positive bounds into null.
        return io(service().getDeviceHistoryList(sn, page, size, time(startTime), time(endTime)));
    }

    /**
     * Runs a command (operation type, with its parameters) on one or more sensor devices; the
     * result arrives later over MQTT under the answered operation id.
     */
    public Observable<HttpResult<OptionsCMDResult>> doSensorOperationCMD(Collection<String> sns, String type, Map<String, ?> params) {
        // Any Collection of serial numbers works, a Set included. An empty one or a null params is
        // dropped from the body, but an empty params map is still sent as {}.
        return io(service().doSensorOperationCMD(json(body("sns", sns, "type", type, "params", params))));
    }

    /**
     * Records a command that was run on a device over Bluetooth.
     */
    public Observable<HttpResult<Object>> doSensorOperationLog(String sn, String type, Map<String, ?> params) {
        return io(service().doSensorOperationLog(json(body("sn", sn, "type", type, "params", params))));
    }

    /**
     * Downloads a firmware package to savePath, then tells the observer: an observer of Boolean
     * gets true, an observer of HttpResult gets the firmware (its url) as data. A failed download
     * reaches its onErrorMsg.
     */
    @SuppressWarnings("unchecked")
    public <T> void downloadDeviceFirmwareFile(String url, String savePath, CityObserver<T> observer) {
        // Decided once, before the request, because the lambda below only has the erased T to work
        // with.
        boolean wantsBoolean = observesBoolean(observer);
        // service() is read now, so the download uses the address current at call time. The lambda
        // runs later, on the io pool, after subscription.
        Observable<T> download = service().downloadDeviceFirmwareFile(url).map(responseBody -> {
            // Writing happens inside map, on the io thread. An IOException thrown here becomes the
            // stream's error instead of reaching the caller directly.
            writeFile(responseBody, new File(savePath));
            // Boolean observers get TRUE. Any other observer gets an HttpResult with error code 0,
            // a null message and a FirmwareVersionData that carries only the url. The observer
            // must accept one of these two shapes.
            Object result = wantsBoolean ? Boolean.TRUE
                    : new HttpResult<>(0, null, new FirmwareVersionData(null, null, url));
            // Nothing checks the result against T here. If T is neither Boolean nor an HttpResult
            // type, the mismatch only appears where the observer uses the value.
            return (T) result;
        });
        // The download starts here, at once. The method returns nothing, so the observer passed in
        // is the caller's only handle on the result.
        io(download).subscribe(observer);
    }

    private static boolean observesBoolean(CityObserver<?> observer) {
        // Only the direct superclass is inspected. An anonymous subclass such as new
        // CityObserver<Boolean>() {...} has a parameterized superclass with Boolean as its first
        // argument. A named subclass one level further down, or a plain instance, gives no Boolean
        // here, and the method returns false.
        Type type = observer.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 0 is the first type argument of that superclass. A type variable or a wildcard
            // compares unequal to Boolean.class.
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            return argument == Boolean.class;
        }
        return false;
    }

    private static void writeFile(ResponseBody responseBody, File file) throws IOException {
        File parent = file.getParentFile();
        // Missing parent folders are created first. If mkdirs fails, the method stops before
        // opening the file, so no empty file is created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream input = responseBody.byteStream(); OutputStream output = new FileOutputStream(file)) {
            // Streams in 8 KB chunks, so a large firmware package never has to fit in memory. read
            // returns -1 only at the end of the body.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        } catch (IOException e) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            // The partial file was deleted just before, so a failed copy leaves nothing at
            // savePath. The same IOException is rethrown and becomes the stream's error.
            throw e;
        } finally {
            // Closing the body releases the response once the copy has ended, whether it succeeded
            // or failed.
            responseBody.close();
        }
    }

    public Observable<HttpResult<ResponseListBase<DeviceScanResult>>> getNearlyDevicesList(List<String> sns, List<String> deviceTypes) {
        return io(service().getNearlyDevicesList(json(body("sns", sns, "deviceTypes", deviceTypes))));
    }

    public Observable<HttpResult<ResponseListBase<CityDeviceListInfo>>> getCityDeviceList(CityDeviceListReq req) {
        // Each getter of the request object becomes a query entry. merchantIds is joined into one
        // comma string, and any null or empty filter is not sent.
        return io(service().getCityDeviceList(query("page", req.getPage(), "size", req.getSize(), "search", req.getSearch(),
                "type", req.getType(), "status", req.getStatus(), "category", req.getCategory(),
                "networkStatus", req.getNetworkStatus(), "domain", req.getDomain(), "merchantIds", req.getMerchantIds())));
    }

    public Observable<HttpResult<CityDeviceEventStatisticsInfo>> getCityDeviceStatisticsInfo(String domain, List<String> merchantIds) {
        return io(service().getCityDeviceStatisticsInfo(query("domain", domain, "merchantIds", merchantIds)));
    }

    public Observable<HttpResult<CityDeviceNetStatisticsInfo>> getCityDeviceNetStatisticsInfo(String domain, List<String> merchantIds) {
        return io(service().getCityDeviceNetStatisticsInfo(query("domain", domain, "merchantIds", merchantIds)));
    }

    public Observable<HttpResult<ResponseListBase<DeviceCountDomainBean>>> getDeviceCountDomain(List<String> merchantIds) {
        // Merchant ids are joined by hand, e.g. ["a","b"] to "a,b". A null or empty list becomes
        // null.
        return io(service().getDeviceCountDomain(join(emptyToNull(merchantIds))));
    }

    public Observable<HttpResult<CameraDeviceCountBean>> getCameraAndDeviceCount(String merchantId) {
        return io(service().getCameraAndDeviceCount(merchantId));
    }

    /**
     * Arms (1) or disarms (0) a small security device.
     */
    public Observable<HttpResult<Object>> updateArmedInfo(String sn, Integer armed) {
        return io(service().updateArmedInfo(sn, json(body("armed", armed))));
    }

    // ---------------------------------------------------------------- alarms

    public Observable<HttpResult<ResponseListBase<AlarmListItem>>> getAlarmList(List<String> merchantIds, String personId, String actionType,
                                                                              String status, Integer page, Integer size, String search,
                                                                              Object sort, Long startTime, Long endTime) {
        // Merchant ids are joined here and both times pass through time(). sort is handed over as
        // whatever object the caller built.
        return io(service().getAlarmList(join(emptyToNull(merchantIds)), personId, actionType, status, page, size, search, sort,
                time(startTime), time(endTime)));
    }

    /**
     * The home screen's short list: the first page of the alarms in the window, of the given
     * statuses (comma separated) or of all.
     */
    public Observable<HttpResult<ResponseListBase<AlarmListItem>>> getAlarmList(String status, Long startTime, Long endTime) {
        // Always page 1 with 15 items, and no merchant, person, action, search or sort filter.
        // Non-positive times are dropped, as in the full overload.
        return getAlarmList(null, null, null, status, 1, 15, null, null, startTime, endTime);
    }

    public Observable<HttpResult<AlarmStatisticsInfo>> getAlarmStatisticsInfo(List<String> merchantIds, Long startTime, Long endTime) {
        return io(service().getAlarmStatisticsInfo(join(emptyToNull(merchantIds)), time(startTime), time(endTime)));
    }

    public Observable<HttpResult<ResponseListBase<AlarmTypeCountBean>>> getAlarmTypeCount(List<String> merchantIds, Long startTime, Long endTime) {
        return io(service().getAlarmTypeCount(join(emptyToNull(merchantIds)), time(startTime), time(endTime)));
    }

    public Observable<HttpResult<AlarmDetailInfo>> getAlarmDetail(String id) {
        return io(service().getAlarmDetail(id));
    }

    public Observable<HttpResult<AlarmCameras>> getAlarmCameras(String id) {
        return io(service().getAlarmCameras(id));
    }

    public Observable<HttpResult<AlarmTimeLineInfo>> getAlarmTimeLine(String id) {
        return io(service().getAlarmTimeLine(id));
    }

    public Observable<HttpResult<AlarmSimpleRecordResult>> getAlarmGroupDefenseEventInfo(String id) {
        return io(service().getAlarmgGroupDefenseEventInfo(id));
    }

    /**
     * Handles an alarm: the handling dialog's model (operation, reason, remark, contact, photos)
     * is sent as it was filled in.
     */
    public Observable<HttpResult<Object>> operateAlarmProgress(String id, Object dealModel) {
        // The model is serialised whole with the shared Gson, so its field names become the JSON
        // keys. body() filtering is not applied.
        return io(service().operateAlarmProgress(id, json(dealModel)));
    }

    public Observable<HttpResult<ResponseListBase<AlarmListItem>>> getCollectionAlarmList(Integer page, Integer size, String search) {
        return io(service().getCollectionAlarmList(page, size, search));
    }

    public Observable<HttpResult<CarePersonInfo>> getCarePersonInfo(String registeredPersonId) {
        return io(service().getCarePersonInfo(registeredPersonId));
    }

    public Observable<HttpResult<RoomInfoMonitorResult>> getRoomFilesMonitor(String id, String timeRangeType, String startTime, String endTime) {
        return io(service().getRoomFilesMonitor(id, timeRangeType, startTime, endTime));
    }

    // ---------------------------------------------------------------- cameras

    public Observable<HttpResult<CameraDetailInfo>> getCameraDetailInfo(String cameraId) {
        return io(service().getCameraDetailInfo(cameraId));
    }

    public Observable<HttpResult<ResponseListBase<CameraListInfo>>> getCameraList(Integer page, Integer size, String search, Integer status,
                                                                                Integer sort, Double longitude, Double latitude,
                                                                                List<String> merchantIds) {
        // Coordinates are written with String.valueOf, so 30.5 goes out as "30.5". status and sort
        // are Integers, and a null one is left out.
        return io(service().getCameraList(query("page", page, "size", size, "search", search, "status", status, "sort", sort,
                "longitude", longitude, "latitude", latitude, "merchantIds", merchantIds)));
    }

    public Observable<HttpResult<CameraTotalInfo>> getCameraTotalInfo(List<String> merchantIds) {
        return io(service().getCameraTotalInfo(query("merchantIds", merchantIds)));
    }

    public Observable<HttpResult<CameraStatisticsCountBean>> getCameraStatisticsCount(Long startTime, Long endTime) {
        // Times are passed as given, without time(), so 0 is sent as a bound.
        return io(service().getCameraStatisticsCount(startTime, endTime));
    }

    public Observable<HttpResult<ResponseListBase<NationalCameraListInfo>>> getNationalCameraList(String vender, List<String> type, Integer page,
                                                                                                Integer size, String search, String status,
                                                                                                List<String> merchantIds) {
        // type is a list and is joined, so ["1","2"] goes out as "1,2".
        return io(service().getNationalCameraList(query("vender", vender, "type", type, "page", page, "size", size,
                "search", search, "status", status, "merchantIds", merchantIds)));
    }

    public Observable<HttpResult<NationalCameraListInfo>> getNationalCameraDetail(String id) {
        return io(service().getNationalCameraDetail(id));
    }

    public Observable<HttpResult<Object>> nationCameraReboot(String id) {
        return io(service().nationCameraReboot(id));
    }

    public Observable<HttpResult<NationalCameraChannelInfo>> updateNationalCameraChannel(String gbDeviceId) {
        return io(service().updateNationalCameraChannel(gbDeviceId));
    }

    /**
     * Changes a national-standard camera's name or place; the values left null stay.
     */
    public Observable<HttpResult<Object>> updateNationalCameraInfo(String gbDeviceId, String name, String location, Double longitude, Double latitude) {
        // Only the supplied values reach the body. With all four null it sends {}.
        return io(service().updateNationalCameraInfo(gbDeviceId, json(body("name", name, "location", location,
                "longitude", longitude, "latitude", latitude))));
    }

    /**
     * Pan/tilt control of a national-standard camera.
     *
     * @param control the control group ("ptz")
     * @param command up, down, left, right, ptzStop ...
     */
    public Observable<HttpResult<Object>> cameraControlPosition(String gbDeviceId, String control, String command) {
        // The control group goes as its own argument, and only the command travels in the JSON
        // body.
        return io(service().cameraControlPosition(gbDeviceId, control, json(body("command", command))));
    }

    public Observable<HttpResult<Object>> doCameraSceneControls(String cameraId, String mode) {
        return io(service().doCameraSceneControls(cameraId, json(body("mode", mode))));
    }

    public Observable<HttpResult<CameraConfigDetailInfo>> getCameraConfigDetailInfo(String cameraId) {
        return io(service().getCameraConfigDetailInfo(cameraId));
    }

    public Observable<HttpResult<CameraStorage>> getCameraStorageInfo(String cameraId) {
        return io(service().getCameraStorageInfo(cameraId));
    }

    public Observable<HttpResult<Object>> othersCmd(String cameraId, Other other) {
        return io(service().othersCmd(cameraId, other));
    }

    public Observable<HttpResult<Object>> osdCmd(String cameraId, OSD osd) {
        return io(service().osdCmd(cameraId, osd));
    }

    public Observable<HttpResult<Object>> videoAndAudioCmd(String cameraId, VideoAndAudio videoAndAudio) {
        return io(service().videoAndAudioCmd(cameraId, videoAndAudio));
    }

    public Observable<HttpResult<Object>> resetAndRebootCmd(String cameraId, ResetAndRebootCmd cmd) {
        return io(service().resetAndRebootCmd(cameraId, cmd));
    }

    public Observable<HttpResult<Object>> carSnapshotSettingCmd(String cameraId, CarSnapshotSettingCmd cmd) {
        return io(service().carSnapshotSettingCmd(cameraId, cmd));
    }

    public Observable<HttpResult<Object>> snapshotSettingCmd(String cameraId, SnapshotSettingCmd cmd) {
        return io(service().snapshotSettingCmd(cameraId, cmd));
    }

    /**
     * Sound-and-light alarm on a camera or sensor (RetrofitService.senAlarmCmd).
     */
    public Observable<HttpResult<CmdRsp>> sendAlarmCmd(String deviceId, AlarmReq alarmReq) {
        return io(service().senAlarmCmd(deviceId, alarmReq));
    }

    public Observable<HttpResult<CameraMqttInfo>> getCameraMqttInfo() {
        return io(service().getCameraMqttInfo());
    }

    /**
     * The voice intercom channel to join for a camera.
     */
    public Observable<HttpResult<AudioCallParamsInfo>> getAudioCallParams(String sn) {
        // Same endpoint as getVoiceIntercom, fixed to cmd 1 with no channel name or secret, so the
        // body is just {"cmd":1}.
        return io(service().getVoiceIntercom(sn, json(body("cmd", 1))));
    }

    /**
     * Starts (1), stops (0) or renews (2) the camera's side of the intercom; the answer holds the
     * channel parameters (a renewal's new token).
     */
    public Observable<HttpResult<AudioCallParamsInfo>> getVoiceIntercom(String sn, Integer cmd, String channelName, String channelSecret) {
        // cmd 0 is kept because body() drops only null. A null or empty channel name or secret is
        // left out, as when starting without one.
        return io(service().getVoiceIntercom(sn, json(body("cmd", cmd, "channelName", channelName,
                "channelSecret", channelSecret))));
    }

    /**
     * Keeps the intercom channel open; only success or failure matters to the caller.
     */
    public Observable<HttpResult<AudioCallParamsInfo>> sendVoiceIntercomHeartbeat(String sn, String channelName, String channelSecret) {
        // Only the channel pair is sent here; no cmd key is written.
        return io(service().sendVoiceIntercomHeartbeat(sn, json(body("channelName", channelName, "channelSecret", channelSecret))));
    }

    /**
     * @param platType   1 own camera (by sn), 2 national-standard camera (by cid)
     * @param channelId  the national camera's channel
     */
    public Observable<HttpResult<PlaybackRsp>> getPlaybackByTime(String sn, Long startTime, Long endTime, Integer platType, String channelId) {
        // Times go through query() but not time(), so a 0 bound is still sent as "0". A null one
        // is left out.
        return io(service().getPlaybackByTime(sn, query("startTime", startTime, "endTime", endTime, "platType", platType,
                "channelId", channelId)));
    }

    public Observable<HttpResult<PlaybackCalendarRsp>> getPlaybackInCalendar(String sn, Long startTime, Long endTime, Integer platType, String channelId) {
        return io(service().getPlaybackInCalendar(sn, query("startTime", startTime, "endTime", endTime, "platType", platType,
                "channelId", channelId)));
    }

    public Observable<HttpResult<PlaybackRsp>> getRecordByTime(String sn, Long captureTime) {
        // A null capture time is replaced by 0 before the call, so 0 is sent rather than nothing.
        return io(service().getRecordByTime(sn, captureTime == null ? 0L : captureTime));
    }

    // ---------------------------------------------------------------- captures

    /**
     * One page of camera captures.
     *
     * @param searchAfter     the capture time the page starts after (paging cursor)
     * @param lastCaptureTime the capture time the previous page ended with
     * @param sns             the cameras
     * @param type            face, vehicle, ...
     * @param tags            person or vehicle tags
     * @param personTypes     registered / stranger ...
     */
    public Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraCapturesList(
            Long searchAfter, Long lastCaptureTime, List<String> sns, String type, List<String> tags, List<String> personTypes,
            List<String> ages, List<String> genders, List<String> vehicleCategories, List<String> vehicleColors,
            Integer size, String search, Long startTime, Long endTime) {
        // This call and getCaptureStatistics both build their query through captureQuery, so the
        // same filters give a list and counts over the same captures.
        return io(service().getCameraCapturesList(captureQuery(searchAfter, lastCaptureTime, sns, type, tags, personTypes, ages,
                genders, vehicleCategories, vehicleColors, size, search, startTime, endTime)));
    }

    /**
     * The counts (by gender) of the captures getCameraCapturesList would list with these filters.
     */
    public Observable<HttpResult<IndentifyCountInfo>> getCaptureStatistics(
            Long searchAfter, Long lastCaptureTime, List<String> sns, String type, List<String> tags, List<String> personTypes,
            List<String> ages, List<String> genders, List<String> vehicleCategories, List<String> vehicleColors,
            Integer size, String search, Long startTime, Long endTime) {
        return io(service().getCaptureStatistics(captureQuery(searchAfter, lastCaptureTime, sns, type, tags, personTypes, ages,
                genders, vehicleCategories, vehicleColors, size, search, startTime, endTime)));
    }

    /**
     * Every list filter is joined into one comma string, and only the time window goes through
     * time(). searchAfter and lastCaptureTime are sent even when they are 0.
     */
    private static Map<String, String> captureQuery(Long searchAfter, Long lastCaptureTime, List<String> sns, String type,
                                                    List<String> tags, List<String> personTypes, List<String> ages,
                                                    List<String> genders, List<String> vehicleCategories, List<String> vehicleColors,
                                                    Integer size, String search, Long startTime, Long endTime) {
        return query("searchAfter", searchAfter, "lastCaptureTime", lastCaptureTime, "sns", sns, "type", type, "tags", tags,
                "personTypes", personTypes, "ages", ages, "genders", genders, "vehicleCategories", vehicleCategories,
                "vehicleColors", vehicleColors, "size", size, "search", search, "startTime", time(startTime),
                "endTime", time(endTime));
    }

    /**
     * The face captures of one person.
     */
    public Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraFaceList(String personId, Long searchAfter, Integer size,
                                                                                         List<String> sns, Long startTime, Long endTime,
                                                                                         String faceId, String imageUrl, Double similarity) {
        // A JSON body, not a query. sns stays a JSON array instead of a comma string, and the time
        // window drops non-positive bounds.
        return io(service().getCameraFaceList(json(body("personId", personId, "searchAfter", searchAfter, "size", size,
                "sns", sns, "startTime", time(startTime), "endTime", time(endTime), "faceId", faceId, "imageUrl", imageUrl,
                "similarity", similarity))));
    }

    /**
     * The people captured together with a person around a capture.
     *
     * @param together always true: ask for the companions, not the person
     */
    public Observable<HttpResult<ResponseListBase<TogetherCameraFaceListBean>>> getCameraFaceTogetherList(String personId, Integer size,
                                                                                                         List<String> sns, Long startTime,
                                                                                                         Long endTime, Boolean together,
                                                                                                         String faceId) {
        // startTime and endTime skip time(), so a 0 bound is sent. together is kept whether true
        // or false, since body() drops only null.
        return io(service().getTogetherList(json(body("personId", personId, "size", size, "sns", sns, "startTime", startTime,
                "endTime", endTime, "together", together, "faceId", faceId))));
    }

    /**
     * The vehicle captures of one plate (or vehicle file). Subscribers read the items as the kind
     * of capture they show, so the answer is handed on as it is typed by the caller.
     */
    @SuppressWarnings("rawtypes")
    public Observable getCameraVehicleList(String plateNo, Long searchAfter, Integer size, List<String> sns, Long startTime, Long endTime) {
        // The raw Observable carries whatever RetrofitService declares. The reply is not reshaped
        // here.
        return io(service().getCameraVehicleList(json(body("plateNo", plateNo, "searchAfter", searchAfter, "size", size,
                "sns", sns, "startTime", time(startTime), "endTime", time(endTime)))));
    }

    public Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraCapturesHumanList(
            Long searchAfter, String humanBodyId, List<String> deviceSNS, List<String> headFeatures, List<String> age,
            List<String> gender, List<String> upperTexture, List<String> lowerType, List<String> upperColor,
            List<String> lowerColor, List<String> carryItems, Integer limit, Long startTime, Long endTime) {
        // Each attribute list stays a JSON array, and an empty one is left out. limit is the key
        // that carries the page length.
        return io(service().getCameraCapturesHumanList(json(body("searchAfter", searchAfter, "humanBodyId", humanBodyId,
                "deviceSNS", deviceSNS, "headFeatures", headFeatures, "age", age, "gender", gender,
                "upperTexture", upperTexture, "lowerType", lowerType, "upperColor", upperColor, "lowerColor", lowerColor,
                "carryItems", carryItems, "limit", limit, "startTime", time(startTime), "endTime", time(endTime)))));
    }

    public Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraCapturesNonVehicleList(
            Long searchAfter, String nonMotorVehicleId, List<String> deviceSNS, List<String> vehicleTypes,
            List<String> vehicleColors, List<String> illegalPassenger, List<String> headFeatures, List<String> upperTexture,
            List<String> upperColor, List<String> carryItems, Integer limit, Long startTime, Long endTime) {
        return io(service().getCameraCapturesNonVehicleList(json(body("searchAfter", searchAfter,
                "nonMotorVehicleId", nonMotorVehicleId, "deviceSNS", deviceSNS, "vehicleTypes", vehicleTypes,
                "vehicleColors", vehicleColors, "illegalPassenger", illegalPassenger, "headFeatures", headFeatures,
                "upperColor", upperColor, "upperTexture", upperTexture, "carryItems", carryItems, "limit", limit,
                "startTime", time(startTime), "endTime", time(endTime)))));
    }

    public Observable<HttpResult<VehicleIdentifyRecordDetailInfo>> getVehicleIdentifyRecordDetail(String motorVehicleId, Long captureTime, String sn) {
        // Capture time and serial number go in a query map, while the vehicle id is passed as its
        // own argument.
        return io(service().getVehicleIdentifyRecordDetail(motorVehicleId, query("captureTime", captureTime, "sn", sn)));
    }

    public Observable<HttpResult<PersonalFileInfo>> getPersonalFileInfo(String faceId, String sn, String personId, Long captureTime) {
        return io(service().getPersonalFileInfo(faceId, sn, personId, captureTime));
    }

    /**
     * @param type trace granularity (0 by day ...)
     */
    public Observable<HttpResult<ResponseListBase<PersonalFileTraceBean>>> getPersonalFilesTraceInfo(String personId, Integer type) {
        return io(service().getPersonalFilesTraceInfo(personId, type));
    }

    public Observable<HttpResult<ResponseListBase<PersonalFileTraceBean>>> getVehicleTraceInfo(String plateNo, Integer type) {
        // Plate number and granularity travel as a JSON body here. getPersonalFilesTraceInfo
        // passes its two values directly instead.
        return io(service().getVehicleTraceInfo(json(body("plateNo", plateNo, "type", type))));
    }

    public Observable<HttpResult<PersonalFileInfo>> getPersonalFilesDetailInfo(String virtualPersonId) {
        return io(service().getPersonalFilesDetailInfo(virtualPersonId));
    }

    public Observable<HttpResult<PersonalFileInfo>> getPersonalFilesDetailInfo(String type, String id) {
        // The helper takes type then id, but the service method is called with id first. Keep that
        // order when changing either side.
        return io(service().getPersonalFilesDetailInfo(id, type));
    }

    public Observable<HttpResult<ResponseListBase<TogetherListBean>>> getPersonalFilesTogetherInfo(String personId, Long start, Long end) {
        // start and end are passed without time(), so 0 is sent as a bound.
        return io(service().getPersonalFilesTogetherInfo(personId, start, end));
    }

    public Observable<HttpResult<ResponseListBase<AccessControlRecordListBean>>> getPersonalFilesAccessControlRecord(
            Integer page, Integer size, Long startTime, Long endTime, String search, String deviceTypes, String personId, String passModes) {
        // query() yields a Map of Strings. It is copied into a Map<String, Object> because that is
        // the type the service method takes. Null or empty filters and non-positive times are
        // already absent.
        Map<String, Object> options = new LinkedHashMap<>(query("page", page, "size", size, "startTime", time(startTime),
                "endTime", time(endTime), "search", search, "deviceTypes", deviceTypes, "personId", personId, "passModes", passModes));
        return io(service().getPersonalFilesAccessControlRecord(options));
    }

    public Observable<HttpResult<PassRecordResult>> getPassRecordStatisticsInfo(Long startTime, Long endTime, String deviceSn, String passMode,
                                                                                String deviceDirection) {
        // Both times go through time(), while the device, pass mode and direction are passed
        // unchanged.
        return io(service().getPassRecordStatisticsInfo(time(startTime), time(endTime), deviceSn, passMode, deviceDirection));
    }

    public Observable<HttpResult<PersonalTagConfig>> getPersonalTagConfig() {
        return io(service().getPersonalTagConfig());
    }

    public Observable<HttpResult<Object>> addCustomerTag(String tag) {
        return io(service().addCustomerTag(json(body("tag", tag))));
    }

    public Observable<HttpResult<Object>> removeCustomerTag(String tag) {
        return io(service().removeCustomerTag(json(body("tag", tag))));
    }

    public Observable<HttpResult<Object>> modifyPersonalIdentity(String id, List<String> tags) {
        // An empty tags list is dropped, so the body becomes {}.
        return io(service().modifyPersonalIdentity(id, json(body("tags", tags))));
    }

    public Observable<HttpResult<ResponseListBase<PersonFilesListInfo>>> queryPersonFilesList(String search, String imageUrl, List<String> tags,
                                                                                            List<String> genders, List<String> ages,
                                                                                            Long startTime, Long endTime, Integer page,
                                                                                            Integer size) {
        // The three list filters are comma-joined and non-positive times removed before the query
        // is sent.
        return io(service().queryPersonFilesList(query("search", search, "imageUrl", imageUrl, "tags", tags, "genders", genders,
                "ages", ages, "startTime", time(startTime), "endTime", time(endTime), "page", page, "size", size)));
    }

    public Observable<HttpResult<ResponseListBase<String>>> queryPersonFilesTags() {
        return io(service().queryPersonFilesTags());
    }

    public Observable<HttpResult<VehicleTagsInfo>> getVehicleTagConfig() {
        return io(service().getVehicleTagConfig());
    }

    public Observable<HttpResult<ResponseListBase<String>>> getVehicleSearchTags() {
        return io(service().getVehicleSearchTags());
    }

    public Observable<HttpResult<VehicleSearchDetailInfo>> getVehicleSearchDetail(String id) {
        return io(service().getVehicleSearchDetail(id));
    }

    public Observable<HttpResult<ResponseListBase<VehicleSearchListInfo>>> getVehicleSearchList(String search, String imageUrl,
                                                                                              List<String> categories, List<String> tags,
                                                                                              List<String> colors, Long startTime,
                                                                                              Long endTime, Integer page, Integer size) {
        return io(service().getVehicleSearchList(query("search", search, "imageUrl", imageUrl, "categories", categories,
                "tags", tags, "colors", colors, "startTime", time(startTime), "endTime", time(endTime), "page", page, "size", size)));
    }

    public Observable<HttpResult<Object>> addVehicleCustomerTag(String tag) {
        return io(service().addVehicleCustomerTag(json(body("tag", tag))));
    }

    public Observable<HttpResult<Object>> removeVehicleCustomerTag(String tag) {
        return io(service().removeVehicleCustomerTag(json(body("tag", tag))));
    }

    public Observable<HttpResult<Object>> modifyVehicleTags(String vehicleFilesId, String plateNo, List<String> tags) {
        // The file id goes as its own argument. Plate number and tags make up the body, and an
        // empty tags list is left out.
        return io(service().modifyVehicleTags(vehicleFilesId, json(body("plateNo", plateNo, "tags", tags))));
    }

    // ---------------------------------------------------------------- favourites

    /**
     * Adds a favourite.
     *
     * @param favoriteType 1 face, 2 picture, 3 alarm, 4 body, 5 vehicle, 6 non-motor vehicle
     * @param sourceId     what is kept (capture or alarm id)
     */
    public Observable<HttpResult<CollectionBean>> addMyFavorite(Integer favoriteType, String sourceId, String captureId, String name,
                                                                Long captureTime, String imageUrl, String faceId, String personId,
                                                                String sn) {
        // Only non-null, non-empty fields are sent, so a picture favourite without face or person
        // ids simply omits them.
        return io(service().addMyFavorite(json(body("favoriteType", favoriteType, "sourceId", sourceId, "captureId", captureId,
                "name", name, "captureTime", captureTime, "imageUrl", imageUrl, "faceId", faceId, "personId", personId,
                "sn", sn))));
    }

    public Observable<HttpResult<Object>> cancelMyFavorite(String id) {
        return io(service().cancelMyFavorite(id));
    }

    public Observable<HttpResult<CollectStatisticInfo>> getCollectionStatistic() {
        return io(service().getCollectionStatistic());
    }

    public Observable<HttpResult<ResponseListBase<CollectionBean>>> getCollectionList(Integer page, Integer size, Integer favoriteType, String search) {
        return io(service().getCollectionList(page, size, favoriteType, search));
    }

    /**
     * Keeps a frame of a camera's live view among the camera's favourite pictures.
     */
    public Observable<HttpResult<CaptureFavoriteRsp>> favoriteCapture(String sn, String cid, String deviceName, String url) {
        // The capture time is the phone's clock when this method is called, not when it is
        // subscribed. The same url fills both picture fields of the request.
        AddFavoritePicturesReq request = new AddFavoritePicturesReq(sn, cid, deviceName, "", "", "", 2, url, url,
                System.currentTimeMillis(), null);
        return io(service().addFavoritePictures(request).map(result -> {
            // The reply's data is turned into a JSON tree and read back as CaptureFavoriteRsp, so
            // fields match by their JSON names. The error code and message are copied over
            // unchanged.
            CaptureFavoriteRsp rsp = GsonFactory.getGson().fromJson(GsonFactory.getGson().toJsonTree(result.getData()),
                    CaptureFavoriteRsp.class);
            return new HttpResult<>(result.getErrCode(), result.getMessage(), rsp);
        }));
    }

    // ---------------------------------------------------------------- files

    public Observable<HttpResult<UploadResult>> doUploadImg(String appName, File file) {
        // The file part and the metadata part are built now, but the file content is read only
        // when the request is sent.
        return io(service().doUploadImg(filePart(file), metaPart(appName, file)));
    }

    public Observable<HttpResult<String>> doUploadFile(String appName, File file) {
        return io(service().doUploadFile(filePart(file), metaPart(appName, file)));
    }

    /**
     * Uploads a picture as base64 and answers with its address.
     */
    public Observable<HttpResult<ImageUploadRsp>> uploadHeadUrl(File file) {
        // fromCallable defers the read until subscription, and io() puts it on the io pool. The
        // whole file is loaded into memory and encoded without line breaks. A read failure becomes
        // the stream's error; otherwise flatMap sends the encoded string inside ImageUploadReq.
        return io(Observable.fromCallable(() -> Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP))
                .flatMap(data -> service().uploadImage(new ImageUploadReq(data))));
    }

    /**
     * Deletes uploaded files (their addresses) the user removed before saving.
     */
    public Observable<HttpResult<Object>> delFileFromServer(List<String> fileList) {
        // The address list is passed straight through, without json() or any filtering.
        return io(service().delFileFromServer(fileList));
    }

    public Observable<HttpResult<FaceImageDetectRsp>> uploadImageWithFaceDetect(byte[] image) {
        // The image bytes are used as they are, under the fixed part name file and file name
        // face.jpg, declared as image/jpeg.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "face.jpg", RequestBody.create(image, MediaType.parse("image/jpeg")))
                .build();
        return io(service().uploadImageWithFaceDetect(multipartBody));
    }

    // ---------------------------------------------------------------- work orders

    public Observable<HttpResult<ResponseListBase<WorkOrderListBean>>> getWorkOrderList(Integer page, Integer size, String search, String tab,
                                                                                      List<String> priorities, List<String> status,
                                                                                      List<String> types, Long startTime, Long endTime) {
        // Each of the three list filters is joined only when it is non-empty, and non-positive
        // times become null.
        return io(service().getWorkOrderList(page, size, search, tab, join(emptyToNull(priorities)), join(emptyToNull(status)),
                join(emptyToNull(types)), time(startTime), time(endTime)));
    }

    public Observable<HttpResult<WorkOrderListBean>> getWorkOrderDetail(String ticketId) {
        return io(service().getWorkOrderDetail(ticketId));
    }

    public Observable<HttpResult<ResponseListBase<WorkOrderTimeLine>>> getWorkOrderDetailTimeLine(String ticketId) {
        return io(service().getWorkOrderDetailTimeLine(ticketId));
    }

    public Observable<HttpResult<AlarmDetailInfo>> getRelationAlarmDetail(String ticketId) {
        return io(service().getRelationAlarmDetail(ticketId));
    }

    public Observable<HttpResult<Object>> createWorkOrder(CreateWorkOrderReq request) {
        return io(service().createWorkOrder(request));
    }

    public Observable<HttpResult<OrderMerchantListInfo>> getOrderMerchantList() {
        return io(service().getOrderMerchantList());
    }

    public Observable<HttpResult<ResponseListBase<OrderWorkerListInfo>>> getOrderWorkerList(Integer page, Integer size) {
        return io(service().getOrderWorkerList(page, size));
    }

    public Observable<HttpResult<Object>> workOrderClose(String ticketId) {
        return io(service().workOrderClose(ticketId));
    }

    public Observable<HttpResult<Object>> workOrderTransfer(String ticketId, String userId) {
        return io(service().workOrderTransfer(ticketId, json(body("userId", userId))));
    }

    public Observable<HttpResult<Object>> workOrderAssign(String ticketId, OrderMerchantInfo merchant, String remark) {
        // The merchant object is serialised nested inside the body. A null merchant or an empty
        // remark is left out.
        return io(service().workOrderAssign(ticketId, json(body("merchant", merchant, "remark", remark))));
    }

    /**
     * @param type       the handling step ("processInternal")
     * @param suggestion the handling result
     */
    public Observable<HttpResult<Object>> workOrderProcess(String ticketId, String type, String suggestion, String remark,
                                                           List<WorkOrderFileBean> files) {
        // An empty files list is left out rather than sent as [].
        return io(service().workOrderProcess(ticketId, json(body("type", type, "suggestion", suggestion, "remark", remark,
                "files", files))));
    }

    // ---------------------------------------------------------------- protection areas

    public Observable<HttpResult<ResponseListBase<AreaListItem>>> getAreaTaskList(String name, String areaStates) {
        return io(service().getAreaTaskList(name, areaStates));
    }

    public Observable<HttpResult<AreaListItem>> getAreaChildList(String areaId) {
        return io(service().getAreaChildList(areaId));
    }

    public Observable<HttpResult<ProtectionAreaDetailInfo>> getProtectionAreaDetailInfo(String id) {
        return io(service().getProtectionAreaDetailInfo(id));
    }

    public Observable<HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>> getProtectionAreaRelationDeviceList(String spaceId, Integer page,
                                                                                                                    Integer size) {
        // spaceId, page and size go as a query map, so a null page is not sent.
        return io(service().getProtectionAreaRelationDeviceList(query("spaceId", spaceId, "page", page, "size", size)));
    }

    public Observable<HttpResult<ResponseListBase<ProtectionRelationCameraInfo>>> getProtectionAreaRelationCameraList(String spaceId, Integer page,
                                                                                                                    Integer size) {
        return io(service().getProtectionAreaRelationCameraList(query("spaceId", spaceId, "page", page, "size", size)));
    }

    /**
     * Arms or disarms an area; answers with the schedule number the MQTT result will carry.
     *
     * @param armedState 1 arm, 0 disarm
     * @param armedArea  which part of the area, or null for all
     */
    public Observable<HttpResult<String>> switchAreaProtectionState(String areaId, Integer armedState, Integer armedArea) {
        // A null armedArea is left out, so the body holds armedState alone.
        return io(service().switchAreaProtectionState(areaId, json(body("armedState", armedState, "armedArea", armedArea))));
    }

    // ---------------------------------------------------------------- access control and locks

    public Observable<HttpResult<ResponseListBase<AccessControlListInfo>>> getAccessControlList(String search, Integer page, Integer size) {
        return io(service().getAccessControlList(query("search", search, "page", page, "size", size)));
    }

    public Observable<HttpResult<AccessControlRegisterDetailInfo>> getAccessControlPersonRegisterInfo(String id) {
        return io(service().getAccessControlPersonRegisterInfo(id));
    }

    /**
     * @param state 1 approved, 2 refused
     */
    public Observable<HttpResult<Object>> accessControlApprove(String id, Integer state, String reason) {
        // A null or empty reason is dropped, so an approval can be sent with id and state only.
        return io(service().accessControlApprove(json(body("id", id, "state", state, "reason", reason))));
    }

    public Observable<HttpResult<VisitorListInfo>> addVisitor(AddVisitorReq visitor) {
        return io(service().addVisitor(visitor));
    }

    public Observable<HttpResult<ResponseListBase<VisitorListInfo>>> getVisitorList(String status, String search, Integer page, Integer size) {
        return io(service().getVisitorList(query("status", status, "search", search, "page", page, "size", size)));
    }

    /**
     * @param action OPEN, ALWAYS_OPEN, ALWAYS_OPEN_CANCEL, REBOOT
     */
    public Observable<HttpResult<Object>> doSmartLockOperation(String deviceId, String action) {
        // The action string is handed to doSmartLockOpen unchanged.
        return io(service().doSmartLockOpen(deviceId, action));
    }

    public Observable<HttpResult<SmartLockAccessLog>> getSmartLockAccessLog(String deviceSn, String deviceDirection, Long startTime, Long endTime) {
        // Non-positive times become null. The device and direction go through as given.
        return io(service().getSmartLockAccessLog(deviceSn, deviceDirection, time(startTime), time(endTime)));
    }

    public Observable<HttpResult<ResponseListBase<SmartLockListBean>>> getSmartLockList(Integer page, Integer size) {
        return io(service().getSmartLockList(page, size));
    }

    public Observable<HttpResult<ResponseListBase<SmartLockApprovalListBean>>> getSmartLockApprovalList(String status, String search, Integer page,
                                                                                                      Integer size) {
        return io(service().getSmartLockApprovalList(status, search, page, size));
    }

    public Observable<HttpResult<SmartLockVerifyCountData>> getSmartLockVerifyCount() {
        return io(service().getSmartLockVerifyCount());
    }

    // ---------------------------------------------------------------- data authorisation

    public Observable<HttpResult<AuthDataQueryInfo>> getAuthDataDetailInfo(String authApproverId) {
        return io(service().getAuthDataDetailInfo(authApproverId));
    }

    public Observable<HttpResult<AdminDataAuthData>> getAdminDataAuthSetting() {
        return io(service().getAdminDataAuthSetting());
    }

    /**
     * Asks an administrator for access to private data.
     */
    public Observable<HttpResult<Object>> applyAuthDada(String approverUserId) {
        // The body holds only approverUserId, or {} when it is null or empty.
        return io(service().applyAuthDada(json(body("approverUserId", approverUserId))));
    }

    public Observable<HttpResult<AuthApproveDetailInfo>> getAuthApproveDetail(String authApproverId) {
        return io(service().getAuthApproveDetail(authApproverId));
    }

    public Observable<HttpResult<Object>> sendAuthApproveSms(String authApproverId) {
        return io(service().sendAuthApproveSms(authApproverId));
    }

    /**
     * @param type          how the approver proved it is them (fingerprint, 3 SMS code ...)
     * @param smsCode       the SMS code, for type 3
     * @param approveStatus the decision
     */
    public Observable<HttpResult<Object>> submitAuthApprove(String authApproverId, Integer type, String smsCode, Object approveStatus) {
        // approveStatus is serialised as whatever object is given. smsCode is left out when it is
        // null or empty.
        return io(service().submitAuthApprove(authApproverId, json(body("type", type, "smsCode", smsCode,
                "approveStatus", approveStatus))));
    }

    public Observable<HttpResult<ResponseListBase<ApproveListInfo>>> getMyApproveList(List<String> states, Long startTime, Long endTime,
                                                                                    Integer page, Integer size) {
        // states is joined with commas, and non-positive times are removed.
        return io(service().getMyApproveList(query("states", states, "startTime", time(startTime), "endTime", time(endTime),
                "page", page, "size", size)));
    }

    public Observable<HttpResult<Object>> useMyApprove(String authApproverId, Integer isUsed) {
        return io(service().useMyApprove(authApproverId, json(body("isUsed", isUsed))));
    }

    // ---------------------------------------------------------------- fire safety

    public Observable<HttpResult<ResponseListBase<HiddenDangerTypeListBean>>> queryHiddenDangerTypeList() {
        return io(service().queryHiddenDangerTypeList());
    }

    public Observable<HttpResult<ResponseListBase<HiddenDangerListBean>>> queryHiddenDangerList(Integer page, String riskTypeId, String riskState) {
        // Page size is fixed at 15 here; callers choose only the page and the filters.
        return io(service().queryHiddenDangerList(page, 15, riskTypeId, riskState));
    }

    public Observable<HttpResult<HiddenDangerCount>> queryHiddenDangerCount() {
        return io(service().queryHiddenDangerCount());
    }

    public Observable<HttpResult<HiddenDangerTypeCount>> queryHiddenDangerTypeCount() {
        return io(service().queryHiddenDangerTypeCount());
    }

    public Observable<HttpResult<HiddenDangerDetailInfo>> getHiddenDangerDetailInfo(String id) {
        return io(service().getHiddenDangerDetailInfo(id));
    }

    public Observable<HttpResult<ResponseListBase<HiddenDangerTimeLineItem>>> getHiddenDangerTimeLine(String id) {
        return io(service().getHiddenDangerTimeLine(id));
    }

    public Observable<HttpResult<HiddenDangerTemplateDetailInfo>> getHiddenDangerTemplate(String id) {
        return io(service().getHiddenDangerTemplate(id));
    }

    public Observable<HttpResult<HiddenDangerTemplateDetailInfo>> uploadHiddenDanger(HiddenDangerTemplateDetailInfo info) {
        return io(service().uploadHiddenDanger(info));
    }

    public Observable<HttpResult<ResponseListBase<EleCheckListItem>>> getEleCheckList(Integer page, Integer size) {
        return io(service().getEleCheckList(query("page", page, "size", size)));
    }

    public Observable<HttpResult<EleCheckPointIntroduce>> getEleCheckPointIntroduce(String id) {
        return io(service().getEleCheckPointIntroduce(id));
    }

    public Observable<HttpResult<EleCheckPointResult>> getEleCheckPointResult(String id) {
        return io(service().getEleCheckPointResult(id));
    }

    public Observable<HttpResult<EleCheckPointResult>> checkTaskCheckResult(String id, String nfcCode) {
        return io(service().checkTaskCheckResult(id, nfcCode));
    }

    public Observable<HttpResult<EleCheckTaskDetail>> getEleCheckTaskDetail(String id) {
        return io(service().getEleCheckTaskDetail(id));
    }

    /**
     * Files the result of one inspection point.
     *
     * @param lnglat longitude, latitude where it was inspected
     * @param result the verdict (normal / abnormal)
     */
    public Observable<HttpResult<EleCheckTaskPoint>> submitEleCheckResult(String id, String taskId, String inspectionId, double[] lnglat,
                                                                         String address, Integer result, String reason, String remarks,
                                                                         List<? extends Map<String, ?>> files) {
        // body() drops only empty Collections, not arrays, so the array is boxed into a list
        // first. A null array gives an empty list, which body() then leaves out. Example: {1.5,
        // 2.5} becomes [1.5, 2.5] in the JSON.
        List<Double> point = new ArrayList<>();
        if (lnglat != null) {
            for (double value : lnglat) {
                point.add(value);
            }
        }
        // files is a list of maps, each serialised as a JSON object. An empty list is left out.
        return io(service().submitEleCheckResult(id, json(body("taskId", taskId, "inspectionId", inspectionId, "lnglat", point,
                "address", address, "result", result, "reason", reason, "remarks", remarks, "files", files))));
    }

    public Observable<HttpResult<MaterialDetail>> getMaterialTypeDetail(String id) {
        return io(service().getMaterialTypeDetail(id));
    }

    public Observable<HttpResult<MaterialDetail>> getMaterialDetailInfo(String id) {
        return io(service().getMaterialDetailInfo(id));
    }

    public Observable<HttpResult<ResponseListBase<MaterialTypeBean>>> getMaterialTypeList() {
        return io(service().getMaterialTypeList());
    }

    public Observable<HttpResult<ResponseListBase<String>>> getMaterialTags() {
        return io(service().getMaterialTags());
    }

    public Observable<HttpResult<MaterialDetail>> addMaterial(MaterialDetail material) {
        return io(service().addMaterial(material));
    }

    public Observable<HttpResult<MaterialDetail>> updateMaterial(String id, MaterialDetail material) {
        return io(service().updateMaterial(id, material));
    }

    public Observable<HttpResult<Object>> deleteMaterials(List<String> ids) {
        return io(service().deleteMaterials(json(body("ids", ids))));
    }

    /**
     * @param materialTypeIds   material types to list
     * @param inspectionPoints  "true"/"false": whether they are inspection points
     */
    public Observable<HttpResult<ResponseListBase<MaterialManagementListBean>>> queryMaterialManagementList(Integer page, Integer size, String search,
                                                                                                          List<String> materialTypeIds,
                                                                                                          List<String> inspectionPoints) {
        // Both lists are joined only when they are non-empty, so ["true","false"] goes as
        // "true,false".
        return io(service().queryMaterialManagementList(page, size, search, join(emptyToNull(materialTypeIds)),
                join(emptyToNull(inspectionPoints))));
    }

    // ---------------------------------------------------------------- weather and services

    public Observable<HttpResult<WeatherDetailInfo>> getWeathers() {
        return io(service().getWeathers());
    }

    public Observable<HttpResult<WeatherDetailInfo>> getWeatherDetailInfo(String sn, String lnglat) {
        return io(service().getWeatherDetailInfo(sn, lnglat));
    }

    public Observable<HttpResult<WeatherNoticeInfo>> getWeatherNoticeInfo(String lnglat) {
        return io(service().getWeatherNoticeInfo(lnglat));
    }

    public Observable<HttpResult<ResponseListBase<WeatherRecordHistoryInfo>>> getWeatherRecordHistoryList(String sn, String mediaType,
                                                                                                        Long startTime, Long endTime,
                                                                                                        Integer page, Integer size) {
        // mediaType, times and paging go in a query map, with non-positive times removed.
        return io(service().getWeatherRecordHistoryList(sn, query("mediaType", mediaType, "startTime", time(startTime),
                "endTime", time(endTime), "page", page, "size", size)));
    }

    public Observable<HttpResult<ResponseListBase<WeatherStationListBean>>> getWeatherStationList(String domain, List<String> types, String status,
                                                                                                Integer networkStatus, Integer page,
                                                                                                Integer size, String search) {
        // types is handed to the service as a list, not joined here, and no time or empty-value
        // filtering is applied.
        return io(service().getWeatherStationList(domain, types, status, networkStatus, page, size, search));
    }

    public Observable<HttpResult<ServiceExpertInfo>> getExpertsInfo() {
        return io(service().getExpertsInfo());
    }

    public Observable<HttpResult<ResponseListBase<ServiceListModel>>> getServiceList() {
        return io(service().getServiceList());
    }

    public Observable<HttpResult<ServiceDayModel>> getServiceDays() {
        return io(service().getServiceDays());
    }

    public Observable<HttpResult<ServiceDutyPeopleResult>> getServiceDutyList() {
        return io(service().getServiceDutyList());
    }
}
