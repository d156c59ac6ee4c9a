package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Player;

/** The house-ad video player: an ExoPlayer under the obfuscated names its pages call. */
public class u6798u858f extends ForwardingPlayer {
    private final ExoPlayer exoPlayer;

    private u6798u858f(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
    }

    /** setPlayWhenReady */
    public void 雑疘(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    /** setMediaSource */
    public void 揲滼溪(TrackHost source) {
        exoPlayer.setMediaSource(source);
    }

    /** play */
    public void 龙飆揀砐堦澉() {
        exoPlayer.play();
    }

    /** release */
    public void 橥簵何鏊謹宆咖姊浰辌鸙() {
        exoPlayer.release();
    }

    /** setVolume */
    public void 黦蔣抍倘硟馔锧瞚銟吁踜(float volume) {
        exoPlayer.setVolume(volume);
    }

    /** addListener */
    public void 应伒誀(Player.Listener listener) {
        exoPlayer.addListener(listener);
    }

    public static class u6516u7e2cu8419u6ffeu848bu5a8eu619bu703fu9c5c {
        private final ExoPlayer.Builder builder;

        public u6516u7e2cu8419u6ffeu848bu5a8eu619bu703fu9c5c(Context context) {
            builder = new ExoPlayer.Builder(context);
        }

        /** build */
        public u6798u858f 餮鵵擝澐钃瑲貈() {
            return new u6798u858f(builder.build());
        }
    }
}
