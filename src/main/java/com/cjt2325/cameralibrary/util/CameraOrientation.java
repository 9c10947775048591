/*
 * Computes the clockwise rotation to apply to a camera preview from the screen's current rotation
 * and the sensor's mounting angle, and holds a width ordering for camera sizes. One lazily created
 * instance is shared through getInstance.
 */
package com.cjt2325.cameralibrary.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Comparator;

public class CameraOrientation {
    private  static CameraOrientation instance=null;

    private CameraOrientation() {}

    public static CameraOrientation getInstance(){
        if (instance==null){
            instance=new CameraOrientation();
            return instance;
        }else {
            return instance;
        }
    }

    /**
     * 根据屏幕方向和相机的安装方向计算预览方向.
     */
    public int getDisplayOrientation(Context activity,int cameraId){
        Camera.CameraInfo camInfo=new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId,camInfo);
        WindowManager wm= (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int displayOrientation=0;
        // Unknown rotation values match no case and leave 0.
        switch (wm.getDefaultDisplay().getRotation()){
            case Surface.ROTATION_0: displayOrientation=0; break;
            case Surface.ROTATION_90: displayOrientation=90; break;
            case Surface.ROTATION_180: displayOrientation=180; break;
            case Surface.ROTATION_270: displayOrientation=270; break;
        }
        int result;
        // Example: a front camera mounted at 270 with the screen at 90 gives (270+90)%360=0, then
        // (360-0)%360=0; the second step undoes the front preview's mirroring.
        if (camInfo.facing==Camera.CameraInfo.CAMERA_FACING_FRONT){
            result=(camInfo.orientation+displayOrientation)%360;
            result=(360-result)%360;
        }else {
            // Example: a back camera at 90 with the screen at 0 gives (90-0+360)%360=90; adding
            // 360 keeps the result non-negative.
            result=(camInfo.orientation-displayOrientation+360)%360;
        }
        return result;
    }
    // Orders camera sizes by width.
    private WidthComparator comparator=new WidthComparator();
    /**
     * Sorts in ascending order by width only: sizes with equal width compare as 0 whatever their
     * height, and arguments that are not Camera.Size fail the cast.
     */
    private class WidthComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            return compareWidth((Camera.Size) object1,(Camera.Size) object2);
        }
        public int compareWidth(Camera.Size size1,Camera.Size size2){
            if (size1.width==size2.width){
                return 0;
            }else if (size1.width>size2.width){
                return 1;
            }else {
                return -1;
            }
        }
    }
}
