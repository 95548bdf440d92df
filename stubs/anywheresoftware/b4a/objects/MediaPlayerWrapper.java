// Stand-in for the B4A runtime's MediaPlayerWrapper: an Android MediaPlayer on a file or asset.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    /**
     * eventName is ignored: unlike B4A's MediaPlayer, this stub raises no Complete event when
     * playback ends.
     */
    public void Initialize2(BA ba, String eventName) {
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String file) throws java.io.IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else mp.setDataSource(new java.io.File(dir, file).getPath());
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void setPosition(int ms) {
        getObject().seekTo(ms);
    }
}
