/*
 * Hosts one person-picking fragment chosen by the routed type extra, and for type 4 relays
 * contacts between a contact list fragment and a contact search screen. initData first injects the
 * extras, then pulls the preselected contacts out of the passed Bundle, sets the header and shows
 * the matching fragment. The EventBus registration made in onStart feeds SearchContactEvent
 * results into the contact list fragment. The right button sends the current selection to the
 * search screen. The registration is undone in onDestroy.
 */
package com.dravator.ydrm.work.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.events.SearchContactEvent;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.AllPersonListFragment;
import com.dravator.ydrm.work.fragment.CheckerListFragment;
import com.dravator.ydrm.work.fragment.CmsCheckerListFragment;
import com.dravator.ydrm.work.fragment.ContactListFragment;
import com.dravator.ydrm.work.fragment.GiveBackPersonFragment;
import com.dravator.ydrm.work.fragment.ReporterListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/PersonListActivity")
public class PersonListActivity extends BaseActivity {

    public static final String TYPE = "type";
    @Autowired(name = "type")//1:起草人列表，2:审核人列表啊
    int pageType;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "isAddTask")
    boolean isAddTask;
    @Autowired(name = "manusId")
    String manusId;
    /**
     * Carries the caller's preselected contacts under the key mContactBeanList; initData reads it
     * without a null check, so every launch is expected to supply it.
     */
    @Autowired(name = "mContactBeanList")
    Bundle contactBeanBundle;
    private EditText searchEdit;
    private ContactListFragment contactListFragment;
    ArrayList<ReporterBean> reporterList;
    /**
     * Kept so openContactSearch can forward the caller's preselection as FIRST_PERSON_SELECT.
     */
    private ArrayList<OrgContactBean> firstPersonSelect;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initToolbarViews() {
        super.initToolbarViews();
        searchEdit = findViewById(R.id.etSearch);
    }

    @Override
    protected void initData() {
        // Injection has to run before anything below reads pageType, title or the Bundle, since
        // those fields hold plain defaults until then.
        ARouter.getInstance().inject(this);
        firstPersonSelect = contactBeanBundle.getParcelableArrayList("mContactBeanList");
        // Each type value picks one fragment: 1 ReporterListFragment, 2 CheckerListFragment, 5
        // CmsCheckerListFragment, 3 AllPersonListFragment, 4 ContactListFragment, 6
        // GiveBackPersonFragment; any other value shows no fragment but still wires the header
        // buttons.
        if (pageType == 1) {
            setHeaderResources(R.drawable.ic_left_close, R.string.task_reporter, 0);
            showFragment(R.id.fl_content, ReporterListFragment.newInstance(contactBeanBundle.getParcelableArrayList("mContactBeanList"),isAddTask));
        } else if (pageType == 2) {
            setHeader(R.drawable.ic_left_close, "", 0);
            // The search box stays hidden unless the config enables search; after each edit the
            // checker list is re-queried with the trimmed text, e.g. typing " li " queries "li".
            if (ConfigUtils.isSearchEnabled()) {
                searchEdit.setVisibility(View.VISIBLE);
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null ) {
                            String editContent = s.toString().trim();
                            // The instanceof check also covers a null mFragment, so the query
                            // reaches only a shown CheckerListFragment.
                            if (mFragment != null && mFragment instanceof CheckerListFragment) {
                                ((CheckerListFragment) mFragment).getReporterList(editContent);
                            }
                        }
                    }
                });
            }

            showFragment(R.id.fl_content, CheckerListFragment.newInstance(contactBeanBundle));
        } else if (pageType==5){
            setHeader(R.drawable.ic_left_close, "", 0);

            showFragment(R.id.fl_content, CmsCheckerListFragment.newInstance(contactBeanBundle));

        } else if (pageType == 3) {
            setHeader(R.drawable.ic_left_close, "", 0);
            showFragment(R.id.fl_content, AllPersonListFragment.newInstance(contactBeanBundle));
        } else if (pageType == 4) {

            setHeader(R.drawable.ic_left_close, title, R.drawable.ic_search);
            // Built through the router so the Bundle travels as fragment_arguments; isGroupChat is
            // true when the title equals either the new-group-chat string or the contacts-list
            // string.
            contactListFragment = (ContactListFragment) ARouter.getInstance().build("/work/ContactListFragment")
                    .withBundle("fragment_arguments", contactBeanBundle)
                    .withBoolean("isGroupChat",
                            getResources().getString(R.string.new_group_chat).equals(title) ||
                                    getResources().getString(R.string.contacts_list).equals(title))
                    .navigation();
            showFragment(R.id.fl_content, contactListFragment);
        }else if(pageType == 6){
            setHeader(R.drawable.ic_left_close, "", 0);
            showFragment(R.id.fl_content,GiveBackPersonFragment.newInstance(contactBeanBundle.getParcelableArrayList("mContactBeanList"),manusId));
        }
        // Both listeners are set for every type; the right button leads to openContactSearch,
        // which reads contactListFragment.
        leftBtn.setOnClickListener(view -> finish());
        rightBtn.setOnClickListener(view -> {
            openContactSearch();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; nothing unregisters in onStop, so events keep
        // arriving while the activity is stopped until it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchContactEvent contactEvent) {
        // Delivered on the main thread, the event's list replaces the contacts shown by the
        // contact list fragment.
        if (contactEvent != null) {
            ArrayList<OrgContactBean> list = (ArrayList<OrgContactBean>) contactEvent.getmContactList();
            contactListFragment.setContacts(list);
        }
    }

    private void openContactSearch() {
        // Each selected OrgContactBean becomes a ReporterBean carrying only id, username and head
        // image, so the search screen receives them as reporters under mContactBeanList.
        ArrayList<OrgContactBean> contacts = contactListFragment.getSelectContacts();
        ArrayList<ReporterBean> mContactBeanList = new ArrayList<>();
        for (OrgContactBean contact : contacts) {
            ReporterBean reporterBean = new ReporterBean();
            reporterBean.setId(contact.getId());
            reporterBean.setUsername(contact.getUsername());
            reporterBean.setHeadimg(contact.getHeadimg());
            mContactBeanList.add(reporterBean);
        }
        Bundle data = new Bundle();
        data.putParcelableArrayList("mContactBeanList", mContactBeanList);
        data.putParcelableArrayList("FIRST_PERSON_SELECT", firstPersonSelect);
        // isGroupChat here tests only the new-group-chat title, while the fragment built in
        // initData also accepts the contacts-list title.
        ARouter.getInstance().build("/im/ContactSearchActivity")
                .withBoolean("isHide", false)
                .withBundle("fragment_arguments", data)
                .withBoolean("isGroupChat", title.equals(getResources().getString(R.string.new_group_chat)))
                .navigation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second register when onStart runs again after the activity returns to
        // the foreground, since EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
