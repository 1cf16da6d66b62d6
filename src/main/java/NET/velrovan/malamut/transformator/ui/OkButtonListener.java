package NET.velrovan.malamut.transformator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Call the calling window's doTransformation() method. */
class OkButtonListener implements ActionListener {

    /** The calling window. */
    ShellWindow window;

    /** Constructs a new OkButtonListener for a given window. */
    public OkButtonListener(ShellWindow window) {
        this.window = window;
    }

    /** Start the transformation. */
    public void actionPerformed(ActionEvent e) {
        // Runs on the AWT event thread, so the window does not respond until reading and writing
        // are done.
        window.doTransformation();
    }
}
