/*
 * Fills SearchActivity's routed fields from its launching intent when ARouter injection runs.
 * Missing string extras and a missing param become null. selectTopic keeps its current value when
 * its extra is absent, because the field itself is passed to getBooleanExtra as the default.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.params.BaseParam;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.sourceType = substitute.getIntent().getStringExtra("SOURCE_TYPE");
    substitute.selectTopic = substitute.getIntent().getBooleanExtra("selectTopic", substitute.selectTopic);
    substitute.param = (BaseParam) substitute.getIntent().getParcelableExtra("param");
  }
}
