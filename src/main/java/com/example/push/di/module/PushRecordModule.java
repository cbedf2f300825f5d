/*
 * Supplies the PushRecord screen's view and model to Dagger. The view is the instance passed to
 * the constructor. The model is whatever PushRecordModel the graph injects, exposed as the
 * contract type.
 */
package com.example.push.di.module;

import com.example.push.mvp.contract.PushRecordContract;
import com.example.push.mvp.model.data.PushRecordModel;
import com.dravator.xinhuasdk.di.scope.ComponentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PushRecordModule {

    private PushRecordContract.View view;

    public PushRecordModule(PushRecordContract.View view){
        this.view = view;
    }

    @ComponentScope
    @Provides
    PushRecordContract.View providePushRecordView(){
        return this.view;
    }

    @ComponentScope
    @Provides
    PushRecordContract.Model providePushRecordModel(PushRecordModel model){
        return model;
    }

}
