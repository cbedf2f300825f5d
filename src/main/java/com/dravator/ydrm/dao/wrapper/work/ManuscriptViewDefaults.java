/*
 * Supplies a static handler for deleting topic material that ignores its view and returns at once.
 */
package com.dravator.ydrm.dao.wrapper.work;

public final class ManuscriptViewDefaults {

    public static void handleDeleteTopicMaterial(ManuscriptFragmentWrapper.View view) {
        // do nothing by default
        return;
    }
}
