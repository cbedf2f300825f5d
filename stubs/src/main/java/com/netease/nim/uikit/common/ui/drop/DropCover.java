// Stand-in for NIM UIKit's DropCover (not served here): its completion listener.
package com.netease.nim.uikit.common.ui.drop;

public class DropCover {
    public interface IDropCompletedListener {
        void onCompleted(Object id, boolean explosive);
    }
}
