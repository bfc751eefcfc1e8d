/*
 * A FrameLayout that plays a video from a URL by wrapping an Aliyun render view, and starts
 * playback by itself once the video is prepared. Every constructor calls init. init adds the
 * render view at full size, chooses a SurfaceView surface, sets a fixed user agent and registers
 * the player callbacks. The state and position callbacks update curState and curPosition, which
 * isPlaying, playOrPause and getCurPosition read. They also pass events on to the optional
 * PlayInfoListener. Call play with a URL to start, and call release when finished.
 */
package com.welrivel.kids.common.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * 使用阿里云播放
 */
public class MyAliVideoPlayer extends FrameLayout {

    /**
     * This view is created in init and owned by this player. All playback calls go to it.
     */
    private AliyunRenderView mAliyunRenderView;

    public MyAliVideoPlayer(Context context) {
        super(context);
        init();
    }

    public MyAliVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyAliVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAliyunRenderView = new AliyunRenderView(getContext());
        mAliyunRenderView.setKeepScreenOn(true);
        mAliyunRenderView.setAutoPlay(true);
        addSubView(mAliyunRenderView);
        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        mAliyunRenderView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.e("MyAliVideoPlayer", "onPrepared");
                // Listeners get the duration as read at prepare time. The same getDuration value
                // is used later to scale progress and seek percentages.
                if (playInfoListener != null)
                    playInfoListener.onPrepare(mAliyunRenderView.getDuration());
            }
        });
        mAliyunRenderView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Log.e("MyAliVideoPlayer", "onError"+errorInfo.getMsg());
            }
        });

        mAliyunRenderView.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                Log.e("MyAliVideoPlayer", "onLoadingBegin");
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                Log.e("MyAliVideoPlayer", "onLoadingBegin percent = " + percent + ", netSpeed = " + kbps);
            }

            @Override
            public void onLoadingEnd() {
                Log.e("MyAliVideoPlayer", "onLoadingEnd");
            }
        });

        mAliyunRenderView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                Log.e("MyAliVideoPlayer", "onStateChanged newState = " + newState);
                // The state is stored here so that isPlaying and playOrPause can decide what to do
                // without asking the player.
                curState = newState;
                if (playInfoListener != null)
                    playInfoListener.onState(newState);
            }
        });
        mAliyunRenderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e("MyAliVideoPlayer", "onCompletion");
                if (playInfoListener != null)
                    playInfoListener.onComplete();

            }
        });
        mAliyunRenderView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                Log.e("MyAliVideoPlayer", "onInfo");
                // Only current-position info is acted on. Every other info code is logged and then
                // ignored.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    curPosition = (int) infoBean.getExtraValue();
                    if (playInfoListener != null) {
                        // Progress is the position as a percentage of the duration, and it is 0
                        // while the duration is not positive, which avoids dividing by zero. For
                        // example, position 30000 with duration 120000 gives 30000*100/120000 =
                        // 25.
                        int progress = mAliyunRenderView.getDuration() > 0 ? (int) (curPosition * 100 / mAliyunRenderView.getDuration()) : 0;
                        playInfoListener.onInfo(curPosition, progress);
                    }
                }
            }

        });
        mAliyunRenderView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                Log.e("MyAliVideoPlayer", "onSeekComplete");
            }
        });

        // The config is read, changed and written back, so every setting other than the user agent
        // keeps its current value.
        PlayerConfig config = mAliyunRenderView.getPlayerConfig();
        config.mUserAgent = "pan.baidu.com";
        mAliyunRenderView.setPlayerConfig(config);
    }


    private void addSubView(View view) {
        // The view is added so that it fills the whole player area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(view, params);
    }


    /**
     * This replaces the data source and prepares it. Playback begins without a start call because
     * init turned on autoplay, and onPrepare fires once the video is ready.
     */
    public void play(String path) {
        Log.e("MyAliVideoPlayer", "play url = " + path);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);
        mAliyunRenderView.setDataSource(urlSource);
        mAliyunRenderView.prepare();
    }

    public void seek(int position) {
        // 查找到指定位置
        mAliyunRenderView.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    /**
     * progress is a 0 to 100 percentage. Dividing by 100L keeps the arithmetic in long before the
     * cast to int. For example, progress 50 with duration 120000 seeks to 60000.
     */
    public void seekToProgress(int progress) {
        // 查找到指定位置
        int position = (int) (mAliyunRenderView.getDuration() * progress / 100L);
        mAliyunRenderView.seekTo(position, IPlayer.SeekMode.Accurate);
    }


    public void stop() {
        mAliyunRenderView.stop();
        // This clears the cached position, so getCurPosition returns 0 after stop. curState
        // changes only through the state callback.
        curPosition = 0;
    }

    public boolean isPlaying() {
        // 3: started
        return curState == 3;
    }

    public void release() {
        mAliyunRenderView.release();
    }

    /**
     * Returns true when it resumes from paused or completed and false when it pauses. In any other
     * state it does nothing and returns null, so callers must handle null.
     */
    public Boolean playOrPause() {
        // 4: paused, 6: completion, 3: started
        if (curState == 4 || curState == 6) {
            mAliyunRenderView.start();
            return true;
        } else if (curState == 3) {
            mAliyunRenderView.pause();
            return false;
        }
        return null;
    }


    public void setRepeat(boolean repeat) {
        mAliyunRenderView.setLoop(repeat);
    }

    private int curState;

    /**
     * The last position the info callback reported, reset to 0 by stop.
     */
    private int curPosition;

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * This listener is optional. Each callback checks it for null, so events that happen before it
     * is set are not passed on.
     */
    private PlayInfoListener playInfoListener;


    public void setPlayInfoListener(PlayInfoListener playInfoListener) {
        this.playInfoListener = playInfoListener;
    }

    /**
     * These are called from the player listeners that init registers. onState receives raw state
     * codes, onPrepare the duration, onInfo the position and percent progress, and onComplete the
     * end of playback.
     */
    public interface PlayInfoListener {
        void onState(int state);

        void onPrepare(long duration);

        void onInfo(int position, int progress);

        void onComplete();
    }


}
