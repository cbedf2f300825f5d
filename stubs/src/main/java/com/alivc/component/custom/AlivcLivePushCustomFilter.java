// Stand-in for the Alivc live pusher's AlivcLivePushCustomFilter (not served here).
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {
    void customFilterCreate();

    int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra);

    void customFilterSwitch(boolean on);

    void customFilterUpdateParam(float p1, float p2, float p3, float p4, float p5, float p6, float p7);

    void customFilterDestroy();
}
