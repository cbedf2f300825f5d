/*
 * Copies the three string extras of the launching intent into the matching fields of
 * ManuscriptDetailActivity. The activity starts this copy through ARouter's inject call at the
 * start of initData. Any extra that is absent leaves its field null.
 */
package com.dravator.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManuscriptDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManuscriptDetailActivity substitute = (ManuscriptDetailActivity)target;
    // The extra keys here must match the names in the activity's @Autowired annotations.
    substitute.manuscriptId = substitute.getIntent().getStringExtra("manuscript");
    substitute.manuscriptFrom = substitute.getIntent().getStringExtra("manuscript_from");
    substitute.auditFlowList = substitute.getIntent().getStringExtra("auditFlowList");
  }
}
