// Stands in for com.aliyun.player.IPlayer of the Aliyun player SDK.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Player calls and listeners. States reported to OnStateChangedListener: 0 idle, 1 initialized,
 * 2 prepared, 3 started, 4 paused, 5 stopped, 6 completion, 7 error.
 */
public interface IPlayer {

    void setAutoPlay(boolean autoPlay);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setDataSource(UrlSource urlSource);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position, SeekMode seekMode);

    long getDuration();

    void setLoop(boolean loop);

    void setDisplay(SurfaceHolder holder);

    enum SeekMode {
        /**
         * Only Accurate exists here, while the SDK's enum also has Inaccurate.
         */
        Accurate
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }
}
