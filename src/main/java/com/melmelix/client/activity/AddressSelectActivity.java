/*
 * Lets the user pick a location on a map and returns its latitude, longitude and address text to
 * the caller. The shared fields latitude, longitude and addressName are written by four sources:
 * the device location fix, a tap on a map point of interest, the end of a map drag (with reverse
 * geocoding for the text), and a result from the search screen. Every source except the drag
 * recentres the map through location(). The title bar's confirm button reads whatever those fields
 * hold when it is pressed. Location updates start only once fine-location permission is granted,
 * or straight away below Android 6.0.
 */
package com.melmelix.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.amap.api.services.core.LatLonPoint;
import com.melmelix.client.Common.CommonShare;
import com.melmelix.client.R;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

/**
 * 地址选择
 */

public class AddressSelectActivity extends NoTitleBaseActivity {

    /**
     * Request code for the fine-location permission prompt; onRequestPermissionsResult switches on
     * it.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private TitleBar titleBar;
    private MapView mapView;
    private BaiduMap baiduMa;
    private RelativeLayout rlt_search_hint;
    private TextView tvLocationCity, tv_address;
    private LocationClient mLocationClient;
    /**
     * Both coordinates stay 0 until a location fix, a point-of-interest tap, a finished drag or a
     * search result sets them, so confirming before any of these returns 0,0.
     */
    private double latitude = 0;//选择的地址的纬度
    private double longitude = 0;//选择的地址的经度
    /**
     * Only the reverse-geocode path checks for empty text before overwriting this; the other paths
     * assign it directly.
     */
    private String addressName = "";//选择的地址（地址+名称）

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addressselect);
        titleBar = (TitleBar) findViewById(R.id.addressSelect_titleBar);
        titleBar.setActivity(activity);
        mapView = (MapView) findViewById(R.id.addressSelect_mapView);
        rlt_search_hint = (RelativeLayout) findViewById(R.id.rlt_search_hint);
        tvLocationCity = (TextView) findViewById(R.id.tv_location_city);
        tv_address = (TextView) findViewById(R.id.tv_address);
    }

    @Override
    void setLinstener() {
        rlt_search_hint.setOnClickListener(this);
        tvLocationCity.setOnClickListener(this);
        titleBar.setMenuIvVisibility(false);
        titleBar.setMenuTvVisibility(true, "确定");
        // On confirm, the current selection is returned under two sets of keys, together with the
        // city id from CityLocationUtils, and the screen finishes with RESULT_OK.
        titleBar.setMenuTvLisetener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("addressName",addressName);
                // The map-publish screens of the main version read the same pick under these keys.
                intent.putExtra("searchLatlonPoint", new LatLonPoint(latitude, longitude));
                intent.putExtra("address", addressName);
                intent.putExtra("torder_city_id", CityLocationUtils.getCityId(activity));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        //获取baiduMap遍历对象
        baiduMa = mapView.getMap();
        baiduMa.setOnMapClickListener(onMapClickListener);
        //监听地图状态改变
        baiduMa.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // When a drag or zoom settles, the map centre becomes the selected point at once; the
            // address text follows only when the reverse geocoder answers.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                latitude = mapStatus.target.latitude;
                longitude = mapStatus.target.longitude;
                GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        String address = reverseGeoCodeResult.getAddress();
                        // An empty or null address leaves the previous addressName and label as
                        // they were, while latitude and longitude already hold the new centre.
                        if (!TextUtils.isEmpty(address)) {
                            addressName = address;
                            tv_address.setText(addressName);
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据经纬度定位
     *
     * @param latitude
     * @param longitude
     */
    private void location(double latitude, double longitude) {
        // Centres the map on the given point at zoom 18, then refreshes the label from the
        // addressName field rather than from the arguments.
        BaiduMap mBaidumap = mapView.getMap();
        LatLng cenpt = new LatLng(latitude, longitude);
//定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        mBaidumap.setMapStatus(mMapStatusUpdate);
        // runOnUiThread runs the label update at once when already on the UI thread and posts it
        // otherwise, so this method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_address.setText(addressName);
            }
        });
    }

    /**
     * 添加标记
     */
    private void addMark() {
        //清空地图
        baiduMa.clear();
        //创建LatLng经纬度
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_biaoji);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(12).draggable(true);
        //在地图上添加Marker，并显示
        baiduMa.addOverlay(option);
        //设置地图中心点
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        baiduMa.setMapStatus(u);
        addWindow();
    }

    /**
     * 给标记添加对话框
     */

    private void addWindow() {
        //创建InfoWindow展示点击效果
        TextView button = new TextView(getApplicationContext());
        button.setPadding(10, 10, 10, 10);
        button.setTextSize(14);
        button.setTextColor(activity.getResources().getColor(R.color.black));
        button.setBackgroundColor(activity.getResources().getColor(R.color.white));
        button.setText(addressName);
        //定义用于显示该InfoWindow的坐标点
        LatLng pt = new LatLng(latitude, longitude);
        //创建InfoWindow
        InfoWindow mInfoWindow = new InfoWindow(button, pt, -100);
        //显示InfoWindow
        baiduMa.showInfoWindow(mInfoWindow);
    }

    /**
     * 地图点击事件
     */
    private BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng point) {
        }

        // A point-of-interest tap takes the point's position and name as the selection and
        // recentres the map. A tap on blank map, handled in onMapClick, changes nothing.
        @Override
        public boolean onMapPoiClick(MapPoi poi) {
            //获取到指令点击的覆盖物的位置
            LatLng latLng = poi.getPosition();
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            // replace works on literal text and "\\" is one backslash, so every backslash in the
            // name is removed; for example a\b becomes ab.
            addressName = poi.getName().replace("\\", "");
            LogUtil.t("地理信息onMapPoiClick：" + latitude + "," + longitude + "," + addressName);
            location(latitude, longitude);
            return false;
        }
    };

    /**
     * 切换城市查询
     */
    private void searchByCityKeyword() {
    }

    @Override
    void initData() {
        // The listener is registered here, but the client starts only in InitLocation, after the
        // permission check in judgeVersion.
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new MyLocationListener());
        judgeVersion();
    }

    private void judgeVersion() {
        // Runtime permission checks apply from Android 6.0 (API 23); below that, location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
            } else {
                InitLocation();
            }
        } else {
            InitLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // An empty grantResults array counts as denied, so it shows the toast instead of
                // starting location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    InitLocation();
                } else {
                    ToastUtil.showToast(activity, "禁用定位权限后请无法定位当前城市，请在权限管理中打开");
                }
                break;
            default:
                break;
        }
    }

    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        /**
         * 可选，设置定位模式，默认高精度
         * LocationMode.Hight_Accuracy：高精度；
         * LocationMode. Battery_Saving：低功耗；
         * LocationMode. Device_Sensors：仅使用设备；
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        // Asks for address details along with the coordinates; the listener reads them through
        // getAddrStr and getCity.
        option.setAddrType("all");
        //设置定位参数
        mLocationClient.setLocOption(option);
        // 开启定位
        startLocation();
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // A client that is already running is stopped and started again instead of being left as
        // it is; a null client is ignored.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.start();
        } else if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location_city:
                // Request code 1001 pairs with the branch in onActivityResult that sets the title
                // from the saved city.
                Intent intent1 = new Intent();
                intent1.setClass(activity, CitySelectActivity.class);
                // type 3 keeps the pick as the current city, which the title and the search read
                intent1.putExtra("type", 3);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.rlt_search_hint:
                // Request code 1002 pairs with the branch that reads latitude, longitude, address
                // and city from the search screen's result.
                Intent intent = new Intent();
                intent.setClass(activity, AddressSelectSearchActivity.class);
                startActivityForResult(intent, 1002);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK from either child screen leaves the selection and title
        // unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            titleBar.setTitleText(CommonShare.getCity(activity));
            searchByCityKeyword();
        }else if(requestCode == 1002 && resultCode == Activity.RESULT_OK){
            // Missing coordinate extras default to 0, and the city from the search result replaces
            // the title set by the location fix.
            latitude = data.getDoubleExtra("latitude",0);
            longitude = data.getDoubleExtra("longitude",0);
            addressName = data.getStringExtra("address");
            location(latitude,longitude);
            titleBar.setTitleText(data.getStringExtra("city"));
        }
    }

    @Override
    protected void onDestroy() {
        // Each null check covers a destroy that happens before the client was created or before
        // the view was found.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline fixes are accepted. Any other type returns early and
            // leaves the client running, so with the 1000 ms scan span it tries again.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            // The first accepted fix stops the client, so the device position sets the selection
            // once, and later map moves are not overwritten by further fixes.
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            addressName = location.getAddrStr();
            final String city = location.getCity();
            // The city is also saved through CommonShare, the same store that onActivityResult
            // reads for the title after a city pick.
            CommonShare.saveCity(activity, city);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleBar.setTitleText(city);
                }
            });
            LogUtil.t("定位结束 onReceiveLocation：" + latitude + "," + longitude);
            // location() also refreshes the label with the address from this fix, through
            // runOnUiThread.
            location(latitude, longitude);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
