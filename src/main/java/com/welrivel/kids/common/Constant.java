/*
 * Shared constant values: page sizes for list requests, the name of a total-count header, and the
 * string codes used for content types, settings rows, review difficulty, ranking periods and
 * platform, plus the addresses of the terms and privacy pages.
 */
package com.welrivel.kids.common;

/**
 * Every member is a public static final field, so the class is used only for its values. The codes
 * are plain strings, and two of them must be the same string wherever they are compared, so
 * changing a value here changes what matches. Content types come in seven codes: audio, video,
 * picture book and flash card, plus three with a provider prefix.
 */
public class Constant {
    // 分页参数：大
    public static final int BIG_PAGE_SIZE = 100;
    // 分页参数：小
    public static final int PAGE_SIZE = 20;

    /**
     * Lower-case name of the header expected to carry a total item count with paged results; the
     * page sizes above are 20 for ordinary lists and 100 for large ones.
     */
    public static final  String TOTAL_COUNT_KEY = "x-total-count";

    // 课程类型：音频
    public static final String CONTENT_TYPE_AUDIO = "AUDIO";
    // 课程类型：视频
    public static final String CONTENT_TYPE_VIDEO = "VIDEO";
    // 课程类型: 绘本
    public static final String CONTENT_TYPE_PICTURE_BOOK = "PICTURE_BOOK";
    // 课程类型: 单词卡
    public static final String CONTENT_TYPE_FLASH_CARD = "FLASH_CARD";
    // 课程类型：百度音频
    public static final String CONTENT_TYPE_BAIDU_AUDIO = "BAIDU_AUDIO";
    // 课程类型：百度视频
    public static final String CONTENT_TYPE_BAIDU_VIDEO = "BAIDU_VIDEO";
    // 课程类型： 百度绘本
    public static final String CONTENT_TYPE_BAIDU_PICTURE_BOOK = "BAIDU_PICTURE_BOOK";
    // 可设置展示类型: 版本
    public static final String SETTING_ITEM_VERSION = "VERSION";
    // 可设置展示类型: 退出登录
    public static final String SETTING_ITEM_LOGOUT = "LOGOUT";
    // 可设置展示类型: 隐私政策
    public static final String SETTING_ITEM_PRIVACY = "PRIVACY";
    // 可设置展示类型: 服务条款
    public static final String SETTING_ITEM_PROTOCOL = "PROTOCOL";
    // 可设置展示类型: 注销账号
    public static final String SETTING_ITEM_DELETE_ACCOUNT = "DELETE_ACCOUNT";

    // 课程复习难度类型：简单
    public static final String REVIEW_RESULT_EASY = "EASY";
    // 课程复习难度类型：正常
    public static final String REVIEW_RESULT_NORMAL = "NORMAL";
    // 课程复习难度类型：困难
    public static final String REVIEW_RESULT_DIFFICULT = "DIFFICULT";

    // 排名类型：day
    public static final String RANK_TYPE_DAYS = "DAYS";
    // 排名类型：week
    public static final String RANK_TYPE_WEEK = "WEEK";
    // 排名类型：month
    public static final String RANK_TYPE_MONTH = "MONTH";
    // 排名类型：all
    public static final String RANK_TYPE_ALL = "ALL";

    // 服务条款
    public static final String SERVICE_PROTOCOL = "https://toolkit.example/tos";
    // 隐私政策
    public static final String PRIVACY_PROTOCOL = "https://toolkit.example/privacy-policy";
    // 儿童: 隐私政策
    public static final String CHILD_PROTOCOL = "https://toolkit.example/child-privacy-policy";
    // 平台类型：Apad
    public static final String PLATFORM_TYPE_APAD = "Apad";
    // 平台类型：Mini
    public static final String PLATFORM_TYPE_MINI = "Mini";
}
