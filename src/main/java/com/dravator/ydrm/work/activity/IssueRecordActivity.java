/*
 * Shows the issue records of one piece of content in a ContentFragment built for ISSUE_RECORD.
 * initData injects the route extras and fills IssueRecordParams with the content id and a source
 * string chosen from the type extra. It then hands those params to the fragment.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.CmsCirculationParams;
import com.dravator.ydrm.dao.model.params.work.IssueRecordParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/IssueRecordActivity")
public class IssueRecordActivity extends BaseActivity {
    @Autowired(name = "CONTENT_ID")
    String contentId;
    @Autowired(name = "type")
    String type;
    private IssueRecordParams recordParams;
    ContentFragment contentFragment;
    private CmsCirculationParams cmsParams;
    /**
     * Holds the same key as the autowired type extra.
     */
    public static final String TYPE = "type";

    @Override
    protected int getContentView() {
        return R.layout.activity_pass_on;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeaderResources(R.drawable.ic_left_close, R.string.dispense_record, 0);
        // This must run before the fragment is built, since the fragment receives recordParams as
        // its param.
        initContentView();
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.ISSUE_RECORD.name())
                .withParcelable("param", recordParams)
                .navigation();

        showFragment(R.id.fl_content, contentFragment);

        leftBtn.setOnClickListener(v -> finish());


    }

    // Fills the record query with the content id and its source.
    private void initContentView() {
        if (recordParams == null) {
            recordParams = new IssueRecordParams();
        }
        recordParams.setSourceId(contentId);
        // Only "editor" and "cms" map to a source; any other type leaves the source unset.
        if (type.equals("editor")) {
            recordParams.setSource("new-rmcb-reditor");
        } else if (type.equals("cms")) {
            recordParams.setSource("new-media-content");
        }
    }
}
