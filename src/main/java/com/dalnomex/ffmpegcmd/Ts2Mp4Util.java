/*
 * Converts a TS file to MP4 by building an ffmpeg argument list and passing it to FFmpegCmd.exec.
 * Results go back through a listener. The one shared instance holds a single command list and a
 * volatile busy flag. convert turns calls away while the flag is set and checks that the source
 * exists. It then sets the flag, rebuilds the list and starts execution. The exec callbacks
 * forward success, failure and progress to the caller and clear the flag on success or failure.
 */
package com.dalnomex.ffmpegcmd;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class Ts2Mp4Util {
    //单例模式
    private static final String TAG = "Ts2Mp4Util";
    public static final int ERROR_CODE_UNKNOW = 0;//未知错误
    public static final int ERROR_CODE_BUSY = 1;//转换工具正忙
    public static final int ERROR_CODE_TS_FILE_NOT_FOUND = 2;//未找到TS文件
    // 2. 将构造器设置为私有，这样外部就无法直接创建Ts2Mp4Util的实例了
    private Ts2Mp4Util() {}

    // 类装载时即创建实例 3. 设计一个 public 的 static 构造器，用以提供全局访问该单例的入口。线程安全的。
    private static class Ts2Mp4UtilInstance {
        /**
         * Created when the holder class is first loaded, on the first getInstance call; class
         * initialization makes that creation happen once.
         */
        private static Ts2Mp4Util ts2Mp4Util = new Ts2Mp4Util();
    }
    public static Ts2Mp4Util getInstance() {
        return Ts2Mp4UtilInstance.ts2Mp4Util;
    }
    /**
     * Set just before exec starts and cleared in both final callbacks; volatile so a reset made on
     * a callback thread is seen by later convert calls.
     */
    private volatile boolean isBusy = false;//转换是否繁忙
    /**
     * Reused for every conversion; each generateCmdList call clears it first, so it holds only the
     * latest command.
     */
    private CmdList mCmdList = new CmdList();



    //自定义接口
    public interface OnTsFileConvertListener {
        void onSuccess(String mp4Path);

        void onFailure(int errorCode);

        void onProgress(float progress);
    }


    public void convert(String sourcePath, final String targetPath_mp4, String targetPath_acc, final OnTsFileConvertListener onTsFileConvertListener) {
        if (isBusy) {//如果正在转换中
            if (onTsFileConvertListener != null) {
                onTsFileConvertListener.onFailure(ERROR_CODE_BUSY);
            }
            return;
        }
        File file = new File(sourcePath);
        if (!file.exists()) {//如果源文件不存在
            if (onTsFileConvertListener != null) {
                onTsFileConvertListener.onFailure(ERROR_CODE_TS_FILE_NOT_FOUND);
            }
            return;
        }
        isBusy = true;
        // Uses the two-argument form, which copies the video stream and passes no audio
        // options.
        generateCmdList(sourcePath, targetPath_mp4);//根据自身权威，生成对应的命令集合
        // Example: source in.ts and target out.mp4 give nine elements: ffmpeg -y -i in.ts -vcodec
        // copy -f mp4 out.mp4.
        String[] cmd = mCmdList.toArray(new String[mCmdList.size()]);
        Log.d(TAG, "convert: 命令:" + mCmdList.toString());
        FFmpegCmd.exec(cmd, 0L, new FFmpegCmd.OnCmdExecListener() {
            @Override
            public void onSuccess() {
                if (onTsFileConvertListener != null) {
                    onTsFileConvertListener.onSuccess(targetPath_mp4);
                }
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

    //将String安全地处理，确保即使输入为null，也不会导致NullPointerException，并在不为null时返回一个格式化后的字符串。
    static String notNull(String s, String prefix) {
        // Null gives an empty string with no prefix; otherwise the prefix comes first, so prefix
        // "-ss " and "5" give "-ss 5".
        return s == null ? "" : String.format("%s%s", prefix, s);
    }

    //根据总他穿的FFmpeg命令，生成命令集合
    private void generateCmdList(String sourceFilePath, String targetFilePath_mp4) {
        mCmdList.clear();//清空容器
        mCmdList.append("ffmpeg");//表示开始ffmpeg命令
        mCmdList.append("-y");//表示覆盖输出文件
        mCmdList.append("-i").append(sourceFilePath);
        mCmdList.append("-vcodec").append("copy").append("-f").append("mp4").append(targetFilePath_mp4);
    }

    //根据自定义的FFmpeg命令，生成命令集合
    private void generateCmdList(String sourceFilePath, String targetFilePath_mp4, String filter) {
        mCmdList.clear();//清空容器
        mCmdList.append("ffmpeg");//表示开始ffmpeg命令
        mCmdList.append("-y");//表示覆盖输出文件
        mCmdList.append("-i").append(sourceFilePath);//表示输入文件
        TextUtils.isEmpty(filter);
        // Copies the audio stream and applies the aac_adtstoasc bitstream filter, which reframes
        // ADTS AAC from the TS into the form MP4 expects.
        mCmdList.append("-acodec")
                .append("copy")
                .append("-bsf:a")
                .append("aac_adtstoasc");

        mCmdList.append("-vcodec")
                .append("copy")
                .append("-f")
                .append("mp4")
                .append(targetFilePath_mp4);
    }
}
