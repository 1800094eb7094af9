// Stand-in for the OpenInstall SDK (not the real SDK): hands a successful wake-up's data to onWakeUp.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public abstract class AppWakeUpAdapter implements AppWakeUpListener {

    @Override
    public void onWakeUpFinish(AppData appData, Error error) {
        if (error == null) {
            onWakeUp(appData);
        }
    }

    public abstract void onWakeUp(AppData appData);
}
