/*
 * Edits text-to-speech settings kept in the private SharedPreferences file tts_setting: a voice
 * picked from a list, plus speed, pitch and volume on seek bars. initView loads the voice value
 * and label arrays, works out which index to preselect, opens the preferences and fills the
 * controls; initData then creates the shared editor, tints the seek bars and attaches their
 * listeners. onClick shows a single-choice dialog whose selection saves the voice value and its
 * index. initData needs mSharedPreferences from initView, and onClick and the listeners need
 * editorTTs from initData.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.discreteSeekbar.DiscreteSeekBar;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;

public class TtsSettingActivity extends BaseActivity {

    Toolbar toolbar;
    RelativeLayout rlTtsSettingVoiceName;
    TypefaceTextView tvSettingVoiceName;
    DiscreteSeekBar seekBarTtsSpeed;
    DiscreteSeekBar seekBarTtsPitch;
    DiscreteSeekBar seekBarTtsVolume;

    /**
     * Index of the current choice in both voice arrays; it is also the item preselected in the
     * picker.
     */
    private int nIndexParent = 0;
    /**
     * Values and user-facing labels are read by the same index, so the two array resources must
     * list their entries in the same order.
     */
    private TypedArray tts_voice_name_value;
    private TypedArray tts_voice_name_flag;
    private SharedPreferences.Editor editorTTs;
    private SharedPreferences mSharedPreferences;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Colour for the seek bars and dialog; it is only assigned on Lollipop and later, otherwise it
     * keeps the int default 0.
     */
    int dialogColor;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.tts_text_setting_title);
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tts_setting;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void initView() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // set status background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (themeData.themeGray == 1) {//灰度模式
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }

        tts_voice_name_value = getResources().obtainTypedArray(R.array.voicer_cloud_values);
        tts_voice_name_flag = getResources().obtainTypedArray(R.array.voicer_cloud_entries);

        //设置默认名字
        String defaultVoice = getResources().getString(R.string.tts_voice_name);
        // Finds the default voice's position among the values; if no entry equals it, nIndexParent
        // stays 0. Example: values [a, b, c] with default b gives index 1.
        int nLength = tts_voice_name_value.length();
        for (int i = 0; i < nLength; i++) {
            String ttsVoice = tts_voice_name_value.getString(i);
            Loger.i(TAG_LOG, TAG_LOG + "-AAAA-ttsVoiceName-" + ttsVoice);
            Loger.i(TAG_LOG, TAG_LOG + "-AAAA-defaultVoiceName-" + defaultVoice);
            if (defaultVoice.equals(ttsVoice)) {
                nIndexParent = i;
                break;
            }
        }
        Loger.i(TAG_LOG, TAG_LOG + "-AAAA-nIndexParent-" + nIndexParent);

        mSharedPreferences = this.getSharedPreferences("tts_setting", MODE_PRIVATE);
        // A saved index wins over the default; with none saved, the search result is used, so a
        // first visit in the example above shows the label at position 1.
        nIndexParent = mSharedPreferences.getInt("voice_name_index_preference", nIndexParent);
        tvSettingVoiceName.setText(tts_voice_name_flag.getString(nIndexParent));

        // This class only writes these three keys as value + "", so they parse back as integers;
        // missing keys start each bar at 50.
        speed = mSharedPreferences.getString("speed_preference", "50");
        pitch = mSharedPreferences.getString("pitch_preference", "50");
        volume = mSharedPreferences.getString("volume_preference", "50");

        // Progress is set before initData attaches the listeners, so these calls do not reach the
        // progress callbacks.
        seekBarTtsSpeed.setProgress(Integer.valueOf(speed));
        seekBarTtsPitch.setProgress(Integer.valueOf(pitch));
        seekBarTtsVolume.setProgress(Integer.valueOf(volume));
    }

    public void onClick() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.tts_text_setting_voice_name))
                .items(R.array.voicer_cloud_entries)
                .widgetColor(dialogColor)
                .itemsCallbackSingleChoice(nIndexParent, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        nIndexParent = which;
                        tvSettingVoiceName.setText(text);
                        Loger.i(TAG_LOG, TAG_LOG + "-tts_voice_name_value-0-" + tts_voice_name_value);
                        Loger.i(TAG_LOG, TAG_LOG + "-tts_voice_name_value-1-" + tts_voice_name_value.getString(which));
                        // The index restores the selection in initView; the value string is stored
                        // under voice_name_preference for readers of that key.
                        editorTTs.putString("voice_name_preference", tts_voice_name_value.getString(which));
                        editorTTs.putInt("voice_name_index_preference", which);
                        editorTTs.apply();
                        dialog.dismiss();
                        return true;
                    }
                })
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an activity destroyed before initView obtained the arrays; after
        // recycle the arrays must not be read again.
        if (tts_voice_name_value != null) {
            tts_voice_name_value.recycle();
        }
        if (tts_voice_name_flag != null) {
            tts_voice_name_flag.recycle();
        }
    }

    /**
     * Latest slider positions as strings, updated on every progress change and written to
     * preferences when a drag ends.
     */
    private String speed;
    private String pitch;
    private String volume;

    @Override
    protected void initData() {
        // One editor is shared by the dialog callback and all three seek bar listeners.
        editorTTs = mSharedPreferences.edit();
        seekBarTtsSpeed.setRippleColor(dialogColor);
        seekBarTtsSpeed.setScrubberColor(dialogColor);
        seekBarTtsSpeed.setThumbColor(dialogColor, dialogColor);
        seekBarTtsPitch.setRippleColor(dialogColor);
        seekBarTtsPitch.setScrubberColor(dialogColor);
        seekBarTtsPitch.setThumbColor(dialogColor, dialogColor);
        seekBarTtsVolume.setRippleColor(dialogColor);
        seekBarTtsVolume.setScrubberColor(dialogColor);
        seekBarTtsVolume.setThumbColor(dialogColor, dialogColor);
        seekBarTtsSpeed.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Only the field changes here; the preference is written once per drag in
                // onStopTrackingTouch, with the last value seen.
                speed = value + "";
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // 设置合成语速
                editorTTs.putString("speed_preference", speed);
                editorTTs.apply();
            }
        });

        seekBarTtsPitch.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                pitch = value + "";
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // 设置合成语调
                editorTTs.putString("pitch_preference", pitch);
                editorTTs.apply();
            }
        });

        seekBarTtsVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                volume = value + "";
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // 设置合成音量
                editorTTs.putString("volume_preference", volume);
                editorTTs.apply();
            }
        });
    }
}
