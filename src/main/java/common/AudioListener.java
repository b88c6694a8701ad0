package common;

import player.RendererListener;

/** Listener of the audio renderer. */
public interface AudioListener extends RendererListener {
}
