// Stands in for the Aliyun player SDK's native AliPlayer implementation: plays through android.media.MediaPlayer.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives one MediaPlayer and reports its states, loading, position (every 500 ms while started),
 * seeks, completion and errors through the IPlayer listeners, on the main thread.
 */
class MediaAliPlayer implements AliPlayer {
    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int COMPLETION = 6;
    private static final int ERROR = 7;

    private static final long POSITION_INTERVAL_MS = 500;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null once released.
     */
    private MediaPlayer mMediaPlayer;
    private PlayerConfig mConfig = new PlayerConfig();
    private SurfaceHolder mSurfaceHolder;
    private boolean mAutoPlay;
    private boolean mLoop;
    private int mState = IDLE;
    private boolean mPreparing;
    private boolean mStartWhenPrepared;
    private boolean mLoading;

    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private OnLoadingStatusListener mOnLoadingStatusListener;
    private OnStateChangedListener mOnStateChangedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnInfoListener mOnInfoListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;

    private final Runnable mPositionTask = new Runnable() {
        @Override
        public void run() {
            if (mState == STARTED) {
                reportPosition();
                mHandler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    MediaAliPlayer(Context context) {
        mContext = context;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onMediaPrepared();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onMediaCompletion();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onMediaError("MediaPlayer error " + what + ", extra " + extra);
                return true;
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                reportPosition();
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete();
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    beginLoading();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    endLoading();
                }
                return false;
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mLoading && mOnLoadingStatusListener != null) {
                    // The percent is MediaPlayer's buffered share of the whole media and the speed
                    // is always 0. The SDK reports loading progress and the measured network
                    // speed.
                    mOnLoadingStatusListener.onLoadingProgress(percent, 0f);
                }
            }
        });
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        mOnLoadingStatusListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public PlayerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    /**
     * Resets the player when it already has a source; the config's user agent goes with http(s)
     * requests.
     */
    @Override
    public void setDataSource(UrlSource urlSource) {
        if (mMediaPlayer == null) {
            return;
        }
        stopPositionUpdates();
        mPreparing = false;
        mStartWhenPrepared = false;
        endLoading();
        if (mState != IDLE) {
            mMediaPlayer.reset();
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            setState(IDLE);
        }
        String uri = urlSource == null ? null : urlSource.getUri();
        try {
            // Only the config's user agent takes effect here, while the SDK's PlayerConfig also
            // carries referrer, timeout and buffer settings that its player applies.
            String userAgent = mConfig.mUserAgent;
            if (userAgent != null && !userAgent.isEmpty() && uri != null
                    && (uri.startsWith("http://") || uri.startsWith("https://"))) {
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", userAgent);
                mMediaPlayer.setDataSource(mContext, Uri.parse(uri), headers);
            } else {
                mMediaPlayer.setDataSource(uri);
            }
            mMediaPlayer.setLooping(mLoop);
            setState(INITIALIZED);
        } catch (Exception e) {
            onMediaError("setDataSource failed: " + uri + ": " + e);
        }
    }

    @Override
    public void prepare() {
        if (mMediaPlayer == null || mPreparing || (mState != INITIALIZED && mState != STOPPED)) {
            return;
        }
        mPreparing = true;
        beginLoading();
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            onMediaError("prepare failed: " + e);
        }
    }

    @Override
    public void start() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mState == PREPARED || mState == PAUSED || mState == COMPLETION) {
            mMediaPlayer.start();
            setState(STARTED);
            startPositionUpdates();
        } else if (mState == STOPPED || (mState == INITIALIZED && mPreparing)) {
            mStartWhenPrepared = true;
            prepare();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer == null || mState != STARTED) {
            return;
        }
        mMediaPlayer.pause();
        stopPositionUpdates();
        setState(PAUSED);
    }

    @Override
    public void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mPreparing || mState == PREPARED || mState == STARTED || mState == PAUSED || mState == COMPLETION) {
            mMediaPlayer.stop();
            mPreparing = false;
            mStartWhenPrepared = false;
            stopPositionUpdates();
            endLoading();
            setState(STOPPED);
        }
    }

    @Override
    public void release() {
        if (mMediaPlayer == null) {
            return;
        }
        stopPositionUpdates();
        mMediaPlayer.release();
        mMediaPlayer = null;
        mPreparing = false;
        mStartWhenPrepared = false;
        mLoading = false;
    }

    @Override
    public void seekTo(long position, SeekMode seekMode) {
        if (!hasMedia()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // seekMode is ignored. From API 26 every seek goes to the closest frame, but below
            // that MediaPlayer.seekTo(int) goes to the previous sync frame, so Accurate is not
            // honoured there.
            mMediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else {
            mMediaPlayer.seekTo((int) position);
        }
    }

    /**
     * In ms; 0 until prepared.
     */
    @Override
    public long getDuration() {
        if (!hasMedia()) {
            return 0;
        }
        return Math.max(0, mMediaPlayer.getDuration());
    }

    @Override
    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mMediaPlayer != null && mState != ERROR) {
            mMediaPlayer.setLooping(loop);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    private boolean hasMedia() {
        return mMediaPlayer != null
                && (mState == PREPARED || mState == STARTED || mState == PAUSED || mState == COMPLETION);
    }

    private void onMediaPrepared() {
        if (!mPreparing) {
            // Stopped or given a new source meanwhile.
            return;
        }
        mPreparing = false;
        endLoading();
        setState(PREPARED);
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
        boolean startNow = mAutoPlay || mStartWhenPrepared;
        mStartWhenPrepared = false;
        if (startNow && mState == PREPARED) {
            start();
        }
    }

    private void onMediaCompletion() {
        if (mState != STARTED) {
            return;
        }
        stopPositionUpdates();
        reportPosition();
        setState(COMPLETION);
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    private void onMediaError(String msg) {
        mPreparing = false;
        mStartWhenPrepared = false;
        stopPositionUpdates();
        endLoading();
        setState(ERROR);
        if (mOnErrorListener != null) {
            // The error carries only a message text. The SDK's ErrorInfo also gives an error code,
            // and this one has no field for it.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setMsg(msg);
            mOnErrorListener.onError(errorInfo);
        }
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStateChanged(state);
        }
    }

    private void beginLoading() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        if (mOnLoadingStatusListener != null) {
            mOnLoadingStatusListener.onLoadingBegin();
        }
    }

    private void endLoading() {
        if (!mLoading) {
            return;
        }
        mLoading = false;
        if (mOnLoadingStatusListener != null) {
            mOnLoadingStatusListener.onLoadingEnd();
        }
    }

    private void reportPosition() {
        if (!hasMedia() || mOnInfoListener == null) {
            return;
        }
        InfoBean infoBean = new InfoBean();
        infoBean.setCode(InfoCode.CurrentPosition);
        infoBean.setExtraValue(mMediaPlayer.getCurrentPosition());
        mOnInfoListener.onInfo(infoBean);
    }

    private void startPositionUpdates() {
        mHandler.removeCallbacks(mPositionTask);
        mHandler.post(mPositionTask);
    }

    private void stopPositionUpdates() {
        mHandler.removeCallbacks(mPositionTask);
    }
}
