/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player; ijkplayer decodes with
 * native ffmpeg code the JVM cannot load). It plays a source without pixels or sound: it opens the
 * stream (http/https or a local file) on a worker thread and keeps reading it as a player would,
 * learns the duration and picture size from an MP4's moov box (other streams play as live, with no
 * end), and then runs a play clock that start, pause, seek, speed and looping act on. It reports
 * the same callbacks as the real player: prepared, info (rendering start), buffering, seek
 * complete, completion and error (a source that cannot be opened or read, or is empty).
 */
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final int READ_TIMEOUT_MS = 15_000;
    /** A stream that is not an MP4 is prepared once this much of it has arrived. */
    private static final int MIN_PROBE_BYTES = 64 * 1024;
    /** At most this much of an MP4 is kept while looking for its moov box. */
    private static final int MAX_PROBE_BYTES = 8 * 1024 * 1024;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STOPPED = 4;
    private static final int STATE_END = 5;

    private final Handler mHandler;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    private int mState = STATE_IDLE;
    private String mPath;
    private Surface mSurface;
    /** Bumped by reset, stop and release, so work of an earlier source is dropped. */
    private volatile int mGeneration;
    private Thread mReader;

    private long mDurationMs;
    private int mVideoWidth;
    private int mVideoHeight;
    private volatile long mTcpSpeed;

    private boolean mPlaying;
    private boolean mRenderingStarted;
    private long mBasePositionMs;
    private long mClockStartMs;
    private float mSpeed = 1.0f;
    private boolean mLooping;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;

    private final Runnable mCompletionTask = new Runnable() {
        @Override
        public void run() {
            onClockReachedEnd();
        }
    };

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    // ---- source and preparation ----

    public void setDataSource(String path) throws IOException {
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + mState);
        }
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty path");
        }
        mPath = path;
        mState = STATE_INITIALIZED;
    }

    public void setSurface(Surface surface) {
        // No pixels are drawn; the surface is only kept, as the real player keeps its target.
        mSurface = surface;
    }

    public void prepareAsync() {
        if (mState != STATE_INITIALIZED && mState != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = STATE_PREPARING;
        mDurationMs = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mBasePositionMs = 0;
        mRenderingStarted = false;
        final int generation = mGeneration;
        final String path = mPath;
        mReader = new Thread(new Runnable() {
            @Override
            public void run() {
                readStream(path, generation);
            }
        }, "IjkMediaPlayer-reader");
        mReader.setDaemon(true);
        mReader.start();
    }

    private InputStream open(String path, long[] contentLength) throws IOException {
        String lower = path.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + path);
            }
            contentLength[0] = connection.getContentLengthLong();
            return connection.getInputStream();
        }
        File file;
        if (lower.startsWith("file://")) {
            file = new File(Uri.parse(path).getPath());
        } else if (path.startsWith("/")) {
            file = new File(path);
        } else {
            // Schemes other than http, https and file, such as rtmp or rtsp that ijkplayer's
            // ffmpeg opens, end here and are reported as an unsupported error.
            throw new UnsupportedOperationException("no reader for " + path);
        }
        contentLength[0] = file.length();
        return new FileInputStream(file);
    }

    /** Runs on the reader thread: probes the stream, reports prepared, then reads it to the end. */
    private void readStream(String path, int generation) {
        long[] contentLength = {-1};
        InputStream in = null;
        try {
            in = open(path, contentLength);
            ByteArrayOutputStream probe = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            boolean prepared = false;
            boolean isMp4 = false;
            long total = 0;
            long windowStart = System.nanoTime();
            long windowBytes = 0;
            int lastPercent = -1;
            // The source is read to its end as fast as it arrives, whatever the play clock does,
            // while ijkplayer stops reading once its buffer is full.
            while (generation == mGeneration) {
                int n = in.read(buffer);
                if (n < 0) {
                    break;
                }
                total += n;
                windowBytes += n;
                long now = System.nanoTime();
                if (now - windowStart >= 1_000_000_000L) {
                    mTcpSpeed = windowBytes * 1_000_000_000L / (now - windowStart);
                    windowStart = now;
                    windowBytes = 0;
                }
                if (!prepared) {
                    probe.write(buffer, 0, n);
                    byte[] data = probe.toByteArray();
                    if (data.length >= 8) {
                        isMp4 = data[4] == 'f' && data[5] == 't' && data[6] == 'y' && data[7] == 'p';
                    }
                    boolean found = isMp4 && Mp4Probe.parse(data, this);
                    if (found || (!isMp4 && data.length >= MIN_PROBE_BYTES) || data.length >= MAX_PROBE_BYTES) {
                        prepared = true;
                        probe = null;
                        postPrepared(generation);
                    }
                } else if (contentLength[0] > 0) {
                    int percent = (int) (total * 100 / contentLength[0]);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postBuffering(generation, percent);
                    }
                }
            }
            if (generation != mGeneration) {
                return;
            }
            if (!prepared) {
                if (total == 0) {
                    postError(generation, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_MALFORMED);
                    return;
                }
                if (isMp4) {
                    Mp4Probe.parse(probe.toByteArray(), this);
                }
                postPrepared(generation);
            }
            mTcpSpeed = 0;
            postBuffering(generation, 100);
        } catch (SocketTimeoutException e) {
            postError(generation, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_TIMED_OUT);
        } catch (UnsupportedOperationException e) {
            postError(generation, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED);
        } catch (IOException | RuntimeException e) {
            postError(generation, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // The stream is dropped either way.
                }
            }
        }
    }

    /** Called by Mp4Probe from the reader thread before prepared is posted. */
    void setProbedInfo(long durationMs, int width, int height) {
        mDurationMs = durationMs;
        mVideoWidth = width;
        mVideoHeight = height;
    }

    private void postPrepared(final int generation) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != mGeneration || mState != STATE_PREPARING) {
                    return;
                }
                mState = STATE_PREPARED;
                if (mVideoWidth > 0 && mVideoHeight > 0 && mOnVideoSizeChangedListener != null) {
                    // The sample aspect ratio is always given as 1:1 here, while ijkplayer passes
                    // the stream's own ratio.
                    mOnVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, mVideoWidth, mVideoHeight, 1, 1);
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    private void postBuffering(final int generation, final int percent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mGeneration && mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, percent);
                }
            }
        });
    }

    private void postError(final int generation, final int what, final int extra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != mGeneration) {
                    return;
                }
                stopClock();
                mState = STATE_STOPPED;
                boolean handled = mOnErrorListener != null && mOnErrorListener.onError(IjkMediaPlayer.this, what, extra);
                if (!handled && mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        });
    }

    // ---- the play clock ----

    public void start() {
        if (mState != STATE_PREPARED) {
            throw new IllegalStateException("start in state " + mState);
        }
        if (mPlaying) {
            return;
        }
        if (mDurationMs > 0 && mBasePositionMs >= mDurationMs) {
            mBasePositionMs = 0;
        }
        mPlaying = true;
        mClockStartMs = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            final int generation = mGeneration;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (generation == mGeneration && mOnInfoListener != null) {
                        // This is sent at once on the first start, with no frame decoded; this
                        // stub never sends the audio rendering or buffering start and end info
                        // codes that ijkplayer reports.
                        mOnInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        if (mState != STATE_PREPARED) {
            throw new IllegalStateException("pause in state " + mState);
        }
        stopClock();
    }

    public void seekTo(long msec) {
        if (mState != STATE_PREPARED) {
            throw new IllegalStateException("seekTo in state " + mState);
        }
        long target = Math.max(0, msec);
        if (mDurationMs > 0) {
            target = Math.min(target, mDurationMs);
        }
        mBasePositionMs = target;
        mClockStartMs = SystemClock.uptimeMillis();
        scheduleCompletion();
        final int generation = mGeneration;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mGeneration && mOnSeekCompleteListener != null) {
                    // Seek complete is posted at once, without reading the source at the target.
                    mOnSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        // The position so far is kept at the old speed before the new one applies.
        mBasePositionMs = getCurrentPosition();
        mClockStartMs = SystemClock.uptimeMillis();
        mSpeed = speed;
        scheduleCompletion();
    }

    public float getSpeed(float defaultSpeed) {
        return mSpeed > 0 ? mSpeed : defaultSpeed;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Volumes are only stored and nothing reads them, as no sound is played, while ijkplayer
        // applies them to its audio output.
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        long position = mBasePositionMs;
        if (mPlaying) {
            // Position comes from elapsed uptime times speed, not from decoded frames: from 1000
            // ms, 2000 ms played at speed 1.5 gives 4000 ms.
            position += (long) ((SystemClock.uptimeMillis() - mClockStartMs) * mSpeed);
        }
        if (mDurationMs > 0) {
            position = Math.min(position, mDurationMs);
        }
        return position;
    }

    /** 0 while unknown and for live streams. */
    public long getDuration() {
        return mDurationMs;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    /** Bytes per second read from the source over the last second; 0 once it is read. */
    public long getTcpSpeed() {
        return mTcpSpeed;
    }

    private void stopClock() {
        if (mPlaying) {
            mBasePositionMs = getCurrentPosition();
            mPlaying = false;
        }
        mHandler.removeCallbacks(mCompletionTask);
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletionTask);
        // With no known duration nothing is scheduled, so a source that is not an MP4 never
        // reports completion, even once read to its end, where ijkplayer would complete at the end
        // of a finite stream.
        if (mPlaying && mDurationMs > 0) {
            // Completion is timed by the clock, not by the end of the data: a 10000 ms source at
            // 4000 ms and speed 2 fires after 3000 ms.
            long remaining = (long) ((mDurationMs - getCurrentPosition()) / mSpeed);
            mHandler.postDelayed(mCompletionTask, Math.max(0, remaining));
        }
    }

    private void onClockReachedEnd() {
        if (!mPlaying) {
            return;
        }
        if (mLooping) {
            mBasePositionMs = 0;
            mClockStartMs = SystemClock.uptimeMillis();
            scheduleCompletion();
            return;
        }
        mBasePositionMs = mDurationMs;
        mPlaying = false;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    // ---- stop, reset, release ----

    public void stop() {
        mGeneration++;
        stopClock();
        mHandler.removeCallbacksAndMessages(null);
        mBasePositionMs = 0;
        mTcpSpeed = 0;
        if (mState != STATE_IDLE && mState != STATE_END) {
            mState = STATE_STOPPED;
        }
    }

    public void reset() {
        stop();
        mState = STATE_IDLE;
        mPath = null;
        mDurationMs = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    public void release() {
        reset();
        mState = STATE_END;
        mSurface = null;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    // ---- listeners ----

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
