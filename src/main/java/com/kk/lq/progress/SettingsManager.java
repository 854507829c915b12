/*
 * Singleton presenter whose model is a SoundSetting, supplied through createModel and
 * createSettings. attach runs the base attach first and then reloads the sound flag from
 * preferences, relying on the model being a SoundSetting for the cast.
 */
package com.kk.lq.progress;

import android.content.Context;

import org.qq.alib.presenter.Model;
import org.qq.alib.presenter.ObservablePresenter;

public class SettingsManager
        extends ObservablePresenter {

    private static SettingsManager instance;

    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        ((SoundSetting) model).loadSoundSetting();
    }

    protected SoundSetting createSettings() {
        return new SoundSetting();
    }

    @Override
    protected Model createModel() {
        return createSettings();
    }
}
