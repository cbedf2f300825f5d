/*
 * Copies launch extras into MaterialAddTopicActivity's fields; the activity must call ARouter's
 * inject before reading them, as its initData does first.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;

public class MaterialAddTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialAddTopicActivity substitute = (MaterialAddTopicActivity)target;
    // A missing selectOne extra keeps the field's current value, while missing materialId or
    // MaterialBean extras leave those fields null.
    substitute.selectOne = substitute.getIntent().getBooleanExtra("selectOne", substitute.selectOne);
    substitute.materialId = substitute.getIntent().getStringExtra("materialId");
    substitute.materialBean = (SourceInfo) substitute.getIntent().getParcelableExtra("MaterialBean");
  }
}
