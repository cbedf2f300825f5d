/*
 * Fills the activity's itemData with the launching intent's "item_data" parcelable extra, cast to
 * a Bundle. ARouter finds this class by its name when the activity calls inject, which initData
 * does before reading itemData.
 */
package com.dravator.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicturesDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    PicturesDetailsActivity substitute = (PicturesDetailsActivity)target;
    substitute.itemData = (Bundle)substitute.getIntent().getParcelableExtra("item_data");
  }
}
