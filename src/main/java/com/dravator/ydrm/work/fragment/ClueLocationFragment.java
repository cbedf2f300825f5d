/*
 * Shows a Baidu map on which the user picks a location for a clue, then returns the chosen place
 * as the host activity's result. The map first centres on coordinates passed in the arguments;
 * without them it centres on the first location fix, which also supplies the city that city-based
 * searches need. Every non-empty edit of the search box runs a city POI search whose results fill
 * the list below. In area mode it also fetches suggestions for an autocomplete drop-down; picking
 * one marks and centres the map, while tapping a listed POI returns its name and coordinates. The
 * isChange flag ties the text watcher, suggestion listener and drop-down together so that a
 * selection or a cleared box does not immediately start another suggestion query.
 */
package com.dravator.ydrm.work.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.ydrm.common.map.location.LocationHelper;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.widget.BottomLinearLayout;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.ClueEditActivity;
import com.dravator.ydrm.work.adapter.PoiAdapter;
import com.dravator.ydrm.work.widget.SearchKeyPopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The fragment is its own location listener, POI result listener and POI list click listener; its
 * map-status callbacks are all empty.
 */
public class ClueLocationFragment extends BaseFragment implements LocationHelper.LocationListener, BaiduMap.OnMapStatusChangeListener, OnGetPoiSearchResultListener, PoiAdapter.PoiClickListener {

    @BindView(R2.id.left_search_key)
    TextView leftSearchKey;
    @BindView(R2.id.search_title)
    AutoCompleteTextView etSearch;
    @BindView(R2.id.mMapView)
    MapView mMapView;
    @BindView(R2.id.iv_location)
    ImageView mLocation;
    @BindView(R2.id.rl_location)
    RecyclerView mRlLocation;
    @BindView(R2.id.tv_no_result)
    TextView mTvNoResult;

    private BaiduMap mBaiduMap;
    private MyLocationConfiguration mConfig;

    private LocationHelper mLocationHelper;
    private SuggestionSearch suggestionSearch;
    private PoiSearch poiSearch;

    private SearchKeyPopup mPopup;

    /**
     * Both 0 means no position is known yet; initMap, locationSuccess and the location button all
     * test for that.
     */
    private double userLatitude, userLongitude;

    private Marker markerLocation;
    private Marker markerPlace;
    private LatLng latLng;

    private TextView noResultView;

    //点标记Icon
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.
            fromResource(R.drawable.clue_location_marker);
    //坐标点
    private List<LatLng> points = new ArrayList<>();
    /**
     * Read by the bottom-sheet item click, which recentres once for each entry.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<OverlayOptions> markerOptions = new ArrayList<>();
    /**
     * Empty until a location fix arrives with a BDLocation; cityPoiSearch and citySearch do
     * nothing while it is empty.
     */
    private String city = "";

    private List<ReporterBean> reporterBeans = new ArrayList<>();
    private BottomSheetDialog dialog;
    private MultiTypeAdapter dialogAdapter;
    private RecyclerView dialogList;
    private boolean isInitMap = true;
    public int searchType = 1; // 搜索类型 1:成员,2:主题,3:其他
    private List<PoiInfo> poiInfos = new ArrayList<>();
    private PoiAdapter poiAdapter;

    /**
     * Boxed Boolean that initData sets to true before any listener is attached; the listeners
     * unbox it, so it must not be null when they run.
     */
    public Boolean isChange;


    /**
     * Latitude is stored as param1 and longitude as param2, and initArguments reads them back;
     * passing 0 for both leaves the map waiting for the first location fix.
     */
    public static ClueLocationFragment newInstance(double param1, double param2) {
        ClueLocationFragment fragment = new ClueLocationFragment();
        Bundle args = new Bundle();
        args.putDouble("param1", param1);
        args.putDouble("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before initMap, which reads these fields to decide whether to show a starting
     * position; without arguments both stay 0.
     */
    private void initArguments() {
        if (getArguments() != null) {
            userLatitude = getArguments().getDouble("param1");
            userLongitude = getArguments().getDouble("param2");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBottomSheet() {
        // The dialog is built only once, but the touch listener, layout manager and adapter below
        // are reapplied on every call.
        if (dialog == null) {
            dialog = new BottomSheetDialog(mActivity);
            dialog.setContentView(R.layout.item_journa_list);
            dialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(R.color.transparent));
            dialog.findViewById(R.id.journa_close).setOnClickListener(v -> dialog.dismiss());
            dialogList = dialog.findViewById(R.id.recycler);
            noResultView = dialog.findViewById(R.id.tv_no_result);
        }
        // At the top of the list the parent may intercept the gesture so the sheet itself can be
        // dragged; once the list can scroll up, it keeps the touch for scrolling. Returning false
        // lets the list still handle the event.
        dialogList.setOnTouchListener((View v, MotionEvent event) -> {
            if (!dialogList.canScrollVertically(-1)) {
                // 垂直滚动
                dialogList.requestDisallowInterceptTouchEvent(false);
            } else {
                dialogList.requestDisallowInterceptTouchEvent(true);
            }

            return false;
        });

        dialogList.setLayoutManager(new BottomLinearLayout(mActivity));
        dialogAdapter = new MultiTypeAdapter(mActivity);
        dialogAdapter.setItemType(35);
        dialogList.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemClickListener((position, item) -> {
            ReporterBean bean = (ReporterBean) item;
            for (int i = 0; i < markers.size(); i++) {
                // The position is read as "longitude,latitude": for "120.1,30.2" the map centres
                // on latitude 30.2, longitude 120.1. The recentring repeats once per entry in
                // markers, so with an empty markers list nothing moves, but the dialog still
                // closes.
                if (!bean.getPosition().isEmpty()) {

                    String[] address = bean.getPosition().split(",");
                    LatLng target = new LatLng(Double.parseDouble(address[1]), Double.parseDouble(address[0]));
                    LatLng latLng = markers.get(i).getPosition();
                    setUserMapCenter(Double.parseDouble(address[1]), Double.parseDouble(address[0]));

                }
            }
            dialog.dismiss();
        });
    }


    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 定位
        mLocationHelper = new LocationHelper(mActivity);
        mLocationHelper.setLocationListener(this);
        mLocationHelper.start();
        // A non-zero position from the arguments is shown at once, and locationSuccess will then
        // not replace it.
        if (userLatitude != 0 && userLongitude != 0) {
            showLocation(userLatitude, userLongitude);
        }
        mBaiduMap.setMyLocationEnabled(true);
        final MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        //设置地图缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //定位图层显示配置
        mConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, 0xFF8B4C, 0xFF8B4C);
        mBaiduMap.setMyLocationConfiguration(mConfig);
    }

    /**
     * 设置建议检索结果监听
     */
    private void initSuggestion() {
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    public ArrayAdapter<String> arrayAdapter;
    /**
     * Rebuilt on each suggestion result and kept index-aligned with datas, which the drop-down
     * item click relies on.
     */
    public List<SuggestionResult.SuggestionInfo> suggestionInfos;

    /**
     * 监听结果返回
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        //获取在线建议检索结果
        public void onGetSuggestionResult(SuggestionResult res) {
            List<SuggestionResult.SuggestionInfo> allInfos = res.getAllSuggestions();
            // An empty result leaves the previous drop-down list in place.
            if (allInfos == null || allInfos.size() <= 0) {
                return;
            } else {
                datas.clear();
                suggestionInfos = new ArrayList<>();
                for (int i = 0; i < allInfos.size(); i++) {
                    // An entry without a coordinate is left out of both lists together, so
                    // position i in datas always matches position i in suggestionInfos.
                    if (allInfos.get(i).pt != null) {
                        datas.add(allInfos.get(i).getKey());
                        suggestionInfos.add(allInfos.get(i));
                    }
                }
                arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_map_searchlist, datas);
                etSearch.setAdapter(arrayAdapter);
                // A result that arrives while isChange is false updates the adapter but does not
                // open the list.
                if (isChange) {
                    etSearch.showDropDown();
                }
            }
        }
    };

    /**
     * Keeps at most one place marker: the previous one is removed before the new one is added, and
     * index only sets its z-order.
     */
    public void addOverlayPlace(LatLng point, int index) {
        OverlayOptions options;
        options = new MarkerOptions()
                .position(point)
                .icon(markerIcon)
                .zIndex(index);
        //设置marker动画
        ((MarkerOptions) options).animateType(MarkerOptions.MarkerAnimateType.jump);
        if (markerPlace != null) {
            markerPlace.remove();
        }
        markerPlace = (Marker) (mBaiduMap.addOverlay(options));
    }

    /**
     * poi检索
     */
    public void cityPoiSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Until a location fix has filled city, this search silently does nothing; results arrive
        // asynchronously in onGetPoiResult.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        // Requests up to 20 POIs, and cityLimit(false) lets matches from outside the city appear.
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(keyword)
                .pageCapacity(20)
                .cityLimit(false)
                .scope(2));
    }

    /**
     * 城市地址搜索
     */
    public void citySearch(String keyword) {
        // isChange is re-armed even when the query is then skipped; the suggestions come back in
        // suggestionListener.
        isChange = true;
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(keyword)) {
            return;
        }
        SuggestionSearchOption option = new SuggestionSearchOption()
                .city(city)
                .keyword(keyword)
                .citylimit(false);
        suggestionSearch.requestSuggestion(option);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_location;
    }

    public List<String> datas;

    @Override
    protected void initData() {
        // Set before any listener is attached so that the first suggestion result can open the
        // drop-down.
        isChange = true;
        initArguments();
        etSearch.setDropDownHeight(800);
        leftSearchKey.setText(getString(R.string.string_search_member));
        // Picking an entry in the popup changes the label, which later decides the search type and
        // whether suggestions are shown.
        mPopup = new SearchKeyPopup(mActivity, s -> {
            leftSearchKey.setText(s);
            mPopup.dismiss();
        });
        mPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawable(R.drawable.ic_pull_down);
            }
        });
        // initMap relies on initArguments having run first; the search objects are created after
        // it, but before the text listeners are attached.
        initBottomSheet();
        initMap();
        //初始化poi
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        //初始化建议检索
        suggestionSearch = SuggestionSearch.newInstance();
        initSuggestion();
        //地址列表
        mRlLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        poiAdapter = new PoiAdapter(getContext(), poiInfos);
        mRlLocation.setAdapter(poiAdapter);
        poiAdapter.setListener(this);

        //软键盘的回车
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // searchType follows the label currently shown in leftSearchKey.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_member))) {
                    searchType = 1;
                } else if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_topic))) {
                    searchType = 2;
                } else {
                    searchType = 3;
                }
                showKeyboard(false);
                // Pressing search runs the same city POI search as typing does, after hiding the
                // keyboard.
                cityPoiSearch(etSearch.getText().toString());
                return true;
            }
            return false;
        });

        //输入文字监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //更新下拉列表内容
                if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_area))) {
                    // Only the area label enables suggestions; while isChange is false (after a
                    // suggestion click or an emptied box) the list is closed instead of queried.
                    if (isChange) {
                        citySearch(etSearch.getText().toString().trim());
                    } else {
                        etSearch.dismissDropDown();
                    }
                    etSearch.setDropDownHeight(800);
                } else {
                    // A height of 0 hides the drop-down in every other mode.
                    etSearch.setDropDownHeight(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After an edit made while isChange was false, the flag is re-armed so that the
                // next edit queries again.
                if (!isChange) {
                    etSearch.dismissDropDown();
                    isChange = true;
                }

                // Emptying the box closes the list and disarms isChange, so the first character
                // typed afterwards only closes the list and re-arms it; suggestions resume with
                // the second character.
                if (TextUtils.isEmpty(etSearch.getText().toString()) ||
                        etSearch.getText().toString().equals("") ||
                        etSearch.getText().toString().equals(null)) {
                    etSearch.dismissDropDown();
                    isChange = false;
                }

                // Every non-empty edit also runs a city POI search, whatever mode is selected, so
                // the list below refreshes as the user types.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    cityPoiSearch(etSearch.getText().toString());
                }
            }
        });

        // Created after the listeners are registered but before any input, so suggestionListener
        // can clear and refill it.
        datas = new ArrayList<>();

        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Makes the next text change close the list instead of requesting suggestions.
                isChange = false;
                // The clicked text is looked up in datas. With duplicate keys, indexOf returns the
                // first one; a missing match or an out-of-range index is ignored.
                int index = datas.indexOf(String.valueOf(parent.getItemAtPosition(position)));
                if (index < 0 || suggestionInfos == null || index >= suggestionInfos.size()) {
                    return;
                }
                Double lat = suggestionInfos.get(index).pt.latitude;
                Double lng = suggestionInfos.get(index).pt.longitude;
                LatLng latLng = new LatLng(lat, lng);
                addOverlayPlace(latLng, 0);
                setUserMapCenter(lat, lng);
                etSearch.dismissDropDown();
                searchType = 3;
            }
        });
    }

    @Override
    public void itemClick(int position, Object info) {
        Intent intent = new Intent(getActivity(), ClueEditActivity.class);
        intent.putExtra("location", poiInfos.get(position).getName());
        intent.putExtra("latitude", poiInfos.get(position).getLocation().latitude);
        intent.putExtra("longitude", poiInfos.get(position).getLocation().longitude);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void locationStart() {

    }

    /**
     * Recentres on the point at zoom 15, the same level initMap uses.
     */
    public void setUserMapCenter(Double lat, Double lng) {
        LatLng cenpt = new LatLng(lat, lng);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(15)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }

    @Override
    public void locationError(String err) {
    }

    @Override
    public void locationSuccess(double longitude, double latitude, String formatAddress, BDLocation location) {
        if (location != null) {
            city = location.getCity();
        }
        if (userLatitude == 0 && userLongitude == 0) {
            userLatitude = longitude;
            userLongitude = latitude;

            LogUtils.debug("定位成功------" + city);
            LogUtils.debug("定位成功------" + longitude + "," + latitude);
            showLocation(longitude, latitude);
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result, or one with no POI list, shows the no-result text and hides the list.
        // Otherwise poiInfos is replaced, and itemClick reads it by position.
        if (result == null || result.getAllPoi() == null) {
            mTvNoResult.setVisibility(View.VISIBLE);
            mRlLocation.setVisibility(View.GONE);
        } else {
            mTvNoResult.setVisibility(View.GONE);
            mRlLocation.setVisibility(View.VISIBLE);
            poiInfos = result.getAllPoi();
            poiAdapter.setDataList(poiInfos);
        }
    }

    /**
     * poi周边检索
     */
    public void nearbyPoiSearch(String searchKey) {
        //实例化经纬度对象
        LatLng ptCenter = new LatLng(userLatitude, userLongitude);

        // Searches within radius 1000 of the stored user position rather than by city, so it does
        // not need city; its results also go to onGetPoiResult.
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .keyword(searchKey)           //检索关键字
                .location(ptCenter)   //检索中心点
                .radius(1000)          //搜索半径
                .pageCapacity(20)
                .scope(1);
        poiSearch.searchNearby(option);
    }

    @OnClick({R2.id.left_search_key, R2.id.iv_location})
    public void onClick(View view) {
        // The label's arrow switches to the up icon while the popup is shown, and the popup's
        // dismiss listener switches it back.
        if (view.getId() == R.id.left_search_key) {
            //左边搜索类型
            mPopup.showPopupWindow(leftSearchKey);
            setDrawable(R.drawable.ic_pull_up);
        } else if (view.getId() == R.id.iv_location) {
            //定位
            if (userLatitude != 0 && userLongitude != 0) {
                // Re-marks and recentres on the stored position, but only once one is known
                // (non-zero).
                LatLng latLng = new LatLng(userLatitude, userLongitude);
                addOverlayPlace(latLng, 0);
                setUserMapCenter(userLatitude, userLongitude);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    public void setDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws only with bounds already set; the minimum width is used for
        // both sides, which gives a square icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        leftSearchKey.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Centres and marks the map at the stored userLatitude and userLongitude, not at its
     * parameters, so callers must set those fields first.
     */
    private void showLocation(double longitude, double latitude) {
        LatLng latLng = new LatLng(userLatitude, userLongitude);
        setUserMapCenter(userLatitude, userLongitude);
        addOverlayPlace(latLng, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the POI search and the map. mMapView is set to null so that onPause, onResume
        // and any later call skip the map work.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (mMapView != null){
            // Overlays and the location layer are cleared before the MapView itself is destroyed.
            mBaiduMap.clear();
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView=null;
            mBaiduMap= null;
        }
    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView must be paused and resumed along with the fragment; the null check covers
        // the time after onDestroyView.
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop whenever the fragment stops.
        if (mLocationHelper != null) {
            mLocationHelper.stop();
        }
    }
}
