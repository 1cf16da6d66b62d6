/*
 * Shows an exception's message and stack trace as text in a frame with an OK button below it. The
 * OK button and the window's close control both dispose of the frame. The frame is sized and
 * centered here, but callers must still call show().
 */
package NET.velrovan.malamut.transformator.ui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.PrintWriter;
import java.io.StringWriter;

/** This Frame is the default error reporting mechanism. */
public class ErrorBox extends Frame {

    /** the exception. */
    Throwable throwable;

    /** Constructs the Frame for the given exception. */
    public ErrorBox(Throwable throwable) {
        super("An Error Occurred");
        this.throwable=throwable;
        // init() reads throwable, so the field has to be set before this call.
        init();
    }

    /** Construct the contents of the window. */
    public void init() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // getMessage() may be null, and the concatenation then prints "null".
        pw.println("Exception occurred ("+throwable.getMessage()+"):");
        throwable.printStackTrace(pw);
        setLayout(new BorderLayout());
        TextPanel textpanel = new TextPanel();
        textpanel.setText(sw.toString());
        add("Center",textpanel);
        Container butpanel = new Panel();
        Button but = new Button("OK");
        but.addActionListener(new CloseButtonListener(this));
        butpanel.add(but);
        add("South",butpanel);
        pack();
        Dimension dim=getPreferredSize();
        setSize(dim);
        // For example, on a 1024-pixel-wide screen a 400-pixel-wide window gets its left edge at
        // (1024-400)/2 = 312.
        Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
        // center the window on the screen
        setLocation(new Point((screen.width-dim.width)/2,(screen.height-dim.height)/2));
        addWindowListener(new CloseWindowAdapter());
    }
}
