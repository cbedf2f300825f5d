/*
 * Shows reporter entries as markers on a Baidu map, lets the user search them by member, topic or
 * region, and lists the results in a bottom sheet. initData wires the views, popup, map,
 * suggestion search and presenter, then sends a first list request. The presenter answers through
 * handleList, which rebuilds the markers and fills the sheet's adapter. Region searches also use
 * the suggestion service: typed text goes to citySearch, the results fill the dropdown, and
 * picking one drops a place marker, recenters the map and requests entries for that region. The
 * location fix supplies the city that suggestion requests need.
 */
package com.dravator.ydrm.work.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.ydrm.common.map.location.LocationHelper;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.widget.BottomLinearLayout;
import com.dravator.ydrm.dao.model.params.work.MapParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.GetReportListPresenter;
import com.dravator.ydrm.dao.wrapper.work.ReportListWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.widget.SearchKeyPopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 百度地图
 */
public class JournalistMapFragment extends BaseFragment implements LocationHelper.LocationListener,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener, ReportListWrapper.View,
        DialogInterface.OnDismissListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The four icons are built once per fragment and swapped with setIcon to show selection;
     * handleList compares against these exact instances (option.getIcon() == personSelectedIcon),
     * so they must not be rebuilt.
     */
    private BitmapDescriptor regionSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_region_selected);
    private BitmapDescriptor regionIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_region);
    private BitmapDescriptor personIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_person);
    private BitmapDescriptor personSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_person_selected);
    private InfoWindow infoWindow;


    @BindView(R2.id.mMapView)
    MapView mMapView;
    private BaiduMap baiduMap;
    private LocationHelper locationHelper;
    private MyLocationConfiguration locationConfig;

    private List<LatLng> positions = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    private List<OverlayOptions> overlayOptions = new ArrayList<>();

    private LatLng lastPosition;
    private Marker lastMarker;
    private Marker placeMarker;
    private GetReportListPresenter presenter;

    private TextView noResultView;
    private MultiTypeAdapter reporterAdapter;
    private RecyclerView recyclerView;
    private BottomSheetDialog bottomSheetDialog;

    private MapParams mapParams;
    private SuggestionSearch suggestionSearch;
    /**
     * Set by locationSuccess; until the first fix arrives it stays empty and citySearch sends no
     * request.
     */
    private String city;       //位置城市
    @BindView(R2.id.left_search_key)
    TextView leftSearchKey;

    /**
     * Popup for choosing the search kind; the chosen label is written into leftSearchKey, whose
     * text search() and the text watcher compare with string resources.
     */
    private SearchKeyPopup typePopup;
    public ArrayAdapter<String> arrayAdapter;

    /**
     * Keys shown in the dropdown, kept index-aligned with suggestionInfos so a clicked key's
     * position finds its coordinates.
     */
    public List<String> datas;
    private View bubbleView;
    private TextView reportNameView;
    /**
     * Marker currently drawn with a selected icon; onDismiss turns it back to personIcon when the
     * bottom sheet closes.
     */
    private Marker selectedMarker;
    /**
     * Keeps the first response (the request sent from initData) from popping up the bottom sheet.
     */
    private boolean firstLoad = true;
    public int searchType = 1; //1：记者   2：话题  3：地区

    @BindView(R2.id.search_title)
    AutoCompleteTextView etSearch;
    /**
     * True lets region text trigger suggestion requests and show the dropdown; false makes the
     * next text change dismiss it. It is set false by a dropdown pick, by member/topic loads and
     * by empty text.
     */
    public Boolean isChange; //判断输入类型

    public List<SuggestionResult.SuggestionInfo> suggestionInfos;
    /**
     * Last list from handleList; showReportersAt matches clicked marker positions against it.
     */
    List<ReporterBean> reporters = new ArrayList<>();

    private String mParam1;
    private String mParam2;

    public JournalistMapFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the sheet views only once, but the touch listener, layout manager and a fresh adapter
     * are set on every call; initData calls it before the first request so handleList finds
     * reporterAdapter ready.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBottomSheet() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(mActivity);
            bottomSheetDialog.setOnDismissListener(this);
            bottomSheetDialog.setContentView(R.layout.item_journa_list);  // 设置内容
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.transparent));
            bottomSheetDialog.findViewById(R.id.journa_close).setOnClickListener(v -> bottomSheetDialog.dismiss());  // 退出
            recyclerView = bottomSheetDialog.findViewById(R.id.recycler);
            noResultView = bottomSheetDialog.findViewById(R.id.tv_no_result);
        }

        // At the top of the list the parent may intercept, so a downward drag moves the sheet;
        // otherwise the list keeps the gesture and scrolls.
        recyclerView.setOnTouchListener((view, event) -> {
            if (!recyclerView.canScrollVertically(-1)) {
                // 到顶了
                recyclerView.requestDisallowInterceptTouchEvent(false);//允许父布局拦截
            } else {
                // 可继续下拉
                recyclerView.requestDisallowInterceptTouchEvent(true);//禁止父布局拦截
            }
            return false;
        });
        BottomLinearLayout bottomLinearLayout = new BottomLinearLayout(mActivity);
        recyclerView.setLayoutManager(bottomLinearLayout);

        reporterAdapter = new MultiTypeAdapter<>(mActivity);
        reporterAdapter.setItemType(35);
        recyclerView.setAdapter(reporterAdapter);
        // Highlights every marker whose position exactly equals the tapped entry's, resets the
        // rest, then closes the sheet.
        reporterAdapter.setOnItemClickListener((position, item) -> {
            ReporterBean reporterBean = (ReporterBean) item;
            for (int i = 0; i < markers.size(); i++) {
                if (!reporterBean.getPosition().isEmpty()) {
                    String[] s = reporterBean.getPosition().split(",");
                    // Positions are "longitude,latitude": "116.40,39.90" becomes LatLng(39.90,
                    // 116.40).
                    LatLng posotion = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
                    LatLng posotion2 = markers.get(i).getPosition();
                    if (posotion2.latitude == posotion.latitude && posotion2.longitude == posotion.longitude) {
                        markers.get(i).setIcon(personSelectedIcon);
                    } else {
                        markers.get(i).setIcon(personIcon);
                    }
                    // Centering runs inside the marker loop, so with no markers, or an empty
                    // position, the map does not move.
                    setUserMapCenter(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
                }
            }
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Starts location updates (answered in locationSuccess) and sets a default zoom of 15 before
     * any fix.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        locationHelper = new LocationHelper(mActivity);
        locationHelper.setLocationListener(this);
        locationHelper.startLocation();
        baiduMap.setOnMarkerClickListener(this);
        //可视化
        baiduMap.setMyLocationEnabled(true);

        MapStatus.Builder builder = new MapStatus.Builder();
        //设置默认缩放级别
        builder.zoom(15f);
        MapStatus ms = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

        int accuracyCircleStrokeColor = 0xFF8B4C;
        int accuracyCircleFillColor = 0xFF8B4C;
        // The own-location dot uses regionSelectedIcon in NORMAL mode, so the map shows position
        // without following heading.
        locationConfig = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, regionSelectedIcon, accuracyCircleFillColor, accuracyCircleStrokeColor);
        baiduMap.setMyLocationConfiguration(locationConfig);
    }

    private void initSuggestionListener() {
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    /**
     * Picks the type from the label text; anything other than the member or topic label counts as
     * region, which both requests suggestions and loads entries.
     */
    private void search() {
        if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_member))) {  //搜索记者
            searchType = 1;
            loadData(1, etSearch.getText().toString());
        } else if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_topic))) {
            searchType = 2;
            loadData(2, etSearch.getText().toString());
        } else {   //区域搜索
            searchType = 3;
            citySearch(etSearch.getText().toString());
            loadData(3, etSearch.getText().toString());
        }
        showKeyboard(false);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JournalistMapFragment.
     */
    public static JournalistMapFragment newInstance(String param1, String param2) {
        JournalistMapFragment fragment = new JournalistMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps at most one place marker: the previous one is removed before the new one is added.
     */
    public void addOverlayPlace(LatLng latLng, int zIndexWeight) {
        MarkerOptions options = new MarkerOptions()
                .position(latLng).icon(regionIcon).zIndex(zIndexWeight);
        options.animateType(MarkerOptions.MarkerAnimateType.jump);

        if (null != placeMarker) {
            placeMarker.remove();
        }
        placeMarker = (Marker) baiduMap.addOverlay(options);
    }

    public void citySearch(String s) {
        // Set before the early returns, so even without a city or keyword the flag is re-enabled.
        isChange = true;
        if (TextUtils.isEmpty(city)) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        SuggestionSearchOption option = new SuggestionSearchOption();
        option.city(city);
        option.keyword(s);
        //是否是限制在当前城市搜索，默认为true，这里修改为false。
        option.citylimit(false);
        suggestionSearch.requestSuggestion(option);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_journalist_map;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errCode, String errInfo) {
        LogUtils.log(errCode + "----" + errInfo);
    }

    @Override
    public void handleList(ReporterListBean reports) {
        reporters = reports.getList();

        // clear() wipes the map overlays, which only happens when markers from an earlier response
        // exist.
        if (!markers.isEmpty()) {
            baiduMap.clear();
            markers.clear();
        }
        for (int i = 0; i < reports.getList().size(); i++) {
            ReporterBean pos = reports.getList().get(i);
            // Entries with an empty position get no marker but still appear in the list.
            if (!pos.getPosition().isEmpty()) {
                String[] s = pos.getPosition().split(",");
                LatLng position = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(position).icon(personIcon).zIndex(0);
                // A single member-search hit is preselected: selected icon, its name in the
                // bubble, and the info window shown 90 pixels above the point.
                if (reports.getList().size() == 1 && searchType == 1) {
                    option.icon(personSelectedIcon);
                    reportNameView.setText(reports.getList().get(0).getUsername());
                    infoWindow = new InfoWindow(bubbleView, position, -90);
                    baiduMap.showInfoWindow(infoWindow);
                } else {
                    option.icon(personIcon);
                }
                option.animateType(MarkerOptions.MarkerAnimateType.jump);
                lastMarker = (Marker) baiduMap.addOverlay(option);
                lastMarker.setTitle(pos.getUsername());
                markers.add(lastMarker);
                // Only the preselected single hit matches here, so selectedMarker changes only in
                // that case.
                if (option.getIcon() == personSelectedIcon) {
                    selectedMarker = lastMarker;
                }
                // Non-region searches center on the first entry if it has a position; region
                // searches are centered by the suggestion pick instead.
                if (i == 0 && searchType != 3) {
                    setUserMapCenter(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
                }
            }
        }

        // With entries, the list is shown and the empty text hidden; otherwise the reverse.
        if (!reports.getList().isEmpty() && reports.getList().size() > 0) {
            reporterAdapter.setData(true, reports.getList());
            reporterAdapter.notifyDataSetChanged();
            noResultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noResultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Every response after the first opens the sheet, even an empty one, so "no result" is
        // visible.
        if (!firstLoad) {
            bottomSheetDialog.show();
        }
        firstLoad = false;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new GetReportListPresenter(getContext(), this);
        }
        if (mapParams == null) {
            mapParams = new MapParams();
        }
        isChange = true;
        // Region mode keeps an 800-pixel dropdown; other modes set 0 so no suggestions show.
        etSearch.setDropDownHeight(800);
        leftSearchKey.setText(getString(R.string.string_search_member));
        // Choosing a kind clears the input and searches at once, so an empty keyword is sent for
        // that type.
        typePopup = new SearchKeyPopup(mActivity, new SearchKeyPopup.SearchKeyListener() {
            @Override
            public void onKeySelected(String type) {
                leftSearchKey.setText(type);
                etSearch.setText(null);
                search();
                typePopup.dismiss();
            }
        });

        typePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawable(R.drawable.ic_pull_down);
            }
        });
        initBottomSheet();
        initMap();
        // 初始化建议搜索模块，注册建议搜索事件监听
        suggestionSearch = SuggestionSearch.newInstance();
        initSuggestionListener();

        bubbleView = View.inflate(mActivity, R.layout.layout_report_map_bubble, null);
        reportNameView = bubbleView.findViewById(R.id.tv_report_name);

        // The keyboard's search action runs search() and consumes the event; other actions pass
        // through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //修改回车键功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the region label asks for suggestions, and only while isChange is true.
                if (leftSearchKey.getText().toString().equals(getString(R.string.string_search_area))) {
                    if (isChange) {  //如果为地区需要建议
                        citySearch(etSearch.getText().toString().trim());
                    } else {
                        etSearch.dismissDropDown();
                    }
                    etSearch.setDropDownHeight(800);
                } else {
                    etSearch.setDropDownHeight(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: clearing the text sets isChange false, so the next typed character
                // dismisses rather than requests suggestions, then this branch resets it to true
                // for the following character.
                if (!isChange) {
                    etSearch.dismissDropDown();
                    isChange = true;
                }
                if (TextUtils.isEmpty(etSearch.getText().toString()) || etSearch.getText().toString().equals("") ||
                        etSearch.getText().toString().equals(null)) {
                    etSearch.dismissDropDown();
                    isChange = false;
                }
            }
        });

        datas = new ArrayList<>();
        //请求记者列表数据
        presenter.requestReporterList(mapParams);

        // A pick marks the place, recenters, and loads region entries for the picked text;
        // isChange false stops that text change from reopening suggestions.
        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                isChange = false;
                // Looks the clicked key up in datas; with duplicate keys, indexOf returns the
                // first, so the first matching coordinates win.
                int index = datas.indexOf(String.valueOf(arg0.getItemAtPosition(position)));
                if (index < 0 || suggestionInfos == null || index >= suggestionInfos.size()) {
                    return;
                }
                Double lat = suggestionInfos.get(index).pt.latitude;//纬度
                Double lng = suggestionInfos.get(index).pt.longitude;//经度
                LatLng pt = new LatLng(lat, lng);
                addOverlayPlace(pt, 0);
                setUserMapCenter(lat, lng);
                etSearch.dismissDropDown();
                searchType = 3;
                loadData(3, etSearch.getText().toString());
            }
        });
    }

    /**
     * Stores type and keyword in the shared mapParams and requests again; the reply comes back
     * through handleList.
     */
    public void loadData(int type, String key) {
        // Member and topic loads turn suggestions off; region loads leave isChange as citySearch
        // set it.
        if (searchType != 3) {
            isChange = false;
        }
        mapParams.setType(type);
        mapParams.setKeyword(key);
        presenter.requestReporterList(mapParams);
    }

    @Override
    public void locationStart() {

    }

    @Override
    public void locationError(String errStr) {
    }

    @Override
    public void locationSuccess(double lat, double lng, String address, BDLocation location) {
        MyLocationData myLocationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(myLocationData);

        city = location.getCity();
        LogUtils.log("定位成功------" + city);
        LogUtils.log("定位成功------" + lat + "," + lng);
        LatLng latLng = new LatLng(lat, lng);
        onLocationReady();
        setUserMapCenter(lat, lng);
    }

    @OnClick({R2.id.left_search_key})
    public void onClick(View view) {
        if (view.getId() == R.id.left_search_key) {
            typePopup.showPopupWindow(leftSearchKey);
            setDrawable(R.drawable.ic_pull_up);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
        // Nulling mMapView makes the onPause and onResume guards skip the destroyed map.
        if (null != mMapView) {
            baiduMap.clear();
            baiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
            baiduMap = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (selectedMarker != null) {
            selectedMarker.setIcon(personIcon);
            baiduMap.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        selectedMarker = marker;
        reportNameView.setText(marker.getTitle());
        infoWindow = new InfoWindow(bubbleView, marker.getPosition(), -90);
        baiduMap.showInfoWindow(infoWindow);
        if (!markers.isEmpty() && markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i) == marker) {
                    markers.get(i).setIcon(personSelectedIcon);
                    showReportersAt(markers.get(i).getPosition());
                } else {
                    markers.get(i).setIcon(personIcon);
                }
            }
        }

        // When a place marker exists, the clicked marker gets regionSelectedIcon, overriding the
        // icon set in the loop.
        if (null != placeMarker) {
            marker.setIcon(regionSelectedIcon);
        }
        lastPosition = marker.getPosition();

        return false;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {

    }

    @Override
    public void onPause() {
        super.onPause();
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
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
    }

    /**
     * Swaps the arrow beside the search-kind label: up when the popup opens, down when it closes.
     */
    public void setDrawable(int drawableID) {
        Drawable drawable = getResources().getDrawable(drawableID);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftSearchKey.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Every recenter also resets zoom to 15.
     */
    public void setUserMapCenter(Double cenLat, Double cenLon) {
        LatLng cenpt = new LatLng(cenLat, cenLon);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(15)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void setPresenter(ReportListWrapper.Presenter presenter) {
        this.presenter = (GetReportListPresenter) presenter;
    }

    /**
     * Compares the position exactly with each entry's parsed coordinates; selectedReporters is
     * cleared on each match, so with several entries at one spot the sheet ends up showing only
     * the last.
     */
    private void showReportersAt(LatLng position) {
        for (int i = 0; i < reporters.size(); i++) {
            if (!reporters.get(i).getPosition().isEmpty()) {
                String[] s = reporters.get(i).getPosition().split(",");
                LatLng p = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
                if (position.latitude == p.latitude && position.longitude == p.longitude) {
                    selectedReporters.clear();
                    selectedReporters.add(reporters.get(i));
                    reporterAdapter.setData(true, selectedReporters);
                    reporterAdapter.notifyDataSetChanged();
                    bottomSheetDialog.show();
                }
            }
        }
    }

    /**
     * Reused list backing the sheet when a single marker is clicked.
     */
    List<ReporterBean> selectedReporters = new ArrayList<>();

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void onLocationReady() {

    }

    /**
     * 获取在线建议检索结果，得到requestSuggestion返回的搜索结果
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        // With no suggestions the previous list and dropdown are left untouched.
        public void onGetSuggestionResult(SuggestionResult res) {
            List<SuggestionResult.SuggestionInfo> allInfos = res.getAllSuggestions();
            if (allInfos != null && allInfos.size() > 0) {
                datas.clear();
                suggestionInfos = new ArrayList<>();
                //处理好获得的建议搜索结果
                for (int i = 0; i < allInfos.size(); i++) {
                    // Entries without a point are dropped from both lists together, keeping their
                    // indices aligned.
                    if (allInfos.get(i).pt != null) {
                        datas.add(allInfos.get(i).getKey());
                        suggestionInfos.add(allInfos.get(i));
                    }
                }
                arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_map_searchlist, datas);
                etSearch.setAdapter(arrayAdapter);
                // A new adapter is always set, but the dropdown opens only while isChange is true.
                if (isChange) {
                    etSearch.showDropDown();
                }
            }
        }
    };

}
