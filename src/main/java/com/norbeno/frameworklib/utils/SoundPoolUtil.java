/*
 * Keeps one lazily created SoundPool with room for three streams, loads a raw shutter sound and a
 * bundled asset sound into it when first built, and plays them by the fixed sound ids 1 and 2
 * rather than by ids returned from load. The on/off flag is shared state: getInstance copies it
 * from SpUtils once, enableSound updates both the field and the stored value, and play and
 * playSuccess check it before playing.
 */
package com.norbeno.frameworklib.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;

import java.io.IOException;

/**
 * 声音池工具类
 */
public class SoundPoolUtil {
    private static SoundPoolUtil sInstance;
    private SoundPool soundPool;
    private boolean isEnable = true;
    public static float SOUND_SIZE = 0.6f;
    private SoundPoolUtil() {
        // Android 5.0 (API 21) and later build the pool with media usage attributes; older
        // versions use the stream-type constructor on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(3);
            //AudioAttributes是一个封装音频各种属性的类
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
            attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);

            //加载一个AudioAttributes
            AudioAttributes attr = attrBuilder.build();
            builder.setAudioAttributes(attr);
            soundPool = builder.build();
        } else {
            //第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音的品质
            soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);

        }
        // SoundPool loads asynchronously, so a play call made right after the first getInstance
        // may find the sound not yet ready and stay silent.
        soundPool.load(ApplicationUtils.getApplication(),R.raw.take_photo,1);
        try {
            AssetFileDescriptor fd = ApplicationUtils.getApplication().getAssets().openFd("common/guoguan.mp3");
            soundPool.load(fd, 1);
            fd.close(); // SoundPool keeps its own copy of the descriptor
        } catch (IOException e) {
            // If the asset can't be opened, only the stack trace is logged and the second sound is
            // never loaded.
            e.printStackTrace();
        }
    }

    public static SoundPoolUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SoundPoolUtil();
            // Replaces the field's initial true with the saved setting, read with false passed as
            // the fallback.
            sInstance.isEnable = SpUtils.getBoolean(SpUtils.KEY_VOICE_ENABLE, false);
        }
        return sInstance;
    }

    public void enableSound(boolean b) {
        isEnable = b;
        SpUtils.put(SpUtils.KEY_VOICE_ENABLE, b);
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void play() {
        if (isEnable) {
            // Arguments are sound id, left and right volume (SOUND_SIZE, 0.0 to 1.0, read at each
            // call), priority 0, loop 0 for a single play, and rate 1 for normal speed.
            soundPool.play(1, SOUND_SIZE, SOUND_SIZE, 0, 0, 1);
        }
    }
    public void playTakePhoto() {
        // The shutter plays whatever the saved setting is; the setting itself, which play and
        // playSuccess read, stays as the user left it.
        boolean isEnable = true;
        // The local variable shadows the field, so this branch always runs and plays sound id 1,
        // the same id play uses.
        if (isEnable) {
            soundPool.play(1, SOUND_SIZE, SOUND_SIZE, 0, 0, 1);
        }
    }
    /**
     * 播放闯关成功音效
     */
    public void playSuccess() {
        if (isEnable) {
            soundPool.play(2, SOUND_SIZE, SOUND_SIZE, 0, 0, 1);
        }
    }
}
