package NET.velrovan.malamut.transformator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** @return the number of files this process holds open. */
    static int openFiles() {
        // Counts the entries of /proc/self/fd, so this works only where such a /proc exists. The
        // count includes descriptors the JVM itself holds.
        return new File("/proc/self/fd").list().length;
    }

    /** A file read in one encoding is written in the other, line by line, and both are closed. */
    @Test
    public void convertsBetweenEncodings() throws Exception {
        // Taken before anything is opened. An equal count at the end shows that read and write
        // closed every file.
        int open = openFiles();
        File in = folder.newFile("in.txt");
        File out = new File(folder.getRoot(), "out.txt");
        // In ISO-8859-1 each of these letters is one byte; in UTF-8 each becomes two.
        Files.write(in.toPath(), "\u00c4rger\n\u00fcber \u00df".getBytes(StandardCharsets.ISO_8859_1));
        Transformator t = new Transformator();
        t.read(in.getPath(), "iso-8859-1");
        t.write(out.getPath(), "UTF-8");
        // Lines are written with the platform separator, the last one included, whatever separator
        // the input used.
        String expected = "\u00c4rger" + System.lineSeparator() + "\u00fcber \u00df" + System.lineSeparator();
        assertArrayEquals(expected.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(out.toPath()));
        assertEquals(open, openFiles());
    }

    /** A missing file, an unknown encoding and writing before reading fail, leave no file open and no output file emptied. */
    @Test
    public void errorPaths() throws Exception {
        int open = openFiles();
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
        // A failed read leaves no text behind.
        assertNull(t.getText());
        File out = new File(folder.getRoot(), "out.txt");
        try {
            t.write(out.getPath(), null);
            throw new AssertionError("wrote before reading");
        } catch(NullPointerException e) {}
        // Writing with no text must fail before the output file is created.
        assertFalse(out.exists());
        t.read(in.getPath(), null);
        // Existing content must survive, so an unknown encoding has to fail before the file is
        // emptied.
        Files.write(out.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        try {
            t.write(out.getPath(), "no-such-encoding");
            throw new AssertionError("wrote with an unknown encoding");
        } catch(UnsupportedEncodingException e) {}
        assertArrayEquals("kept".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(out.toPath()));
        assertEquals(open, openFiles());
    }
}
