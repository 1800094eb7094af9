/*
 * Mutable static fields shared across the app for device details, the client version and the
 * background location-upload flags.
 */
package com.melmelix.client;

/**
 * 
 * 项目全局变量
 */
public class ProjectGlobalVar {



    //系统参数
    public static String version = "";//服务器配置PPUSER版本号
    public static String brand = "";//手机品牌
    public static String id = "";//手机id
    public static String release = "";//手机的Android系统版本
    /**
     * Boxed Integer, so it stays null until some code assigns it.
     */
    public static Integer versionCode;//客户端版本
    public static String wxappid = "YOUR_WX_APP_ID";
    public static boolean isSendLocation = false;//是否是后台上传位置
    public static boolean isService = false;//后台上传位置服务是否启动
}
