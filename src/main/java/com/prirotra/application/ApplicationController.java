/*
 * Application subclass that, at process start, registers for push notifications, stores itself and
 * a main-thread Handler in static fields, then starts a location client that keeps reporting
 * position. Each location callback overwrites the static lat, lng and city, which other code reads
 * directly; until the first fix they keep their initial values. The order in onCreate matters:
 * initView must create the client before setLocationOption configures and starts it.
 */
package com.prirotra.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.prirotra.utils.LogUtils;

public class ApplicationController extends Application {
    private static ApplicationController applicationController;
    private static Handler mMainThreadHandler = null;
    public BDLocationListener myListener = new MyLocationListenner();
    private LocationClient mLocationClient = null;
    /**
     * Coordinates are kept as decimal text and read statically by other code; the listener
     * overwrites them on every fix.
     */
    public static String lat="30.123456";
    public static String lng="120.123456";
    public static String city = "";

    /**
     * 单例模式
     */
    public synchronized static ApplicationController getInstance() {
        return applicationController;
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Push setup runs before the singleton and handler are assigned, so nothing it triggers
        // synchronously may call getInstance or getMainHandler.
        initXG();
        applicationController = this;
        // Created on the main thread during onCreate, so anything posted to it runs on the main
        // looper.
        mMainThreadHandler = new Handler();
        // initView must come first, because setLocationOption dereferences mLocationClient and
        // calls start on it.
        initView();
        setLocationOption();
    }
    public void initView() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
    }
    public void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度定位模式
        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型为百度经纬度坐标
        int span = 5000;
        // A 5000 ms span makes the client request a fix every five seconds, so onReceiveLocation
        // fires repeatedly rather than once.
        option.setScanSpan(span);
        //设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);
        //需要地址信息
        option.setOpenGps(false);
        //不使用gps
        option.setLocationNotify(true);
        //当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);
        //需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);
        //不忽略缓存异常
        option.setEnableSimulateGps(false);
        //过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        //将配置好的LocationClientOption对象传递给LocationClient对象使用
        mLocationClient.start();
    }
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            city=bdLocation.getCity();
            // String concatenation turns the double into text through Double.toString, so
            // 120.123456 becomes "120.123456".
            lng = bdLocation.getLongitude() + "";
            lat = bdLocation.getLatitude() + "";
            LogUtils.getLogUtils().i(city + "\n" + lat + "\n" + lng);
        }
    }
    private void initXG() {
        Context context = getApplicationContext();
        XGPushManager.registerPush(context, "*");
        // The push service is started explicitly by an intent naming its class, alongside the
        // registration above.
        Intent service = new Intent(context, XGPushService.class);
        context.startService(service);
        XGPushConfig.getToken(this);
        LogUtils.getLogUtils().i("token=" + XGPushConfig.getToken(this));
    }
}
