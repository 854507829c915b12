/*
 * Model holding one sound flag: load resets it to on, and loadSoundSetting reads the int "sound"
 * under "setting", where only 1, the default, means on.
 */
package com.kk.lq.progress;

import org.qq.alib.core.PrefsHelper;
import org.qq.alib.presenter.Model;

public class SoundSetting
        extends Model {

    private boolean soundEnabled = true;

    @Override
    public void load() {
        soundEnabled = true;
    }

    public void loadSoundSetting() {
        soundEnabled = PrefsHelper.getInstance().getInt("setting", "sound", 1) == 1;
    }
}
