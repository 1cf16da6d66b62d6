package NET.velrovan.malamut.transformator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/** The class that does all the work. */
public class Transformator {
    /** The main working area. */
    private String text;

    /**
        @return the working area, or null if nothing has been read successfully.
    */
    public String getText() {
        return text;
    }

    /** Reads a file that is encoded with the given encoding and stores the content as 'text' member.
        @param filename the filename to read. Or null for reading from stdin.
        @param encoding (see java.lang.String -> java.io.InputStreamReader) or null for the system's default.
        @exception FileNotFoundException when there is no such file.
        @exception UnsupportedEncodingException see java.io.InputStreamReader() */
    public void read(String filename, String encoding)
        throws FileNotFoundException, UnsupportedEncodingException, IOException {
        // A null filename reads from System.in; only a named file is opened here, and only that
        // one is closed below.
        InputStream in;
        if(filename == null) in = System.in; else in = new FileInputStream(new File(filename));
        try {
            // and a reader
            BufferedReader reader;
            // Without an encoding the reader uses the platform default charset.
            if(encoding == null) reader = new BufferedReader(new InputStreamReader(in));
            else reader = new BufferedReader(new InputStreamReader(in,encoding));
            // Now loop over the input and copy it to text
            StringBuffer buffer = new StringBuffer();
            String line = null;
            // readLine() drops each terminator (\n, \r or \r\n) and the loop puts back one \n, so
            // "a\r\nb" becomes "a\nb\n": every line ends with \n, and empty input gives an empty
            // string.
            do {
                line = reader.readLine();
                if(line != null) buffer.append(line+"\n");
            } while(line != null);
            // text is replaced only after the whole input was read; if reading fails it keeps its
            // earlier value.
            text = buffer.toString();
        } finally {
            // a named file is closed; stdin stays open
            if(filename != null) in.close();
        }
    }

    /** Writes a file that is encoded with the given encoding.
        @param filename the filename to write. Or null for writing to stdout.
        @param encoding (see java.lang.String -> java.io.OutputStreamWriter) or null for the system's default.
        @exception NullPointerException when 'text' is null.
        @exception UnsupportedEncodingException see java.io.OutputStreamWriter() */
    public void write(String filename, String encoding)
        throws NullPointerException, IOException, UnsupportedEncodingException {
        if(text == null) throw new NullPointerException("Transformator.write(): nothing to write!");
        // an unknown encoding fails here, before the file is opened and so emptied
        if(encoding != null) new OutputStreamWriter(OutputStream.nullOutputStream(),encoding);
        OutputStream out;
        if(filename==null) out = System.out; else out = new FileOutputStream(new File(filename));
        try {
            // and a writer
            BufferedWriter writer;
            if(encoding == null) writer = new BufferedWriter(new OutputStreamWriter(out));
            else writer = new BufferedWriter(new OutputStreamWriter(out,encoding));
            // now do the actual printing
            int last=0;
            int index=0;
            // Each \n-terminated line is written with the platform line separator, so "a\nb\n"
            // comes out as two lines.
            while((index=text.indexOf('\n',index))!=-1) {
                String line = text.substring(last,index);
                writer.write(line,0,line.length());
                writer.newLine();
                // Both positions move past the \n; last marks where the next line starts.
                last=++index;
            }
            try {
                // The rest after the last \n is written without a line break; for text built by
                // read() it is always empty.
                String line = text.substring(last);
                writer.write(line,0,line.length());
            } catch(IndexOutOfBoundsException e) {}
            // Only the underlying stream is closed below, never the writer, so without this flush
            // buffered output would be lost, on stdout as well as in a file.
            writer.flush();
        } finally {
            // a named file is closed; stdout stays open
            if(filename != null) out.close();
        }
    }
}
