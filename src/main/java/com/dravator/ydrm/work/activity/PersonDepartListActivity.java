/*
 * Presents a contact list and a department list as two ViewPager pages under a MagicIndicator tab
 * strip, both built with the same manuscript id and contact bundle. initData injects the extras,
 * builds the pages, then binds the tab strip; that order matters because the strip reads the
 * pager's current item. The search icon appears only on the contact page. It opens a contact
 * search screen seeded with the current selection, and results return as SearchContactEvent. An
 * opinion string arrives through an activity result or a new intent and is exposed through
 * getters.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.events.SearchContactEvent;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContactList2Fragment;
import com.dravator.ydrm.work.fragment.DepartmentListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/PersonDepartListActivity")
public class PersonDepartListActivity extends BaseActivity {
    @Autowired(name = "type")
    int listType;
    @Autowired(name = "title")
    String title;
    public static final String TYPE = "type";
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @Autowired
    boolean isAddTask;
    @Autowired(name = "mContactBeanList")
    Bundle contactBundle;
    @Autowired(name = "manuscript")
    String manuscript;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    private FragmentTabAdapter tabAdapter;
    /**
     * Page order is fixed: index 0 holds contacts and index 1 holds departments, matching the
     * order of the tab titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Autowired
    boolean isDept;
    public String[] titles;
    ContactList2Fragment contactFragment;
    DepartmentListFragment departmentFragment;
    ArrayList<ReporterBean> reporters;

    /**
     * Starts empty, but the extra reads below can set it to null.
     */
    private String opinion = "";

    private void initContentView() {
        // Clearing first keeps the list at exactly two pages if this runs again.
        fragments.clear();
        contactFragment = (ContactList2Fragment) ARouter.getInstance().build("/work/ContactList2Fragment")
                .withString("manuscript", manuscript)
                .withBundle("fragment_arguments", contactBundle).navigation();
        departmentFragment = (DepartmentListFragment) ARouter.getInstance().build("/work/DepartmentListFragment")
                .withString("manuscript", manuscript)
                .withBundle("fragment_arguments", contactBundle)
                .navigation();
        fragments.add(contactFragment);
        fragments.add(departmentFragment);
        // The adapter is created only on the first call and then reattached.
        if (tabAdapter == null) {
            tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Search applies to contacts only, so the icon is shown on page 0 and hidden on
                // page 1.
                if (position == 0) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator is bound to the pager later, in initMagicIndicator, so this switch is not
        // forwarded to it; initMagicIndicator pushes the pager's current item by hand.
        if (isDept) {
            viewPager.setCurrentItem(1);
        }
    }

    private void initMagicIndicator() {
        // The length of the title array sets the tab count, so it should match the two pages.
        titles = getResources().getStringArray(R.array.person_depart_tabs);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titles[index]);
                // index is captured per tab, so tapping the second title selects page 1.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //设置当前项
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a width of 45 draws a fixed-width line instead of one sized to
                // the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6.0F);
                indicator.setLineWidth(45.0F);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After binding, page scrolls and selections drive the tab strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }

    private void openContactSearch() {
        // Each selected OrgContactBean is copied into a ReporterBean with only its id, username
        // and head image; an empty selection sends an empty list.
        ArrayList<OrgContactBean> contactBeanList = contactFragment.getSelectContacts();

        ArrayList<ReporterBean> mContactList = new ArrayList<>();
        for (OrgContactBean reporter : contactBeanList) {
            ReporterBean bean = new ReporterBean();
            bean.setId(reporter.getId());
            bean.setUsername(reporter.getUsername());
            bean.setHeadimg(reporter.getHeadimg());
            mContactList.add(bean);
        }
        Bundle bundle = new Bundle();
        // The search screen receives the list under "mContactBeanList" inside the
        // "fragment_arguments" bundle.
        bundle.putParcelableArrayList("mContactBeanList", mContactList);
        ARouter.getInstance().build("/im/ContactSearchActivity")
                .withBoolean("isHide", false)
                .withBundle("fragment_arguments", bundle)
                .navigation();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_person_depart_list;
    }

    public String getManusId() {
        return manuscript;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String s) {
        opinion = s;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        initContentView();
        initMagicIndicator();
        ivBack.setOnClickListener(view -> finish());
        ivSearch.setOnClickListener(view -> openContactSearch());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The opinion is taken only from a successful result for request code 1000; data is read
        // without a null check.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            opinion = data.getStringExtra("opinion");
        }
    }

    /**
     * Copies the contact page's selected group items to the department page, and skips the copy
     * when that list is null.
     */
    private void syncContactSelection() {
        if (contactFragment != null) {
            List<Integer> choices = contactFragment.getSelectedGroupItems();
            if (choices != null) {
                departmentFragment.setSelectedItems(choices);
            }
        }
    }

    /**
     * Copies the department page's selection to the contact page, passing it on even when it is
     * null.
     */
    private void syncDepartmentSelection() {
        if (departmentFragment != null) {
            List<Integer> choices = departmentFragment.getSelectItems();
            contactFragment.setSelectItems(choices);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent; opinion becomes null if that intent has
        // no "opinion" extra.
        setIntent(intent);
        if (intent != null) {
            opinion = intent.getStringExtra("opinion");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the check stops a second
        // registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchContactEvent event) {
        if (event != null) {
            // The event's list is cast to an ArrayList and replaces the contact page's contacts.
            ArrayList<OrgContactBean> mContactList = (ArrayList<OrgContactBean>) event.getmContactList();
            contactFragment.setContacts(mContactList);
        }
    }
}
