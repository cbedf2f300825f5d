/*
 * Fills ShareActivity's sourceType and manusId from the SOURCE_TYPE and MANUS_ID string extras of
 * its launching Intent when ARouter.inject runs. A missing extra leaves its field null.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.sourceType = substitute.getIntent().getStringExtra("SOURCE_TYPE");
    substitute.manusId = substitute.getIntent().getStringExtra("MANUS_ID");
  }
}
