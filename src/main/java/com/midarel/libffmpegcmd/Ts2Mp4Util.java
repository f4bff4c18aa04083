/*
 * Converts a TS file to MP4 by building an ffmpeg argument list and passing it to FFmpegCmd.exec,
 * then reports success, a failure code or progress through OnTsFileConvertListener. One lazily
 * created instance holds a shared CmdList and an isBusy flag. convert refuses new work while busy
 * and checks that the input exists. It then sets the flag, rebuilds the argument list and executes
 * it. Only the exec success and failure callbacks clear the flag again.
 */
package com.midarel.libffmpegcmd;

import android.text.TextUtils;
import android.util.Log;

import com.dalnomex.ffmpegcmd.CmdList;
import com.dalnomex.ffmpegcmd.FFmpegCmd;

import java.io.File;

public class Ts2Mp4Util {
    private static final String TAG = "Ts2Mp4Util";
    /**
     * Volatile so that a value written by whichever thread runs the exec callbacks is seen by the
     * next convert call.
     */
    private volatile boolean isBusy = false;
    private CmdList mCmdList = new CmdList();

    /**
     * Codes passed to onFailure: busy when a conversion is already running, missing when the input
     * file is absent, and ERROR_CODE_UNKNOW for any exec failure.
     */
    public static final int ERROR_CODE_BUSY = 0x01;
    public static final int ERROR_CODE_TS_FILE_NOT_FOUND = 0X02;
    public static final int ERROR_CODE_UNKNOW = 0X00;


    private Ts2Mp4Util() {
    }

    /**
     * The holder class is loaded on the first call, so the single instance is created then.
     */
    public static Ts2Mp4Util getInstance() {
        return Ts2Mp4UtilInstance.ts2Mp4Util;
    }


    /**
     * A null or empty extraCmd chooses the plain video-copy command, and anything else chooses the
     * audio-and-video copy variant with the extra tokens.
     */
    public void convert(String tsFileAbsolutePath, String saveMp4FileAbsolutePath, String extraCmd, OnTsFileConvertListener onTsFileConvertListener) {
        if (isBusy) {
            if (onTsFileConvertListener != null) {
                onTsFileConvertListener.onFailure(ERROR_CODE_BUSY);
            }
            return;
        }
        File tsFile = new File(tsFileAbsolutePath);
        if (!tsFile.exists()) {
            if (onTsFileConvertListener != null) {
                onTsFileConvertListener.onFailure(ERROR_CODE_TS_FILE_NOT_FOUND);
            }
            return;
        }
        // Set only after both checks pass, so a rejected call never leaves the utility marked
        // busy.
        isBusy = true;
        if (TextUtils.isEmpty(extraCmd)) {
            generateCmdList(tsFileAbsolutePath, saveMp4FileAbsolutePath);
        } else {
            generateCmdList(tsFileAbsolutePath, saveMp4FileAbsolutePath, extraCmd);
        }
        // FFmpegCmd.exec takes a String array, so the list is copied out after it has been
        // rebuilt.
        String[] commands = mCmdList.toArray(new String[mCmdList.size()]);
        Log.d(TAG, "convert: 命令:" + mCmdList.toString());
        FFmpegCmd.exec(commands, 0, new FFmpegCmd.OnCmdExecListener() {
            @Override
            public void onSuccess() {
                if (onTsFileConvertListener != null) {
                    onTsFileConvertListener.onSuccess(saveMp4FileAbsolutePath);
                }
                // Cleared after the listener returns, so a convert started from inside onSuccess
                // is still rejected as busy.
                isBusy = false;
            }

            @Override
            public void onFailure() {
                if (onTsFileConvertListener != null) {
                    onTsFileConvertListener.onFailure(ERROR_CODE_UNKNOW);
                }
                isBusy = false;
            }

            @Override
            public void onProgress(float progress) {
                if (onTsFileConvertListener != null) {
                    onTsFileConvertListener.onProgress(progress);
                }
            }
        });
    }

    /**
     * Produces "ffmpeg -y -i <ts> -vcodec copy -f mp4 <out>", where -y overwrites an existing
     * output file and no audio options are given.
     */
    private void generateCmdList(String tsFileAbsolutePath, String saveMp4FileAbsolutePath) {
        /**
         * ffmpeg -i f702aea221d4428cb18dc26f73c27aa7_230920172039.ts -vcodec copy -f mp4 output.mp4
         */
        mCmdList.clear();
        mCmdList.append("ffmpeg");
        mCmdList.append("-y");
        mCmdList.append("-i");
        mCmdList.append(tsFileAbsolutePath);
        mCmdList.append("-vcodec").append("copy").append("-f").append("mp4");
        mCmdList.append(saveMp4FileAbsolutePath);
    }

    /**
     * Extra tokens go after the input path and before the fixed copy options, with audio copied
     * through the aac_adtstoasc bitstream filter.
     */
    private void generateCmdList(String tsFileAbsolutePath, String saveMp4FileAbsolutePath, String extraCmd) {
        mCmdList.clear();
        mCmdList.append("ffmpeg");
        mCmdList.append("-y");
        mCmdList.append("-i");
        mCmdList.append(tsFileAbsolutePath);
        if (!TextUtils.isEmpty(extraCmd)) {
            // Trimming first keeps split from producing an empty leading token, so "  -t 30  -an "
            // becomes "-t", "30", "-an".
            for (String token : extraCmd.trim().split("\\s+")) {
                mCmdList.append(token);
            }
        }
        //-acodec copy -bsf:a aac_adtstoasc -vcodec copy -f mp4
        mCmdList.append("-acodec").append("copy").append("-bsf:a").append("aac_adtstoasc");
        mCmdList.append("-vcodec").append("copy").append("-f").append("mp4");
        mCmdList.append(saveMp4FileAbsolutePath);
    }

    private static class Ts2Mp4UtilInstance {
        private static Ts2Mp4Util ts2Mp4Util = new Ts2Mp4Util();
    }

    public interface OnTsFileConvertListener {
        void onSuccess(String outMp4FileAbsolutePath);

        void onFailure(int code);

        void onProgress(float progress);
    }
}
