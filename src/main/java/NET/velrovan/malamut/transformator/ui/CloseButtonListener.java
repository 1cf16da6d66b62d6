package NET.velrovan.malamut.transformator.ui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** AWT listener to close the enclosing Frame if a button is pressed. */
class CloseButtonListener implements ActionListener {

    /** The Frame of this listener. */
    Frame frame;

    /** Construct a new listener for the given frame. */
    public CloseButtonListener(Frame frame) {
        this.frame = frame;
    }

    /** Dispose the Listeners frame. */
    public void actionPerformed(ActionEvent e) {
        // Disposes only this frame; the program keeps running.
        frame.dispose();
    }
}
