/*
 * Binds TtsSettingActivity's toolbar, voice-name row and label, and the speed, pitch and volume
 * seek bars to their layout views, then clears them all in unbind. Only the voice-name row gets a
 * click listener, and it calls the activity's no-argument onClick, which opens the voice picker.
 * findRequiredView fails with the quoted field name when an id is absent.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class TtsSettingActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.memberCenter.ui.TtsSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        view = finder.findRequiredView(source, R.id.rl_tts_setting_voice_name, "field 'rlTtsSettingVoiceName' and method 'onClick'");
        target.rlTtsSettingVoiceName = finder.castView(view, R.id.rl_tts_setting_voice_name, "field 'rlTtsSettingVoiceName'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled on the main thread, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvSettingVoiceName = finder.castView(finder.findRequiredView(source, R.id.tv_setting_voice_name, "field 'tvSettingVoiceName'"), R.id.tv_setting_voice_name, "field 'tvSettingVoiceName'");
        target.seekBarTtsSpeed = finder.castView(finder.findRequiredView(source, R.id.seekBar_tts_speed, "field 'seekBarTtsSpeed'"), R.id.seekBar_tts_speed, "field 'seekBarTtsSpeed'");
        target.seekBarTtsPitch = finder.castView(finder.findRequiredView(source, R.id.seekBar_tts_pitch, "field 'seekBarTtsPitch'"), R.id.seekBar_tts_pitch, "field 'seekBarTtsPitch'");
        target.seekBarTtsVolume = finder.castView(finder.findRequiredView(source, R.id.seekBar_tts_volume, "field 'seekBarTtsVolume'"), R.id.seekBar_tts_volume, "field 'seekBarTtsVolume'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once the binding is
        // released.
        target.toolbar = null;
        target.rlTtsSettingVoiceName = null;
        target.tvSettingVoiceName = null;
        target.seekBarTtsSpeed = null;
        target.seekBarTtsPitch = null;
        target.seekBarTtsVolume = null;
    }
}
