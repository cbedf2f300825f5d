/*
 * Supplies PushSettingPresenter objects to dependency injection. The five providers hold the
 * model, view, error handler, Application and AppManager, and get resolves them into the
 * presenter's @Inject constructor.
 */
package com.example.push.mvp.presenter;

import android.app.Application;

import com.example.push.mvp.contract.PushSettingContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
	private final Provider<PushSettingContract.Model> modelProvider;

	private final Provider<PushSettingContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<AppManager> appManagerProvider;

	/**
	 * Stores the providers without calling them, so nothing is resolved until get runs.
	 */
	public PushSettingPresenter_Factory(Provider<PushSettingContract.Model> modelProvider,
			Provider<PushSettingContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.handlerProvider = handlerProvider;
		this.applicationProvider = applicationProvider;
		this.appManagerProvider = appManagerProvider;
	}

	@Override
	public PushSettingPresenter get() {
		return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(),
				appManagerProvider.get());
	}

	/**
	 * Static shortcut for the constructor, used when the providers are already built.
	 */
	public static PushSettingPresenter_Factory create(Provider<PushSettingContract.Model> modelProvider,
			Provider<PushSettingContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
		return new PushSettingPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider,
				appManagerProvider);
	}

	/**
	 * Lets a caller with concrete values skip the providers; the arguments go to the constructor
	 * unchanged.
	 */
	public static PushSettingPresenter newInstance(PushSettingContract.Model model, PushSettingContract.View rootView,
			RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
		return new PushSettingPresenter(model, rootView, mErrorHandler, mApplication, mAppManager);
	}
}
