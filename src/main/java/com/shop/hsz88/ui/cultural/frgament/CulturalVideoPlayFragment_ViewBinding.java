/*
 * Attaches the video fragment's container, player view and play icon from the inflated layout, and
 * detaches all three on unbind. Each view is required, so a layout lacking any of these ids fails
 * during binding rather than on first use.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;

public class CulturalVideoPlayFragment_ViewBinding implements Unbinder {
    private CulturalVideoPlayFragment target;

    public CulturalVideoPlayFragment_ViewBinding(CulturalVideoPlayFragment target, View source) {
        this.target = target;

        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
        target.iv_cultural_video_play = Utils.findRequiredViewAsType(source, R.id.iv_cultural_video_play, "field 'iv_cultural_video_play'", ImageView.class);
    }

    @Override
    public void unbind() {
        CulturalVideoPlayFragment target = this.target;
        // Clearing target first makes a second unbind throw. After unbind, the fragment's
        // videoView, rl_video and play icon fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_video = null;
        target.videoView = null;
        target.iv_cultural_video_play = null;
    }
}
