/*
 * Supplies the PushSetting screen's view and model to Dagger. The view is the instance passed to
 * the constructor. The model is whatever PushSettingModel the graph injects, exposed as the
 * contract type.
 */
package com.example.push.di.module;

import com.example.push.mvp.contract.PushSettingContract;
import com.example.push.mvp.model.data.PushSettingModel;
import com.dravator.xinhuasdk.di.scope.ComponentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PushSettingModule {

    private PushSettingContract.View view;

    public PushSettingModule(PushSettingContract.View view){
        this.view = view;
    }

    @ComponentScope
    @Provides
    PushSettingContract.View providePushSettingView(){
        return this.view;
    }

    @ComponentScope
    @Provides
    PushSettingContract.Model providePushSettingModel(PushSettingModel model){
        return model;
    }

}
