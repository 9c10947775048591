/*
 * Probes whether the microphone and a given camera are usable by actually opening them, rather
 * than by querying granted permissions. Each probe releases what it opened before returning, so
 * callers can open the device afterwards.
 */
package com.cjt2325.cameralibrary.util;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class PermissionChecker {

    // Returns 1 if audio can be recorded, -1 if the recorder is busy, -2 otherwise.
    public static int checkAudioPermission(){
        int sampleRate = 44100;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is a hundred times the minimum, while the single read below fills only a
        // minimum-sized array.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 100);
        short[] point = new short[minBufferSize];
        int size;

        try {
            audioRecord.startRecording();//检测是否可以进入初始化状态
        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            return -2;
        }

        // startRecording can return without throwing and still leave the recorder not recording;
        // that case maps to -1.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                Log.d("CheckAudioPermission", "录音机被占用");
            }
            return -1;
        }

        // A read of zero or fewer samples means no audio arrived, which counts as unusable.
        size = audioRecord.read(point, 0, point.length);
        if (size <= 0) {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            Log.d("CheckAudioPermission", "录音的结果为空");
            return -2;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        return 1;
    }

    /**
     * 检查相机权限
     */
    public synchronized static boolean checkCameraPermission(int cameraId) {
        // The method is synchronized on the class, so two probes never open the camera at the same
        // time.
        Camera camera = null;
        boolean canUse;
        try {
            // Opening the camera and writing its own parameters back exercises access; any
            // exception means it cannot be used.
            camera= Camera.open(cameraId);
            camera.setParameters(camera.getParameters());
            canUse= true;
        }catch (Exception e){
            e.printStackTrace();
            canUse= false;
        }finally {
            // Release runs on both the success and the failure path, so the probe does not keep
            // the camera held.
            if(camera !=null) camera.release();
        }
        return canUse;
    }
}
