/*
 * Hosts a ContentFragment for passing content on, picking the fragment type and parameter object
 * from the "type" extra. With "editor" it sends a PassOnParams holding the id; with "cms" it sends
 * a CmsCirculationParams holding the content id. initData injects the extras before anything reads
 * them, then shows the fragment.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.CmsCirculationParams;
import com.dravator.ydrm.dao.model.params.work.PassOnParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/PassOnActivity")
public class PassOnActivity extends BaseActivity {

    @Autowired(name = "CONTENT_ID")
    String contentId;
    @Autowired(name = "type")
    String sourceType;
    public static final String TYPE = "type";

    private PassOnParams passOnParams;
    private CmsCirculationParams cmsCirculationParams;
    ContentFragment contentFragment;

    /**
     * Builds only the parameter object that matches sourceType and reuses an existing one; a null
     * sourceType throws here.
     */
    private void initContentView() {
        if (sourceType.equals("editor")) {
            if (passOnParams == null) {
                passOnParams = new PassOnParams();
            }
            passOnParams.setId(contentId);
        } else if (sourceType.equals("cms")) {
            if (cmsCirculationParams == null) {
                cmsCirculationParams = new CmsCirculationParams();
            }
            cmsCirculationParams.setContentId(contentId);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pass_on;
    }

    @Override
    protected void initData() {
        // Must run first because initContentView and the branches below read contentId and
        // sourceType.
        ARouter.getInstance().inject(this);
        setHeaderResources(R.drawable.ic_left_close, R.string.pass_on, 0);
        initContentView();

        // The fragment type name and the matching parameter object are passed together under
        // "fragmentType" and "param".
        if (sourceType.equals("editor")) {
            contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                    .withString("fragmentType", EnumFragment.PASSON.name())
                    .withParcelable("param", passOnParams)
                    .navigation();
        } else if (sourceType.equals("cms")) {
            contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                    .withString("fragmentType", EnumFragment.CMSPASSON.name())
                    .withParcelable("param", cmsCirculationParams)
                    .navigation();
        }
        showFragment(R.id.fl_content, contentFragment);
        // leftBtn comes from the header set up above and closes the screen.
        leftBtn.setOnClickListener(view -> finish());
    }
}
