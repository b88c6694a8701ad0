package video;

import player.RendererListener;

/** Listener of the video renderer. */
public interface VideoListener extends RendererListener {
}
