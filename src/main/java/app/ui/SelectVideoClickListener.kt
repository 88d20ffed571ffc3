/*
 * Turns clicks on the slow-motion editing screen into one of four actions, chosen by the action
 * code: opening the camera, showing an interstitial, exporting, or toggling preview playback.
 * Export and playback share one conversion. The knot views inside pointsContainer are read in
 * order, and each one's horizontal bias becomes a time in whole seconds. That time is written into
 * the activity's segmentFlags slots, with a configureAudioVideoSpeed call per slot fed from the
 * vertical bias. Export then turns the nine timestamps into eight trimmed, retimed segments joined
 * by one ffmpeg filter graph that runs on a background thread, with ExportCallback receiving the
 * result and statistics. All working state is read from and written to the activity, so the
 * listener keeps only the activity and the action code.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import android.view.View
import com.arthenica.mobileffmpeg.Config
import com.example.exoplayerslowmotion.CameraActivity
import com.example.exoplayerslowmotion.ExoPlayer
import com.example.exoplayerslowmotion.KnotsView
import com.example.exoplayerslowmotion.SelectVideoActivity
import com.safedk.android.utils.Logger
import com.slomo.lapse.R
import ffmpeg.LogcatLogCallback
import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask
import com.arthenica.mobileffmpeg.FFmpeg
import java.io.File

/**
 * One instance is bound per control, and action picks the branch: 0 opens the camera, 1 only
 * handles the ad, 2 exports, and any other value toggles play and pause.
 */
class SelectVideoClickListener(
    private val activity: SelectVideoActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0-> {
                // For action 0, pro users get no effect at all. Everyone else may see an
                // interstitial first, and the camera screen is then opened.
                if (!activity.isProUser) {
                    if (activity.shouldShowAd()) {
                        ExoPlayer.appManager.showInterstitial(activity)
                    }
                    // The launch goes through startActivitySafely, so a log line is written before
                    // Context.startActivity is called.
                    startActivitySafely(activity, Intent(activity, CameraActivity::class.java))
                }
            }
            // Action 1 only decides whether to show an interstitial to non-pro users and starts no
            // screen.
            1 -> {
                if (!activity.isProUser) {
                    if (activity.shouldShowAd()) {
                        ExoPlayer.appManager.showInterstitial(activity)
                    }

                }
            }
            2 ->{
                Log.e("textViewExport.setOnClickListener","called")

                // The progress overlay is made visible before any knot is read and is not hidden
                // anywhere in this branch.
                activity.binding!!.progressLayout.visibility = View.VISIBLE
                // Every knot after the first fills two timestamp slots; the export starts once all nine are set
                var segmentFlagsId = 0
                // Counter trace: knot 0 fills slot 0 (counter 1), and knots 1 to 4 each fill two
                // slots (counter 3, 5, 7, 9). So the fifth knot, index 4, triggers the export. If
                // maxSegments is below five, the counter never reaches nine and nothing is
                // exported.
                for (i in 0 until activity.maxSegments) {
                    val child = activity.binding!!.pointsContainer.getChildAt(i)
                    // Each child must carry BiasLayoutParams, or the cast throws
                    // ClassCastException. Horizontal bias is used as a fraction of the clip
                    // length, and vertical bias is passed on as the speed input.
                    val params = child.layoutParams as BiasLayoutParams
                    val timeStamp = activity.segmentFlags
                    if (i != 0) {
                        val previousChild = activity.binding!!.pointsContainer.getChildAt(i - 1)
                        val previousParams = previousChild.layoutParams as BiasLayoutParams
                        // The inserted slot sits halfway between the two knots: biases 0.2 and 0.4
                        // on a 10000 ms clip give 0.3 × 10000 / 1000 = 3 seconds. toInt truncates,
                        // so a bias of 0.25 on that clip gives 2, not 2.5.
                        timeStamp.set(segmentFlagsId,
                            ((previousParams.horizontalBias + params.horizontalBias) / 2f * activity.mVideoPlayer.duration / 1000).toInt())
                        Log.e("i != 0", "called")
                        // The halfway slot gets the mean of the two knots' vertical biases.
                        activity.configureAudioVideoSpeed((previousParams.verticalBias + params.verticalBias) / 2f, segmentFlagsId)
                        segmentFlagsId++
                        Log.e("i != 0 next", "called")
                        // The knot's own slot then takes its exact position and speed, one index
                        // after the midpoint.
                        timeStamp.set(segmentFlagsId, (params.horizontalBias * activity.mVideoPlayer.duration / 1000).toInt())
                        activity.configureAudioVideoSpeed(params.verticalBias, segmentFlagsId)
                    } else {
                        Log.e("i != 0 else ", "called")
                        // The first knot has no predecessor, so it fills only slot 0.
                        timeStamp.set(segmentFlagsId, (params.horizontalBias * activity.mVideoPlayer.duration / 1000).toInt())
                        activity.configureAudioVideoSpeed(params.verticalBias, segmentFlagsId)
                    }

                    // The prefix increment moves past the slot just written. Because the test is
                    // equality, the block runs once, right after slot 8 is filled.
                    if (++segmentFlagsId == 9) {
                        // Output goes into the app-specific external "slow-mow" directory, named
                        // by the current millisecond time. getExternalFilesDir returns null when
                        // that storage is unavailable, and the assertion then throws.
                        val cachePath = activity.getExternalFilesDir("slow-mow")!!
                            .absolutePath + "/" + System.currentTimeMillis() + ".mp4"
                        activity.outputFile = File(cachePath)
                        // createNewFile returns false if the name already exists, and in that case
                        // no export is started.
                        val result: Boolean = activity.outputFile.createNewFile()
                        if (result)
                        {
                            // The preview is paused and its button set to the play icon before the
                            // encode begins.
                            activity.mVideoPlayer.playWhenReady=false
                            activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_play)

                            // After a successful createNewFile the file exists, so this removes
                            // the empty file and leaves only its path for ffmpeg to write to.
                            if (activity.outputFile.exists())
                                activity.outputFile.deleteRecursively()


                            // Sums each segment's length adjusted by its speed scale
                            activity.lastTime = 0L
                            // Only positions 0 to 7 contribute, because position 8 has no
                            // following timestamp.
                            for (position in 0 until 9) {
                                if (position + 1 <= 8) {
                                    // Example for a 4-second segment: a scale of 0.5 adds 0.5 × 10
                                    // × 1.5 × 4 = 30, and a scale of 2 adds 4 / 2 = 2. A scale of
                                    // 0 takes the first branch and adds 0, so the division never
                                    // sees zero.
                                    activity.lastTime += if (activity .timeScales[position]<1) (activity .timeScales[position] * 10 * 1.5 * (timeStamp[position+1] - timeStamp[position])).toLong()   else  ((timeStamp[position+1] - timeStamp[position])/  activity .timeScales[position]).toLong()
                                }
                            }


                          // Segment n is trimmed from slot n to slot n+1 and reset to start at
                          // zero. Its video rate is applied by setpts twice and its audio rate by
                          // atempo twice, so the factors compound: a video rate of 2 multiplies
                          // timestamps by 4, and an audio rate of 0.5 gives tempo 0.25. concat
                          // then joins the eight segments in order. The audio-less branch builds
                          // the same video chain and concatenates video only, since there is no
                          // [0:a] stream to trim.
                          val command = if (activity.hasAudio) {
                                ("-i ${activity.inputFile.path} " +
                                        "-max_muxing_queue_size 4096 -filter_complex  \n"
                                        + "[0:v]trim=" + timeStamp[0] + ":" + timeStamp[1] + ",setpts=PTS-STARTPTS[v1];\n"
                                        + "[0:v]trim=" + timeStamp[1] + ":" + timeStamp[2] + ",setpts=PTS-STARTPTS[v2];\n"
                                        + "[0:v]trim=" + timeStamp[2] + ":" + timeStamp[3] + ",setpts=PTS-STARTPTS[v3];\n"
                                        + "[0:v]trim=" + timeStamp[3] + ":" + timeStamp[4] + ",setpts=PTS-STARTPTS[v4];\n"
                                        + "[0:v]trim=" + timeStamp[4] + ":" + timeStamp[5] + ",setpts=PTS-STARTPTS[v5];\n"
                                        + "[0:v]trim=" + timeStamp[5] + ":" + timeStamp[6] + ",setpts=PTS-STARTPTS[v6];\n"
                                        + "[0:v]trim=" + timeStamp[6] + ":" + timeStamp[7] + ",setpts=PTS-STARTPTS[v7];\n"
                                        + "[0:v]trim=" + timeStamp[7] + ":" + timeStamp[8] + ",setpts=PTS-STARTPTS[v8];\n"
                                        + "[0:a]atrim=" + timeStamp[0] + ":" + timeStamp[1] + ",asetpts=PTS-STARTPTS[a1];\n"
                                        + "[0:a]atrim=" + timeStamp[1] + ":" + timeStamp[2] + ",asetpts=PTS-STARTPTS[a2];\n"
                                        + "[0:a]atrim=" + timeStamp[2] + ":" + timeStamp[3] + ",asetpts=PTS-STARTPTS[a3];\n"
                                        + "[0:a]atrim=" + timeStamp[3] + ":" + timeStamp[4] + ",asetpts=PTS-STARTPTS[a4];\n"
                                        + "[0:a]atrim=" + timeStamp[4] + ":" + timeStamp[5] + ",asetpts=PTS-STARTPTS[a5];\n"
                                        + "[0:a]atrim=" + timeStamp[5] + ":" + timeStamp[6] + ",asetpts=PTS-STARTPTS[a6];\n"
                                        + "[0:a]atrim=" + timeStamp[6] + ":" + timeStamp[7] + ",asetpts=PTS-STARTPTS[a7];\n"
                                        + "[0:a]atrim=" + timeStamp[7] + ":" + timeStamp[8] + ",asetpts=PTS-STARTPTS[a8];\n"
                                        + "[v1]setpts=" + activity.videoRates[0] + "*PTS,setpts=" + activity.videoRates[0] + "*PTS[slowv1];[a1]atempo=" + activity.audioRates[0] + "," + "atempo=" + activity.audioRates[0] + "[slowa1];\n"
                                        + "[v2]setpts=" + activity.videoRates[1] + "*PTS,setpts=" + activity.videoRates[1] + "*PTS[slowv2];[a2]atempo=" + activity.audioRates[1] + "," + "atempo=" + activity.audioRates[1] + "[slowa2];\n"
                                        + "[v3]setpts=" + activity.videoRates[2] + "*PTS,setpts=" + activity.videoRates[2] + "*PTS[slowv3];[a3]atempo=" + activity.audioRates[2] + "," + "atempo=" + activity.audioRates[2] + "[slowa3];\n"
                                        + "[v4]setpts=" + activity.videoRates[3] + "*PTS,setpts=" + activity.videoRates[3] + "*PTS[slowv4];[a4]atempo=" + activity.audioRates[3] + "," + "atempo=" + activity.audioRates[3] + "[slowa4];\n"
                                        + "[v5]setpts=" + activity.videoRates[4] + "*PTS,setpts=" + activity.videoRates[4] + "*PTS[slowv5];[a5]atempo=" + activity.audioRates[4] + "," + "atempo=" + activity.audioRates[4] + "[slowa5];\n"
                                        + "[v6]setpts=" + activity.videoRates[5] + "*PTS,setpts=" + activity.videoRates[5] + "*PTS[slowv6];[a6]atempo=" + activity.audioRates[5] + "," + "atempo=" + activity.audioRates[5] + "[slowa6];\n"
                                        + "[v7]setpts=" + activity.videoRates[6] + "*PTS,setpts=" + activity.videoRates[6] + "*PTS[slowv7];[a7]atempo=" + activity.audioRates[6] + "," + "atempo=" + activity.audioRates[6] + "[slowa7];\n"
                                        + "[v8]setpts=" + activity.videoRates[7] + "*PTS,setpts=" + activity.videoRates[7] + "*PTS[slowv8];[a8]atempo=" + activity.audioRates[7] + "," + "atempo=" + activity.audioRates[7] + "[slowa8];\n"
                                        + "[slowv1][slowa1][slowv2][slowa2][slowv3][slowa3][slowv4][slowa4][slowv5][slowa5][slowv6][slowa6][slowv7][slowa7][slowv8][slowa8]concat=8:v=1:a=1[v][a]" +
                                        " -map [v] -map [a]  -vsync 2 -preset ultrafast -b:v 20M  ${activity.outputFile.path}"
                                        )

                            } else {
                                ("-i ${activity.inputFile.path}" +

                                        " -filter_complex "
                                        + "\n[0:v]trim=" + timeStamp[0] + ":" + timeStamp[1] + ",setpts=PTS-STARTPTS[v1];\n"
                                        + "[0:v]trim=" + timeStamp[1] + ":" + timeStamp[2] + ",setpts=PTS-STARTPTS[v2];\n"
                                        + "[0:v]trim=" + timeStamp[2] + ":" + timeStamp[3] + ",setpts=PTS-STARTPTS[v3];\n"
                                        + "[0:v]trim=" + timeStamp[3] + ":" + timeStamp[4] + ",setpts=PTS-STARTPTS[v4];\n"
                                        + "[0:v]trim=" + timeStamp[4] + ":" + timeStamp[5] + ",setpts=PTS-STARTPTS[v5];\n"
                                        + "[0:v]trim=" + timeStamp[5] + ":" + timeStamp[6] + ",setpts=PTS-STARTPTS[v6];\n"
                                        + "[0:v]trim=" + timeStamp[6] + ":" + timeStamp[7] + ",setpts=PTS-STARTPTS[v7];\n"
                                        + "[0:v]trim=" + timeStamp[7] + ":" + timeStamp[8] + ",setpts=PTS-STARTPTS[v8];\n"
                                        + "[v1]setpts=" + activity.videoRates[0] + "*PTS,setpts=" + activity.videoRates[0] + "*PTS[slowv1];\n"
                                        + "[v2]setpts=" + activity.videoRates[1] + "*PTS,setpts=" + activity.videoRates[1] + "*PTS[slowv2];\n"
                                        + "[v3]setpts=" + activity.videoRates[2] + "*PTS,setpts=" + activity.videoRates[2] + "*PTS[slowv3];\n"
                                        + "[v4]setpts=" + activity.videoRates[3] + "*PTS,setpts=" + activity.videoRates[3] + "*PTS[slowv4];\n"
                                        + "[v5]setpts=" + activity.videoRates[4] + "*PTS,setpts=" + activity.videoRates[4] + "*PTS[slowv5];\n"
                                        + "[v6]setpts=" + activity.videoRates[5] + "*PTS,setpts=" + activity.videoRates[5] + "*PTS[slowv6];\n"
                                        + "[v7]setpts=" + activity.videoRates[6] + "*PTS,setpts=" + activity.videoRates[6] + "*PTS[slowv7];\n"
                                        + "[v8]setpts=" + activity.videoRates[7] + "*PTS,setpts=" + activity.videoRates[7] + "*PTS[slowv8];\n"
                                        + "[slowv1][slowv2][slowv3][slowv4][slowv5][slowv6][slowv7][slowv8]concat=8:v=1[v] " +
                                        "-map [v] -preset ultrafast " +
                                        "-b:v 20M "+activity.outputFile.path)
                            }
                            // Sends ffmpeg log output through LogcatLogCallback. This is global
                            // Config state, so it also applies to any later ffmpeg run in the
                            // process.
                            Config.logCallbackFunction = LogcatLogCallback()

                            // The step label marks the encode as the first of two steps.
                            activity.binding!!.stepText.text ="1 of 2"
                            // Each run gets a fresh id from FFmpeg's shared counter.
                            // executeOnExecutor uses the thread pool, so the encode runs off the
                            // UI thread, and ExportCallback receives the completion result.
                            AsyncFFmpegExecuteTask(
                                FFmpeg.executionIdCounter.incrementAndGet(),
                                command,
                                ExportCallback(activity)
                            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            // A second ExportCallback instance becomes the global statistics
                            // listener for progress during the encode. As global Config state, it
                            // stays installed after this export ends.
                            Config.statisticsCallbackFunction = ExportCallback(activity)
                        }
                    }
                }
            }

            else -> {

                Log.e("lottieAnimationView.setOnClickListener","called")

                // When paused, the click starts playback from the range seek bar's start point.
                if (!activity.mVideoPlayer.isPlaying) {
                    activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_pause)
                    activity.selectedPosition = -1
                    val durationMs = activity.mVideoPlayer.duration
                    // progressStart is a percentage: a 20000 ms clip with progressStart 25 gives a
                    // seek target of 20000 × 0.25 = 5000 ms.
                    val toSeek = (durationMs * (activity.binding!!.rangeSeekBar!!.progressStart / 100f)).toLong()

                    // Seeking inside the current window keeps the playlist position and changes
                    // only the time.
                    activity.mVideoPlayer.seekTo(activity.mVideoPlayer.currentWindowIndex, toSeek)
                    // Every knot after the first fills two timestamp slots; playback starts once all nine are set
                    var segmentFlagsId = 0
                    // Runs the same knot-to-slot conversion as export, so preview speeds come from
                    // the same nine slots. Here too, the fifth knot completes the slots.
                    for (i in 0 until activity.maxSegments) {
                        val child = activity.binding!!.pointsContainer.getChildAt(i)
                        val params = child.layoutParams as BiasLayoutParams
                        val timeStamp = activity.segmentFlags
                       if (i != 0) {
                            val previousChild = activity.binding!!.pointsContainer.getChildAt(i - 1)
                            val previousParams = previousChild.layoutParams as BiasLayoutParams
                           timeStamp.set(segmentFlagsId,
                                ((previousParams.horizontalBias + params.horizontalBias) / 2f * activity.mVideoPlayer.duration / 1000).toInt())
                            Log.e("i != 0", "called")
                            activity.configureAudioVideoSpeed((previousParams.verticalBias + params.verticalBias) / 2f, segmentFlagsId)
                            segmentFlagsId++
                            Log.e("i != 0 next", "called")
                            timeStamp.set(segmentFlagsId, (params.horizontalBias *  activity.mVideoPlayer.duration / 1000).toInt())
                            activity.configureAudioVideoSpeed(params.verticalBias, segmentFlagsId)
                        } else {
                            Log.e("i != 0 else ", "called")
                            timeStamp.set(segmentFlagsId, (params.horizontalBias * activity.mVideoPlayer.duration / 1000).toInt())
                            activity.configureAudioVideoSpeed(params.verticalBias, segmentFlagsId)
                        }

                        if (++segmentFlagsId == 9) {
                            Log.e("mVideoPlayer","playWhenReady => ${activity.mVideoPlayer.playWhenReady}")

                            // Playback is enabled only after all nine slots and speeds are filled.
                            // With fewer than five knots, the player is seeked but not started.
                            activity.mVideoPlayer.playWhenReady=true

                        }
                    }
                } else {

                    // When the player is already playing, the click pauses it and restores the
                    // play icon.
                    activity.binding!!.playPauseButton.setImageResource(R.drawable.ic_play)
                    activity.mVideoPlayer.playWhenReady=false
                }
            }
        }

    }
    companion object {
        /**
         * Logs a fixed message through Logger.d on every call, then launches the intent from the
         * given context.
         */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The null check comes after the log call, so the message is written even when no
            // activity is started.
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
