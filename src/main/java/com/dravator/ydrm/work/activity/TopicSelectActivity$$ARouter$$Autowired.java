/*
 * Sets TopicSelectActivity.singleSelect from the intent's selectOne boolean extra when ARouter
 * injects it. The field keeps its current value when the extra is missing.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicSelectActivity substitute = (TopicSelectActivity)target;
    substitute.singleSelect = substitute.getIntent().getBooleanExtra("selectOne", substitute.singleSelect);
  }
}
