/*
 * Copies the MANUS_ID string extra from the launching intent into RevokeActivity.sourceId when
 * ARouter injection runs. If the extra is missing, sourceId becomes null.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RevokeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RevokeActivity substitute = (RevokeActivity)target;
    substitute.sourceId = substitute.getIntent().getStringExtra("MANUS_ID");
  }
}
