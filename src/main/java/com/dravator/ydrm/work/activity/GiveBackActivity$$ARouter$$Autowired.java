/*
 * Fills GiveBackActivity's manusId field from the launching intent's "MANUS_ID" string extra when
 * ARouter injection is run on that activity.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiveBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    // The cast assumes inject is only handed a GiveBackActivity; any other target throws
    // ClassCastException here.
    GiveBackActivity substitute = (GiveBackActivity)target;
    substitute.manusId = substitute.getIntent().getStringExtra("MANUS_ID");
    
  }
}
