/*
 * Called by ARouter's inject to copy the "CONTENT_ID" and "type" string extras from
 * PassOnActivity's intent into its fields. Either field becomes null when its extra is absent.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PassOnActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PassOnActivity substitute = (PassOnActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("CONTENT_ID");
    substitute.sourceType = substitute.getIntent().getStringExtra("type");
  }
}
