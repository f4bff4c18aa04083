/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method maps one server
 * endpoint to a cold RxJava Observable, and Retrofit builds the implementation at runtime from the
 * annotations. Paths without a leading slash resolve under the base URL set on the Retrofit
 * instance. The few with a leading slash resolve from the host root. Most responses are wrapped in
 * HttpResult, and list endpoints nest a ResponseListBase inside it. The methods share no state,
 * and none must be called before another. Each subscription sends its own request, and a non-2xx
 * status reaches subscribers as an error rather than as an HttpResult.
 */
package com.midarel.common.server;

import com.midarel.common.model.ProjectFilterModel;
import com.midarel.common.server.bean.AccessControlListInfo;
import com.midarel.common.server.bean.AccessControlRecordListBean;
import com.midarel.common.server.bean.AccessControlRegisterDetailInfo;
import com.midarel.common.server.bean.AddFavoritePicturesReq;
import com.midarel.common.server.bean.AddVisitorReq;
import com.midarel.common.server.bean.AdminDataAuthData;
import com.midarel.common.server.bean.AdminUserInfo;
import com.midarel.common.server.bean.AlarmCameras;
import com.midarel.common.server.bean.AlarmConfigInfo;
import com.midarel.common.server.bean.AlarmDetailInfo;
import com.midarel.common.server.bean.AlarmListItem;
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
import com.midarel.common.server.bean.CameraQueryDeviceModeInfo;
import com.midarel.common.server.bean.CameraStatisticsCountBean;
import com.midarel.common.server.bean.CameraStorage;
import com.midarel.common.server.bean.CameraTotalInfo;
import com.midarel.common.server.bean.CarSnapshotSettingCmd;
import com.midarel.common.server.bean.CarePersonInfo;
import com.midarel.common.server.bean.CityDeviceEventStatisticsInfo;
import com.midarel.common.server.bean.CityDeviceListInfo;
import com.midarel.common.server.bean.CityDeviceNetStatisticsInfo;
import com.midarel.common.server.bean.CodeData;
import com.midarel.common.server.bean.CollectStatisticInfo;
import com.midarel.common.server.bean.CollectionBean;
import com.midarel.common.server.bean.CreateWorkOrderReq;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployRecordItem;
import com.midarel.common.server.bean.DeployResultBean;
import com.midarel.common.server.bean.DeviceConfigBean;
import com.midarel.common.server.bean.DeviceCountDomainBean;
import com.midarel.common.server.bean.DeviceEventResult;
import com.midarel.common.server.bean.DeviceHistoryItemBean;
import com.midarel.common.server.bean.DeviceInfoBean;
import com.midarel.common.server.bean.DeviceModelInfo;
import com.midarel.common.server.bean.DeviceScanResult;
import com.midarel.common.server.bean.DeviceTypeInfo;
import com.midarel.common.server.bean.EleCheckListItem;
import com.midarel.common.server.bean.EleCheckPointIntroduce;
import com.midarel.common.server.bean.EleCheckPointResult;
import com.midarel.common.server.bean.EleCheckTaskDetail;
import com.midarel.common.server.bean.EleCheckTaskPoint;
import com.midarel.common.server.bean.FaceImageDetectRsp;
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
import com.midarel.common.server.bean.WorkOrderListBean;
import com.midarel.common.server.bean.WorkOrderTimeLine;
import com.midarel.common.server.response.CmdRsp;
import com.midarel.common.server.response.HttpResult;
import com.midarel.common.server.response.ImageUploadRsp;
import com.midarel.common.server.response.ResponseListBase;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {


    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are copied into calling classes at compile time; changing one means recompiling every user.
     * The ssl scheme with port 8883 is the standard MQTT-over-TLS form, so this connection string
     * goes to an MQTT client and not through Retrofit.
     */
    public static final String MQTT_URL_MASTER = "ssl://mqtt.example:8883";
    public static final String LOGIN_BY_BIO = "auth/v1/app/loginByBio/";
    /**
     * Like the constants after it, this relative path has no leading slash, so it would resolve
     * beneath the path of whatever base URL it is joined to rather than from the host root.
     */
    public static final String LOGOUT = "sessions/current";
    public static final String ALARM_COUNT = "prov1/alarms/count";
    public static final String DEVICE_INFO_LIST = "devices";
    public static final String DEPLOY_DEVICE_DETAIL = "prov2/devices/detail";
    public static final String MONITOR_POINT_OPERATION = "devices/list/task";
    /**
     * Ends with a slash, which Retrofit requires of any base URL. With that slash, a relative path
     * such as "devices" is appended after the base path instead of replacing its last segment.
     */
    public static final String SCOPE_MASTER = "https://api.example/";


    /**
     * The virtualPersonId string is percent-encoded into the path segment. type is a primitive
     * int, so the type query parameter is sent on every call, including a value of 0.
     */
    @GET("camera/api/person/v1/persons/{virtualPersonId}/activity/statistics")
    Observable<HttpResult<ResponseListBase<PersonalFileTraceBean>>> getPersonalFilesTraceInfo(@Path("virtualPersonId") String virtualPersonId, @Query("type") int type);

    /**
     * Takes a raw RequestBody, so the caller chooses both the bytes and the content type; no
     * converter runs on this body.
     */
    @POST("camera/api/vehicle/v1/vehicles/activity/statistics")
    Observable<HttpResult<ResponseListBase<PersonalFileTraceBean>>> getVehicleTraceInfo(@Body RequestBody requestBody);

    /**
     * The typed request bean is serialized by the converter registered on the Retrofit instance.
     * The declared Object payload means the response data is not mapped to any bean and callers
     * can only check the wrapper.
     */
    @POST("ticket/v1/internalTickets")
    Observable<HttpResult<Object>> createWorkOrder(@Body CreateWorkOrderReq createWorkOrderReq);

    /**
     * A null ticketId makes Retrofit throw while building the request instead of sending a URL
     * with an empty segment.
     */
    @GET("ticket/v1/tickets/{ticketId}/timelines")
    Observable<HttpResult<ResponseListBase<WorkOrderTimeLine>>> getWorkOrderDetailTimeLine(@Path("ticketId") String ticketId);

    @GET("ticket/v1/internalTickets/transfer/merchantIds")
    Observable<HttpResult<OrderMerchantListInfo>> getOrderMerchantList();

    /**
     * page and size are Integer, so passing null drops them from the query string and leaves the
     * server's defaults in force.
     */
    @GET("admin/v1/merchant/users")
    Observable<HttpResult<ResponseListBase<OrderWorkerListInfo>>> getOrderWorkerList(@Query("page") Integer page, @Query("size") Integer size);

    /**
     * Closing the ticket is addressed by the path alone; no request data is passed with this PUT.
     */
    @PUT("ticket/v1/user/internalTickets/{ticketId}/close")
    Observable<HttpResult<Object>> workOrderClose(@Path("ticketId") String ticketId);

    @PUT("ticket/v1/user/internalTickets/{sourceId}/transfer")
    Observable<HttpResult<Object>> workOrderTransfer(@Path("sourceId") String sourceId, @Body RequestBody requestBody);

    @PUT("ticket/v1/user/internalTickets/{ticketId}/transfer/merchant")
    Observable<HttpResult<Object>> workOrderAssign(@Path("ticketId") String ticketId, @Body RequestBody requestBody);

    @PUT("ticket/v1/user/internalTickets/{ticketId}/process")
    Observable<HttpResult<Object>> workOrderProcess(@Path("ticketId") String ticketId, @Body RequestBody requestBody);

    /**
     * Reads alarm data through the ticket route, keyed by the ticket id rather than an alarm id,
     * unlike getAlarmDetail further down.
     */
    @GET("ticket/v1/internalTickets/{ticketId}/alarm")
    Observable<HttpResult<AlarmDetailInfo>> getRelationAlarmDetail(@Path("ticketId") String ticketId);

    @GET("ticket/v1/internalTickets/{ticketId}")
    Observable<HttpResult<WorkOrderListBean>> getWorkOrderDetail(@Path("ticketId") String ticketId);

    /**
     * Every filter is a nullable wrapper or String, so only non-null ones reach the URL. For
     * example, page=0, size=20, tab="x" and every other filter null produce just
     * page=0&size=20&tab=x, in declaration order.
     */
    @GET("ticket/v1/internalTickets")
    Observable<HttpResult<ResponseListBase<WorkOrderListBean>>> getWorkOrderList(@Query("page") Integer page, @Query("size") Integer size,
                                                                                 @Query("search") String search, @Query("tab") String tab,
                                                                                 @Query("priorities") String priorities, @Query("status") String status,
                                                                                 @Query("types") String types, @Query("startTime") Long startTime, @Query("endTime") Long endTime);

    /**
     * Uses the same filter rules as getWorkOrderList but has no priorities or types filters, and
     * reads from the maintenance ticket collection.
     */
    @GET("ticket/v1/maintenanceTickets")
    Observable<HttpResult<ResponseListBase<WorkOrderListBean>>> getDeployWorkOrderList(@Query("page") Integer page, @Query("size") Integer size,
                                                                                       @Query("search") String search, @Query("tab") String tab,
                                                                                       @Query("status") String status, @Query("startTime") Long startTime,
                                                                                       @Query("endTime") Long endTime);

    /**
     * Returns the same WorkOrderListBean type as getWorkOrderDetail, so one bean parses both the
     * internal and the maintenance ticket detail.
     */
    @GET("ticket/v1/maintenanceTickets/{ticketId}")
    Observable<HttpResult<WorkOrderListBean>> getDeployAppWorkOrderDetail(@Path("ticketId") String ticketId);

    /**
     * Sends the image as a serialized ImageUploadReq bean through the converter, not as multipart;
     * compare doUploadImg and uploadImageWithFaceDetect, which send multipart bodies.
     */
    @POST("camera/common/image/v1/upload")
    Observable<HttpResult<ImageUploadRsp>> uploadImage(@Body ImageUploadReq cameraCapturesReq);

    @PUT("admin/v1/appProfile")
    Observable<HttpResult<Object>> changeLogName(@Body RequestBody requestBody);

    /**
     * Result is a DeployResultBean, the same type returned by modifDdeployDevice, so both deploy
     * paths can share one result handler.
     */
    @POST("device/v1/deployment/deploy")
    Observable<HttpResult<DeployResultBean>> deployDevice(@Body RequestBody requestBody);

    /**
     * startTime and endTime are Strings here and are sent exactly as formatted by the caller,
     * unlike the Long times elsewhere. page and size are primitive ints, so they are always
     * present in the query.
     */
    @GET("device/v1/deployment/deployRecord")
    Observable<HttpResult<ResponseListBase<DeployRecordItem>>> getDeployRecordList(@Query("category") String category, @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                                   @Query("search") String search, @Query("page") int page, @Query("size") int size);

    /**
     * The request content travels in the POST body, not the query, so long lists of serial numbers
     * do not lengthen the URL.
     */
    @POST("mobile/v1/mobile/devices/sns")
    Observable<HttpResult<ResponseListBase<DeviceScanResult>>> getNearlyDevicesList(@Body RequestBody requestBody);

    /**
     * Returns a single DeviceScanResult, while getNearlyDevicesList returns a list of the same
     * type. A null sourceId sends the request with no query at all.
     */
    @GET("mobile/v1/mobile/devices/scan")
    Observable<HttpResult<DeviceScanResult>> getDeviceScanResult(@Query("sourceId") String sourceId);

    @PUT("auth/v1/message/haveRead")
    Observable<HttpResult<Object>> putMessageHaveRead(@Body RequestBody requestBody);

    /**
     * Paging uses a searchAfter value instead of a page number; a null searchAfter is left out of
     * the URL, and a null size is left out too.
     */
    @GET("auth/v1/message/list")
    Observable<HttpResult<ResponseListBase<MessageListBean>>> getMessageList(@Query("searchAfter") Long searchAfter, @Query("size") Integer size);

    @GET("auth/v1/message/statData")
    Observable<HttpResult<MessageCountBean>> getMessageReadCount();

    /**
     * The Java parameter names do not reach the wire: areaName is sent as name, and a null in
     * either argument omits that parameter.
     */
    @GET("securityapp/v1/app/taskList")
    Observable<HttpResult<ResponseListBase<AreaListItem>>> getAreaTaskList(@Query("name") String areaName, @Query("areaStates") String areaStates);

    @GET("securityapp/v1/app/childList/{id}")
    Observable<HttpResult<AreaListItem>> getAreaChildList(@Path("id") String areaId);

    /**
     * The wrapped data is declared as a String, so the converter must find a string value there. A
     * JSON object in that field would fail to parse.
     */
    @PUT("securityapp/v1/app/arm/{id}")
    Observable<HttpResult<String>> switchAreaProtectionState(@Path("id") String areaId, @Body RequestBody requestBody);

    @GET("securityapp/v1/app/detail/{id}")
    Observable<HttpResult<ProtectionAreaDetailInfo>> getProtectionAreaDetailInfo(@Path("id") String id);


    /**
     * encoded = true tells Retrofit the map's keys and values are already percent-encoded and are
     * inserted as given. A value "a&b" would split into two parameters; the caller must pass
     * "a%26b". Null keys or values throw.
     */
    @GET("mobile/v1/mobile/cameraDevices")
    Observable<HttpResult<ResponseListBase<CameraListInfo>>> getCameraList(@QueryMap(encoded = true) Map<String, String> options);

    /**
     * Uses the same pre-encoded query map rule as getCameraList: the caller encodes every key and
     * value before putting it in the map.
     */
    @GET("mobile/v1/mobile/gbCameraDevices")
    Observable<HttpResult<ResponseListBase<NationalCameraListInfo>>> getNationalCameraList(@QueryMap(encoded = true) Map<String, String> options);

    /**
     * The Java parameter cameraId fills the {device_id} placeholder.
     */
    @GET("camera/common/device/v1/devices/{device_id}/cmd/config")
    Observable<HttpResult<CameraConfigDetailInfo>> getCameraConfigDetailInfo(@Path("device_id") String cameraId);


    /**
     * 根据额定条件  查询摄像头抓拍数据
     *
     * @param options
     * @return
     */
    @GET("mobile/v1/mobile/cameraCaptures")
    Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraCapturesList(@QueryMap Map<String, String> options);

    /**
     * Posts to the same route as getTogetherList. The two differ only in the bean type the
     * response list is parsed into.
     */
    @POST("camera/api/daas/v1/face/queryFaces")
    Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraFaceList(@Body RequestBody requestBody);

    /**
     * Reuses the queryFaces route with a different element type, so whichever fields
     * TogetherCameraFaceListBean declares are read from the same response.
     */
    @POST("camera/api/daas/v1/face/queryFaces")
    Observable<HttpResult<ResponseListBase<TogetherCameraFaceListBean>>> getTogetherList(@Body RequestBody requestBody);


    /**
     * 云台控制
     */
    @POST("camera/common/gb/device/v1/devices/{gb_device_id}/controls/{action}")
    Observable<HttpResult<Object>> cameraControlPosition(@Path("gb_device_id") String deviceId, @Path("action") String action, @Body RequestBody body);

    /**
     * 场景控制
     */
    @POST("camera/common/device/v1/devices/{id}/cmd/sceneControls")
    Observable<HttpResult<Object>> doCameraSceneControls(@Path("id") String deviceID, @Body RequestBody requestBody);

    /**
     * The Other bean is serialized by the converter into the command body; the device id goes in
     * the path, not the body.
     */
    @POST("camera/common/device/v1/devices/{device_id}/cmd/others")
    Observable<HttpResult<Object>> othersCmd(@Path("device_id") String device_id, @Body Other other);

    /**
     * Follows the same per-device command pattern as othersCmd, with an OSD bean as the body.
     */
    @POST("camera/common/device/v1/devices/{device_id}/cmd/osd")
    Observable<HttpResult<Object>> osdCmd(@Path("device_id") String device_id, @Body OSD osd);

    /**
     * 获取摄像头 MQTT 配置
     *
     * @return
     */
    @GET("camera/api/system/v1/env")
    Observable<HttpResult<CameraMqttInfo>> getCameraMqttInfo();

    /**
     * 获取当前账户下  设备数量 和 摄像头数量
     *
     * @param merchantID
     * @return
     */
    @GET("mobile/v1/mobile/devices/subsystems")
    Observable<HttpResult<CameraDeviceCountBean>> getCameraAndDeviceCount(@Query("merchantId") String merchantID);

    /**
     * A null merchantId is left out of the query.
     */
    @GET("device/v1/mobile/devices/domains")
    Observable<HttpResult<ResponseListBase<DeviceCountDomainBean>>> getDeviceCountDomain(@Query("merchantId") String merchantId);

    @GET("mobile/v1/mobile/gbCameraDevices/{id}")
    Observable<HttpResult<NationalCameraListInfo>> getNationalCameraDetail(@Path("id") String id);

    /**
     * The payload is declared as Object, so nothing is mapped to a bean; callers have to inspect
     * whatever structure the converter produced at runtime.
     */
    @GET("camera/api/daas/v1/ai/attributeConfig")
    Observable<HttpResult<Object>> getAttributeConfigInfo();

    /**
     * The body is declared as Object, so any value the converter can serialize compiles here with
     * no type check. Unlike its sibling command methods, the reply is typed as CmdRsp.
     */
    @POST("camera/api/device/v1/devices/{device_id}/live/cmd/lightingAlarm")
    Observable<HttpResult<CmdRsp>> senAlarmCmd(@Path("device_id") String device_id, @Body Object body);

    /**
     * The typed VideoAndAudio body goes to a command route under the same device path prefix as
     * the others.
     */
    @POST("camera/common/device/v1/devices/{device_id}/cmd/videoAndAudio")
    Observable<HttpResult<Object>> videoAndAudioCmd(@Path("device_id") String device_id, @Body VideoAndAudio videoAndAudio);

    /**
     * The bean argument is named requestBody but is a typed ResetAndRebootCmd serialized by the
     * converter, not a raw RequestBody.
     */
    @POST("camera/common/device/v1/devices/{device_id}/cmd/resetAndRebootCmd")
    Observable<HttpResult<Object>> resetAndRebootCmd(@Path("device_id") String device_id, @Body ResetAndRebootCmd requestBody);

    /**
     * The car snapshot settings and the face snapshot settings at 345 share one route prefix and
     * differ only in the last path segment and the bean type.
     */
    @POST("camera/common/device/v1/devices/{device_id}/cmd/snapshot/car")
    Observable<HttpResult<Object>> carSnapshotSettingCmd(@Path("device_id") String device_id, @Body CarSnapshotSettingCmd requestBody);

    @POST("camera/common/device/v1/devices/{device_id}/cmd/snapshot/face")
    Observable<HttpResult<Object>> snapshotSettingCmd(@Path("device_id") String device_id, @Body SnapshotSettingCmd snapshotSettingCmd);

    /**
     * SD 卡使用情况
     *
     * @return
     */
    @POST("camera/common/device/v1/devices/{device_id}/cmd/sdCardUsage")
    Observable<HttpResult<CameraStorage>> getCameraStorageInfo(@Path("device_id") String id);

    /**
     * Pre-encoded query map, with the same encoding rule as getCameraList.
     */
    @GET("camera/common/statistic/v1/queryDevicesCount")
    Observable<HttpResult<CameraTotalInfo>> getCameraTotalInfo(@QueryMap(encoded = true) Map<String, String> options);

    /**
     * Both bounds are nullable Longs; a null bound is omitted instead of being sent as 0.
     */
    @GET("statistics/v2/statistics/cameras/resources")
    Observable<HttpResult<CameraStatisticsCountBean>> getCameraStatisticsCount(@Query("startTime") Long startTime, @Query("endTime") Long endTime);

    /**
     * The path parameter {id} is the only input; the response arrives as a
     * CameraQueryDeviceModeInfo.
     */
    @GET("camera/common/device/v1/devices/{id}/queryDeviceModeInfo")
    Observable<HttpResult<CameraQueryDeviceModeInfo>> getDeviceCameraClaritySetting(@Path("id") String id);

    @GET("mobile/v1/mobile/cameraDevices/{id}")
    Observable<HttpResult<CameraDetailInfo>> getCameraDetailInfo(@Path("id") String cameraId);

    /**
     * Either sn or lnglat may be null, and the missing one is simply not sent.
     */
    @GET("mobile/v1/mobile/weather/detail")
    Observable<HttpResult<WeatherDetailInfo>> getWeatherDetailInfo(@Query("sn") String sn, @Query("lnglat") String lnglat);

    /**
     * Uses the same lnglat query key as getWeatherDetailInfo, so callers can pass the same
     * formatted coordinate string to both.
     */
    @GET("mobile/v1/mobile/weather/24h")
    Observable<HttpResult<WeatherNoticeInfo>> getWeatherNoticeInfo(@Query("lnglat") String lnglat);

    /**
     * The leading slash makes this path resolve from the host root: with a base URL whose path is
     * /gw/, this request goes to /mobile/..., not /gw/mobile/.... The options map is
     * percent-encoded by Retrofit, and a null entry throws.
     */
    @GET("/mobile/v1/mobile/weather/{sn}/album")
    Observable<HttpResult<ResponseListBase<WeatherRecordHistoryInfo>>> getWeatherRecordHistoryList(@Path("sn") String sn, @QueryMap Map<String, String> options);

    /**
     * Takes no arguments and returns the same WeatherDetailInfo type as getWeatherDetailInfo.
     */
    @GET("common/v1/weather/default")
    Observable<HttpResult<WeatherDetailInfo>> getWeathers();

    @GET("meteorology/v1/meteorology")
    Observable<HttpResult<ResponseListBase<WeatherStationListBean>>> getWeatherStationList(@Query("domain") String domain,
                                                                                           @Query("type") List<String> types,
                                                                                           @Query("status") String status,
                                                                                           @Query("networkStatus") Integer networkStatus,
                                                                                           @Query("page") Integer page,
                                                                                           @Query("size") Integer size,
                                                                                           @Query("search") String search);

    /**
     * 通过确认短信 验证自己
     *
     * @param smsCode
     * @param requestBody
     * @return
     */
    @POST("auth/v1/dataAuth/{smsCode}")
    Observable<HttpResult<CodeData>> confirmSms(@Path("smsCode") String smsCode, @Body RequestBody requestBody);

    /**
     * A null mobile or region drops that key; the reply data is untyped.
     */
    @GET("auth/v1/sendSms")
    Observable<HttpResult<Object>> getVerityCode(@Query("mobile") String mobile, @Query("region") String region);

    /**
     * 手机号登录,返回 token
     *
     * @param requestBody
     * @return
     */
    @POST("auth/v1/app/loginByMobile")
    Observable<HttpResult<LoginRsp>> login(@Body Map<String, String> requestBody);

    /**
     * 获取所有商户列表
     *
     * @param queryMap
     * @return
     */
    @GET("auth/v1/valid/merchants")
    Observable<HttpResult<MerchantInfoRsp>> getAllMerchants(@QueryMap Map<String, String> queryMap);

    /**
     * 获取可以选择的商户
     *
     * @param queryMap
     * @return
     */
    @GET("auth/v1/account/merchants")
    Observable<HttpResult<MerchantInfoRsp>> getMineMerchants(@QueryMap Map<String, String> queryMap);

    /**
     * 获取角色信息
     *
     * @return
     */
    @GET("admin/v1/permissions/user")
    Observable<HttpResult<UserMerchantRsp>> getPermissions();

    /**
     * 切换租户
     *
     * @param merchantId
     * @return
     */
    @GET("admin/v1/changeMerchant")
    Observable<HttpResult<SimpleMerchantInfo>> switchMineMerchant(@Query("merchantId") String merchantId);

    /**
     * 获取用户和 租户信息
     *
     * @return
     */

    @GET("admin/v1/profile/me")
    Observable<HttpResult<UserMerchantRsp>> getUserMerchantInfo();

    /**
     * Takes no arguments. The v2 route returns a list wrapper of AppListMenu items.
     */
    @GET("auth/v2/myApp/list")
    Observable<HttpResult<ResponseListBase<AppListMenu>>> getAppList();

    /**
     * 删除文件
     */
    @HTTP(method = "DELETE", path = "oss/v1/public", hasBody = true)
    Observable<HttpResult<Object>> delFileFromServer(@Body List<String> fileList);

    /**
     * 单文件上传
     *
     * @param file     文件
     * @param metaData 元数据
     * @return 服务器文件地址
     */
    @Multipart
    @POST("oss/v1/public/uploadFile")
    Observable<HttpResult<String>> doUploadFile(@Part MultipartBody.Part file,
                                                @Part MultipartBody.Part metaData);

    /**
     * 列表文件上传
     *
     * @param multiParts 文件列表和json 字符串
     * @return 服务器文件 地址列表
     */
    @POST("oss/v1/public/uploadFiles")
    Observable<HttpResult<List<String>>> doUploadFileList(@Body MultipartBody multiParts);

    /**
     * 修改部署设备 重新部署
     *
     * @param requestBody
     * @return
     */
    @POST("device/v1/deployment/modifyDeploy")
    Observable<HttpResult<DeployResultBean>> modifDdeployDevice(@Body RequestBody requestBody);

    /**
     * 图片上传
     */
    @Multipart
    @POST("oss/v1/public/uploadImg")
    Observable<HttpResult<UploadResult>> doUploadImg(@Part MultipartBody.Part file,
                                                     @Part MultipartBody.Part metaData);


    /**
     * The caller builds the body bytes; the reply data is untyped, so only the wrapper can be
     * checked.
     */
    @POST("mobile/v1/mobile/sensorDevices/operationLog")
    Observable<HttpResult<Object>> doSensorOperationLog(@Body RequestBody requestBody);

    /**
     * Takes the same kind of raw body as doSensorOperationLog but on another route, and returns a
     * typed OptionsCMDResult.
     */
    @POST("sensorDevice/v1/sensorOperations")
    Observable<HttpResult<OptionsCMDResult>> doSensorOperationCMD(@Body RequestBody requestBody);


    /**
     * Sends the client id both as a path segment and alongside a separate caller-built body.
     */
    @PUT("auth/v1/app/clientId/{clientId}")
    Observable<HttpResult<Object>> changeGeTuiClientId(@Path("clientId") String clientId, @Body RequestBody requestBody);


    /**
     * Returns a DeployCheckResultBean, which differs from the DeployResultBean returned by the
     * deploy calls.
     */
    @POST("device/v1/deployment/deployCheck")
    Observable<HttpResult<DeployCheckResultBean>> doDeployCheck(@Body RequestBody requestBody);

    /**
     * Shares its sn path and AudioCallParamsInfo reply type with sendVoiceIntercomHeartbeat, whose
     * route extends this one with /heartbeat.
     */
    @POST("camera/api/device/v1/devices/{sn}/voiceIntercom")
    Observable<HttpResult<AudioCallParamsInfo>> getVoiceIntercom(@Path("sn") String sn, @Body RequestBody requestBody);

    /**
     * Each call sends one request per subscription; repeating it on a timer is up to the caller.
     */
    @POST("camera/api/device/v1/devices/{sn}/voiceIntercom/heartbeat")
    Observable<HttpResult<AudioCallParamsInfo>> sendVoiceIntercomHeartbeat(@Path("sn") String sn, @Body RequestBody requestBody);

    @Streaming
    @GET
    Observable<ResponseBody> downloadDeviceFirmwareFile(@Url String url);

    @POST("camera/common/image/v1/faceDetect/upload")
    Observable<HttpResult<FaceImageDetectRsp>> uploadImageWithFaceDetect(@Body MultipartBody multiParts);

    /**
     * The same MaterialDetail type is used both as the request and as the reply data.
     */
    @POST("fire/v1/material")
    Observable<HttpResult<MaterialDetail>> addMaterial(@Body MaterialDetail materialDetail);

    /**
     * Differs from addMaterial in using PUT and carrying the id in the path; the bean still holds
     * the other fields.
     */
    @PUT("fire/v1/material/{id}")
    Observable<HttpResult<MaterialDetail>> updateMaterial(@Path("id") String id, @Body MaterialDetail materialDetail);

    /**
     * Deletion uses POST with a caller-built body rather than an HTTP DELETE, unlike
     * removeCustomerTag and delFileFromServer.
     */
    @POST("fire/v1/material/delete")
    Observable<HttpResult<Object>> deleteMaterials(@Body RequestBody requestBody);

    /**
     * All filters are nullable and dropped when null. isInspectionPoint is a String, so the caller
     * decides its textual form.
     */
    @GET("fire/v1/material/page")
    Observable<HttpResult<ResponseListBase<MaterialManagementListBean>>> queryMaterialManagementList(@Query("page") Integer page, @Query("size") Integer size,
                                                                                                     @Query("search") String search, @Query("materialTypeId") String materialTypeId,
                                                                                                     @Query("isInspectionPoint") String isInspectionPoint);

    /**
     * The list wrapper holds plain strings, so each element must be a JSON string in the reply.
     */
    @GET("fire/v1/material/tags")
    Observable<HttpResult<ResponseListBase<String>>> getMaterialTags();

    @GET("fire/v1/appRisk/riskStat")
    Observable<HttpResult<HiddenDangerCount>> queryHiddenDangerCount();

    /**
     * The map is serialized as the request body by the converter; a Map<String, Object> lets
     * values of mixed types sit in one body.
     */
    @POST("device/v1/deployment/readyCheck")
    Observable<HttpResult<Object>> checkDeviceDeployReady(@Body Map<String, Object> options);

    /**
     * Takes the same kind of map body as checkDeviceDeployReady on a different route.
     */
    @POST("device/v1/deployment/checkCameraReady")
    Observable<HttpResult<Object>> checkCameraReady(@Body Map<String, Object> options);

    /**
     * Only the sn path segment carries data; no body parameter is declared.
     */
    @POST("device/v1/deployment/checkSssPairReady/{sn}")
    Observable<HttpResult<Object>> checkSssPairReady(@Path("sn") String sn);

    /**
     * PUT with the serial number in the path and a caller-built body.
     */
    @PUT("mobile/v1/mobile/devices/{sn}/deployInfo")
    Observable<HttpResult<Object>> modifyDeployInfo(@Path("sn") String sn, @Body RequestBody requestBody);

    @PUT("device/v1/smallSecurity/{sn}/armed")
    Observable<HttpResult<Object>> updateArmedInfo(@Path("sn") String sn, @Body RequestBody requestBody);

    /**
     * The Java name deviceId is bound to {id}. The reboot is addressed by the path alone.
     */
    @POST("camera/common/gb/device/v1/devices/{id}/reboot")
    Observable<HttpResult<Object>> nationCameraReboot(@Path("id") String deviceId);

    /**
     * Uses the {gb_device_id} placeholder, matching cameraControlPosition and
     * updateNationalCameraChannel.
     */
    @POST("camera/common/gb/device/v1/devices/{gb_device_id}/update")
    Observable<HttpResult<Object>> updateNationalCameraInfo(@Path("gb_device_id") String gbDeviceId, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("camera/common/gb/device/v1/devices/{gb_device_id}/channelSync")
    Observable<HttpResult<NationalCameraChannelInfo>> updateNationalCameraChannel(@Path("gb_device_id") String gbDeviceId);

    /**
     * Alarm operations go through the alarm service route, not the mobile alarm routes used by
     * getAlarmDetail.
     */
    @PUT("alarm/v1/alarms/{id}/operate")
    Observable<HttpResult<Object>> operateAlarmProgress(@Path("id") String id, @Body RequestBody requestBody);

    /**
     * The binding data is built entirely by the caller as a raw body.
     */
    @POST("space/v1/spaces/bind")
    Observable<HttpResult<Object>> modifyDeploySpace(@Body RequestBody requestBody);

    /**
     * v1 returns SpaceDetailBean items while the v2 route at checkSpaces returns SpaceItem, so the
     * two versions are parsed with different beans.
     */
    @POST("space/v1/spaces/many")
    Observable<HttpResult<ResponseListBase<SpaceDetailBean>>> getManySpaces(@Body RequestBody requestBody);

    @POST("space/v2/spaces/many")
    Observable<HttpResult<ResponseListBase<SpaceItem>>> checkSpaces(@Body RequestBody requestBody);

    /**
     * The registered person id is the only input, carried in the path.
     */
    @GET("elderCare/v1/carePersons/registeredPerson/{registeredPersonId}")
    Observable<HttpResult<CarePersonInfo>> getCarePersonInfo(@Path("registeredPersonId") String registeredPersonId);

    /**
     * Overloaded with the v2 method below. Java picks the overload by argument count, and each one
     * targets a different API version.
     */
    @GET("space/v1/spaces/spaceTree")
    Observable<HttpResult<SpaceListResult>> getSpaceTree();

    /**
     * A null parentId drops the query, so the v2 tree is then requested unfiltered.
     */
    @GET("space/v2/spaces/spaceTree")
    Observable<HttpResult<SpaceListResult>> getSpaceTree(@Query("parentId") String parentId);

    /**
     * Overload on the mobile route, keyed by a virtual person id.
     */
    @GET("mobile/v1/mobile/personnelFiles/fromVirtual/{virtualPersonId}")
    Observable<HttpResult<PersonalFileInfo>> getPersonalFilesDetailInfo(@Path("virtualPersonId") String virtualPersonId);

    /**
     * Overload on a different service route that also sends a type query; a null type is omitted.
     * Both overloads return PersonalFileInfo.
     */
    @GET("digitalProperty/v1/personnelFiles/fromID/{id}")
    Observable<HttpResult<PersonalFileInfo>> getPersonalFilesDetailInfo(@Path("id") String id, @Query("type") String type);

    /**
     * The face id goes in the path and three optional filters go in the query; a null captureTime
     * is left out rather than sent as 0.
     */
    @GET("mobile/v2/mobile/cameraDevices/{faceId}/identification")
    Observable<HttpResult<PersonalFileInfo>> getPersonalFileInfo(@Path("faceId") String faceId, @Query("sn") String sn,
                                                                 @Query("virtualPersonId") String virtualPersonId,
                                                                 @Query("captureTime") Long captureTime);

    /**
     * This person-tag route and the vehicle one at 610 both take caller-built bodies and return
     * untyped data.
     */
    @POST("digitalProperty/v1/tags/custom")
    Observable<HttpResult<Object>> addCustomerTag(@Body RequestBody requestBody);

    @POST("digitalProperty/v1/vehicleFiles/tags/custom")
    Observable<HttpResult<Object>> addVehicleCustomerTag(@Body RequestBody requestBody);

    @HTTP(method = "DELETE", path = "digitalProperty/v1/tags/custom", hasBody = true)
    Observable<HttpResult<Object>> removeCustomerTag(@Body RequestBody requestBody);

    @HTTP(method = "DELETE", path = "digitalProperty/v1/vehicleFiles/tags/custom", hasBody = true)
    Observable<HttpResult<Object>> removeVehicleCustomerTag(@Body RequestBody requestBody);

    @GET("profile/v1/myFavorite/statistic")
    Observable<HttpResult<CollectStatisticInfo>> getCollectionStatistic();

    /**
     * page, size and favoriteType are primitive ints and always sent; only a null search is
     * omitted.
     */
    @GET("profile/v1/myFavorite/list")
    Observable<HttpResult<ResponseListBase<CollectionBean>>> getCollectionList(@Query("page") int page, @Query("size") int size,
                                                                               @Query("favoriteType") int favoriteType, @Query("search") String search);

    /**
     * page and size are primitives, while a null search is dropped.
     */
    @GET("mobile/v1/mobile/alarms/favorite")
    Observable<HttpResult<ResponseListBase<AlarmListItem>>> getCollectionAlarmList(@Query("page") int page, @Query("size") int size,
                                                                                   @Query("search") String search);


    /**
     * Returns the same CameraFaceListBean element type as the capture queries, so one list adapter
     * can show both.
     */
    @POST("mobile/v1/mobile/personnelFileFaces")
    Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraAllFaceList(@Body RequestBody requestBody);

    /**
     * Returns the created CollectionBean.
     */
    @POST("profile/v1/myFavorite")
    Observable<HttpResult<CollectionBean>> addMyFavorite(@Body RequestBody requestBody);

    @HTTP(method = "DELETE", path = "profile/v1/myFavorite/{id}")
    Observable<HttpResult<Object>> cancelMyFavorite(@Path("id") String id);

    @GET("device/v1/deviceConfig")
    Observable<HttpResult<DeviceConfigBean>> getSensorDeviceConfig();

    /**
     * This query map is not marked encoded, so Retrofit percent-encodes its keys and values; a
     * null key or value throws.
     */
    @GET("device/v1/devices")
    Observable<HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>> getProtectionAreaRelationDeviceList(@QueryMap Map<String, String> options);

    /**
     * Same map rules as getProtectionAreaRelationDeviceList.
     */
    @GET("mobile/v1/mobile/cameraDevices/security")
    Observable<HttpResult<ResponseListBase<ProtectionRelationCameraInfo>>> getProtectionAreaRelationCameraList(@QueryMap Map<String, String> options);

    /**
     * The literal segment "live.m3u8" sits before {sn}, so the serial number becomes the segment
     * after it; the options map is encoded by Retrofit.
     */
    @GET("camera/common/static/v1/video/live.m3u8/{sn}")
    Observable<HttpResult<PlaybackRsp>> getPlaybackByTime(@Path("sn") String sn, @QueryMap Map<String, String> options);

    /**
     * Same path prefix as getPlaybackByTime, with a fixed trailing segment after {sn}.
     */
    @GET("camera/common/static/v1/video/live.m3u8/{sn}/recordExistDays")
    Observable<HttpResult<PlaybackCalendarRsp>> getPlaybackInCalendar(@Path("sn") String sn, @QueryMap Map<String, String> options);

    /**
     * captureTime is a primitive long and is always sent. It returns a single PlaybackRsp, unlike
     * getRecordByAlarmId, which returns a list.
     */
    @GET("camera/common/static/v1/video/live.m3u8/{sn}/captureVideo")
    Observable<HttpResult<PlaybackRsp>> getRecordByTime(@Path("sn") String sn, @Query("captureTime") long captureTime);

    /**
     * A GET with no inputs.
     */
    @GET("auth/v1/lslogout")
    Observable<HttpResult<Object>> doLoginOut();

    /**
     * The options map is encoded by Retrofit; null entries throw.
     */
    @GET("fire/v1/inspectionAppTask/list")
    Observable<HttpResult<ResponseListBase<EleCheckListItem>>> getEleCheckList(@QueryMap Map<String, String> options);

    @GET("fire/v1/inspectionType/detail/{id}")
    Observable<HttpResult<EleCheckPointIntroduce>> getEleCheckPointIntroduce(@Path("id") String id);

    @GET("fire/v1/inspectionAppTask/detailInspection/{id}")
    Observable<HttpResult<EleCheckPointResult>> getEleCheckPointResult(@Path("id") String id);

    /**
     * Returns the same EleCheckPointResult type as getEleCheckPointResult, but from a route that
     * takes an extra nfcCode query; a null nfcCode is omitted.
     */
    @GET("fire/v1/inspectionAppTask/taskDetail/{id}")
    Observable<HttpResult<EleCheckPointResult>> checkTaskCheckResult(@Path("id") String id, @Query("nfcCode") String nfcCode);

    @GET("fire/v1/inspectionAppTask/detail/{id}")
    Observable<HttpResult<EleCheckTaskDetail>> getEleCheckTaskDetail(@Path("id") String id);

    /**
     * The PUT's reply data is typed as an EleCheckTaskPoint.
     */
    @PUT("fire/v1/inspectionAppTask/{id}")
    Observable<HttpResult<EleCheckTaskPoint>> submitEleCheckResult(@Path("id") String id, @Body RequestBody requestBody);

    /**
     * The typed request bean is serialized by the converter.
     */
    @POST("camera/api/user/v1/favoritePictures")
    Observable<HttpResult<Object>> addFavoritePictures(@Body AddFavoritePicturesReq addFavoritePicturesReq);

    @GET("auth/v1/merchant/server/experts")
    Observable<HttpResult<ServiceExpertInfo>> getExpertsInfo();

    @GET("auth/v1/merchant/servers")
    Observable<HttpResult<ResponseListBase<ServiceListModel>>> getServiceList();

    @GET("auth/v1/merchant/server/days")
    Observable<HttpResult<ServiceDayModel>> getServiceDays();

    @GET("admin/v2/onduty/person/today")
    Observable<HttpResult<ServiceDutyPeopleResult>> getServiceDutyList();

    /**
     * This config route and the one at 697 share a prefix and differ in the last segment and the
     * reply type.
     */
    @GET("sensorDevice/v1/mobile/config/types/{type}")
    Observable<HttpResult<DeviceModelInfo>> getDeviceModelInfo(@Path("type") String type);

    @GET("sensorDevice/v1/mobile/config/categories/{category}")
    Observable<HttpResult<DeviceTypeInfo>> getDeviceTypeInfo(@Path("category") String category);

    /**
     * This route and getDeviceDetail at 706 both return DeviceInfoBean, so the bean must accept
     * the fields of both replies.
     */
    @GET("device/v1/deployment/sensorStatus/{sn}")
    Observable<HttpResult<DeviceInfoBean>> getSensorStatus(@Path("sn") String sn);

    /**
     * The app_key path value is percent-encoded. Any of the four query values left null is omitted
     * from the URL rather than sent empty.
     */
    @GET("auth/v1/app/loginByBio/{app_key}")
    Observable<HttpResult<LoginRsp>> loginByBio(@Path("app_key") String app_key, @Query("mobile") String mobile, @Query("merchantId") String merchantId, @Query("clientId") String clientId, @Query("signature") String signature);

    @GET("sensorDevice/v1/mobile/sensorDevices/{sn}")
    Observable<HttpResult<DeviceInfoBean>> getDeviceDetail(@Path("sn") String sn);

    /**
     * Both time bounds are primitive longs, so both are always sent; callers cannot leave a bound
     * open as they can with the Long versions elsewhere.
     */
    @GET("statistics/v1/statistics/sensorDevices/{sn}/events")
    Observable<HttpResult<DeviceEventResult>> getDeviceEventInfo(@Path("sn") String sn,
                                                                 @Query("startTime") long startTime,
                                                                 @Query("endTime") long endTime);

    /**
     * page, size and both times are wrappers, so each may be null and is then left out.
     */
    @GET("mobile/v1/mobile/sensorDevices/data/list/{sn}")
    Observable<HttpResult<ResponseListBase<DeviceHistoryItemBean>>> getDeviceHistoryList(@Path("sn") String sn,
                                                                                         @Query("page") Integer page,
                                                                                         @Query("size") Integer size,
                                                                                         @Query("startTime") Long startTime,
                                                                                         @Query("endTime") Long endTime);

    /**
     * A pre-encoded query map: callers percent-encode keys and values themselves.
     */
    @GET("mobile/v1/mobile/sensorDevices")
    Observable<HttpResult<ResponseListBase<CityDeviceListInfo>>> getCityDeviceList(@QueryMap(encoded = true) Map<String, String> queryMap);

    /**
     * page and size are primitive ints and always sent; a null search is omitted.
     */
    @GET("sensorDevice/v1/sensorDevices/{sn}/relationDevices")
    Observable<HttpResult<ResponseListBase<DeviceInfoBean>>> getRelationDevices(@Path("sn") String sn,
                                                                                @Query("page") int page,
                                                                                @Query("size") int size,
                                                                                @Query("search") String search);

    /**
     * Shares the pre-encoded map rule; the caller builds the map already encoded.
     */
    @GET("statistics/v1/statistics/sensorDevices/status")
    Observable<HttpResult<CityDeviceEventStatisticsInfo>> getCityDeviceStatisticsInfo(@QueryMap(encoded = true) Map<String, String> queryMap);

    /**
     * Like getCityDeviceStatisticsInfo, this takes a pre-encoded map; only the route and reply
     * type differ.
     */
    @GET("statistics/v1/statistics/sensorDevices/networkStatus")
    Observable<HttpResult<CityDeviceNetStatisticsInfo>> getCityDeviceNetStatisticsInfo(@QueryMap(encoded = true) Map<String, String> queryMap);

    /**
     * The id goes in the path and the changes go in a caller-built body.
     */
    @PUT("digitalProperty/v1/personnelFiles/{id}")
    Observable<HttpResult<Object>> modifyPersonalIdentity(@Path("id") String id, @Body RequestBody requestBody);

    @PUT("digitalProperty/v1/vehicleFiles/{id}/tags")
    Observable<HttpResult<Object>> modifyVehicleTags(@Path("id") String id, @Body RequestBody requestBody);


    /**
     * Its query parameters are the same as getAlarmTypeCount's, so both can be fed from one filter
     * state; null values are left out.
     */
    @GET("statistics/v1/statistics/alarms/counts")
    Observable<HttpResult<AlarmStatisticsInfo>> getAlarmStatisticsInfo(@Query("merchantId") String merchantId,
                                                                       @Query("startTime") Long startTime,
                                                                       @Query("endTime") Long endTime);

    @GET("statistics/v1/statistics/alarms/typeCounts")
    Observable<HttpResult<ResponseListBase<AlarmTypeCountBean>>> getAlarmTypeCount(@Query("merchantId") String merchantId,
                                                                                   @Query("startTime") Long startTime,
                                                                                   @Query("endTime") Long endTime);

    /**
     * Primitive page and size are always sent. sort is declared as Object, so Retrofit converts it
     * to text through a registered string converter or, failing that, toString(), and a null sort
     * is omitted.
     */
    @GET("mobile/v1/mobile/alarms")
    Observable<HttpResult<ResponseListBase<AlarmListItem>>> getAlarmList(@Query("merchantId") String merchantId,
                                                                         @Query("personId") String personId,
                                                                         @Query("actionType") String actionType,
                                                                         @Query("status") String status,
                                                                         @Query("page") int page,
                                                                         @Query("size") int size,
                                                                         @Query("search") String search,
                                                                         @Query("sort") Object sort,
                                                                         @Query("startTime") Long startTime,
                                                                         @Query("endTime") Long endTime);


    @GET("mobile/v1/mobile/alarms/{id}")
    Observable<HttpResult<AlarmDetailInfo>> getAlarmDetail(@Path("id") String id);

    /**
     * The same {id} as getAlarmDetail, returning its timeline type instead.
     */
    @GET("mobile/v1/mobile/alarms/{id}/timeline")
    Observable<HttpResult<AlarmTimeLineInfo>> getAlarmTimeLine(@Path("id") String id);

    /**
     * Sets the Authorization header for this request from the argument; a null value leaves the
     * header off.
     */
    @GET("auth/v1/selectMerchant")
    Observable<HttpResult<SimpleMerchantInfo>> selectMerchant(@Header("Authorization") String header);

    @POST("clientapp/v1/clientweb/register/verify")
    Observable<HttpResult<Object>> accessControlApprove(@Body RequestBody requestBody);

    /**
     * The Java name visitId is bound to {id}.
     */
    @GET("clientapp/v1/clientweb/register/verify/detail/{id}")
    Observable<HttpResult<AccessControlRegisterDetailInfo>> getAccessControlPersonRegisterInfo(@Path("id") String visitId);

    /**
     * The reply data is a VisitorListInfo, the same type as the elements of getVisitorList.
     */
    @POST("enter/v1/enter/visitor/admin")
    Observable<HttpResult<VisitorListInfo>> addVisitor(@Body AddVisitorReq visitor);

    /**
     * The options map is percent-encoded by Retrofit.
     */
    @GET("enter/v1/enter/visitor/list")
    Observable<HttpResult<ResponseListBase<VisitorListInfo>>> getVisitorList(@QueryMap Map<String, String> options);

    /**
     * Sends the command as a GET with the action as a query value; a null action is dropped.
     */
    @GET("enter/v1/enter/lf/{id}/cmd")
    Observable<HttpResult<Object>> doSmartLockOpen(@Path("id") String deviceId,
                                                   @Query("action") String action);

    @GET("enter/v1/enter/lf/app/device/devices")
    Observable<HttpResult<ResponseListBase<AccessControlListInfo>>> getAccessControlList(@QueryMap Map<String, String> options);

    /**
     * The map is serialized as the request body, not the query.
     */
    @POST("enter/v1/enter/lf/deployment/step")
    Observable<HttpResult<Object>> sendLockDeployStep(@Body Map<String, String> options);

    /**
     * Shares its URL with getPassRecordStatisticsInfo. The query keys are written in declaration
     * order, and the reply is parsed as SmartLockAccessLog.
     */
    @GET("enter/v1/accessLog/logStat")
    Observable<HttpResult<SmartLockAccessLog>> getSmartLockAccessLog(@Query("deviceSn") String deviceSn,
                                                                     @Query("deviceDirection") String deviceDirection,
                                                                     @Query("startTime") Long startTime,
                                                                     @Query("endTime") Long endTime);

    /**
     * Same route as getSmartLockAccessLog with an extra passMode key and a different reply bean;
     * null values are omitted.
     */
    @GET("enter/v1/accessLog/logStat")
    Observable<HttpResult<PassRecordResult>> getPassRecordStatisticsInfo(@Query("startTime") Long startTime,
                                                                          @Query("endTime") Long endTime,
                                                                          @Query("deviceSn") String deviceSn,
                                                                          @Query("passMode") String passMode,
                                                                          @Query("deviceDirection") String deviceDirection);

    @GET("enter/v1/accessLog/devicePage")
    Observable<HttpResult<ResponseListBase<SmartLockListBean>>> getSmartLockList(@Query("page") Integer page,
                                                                                 @Query("size") Integer size);

    /**
     * Map<String, Object> values are turned into query text through a string converter or
     * toString(); null keys or values throw.
     */
    @GET("enter/v1/accessLog/personList")
    Observable<HttpResult<ResponseListBase<AccessControlRecordListBean>>> getPersonalFilesAccessControlRecord(@QueryMap Map<String, Object> options);

    /**
     * All four filters are nullable and are omitted when null.
     */
    @GET("clientapp/v1/clientweb/register/verify/applies")
    Observable<HttpResult<ResponseListBase<SmartLockApprovalListBean>>> getSmartLockApprovalList(@Query("status") String status,
                                                                                                 @Query("search") String search,
                                                                                                 @Query("page") Integer page,
                                                                                                 @Query("size") Integer size);

    @GET("clientapp/v1/clientweb/register/verify/toVerifyCount")
    Observable<HttpResult<SmartLockVerifyCountData>> getSmartLockVerifyCount();

    @GET("risk/v1/riskType/selectlist")
    Observable<HttpResult<ResponseListBase<HiddenDangerTypeListBean>>> queryHiddenDangerTypeList();

    /**
     * All four filters are optional and are dropped when null.
     */
    @GET("fire/v1/appRisk/list")
    Observable<HttpResult<ResponseListBase<HiddenDangerListBean>>> queryHiddenDangerList(@Query("page") Integer page,
                                                                                         @Query("size") Integer size,
                                                                                         @Query("riskTypeId") String riskTypeId,
                                                                                         @Query("riskState") String riskState);

    @GET("fire/v1/appRisk/detail/{id}")
    Observable<HttpResult<HiddenDangerDetailInfo>> getHiddenDangerDetailInfo(@Path("id") String id);

    /**
     * The id names a hidden danger record; the timeline arrives as a list wrapper of
     * HiddenDangerTimeLineItem.
     */
    @GET("fire/v1/appRisk/timeline/{id}")
    Observable<HttpResult<ResponseListBase<HiddenDangerTimeLineItem>>> getHiddenDangerTimeLine(@Path("id") String id);

    @GET("fire/v1/appRisk/statDetail")
    Observable<HttpResult<HiddenDangerTypeCount>> queryHiddenDangerTypeCount();

    /**
     * The same HiddenDangerTemplateDetailInfo type is sent as the body and returned as data,
     * matching what getHiddenDangerTemplate reads.
     */
    @POST("risk/v1/risk")
    Observable<HttpResult<HiddenDangerTemplateDetailInfo>> uploadHiddenDanger(@Body HiddenDangerTemplateDetailInfo requestBody);

    @GET("risk/v1/riskType/detail/{id}")
    Observable<HttpResult<HiddenDangerTemplateDetailInfo>> getHiddenDangerTemplate(@Path("id") String id);

    @GET("mobile/v1/mobile/cameraCaptures/config")
    Observable<HttpResult<CameraCapturesConfigResult>> getCameraCapturesConfig();

    /**
     * A null authApproverId omits the query rather than failing, whereas the path-based approver
     * calls at 865 to 877 throw on null.
     */
    @GET("auth/v2/dataAuth/approver/queryDataAuth")
    Observable<HttpResult<AuthDataQueryInfo>> getAuthDataDetailInfo(@Query("authApproverId") String authApproverId);

    @GET("auth/v1/dataAuth/securityUsers")
    Observable<HttpResult<ResponseListBase<AdminUserInfo>>> getAdminUserList();

    @GET("auth/v2/dataAuth/setting")
    Observable<HttpResult<AdminDataAuthData>> getAdminDataAuthSetting();

    @POST("auth/v1/dataAuth/sendSms")
    Observable<HttpResult<Object>> sendAdminSms(@Body RequestBody requestBody);

    @GET("auth/v2/dataAuth/approver/detail/{authApproverId}")
    Observable<HttpResult<AuthApproveDetailInfo>> getAuthApproveDetail(@Path("authApproverId") String authApproverId);

    @GET("auth/v2/dataAuth/approver/smsCode/{authApproverId}")
    Observable<HttpResult<Object>> sendAuthApproveSms(@Path("authApproverId") String authApproverId);

    /**
     * The approver id is in the path and the caller-built body carries the rest.
     */
    @PUT("auth/v2/dataAuth/approver/audit/{authApproverId}")
    Observable<HttpResult<Object>> submitAuthApprove(@Path("authApproverId") String authApproverId, @Body RequestBody requestBody);

    /**
     * The options map is encoded by Retrofit.
     */
    @GET("auth/v2/dataAuth/approver/list")
    Observable<HttpResult<ResponseListBase<ApproveListInfo>>> getMyApproveList(@QueryMap Map<String, String> options);

    @PUT("auth/v2/dataAuth/approver/use/{authApproverId}")
    Observable<HttpResult<Object>> useMyApprove(@Path("authApproverId") String authApproverId, @Body RequestBody requestBody);

    @POST("auth/v2/dataAuth/approver/apply")
    Observable<HttpResult<Object>> applyAuthDada(@Body RequestBody requestBody);

    @GET("alarm/v1/alarms/config")
    Observable<HttpResult<AlarmConfigInfo>> getAlarmConfig();

    @GET("alarm/v1/alarms/{id}/cameras")
    Observable<HttpResult<AlarmCameras>> getAlarmCameras(@Path("id") String id);

    /**
     * The sns list repeats its key per element. For example, ["s1","s2"] gives sns=s1&sns=s2. A
     * null list or null times are omitted.
     */
    @GET("camera/api/statistic/v1/resources/summary/gender")
    Observable<HttpResult<IndentifyCountInfo>> getIndentifyCount(@Query("sns") List<String> sns,
                                                                 @Query("startTime") Long startTime,
                                                                 @Query("endTime") Long endTime);

    /**
     * Returns the same IndentifyCountInfo type as getIndentifyCount from another route.
     */
    @GET("mobile/v1/mobile/cameraCaptures/statistics")
    Observable<HttpResult<IndentifyCountInfo>> getCaptureStatistics(@QueryMap Map<String, String> options);

    /**
     * This body query and the two at 900 and 903 all parse their results into CameraFaceListBean,
     * so that one bean type carries human, non-motor and motor vehicle records.
     */
    @POST("camera/api/daas/v1/body/queryBodies")
    Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraCapturesHumanList(@Body RequestBody requestBody);

    @POST("camera/api/daas/v1/non-motorVehicle/queryNon-motorVehicles")
    Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraCapturesNonVehicleList(@Body RequestBody requestBody);

    @POST("camera/api/daas/v1/motorVehicle/queryMotorVehicles")
    Observable<HttpResult<ResponseListBase<CameraFaceListBean>>> getCameraVehicleList(@Body RequestBody requestBody);

    /**
     * Combines a path value with an encoded query map; null map entries throw.
     */
    @GET("mobile/v1/mobile/cameraCaptures/fromMotorVehicleId/{motorVehicleId}")
    Observable<HttpResult<VehicleIdentifyRecordDetailInfo>> getVehicleIdentifyRecordDetail(@Path("motorVehicleId") String motorVehicleId,
                                                                                           @QueryMap Map<String, String> options);

    @GET("statistics/v1/statistics/mobile/dashboard/overview")
    Observable<HttpResult<HomeOverViewData>> getOverviewData(@Query("type") String type);

    /**
     * The leading slash resolves from the host root, dropping any path of the base URL.
     */
    @GET("/auth/v1/merchantTreeRel/merchantTreeList")
    Observable<HttpResult<ResponseListBase<ProjectFilterModel>>> getMerchantTreeList();

    @GET("auth/v1/init")
    Observable<HttpResult<SystemBannerModel>> getSystemBannerInfo();

    /**
     * The query map is encoded by Retrofit.
     */
    @GET("digitalProperty/v1/personnelFiles")
    Observable<HttpResult<ResponseListBase<PersonFilesListInfo>>> queryPersonFilesList(@QueryMap Map<String, String> queryMap);

    @GET("mobile/v1/mobile/personnelFiles/tags")
    Observable<HttpResult<ResponseListBase<String>>> queryPersonFilesTags();

    @GET("digitalProperty/v1/tags")
    Observable<HttpResult<PersonalTagConfig>> getPersonalTagConfig();

    @GET("fire/v1/materialtype/{id}")
    Observable<HttpResult<MaterialDetail>> getMaterialTypeDetail(@Path("id") String id);

    @GET("fire/v1/material/{id}")
    Observable<HttpResult<MaterialDetail>> getMaterialDetailInfo(@Path("id") String id);

    @GET("fire/v1/materialtype/selectlist")
    Observable<HttpResult<ResponseListBase<MaterialTypeBean>>> getMaterialTypeList();

    @GET("digitalProperty/v1/vehicleFiles/tags")
    Observable<HttpResult<VehicleTagsInfo>> getVehicleTagConfig();

    @GET("digitalProperty/v1/vehicleFiles/tags/mobile")
    Observable<HttpResult<ResponseListBase<String>>> getVehicleSearchTags();

    @GET("digitalProperty/v1/vehicleFiles/{id}")
    Observable<HttpResult<VehicleSearchDetailInfo>> getVehicleSearchDetail(@Path("id") String id);

    /**
     * The leading slash makes this route root-relative, unlike getVehicleSearchDetail, which
     * resolves under the base URL path.
     */
    @GET("/digitalProperty/v1/vehicleFiles")
    Observable<HttpResult<ResponseListBase<VehicleSearchListInfo>>> getVehicleSearchList(@QueryMap Map<String, String> queryMap);


    /**
     * start and end are nullable Longs and are omitted when null.
     */
    @GET("mobile/v1/mobile/personnelFiles/fromVirtual/{virtualPersonId}/companies")
    Observable<HttpResult<ResponseListBase<TogetherListBean>>> getPersonalFilesTogetherInfo(@Path("virtualPersonId") String virtualPersonId, @Query("start") Long start, @Query("end") Long end);

    @GET("groupdefense/v1/event/{id}")
    Observable<HttpResult<AlarmSimpleRecordResult>> getAlarmgGroupDefenseEventInfo(@Path("id") String id);

    /**
     * The alarm id is used to fetch recordings; this returns a list of PlaybackRsp, unlike
     * getRecordByTime.
     */
    @GET("alarm/v1/alarms/{id}/captureVideo")
    Observable<HttpResult<ResponseListBase<PlaybackRsp>>> getRecordByAlarmId(@Path("id") String id);

    /**
     * The three filters are Strings sent as given, and a null one is omitted.
     */
    @GET("digitalProperty/v1/roomFiles/{id}/monitor")
    Observable<HttpResult<RoomInfoMonitorResult>> getRoomFilesMonitor(@Path("id") String id,
                                                                      @Query("timeRangeType") String timeRangeType,
                                                                      @Query("startTime") String startTime,
                                                                      @Query("endTime") String endTime);


}
