/*
 * Plays one audio URL inside a compound view with a play/pause button, a status label, a 0–100
 * seek bar and current/total time labels. setSoundUrl prepares the MediaPlayer asynchronously and
 * starts playback when ready; the first start also launches mThread, which polls the player about
 * every 500 ms and posts formatted times to the Handler, where labels and progress are updated.
 * flag and isPause are read by that thread and written from the UI side. onDestroy ends the loop
 * and releases the player.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

import java.io.IOException;

/**
 * 音频播放控件
 */
public class SoundPlayView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private MediaPlayer mediaPlayer;
    private SeekBar progress;//主进度条
    private TextView tv_current;//目前进度
    private TextView tv_total;//总时间
    private ImageView play_sound;//播放、暂停
    private TextView tv_play;
    /**
     * Cleared by onDestroy to end the polling loop at its next check.
     */
    private boolean flag = true; // 用于标识进度条线程的执行状态
    /**
     * False before the first start and during playback; true after a pause or once the handler has
     * handled completion, which stops the thread re-posting the end state.
     */
    private boolean isPause;   //音频是否暂停

    public SoundPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SoundPlayView(Context context) {
        this(context, null);
    }

    public SoundPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_sound_play, this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        progress = (SeekBar) findViewById(R.id.progress);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_total = (TextView) findViewById(R.id.tv_total);
        play_sound = (ImageView) findViewById(R.id.play_sound);
        tv_play = (TextView) findViewById(R.id.tv_play);
        play_sound.setImageResource(R.drawable.play);
        // Progress is a percentage; the seek listener and the handler both scale by 100.
        progress.setMax(100);
        tv_current.setText("00:00");
        tv_total.setText(toTime(mediaPlayer.getDuration()));
        progress.setOnSeekBarChangeListener(seekBarChangeListener);
        play_sound.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == play_sound) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                isPause = true;
                play_sound.setImageResource(R.drawable.play);
                tv_play.setText("播放暂停");
            } else {
                mediaPlayer.start();
                tv_play.setText("正在播放");
                play_sound.setImageResource(R.drawable.pause);
                // A Thread can be started only once, so it is launched only when not resuming from
                // a pause and not yet discarded by stop.
                if (!isPause && mThread != null) {
                    mThread.setDaemon(true);
                    mThread.start();
                }
                isPause = false;
            }
        }
    }

    public void setSoundUrl(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // Playback starts as soon as preparation finishes, without a tap.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    if (!isPause && mThread != null) {
                        mThread.setDaemon(true);
                        mThread.start();
                    }
                    play_sound.setImageResource(R.drawable.pause);
                    isPause = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Maps percent to milliseconds. Example: 25 on a 200000 ms track seeks to 25 *
                // 200000 / 100 = 50000 ms; multiplying first keeps precision, and the int product
                // fits for durations under 21474836 ms.
                mediaPlayer.seekTo(progress * mediaPlayer.getDuration() / 100);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    Thread mThread = new Thread(new Runnable() {
        @Override
        public void run() {
            flag = true;
            while (flag && !Thread.currentThread().isInterrupted()) {
                try {
                    // Reports the current position only while playing and before the end, then
                    // sleeps 500 ms; an interrupt during the sleep ends the loop.
                    if (mediaPlayer != null && mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration()) {
                        Message msg = hander.obtainMessage(0, toTime(mediaPlayer.getCurrentPosition()));
                        hander.sendMessage(msg);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                    // Not playing without a user pause means not started or finished, so the
                    // duration is posted and the handler treats it as completion.
                    if (mediaPlayer != null && !mediaPlayer.isPlaying() && !isPause) {
                        Message msg = hander.obtainMessage(0, toTime(mediaPlayer.getDuration()));
                        hander.sendMessage(msg);
                    }
                } catch (IllegalStateException e) {
                    // player released or in an invalid state: end the progress loop
                    break;
                } catch (NullPointerException e) {
                    // A null player also ends the loop; any other exception is ignored and polling
                    // continues.
                    break;
                } catch (Exception e) {

                }

            }
        }
    });

    /**
     * Created with no Looper argument, so messages are handled on the thread that builds the view.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mediaPlayer == null) {
                    return;
                }
                if (msg.what == 0) {
                    tv_current.setText(msg.obj.toString());
                    tv_total.setText(toTime(mediaPlayer.getDuration()));
                    // Held as a double so the ratio below is not truncated by integer division.
                    double sumTime = Double.parseDouble(String.valueOf(mediaPlayer.getDuration()));
                    // 如果播放完 则直接显示 00:00
                    if (!mediaPlayer.isPlaying() && !isPause) {
                        play_sound.setImageResource(R.drawable.play);
                        tv_play.setText("播放完毕");
                        tv_current.setText("00:00");
                        tv_total.setText(toTime(mediaPlayer.getDuration()));
                        mediaPlayer.seekTo(0);
                        progress.setProgress(0);
                        // Marks the track as handled, so the thread stops posting the end state
                        // and the next tap plays from the start without relaunching the thread.
                        isPause = true;
                    } else {
                        double currTime = Double.parseDouble(String.valueOf(mediaPlayer.getCurrentPosition()));
                        // Example: 30000 ms of 120000 ms gives 0.25 * 100 = 25.
                        progress.setProgress((int) ((currTime / sumTime) * 100));
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Only halts progress polling; playback continues. The thread is discarded, so later starts
     * never relaunch it.
     */
    public void stop() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            isPause = true;
            play_sound.setImageResource(R.drawable.play);
            tv_play.setText("播放暂停");
        }
    }

    public void onDestroy() {
        flag = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // The field still points at the released player; if the loop touches it, the
            // IllegalStateException handler ends the loop.
            mediaPlayer.release();
        }
    }

    /**
     * Formats milliseconds as two-digit mm:ss. Example: 125000 gives minute 2 and second 5, so
     * 02:05; minutes above 99 print in full.
     */
    private String toTime(int time) {
        int minute = time / 1000 / 60;
        int second = time / 1000 % 60;
        String minuteStr = null;
        String secondStr = null;
        minuteStr = minute < 10 ? "0" + minute : "" + minute;
        secondStr = second < 10 ? "0" + second : "" + second;
        return minuteStr + ":" + secondStr;
    }
}
