/*
 * Shows a map of nearby guides, trip orders and sellers around a pin fixed at the screen centre,
 * and opens a detail panel for whichever marker is tapped. A one-shot location fix moves the
 * camera. Each time the camera stops, the pin jumps and getData queries the server at the new
 * centre with the current type filter. Each successful response bumps markerGeneration and redraws
 * three marker lists whose icons load asynchronously, so callbacks from an older response are
 * dropped. A marker click picks one of three detail requests by the marker's attached bean; each
 * fills its panel and measures distance from the device fix.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.adapter.LabelGuideInfoTypeAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.AccomPanyBean;
import com.melmelix.client.bean.GuideDetailsBean;
import com.melmelix.client.bean.NearbyBean;
import com.melmelix.client.bean.OrderDateilsBean;
import com.melmelix.client.bean.ShopsBean;
import com.melmelix.client.bean.Skill;
import com.melmelix.client.databinding.NearbyMapBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.MapDistanceUtils;
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.ViewBitmapUtils;
import com.melmelix.client.view.view.LostPopupTypeWindow;
import com.melmelix.client.view.weight.MyDialog;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own location source for the map: AMap calls activate and deactivate, and this class
 * runs the location client and forwards fixes to the map's listener. It also receives marker
 * clicks, and the view clicks registered in setListener arrive in onClick.
 */
public class NearbyMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnMarkerClickListener, LocationSource {
    NearbyMapBinding binding;
    /**
     * Centre of the next nearby query, sent as latitue and longitue; set from the camera target
     * when a camera move finishes and from each successful location fix.
     */
    private String latitue;
    private String longitude;
    /**
     * 添加的Marker
     */
    private Marker locationMarker;
    private MapView mapView;
    private AMap aMap;
    /**
     * Map-supplied callback that draws the location dot; non-null only between activate and
     * deactivate, and onLocationChanged ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * At most one location client exists at a time; deactivate destroys it and sets this to null
     * so the next activate builds a new one.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last parsed nearby response, replaced on each successful getData.
     */
    private NearbyBean nearbyBean;
    /**
     * Filter sent with every nearby query; empty means all types, and showPopupWindow sets it to
     * "", "1", "3" or "2".
     */
    private String type = "";
    LabelGuideInfoTypeAdapter mLabelAdapter;
    private ArrayList<Skill> mSkillList;
    GuideDetailsBean detailsBean;//向导详情
    OrderDateilsBean bean;//约单详情
    /**
     * Shared scratch descriptor overwritten by every icon callback; each callback sets it and uses
     * it at once on the main thread, before any other callback can replace it.
     */
    BitmapDescriptor bitmapDescriptor;//覆盖物
    /**
     * Markers currently on the map for each category; each add*Element method destroys and clears
     * its own list before the new response's markers are added.
     */
    private List<Marker> guideMarkers = new ArrayList<>();
    private List<Marker> orderMarkers = new ArrayList<>();
    private List<Marker> shopsMarkers = new ArrayList<>();
    /**
     * Counter bumped by each successful getData. Icon callbacks capture its value when they are
     * created and add nothing if it has changed since, so avatars that finish loading after a
     * newer response cannot put stale markers back.
     */
    private int markerGeneration;
    /**
     * Device position from the last successful fix, kept as strings; empty until then, and the
     * detail panels leave the distance text blank while either is empty.
     */
    private String latit = "";
    private String longit = "";

    @Override
    protected void initData() {
    }

    /**
     * Forwards onCreate to the MapView before init() asks it for the map, because the map object
     * comes from the MapView. The skill list of the guide panel is laid out as a three-column
     * grid.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(context, R.layout.activity_nearby_map);
        binding.titleBar.titlebarIcon.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarTitle.setText("附近服务");
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        StatusBarUtils.of(context).apply();
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();

        binding.guideSkillRv.setLayoutManager(new GridLayoutManager(context, 3));

        RecyclerViewSpaceItemDecorationForGridview itemDecoration = new RecyclerViewSpaceItemDecorationForGridview(3, getResources().getDimensionPixelSize(R.dimen.view_left_margin), false);
        binding.guideSkillRv.addItemDecoration(itemDecoration);
    }

    /**
     * Every listener is this activity, so all of these taps are routed through onClick by view id.
     */
    @Override
    protected void setListener() {
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
        binding.lyType.setOnClickListener(this);
        binding.lyGuide.setOnClickListener(this);
        binding.rlYuedan.setOnClickListener(this);
        binding.rlShangpin.setOnClickListener(this);
        binding.rlGuide.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
    }

    /**
     * Gets and configures the map only the first time; the listeners are set on every call. When
     * the map finishes loading the centre pin is added. Every time a camera move finishes, the pin
     * jumps, the camera target becomes the query centre and getData runs, so panning the map
     * refreshes the markers.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // startJumpAnimation logs and does nothing if onMapLoaded has not yet added the
                // pin.
                startJumpAnimation();
                latitue = cameraPosition.target.latitude + "";
                longitude = cameraPosition.target.longitude + "";
                getData();
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {// 设置amap加载成功事件监听器
            @Override
            public void onMapLoaded() {
                // The pin is placed at the screen point of the current camera target, which the
                // method computes itself.
                addMarkerInScreenCenter(null);
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().getLogoMarginRate(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        // Zoom level 18 is also used when the first fix moves the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));// 地图显示比例
        // Registering this class as the location source and then enabling the location layer makes
        // the map call activate, which starts the one-shot fix.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Marker taps go to onMarkerClick, including taps on the centre pin, which carries no
        // attached object.
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * 在地图中心添加marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        LatLng latLng = aMap.getCameraPosition().target;
        // The camera target is projected to pixels and the marker is pinned to that pixel, so it
        // stays at the screen centre while the map pans; its geographic position therefore follows
        // the camera, which startJumpAnimation relies on.
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Z-index 1 draws the pin above markers with a lower z-index.
        locationMarker.setZIndex(1);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive while no listener is set, after deactivate, are dropped.
        if (mListener != null && amapLocation != null) {
            // Error code 0 means success; any other code is only logged, so latit and longit keep
            // their old values and distances stay blank until a fix succeeds.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng mapTarget = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The fix becomes both the query centre and the device position used for
                // distances; the query is sent before the camera moves to the fix at zoom 18.
                latitue = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                //经纬度
                longit = amapLocation.getLongitude() + "";
                latit = amapLocation.getLatitude() + "";
                getData();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapTarget, 18));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stores the map's listener; a client is built only when none exists, so a repeated call
        // keeps the running client and only swaps the listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //单次定位，高精度定位模式
            mLocationOption.setOnceLocation(true);
            // With once-location set, each client delivers a single fix, so onLocationChanged does
            // not keep moving the camera as the device moves.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Called by onPause as well as by the map. Clearing mListener first makes any late fix a
        // no-op in onLocationChanged; the client is then stopped, destroyed and nulled so that
        // activate can start over.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 地图上添加marker
     */
    private void addGuideElement(NearbyBean nearbyBean) {
        // Old guide markers are destroyed even when the new list is empty, so an empty response
        // clears this category from the map.
        if (guideMarkers.size() > 0) {
            for (Marker tMarker : guideMarkers) {
                tMarker.destroy();
            }
            guideMarkers.clear();
        }
        List<MarkerOptions> options = new ArrayList<>();
        // Captures the generation that getData has just set; see markerGeneration.
        final int generation = markerGeneration;
        // Each item gets its own MarkerOptions, which receives its icon and is added only when its
        // avatar finishes loading, so markers appear one by one in load order. The listener runs
        // only from onResourceReady, so an item whose avatar never loads gets no marker. A
        // coordinate string that is not a number makes Double.valueOf throw a
        // NumberFormatException.
        for (NearbyBean.AccompanylistBean accompanylistBean : nearbyBean.getAccompanylist()) {
            MarkerOptions optionsItem = new MarkerOptions();
            optionsItem.position(new LatLng(Double.valueOf(accompanylistBean.getAccompany_latitue()), Double.valueOf(accompanylistBean.getAccompany_lontitue())));
            optionsItem.setFlat(true);
            customizeMarkerIcon(accompanylistBean.getMember_avatar(), new OnMarkerIconLoadListener() {
                @Override
                public void markerIconLoadingFinished(View viewToBitmap) {
                    if (generation != markerGeneration) {
                        return;
                    }
                    bitmapDescriptor = BitmapDescriptorFactory.fromView(viewToBitmap);
                    optionsItem.icon(bitmapDescriptor);
                    Marker tMarker = aMap.addMarker(optionsItem);
                    // The bean is attached so that onMarkerClick can tell the category by its type
                    // and read the id to request details.
                    tMarker.setObject(accompanylistBean);
                    guideMarkers.add(tMarker);
                }
            });
        }
    }

    /**
     * Same flow as addGuideElement for trip orders, using the order icon layout and attaching each
     * TourlistBean for onMarkerClick.
     */
    private void addOrderElement(NearbyBean nearbyBean) {
        if (orderMarkers.size() > 0) {
            for (Marker tMarker : orderMarkers) {
                tMarker.destroy();
            }
            orderMarkers.clear();
        }
        List<MarkerOptions> options = new ArrayList<>();
        final int generation = markerGeneration;
        for (NearbyBean.TourlistBean tourlistBean : nearbyBean.getTourlist()) {
            MarkerOptions optionsItem = new MarkerOptions();
            optionsItem.position(new LatLng(Double.valueOf(tourlistBean.getLatitude()), Double.valueOf(tourlistBean.getLongitude())));
            optionsItem.setFlat(true);
            customizeYDMarkerIcon(tourlistBean.getMember_avatar(), new OnMarkerIconLoadListener() {
                @Override
                public void markerIconLoadingFinished(View viewToBitmap) {
                    if (generation != markerGeneration) {
                        return;
                    }
                    bitmapDescriptor = BitmapDescriptorFactory.fromView(viewToBitmap);
                    optionsItem.icon(bitmapDescriptor);
                    Marker tMarker = aMap.addMarker(optionsItem);
                    tMarker.setObject(tourlistBean);
                    orderMarkers.add(tMarker);
                }
            });
        }
    }

    /**
     * Same flow as addGuideElement for sellers, using the seller icon layout and attaching each
     * SellerlistBean for onMarkerClick.
     */
    private void addShopsElement(NearbyBean nearbyBean) {
        if (shopsMarkers.size() > 0) {
            for (Marker tMarker : shopsMarkers) {
                tMarker.destroy();
            }
            shopsMarkers.clear();
        }
        final int generation = markerGeneration;
        for (NearbyBean.SellerlistBean sellerlistBean : nearbyBean.getSellerlist()) {
            MarkerOptions optionsItem = new MarkerOptions();
            optionsItem.position(new LatLng(Double.valueOf(sellerlistBean.getSeller_latitue()), Double.valueOf(sellerlistBean.getSeller_lontitue())));
            optionsItem.setFlat(true);
            customizeSJMarkerIcon(sellerlistBean.getMember_avatar(), new OnMarkerIconLoadListener() {
                @Override
                public void markerIconLoadingFinished(View viewToBitmap) {
                    if (generation != markerGeneration) {
                        return;
                    }
                    bitmapDescriptor = BitmapDescriptorFactory.fromView(viewToBitmap);
                    optionsItem.icon(bitmapDescriptor);
                    Marker tMarker = aMap.addMarker(optionsItem);
                    tMarker.setObject(sellerlistBean);
                    shopsMarkers.add(tMarker);
                }
            });
        }
    }

    /**
     * 自定义marker的样子
     */
    private void customizeMarkerIcon(String url, final OnMarkerIconLoadListener onMarkerIconLoadedListener) {
        // Inflates a fresh marker view on every call, so concurrent loads never share an image
        // view. Glide loads the avatar as a bitmap with a 0.2 thumbnail and no disk cache,
        // centre-cropped into the circular image; once it is ready the view is filled and handed
        // to the listener, which turns it into the marker icon.
        final View markerView = LayoutInflater.from(NearbyMapActivity.this).inflate(R.layout.marker_layout, null);
        final CircleImageView icon = (CircleImageView) markerView.findViewById(R.id.iv_head);
        Glide.with(NearbyMapActivity.this).load(url).asBitmap().thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        icon.setImageBitmap(bitmap);
                        // This descriptor is built from the view's bitmap, then the listener
                        // replaces bitmapDescriptor with one made from the view itself before
                        // using it.
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewBitmapUtils.getViewBitmap(markerView));
                        onMarkerIconLoadedListener.markerIconLoadingFinished(markerView);
                    }
                });
    }

    /**
     * 自定义marker的样子
     */
    private void customizeSJMarkerIcon(String url, final OnMarkerIconLoadListener onMarkerIconLoadedListener) {
        // Same as customizeMarkerIcon but inflates the seller marker layout, which must also hold
        // an iv_head CircleImageView.
        final View markerView = LayoutInflater.from(NearbyMapActivity.this).inflate(R.layout.marker_shops, null);
        final CircleImageView icon = (CircleImageView) markerView.findViewById(R.id.iv_head);
        Glide.with(NearbyMapActivity.this).load(url).asBitmap().thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        icon.setImageBitmap(bitmap);
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewBitmapUtils.getViewBitmap(markerView));
                        onMarkerIconLoadedListener.markerIconLoadingFinished(markerView);
                    }
                });
    }

    /**
     * 自定义marker的样子
     */
    private void customizeYDMarkerIcon(String url, final OnMarkerIconLoadListener onMarkerIconLoadedListener) {
        // Same as customizeMarkerIcon but inflates the order marker layout, which must also hold
        // an iv_head CircleImageView.
        final View markerView = LayoutInflater.from(NearbyMapActivity.this).inflate(R.layout.marker_order, null);
        final CircleImageView icon = (CircleImageView) markerView.findViewById(R.id.iv_head);
        Glide.with(NearbyMapActivity.this).load(url).asBitmap().thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        icon.setImageBitmap(bitmap);
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewBitmapUtils.getViewBitmap(markerView));
                        onMarkerIconLoadedListener.markerIconLoadingFinished(markerView);
                    }
                });
    }

    /**
     * Callback from the icon builders to the add*Element methods, receiving the filled marker view
     * once its avatar has loaded.
     */
    public interface OnMarkerIconLoadListener {
        void markerIconLoadingFinished(View view);
    }

    /**
     * Queries the nearby service at latitue and longitude with the current type. A successful
     * parse bumps markerGeneration before redrawing, so icon loads from the previous response are
     * discarded; a null parse leaves the map as it was, and a failure only shows a toast with the
     * server message. All three categories are redrawn from each response, whatever the type
     * filter.
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Search.near");
        params.put("latitue", latitue);
        params.put("longitue", longitude);
        params.put("type", type);
        ApiClient.request(NearbyMapActivity.this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context, message + "获取数据失败");
            }

            @Override
            public void doSuccess(JSONObject s) {
                nearbyBean = JsonUtils.fromJson2(s.toString(), NearbyBean.class);
                if (nearbyBean != null) {
                    markerGeneration++;
                    addGuideElement(nearbyBean);
                    addOrderElement(nearbyBean);
                    addShopsElement(nearbyBean);
                }
            }
        });
    }

    /**
     * Loads the guide behind a tapped guide marker into the guide panel, which onMarkerClick has
     * already shown; a failed request hides the panel again.
     */
    public void getGuideDetails(String memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "User_PeiyouInfo.peiyouinfo");
        params.put("accompany_uid", memberId);
        ApiClient.request(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                binding.rlGuide.setVisibility(View.GONE);
            }

            @Override
            public void doSuccess(JSONObject s) throws JSONException {
                // Skills come from the accompany object's accompany_skill array; a missing key
                // makes getJSONObject or getJSONArray throw the JSONException that doSuccess
                // declares, and nothing below runs.
                mSkillList = JsonUtils.getGson().fromJson(s.getJSONObject("accompany").getJSONArray("accompany_skill").toString(), new TypeToken<ArrayList<Skill>>() {
                }.getType());
                mLabelAdapter = new LabelGuideInfoTypeAdapter(mSkillList);
                // member fills the profile fields and accompany supplies the price and position;
                // each block below is skipped when its part parses to null.
                detailsBean = JsonUtils.getGson().fromJson(s.getString("member"), GuideDetailsBean.class);
                AccomPanyBean accomPanyBean = JsonUtils.getGson().fromJson(s.getString("accompany"), AccomPanyBean.class);
                if (detailsBean != null) {
                    binding.guideNicknameTv.setText(detailsBean.getMember_nickname());
                    binding.guideAgeTv.setText(detailsBean.getMember_age());
                    binding.guideSexTv.setText(detailsBean.getMember_sexual());
                    binding.guideDescTv.setText(detailsBean.getMember_desc());
                    Glide.with(context).load(detailsBean.getMember_avatar()).into(binding.guideAvatarIv);
                }
                if (accomPanyBean != null) {
                    binding.guidePriceTv.setText(accomPanyBean.getAccompany_price());
                    binding.guideSkillRv.setAdapter(mLabelAdapter);
                    if (!latit.isEmpty() && !longit.isEmpty()) {
                        // Distance needs a device fix. Both positions are passed as
                        // longitude-first LngLat pairs, and the result is divided by 1000 and
                        // formatted to one decimal, so a result of 2345 shows as 2.3km.
                        double distance = MapDistanceUtils.calculateDistance(new LngLat(Double.valueOf(longit), Double.valueOf(latit)), new LngLat(Double.valueOf(accomPanyBean.getAccompany_lontitue()), Double.valueOf(accomPanyBean.getAccompany_latitue())));
                        String result = String.format("%.1f", distance / 1000) + "km";
                        binding.guideDistanceTv.setText("距离您" + result);
                    } else {
                        binding.guideDistanceTv.setText("");
                    }
                }
            }
        });
    }

    /**
     * Fills the seller panel for a tapped seller marker. The owner and shop names are set by
     * onMarkerClick from the marker's bean, and the rest comes from this request; a failed request
     * hides the panel.
     */
    public void getShopsDateils(String sellerId) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Find.getSellerInfo");
        params.put("sellerid", sellerId);
        ApiClient.request(NearbyMapActivity.this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                binding.rlShangpin.setVisibility(View.GONE);
            }

            @Override
            public void doSuccess(JSONObject s) {
                ShopsBean shopsBean = JsonUtils.fromJson2(s.toString(), ShopsBean.class);
                if (shopsBean != null) {
                    Glide.with(context).load(shopsBean.getSeller_logo()).transform(new GlideCircleTransform(context)).into(binding.shopLogoIv);
                    // An empty rating shows as 0%好评; any other value is put before the suffix, so
                    // "98" shows as 98%好评.
                    binding.shopPraiseTv.setText(shopsBean.getSeller_bl_num().equals("") ? "0%好评" : shopsBean.getSeller_bl_num() + "%好评");
                    // The newline puts the count on one line and its label on the next.
                    binding.shopGoodsNumTv.setText(shopsBean.getGoodsnum() + "\n商品总数");
                    binding.shopOrdersNumTv.setText(shopsBean.getOrdersnum() + "\n交易次数");
                    // Distance follows the same rule and formatting as the guide panel.
                    if (!latit.isEmpty() && !longit.isEmpty()) {
                        double distance = MapDistanceUtils.calculateDistance(new LngLat(Double.valueOf(longit), Double.valueOf(latit)), new LngLat(Double.valueOf(shopsBean.getSeller_lontitue()), Double.valueOf(shopsBean.getSeller_latitue())));
                        String result = String.format("%.1f", distance / 1000) + "km";
                        binding.shopDistanceTv.setText("距离您" + result);
                    } else {
                        binding.shopDistanceTv.setText("");
                    }
                }
            }
        });
    }

    /**
     * Fills the trip-order panel for a tapped order marker and decides whether the accept button
     * appears; a failed request hides the panel.
     */
    public void getYDDateils(String torderId) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Trip.tripinfo");
        params.put("torder_id", torderId);
        ApiClient.request(NearbyMapActivity.this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                binding.rlYuedan.setVisibility(View.GONE);
            }

            @Override
            public void doSuccess(JSONObject s) {
                // The loaded order stays in bean, and the accept dialog in onClick reads the order
                // id from it.
                bean = JsonUtils.fromJson2(s.toString(), OrderDateilsBean.class);
                if (bean != null) {
                    binding.orderSexTv.setText(bean.getUser_info().getMember_sexual());
                    // Type "0" hides the type row, and each certification badge below is shown
                    // only when its status is exactly 1.
                    if (bean.getTorder_type().equals("0")) {
                        binding.orderTypeLayout.setVisibility(View.GONE);
                    }
                    if (bean.getUser_info().getRenzheng().getMember_status() == 1) {
                        binding.orderRealNameIv.setVisibility(View.VISIBLE);
                    } else {
                        binding.orderRealNameIv.setVisibility(View.GONE);
                    }
                    if (bean.getUser_info().getRenzheng().getAccompany_status() == 1) {
                        binding.orderGuideCertIv.setVisibility(View.VISIBLE);
                    } else {
                        binding.orderGuideCertIv.setVisibility(View.GONE);
                    }
                    // Default filter text, which stays when the sex code is not 0, 1 or 2. The
                    // branches below replace it: codes 0, 1 and 2 give 不限, 男 and 女, and a minimum
                    // age of "35以上" drops the range. So skill "X", sex "2" and ages "18" to "25"
                    // give X/女/18-25, while sex "1" with "35以上" gives X/男/35以上.
                    binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/不限" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
                    if (bean.getTorder_filter_sex().equals("0")) {
                        if (bean.getTorder_filter_minage().equals("35以上")) {
                            binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/不限" + "/" + bean.getTorder_filter_minage());
                        } else {
                            binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/不限" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
                        }
                    } else if (bean.getTorder_filter_sex().equals("1")) {
                        if (bean.getTorder_filter_minage().equals("35以上")) {
                            binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/男" + "/" + bean.getTorder_filter_minage());
                        } else {
                            binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/男" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
                        }
                    } else if (bean.getTorder_filter_sex().equals("2")) {
                        if (bean.getTorder_filter_minage().equals("35以上")) {
                            binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/女" + "/" + bean.getTorder_filter_minage());
                        } else {
                            binding.orderFilterTv.setText(bean.getTorder_filter_skill_id_str() + "/女" + "/" + bean.getTorder_filter_minage() + "-" + bean.getTorder_filter_maxage());
                        }
                    }
                    // The accept button is shown once the order has loaded, unless it belongs to the logged-in user.
                    if (bean.getUser_info().getMember_id().equals(UserUtils.getMemberId(context))) {
                        binding.tvCode.setVisibility(View.GONE);
                    } else {
                        binding.tvCode.setVisibility(View.VISIBLE);
                    }
                    binding.orderNicknameTv.setText(bean.getUser_info().getMember_nickname());
                    binding.orderStartPointTv.setText(bean.getTorder_start_point());
                    // Age gets the 岁 suffix, and the time row joins start and end times with 至.
                    binding.orderAgeTv.setText(bean.getUser_info().getMember_age() + "岁");
                    binding.orderEndPointTv.setText(bean.getTorder_end_point());
                    binding.orderTimeTv.setText(bean.getTorder_start_time() + "至" + bean.getTorder_over_time());
                    binding.orderIdentifyTv.setText(bean.getTorder_filter_identify());
                    binding.orderRemarkTv.setText(bean.getTorder_remark());
                    binding.orderStartTimeTv.setText(bean.getTorder_start_time());
                    Glide.with(context).load(bean.getUser_info().getMember_avatar()).transform(new GlideCircleTransform(context)).into(binding.orderAvatarIv);
                    // Distance follows the same rule and formatting as the guide panel.
                    if (!latit.isEmpty() && !longit.isEmpty()) {
                        double distance = MapDistanceUtils.calculateDistance(new LngLat(Double.valueOf(longit), Double.valueOf(latit)), new LngLat(Double.valueOf(bean.getLongitude()), Double.valueOf(bean.getLatitude())));
                        String result = String.format("%.1f", distance / 1000) + "km";
                        binding.orderDistanceTv.setText("距离您" + result);
                    } else {
                        binding.orderDistanceTv.setText("");
                    }
                }
            }
        });
    }


    /**
     * The MapView lifecycle is forwarded in each callback, next to the page analytics start and
     * end.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
    }

    @Override
    protected void onPause() {
        // Pausing also tears down the location client through deactivate, so no fix is delivered
        // while the screen is hidden.
        super.onPause();
        mapView.onPause();
        deactivate();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //结束页面统计
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // After the deactivate in onPause the client is already null, so this destroy runs only
        // when no deactivate came first.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Routes every view click registered in setListener. Opening the type popup or tapping any
     * panel's background hides all three detail panels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_menuBack: //返回
                finish();
                break;
            // The accept button is visible only after getYDDateils has loaded an order that is not
            // the user's own, so bean holds that order when the dialog is confirmed. Confirming
            // sends Conductor_Order.receive with the order id and shows the server's message
            // whether or not it succeeds.
            case R.id.tv_code:  //约单

                MyDialog dialog = new MyDialog(context, R.layout.layout_connect_order_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_close_iv: {
                                dialog.dismiss();
                                break;
                            }
                            case R.id.dialog_sure: {
                                Map<String, String> params = new HashMap<>();
                                params.put("service", "Conductor_Order.receive");
                                params.put("id", "" + bean.getTorder_id());
                                ApiClient.request(context, true, params, new ApiClient.StringCallback() {
                                    @Override
                                    public void doFailure(String message) {
                                        ToastUtils.showToast(context, message);
                                    }

                                    @Override
                                    public void doSuccess(String message) {
                                        ToastUtils.showToast(context, message);
                                    }
                                });
                                break;
                            }
                            default:
                                break;

                        }
                    }
                });
                dialog.show();
                break;
            case R.id.ly_type: //类型
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                showPopupWindow();
                break;
            case R.id.rl_guide: //关闭弹窗
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                break;
            // detailsBean is the guide from the last successful getGuideDetails; its member id is
            // passed to GuideInfoActivity as accompany_uid.
            case R.id.ly_guide: //向导详情
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("accompany_uid", detailsBean.getMember_id());
                intent.setClass(context, GuideInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shangpin: //关闭
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                break;
            case R.id.rl_yuedan: //关闭
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                break;
            case R.id.titlebar_menuTv:
                OrderNavigator.launchPublish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the type list under the type row. On a pick it updates the label, sets type and
     * queries again at the current centre. Positions do not map to codes in order: 0 gives "", 1
     * gives "1", 2 (优单) gives "3" and 3 (商家) gives "2". Any other position changes nothing.
     */
    public void showPopupWindow() {
        LostPopupTypeWindow popupTypeWindow = new LostPopupTypeWindow(context);
        popupTypeWindow.showPopupWindow(binding.lyType);
        popupTypeWindow.onLost(new LostPopupTypeWindow.Lost() {
            @Override
            public void onLost(int position) {
                switch (position) {
                    case 0:
                        binding.typeTv.setText("全部类型");
                        type = "";
                        getData();
                        break;
                    case 1:
                        binding.typeTv.setText("向导");
                        type = "1";
                        getData();
                        break;
                    case 2:
                        binding.typeTv.setText("优单");
                        type = "3";
                        getData();
                        break;
                    case 3:
                        binding.typeTv.setText("商家");
                        type = "2";
                        getData();
                        break;
                }
            }
        });
    }

    /**
     * Without a login, any marker tap, including the centre pin, opens LoginActivity. With a
     * login, the attached bean picks the panel: only that panel is shown and its details are
     * requested, and the pin's null object matches no branch. Returning true marks the click as
     * handled, so the map skips its default marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object obj = marker.getObject();
        if (UserUtils.isLogin(context)) {
            if (obj instanceof NearbyBean.AccompanylistBean) {
                NearbyBean.AccompanylistBean accompanylistBean = (NearbyBean.AccompanylistBean) obj;
                binding.rlGuide.setVisibility(View.VISIBLE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                getGuideDetails(accompanylistBean.getMember_id());
            } else if (obj instanceof NearbyBean.TourlistBean) {
                NearbyBean.TourlistBean tourlistBean = (NearbyBean.TourlistBean) obj;
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.VISIBLE);
                // The accept button stays hidden until getYDDateils has checked who owns the
                // order.
                binding.tvCode.setVisibility(View.GONE);
                getYDDateils(tourlistBean.getTorder_id());
            } else if (obj instanceof NearbyBean.SellerlistBean) {
                NearbyBean.SellerlistBean sellerlistBean = (NearbyBean.SellerlistBean) obj;
                binding.rlGuide.setVisibility(View.GONE);
                binding.rlYuedan.setVisibility(View.GONE);
                binding.rlShangpin.setVisibility(View.VISIBLE);
                getShopsDateils(sellerlistBean.getSeller_id());
                binding.shopOwnerNameTv.setText(sellerlistBean.getMember_realname());
                binding.shopNameTv.setText(sellerlistBean.getSeller_name());
            }
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
        return true;
    }

    /**
     * Bounces the centre pin after each camera move. The target is the map point 125 dp above the
     * pin on screen, found by projecting the pin to pixels, shifting y and projecting back.
     */
    public void startJumpAnimation() {

        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= ScreenUtils.dpToPx(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The fraction rises to 0.5 at mid-time and falls back to 0, so the pin travels about
            // half of the 125 dp and lands where it started. Input 0.25 gives 0.375, 0.5 gives 0.5
            // from both branches, 0.75 gives about 0.067 and 1 gives 0.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        } else {
            // Reached when onMapLoaded has not yet added the pin.
            Log.e("ama", "screenMarker is null");
        }
    }
}
