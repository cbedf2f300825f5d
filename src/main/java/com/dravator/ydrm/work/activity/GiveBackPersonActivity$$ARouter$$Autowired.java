/*
 * Fills GiveBackPersonActivity's manusId from the intent's "manusId" extra when ARouter injection
 * runs. Its key is lower-case, unlike the "MANUS_ID" key used for GiveBackActivity.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiveBackPersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    GiveBackPersonActivity substitute = (GiveBackPersonActivity)target;
    // The key matches the withString("manusId", ...) call in GiveBackActivity's name-field click
    // handler.
    substitute.manusId = substitute.getIntent().getStringExtra("manusId");
    
  }
}
