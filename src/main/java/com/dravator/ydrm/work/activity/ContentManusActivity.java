/*
 * Shows the user's manuscripts in a ContentFragment created through ARouter, starting from state
 * 0. The filter button opens a status popup. The chosen status is written into the same listParams
 * object the fragment was given, the fragment reloads with it, and the popup is dismissed.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;
import com.dravator.ydrm.work.widget.ManuscriptStatusPopup;

@Route(path = "/work/ContentManusActivity")
public class ContentManusActivity extends BaseActivity {

    private ContentFragment contentFragment;
    ManuscriptStatusPopup filterPopup;
    private ContentListParams listParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_content_manus;
    }

    @Override
    protected void initData() {
        // Created once with state 0. The fragment and the popup callback share this same instance,
        // so a status change persists between filters.
        if (listParams == null) {
            listParams = new ContentListParams();
            listParams.setState(0);
        }
        setHeaderResources(R.drawable.ic_left_back, R.string.my_manus, R.drawable.ic_search_filter);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> {
            initContentView();
        });
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CONTENT_MANUS.name())
                .withParcelable("param", listParams)
                .navigation();

        showFragment(R.id.fl_content, contentFragment);
    }

    private void initContentView() {
        // Built lazily on the first filter tap; later taps reuse the same popup and callback.
        if (filterPopup == null) {
            filterPopup = new ManuscriptStatusPopup(ContentManusActivity.this, status -> {
                listParams.setState(status);
                listParams.setPageSize(pageSize);
                contentFragment.loadData(EnumFragment.CONTENT_MANUS.name(), listParams);
                filterPopup.dismiss();
            });
        }
        filterPopup.showPopupWindow();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
