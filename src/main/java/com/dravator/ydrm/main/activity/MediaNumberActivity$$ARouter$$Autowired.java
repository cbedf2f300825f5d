/*
 * When ARouter injects MediaNumberActivity, fills its contentId from the launching intent's
 * contentId string extra; if the extra is absent, contentId stays null.
 */
package com.dravator.ydrm.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any target that is not a MediaNumberActivity.
    MediaNumberActivity substitute = (MediaNumberActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
  }
}
