/*
 * Fills PicturesDetailsFragment's detailsModel from the Parcelable argument "maunsBean" when
 * inject is called.
 */
package com.dravator.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;

public class PicturesDetailsFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PicturesDetailsFragment substitute = (PicturesDetailsFragment)target;
        // getArguments() is dereferenced directly, so the target fragment must have arguments set.
        // A missing key leaves detailsModel null.
        substitute.detailsModel = (ManusDetailsModel)substitute.getArguments().getParcelable("maunsBean");
    }
}
