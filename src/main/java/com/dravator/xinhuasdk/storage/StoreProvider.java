package com.dravator.xinhuasdk.storage;

import android.app.Application;

/**
 * Process-wide holder for a single KeyValueStore. getStore returns null until init has run.
 */
public class StoreProvider {

    private static KeyValueStore store;

    /**
     * Initialize the key value storage
     */
    public static void init(Application ctx, KeyValueStore keyValueStore) {
        // The field is assigned before store.init, so getStore returns this instance even if its
        // init throws.
        store = keyValueStore;
        store.init(ctx);
    }

    /**
     * Get the  KeyValueStore instance
     */
    public static KeyValueStore getStore() {
        return store;
    }
}
