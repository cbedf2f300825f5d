/*
 * Fills ManusDetailFragment.detailsModel from the Parcelable stored in its arguments under the key
 * maunsBean when ARouter injects it.
 */
package com.dravator.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;

public class ManusDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManusDetailFragment substitute = (ManusDetailFragment)target;
    // getArguments() is null for a fragment built without a Bundle, and this line then throws.
    substitute.detailsModel = substitute.getArguments().getParcelable("maunsBean");
  }
}
