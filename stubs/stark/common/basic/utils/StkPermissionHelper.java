/* Stand-in for the maker's SDK class stark.common.basic.utils.StkPermissionHelper: reports whether permissions are granted. */
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public abstract static class ACallback {
        public abstract void onGranted();

        public abstract void onDenied(boolean hasAlwaysDenied);
    }

    private final String[] perms;
    private ACallback callback;

    private StkPermissionHelper(String[] perms) {
        this.perms = perms;
    }

    public static StkPermissionHelper permission(String... perms) {
        return new StkPermissionHelper(perms);
    }

    /** The text a real dialog would show; not shown here. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks nothing: calls onGranted when the system already granted every permission, else onDenied(false). */
    public void request() {
        List<String> real = new ArrayList<>();
        for (String p : perms) {
            if (!ACCESS_IMAGE_VIDEO.equals(p)) {
                real.add(p);
            } else if (Build.VERSION.SDK_INT >= 33) {
                real.add(Manifest.permission.READ_MEDIA_IMAGES);
                real.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                real.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        Context context = Utils.getApp();
        boolean granted = true;
        for (String p : real) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (callback == null) return;
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied(false);
        }
    }
}
