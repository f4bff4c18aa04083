/*
 * Holds video and audio settings as one serializable bean: integer codes for streaming,
 * resolution, mirroring, rotation, distortion correction and video standard, plus nested ISP,
 * microphone and speaker settings.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an object can be built with only some settings
 * set, and the codes keep the meanings noted beside them, e.g. resolution 4 means 720P.
 */
data class VideoAndAudio( var iPushStreamSet: Int? = null,
                          var iStreamControl: Int? = null,
                          var iVideoResolutionSet: Int? = null,   //0 QCIF-176*140, 1 CIF-320*240,2 2CIF-640*240,3 4CIF-640*480,4 720P-1280*720 5 1080P-1920*1080
                          var iMirrorSet: Int? = null,              // 0---关闭 1--水平镜像 2--垂直镜像 3--水平垂直镜像
                          var iCorridorMode: Int? = null,         //0--正常，1--90度旋转，2--270度旋转.
                          var sISPParm: ISPParam? = null,
                          var sMicSet: MicSet? = null,
                          var sSpeakerSet: SpeakerSet? = null,
                          var iDistorRedress: Int? = null,      //畸变矫正
                          var iVideoFormat: Int? = null         //视频制式 1：pal   0：ntsc
) : Serializable
