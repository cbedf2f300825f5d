/*
 * Copies the launching intent's "topicId" string extra into TopicDetailMoreActivity's topicId
 * field when ARouter injects into that activity; getStringExtra returns null when the extra is
 * absent, so topicId is then null.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailMoreActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TopicDetailMoreActivity substitute = (TopicDetailMoreActivity) obj;
        substitute.topicId = substitute.getIntent().getStringExtra("topicId");
    }
}
