/*
 * Fills ContactInfoActivity's contactId field from the launching intent's "contactId" string extra
 * when ARouter injection runs on that activity. If the extra is missing, the field is set to null.
 */
package com.dravator.ydrm.im.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactInfoActivity substitute = (ContactInfoActivity)target;
    substitute.contactId = substitute.getIntent().getStringExtra("contactId");
  }
}
