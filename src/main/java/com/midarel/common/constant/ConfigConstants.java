/*
 * Keeps the lookup tables as public static maps filled by static blocks. Java runs these blocks in
 * text order when the class is first used, each one right after its map is created, so every table
 * is complete before any caller reads it. The maps are shared and mutable: the two getters return
 * the very same instances, so a change made through any reference is seen everywhere. Keys are
 * matched exactly, by equals: String codes are case-sensitive, and Integer-keyed tables miss a
 * lookup made with the code as text.
 */
package com.midarel.common.constant;

import com.midarel.common.R;
import com.midarel.common.model.WireMaterialDiameterValueModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The fixed code tables of the app: each map turns a code the server sends (or expects back in a
 * filter) into the text shown, in the order the filters list them. A code missing from a map is
 * not shown.
 */
public final class ConfigConstants {

    /**
     * Private and empty, so the class only holds static tables and is never instantiated.
     */
    private ConfigConstants() {
    }

    /**
     * Wire cross-sections in mm² offered by the initial configuration picker, with the current in
     * amperes one copper or aluminium wire of that size carries (laid in air, about 30 °C).
     */
    public static final LinkedHashMap<String, WireMaterialDiameterValueModel> MATERIAL_VALUE_MAP = new LinkedHashMap<>();

    static {
        // Keys are the size as text, so "1.5" must be looked up as that string. Insertion order
        // gives the picker fifteen sizes, from 1.5 up to 240 mm². In every row the first figure is
        // the larger, and both figures grow with the size: 19 and 15 at 1.5, 445 and 345 at 240.
        MATERIAL_VALUE_MAP.put("1.5", new WireMaterialDiameterValueModel(19, 15));
        MATERIAL_VALUE_MAP.put("2.5", new WireMaterialDiameterValueModel(26, 20));
        MATERIAL_VALUE_MAP.put("4", new WireMaterialDiameterValueModel(34, 27));
        MATERIAL_VALUE_MAP.put("6", new WireMaterialDiameterValueModel(44, 35));
        MATERIAL_VALUE_MAP.put("10", new WireMaterialDiameterValueModel(62, 49));
        MATERIAL_VALUE_MAP.put("16", new WireMaterialDiameterValueModel(85, 66));
        MATERIAL_VALUE_MAP.put("25", new WireMaterialDiameterValueModel(110, 86));
        MATERIAL_VALUE_MAP.put("35", new WireMaterialDiameterValueModel(138, 106));
        MATERIAL_VALUE_MAP.put("50", new WireMaterialDiameterValueModel(175, 135));
        MATERIAL_VALUE_MAP.put("70", new WireMaterialDiameterValueModel(215, 165));
        MATERIAL_VALUE_MAP.put("95", new WireMaterialDiameterValueModel(260, 200));
        MATERIAL_VALUE_MAP.put("120", new WireMaterialDiameterValueModel(300, 230));
        MATERIAL_VALUE_MAP.put("150", new WireMaterialDiameterValueModel(340, 260));
        MATERIAL_VALUE_MAP.put("185", new WireMaterialDiameterValueModel(385, 295));
        MATERIAL_VALUE_MAP.put("240", new WireMaterialDiameterValueModel(445, 345));
    }

    /**
     * 证件类型 (GA/T 517 codes).
     */
    public static final LinkedHashMap<String, String> CERTIFICATE_TYPE_MAP = new LinkedHashMap<>();

    static {
        // Twelve three-digit string codes; a lookup with the number 111 instead of "111" finds
        // nothing.
        CERTIFICATE_TYPE_MAP.put("111", "居民身份证");
        CERTIFICATE_TYPE_MAP.put("112", "临时居民身份证");
        CERTIFICATE_TYPE_MAP.put("113", "户口簿");
        CERTIFICATE_TYPE_MAP.put("114", "中国人民解放军军官证");
        CERTIFICATE_TYPE_MAP.put("115", "中国人民武装警察部队警官证");
        CERTIFICATE_TYPE_MAP.put("131", "工作证");
        CERTIFICATE_TYPE_MAP.put("133", "学生证");
        CERTIFICATE_TYPE_MAP.put("335", "机动车驾驶证");
        CERTIFICATE_TYPE_MAP.put("414", "普通护照");
        CERTIFICATE_TYPE_MAP.put("511", "台湾居民来往大陆通行证");
        CERTIFICATE_TYPE_MAP.put("516", "港澳居民来往内地通行证");
        CERTIFICATE_TYPE_MAP.put("990", "其他证件");
    }

    /**
     * 婚姻状况 (GB/T 2261.2 codes).
     */
    public static final LinkedHashMap<String, String> MARITAL_STATUS_MAP = new LinkedHashMap<>();

    static {
        // Both the general "20" and its finer codes "21" to "23" are listed, so either level of
        // detail finds a text.
        MARITAL_STATUS_MAP.put("10", "未婚");
        MARITAL_STATUS_MAP.put("20", "已婚");
        MARITAL_STATUS_MAP.put("21", "初婚");
        MARITAL_STATUS_MAP.put("22", "再婚");
        MARITAL_STATUS_MAP.put("23", "复婚");
        MARITAL_STATUS_MAP.put("30", "丧偶");
        MARITAL_STATUS_MAP.put("40", "离婚");
        MARITAL_STATUS_MAP.put("90", "未说明");
    }

    /**
     * 学历 (GB/T 4658 codes).
     */
    public static final LinkedHashMap<String, String> EDUCATION_STATUS_MAP = new LinkedHashMap<>();

    static {
        // The codes jump from "40" to "60"; only these eight are listed.
        EDUCATION_STATUS_MAP.put("10", "研究生");
        EDUCATION_STATUS_MAP.put("20", "大学本科");
        EDUCATION_STATUS_MAP.put("30", "大学专科");
        EDUCATION_STATUS_MAP.put("40", "中等职业教育");
        EDUCATION_STATUS_MAP.put("60", "普通高中");
        EDUCATION_STATUS_MAP.put("70", "初中");
        EDUCATION_STATUS_MAP.put("80", "小学");
        EDUCATION_STATUS_MAP.put("90", "其他");
    }

    /**
     * 民族 (GB 3304 codes).
     */
    public static final LinkedHashMap<String, String> NATION_MAP = new LinkedHashMap<>();

    static {
        // Fifty-six names in code order; the loop numbers them from 1.
        String[] nations = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族",
                "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族",
                "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族",
                "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族",
                "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族",
                "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"};
        for (int i = 0; i < nations.length; i++) {
            // Keys are zero-padded to two digits: index 0 becomes "01" for 汉族, index 9 becomes
            // "10", and index 55 becomes "56" for 基诺族. A lookup with an unpadded "1" misses.
            NATION_MAP.put(String.format("%02d", i + 1), nations[i]);
        }
    }

    /**
     * 性别; callers look some codes up in lower case.
     */
    public static final LinkedHashMap<String, String> genderMap = new LinkedHashMap<>();

    static {
        // Both keys are already lower case, so a lower-cased lookup of "Male" finds 男.
        genderMap.put("male", "男");
        genderMap.put("female", "女");
    }

    /**
     * 年龄段, the codes of constantlib's AlgGenderRangeType.
     */
    public static final LinkedHashMap<String, String> ageRangeMap = new LinkedHashMap<>();

    static {
        ageRangeMap.put("child", "儿童");
        ageRangeMap.put("youth", "青年");
        // Mixed-case keys such as "middleAge" and "oldAge" match only in that exact case.
        ageRangeMap.put("middleAge", "中年");
        ageRangeMap.put("oldAge", "老年");
    }

    /**
     * 肤色.
     */
    public static final LinkedHashMap<String, String> skinColor = new LinkedHashMap<>();

    static {
        // The same code words are keys in upperColorMap and the helmet group. Each table is read
        // on its own, so "yellow" gives 黄色 here and 黄色安全帽 in the helmet group.
        skinColor.put("yellow", "黄色");
        skinColor.put("white", "白色");
        skinColor.put("black", "黑色");
        skinColor.put("brown", "棕色");
    }

    /**
     * Camera attribute groups keyed by attribute name ("hat", "glass", "helmet"), each mapping the
     * codes of constantlib's AlgHatType, AlgGlassType and AlgHelmetType to their text. Feature tags
     * are written "group-code", e.g. "hat-noHat".
     */
    public static final HashMap<String, HashMap<String, String>> cameraSuperConfigMap = new HashMap<>();

    static {
        // The outer map is a plain HashMap, so its groups have no fixed order. Each inner map is a
        // LinkedHashMap behind the HashMap type, so a group's codes keep the order put here.
        HashMap<String, String> hat = new LinkedHashMap<>();
        hat.put("noHat", "未戴帽子");
        hat.put("hat", "戴帽子");
        hat.put("scraft", "戴围巾");
        cameraSuperConfigMap.put("hat", hat);
        HashMap<String, String> glass = new LinkedHashMap<>();
        glass.put("noGlass", "未戴眼镜");
        glass.put("glass", "戴眼镜");
        glass.put("sunglass", "戴墨镜");
        cameraSuperConfigMap.put("glass", glass);
        HashMap<String, String> helmet = new LinkedHashMap<>();
        // The same code means different things in different groups, and the group in a tag picks
        // the table: "hat-noHat" gives 未戴帽子, "helmet-noHat" gives 未戴安全帽. The code "hat" likewise
        // differs between the two groups.
        helmet.put("noHat", "未戴安全帽");
        helmet.put("orange", "橙色安全帽");
        helmet.put("red", "红色安全帽");
        helmet.put("yellow", "黄色安全帽");
        helmet.put("white", "白色安全帽");
        helmet.put("blue", "蓝色安全帽");
        helmet.put("otherHelmet", "其他颜色安全帽");
        helmet.put("other", "其他帽子");
        // Nine helmet codes in all, against three in each of the other groups.
        helmet.put("hat", "戴安全帽");
        cameraSuperConfigMap.put("helmet", helmet);
    }

    /**
     * 头部特征 filter of the person and non-motor-vehicle captures.
     */
    public static final LinkedHashMap<String, String> humanHeadFeatureMap = new LinkedHashMap<>();

    static {
        // The codes overlap those of the hat and glass groups, but this table is separate and is
        // read on its own.
        humanHeadFeatureMap.put("hat", "戴帽子");
        humanHeadFeatureMap.put("glass", "戴眼镜");
        humanHeadFeatureMap.put("sunglass", "戴墨镜");
        humanHeadFeatureMap.put("mask", "戴口罩");
        humanHeadFeatureMap.put("helmet", "戴头盔");
    }

    /**
     * 上身格纹.
     */
    public static final LinkedHashMap<String, String> upperTextureMap = new LinkedHashMap<>();

    static {
        upperTextureMap.put("pure", "纯色");
        upperTextureMap.put("stripe", "条纹");
        upperTextureMap.put("lattice", "格子");
        upperTextureMap.put("pattern", "图案");
        upperTextureMap.put("splice", "拼接");
    }

    /**
     * 上身颜色.
     */
    public static final LinkedHashMap<String, String> upperColorMap = new LinkedHashMap<>();

    static {
        // Eleven codes; insertion order puts black, white and gray ahead of the colours.
        upperColorMap.put("black", "黑色");
        upperColorMap.put("white", "白色");
        upperColorMap.put("gray", "灰色");
        upperColorMap.put("red", "红色");
        upperColorMap.put("orange", "橙色");
        upperColorMap.put("yellow", "黄色");
        upperColorMap.put("green", "绿色");
        upperColorMap.put("blue", "蓝色");
        upperColorMap.put("purple", "紫色");
        upperColorMap.put("brown", "棕色");
        upperColorMap.put("pink", "粉色");
    }

    /**
     * 下身类别.
     */
    public static final LinkedHashMap<String, String> lowerTypeMap = new LinkedHashMap<>();

    static {
        lowerTypeMap.put("trousers", "长裤");
        lowerTypeMap.put("shorts", "短裤");
        lowerTypeMap.put("skirt", "裙子");
    }

    /**
     * 随身物品.
     */
    public static final LinkedHashMap<String, String> personalBelongingsMap = new LinkedHashMap<>();

    static {
        personalBelongingsMap.put("backpack", "背包");
        personalBelongingsMap.put("handbag", "手提包");
        // The code "umbrella" is also a key of actionAnalyzerMap, as 撑伞; which map is read decides
        // the text, and here it is 雨伞.
        personalBelongingsMap.put("umbrella", "雨伞");
        personalBelongingsMap.put("luggage", "行李箱");
        personalBelongingsMap.put("cart", "手推车");
    }

    /**
     * 行为分析 of non-motor-vehicle riders.
     */
    public static final LinkedHashMap<String, String> actionAnalyzerMap = new LinkedHashMap<>();

    static {
        // Keys are camel case, such as "noHelmet" and "phoneCall", and match only in that exact
        // case.
        actionAnalyzerMap.put("manned", "载人");
        actionAnalyzerMap.put("noHelmet", "未戴头盔");
        actionAnalyzerMap.put("umbrella", "撑伞");
        actionAnalyzerMap.put("phoneCall", "打电话");
    }

    /**
     * 非机动车类型.
     */
    public static final LinkedHashMap<String, String> nonVehicleCategoryMap = new LinkedHashMap<>();

    static {
        nonVehicleCategoryMap.put("bicycle", "自行车");
        // "electricBicycle" is its own code, with its own text, and is not found by a lookup of
        // "bicycle".
        nonVehicleCategoryMap.put("electricBicycle", "电动车");
        nonVehicleCategoryMap.put("motorcycle", "摩托车");
        nonVehicleCategoryMap.put("tricycle", "三轮车");
    }

    /**
     * Kind of person cared for in the elderly-care alarms.
     */
    public static final LinkedHashMap<String, String> personTypeMap = new LinkedHashMap<>();

    static {
        personTypeMap.put("alone", "独居老人");
        personTypeMap.put("emptyNest", "空巢老人");
        personTypeMap.put("widowed", "孤寡老人");
        personTypeMap.put("disabled", "失能老人");
        personTypeMap.put("other", "其他");
    }

    /**
     * Role of a cared-for person's contact, looked up in lower case.
     */
    public static final LinkedHashMap<String, String> personContactMap = new LinkedHashMap<>();

    static {
        // All eight keys are lower case, as the lower-cased lookup needs, so "Son" finds 儿子 only
        // after lowering.
        personContactMap.put("son", "儿子");
        personContactMap.put("daughter", "女儿");
        personContactMap.put("spouse", "配偶");
        personContactMap.put("relative", "亲属");
        personContactMap.put("neighbor", "邻居");
        personContactMap.put("guardian", "监护人");
        personContactMap.put("community", "社区");
        personContactMap.put("other", "其他");
    }

    /**
     * 开门方式 of the access-control records.
     */
    public static final LinkedHashMap<Integer, String> accessControlPassModeMap = new LinkedHashMap<>();

    static {
        // Integer keys from 1 to 6. An int passed to get is boxed to Integer and found; the same
        // code as the string "1" is not.
        accessControlPassModeMap.put(1, "人脸识别");
        accessControlPassModeMap.put(2, "刷卡");
        accessControlPassModeMap.put(3, "密码");
        accessControlPassModeMap.put(4, "二维码");
        accessControlPassModeMap.put(5, "指纹");
        accessControlPassModeMap.put(6, "远程开门");
    }

    /**
     * Pass direction, looked up in upper case.
     */
    public static final LinkedHashMap<String, String> accessControlPassTypeMap = new LinkedHashMap<>();

    static {
        // Upper-case keys to match the upper-cased lookup: "in" becomes "IN" and gives 进门.
        accessControlPassTypeMap.put("IN", "进门");
        accessControlPassTypeMap.put("OUT", "出门");
    }

    /**
     * Kind of person in an access-control record.
     */
    public static final LinkedHashMap<Integer, String> accessControlPeopleTypeMap = new LinkedHashMap<>();

    static {
        // Integer keys 1 to 4, looked up in the same boxed-Integer form as the pass modes.
        accessControlPeopleTypeMap.put(1, "住户");
        accessControlPeopleTypeMap.put(2, "访客");
        accessControlPeopleTypeMap.put(3, "工作人员");
        accessControlPeopleTypeMap.put(4, "陌生人");
    }

    /**
     * Smart-lock network status.
     */
    public static final LinkedHashMap<String, String> smartLockListItemNetworkStatus = new LinkedHashMap<>();

    static {
        smartLockListItemNetworkStatus.put("online", "在线");
        smartLockListItemNetworkStatus.put("offline", "离线");
    }

    public static LinkedHashMap<String, String> getSmartLockListItemNetworkStatus() {
        // Returns the shared table itself, not a copy, so a caller that edits it changes it for
        // every reader.
        return smartLockListItemNetworkStatus;
    }

    /**
     * Smart-lock always-open mode: 0 off, 1 on.
     */
    public static final LinkedHashMap<Integer, String> smartLockListItemIsAlwaysOpening = new LinkedHashMap<>();

    static {
        // Integer keys: 0 gives 常闭 and 1 gives 常开. A Boolean true or false is a different key type
        // and finds neither.
        smartLockListItemIsAlwaysOpening.put(0, "常闭");
        smartLockListItemIsAlwaysOpening.put(1, "常开");
    }

    /**
     * 工单类型.
     */
    public static final LinkedHashMap<String, String> workOrderTypeConfig = new LinkedHashMap<>();

    static {
        workOrderTypeConfig.put("repair", "维修");
        workOrderTypeConfig.put("inspection", "巡检");
        workOrderTypeConfig.put("deploy", "安装");
        workOrderTypeConfig.put("alarm", "告警处置");
        // "hiddenDanger" is camel case and matches only in that form.
        workOrderTypeConfig.put("hiddenDanger", "隐患整改");
        workOrderTypeConfig.put("other", "其他");
    }

    public static LinkedHashMap<String, String> getWorkOrderTypeConfig() {
        // The same shared instance as the field, like getSmartLockListItemNetworkStatus.
        return workOrderTypeConfig;
    }

    /**
     * Hidden-danger risk type: the type icon and the shadow colour behind it.
     */
    public static final LinkedHashMap<Integer, Pair<Integer, Integer>> hiddenDangerTypeMap = new LinkedHashMap<>();

    static {
        // Each Pair holds the drawable resource first and the colour int second. A type outside 1
        // to 5 gets null from get, with neither icon nor colour.
        hiddenDangerTypeMap.put(1, new Pair<>(R.drawable.icon_hidden_danger_type_fire, 0x44E52C3E));
        hiddenDangerTypeMap.put(2, new Pair<>(R.drawable.icon_hidden_danger_type_electric, 0x44F2A516));
        hiddenDangerTypeMap.put(3, new Pair<>(R.drawable.icon_hidden_danger_type_gas, 0x44E57022));
        hiddenDangerTypeMap.put(4, new Pair<>(R.drawable.icon_hidden_danger_type_building, 0x442B6DE5));
        hiddenDangerTypeMap.put(5, new Pair<>(R.drawable.icon_hidden_danger_type_other, 0x44762CE5));
    }

    /**
     * Slice colours of the home statistics, one per entry in order.
     */
    public static final ArrayList<Integer> homeDataColors = new ArrayList<>();

    static {
        // Twelve colours at indices 0 to 11; ArrayList.get with index 12 or more throws. Hex
        // literals from 0x80000000 up are negative as Java ints, and they are boxed as such.
        homeDataColors.add(0xFF2B6DE5);
        homeDataColors.add(0xFF1DCCBB);
        homeDataColors.add(0xFFF2A516);
        homeDataColors.add(0xFFE52C3E);
        homeDataColors.add(0xFF762CE5);
        homeDataColors.add(0xFFE57022);
        homeDataColors.add(0xFF52CC7A);
        homeDataColors.add(0xFF329CFF);
        homeDataColors.add(0xFFFF6E7F);
        homeDataColors.add(0xFFFFC000);
        homeDataColors.add(0xFF82868C);
        homeDataColors.add(0xFF042A66);
    }

    /**
     * Condition of a device alarm rule, written before its threshold, e.g. "大于" 60℃.
     */
    public static final LinkedHashMap<String, String> alarmRuleMap = new LinkedHashMap<>();

    static {
        // "gt" and "gte" differ only by the equal case, 大于 against 大于等于, and likewise "lt" and
        // "lte".
        alarmRuleMap.put("gt", "大于");
        alarmRuleMap.put("gte", "大于等于");
        alarmRuleMap.put("lt", "小于");
        alarmRuleMap.put("lte", "小于等于");
        alarmRuleMap.put("eq", "等于");
    }

    /**
     * Building use of a space.
     */
    public static final LinkedHashMap<String, String> buildingConfig = new LinkedHashMap<>();

    static {
        buildingConfig.put("residential", "住宅");
        buildingConfig.put("office", "办公");
        buildingConfig.put("commercial", "商业");
        buildingConfig.put("industrial", "工业");
        buildingConfig.put("public", "公共建筑");
        buildingConfig.put("mixed", "综合");
    }

    /**
     * Merchant (site) type.
     */
    public static final LinkedHashMap<String, String> merchantType = new LinkedHashMap<>();

    static {
        merchantType.put("enterprise", "企业");
        merchantType.put("shop", "商铺");
        // The code "residential" is also a key of buildingConfig, where it reads 住宅; here it gives
        // 住宅小区.
        merchantType.put("residential", "住宅小区");
        merchantType.put("school", "学校");
        merchantType.put("hospital", "医院");
        merchantType.put("government", "机关单位");
        merchantType.put("other", "其他");
    }

    /**
     * A camera's TF card status, the codes of constantlib's TFCardStatus.
     */
    public static final LinkedHashMap<Integer, String> sdCardStatus = new LinkedHashMap<>();

    static {
        // Integer keys 0 to 6; only 2 is 正常, and each other code is a different state of the card.
        sdCardStatus.put(0, "不存在");
        sdCardStatus.put(1, "已损坏");
        sdCardStatus.put(2, "正常");
        sdCardStatus.put(3, "已满");
        sdCardStatus.put(4, "未格式化");
        sdCardStatus.put(5, "未挂载");
        sdCardStatus.put(6, "只读");
    }

    /**
     * A camera's network type, the codes of constantlib's DeviceNetWorkType.
     */
    public static final LinkedHashMap<Integer, String> netTypeMap = new LinkedHashMap<>();

    static {
        netTypeMap.put(0, "有线");
        netTypeMap.put(1, "WiFi");
        // Codes 2 and 3 both show 4G, so the text alone cannot tell them apart. A search of the
        // values for 4G meets 2 first, in insertion order.
        netTypeMap.put(2, "4G");
        netTypeMap.put(3, "4G");
    }
}
