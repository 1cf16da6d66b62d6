package NET.velrovan.malamut.transformator.ui;

import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listens to the "OK" button of the Frame created by ChooseEncodingListener. */
class ChooseEncodingOkListener implements ActionListener {

    /** The Frame. */
    Frame frame;

    /** The Listener that is called after submitting. */
    ChooseEncodingListener listener;
    
    /** The List. */
    List list;

    /** Construct a new listener for the given listener, frame and list. */
    public ChooseEncodingOkListener(ChooseEncodingListener listener, Frame frame, List list) {
        this.listener = listener;
        this.frame = frame;
        this.list = list;
    }

    /** Passes the selected encoding to the listener and closes the frame. */
    public void actionPerformed(ActionEvent e) {
        // getSelectedIndex() is -1 when no entry is selected.
        int index = list.getSelectedIndex();
        // nothing selected: just close the frame
        if(index >= 0) listener.choose(index);
        // The frame is disposed whether or not a choice was made.
        frame.dispose();
    }
}
