import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SoundTest {

    @BeforeAll
    static void start() throws Exception {
        TestSupport.start();
    }

    // a tenth of a second of 8 kHz 8-bit sound, every byte the given value
    static String wav(String name, byte value) throws Exception {
        byte[] data = new byte[800];
        Arrays.fill(data, value);
        AudioFormat format = new AudioFormat(8000, 8, 1, false, false);
        File f = new File(DirectoryPaths.audiofilepath, name);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, data.length), AudioFileFormat.Type.WAVE, f);
        return f.getPath();
    }

    @Test
    void twoQueuedFilesReachTheDeviceInOrder() throws Exception {
        ColCardsSound.soundengine.queueFile(wav("first.wav", (byte) 1));
        ColCardsSound.soundengine.queueFile(wav("second.wav", (byte) 2));
        ColCardsSound.soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));

        // the device holds the first file's sound, then straight after it the second's
        String expected = "\u0001".repeat(800) + "\u0002".repeat(800);
        TestSupport.waitFor(() -> received().contains(expected), 10000);
    }

    @Test
    void unloadableFileIsDroppedFromTheQueueAndTheNextPlays() throws Exception {
        ColCardsSound.soundengine.queueFile(new File(DirectoryPaths.audiofilepath, "missing.wav").getPath());
        ColCardsSound.soundengine.queueFile(wav("third.wav", (byte) 3));
        ColCardsSound.soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));

        TestSupport.waitFor(() -> received().contains("\u0003".repeat(800)), 10000);
    }

    static String received() {
        try {
            return new String(Files.readAllBytes(Path.of(System.getProperty("standin.sound.out"))), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
