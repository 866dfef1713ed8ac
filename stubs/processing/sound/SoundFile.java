/*
 * Stand-in for SoundFile of Processing's sound library, which Maven Central does not serve.
 * It plays nothing: it reads the file through the sketch only to learn its length, so that
 * isPlaying() is true from play() until that length has passed.
 */
package processing.sound;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import processing.core.PApplet;

public class SoundFile {
    private long lengthMillis;
    private long playedAt = -1;

    public SoundFile(PApplet parent, String path) {
        try (InputStream in = parent.createInput(path);
                AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in))) {
            lengthMillis = (long) (1000 * audio.getFrameLength() / audio.getFormat().getFrameRate());
        } catch (Exception e) {
            PApplet.println("SoundFile: could not read " + path + ": " + e);
        }
    }

    /**
     * This only records the start time, while Processing's SoundFile plays the audio.
     */
    public void play() {
        playedAt = System.currentTimeMillis();
    }

    public void amp(float amp) {
        // nothing plays, so the volume has nothing to change
    }

    public boolean isPlaying() {
        return playedAt >= 0 && System.currentTimeMillis() - playedAt < lengthMillis;
    }
}
