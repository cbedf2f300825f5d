/*
 * Copies the "picString" and "photo_index" extras into PhotoDetailActivity. When photo_index is
 * absent, getIntExtra falls back to the field's current value, so the field's existing value is
 * kept.
 */
package com.dravator.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up through ARouter on every injection, before the intent extras are
    // read.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailActivity substitute = (PhotoDetailActivity)target;
    substitute.picString = substitute.getIntent().getStringExtra("picString");
    substitute.photoIndex = substitute.getIntent().getIntExtra("photo_index", substitute.photoIndex);
  }
}
