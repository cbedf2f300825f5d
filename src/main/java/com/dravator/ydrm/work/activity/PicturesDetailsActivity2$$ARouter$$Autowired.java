/*
 * Copies the launching intent's "manuscript" string extra into PicturesDetailsActivity2's
 * manuscriptId whenever ARouter injects the activity. If the extra is absent, getStringExtra
 * returns null and manuscriptId stays null.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicturesDetailsActivity2$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PicturesDetailsActivity2 substitute = (PicturesDetailsActivity2)target;
        substitute.manuscriptId = substitute.getIntent().getStringExtra("manuscript");
    }
}
