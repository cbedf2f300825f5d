/*
 * Callback interface whose single method hands a Fragment to the implementer.
 */
package com.example.push.listener;

import androidx.fragment.app.Fragment;

public interface OnInitListener {

    void onInit(Fragment fragment);

}
