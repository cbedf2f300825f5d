/*
 * Base presenter that holds a RepositoryManager for subclasses; onDestroy nulls the reference, so
 * it must not be used after destruction.
 */
package com.dravator.xinhuasdk.j;

import com.dravator.xinhuasdk.integration.RepositoryManager;

/**
 * <p>
 * MVP 模式中 P 的基类
 */
public class BasePresenter implements Destroyable {
    protected RepositoryManager mRepositoryManager;

    public BasePresenter(RepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
