/*
 * Fills SearchClueActivity's routed fields from its launching intent when ARouter injection runs.
 * A missing type or param becomes null. selectTopic keeps its current value as the default when
 * its extra is absent, because the field is passed to getBooleanExtra.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.params.BaseParam;

public class SearchClueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchClueActivity substitute = (SearchClueActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.selectTopic = substitute.getIntent().getBooleanExtra("selectTopic", substitute.selectTopic);
    substitute.param = (BaseParam) substitute.getIntent().getParcelableExtra("param");
  }
}
