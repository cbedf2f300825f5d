package com.example.push.di.component;

import com.example.push.di.module.PushRecordModule;
import com.example.push.mvp.ui.fragment.PushRecordFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ComponentScope;

import dagger.Component;

/**
 * Push record组件接口
 */

@ComponentScope
@Component(modules = PushRecordModule.class, dependencies = AppComponent.class)
public interface PushRecordComponent {

    /**
     * 注入PushRecordFragment
     *
     * @param fragment
     */
    void inject(PushRecordFragment fragment);
}
