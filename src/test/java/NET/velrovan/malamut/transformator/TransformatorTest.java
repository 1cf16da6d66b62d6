package NET.velrovan.malamut.transformator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Tests reading and writing with the Transformator. */
public class TransformatorTest {

    /** Holds the files of a test. */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A file read in one encoding is written in the other, line by line. */
    @Test
    public void convertsBetweenEncodings() throws Exception {
        File in = folder.newFile("in.txt");
        File out = new File(folder.getRoot(), "out.txt");
        Files.write(in.toPath(), "\u00c4rger\n\u00fcber \u00df".getBytes(StandardCharsets.ISO_8859_1));
        Transformator t = new Transformator();
        t.read(in.getPath(), "iso-8859-1");
        t.write(out.getPath(), "UTF-8");
        String expected = "\u00c4rger" + System.lineSeparator() + "\u00fcber \u00df" + System.lineSeparator();
        assertArrayEquals(expected.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(out.toPath()));
    }

    /** A missing file, an unknown encoding and writing before reading fail. */
    @Test
    public void errorPaths() throws Exception {
        Transformator t = new Transformator();
        File in = folder.newFile("in.txt");
        try {
            t.read(new File(folder.getRoot(), "missing.txt").getPath(), null);
            throw new AssertionError("read a missing file");
        } catch(FileNotFoundException e) {}
        try {
            t.read(in.getPath(), "no-such-encoding");
            throw new AssertionError("read with an unknown encoding");
        } catch(UnsupportedEncodingException e) {}
        assertNull(t.getText());
        try {
            t.write(new File(folder.getRoot(), "out.txt").getPath(), null);
            throw new AssertionError("wrote before reading");
        } catch(NullPointerException e) {}
    }
}
